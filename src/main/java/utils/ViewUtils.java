/*
 * Static helpers that adjust text views, edit fields and web views; no state is kept between
 * calls. The four set…Drawable methods share one pattern: load a drawable resource, give it
 * explicit bounds from dp sizes converted by DisplayUtils.dp2px, and attach it to one side of a
 * TextView as a compound drawable. With a null context they clear the view's background resource
 * instead. The remaining helpers cap EditText length, trim typed decimals to two places, tint text
 * through a shader on its paint, and render a WebView into a Bitmap.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class ViewUtils {

    /**
     * 设置TextView 下面的图片
     */
    public static void setBottomDrawable(Context context, TextView view, @DrawableRes int drawableResId, int width, int height) {
        if (context != null) {
            // setCompoundDrawables uses the drawable's current bounds rather than its intrinsic
            // size, so the setBounds call that follows is what makes the icon appear at width ×
            // height dp.
            Drawable drawable = context.getResources().getDrawable(drawableResId);
            drawable.setBounds(0, 0, DisplayUtils.dp2px(context, width), DisplayUtils.dp2px(context, height));
            view.setCompoundDrawables(null, null, null, drawable);
        } else {
            // With no context, nothing is attached: the background resource is cleared and any
            // compound drawables already on the view stay as they are.
            view.setBackgroundResource(0);
        }
    }

    /**
     * EditText最大长度
     */
    public static void setEditMaxLength(EditText view, int num) {
        // setFilters replaces the whole filter array, so any filter set on this EditText earlier
        // is dropped and only the length cap remains.
        view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
    }

    /**
     * 设置输入两位小数
     */
    public static void setEditTextNum(final EditText editText) {

        if (null == editText) {
            return;
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only the first '.' is used. For "12.345", index is 2 and 2 + 3 = 5 < 6, so the
                // text becomes substring(0, 5) = "12.34". For "12.34", 5 < 5 is false and the text
                // is kept. setText fires this listener again, but the shortened text no longer
                // passes the check, so the calls stop.
                String str = s.toString();
                // 判断是否包含小数点
                if (str.contains(".")) {
                    // 获取当前小数点的位置
                    int index = str.indexOf(".");
                    // 当小数点后面的字符串的位数超过2时，截取到小数点后两位
                    if (index + 2 + 1 < str.length()
                            ) {
                        str = str.substring(0, index + 3);
                        editText.setText(str);
                        editText.setSelection(str.length()); //光标置于最后，前面的set操作会使光标位置至于首位
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置TextView 左面的图片
     */

    public static void setLeftDrawable(Context context, TextView view, @DrawableRes int drawableResId, int width, int height) {
        if (context != null) {
            Drawable drawable = context.getResources().getDrawable(drawableResId);
            drawable.setBounds(0, 0, DisplayUtils.dp2px(context, width), DisplayUtils.dp2px(context, height));
            view.setCompoundDrawables(drawable, null, null, null);
        } else {
            view.setBackgroundResource(0);
        }
    }

    /**
     * 设置TextView 右面的图片
     */
    public static void setRightDrawable(Context context, TextView view, @DrawableRes int drawableResId, int width, int height) {
        if (context != null) {
            Drawable drawable = context.getResources().getDrawable(drawableResId);
            drawable.setBounds(0, 0, DisplayUtils.dp2px(context, width), DisplayUtils.dp2px(context, height));
            view.setCompoundDrawables(null, null, drawable, null);
        } else {
            view.setBackgroundResource(0);
        }
    }

    /**
     * 设置TextView文字渐变
     */
    public static void setTextViewStyles(TextView view, String startColor, String centerColor) {
        //渐变色
        String strColor = "";
        // Only whether both arguments are non-empty matters. It picks #B79C7E when both are set
        // and white otherwise. Both gradient stops then take that same color, so the text is drawn
        // in one color.
        if (!TextUtils.isEmpty(startColor) && !TextUtils.isEmpty(centerColor)) {
            strColor = "#B79C7E";
        } else {
            strColor = "#FFFFFF";
        }
        int[] colors1 = new int[]{Color.parseColor(strColor), Color.parseColor(strColor)};
        float[] position1 = new float[]{0.0f, 1.0f};
        // The gradient span is estimated as text size times character count; for example, 14 px
        // text with 10 characters spans 140 px. CLAMP repeats the edge color beyond that span.
        LinearGradient lg = new LinearGradient(0, 0, view.getPaint().getTextSize() * view.getText().length(), 0
                , colors1, position1, Shader.TileMode.CLAMP);
        // The shader stays on the view's paint until it is replaced; invalidate makes the next
        // draw use it.
        view.getPaint().setShader(lg);
        view.invalidate();
    }

    /**
     * 设置TextView 上面的图片
     */
    public static void setTopDrawable(Context context, TextView view, @DrawableRes int drawableResId, int width, int height) {
        if (context != null) {
            Drawable drawable = context.getResources().getDrawable(drawableResId);
            drawable.setBounds(0, 0, DisplayUtils.dp2px(context, width), DisplayUtils.dp2px(context, height));
            view.setCompoundDrawables(null, drawable, null, null);
        } else {
            view.setBackgroundResource(0);
        }
    }

    /**
     * ContextCompat resolves the drawable against the context's theme on every API level.
     */
    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * 将HTML界面转换成Bitmap
     */
    public static Bitmap viewToImage(WebView webView) {
        // The height is the content height plus a fixed 2000 rows, at 4 bytes per pixel
        // (ARGB_8888). A 1080-wide view with content height 3000 therefore needs 1080 × 5000 × 4 ≈
        // 21.6 MB.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getContentHeight() + 2000, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        try {
            final int scrollY = webView.getScrollY();
            // When the view is scrolled, the top scrollY rows are cut away. For example, scrollY
            // 300 on a 5000-row bitmap yields a 4700-row bitmap that starts at row 300.
            if (scrollY > 0) {
                bitmap = Bitmap.createBitmap(bitmap, 0, scrollY, webView.getWidth(), bitmap.getHeight() - scrollY);
            }
        } catch (Exception excep) {
            // If cropping throws, the failure is logged and the uncropped bitmap is returned.
            AppLog.e("PercolateAndroidUtils", "Could not remove top part of the webview image.  ex=" + excep);
        }
        return bitmap;
    }
}
