/*
 * View contract with two callbacks: one shows a toast and one reports a failure.
 */
package com.telrotro.smartheating.other.mvp;

public interface MvpView {
    void onShowToast(String[] args, int count);

    void showFailure(int tcpS, Exception size, int totalLength);
}
