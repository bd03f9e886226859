/*
 * Stand-in for com.amap.api.services.core.ServiceSettings (AMap search SDK, not served): the
 * privacy consent the search service needs. Nothing is searched here, so it is not kept.
 */
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    private ServiceSettings() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
