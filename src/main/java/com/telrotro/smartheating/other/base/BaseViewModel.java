package com.telrotro.smartheating.other.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Base of the binding models: holds the screen's callback and a main-thread coroutine scope that
 * is cancelled when the model is cleared.
 */
public class BaseViewModel extends AndroidViewModel {
    public ModelCallBack callBack;
    /**
     * MainScope runs on the main dispatcher; anything launched here is stopped in onCleared.
     */
    public CoroutineScope scope = CoroutineScopeKt.MainScope();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void setModelCallBack(ModelCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels every coroutine still running in scope.
        CoroutineScopeKt.cancel(scope, null);
    }
}
