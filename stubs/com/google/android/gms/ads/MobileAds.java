// Stand-in for the ads SDK's start-up call (the SDK is not served here and ads are not rebuilt):
// it only lets AppController start; no ad is loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing here, unlike the SDK, which starts its ad services.
     */
    public static void initialize(Context context) {
    }
}
