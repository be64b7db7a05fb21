/*
 * Title bar built from all_default_title_layout, holding a back image, left text, title,
 * edit/save/other texts, two extra images and a status view. The constructor copies styleable
 * attributes into fields, then initViews looks up the children and applies those fields. Later
 * setters update the matching field and view together. When canBack is set, the back image by
 * default calls onBackPressed on the hosting context. Getters expose the child views so callers
 * can attach behavior beyond the provided listener setters.
 */
package view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.example.baseutils.R;

import utils.CheckIsNull;
import utils.DisplayUtils;

public class BraceTitle extends RelativeLayout {

    public ImageView backImg, moreImg, moreImg2;
    public TextView leftText, titleName, moreEdit, moreSave, moreOther;
    public View statusView;
    public boolean canBack;
    @ColorRes
    public int bgColor, txtColor;
    public String titleText, editText, saveText, otherText;
    public int backImgRes, moreImgRes, moreImg2Res;
    public BraceTitle(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as root attaches the children to this layout. That must happen
        // before initViews, whose findViewById calls would otherwise find nothing.
        LayoutInflater.from(context).inflate(R.layout.all_default_title_layout, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BraceTitle,
                0, 0);
        try {
            // Color and image attributes are stored as resource ids and resolved later through
            // getResources. Defaults are the c_20262F background and white text; 0 means no image.
            bgColor = typedArray.getResourceId(R.styleable.BraceTitle_bg_color, R.color.c_20262F);
            txtColor = typedArray.getResourceId(R.styleable.BraceTitle_txt_color, R.color.white);
            canBack = typedArray.getBoolean(R.styleable.BraceTitle_canBack, false);
            backImgRes = typedArray.getResourceId(R.styleable.BraceTitle_backImg, 0);
            titleText = typedArray.getString(R.styleable.BraceTitle_titleText);
            editText = typedArray.getString(R.styleable.BraceTitle_editText);
            saveText = typedArray.getString(R.styleable.BraceTitle_saveText);
            otherText = typedArray.getString(R.styleable.BraceTitle_otherText);
            moreImgRes = typedArray.getResourceId(R.styleable.BraceTitle_moreImg, 0);
            moreImg2Res = typedArray.getResourceId(R.styleable.BraceTitle_moreImg2, 0);

            // initViews reads only the copied fields; the finally block recycles the TypedArray
            // even if initViews throws.
            initViews();
        } finally {
            typedArray.recycle();
        }

    }

