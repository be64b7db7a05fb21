// Stand-in for the com.brace.bracerecyclerview library, which no registry serves: a RecyclerView view holder
// that keeps the data binding of its item layout.
package com.brace.bracerecyclerview.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public BindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
