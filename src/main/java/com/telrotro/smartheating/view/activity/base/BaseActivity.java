/*
 * Base screen that sets up each subclass the same way. onCreate inflates the layout from
 * getLayoutResId, then binds ButterKnife views to the fields. It then calls the initView, initData
 * and initListener hooks in that order, and onDestroy releases the bindings. Static helpers build
 * three styled wheel pickers: a two-level year/month picker that uses the fixed lists below, a
 * date/time picker limited to ten years either side of the current time, and a priority picker.
 */
package com.telrotro.smartheating.view.activity.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telrotro.smartheating.bean.ProvinceBean;
import com.telrotro.smartheating.other.base.PermissionsBaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Subclasses must return a layout from getLayoutResId. They can override the three init hooks,
 * which run only after the views are bound.
 */
public abstract class BaseActivity extends PermissionsBaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy. It is null before binding and after release.
     */
    public Unbinder unbinder;
    /**
     * Points at this activity once onCreate has run. It is null before that.
     */
    public Context mContext;


    /**
     * 获取布局文件
     */
    public abstract int getLayoutResId();

    /**
     * Eleven first-level entries, with ids 0 to 10 matching their list positions. Index 5 is
     * "2020", which is the default row set by setSelectOptions(5, 0) in initOptionsPickerBuilder.
     */
    public static ArrayList<ProvinceBean> getOptionData1() {
        ArrayList<ProvinceBean> list = new ArrayList<>();

        list.add(new ProvinceBean(0, "2015"));
        list.add(new ProvinceBean(1, "2016"));
        list.add(new ProvinceBean(2, "2017"));
        list.add(new ProvinceBean(3, "2018"));
        list.add(new ProvinceBean(4, "2019"));
        list.add(new ProvinceBean(5, "2020"));
        list.add(new ProvinceBean(6, "2021"));
        list.add(new ProvinceBean(7, "2022"));
        list.add(new ProvinceBean(8, "2023"));
        list.add(new ProvinceBean(9, "2024"));
        list.add(new ProvinceBean(10, "2025"));
        return list;
    }


    /**
     * Gives one month list for each of the eleven year entries, in the same order. All eleven
     * slots point at the same list object, so a change to it shows under every year. "全部" sits at
     * index 0, so month n is at index n; for example, option2 = 3 means "3".
     */
    public static ArrayList<ArrayList<String>> getOptionData2() {
        ArrayList<ArrayList<String>> list = new ArrayList<>();
        ArrayList<String> months = new ArrayList<>();
        months.add("全部");
        months.add("1");
        months.add("2");
        months.add("3");
        months.add("4");
        months.add("5");
        months.add("6");
        months.add("7");
        months.add("8");
        months.add("9");
        months.add("10");
        months.add("11");
        months.add("12");
        list.add(months);
        list.add(months);
        list.add(months);
        list.add(months);
        list.add(months);
        list.add(months);
        list.add(months);
        list.add(months);
        list.add(months);
        list.add(months);
        list.add(months);
        return list;
    }

    /**
     * Builds but does not show the year/month picker. It sets three unit labels, though the option
     * lists above give only two levels. The default selection (5, 0) resolves to "2020" / "全部"
     * when paired with getOptionData1 and getOptionData2.
     */
    public static OptionsPickerView initOptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择时间")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.parseColor("#11151C"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#B79C7E"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#909399"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setBgColor(Color.parseColor("#ffffff"))//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("年", "月", "日")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setSelectOptions(5, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .build();
    }


    /**
     * 显示时间选择器
     *
     * @param context  上下文
     * @param listener 监听事件 当选择后的
     */
    public static TimePickerView initTimePickerView(Context context, String titleText, boolean[] types, OnTimeSelectListener listener) {
        //时间选择器
        Date date = new Date();
        // Both bounds start from the same Date, so the allowed range is centred on the moment the
        // picker is built.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(date);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(date);
        // For example, built at year Y, the wheels are limited to years Y-10 through Y+10.
        startDate.add(Calendar.YEAR, -10);  //设置最小值
        endDate.add(Calendar.YEAR, 10);  //设置最大值
        // types holds six flags, one per wheel, for year, month, day, hour, minute and second,
        // matching the six labels. A false entry hides that wheel.
        return new TimePickerBuilder(context, listener)
                //年月日时分秒 的显示与否
                .setType(types)
                .setLabel("年", "月", "日", "时", "分", "秒")//年月日时分秒的单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setDate(Calendar.getInstance())//开始日期
                .setRangDate(startDate, endDate)//设置最大和最小的日期
                .setBackgroundId(0x33000000) //设置外部遮罩颜色
                .setCancelColor(Color.parseColor("#909399"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleText(titleText)
                .setTitleColor(Color.parseColor("#11151C"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#B79C7E"))//确定按钮文字颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(1.8f)//设置两横线之间的间隔倍数
                .setOutSideCancelable(false)//点击外部dismiss
                .build();
    }

    /**
     * Builds the priority picker with default selection (0, 1). setDividerColor is called twice
     * and the later grey value is the one kept.
     */
    public static OptionsPickerView showPickerView(Context context, OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(context, listener)
                .setTitleText("请设置优先级")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.parseColor("#11151C"))
                .setContentTextSize(20)
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#11151C"))
                .setCancelColor(Color.parseColor("#909399"))
                .setSubmitColor(Color.parseColor("#B79C7E"))
                .isCenterLabel(false)
                .build();
    }

    /**
     * The order matters. The layout must be set before ButterKnife.bind, because binding looks up
     * views in the content. The hooks run after binding so subclasses can use bound fields in
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first so the hooks called below can already use mContext.
        mContext = this;
        //绑定布局文件
        setContentView(getLayoutResId());

        // 绑定框架
        unbinder = ButterKnife.bind(this);
        // 初始化视图相关
        initView();
        // 初始化数据相关
        initData();
        // 初始化监听相关
        initListener();
    }

    /**
     * Unbinds before super.onDestroy and then nulls the field. A second unbind on the same binding
     * throws IllegalStateException, as BaseTitleActivity_ViewBinding shows.
     */
    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化视图相关
     */
    public void initView() {
    }

    /**
     * 初始化数据相关
     */
    public void initData() {
    }

    /**
     * 初始化监听相关
     */
    public void initListener() {
    }

}
