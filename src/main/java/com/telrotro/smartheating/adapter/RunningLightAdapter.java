/*
 * Shows a header row followed by one row per BranchConfig1, giving the reversed binary form of its
 * id and whether its running light is on. getItemViewType marks position 0 as type 2 (header) and
 * every other position as type 1. onCreateViewHolder inflates the matching layout, and the holder
 * remembers its type so binding touches only item rows. A null list yields no rows at all, not
 * even the header.
 */
package com.telrotro.smartheating.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.iot.heating.bean.BranchConfig1;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.R;

import java.util.List;

public class RunningLightAdapter extends RecyclerView.Adapter<RunningLightAdapter.LightHolder> {
    public List<BranchConfig1> configs;

    /**
     * The context argument is not kept; layouts are inflated with the parent's context instead.
     */
    public RunningLightAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        if (configs == null)
            return 0;
        // one extra row for the header
        return configs.size() + 1;
    }

    public void setData(List<BranchConfig1> configs) {
        this.configs = configs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull LightHolder holder, int position) {
        // Row position maps to configs.get(position - 1) because of the header. position can never
        // equal size + 1, so that check never matches.
        if (position != 0 && position != configs.size() + 1 && holder.viewType == 1) {
            // With three configs there are four rows, and row 3 shows configs.get(2).
            BranchConfig1 branchConfig1 = configs.get(position - 1);
            String idBinary = ByteUtil.shortToBinaryStr(branchConfig1.getId());
            // Reverses the characters returned by ByteUtil.shortToBinaryStr before they are
            // displayed.
            String reversedIdBinary = new StringBuilder(idBinary).reverse().toString();
            holder.nameText.setText(reversedIdBinary + "");
            // A runLights value of 1 shows the green icon and the "on" text; any other value shows
            // white and "off". Because both branches set the icon and text, a recycled row is
            // always reset.
            if (branchConfig1.getRunLights() == 1) {
                holder.switchIcon.setBackgroundResource(R.drawable.btn_green_round);
                holder.switchText.setText("已开启");
            } else {
                holder.switchIcon.setBackgroundResource(R.drawable.btn_white_round);
                holder.switchText.setText("已关闭");
            }
        }


        if (position == 0) {
            if (holder.viewType == 2) {

            }
        }
    }

    @NonNull
    @Override
    public LightHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_running_light_item_header, parent, false);
            return new LightHolder(view, 2);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_running_light_item, parent, false);
            return new LightHolder(view, 1);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 2;
        }
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class LightHolder extends RecyclerView.ViewHolder {
        public int viewType;
        public TextView nameText, switchText;
        public ImageView switchIcon;

        /**
         * Only item rows look up their child views, so a header holder's fields stay null; the
         * viewType check in onBindViewHolder keeps them from being used.
         */
        public LightHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == 1) {
                nameText = itemView.findViewById(R.id.tv_id);
                switchText = itemView.findViewById(R.id.tv_switch_lamp);
                switchIcon = itemView.findViewById(R.id.iv_switch_lamp);
            }
        }
    }

}
