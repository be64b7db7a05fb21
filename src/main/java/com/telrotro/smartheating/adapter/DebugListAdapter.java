/*
 * Shows one RecyclerView row per BranchStatus with its id, the id's reversed binary string, two
 * temperatures, on/off and heating icons and a restart button. setData supplies the list and the
 * theme together and redraws every row; until then the list is null and the adapter reports no
 * rows. Each bind wires both click targets to the listener given at construction and passes it
 * that row's status object. Theme 1 picks golden resources; any other value picks gray ones.
 */
package com.telrotro.smartheating.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.iot.heating.bean.BranchStatus;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.R;

import java.util.List;

public class DebugListAdapter extends RecyclerView.Adapter<DebugListAdapter.DebugViewHolder> {
    public Context context;
    /**
     * Starts at 2, so rows are drawn gray until setData passes another theme.
     */
    public int theme = 2;
    public OnNewItemListener listener;
    public List<BranchStatus> branchStatuses;

    public DebugListAdapter(Context context, OnNewItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (branchStatuses == null)
            return 0;
        return branchStatuses.size();
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up on the next rebind;
     * notifyDataSetChanged rebinds every visible row, not just the changed ones.
     */
    public void setData(List<BranchStatus> branchStatuses, int theme) {
        this.branchStatuses = branchStatuses;
        this.theme = theme;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DebugViewHolder holder, int position) {
        // getItemCount returns 0 while the list is null, so binding only happens after setData.
        final BranchStatus status = branchStatuses.get(position);
        holder.idTextView.setText("分控id：" + status.getId());
        String idBinary = ByteUtil.byte2BinaryStr(status.getId());
        // Reverses the character order of what ByteUtil.byte2BinaryStr returns; if it returned
        // "00000101", the label would read (10100000).
        String reversedIdBinary = new StringBuilder(idBinary).reverse().toString();
        holder.binaryTextView.setText("(" + reversedIdBinary + ")");
        // Temperatures are held as tenths of a degree: a reading of 235 becomes 23.5 and shows as
        // (23.5℃).
        holder.temperatureTextView.setText("(" + status.getTemperature() * 1.0 / 10 + "℃)");
        // A zero reading is written as (0℃) rather than the (0.0℃) the division would produce.
        if (status.getScrTemperature() == 0) {
            holder.srcTemperatureTextView.setText("(0℃)");
        } else {
            holder.srcTemperatureTextView.setText("(" + status.getScrTemperature() * 1.0 / 10 + "℃)");
        }

        // Statuses 1 and 2 both show the "on" switch icon and differ only in the heating icon;
        // every other value shows the "off" icon and no heating.
        if (status.getStatus() == 1) {
            if (theme == 1) {
                holder.selectedIcon.setBackgroundResource(R.mipmap.icon_on_golden);
            } else {
                holder.selectedIcon.setBackgroundResource(R.mipmap.icon_on_gary);
            }
            holder.heatingIcon.setBackgroundResource(R.mipmap.icon_full_heating);
        } else if (status.getStatus() == 2) {
            if (theme == 1) {
                holder.selectedIcon.setBackgroundResource(R.mipmap.icon_on_golden);
            } else {
                holder.selectedIcon.setBackgroundResource(R.mipmap.icon_on_gary);
            }
            holder.heatingIcon.setBackgroundResource(R.mipmap.icon_partial_heating);
        } else {
            if (theme == 1) {
                holder.selectedIcon.setBackgroundResource(R.mipmap.icon_off_golden);
            } else {
                holder.selectedIcon.setBackgroundResource(R.mipmap.icon_off_gray);
            }
            holder.heatingIcon.setBackgroundResource(R.mipmap.icon_no_heating);
        }

        // Both branches set background and text colour, so a recycled row never keeps the other
        // theme's button look.
        if (theme == 1) {
            holder.restartButton.setBackgroundResource(R.drawable.btn_golden_round);
            holder.restartButton.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.restartButton.setBackgroundResource(R.drawable.btn_gray3_round);
            holder.restartButton.setTextColor(Color.parseColor("#cccccc"));
        }

        // Listeners are replaced on every bind, so a recycled holder always reports the status it
        // currently shows.
        holder.selectedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemListener(status);
            }
        });

        holder.restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnReStartListener(status);
            }
        });
    }

    @NonNull
    @Override
    public DebugViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes its layout parameters from the RecyclerView,
        // which attaches the row itself.
        return new DebugViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_debug_item, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class DebugViewHolder extends RecyclerView.ViewHolder {
        public TextView idTextView, binaryTextView, temperatureTextView, srcTemperatureTextView;
        public ImageView selectedIcon, heatingIcon;
        public Button restartButton;

        public DebugViewHolder(@NonNull View itemView) {
            super(itemView);
            idTextView = itemView.findViewById(R.id.tv_id1);
            binaryTextView = itemView.findViewById(R.id.tv_id2);
            temperatureTextView = itemView.findViewById(R.id.tv_temperature);
            srcTemperatureTextView = itemView.findViewById(R.id.tv_src_temperature);
            LinearLayout temperatureLayout = itemView.findViewById(R.id.ll_src_temperature);
            selectedIcon = itemView.findViewById(R.id.iv_seleted);
            heatingIcon = itemView.findViewById(R.id.iv_heating);
            restartButton = itemView.findViewById(R.id.btn_restart);
        }
    }

    /**
     * Tapping the switch icon calls OnItemListener and pressing restart calls OnReStartListener,
     * both with the row's BranchStatus.
     */
    public interface OnNewItemListener {
        void OnItemListener(BranchStatus status);

        void OnReStartListener(BranchStatus status);
    }

}
