/*
 * Holds typed references to the views of the frg_main_two layout, and offers static factories that
 * build an instance by inflating that layout or by binding an existing view tree. The factories
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those overloads hand R.layout.frg_main_two to ViewDataBinding and cast the
 * result. FrgMainTwoBindingImpl locates each view and passes it to the constructor, after which
 * the fields never change. No bindable variables are declared, so callers fill the views directly
 * through these fields.
 */
package com.telrotro.smartheating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.view.widget.ButtonTouch;

public abstract class FrgMainTwoBinding extends ViewDataBinding {

    /**
     * btnAdd and btnMinus are the only two controls typed as ButtonTouch; the other four buttons
     * are plain Button, so only these two fields expose ButtonTouch members.
     */
    @NonNull
    public final ButtonTouch btnAdd;

    @NonNull
    public final Button btnBuzzer;

    @NonNull
    public final Button btnLock;

    @NonNull
    public final ButtonTouch btnMinus;

    @NonNull
    public final Button btnPattern;

    @NonNull
    public final Button btnRestart;

    /**
     * ivHeat1 to ivHeat9 pair up with tvHeat1 to tvHeat9 by number. FrgMainTwoBindingImpl fills
     * each ImageView from an even slot and its TextView from the next odd slot, for example
     * ivHeat1 from slot 14 and tvHeat1 from slot 15.
     */
    @NonNull
    public final ImageView ivHeat1;

    @NonNull
    public final ImageView ivHeat2;

    @NonNull
    public final ImageView ivHeat3;

    @NonNull
    public final ImageView ivHeat4;

    @NonNull
    public final ImageView ivHeat5;

    @NonNull
    public final ImageView ivHeat6;

    @NonNull
    public final ImageView ivHeat7;

    @NonNull
    public final ImageView ivHeat8;

    @NonNull
    public final ImageView ivHeat9;

    @NonNull
    public final LinearLayout layoutOnOff;

    /**
     * swipe is the layout root, taken from slot 0 of the array that mapBindings builds from the
     * root view in FrgMainTwoBindingImpl.
     */
    @NonNull
    public final SwipeRefreshLayout swipe;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHeat1;

    @NonNull
    public final TextView tvHeat2;

    @NonNull
    public final TextView tvHeat3;

    @NonNull
    public final TextView tvHeat4;

    @NonNull
    public final TextView tvHeat5;

    @NonNull
    public final TextView tvHeat6;

    @NonNull
    public final TextView tvHeat7;

    @NonNull
    public final TextView tvHeat8;

    @NonNull
    public final TextView tvHeat9;

    @NonNull
    public final TextView tvHumidity;

    @NonNull
    public final TextView tvMethanal;

    @NonNull
    public final TextView tvMode;

    @NonNull
    public final TextView tvOff;

    @NonNull
    public final TextView tvOn;

    @NonNull
    public final TextView tvPanelname;

    @NonNull
    public final TextView tvPm25;

    @NonNull
    public final TextView tvTemperatureReality;

    @NonNull
    public final TextView tvTemperatureRealityDot;

    @NonNull
    public final TextView tvTemperatureRealityUnit;

    @NonNull
    public final TextView tvTemperatureTarget;

    @NonNull
    public final TextView tvTemperatureTargetUnit;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWifi;

    public FrgMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ButtonTouch btnAdd, Button btnBuzzer, Button btnLock, ButtonTouch btnMinus, Button btnPattern,
        Button btnRestart, ImageView ivHeat1, ImageView ivHeat2, ImageView ivHeat3, ImageView ivHeat4,
        ImageView ivHeat5, ImageView ivHeat6, ImageView ivHeat7, ImageView ivHeat8, ImageView ivHeat9,
        LinearLayout layoutOnOff, SwipeRefreshLayout swipe, TextView tvDate, TextView tvHeat1,
        TextView tvHeat2, TextView tvHeat3, TextView tvHeat4, TextView tvHeat5, TextView tvHeat6,
        TextView tvHeat7, TextView tvHeat8, TextView tvHeat9, TextView tvHumidity,
        TextView tvMethanal, TextView tvMode, TextView tvOff, TextView tvOn, TextView tvPanelname,
        TextView tvPm25, TextView tvTemperatureReality, TextView tvTemperatureRealityDot,
        TextView tvTemperatureRealityUnit, TextView tvTemperatureTarget,
        TextView tvTemperatureTargetUnit, TextView tvTime, TextView tvWifi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnBuzzer = btnBuzzer;
        this.btnLock = btnLock;
        this.btnMinus = btnMinus;
        this.btnPattern = btnPattern;
        this.btnRestart = btnRestart;
        this.ivHeat1 = ivHeat1;
        this.ivHeat2 = ivHeat2;
        this.ivHeat3 = ivHeat3;
        this.ivHeat4 = ivHeat4;
        this.ivHeat5 = ivHeat5;
        this.ivHeat6 = ivHeat6;
        this.ivHeat7 = ivHeat7;
        this.ivHeat8 = ivHeat8;
        this.ivHeat9 = ivHeat9;
        this.layoutOnOff = layoutOnOff;
        this.swipe = swipe;
        this.tvDate = tvDate;
        this.tvHeat1 = tvHeat1;
        this.tvHeat2 = tvHeat2;
        this.tvHeat3 = tvHeat3;
        this.tvHeat4 = tvHeat4;
        this.tvHeat5 = tvHeat5;
        this.tvHeat6 = tvHeat6;
        this.tvHeat7 = tvHeat7;
        this.tvHeat8 = tvHeat8;
        this.tvHeat9 = tvHeat9;
        this.tvHumidity = tvHumidity;
        this.tvMethanal = tvMethanal;
        this.tvMode = tvMode;
        this.tvOff = tvOff;
        this.tvOn = tvOn;
        this.tvPanelname = tvPanelname;
        this.tvPm25 = tvPm25;
        this.tvTemperatureReality = tvTemperatureReality;
        this.tvTemperatureRealityDot = tvTemperatureRealityDot;
        this.tvTemperatureRealityUnit = tvTemperatureRealityUnit;
        this.tvTemperatureTarget = tvTemperatureTarget;
        this.tvTemperatureTargetUnit = tvTemperatureTargetUnit;
        this.tvTime = tvTime;
        this.tvWifi = tvWifi;
    }

    /**
     * Wraps an already inflated view tree instead of inflating one; the layout id passed further
     * down is what selects this binding type, so the view is expected to come from frg_main_two.
     */
    public static FrgMainTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrgMainTwoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FrgMainTwoBinding)bind(component, view, R.layout.frg_main_two);
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, also becomes the parent the
     * new tree is added to.
     */
    @NonNull
    public static FrgMainTwoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrgMainTwoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FrgMainTwoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frg_main_two, root, attachToRoot, component);
    }

    /**
     * Passes a null root and false, so the tree is inflated detached and gets no layout parameters
     * from a parent; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static FrgMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrgMainTwoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FrgMainTwoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frg_main_two, null, false, component);
    }
}
