/*
 * Feeds a list widget with one row per area, each showing the area's name, a background marking
 * the one selected row, and a dot whose icon depends on the area's count. The caller supplies rows
 * through setData and moves the highlight through setSelectedPosition, and both call
 * notifyDataSetChanged so every visible row is rebound through getView. Rows are recycled by
 * keeping an AreaItemHolder in the tag of each inflated view.
 */
package com.telrotro.smartheating.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrotro.iot.heating.bean.AreaBranchItem;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.ConstantsValue;

import java.util.List;

/**
 * 区域适配器
 */

public class AreaAdapter extends BaseAdapter {

    public Context context;
    public List<AreaBranchItem> items;
    /**
     * Index of the highlighted row; it starts at 0, so the first area is highlighted before any
     * selection is made, and it is not checked against the list size.
     */
    public int selectedPosition = 0;

    public AreaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be attached before setData is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items == null ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are the row positions, so they are not stable across setData calls.
        return i;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final AreaBranchItem item = items.get(i);
        AreaItemHolder holder;
        // Only a fresh view is inflated and has its children looked up; a recycled view brings its
        // holder back from the tag.
        if (view == null) {
            holder = new AreaItemHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_area_block_item,null);
            holder.layout = view.findViewById(R.id.ll_area);
            holder.nameView = view.findViewById(R.id.tv_area_name);
            holder.pointView = view.findViewById(R.id.iv_point);
            view.setTag(holder);
        } else {
            holder = (AreaItemHolder) view.getTag();
        }

        // 区域名称
        holder.nameView.setText(ConstantsValue.AREA_NAME.get(item.getAreaId()));
        // Both branches set a color because a recycled view may still carry the highlight of
        // another row.
        if (selectedPosition == i) // 选中项背景
            holder.layout.setBackgroundColor(Color.parseColor("#11151C"));
        else
            holder.layout.setBackgroundColor(Color.parseColor("#20262E"));

        // Any count above zero shows the green dot, and zero or below shows the black one; both
        // branches set an icon for the same recycling reason.
        if (item.getNum() > 0) { // 分控打开或关闭
            holder.pointView.setBackgroundResource(R.mipmap.icon_round_green);
        } else {
            holder.pointView.setBackgroundResource(R.mipmap.icon_round_black);
        }

        return view;
    }

    // 区域ViewHolder
    public class AreaItemHolder {
        public LinearLayout layout;
        public TextView nameView;
        public ImageView pointView;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show only after another notify.
     */
    public void setData(List<AreaBranchItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
