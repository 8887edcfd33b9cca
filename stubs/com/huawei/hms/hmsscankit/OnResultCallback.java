package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Stand-in for Huawei Scan Kit's OnResultCallback: the codes RemoteView read from a frame. */
public interface OnResultCallback {
    void onResult(HmsScan[] results);
}
