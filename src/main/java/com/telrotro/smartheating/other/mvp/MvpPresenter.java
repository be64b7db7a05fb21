/*
 * Presenter contract whose detach lets a screen release its presenter.
 */
package com.telrotro.smartheating.other.mvp;

public interface MvpPresenter {
    void detach();
}
