package com.telrotro.smartheating.other.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import utils.ActivityManagerUtils;

/**
 * Base of the older screens (view.activity.base.BaseActivity); they ask for permissions through
 * the platform calls themselves.
 */
public abstract class PermissionsBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtils.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManagerUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
