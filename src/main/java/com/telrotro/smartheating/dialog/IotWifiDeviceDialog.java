/*
 * Shows a dialog listing Wi-Fi devices in a two-column grid, and marks as current the device whose
 * MAC address matches the MAC saved through SpUtil. The caller supplies the list and a listener.
 * onCreate builds the grid, and DeviceAdapter reads mData on every bind, so setmData can swap the
 * list and redraw. Tapping a device card or the refresh row only forwards to the listener; the
 * dialog neither changes the selection nor dismisses itself. The listener is held in a static
 * field, so every instance calls whichever listener the most recent constructor received.
 */
package com.telrotro.smartheating.dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bean.IotWifidevice;
import com.telrotro.smartheating.util.SpUtil;

import java.util.List;

public class IotWifiDeviceDialog extends Dialog {
    public Context context;
    public DeviceAdapter adapter;
    public List<IotWifidevice> mData;
    /**
     * Static, so each construction overwrites it for all instances; both click paths read it
     * through getItemListener at click time.
     */
    public static OnNewItemListener itemListener;

    public IotWifiDeviceDialog(@NonNull Context context, int themeResId, List<IotWifidevice> mData, OnNewItemListener itemListener) {
        super(context, themeResId);
        this.context = context;
        this.mData = mData;
        this.itemListener = itemListener;
    }

    public static OnNewItemListener getItemListener() {
        return itemListener;
    }

    public static Context getDialogContext(IotWifiDeviceDialog dialog) {
        return dialog.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_iotwifi_device);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;      //黑暗度
        getWindow().setAttributes(lp);

        TextView tv_name = (TextView) findViewById(R.id.tv_name);
        // The header names the saved device only when a MAC string has been saved; otherwise the
        // layout's own text stays.
        if (!SpUtil.getMacStr().equals("")) {
            tv_name.setText("(当前选择：" + SpUtil.getDeviceName() + ")");
        }

        LinearLayout ll_refresh = (LinearLayout) findViewById(R.id.ll_refresh);
        ll_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemListener().OnRefreshListener();
            }
        });

        RecyclerView recycler_view = (RecyclerView) findViewById(R.id.recyclerView);
        // Two cards per row, so for example five devices fill three rows, with the last row
        // holding one card.
        recycler_view.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new DeviceAdapter();
        recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list the adapter reads and redraws every row; adapter is created in onCreate,
     * so this must not be called before the dialog has been created.
     */
    public void setmData(List<IotWifidevice> mData) {
        this.mData = mData;
        adapter.notifyDataSetChanged();
    }

    public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
            // Comparing this device's MAC with the saved one picks the branch; each branch shows
            // exactly one of the chosen label and the cut control and sets the matching icon.
            IotWifidevice device = mData.get(position);
            //当前选择
            if (device.getMacAddress().equals(SpUtil.getMacStr())) {
                holder.iv_choose.setBackgroundResource(R.mipmap.icon_panel_choose);
                holder.tv_choose.setVisibility(View.VISIBLE);
                holder.ll_cut.setVisibility(View.GONE);
            } else {
                holder.iv_choose.setBackgroundResource(R.mipmap.icon_panel_unchoose);
                holder.tv_choose.setVisibility(View.GONE);
                holder.ll_cut.setVisibility(View.VISIBLE);
            }
            // Prefixing with an empty string turns a null name or address into the text null
            // instead of throwing.
            holder.tv_1.setText("" + device.getName());
            holder.tv_2.setText("" + device.getMacAddress());
            // The click listener is set again on every bind because holders are recycled, so a
            // reused card always reports the device now bound to it.
            holder.rl_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getItemListener().OnItemClick(device);
                }
            });
        }

        @NonNull
        @Override
        public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DeviceViewHolder(LayoutInflater.from(context).
                    inflate(R.layout.dialog_iotwifi_device_item, parent, false));
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items, so the grid stays empty until a list is supplied.
            return mData == null ? 0 : mData.size();
        }

        public class DeviceViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_choose;
            public TextView tv_1, tv_2, tv_choose;
            public LinearLayout ll_cut;
            public RelativeLayout rl_choose;

            public DeviceViewHolder(View v) {
                super(v);
                iv_choose = (ImageView) v.findViewById(R.id.iv_choose);
                tv_1 = (TextView) v.findViewById(R.id.tv_1);
                tv_2 = (TextView) v.findViewById(R.id.tv_2);
                tv_choose = (TextView) v.findViewById(R.id.tv_choose);
                ll_cut = (LinearLayout) v.findViewById(R.id.ll_cut);
                rl_choose = (RelativeLayout) v.findViewById(R.id.rl_choose);
            }
        }
    }

    public interface OnNewItemListener {
        /**
         * 设备点击回调
         */
        void OnItemClick(IotWifidevice device);

        /**
         * 刷新
         */
        void OnRefreshListener();
    }
}
