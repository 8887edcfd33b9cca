package com.huawei.hms.ml.scan;

/** Stand-in for Huawei Scan Kit's HmsScanAnalyzerOptions. The stand-in reads photos and camera frames alike. */
public class HmsScanAnalyzerOptions {

    public static class Creator {
        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
