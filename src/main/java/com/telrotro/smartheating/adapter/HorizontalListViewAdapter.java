/*
 * Builds one button per Equipment for an AdapterView and highlights the device whose MAC string
 * matches the one SpUtil returns. Row views are recycled through the view tag, which holds an
 * EquipmentHolder. setmData swaps in a new list reference and redraws.
 */
package com.telrotro.smartheating.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bean.Equipment;
import com.telrotro.smartheating.util.SpUtil;

import java.util.List;

public class HorizontalListViewAdapter extends BaseAdapter {
    public Context context;
    public List<Equipment> equipments;

    public HorizontalListViewAdapter(Context context, List<Equipment> equipments) {
        this.context = context;
        this.equipments = equipments;
    }

    @Override
    public int getCount() {
        if(equipments != null)
            return equipments.size();
        return 0;
    }

    @Override
    public Object getItem(int i) {

        if(equipments != null)
            return equipments.get(i);
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        EquipmentHolder equipmentHolder=null;
        // getCount returns 0 while the list is null, so the AdapterView asks for no rows then.
        Equipment equipment = equipments.get(i);
        if (convertView==null) {
            equipmentHolder=new EquipmentHolder();
            // Storing the holder as the tag lets a recycled convertView skip the findViewById
            // lookup.
            convertView= LayoutInflater.from(context).inflate(R.layout.layout_horizontal_item, null);
            equipmentHolder.nameButton = convertView.findViewById(R.id.btn_equipmentname);
            convertView.setTag(equipmentHolder);
        }else {
            equipmentHolder=(EquipmentHolder) convertView.getTag();
        }
        equipmentHolder.nameButton.setText(equipment.getDeviceName());
        // Both branches set background and text colour, so a recycled button never keeps a
        // previous row's highlight.
        if (SpUtil.getMacStr().equals(equipment.getMacStr())) {
            equipmentHolder.nameButton.setBackgroundResource(R.drawable.btn_golden_round);
            equipmentHolder.nameButton.setTextColor(Color.parseColor("#ffffff"));
        } else {
            equipmentHolder.nameButton.setBackgroundResource(R.drawable.btn_black2_round);
            equipmentHolder.nameButton.setTextColor(Color.parseColor("#909399"));
        }

        return convertView;
    }

    public void setmData(List<Equipment> equipments) {
        this.equipments = equipments;
        notifyDataSetChanged();
    }

    public class EquipmentHolder {
        public Button nameButton;
    }
}
