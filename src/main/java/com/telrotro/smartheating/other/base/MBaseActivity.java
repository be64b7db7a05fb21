package com.telrotro.smartheating.other.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

/**
 * MVVM base: inflates getLayoutId() with DataBindingUtil, creates the VM named by the second type
 * argument of the subclass and sets it as binding variable initVariableId().
 */
public abstract class MBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends PermissionsBaseActivity {
    public V binding;
    public VM viewModel;
    public Context context;

    public abstract int getLayoutId();

    public abstract int initVariableId();

    public abstract void initCreate(@Nullable Bundle savedInstanceState);

    /**
     * Runs before the content view is set (window flags and the like).
     */
    public void initParam() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Runs before setContentView, so window flags set here take effect.
        initParam();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        @SuppressWarnings("unchecked")
        Class<VM> modelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[1];
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(modelClass);
        // The layout must declare a variable with this id that accepts the VM type.
        binding.setVariable(initVariableId(), viewModel);
        initCreate(savedInstanceState);
    }
}
