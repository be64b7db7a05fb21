/*
 * Event object carrying three public boolean flags: refresh, scan and show-change-scan-IP. Each
 * flag has a getter and a setter, and because the fields are public they can also be read or
 * written directly.
 */
package com.telrotro.smartheating.event;

public class MainRefreshEvent {
    public boolean isRefresh;
    public boolean isScan;//可扫描wifi了

    public boolean isShowChangeScanIp() {
        return isShowChangeScanIp;
    }

    public void setShowChangeScanIp(boolean showChangeScanIp) {
        isShowChangeScanIp = showChangeScanIp;
    }

    public boolean isShowChangeScanIp;

    public boolean isRefresh() {
        return isRefresh;
    }


    public boolean isScan() {
        return isScan;
    }

    public void setIsScan(boolean isScan) {
        this.isScan = isScan;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }


}
