/*
 * Application subclass that only runs the superclass onCreate.
 */
package com.yq.diary.utils;

import android.app.Application;

public class DiaryApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
