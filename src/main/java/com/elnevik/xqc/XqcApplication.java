package com.elnevik.xqc;

import android.app.Application;

public class XqcApplication extends Application {

    public static XqcApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
