/*
 * Keeps the pattern-setting screen in step with a PatternSettingModel. Six observable values of
 * the model drive two loading indicators, two on/off icons and two groups of two choice rows, and
 * nine click listeners pass taps back to model methods. setModel, invalidateAll and the onChange
 * handlers each OR a bit into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose inputs changed. Each
 * observable is registered under a local slot 0 to 5, and onFieldChange uses that slot to map a
 * change back to its dirty bit.
 */
package com.telrotro.smartheating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bindingModel.PatternSettingModel;
import com.telrotro.smartheating.generated.callback.OnClickListener;

import utils.BindingAdapterUtils;

import view.BraceTitle;

/**
 * Implements the click-listener interface so that all nine OnClickListener wrappers call back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class AcPatternSettingBindingImpl extends AcPatternSettingBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no bound expression get binding slots 22 to 26, and
        // mapBindings uses this table to fill those slots of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 22);
        sViewsWithIds.put(R.id.iv_main_choice, 23);
        sViewsWithIds.put(R.id.tv_main_choice, 24);
        sViewsWithIds.put(R.id.iv_other_choice, 25);
        sViewsWithIds.put(R.id.tv_other_choice, 26);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivOneLoading;
    @NonNull
    public final ImageView ivTwoLoading;
    @NonNull
    public final LinearLayout layoutNormal;
    @NonNull
    public final ImageView ivNormal;
    @NonNull
    public final TextView tvNormal;
    @NonNull
    public final LinearLayout layoutSpa;
    @NonNull
    public final ImageView ivSpa;
    @NonNull
    public final TextView tvSpa;
    @NonNull
    public final ImageView ivMainNormal;
    @NonNull
    public final TextView tvMainNormal;
    @NonNull
    public final ImageView ivMainNoNormal;
    @NonNull
    public final TextView tvMainNoNormal;
    /**
     * Each callback wraps this binding with a fixed source id set in the constructor, so one
     * switch handles every click. They are final, so they are attached once and read the model
     * only when tapped.
     */
    @Nullable
    public final View.OnClickListener receivedMainCallback;
    @Nullable
    public final View.OnClickListener otherChoiceCallback;
    @Nullable
    public final View.OnClickListener spaCallback;
    @Nullable
    public final View.OnClickListener receivedMainClosedCallback;
    @Nullable
    public final View.OnClickListener mainChoiceCallback;
    @Nullable
    public final View.OnClickListener normalCallback;
    @Nullable
    public final View.OnClickListener mainOtherCallback;
    @Nullable
    public final View.OnClickListener saveCallback;
    @Nullable
    public final View.OnClickListener mainNormalCallback;

    /**
     * mapBindings walks the inflated tree into a 27-slot array, then this delegates to the array
     * constructor.
     */
    public AcPatternSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public AcPatternSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of local observable fields, which matches the registration
        // slots 0 to 5 used in executeBindings.
        super(bindingComponent, root, 6
                , (Button) bindings[14], (ImageView) bindings[23], (ImageView) bindings[25]
                , (ImageView) bindings[13], (ImageView) bindings[11], (LinearLayout) bindings[2]
                , (LinearLayout) bindings[7], (LinearLayout) bindings[4], (LinearLayout) bindings[3]
                , (LinearLayout) bindings[12], (LinearLayout) bindings[10], (BraceTitle) bindings[22]
                , (TextView) bindings[24], (TextView) bindings[26]
        );
        // The tags were only needed to find these views while mapping, so they are cleared here.
        this.btnSave.setTag(null);
        this.ivReceivedMain.setTag(null);
        this.ivReceivedMainClosed.setTag(null);
        this.layoutMainChoice.setTag(null);
        this.layoutMainNoNormal.setTag(null);
        this.layoutMainNormal.setTag(null);
        this.layoutOtherChoice.setTag(null);
        this.layoutReceivedMain.setTag(null);
        this.layoutReceivedMainClosed.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivOneLoading = (ImageView) bindings[1];
        this.ivOneLoading.setTag(null);
        this.ivTwoLoading = (ImageView) bindings[15];
        this.ivTwoLoading.setTag(null);
        this.layoutNormal = (LinearLayout) bindings[16];
        this.layoutNormal.setTag(null);
        this.ivNormal = (ImageView) bindings[17];
        this.ivNormal.setTag(null);
        this.tvNormal = (TextView) bindings[18];
        this.tvNormal.setTag(null);
        this.layoutSpa = (LinearLayout) bindings[19];
        this.layoutSpa.setTag(null);
        this.ivSpa = (ImageView) bindings[20];
        this.ivSpa.setTag(null);
        this.tvSpa = (TextView) bindings[21];
        this.tvSpa.setTag(null);
        this.ivMainNormal = (ImageView) bindings[5];
        this.ivMainNormal.setTag(null);
        this.tvMainNormal = (TextView) bindings[6];
        this.tvMainNormal.setTag(null);
        this.ivMainNoNormal = (ImageView) bindings[8];
        this.ivMainNoNormal.setTag(null);
        this.tvMainNoNormal = (TextView) bindings[9];
        this.tvMainNoNormal.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Source ids 1 to 9 must match the cases in _internalCallbackOnClick; swapping two ids
        // would send a tap to the wrong model method.
        receivedMainCallback = new OnClickListener(this, 6);
        otherChoiceCallback = new OnClickListener(this, 2);
        spaCallback = new OnClickListener(this, 9);
        receivedMainClosedCallback = new OnClickListener(this, 5);
        mainChoiceCallback = new OnClickListener(this, 1);
        normalCallback = new OnClickListener(this, 8);
        mainOtherCallback = new OnClickListener(this, 4);
        saveCallback = new OnClickListener(this, 7);
        mainNormalCallback = new OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with 0x80, so the first
        // executeBindings reads every observable and attaches the listeners.
        invalidateAll();
    }

    /**
     * Returns true while any dirty bit is set, that is, until executeBindings has taken the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((PatternSettingModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PatternSettingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that property 2, the model, changed, then schedules the
        // rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTwoLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelOneResultMainClosed((ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelOneResult((ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelOneResultMain((ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelTwoResult((ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelOneLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to fieldId 0, the change of the whole value, by setting
     * bit 1 << slot (here slot 5 gives 0x20). Any other field id is ignored and returns false.
     */
    public final boolean onChangeModelOneLoading(ObservableBoolean ModelOneLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelOneResultMainClosed(ObservableInt ModelOneResultMainClosed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelOneResultMain(ObservableInt ModelOneResultMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelOneResult(ObservableInt ModelOneResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTwoResult(ObservableInt ModelTwoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTwoLoading(ObservableBoolean ModelTwoLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // mModel is read once into a local, so one pass works on a single model even if setModel
        // runs meanwhile.
        PatternSettingModel Model = mModel;
        int twoLoadingVisibility;
        int receivedMainClosedImg;
        int oneResult;
        boolean oneResultNone;
        int receivedMainImg;
        int twoResult;
        boolean twoResultNone;
        int oneLoadingVisibility;
        // 0xff covers the six observable bits plus model (0x40) and invalidate (0x80). Each block
        // below uses its own bit OR'd with 0xc0, for example 0xc4 for oneResult. So a block runs
        // when its observable fired, the model was replaced, or everything was invalidated.
        if ((dirtyFlags & 0xffL) != 0) {
            // read Model.twoLoading
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean twoLoadingObservable = Model != null ? Model.getTwoLoading() : null;
                // updateRegistration moves slot 0's listener onto the current observable, or drops
                // it when that is null. This is what sends later changes to onFieldChange case 0.
                updateRegistration(0, twoLoadingObservable);
                // A null model or observable reads as false, so the indicator becomes GONE.
                boolean twoLoading = twoLoadingObservable != null ? twoLoadingObservable.get() : false;
                dirtyFlags |= twoLoading ? 0x8000000L : 0x4000000L;
                twoLoadingVisibility = twoLoading ? View.VISIBLE : View.GONE;
            } else {
                twoLoadingVisibility = 0;
            }
            // read Model.oneResultMainClosed
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableInt mainClosedObservable = Model != null ? Model.getOneResultMainClosed() : null;
                updateRegistration(1, mainClosedObservable);
                // Only the value 1 counts as on; 0, -1 or any other value shows the black icon.
                boolean mainClosedOn = (mainClosedObservable != null ? mainClosedObservable.get() : 0) == 1;
                dirtyFlags |= mainClosedOn ? 0x200L : 0x100L;
                receivedMainClosedImg = mainClosedOn ? R.mipmap.icon_onoff_golden : R.mipmap.icon_onoff_black;
            } else {
                receivedMainClosedImg = 0;
            }
            // read Model.oneResult
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableInt oneResultObservable = Model != null ? Model.getOneResult() : null;
                updateRegistration(2, oneResultObservable);
                // A null model or observable reads as 0, which counts as choosing the first option
                // of the group.
                oneResult = oneResultObservable != null ? oneResultObservable.get() : 0;
                oneResultNone = oneResult == -1;
                // With -1, none of the bits OR'd here match the option masks 0x110000000 or
                // 0x1400, so both option blocks are skipped and the -1 override further down
                // supplies the values. Any other value sets 0x400, 0x1000, 0x10000000 and
                // 0x100000000, which enables both option blocks.
                if (oneResultNone) {
                    dirtyFlags |= 0x800L | 0x2000L | 0x20000000L | 0x200000000L;
                } else {
                    dirtyFlags |= 0x400L | 0x1000L | 0x10000000L | 0x100000000L;
                }
            } else {
                oneResult = 0;
                oneResultNone = false;
            }
            // read Model.oneResultMain
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableInt mainObservable = Model != null ? Model.getOneResultMain() : null;
                updateRegistration(3, mainObservable);
                boolean mainOn = (mainObservable != null ? mainObservable.get() : 0) == 1;
                dirtyFlags |= mainOn ? 0x200000L : 0x100000L;
                receivedMainImg = mainOn ? R.mipmap.icon_onoff_golden : R.mipmap.icon_onoff_black;
            } else {
                receivedMainImg = 0;
            }
            // read Model.twoResult
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableInt twoResultObservable = Model != null ? Model.getTwoResult() : null;
                updateRegistration(4, twoResultObservable);
                twoResult = twoResultObservable != null ? twoResultObservable.get() : 0;
                twoResultNone = twoResult == -1;
                // Same split for the second group: -1 sets bits that miss the masks 0x100400000000
                // and 0x50000000000, while any other value sets exactly the bits those two masks
                // test.
                if (twoResultNone) {
                    dirtyFlags |= 0x800000000L | 0x20000000000L | 0x80000000000L | 0x200000000000L;
                } else {
                    dirtyFlags |= 0x400000000L | 0x10000000000L | 0x40000000000L | 0x100000000000L;
                }
            } else {
                twoResult = 0;
                twoResultNone = false;
            }
            // read Model.oneLoading
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean oneLoadingObservable = Model != null ? Model.getOneLoading() : null;
                updateRegistration(5, oneLoadingObservable);
                boolean oneLoading = oneLoadingObservable != null ? oneLoadingObservable.get() : false;
                dirtyFlags |= oneLoading ? 0x2000000L : 0x1000000L;
                oneLoadingVisibility = oneLoading ? View.VISIBLE : View.GONE;
            } else {
                oneLoadingVisibility = 0;
            }
        } else {
            // No watched input changed, so none of the view updates below run and these defaults
            // are never used.
            oneLoadingVisibility = 0;
            twoLoadingVisibility = 0;
            receivedMainClosedImg = 0;
            oneResult = 0;
            receivedMainImg = 0;
            twoResult = 0;
            oneResultNone = false;
            twoResultNone = false;
        }

        // twoResult == 1 selects the SPA option
        int spaTvColor;
        int spaImg;
        // Runs only when twoResult was read again and is not -1. For example, twoResult 1 gives
        // color_main_golden text and the golden choose icon, while 0 or 2 gives white text and the
        // gray unchoose icon.
        if ((dirtyFlags & 0x100400000000L) != 0) {
            boolean spaChosen = twoResult == 1;
            if ((dirtyFlags & 0x400000000L) != 0) {
                dirtyFlags |= spaChosen ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {
                dirtyFlags |= spaChosen ? 0x80000000L : 0x40000000L;
            }
            // getColorFromResource turns the color resource id into a color int, using the view's
            // context, for setTextColor.
            spaTvColor = (dirtyFlags & 0x400000000L) != 0
                    ? getColorFromResource(tvSpa, spaChosen ? R.color.color_main_golden : R.color.white) : 0;
            spaImg = (dirtyFlags & 0x100000000000L) != 0
                    ? (spaChosen ? R.mipmap.icon_round_choose_golden : R.mipmap.icon_round_unchoose_gray) : 0;
        } else {
            spaTvColor = 0;
            spaImg = 0;
        }

        // oneResult == 0 selects the main normal option
        int mainNormalTvColor;
        int mainNormalImg;
        if ((dirtyFlags & 0x110000000L) != 0) {
            // For example, oneResult 1 leaves this row white with the gray icon while the
            // non-normal row turns golden.
            boolean mainNormalChosen = oneResult == 0;
            if ((dirtyFlags & 0x100000000L) != 0) {
                dirtyFlags |= mainNormalChosen ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                dirtyFlags |= mainNormalChosen ? 0x8000000000L : 0x4000000000L;
            }
            mainNormalTvColor = (dirtyFlags & 0x100000000L) != 0
                    ? getColorFromResource(tvMainNormal, mainNormalChosen ? R.color.color_main_golden : R.color.white) : 0;
            mainNormalImg = (dirtyFlags & 0x10000000L) != 0
                    ? (mainNormalChosen ? R.mipmap.icon_round_choose_golden : R.mipmap.icon_round_unchoose_gray) : 0;
        } else {
            mainNormalTvColor = 0;
            mainNormalImg = 0;
        }

        // oneResult == 1 selects the main non-normal option
        int mainNoNormalTvColor;
        int mainNoNormalImg;
        if ((dirtyFlags & 0x1400L) != 0) {
            // Mirrors the block above for the value 1, so at most one of the two main rows is
            // golden at a time; a value such as 2 leaves both white.
            boolean mainNoNormalChosen = oneResult == 1;
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= mainNoNormalChosen ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= mainNoNormalChosen ? 0x800000000000L : 0x400000000000L;
            }
            mainNoNormalTvColor = (dirtyFlags & 0x1000L) != 0
                    ? getColorFromResource(tvMainNoNormal, mainNoNormalChosen ? R.color.color_main_golden : R.color.white) : 0;
            mainNoNormalImg = (dirtyFlags & 0x400L) != 0
                    ? (mainNoNormalChosen ? R.mipmap.icon_round_choose_golden : R.mipmap.icon_round_unchoose_gray) : 0;
        } else {
            mainNoNormalTvColor = 0;
            mainNoNormalImg = 0;
        }

        // twoResult == 0 selects the normal option
        int normalTvColor;
        int normalImg;
        if ((dirtyFlags & 0x50000000000L) != 0) {
            // Counterpart of the SPA block: values 0 and 1 each make exactly one row of the second
            // group golden.
            boolean normalChosen = twoResult == 0;
            if ((dirtyFlags & 0x10000000000L) != 0) {
                dirtyFlags |= normalChosen ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x40000000000L) != 0) {
                dirtyFlags |= normalChosen ? 0x2000000000L : 0x1000000000L;
            }
            normalTvColor = (dirtyFlags & 0x10000000000L) != 0
                    ? getColorFromResource(tvNormal, normalChosen ? R.color.color_main_golden : R.color.white) : 0;
            normalImg = (dirtyFlags & 0x40000000000L) != 0
                    ? (normalChosen ? R.mipmap.icon_round_choose_golden : R.mipmap.icon_round_unchoose_gray) : 0;
        } else {
            normalTvColor = 0;
            normalImg = 0;
        }

        // a result of -1 greys out both options of its group
        long oneResultDirty = dirtyFlags & 0xc4L;
        // When oneResult was read again and is not -1, the colors and icons computed above are
        // kept; -1 gives both rows the unchoose icon and color_898C92 text. When oneResult was not
        // read, the values are zeroed, but the view writes below test the same mask, so they are
        // never applied.
        if (oneResultDirty != 0) {
            if (oneResultNone) {
                mainNoNormalImg = R.mipmap.icon_round_unchoose_gray;
                mainNoNormalTvColor = getColorFromResource(tvMainNoNormal, R.color.color_898C92);
                mainNormalImg = R.mipmap.icon_round_unchoose_gray;
                mainNormalTvColor = getColorFromResource(tvMainNormal, R.color.color_898C92);
            }
        } else {
            mainNoNormalImg = 0;
            mainNormalImg = 0;
            mainNoNormalTvColor = 0;
            mainNormalTvColor = 0;
        }
        long twoResultDirty = dirtyFlags & 0xd0L;
        // The same rule for the twoResult group: -1 overrides both the SPA row and the normal row.
        if (twoResultDirty != 0) {
            if (twoResultNone) {
                spaTvColor = getColorFromResource(tvSpa, R.color.color_898C92);
                normalTvColor = getColorFromResource(tvNormal, R.color.color_898C92);
                spaImg = R.mipmap.icon_round_unchoose_gray;
                normalImg = R.mipmap.icon_round_unchoose_gray;
            }
        } else {
            normalTvColor = 0;
            normalImg = 0;
            spaImg = 0;
            spaTvColor = 0;
        }

        // Listeners are set only on a full invalidate (0x80), which the constructor triggers. The
        // callbacks fetch the model at tap time, so they stay valid after setModel.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnSave.setOnClickListener(saveCallback);
            this.layoutMainChoice.setOnClickListener(mainChoiceCallback);
            this.layoutMainNoNormal.setOnClickListener(mainOtherCallback);
            this.layoutMainNormal.setOnClickListener(mainNormalCallback);
            this.layoutOtherChoice.setOnClickListener(otherChoiceCallback);
            this.layoutReceivedMain.setOnClickListener(receivedMainCallback);
            this.layoutReceivedMainClosed.setOnClickListener(receivedMainClosedCallback);
            this.layoutNormal.setOnClickListener(normalCallback);
            this.layoutSpa.setOnClickListener(spaCallback);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The image resource id goes to BindingAdapterUtils.bg. The mask is the one under
            // which receivedMainImg was computed, so the 0 from its else branch is never passed.
            BindingAdapterUtils.bg(this.ivReceivedMain, receivedMainImg);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapterUtils.bg(this.ivReceivedMainClosed, receivedMainClosedImg);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.ivOneLoading.setVisibility(oneLoadingVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.ivTwoLoading.setVisibility(twoLoadingVisibility);
        }
        // Icon and text color of both rows in a group are written together, so a change in one
        // group repaints both of its rows.
        if (twoResultDirty != 0) {
            BindingAdapterUtils.bg(this.ivNormal, normalImg);
            this.tvNormal.setTextColor(normalTvColor);
            BindingAdapterUtils.bg(this.ivSpa, spaImg);
            this.tvSpa.setTextColor(spaTvColor);
        }
        if (oneResultDirty != 0) {
            BindingAdapterUtils.bg(this.ivMainNormal, mainNormalImg);
            this.tvMainNormal.setTextColor(mainNormalTvColor);
            BindingAdapterUtils.bg(this.ivMainNoNormal, mainNoNormalImg);
            this.tvMainNoNormal.setTextColor(mainNoNormalTvColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Model
                PatternSettingModel Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    Model.clickMainChoice();
                }
                break;
            }
            case 2: {
                // Model
                PatternSettingModel Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    Model.clickOtherChoice();
                }
                break;
            }
            case 3: {
                // Model
                PatternSettingModel Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    Model.clickMainNormal();
                }
                break;
            }
            case 4: {
                // Model
                PatternSettingModel Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    Model.clickMainOther();
                }
                break;
            }
            case 5: {
                // Model
                PatternSettingModel Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    Model.clickReceivedMainClosed();
                }
                break;
            }
            case 6: {
                // Model
                PatternSettingModel Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    Model.clickReceivedMain();
                }
                break;
            }
            case 7: {
                // Model
                PatternSettingModel Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    // The save tap is forwarded like any other; whatever it stores is handled
                    // inside the model.
                    Model.clickSave();
                }
                break;
            }
            case 8: {
                // Model
                PatternSettingModel Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    Model.clickNormal();
                }
                break;
            }
            case 9: {
                // Model
                PatternSettingModel Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    // The last case, source 9, is the SPA row; any sourceId outside 1 to 9 falls
                    // through the switch and does nothing.
                    Model.clickSPA();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