    /**
     * The icon is always 20 × 20 dp and placed above the text. The context is used only for the
     * null check and dp conversion, so a null context leaves the view unchanged.
     */
    public final void setTopIcon(Context context, TextView textView, @DrawableRes int resId) {
        if (context != null) {
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, DisplayUtils.dp2px(context, 20), DisplayUtils.dp2px(context, 20));
            textView.setCompoundDrawables(null, drawable, null, null);
        }
    }

    public final void initViews() {
        setBackgroundResource(bgColor);
        statusView = findViewById(R.id.all_default_status_view);
        statusView.setBackgroundResource(bgColor);
        leftText = findViewById(R.id.all_default_left_txt);
        titleName = findViewById(R.id.all_default_title_name);
        titleName.setText(CheckIsNull.checkString(titleText));
        moreEdit = findViewById(R.id.all_default_more_edit);
        // Edit and save texts replace the layout's text only when non-empty; otherwise the
        // inflated text stays.
        if (!TextUtils.isEmpty(editText))
            moreEdit.setText(editText);
        moreSave = findViewById(R.id.all_default_more_save);
        if (!TextUtils.isEmpty(saveText))
            moreSave.setText(saveText);
        moreOther = findViewById(R.id.all_default_more_other);
        moreOther.setText(CheckIsNull.checkString(otherText));
        // The other text is made visible only when non-empty; an empty value leaves the inflated
        // visibility unchanged here, unlike setOtherText, which hides it.
        if (!TextUtils.isEmpty(otherText))
            moreOther.setVisibility(VISIBLE);

        // All five text views share txtColor; setOtherTextColor can later recolor moreOther alone.
        leftText.setTextColor(getResources().getColor(txtColor));
        titleName.setTextColor(getResources().getColor(txtColor));
        moreEdit.setTextColor(getResources().getColor(txtColor));
        moreSave.setTextColor(getResources().getColor(txtColor));
        moreOther.setTextColor(getResources().getColor(txtColor));

        backImg = findViewById(R.id.all_default_back_img);
        if (backImgRes != 0)
            backImg.setImageDrawable(getResources().getDrawable(backImgRes));
        // INVISIBLE rather than GONE keeps the back image's space in the layout when canBack is
        // false.
        backImg.setVisibility(canBack ? VISIBLE : INVISIBLE);
        // The default handler casts the view's context to Activity, so clicking requires the title
        // to be inflated with an Activity context; otherwise a ClassCastException is thrown.
        if (canBack)
            backImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).onBackPressed();
                }
            });
        moreImg = findViewById(R.id.all_default_more_img);
        // With no image resource, each extra image keeps the visibility it had in the inflated
        // layout.
        if (moreImgRes != 0) {
            moreImg.setImageDrawable(getResources().getDrawable(moreImgRes));
            moreImg.setVisibility(VISIBLE);
        }
        moreImg2 = findViewById(R.id.all_default_more2_img);
        if (moreImg2Res != 0) {
            moreImg2.setImageDrawable(getResources().getDrawable(moreImg2Res));
            moreImg2.setVisibility(VISIBLE);
        }
    }

    public ImageView getMoreImg() {
        return moreImg;
    }

    public ImageView getMoreImg2() {
        return moreImg2;
    }

    public TextView getOtherTextView() {
        return moreOther;
    }

    public View getStatusView() {
        return statusView;
    }

    /**
     * Returns the displayed text, not the titleText field.
     */
    public String getTitleText() {
        return titleName.getText().toString();
    }

    public void setBackClickListener(OnClickListener listener) {
        // The listener replaces the default back handler. When canBack is false, the call does
        // nothing at all.
        if (canBack) {
            backImg.setVisibility(VISIBLE);
            backImg.setOnClickListener(listener);
        }

    }

    /**
     * 无需返回，传-1
     */
    @SuppressLint("ResourceType")
    public void setBackImg(@DrawableRes int backImgResId) {
        // A positive id sets and shows the image. Zero or a negative id such as -1 hides it with
        // GONE and keeps the old backImgRes. canBack is not checked, so this can show the image
        // even when back is disabled.
        if (backImgResId > 0) {
            backImgRes = backImgResId;
            backImg.setImageDrawable(getContext().getResources().getDrawable(backImgRes));
        }
        backImg.setVisibility(backImgResId > 0 ? VISIBLE : GONE);
    }

    /**
     * Shows the left text with a 20 × 20 dp icon above it; the icon is set only when context is
     * non-null.
     */
    public void setBackText(Context context, String text, @DrawableRes int iconResId) {
        leftText.setText(CheckIsNull.checkString(text));
        leftText.setVisibility(VISIBLE);
        setTopIcon(context, leftText, iconResId);
    }

    public void setBackText(Context context, @StringRes int textResource, @DrawableRes int iconResId) {
        leftText.setText(textResource);
        leftText.setVisibility(VISIBLE);
        setTopIcon(context, leftText, iconResId);
    }

    public void setBackTextClickListener(OnClickListener onClickListener) {
        leftText.setOnClickListener(onClickListener);
    }

    public void setEditClickListener(OnClickListener listener) {
        moreEdit.setOnClickListener(listener);
    }

    public void setMore2ClickListener(OnClickListener listener) {
        moreImg2.setOnClickListener(listener);
    }

    public void setMoreClickListener(OnClickListener listenre) {
        moreImg.setOnClickListener(listenre);
    }

    @SuppressLint("ResourceType")
    public void setMoreImg(@DrawableRes int imgResId) {
        // Same rule as setBackImg: a positive id shows the given image, any other value hides it
        // with GONE.
        if (imgResId > 0) {
            moreImgRes = imgResId;
            moreImg.setImageDrawable(getContext().getResources().getDrawable(moreImgRes));
        }
        moreImg.setVisibility(imgResId > 0 ? VISIBLE : GONE);
    }

    @SuppressLint("ResourceType")
    public void setMoreImg2(@DrawableRes int imgResId) {
        if (imgResId > 0) {
            moreImg2Res = imgResId;
            moreImg2.setImageDrawable(getContext().getResources().getDrawable(moreImg2Res));
        }
        moreImg2.setVisibility(imgResId > 0 ? VISIBLE : GONE);
    }

    public void setOtherClickListener(OnClickListener listener) {
        moreOther.setOnClickListener(listener);
    }

    public void setOtherText(String text) {
        otherText = text;
        moreOther.setText(CheckIsNull.checkString(otherText));
        // Null or empty text hides the view with GONE.
        moreOther.setVisibility(!TextUtils.isEmpty(otherText) ? View.VISIBLE : GONE);

    }

    public void setOtherTextColor(@ColorRes int resId) {
        moreOther.setTextColor(getResources().getColor(resId));
    }

    public void setSaveClickListener(OnClickListener listener) {
        moreSave.setOnClickListener(listener);
    }

    public void setShowEdit(boolean isShowEdit) {
        // Edit and save are exclusive: exactly one of the two is visible after this call.
        if (isShowEdit) {
            moreEdit.setVisibility(VISIBLE);
            moreSave.setVisibility(GONE);
        } else {
            moreEdit.setVisibility(GONE);
            moreSave.setVisibility(VISIBLE);
        }
    }

    public void setTitleText(String title) {
        titleText = title;
        titleName.setText(CheckIsNull.checkString(titleText));
    }

    public void setTitleText(@StringRes int title) {
        // The string is resolved so the titleText field stays in step with the displayed title.
        titleText = getResources().getString(title);
        titleName.setText(title);
    }
}
