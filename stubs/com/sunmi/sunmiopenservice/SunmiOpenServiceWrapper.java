/*
 * Stand-in for com.sunmi.sunmiopenservice.SunmiOpenServiceWrapper (Sunmi open service SDK, not
 * served): set up on Sunmi terminals. The terminal's service is not here; setting up does nothing.
 */
package com.sunmi.sunmiopenservice;

import android.content.Context;

public class SunmiOpenServiceWrapper {

    private static final SunmiOpenServiceWrapper INSTANCE = new SunmiOpenServiceWrapper();

    private SunmiOpenServiceWrapper() {
    }

    public static SunmiOpenServiceWrapper getInstance() {
        return INSTANCE;
    }

    public void onCreate(Context context) {
    }
}
