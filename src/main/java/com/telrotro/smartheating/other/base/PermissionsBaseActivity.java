package com.telrotro.smartheating.other.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import utils.ActivityManagerUtils;

/**
 * Base of every screen base class (view.activity.base.BaseActivity, MBaseActivity, BraceBaseActivity): keeps the
 * screen in ActivityManagerUtils while it lives.
 */
public abstract class PermissionsBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so the manager only holds screens whose creation got
        // past the framework's own setup.
        ActivityManagerUtils.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so the manager never keeps a reference to a screen past
        // its destruction.
        ActivityManagerUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
