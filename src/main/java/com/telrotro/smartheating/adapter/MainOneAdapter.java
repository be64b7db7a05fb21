/*
 * Binds MainOneType items into item_main_one data-binding rows through the library BaseAdapter.
 * The library calls getConvertView to get the layout and onBindItemViewHolder to fill it.
 */
package com.telrotro.smartheating.adapter;

import android.content.Context;

import com.brace.bracerecyclerview.adapter.BaseAdapter;
import com.brace.bracerecyclerview.adapter.BindingHolder;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bean.MainOneType;
import com.telrotro.smartheating.databinding.ItemMainOneBinding;

import utils.CheckIsNull;

public class MainOneAdapter extends BaseAdapter<MainOneType> {

    /**
     * The context argument is not stored.
     */
    public MainOneAdapter(Context context) {

    }

    @Override
    public void onBindItemViewHolder(BindingHolder holder, int position) {

        // The cast holds only because getConvertView returns item_main_one for every position, and
        // that layout generates ItemMainOneBinding.
        ItemMainOneBinding binding = (ItemMainOneBinding) holder.getBinding();
        MainOneType mainOneType = getItem(position);

        binding.tvName.setText(CheckIsNull.checkString(mainOneType.getName()));
        binding.tvSubName.setText(CheckIsNull.checkString(mainOneType.getSubName()));
        binding.ivLogo.setBackgroundResource(mainOneType.getRes());

    }

    @Override
    public int getConvertView(int position) {
        return R.layout.item_main_one;
    }
}
