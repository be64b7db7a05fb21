/*
 * Lets the user edit each branch's maximum load in place: each row shows the branch id and an
 * editable number. Every edit writes a new Branch, with the same id and the parsed value, back
 * into the adapter's list at that row's position. The caller reads the edited list back through
 * getmData. Each holder keeps the watcher it last attached, so a rebind can detach it before
 * setting new text.
 */
package com.telrotro.smartheating.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.iot.heating.bean.Branch;
import com.telrotro.smartheating.R;

import java.util.List;

/**
 * 分控负载设定
 */

public class BranchLoadAdapter extends RecyclerView.Adapter<BranchLoadAdapter.BranchLoadHolder> {

    public Context context ;
    /**
     * Shared with the caller: setData stores the given list, and edits replace its elements
     * through set, so the list passed in must support set.
     */
    public List<Branch> mData  ;

    public BranchLoadAdapter(Context context){
        this.context = context ;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public List<Branch> getmData() {
        return mData;
    }

    public void setData(List<Branch> mData){
        this.mData = mData ;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BranchLoadHolder vh, final int i) {
        final Branch branch = mData.get(i);
        vh.numberView.setText("分控编号"+branch.getId());
        // A recycled field drops the watcher of its earlier position before it shows this one.
        vh.powerEdit.removeTextChangedListener(vh.powerWatcher);
        // The text is set after the old watcher is removed and before the new one is added, so
        // showing the stored value writes nothing back.
        vh.powerEdit.setText(branch.getMaxPower()+"");
        vh.powerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A blank field stores 0 for this row; text that is not a whole number, such as
                // "1.5" or "-", also fails to parse and stores 0.
                String power = editable.toString().trim();
                if(power.length() >  0){
                    short shortPower = 0;
                    try {
                        shortPower = Short.parseShort(power);
                    } catch (NumberFormatException e) {
                        // A load outside -32768..32767 is kept as 0, unset, so the save asks for it.
                    }
                    // The index i is fixed at bind time, and a rebind replaces this watcher, so
                    // the write always lands on the position the field shows now.
                    mData.set(i,new Branch(branch.getId(),shortPower)) ;
                }else{
                    mData.set(i,new Branch(branch.getId(),(short)0)) ;
                }
            }
        };
        vh.powerEdit.addTextChangedListener(vh.powerWatcher);
    }

    @NonNull
    @Override
    public BranchLoadHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new BranchLoadHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_branch_load_item, viewGroup,false));
    }

    public class BranchLoadHolder extends RecyclerView.ViewHolder {

        public TextView numberView ;   // 分控编号
        public EditText powerEdit ;  // 负载功率
        public TextWatcher powerWatcher ;  // the watcher of the position bound now

        public BranchLoadHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tv_number);
            powerEdit = itemView.findViewById(R.id.et_power);
        }
    }
}
