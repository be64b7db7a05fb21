/*
 * Shows branch ids as square tiles, each marked open or closed by whether its id appears in a
 * second list of open branches. setData supplies both lists together. onBindViewHolder sizes the
 * tile, shows the id in decimal and as a binary string, and colors it by searching branchList. A
 * tap reports the tile's branch id, not its position, to the OnItemClickLinstener given at
 * construction.
 */
package com.telrotro.smartheating.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.iot.heating.bean.Branch;
import com.telrotro.iot.heating.util.ByteUtil;
import com.telrotro.smartheating.R;

import java.util.List;

import utils.DisplayUtils;

/**
 * 区域分控开关适配器
 */

public class AreaBranchAdapter extends RecyclerView.Adapter<AreaBranchAdapter.BranchViewHolder> {

    public Context mContext ;
    /**
     * lists holds every tile to draw; branchList holds the branches counted as open and is only
     * searched by id, so it must be non-null whenever lists is non-empty.
     */
    public List<Branch> lists,branchList ;
    public OnItemClickLinstener onItemClickLinstener ;
    public int itemWidth ;

    public AreaBranchAdapter(Context context, OnItemClickLinstener mListerner){
        this.mContext = context ;
        this.onItemClickLinstener =mListerner ;
        // Tile side length is the screen width from DisplayUtils minus 320, split three ways with
        // integer division; a width of 1080 gives (1080 - 320) / 3 = 253.
        itemWidth = (DisplayUtils.getScreenW(context) - 320)/3 ;
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size() ;
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }


    public void setData(List<Branch> dataList, List<Branch> mlists){
        lists = dataList ;
        branchList = mlists ;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BranchViewHolder vh, int i) {
        // 注意：使用的是Rcyc的下标进行，不是分控（Item）实际id继续动态绑定
        final Branch branch = lists.get(i);
        // 重新设置Item宽度（高度）， 即添加进行适配，以便Item都能够在屏幕内显示
        ViewGroup.LayoutParams params = vh.container.getLayoutParams();
        // Only the height is forced to itemWidth; the width still comes from the layout and the
        // parent.
        params.height = itemWidth;
        vh.container.setLayoutParams(params);

        // 分控状态初始化Ui
        vh.idView.setText(branch.getId()+"");
        vh.valueView.setText("(" + ByteUtil.byte2BinaryStr(branch.getId()) + ")");

        boolean isOpened = false ;
        // Linear scan: a tile is open when any branch in branchList has the same id, so duplicates
        // there change nothing and each bind costs one pass over the open list.
        for(int j=0;j<branchList.size();j++){
            if(branch.getId() == branchList.get(j).getId()){
                isOpened = true ;
                break ;
            }
        }
        // Both states set the background and both text colors, so a recycled holder never keeps
        // the look of its previous tile.
        if(isOpened){
            vh.container.setBackgroundResource(R.drawable.btn_golden_round);
            vh.idView.setTextColor(Color.parseColor("#20262E"));
            vh.valueView.setTextColor(Color.parseColor("#20262E"));
        }else{
            vh.container.setBackgroundResource(R.drawable.btn_black3_round);
            vh.idView.setTextColor(Color.parseColor("#ffffff"));
            vh.valueView.setTextColor(Color.parseColor("#ffffff"));
        }

        vh.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the id captured at bind time; the listener is called directly, so a
                // non-null one must be passed to the constructor.
                onItemClickLinstener.onItemClick(branch.getId());
            }
        });
    }

    @NonNull
    @Override
    public BranchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the view itself.
        return new BranchViewHolder
                (LayoutInflater.from(mContext)
                .inflate(R.layout.layout_area_branch_item, viewGroup,false));
    }

    public interface OnItemClickLinstener {
        void onItemClick(int id);
    }
    public class BranchViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container ;
        public TextView idView,   // 分控id
            valueView ; // 分控值

        public BranchViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_area_breanch);
            idView = itemView.findViewById(R.id.tv_area_breanch_id);
            valueView = itemView.findViewById(R.id.tv_area_breanch_value);
        }
    }
}
