// Stand-in for the com.brace.bracerecyclerview library, which no registry serves: a RecyclerView adapter over
// a list of T whose items are data-binding layouts. Subclasses name the layout of a position and fill the
// binding; a click on an item reports its position and data.
package com.brace.bracerecyclerview.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BindingHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    private List<T> list = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    /** Layout resource (a data-binding layout) of the item at this position. */
    public abstract int getConvertView(int position);

    public abstract void onBindItemViewHolder(BindingHolder holder, int position);

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** The view type is the item's layout id, so onCreateViewHolder can inflate it. */
    @Override
    public int getItemViewType(int position) {
        return getConvertView(position);
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(pos, getItem(pos));
            }
        });
        onBindItemViewHolder(holder, position);
        holder.getBinding().executePendingBindings();
    }
}
