/*
 * Lists heating areas in a RecyclerView as a zigzag of cards, each with a name, a priority label
 * and direction arrows. setData supplies both the mode and the list. Mode 1 hides the edit arrow
 * and ignores taps; other modes forward taps to the Handler given at construction. Long presses go
 * to the listener set through setOnItemClickLinstener, whatever the mode.
 */
package com.telrotro.smartheating.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.iot.heating.bean.Area;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;

import java.util.List;

public class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.MyViewHolder> {
    public Context context;
    public Handler handler;
    /**
     * Starts at 1, the mode in which taps do nothing.
     */
    public int mode = 1;
    public List<Area> areas;
    public OnItemClickLinstener itemClickListener;

    public PatternAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        if (areas == null)
            return 0;
        return areas.size();
    }

    public void setData(int mode, List<Area> areas) {
        this.mode = mode;
        this.areas = areas;
        notifyDataSetChanged();
    }

    public void setOnItemClickLinstener(OnItemClickLinstener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        Area area = areas.get(position);
        // The displayed name comes from the ConstantsValue.AREA_NAME lookup keyed by the area id,
        // not from the Area itself.
        holder.nameText.setText(ConstantsValue.AREA_NAME.get(area.getId()));
        // Priority 0 means none is set, so a prompt label is shown instead of a number; priority 3
        // shows the prefix followed by 3.
        if (area.getPriority() == 0) {
            holder.levelText.setText("设置优先级");
        } else {
            holder.levelText.setText("优先级" + area.getPriority());
        }
        // Even indices get a single left arrow, except index 0, where the arrow is INVISIBLE so
        // the spacing is kept; odd indices get a horizontal arrow plus a right arrow. For example,
        // index 2 gives (2+1)%2 = 1 and a left arrow, while index 3 gives 0 and both arrows. Every
        // branch sets both visibilities, so recycled rows are reset.
        if ((position + 1) % 2 != 0) {
            if (position == 0) {
                holder.arrows1Icon.setVisibility(View.INVISIBLE);
                holder.arrows2Icon.setVisibility(View.GONE);
            } else {
                holder.arrows1Icon.setVisibility(View.VISIBLE);
                holder.arrows1Icon.setBackgroundResource(R.mipmap.icon_arrors_left);
                holder.arrows2Icon.setVisibility(View.GONE);
            }
        } else {
            holder.arrows1Icon.setVisibility(View.VISIBLE);
            holder.arrows2Icon.setVisibility(View.VISIBLE);
            holder.arrows1Icon.setBackgroundResource(R.mipmap.icon_arrors_horizontal);
            holder.arrows2Icon.setBackgroundResource(R.mipmap.icon_arrors_right);
        }

        if (mode == 1) {
            holder.arrowsIcon.setVisibility(View.GONE);
        } else {
            holder.arrowsIcon.setVisibility(View.VISIBLE);
        }

        holder.patternLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message carries what = 2 and, in arg1, the position captured at bind time;
                // the Handler's owner decides what to do with it.
                if (mode != 1) {
                    Message message = new Message();
                    message.what = 2;
                    message.arg1 = position;
                    handler.sendMessage(message);
                }
            }
        });
        holder.patternLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                itemClickListener.onItemLongClick(holder, view, position);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_pattern_item, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView levelText, nameText;
        public ImageView arrowsIcon, arrows1Icon, arrows2Icon;
        public RelativeLayout patternLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            levelText = itemView.findViewById(R.id.tv_level);
            patternLayout = itemView.findViewById(R.id.rl_pattern);
            arrows1Icon = itemView.findViewById(R.id.iv_arrows1);
            arrows2Icon = itemView.findViewById(R.id.iv_arrows2);
            arrowsIcon = itemView.findViewById(R.id.iv_arrows);
        }
    }

    public interface OnItemClickLinstener {
        void onItemLongClick(MyViewHolder holder, View view, int position);
    }
}
