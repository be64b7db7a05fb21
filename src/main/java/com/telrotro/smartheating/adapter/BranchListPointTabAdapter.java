/*
 * Binds one row per branch configuration, showing its position number, its id in binary, decoded
 * fault text, temperatures and current scaled down by ten, unit power and lamp state. The
 * run-status word becomes a binary string, is reversed, and goes to describeErrors, which names
 * each set flag among the first five characters and joins the names with 、. The fault hint is
 * hidden only when that reversed string is exactly eight zeros. A tap anywhere on the row passes
 * the bound BranchConfig1 to the listener.
 */
package com.telrotro.smartheating.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.iot.heating.bean.BranchConfig1;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.R;

import java.util.List;

import utils.AppLog;

/**
 * 分控列表适配器
 */

public class BranchListPointTabAdapter extends RecyclerView.Adapter<BranchListPointTabAdapter.PointTabHolder> {
    public Context context ;
    public List<BranchConfig1> items ;
    public OnNewItemListener listener ;

    public BranchListPointTabAdapter(Context context, OnNewItemListener listener){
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

    public void setData(List<BranchConfig1> mitems){
        this.items = mitems ;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PointTabHolder vh, int i) {
        final BranchConfig1 item = items.get(i);
        vh.numberView.setText("编号："+(i + 1));
        String idBinary = ByteUtil.shortToBinaryStr(item.getId());
        vh.idView.setText(idBinary + "" );

        // After reversal, character 0 is the last character of the string ByteUtil returned, so
        // describeErrors reads the flags starting from that end.
        StringBuilder builder = new StringBuilder(ByteUtil.intToBinaryStr(item.getRunStatus())); // 反转字符串
        String binary = builder.reverse().toString();
        AppLog.e("id","id = "+item.getId() + "  RunStatus = "+item.getRunStatus() + " ；status = "+binary );


        String errorText = describeErrors(binary);
        vh.errorHintView.setText(errorText);
        // describeErrors uses the same eight-zero test, so a hidden hint always holds empty text.
        if (binary.equals("00000000")) {
            vh.errorHintView.setVisibility(View.GONE);
        } else {
            vh.errorHintView.setVisibility(View.VISIBLE);
        }
        // Each reading is divided by 10 before display; the current below uses 10.0 so that it
        // keeps a decimal, and a raw 123 shows as 12.3A.
        vh.temperatureUltimateView.setText( item.getTemperatureUltimate() / 10 +"℃");  // 电缆温度
        vh.temperatureDiffView.setText(item.getTemperatureDifference()/ 10 +"℃"); // 电缆温差
        vh.srcTemperatureUltimateView.setText( item.getScrTemperatureUltimate()/ 10 +"℃");  // 可控硅温度
        vh.srcTemperatureDiffView.setText(item.getScrTemperatureDifference()/ 10 +"℃"); // 可控硅温差
        vh.workingCurrentView.setText(item.getWorkingCurrent() / 10.0 +"A");  // 功率（电流）

        // The int cast drops any fraction of the unit power.
        vh.unitPowerView.setText((int)item.getUnitPower()+"W/m²"); // 单位功率

        // 灯光开关
        if(item.getRunLights() == 1){
            // Only a run-lights value of exactly 1 counts as on; both branches set the icon and
            // the text, so a recycled row shows no stale state.
            vh.switchLampIcon.setBackgroundResource(R.drawable.btn_green_round);
            vh.switchLampText.setText("已开启");
        }else{
            vh.switchLampIcon.setBackgroundResource(R.drawable.btn_white_round);
            vh.switchLampText.setText("已关闭");
        }
        // 整个分控Item点击监听
        vh.itemLayout.setOnClickListener((v) -> {
            // The lambda captures the item bound now, so a tap reports this configuration rather
            // than a position.
            listener.OnItemListener(item);
        });

    }
    /**
     * 状态点
     */
    public final String describeErrors(String errors) {
        // Builds the fault names from a flag string: each of positions 0 to 4 that holds '1'
        // appends its name plus 、, and "00000000" gives an empty result. For example, "10010000"
        // builds "ID错误、485通讯超时、", and the trailing 、 is then cut to give "ID错误、485通讯超时".
        StringBuilder text = new StringBuilder("");
        if(!errors.equals("00000000")){
            char[] charArray = errors.toCharArray() ;
            // Every character is visited but only indices 0 to 4 have a branch, so later
            // characters are ignored and a shorter string simply checks fewer flags.
            for(int i = 0 ;i<charArray.length ;i++){
                if(i == 0){ // ID错误
                    text.append(charArray[i]=='1'?"ID错误、":"");
                }else if(i == 1){// 材料表面超温
                    text.append(charArray[i]=='1'?"材料表面超温、":"");
                }else if(i == 2){// 超温状态
                    text.append(charArray[i]=='1'?"可控硅超温、":"");
                }else if(i == 3){ // 无信息上报
                    text.append(charArray[i]=='1'?"485通讯超时、":"");
                }else if(i == 4){ // 可控硅短路
                    text.append(charArray[i]=='1'?"可控硅短路、":"");
                }

            }
            String s = text.toString();
            // Drops only the final separator; text and s hold the same characters here, so their
            // lengths agree.
            if(s.endsWith("、")){
                StringBuilder builder = new StringBuilder(s.substring(0, text.length()-1));
                text = builder ;
            }
        }
        return text.toString();
    }

    @NonNull
    @Override
    public PointTabHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new PointTabHolder(LayoutInflater.from(context)
               .inflate(R.layout.layout_branch_pointtable_item, viewGroup,false));
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    public static class PointTabHolder extends RecyclerView.ViewHolder {

        public TextView errorHintView ,   // 分控异常（无信息上报）
                numberView,        // 分控编号
                idView,            // 分控id(Byte)
                 temperatureUltimateView,  // 电缆温度
                temperatureDiffView , // 电缆温差
                 workingCurrentView,  // 电流（额定功率）
                unitPowerView,        // 单位功率
                srcTemperatureUltimateView,   // 可控硅温度
                srcTemperatureDiffView ;      // 可控硅温差
        public ImageView switchLampIcon ;  // 开关灯按钮图标
        public TextView  switchLampText;   // 开关灯状态
        public LinearLayout itemLayout ;   // 当前item布局

        public PointTabHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.ll_item);
            idView = itemView.findViewById(R.id.tv_id);
            numberView = itemView.findViewById(R.id.tv_number);
            errorHintView = itemView.findViewById(R.id.tv_errorhint);
            temperatureUltimateView = itemView.findViewById(R.id.tv_temperature_ultimate);
            temperatureDiffView = itemView.findViewById(R.id.tv_temperature_difference);
            workingCurrentView = itemView.findViewById(R.id.tv_working_current);
            unitPowerView = itemView.findViewById(R.id.tv_unitpower);
            srcTemperatureUltimateView = itemView.findViewById(R.id.tv_src_temperature_ultimate);
            srcTemperatureDiffView = itemView.findViewById(R.id.tv_src_temperature_difference);
            switchLampIcon = itemView.findViewById(R.id.iv_switch_lamp);
            switchLampText = itemView.findViewById(R.id.tv_switch_lamp);
            Button editButton = itemView.findViewById(R.id.btn_edit);
        }
    }

    /**
     * Single callback for a row tap, called without a null check, so a listener must be supplied.
     */
    public interface OnNewItemListener {
        void OnItemListener(BranchConfig1 item) ;
    }
}
