package com.huawei.hms.ml.scan;

/** Stand-in for Huawei Scan Kit's HmsScan: one code that was read, by its text. */
public class HmsScan {
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
