package com.huawei.hms.hmsscankit;

/** Stand-in for Huawei Scan Kit's OnLightVisibleCallBack: whether the flashlight button should show (a dark view). */
public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
