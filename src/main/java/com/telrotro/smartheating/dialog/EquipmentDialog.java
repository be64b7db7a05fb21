package com.telrotro.smartheating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bean.Equipment;
import com.telrotro.smartheating.util.SpUtil;

import java.util.List;

/**
 * 选择设备页面
 */
public class EquipmentDialog extends Dialog {
    public Context context;
    /**
     * This is static, so each new instance replaces it, and taps in every instance go to the
     * latest one.
     */
    public static OnNewItemListener listener;
    public EquipmentAdapter adapter;
    public List<Equipment> mData;
    public RecyclerView recyclerView;
    public TextView titleText; //标题
    public LinearLayout emptyLayout; //无数据提示
    public TextView nameText; //设备名称
    public LinearLayout changeIpLayout; //修改扫描IP

    /**
     * Read only once in onCreate. Later state changes go through doLoadStatus.
     */
    public int status = 0; //1：加载中
    public AnimationDrawable loadingAnimation = null;
    public LinearLayout loadingLayout;
    public LinearLayout backgroundLayout;
    public ImageView loadingImage;

    /**
     * data must be non-null, because doRefresh calls size() on it, while the adapter alone
     * tolerates null.
     */
    public EquipmentDialog(@NonNull Context context, int themeResId, List<Equipment> data, OnNewItemListener listener) {
        super(context, themeResId);
        this.context = context;
        this.mData = data;
        EquipmentDialog.listener = listener;
    }

    public static Context getContext(EquipmentDialog equipmentDialog) {
        return equipmentDialog.context;
    }

    public static OnNewItemListener getListener() {
        return listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_equipment);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.4f;
        getWindow().setAttributes(layoutParams);

        // These three views must be found before doLoadStatus below, which uses all of them.
        backgroundLayout = findViewById(R.id.ll_bg);
        loadingLayout = findViewById(R.id.ll_loading);
        loadingImage = findViewById(R.id.iv_loading);

        titleText = findViewById(R.id.tv_title);

        nameText = findViewById(R.id.tv_name);
        // The header suffix is set only when a MAC is stored. Otherwise the text from the layout
        // stays.
        String sMac = SpUtil.getMacStr();
        if (!sMac.equals("")) {
            nameText.setText("(当前选择：" + SpUtil.getDeviceName() + ")");
        }

        doLoadStatus(status);

        LinearLayout refreshBtn = findViewById(R.id.ll_refresh);
        refreshBtn.setOnClickListener(v -> listener.OnRefreshListener());

        changeIpLayout = findViewById(R.id.ll_changeScanIp);
        // changeIpLayout must be assigned on the line above before this runs.
        doIsShowChangeScanIp();

        emptyLayout = findViewById(R.id.ll_empty);
        // Tapping the empty hint triggers the same refresh callback as the refresh button.
        emptyLayout.setOnClickListener(v -> listener.OnRefreshListener());

        recyclerView = findViewById(R.id.recyclerView);
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(manager);
        adapter = new EquipmentAdapter();
        recyclerView.setAdapter(adapter);
        // This runs last because it touches emptyLayout, recyclerView, titleText and adapter, all
        // assigned above.
        doRefresh();
    }

    /**
     * 是否显示输入IP
     */
    public void doIsShowChangeScanIp() {
        // The flag is read at call time. The layout does not follow later changes until this runs
        // again.
        if (AppApplication.isChangeScanIP)
            changeIpLayout.setVisibility(View.VISIBLE);
        else
            changeIpLayout.setVisibility(View.GONE);
    }

    /**
     * 加载状态
     */
    public void doLoadStatus(int status) {
        // Any status other than 1 counts as idle.
        if (status == 1) { //扫描中
            loadingLayout.setVisibility(View.VISIBLE);
            startLoading();
            backgroundLayout.setBackgroundResource(R.mipmap.bg_home_loading);
        } else {
            loadingLayout.setVisibility(View.INVISIBLE);
            stopLoading();
            backgroundLayout.setBackgroundResource(R.mipmap.bg_home);
        }
    }

    /**
     * mData must be non-null. An empty list hides the list and clears the title, so only the empty
     * hint shows.
     */
    public void doRefresh() {
        if (mData.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            titleText.setText("切换面板");
            adapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            titleText.setText("");
        }
    }

    /**
     * New data always ends the loading state. This touches views, so onCreate must have run first.
     */
    public void setmData(List<Equipment> mData) {
        this.mData = mData;
        doLoadStatus(0);
        doRefresh();
    }

    /**
     * When no MAC is stored the header is cleared; otherwise it shows the stored device name.
     */
    public void setNameEmpty() {
        String mac = SpUtil.getMacStr();
        if (!mac.equals("")) {
            nameText.setText("(当前选择：" + SpUtil.getDeviceName() + ")");
        } else {
            nameText.setText("");
        }
    }

    public class EquipmentAdapter extends RecyclerView.Adapter<EquipmentAdapter.EquipmentViewHolder> {

        @NonNull
        @Override
        public EquipmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(EquipmentDialog.getContext(EquipmentDialog.this))
                    .inflate(R.layout.dialog_equipment_item1, parent, false);
            return new EquipmentViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull EquipmentViewHolder holder, int position) {
            Equipment equipment = mData.get(position);
            // The selected device is matched by MAC against the stored one.
            if (equipment.getMacStr().equals(SpUtil.getMacStr())) { //当前选择的设备
                holder.chooseIcon.setBackgroundResource(R.mipmap.icon_round_choose);
            } else {
                holder.chooseIcon.setBackgroundResource(R.mipmap.icon_round_unchoose);
            }
            holder.nameText.setText(equipment.getDeviceName() + "");
            holder.macText.setText(equipment.getMacStr() + "");
            holder.ipText.setText("（" + equipment.getIp() + "）");
            holder.chooseLayout.setOnClickListener(new View.OnClickListener() { //选择此设备
                @Override
                public void onClick(View view) {
                    EquipmentDialog.getListener().OnItemClick(equipment);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        public class EquipmentViewHolder extends RecyclerView.ViewHolder {
            public ImageView chooseIcon;
            public TextView nameText;
            public TextView macText;
            public TextView ipText;
            public RelativeLayout chooseLayout;

            public EquipmentViewHolder(@NonNull View itemView) {
                super(itemView);
                chooseIcon = itemView.findViewById(R.id.iv_choose);
                nameText = itemView.findViewById(R.id.tv_1);
                macText = itemView.findViewById(R.id.tv_2);
                ipText = itemView.findViewById(R.id.tv_3);
                chooseLayout = itemView.findViewById(R.id.rl_choose);
            }
        }
    }

    /**
     * 开始加载动画
     */
    public final void startLoading() {
        // Stopping first means repeated calls leave only one animation running.
        stopLoading(); //加载之前先停止上次加载
        loadingImage.setImageResource(R.drawable.loading_animation);
        // The cast requires loading_animation to be an animation-list drawable.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        if (loadingAnimation != null)
            loadingAnimation.start();
    }

    public final void stopLoading() {
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        loadingAnimation = null;
        // Resource 0 clears the image, so no frozen frame stays visible.
        loadingImage.setImageResource(0);
    }

    public interface OnNewItemListener {
        void OnItemClick(Equipment e);

        void OnRefreshListener();
    }
}
