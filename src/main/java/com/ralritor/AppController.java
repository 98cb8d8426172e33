/*
 * Application class that keeps a static reference to itself and starts the ads library once per
 * process.
 */
package com.ralritor;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public class AppController extends Application {
    static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        try {
            // Failures are only printed, so app startup continues without ads.
            MobileAds.initialize(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
