/*
 * Binds one card per branch reading, showing its position number, its id as a reversed binary
 * string, cable and thyristor temperatures as whole degrees, a current derived from power, the
 * unit power and a lamp state. A card whose seven readings are all zero shows the error hint. The
 * lamp and edit buttons both hand the bound BranchItem to the OnNewItemListener given at
 * construction. The adapter itself never changes the data.
 */
package com.telrotro.smartheating.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.iot.heating.bean.BranchItem;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.constant.RegexConstants;

import java.util.List;

/**
 * 分控列表适配器
 */

public class BranchListAdapter extends RecyclerView.Adapter<BranchListAdapter.BranchListHolder> {

    public Context context ;
    public List<BranchItem> items ;
    public OnNewItemListener listener ;

    public BranchListAdapter(Context context, OnNewItemListener listener){
        this.context = context ;
        this.listener = listener ;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setData(List<BranchItem> mitems){
        this.items = mitems ;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BranchListHolder vh, int i) {
        final BranchItem item = items.get(i);

        // The hint shows only when all seven fields are exactly zero, and any single nonzero
        // reading hides it; the else branch is needed because holders are recycled between cards.
        if(item.getLight()==0 && item.getPower() == 0 && item.getUnitPower() == 0
                && item.getTemperature()==0 && item.getTemperatureDifference() == 0
                    && item.getScrTemperature() == 0 && item.getScrTemperatureDifference() ==0 ) {
            // 分控异常（无信息上报）
            vh.errorHintView.setVisibility(View.VISIBLE);
        } else {
            vh.errorHintView.setVisibility(View.GONE);
        }

        // The number is the 1-based list position, not the branch id, so it changes when the list
        // order changes.
        vh.numberView.setText("编号："+(i + 1));
        // The binary text from ByteUtil is reversed before display; if it returned "00000101" the
        // view would show "10100000".
        StringBuilder builder = new StringBuilder(ByteUtil.byte2BinaryStr(item.getId()));
        String binary = builder.reverse().toString();
        vh.idView.setText(binary + "" );
        // The int cast truncates toward zero, so a reading of 25.9 shows 25℃ and -3.7 shows -3℃.
        vh.temperatureView.setText( (int)item.getTemperature() +"℃");  // 电缆温度
        vh.temperatureDiffView.setText((int)item.getTemperatureDifference() +"℃"); // 电缆温差
        vh.srcTemperatureView.setText( (int)item.getScrTemperature() +"℃");  // 可控硅温度
        vh.srcTemperatureDiffView.setText((int)item.getScrTemperatureDifference() +"℃"); // 可控硅温差
        // Current is power divided by 220.0 and then formatted with RegexConstants.dft; a power of
        // 1100 gives 5.0 before formatting.
        String powerStr = RegexConstants.dft.format(item.getPower() / 220.0);  // 功率（电流）
        vh.powerView.setText(powerStr + "A");
        vh.unitPowerView.setText((int)item.getUnitPower()+"W/m²"); // 单位功率

        // 灯光开关
        if(item.getLight() == 1){
            // Only a light value of exactly 1 shows the on icon, and every other value shows off.
            vh.switchLampButton.setBackgroundResource(R.mipmap.icon_on);
        }else{
            vh.switchLampButton.setBackgroundResource(R.mipmap.icon_off);
        }

        vh.switchLampButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listeners capture the item, not the position, so a click reports the branch
                // bound at that moment.
                listener.OnSwitchLampClick(item);
            }
        });

        vh.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnEditListener(item);
            }
        });
    }

    @NonNull
    @Override
    public BranchListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new BranchListHolder(LayoutInflater.from(context)
               .inflate(R.layout.layout_branch_item, viewGroup,false));
    }

    public class BranchListHolder extends RecyclerView.ViewHolder {

        public TextView errorHintView ,   // 分控异常（无信息上报）
                numberView,        // 分控编号
                idView,            // 分控id(Byte)
                temperatureView ,  // 电缆温度
                temperatureDiffView , // 电缆温差
                srcTemperatureView,   // 可控硅温度
                srcTemperatureDiffView, // 可控硅温差
                powerView,            // 当前功率
                unitPowerView;        // 单位功率

        public Button switchLampButton ,  // 开关灯按钮
                editButton      ;    // 编辑按钮

        public BranchListHolder(View itemView) {
            super(itemView);
            errorHintView = itemView.findViewById(R.id.tv_errorhint);
            idView = itemView.findViewById(R.id.tv_id);
            numberView = itemView.findViewById(R.id.tv_number);
            temperatureView = itemView.findViewById(R.id.tv_temperature);
            temperatureDiffView = itemView.findViewById(R.id.tv_temperature_difference);
            powerView = itemView.findViewById(R.id.tv_power);
            unitPowerView = itemView.findViewById(R.id.tv_unitpower);
            srcTemperatureView = itemView.findViewById(R.id.tv_src_temperature);
            srcTemperatureDiffView = itemView.findViewById(R.id.tv_src_temperature_difference);
            switchLampButton = itemView.findViewById(R.id.btn_switch_lamp);
            editButton = itemView.findViewById(R.id.btn_edit);
        }
    }

    /**
     * Callbacks for the two buttons on a card; the adapter calls them directly, so the listener
     * must be non-null.
     */
    public interface OnNewItemListener {
        void OnSwitchLampClick(BranchItem item) ;
        void OnEditListener(BranchItem item);
    }
}
