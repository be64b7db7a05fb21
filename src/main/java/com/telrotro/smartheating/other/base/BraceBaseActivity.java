package com.telrotro.smartheating.other.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

/**
 * Base for data-binding screens: inflates getLayoutId() with DataBindingUtil, binds ButterKnife
 * fields and then calls initCreate.
 */
public abstract class BraceBaseActivity extends PermissionsBaseActivity {
    public Context context;
    public ViewDataBinding dataBinding;
    public int page;

    /**
     * onGranted / onDenied of each pending requestPermission call, by request code.
     */
    private final SparseArray<Runnable[]> permissionCallbacks = new SparseArray<>();

    public abstract int getLayoutId();

    public abstract void initCreate(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout and initCreate, so subclasses can use it there.
        context = this;
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Runs after setContentView, since the views are looked up in the content just set.
        ButterKnife.bind(this);
        initCreate(savedInstanceState);
    }

    /**
     * Runs onGranted at once if the permission is held; otherwise asks for it and runs onGranted or
     * onDenied when the answer comes.
     */
    public void requestPermission(int requestCode, String permission, Runnable onGranted, Runnable onDenied) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // Runs synchronously; onDenied is not called on this path.
            onGranted.run();
            return;
        }
        // A second request with the same code replaces the callbacks of the first.
        permissionCallbacks.put(requestCode, new Runnable[]{onGranted, onDenied});
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Runnable[] callbacks = permissionCallbacks.get(requestCode);
        if (callbacks == null) {
            return;
        }
        // Removed before running, so a callback may reuse the same request code.
        permissionCallbacks.remove(requestCode);
        // An empty result, as from an interrupted request, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callbacks[0].run();
        } else {
            callbacks[1].run();
        }
    }
}
