/*
 * Returns a Glide RequestManager tied to the global application context, so image loads outlive
 * any single page.
 */
package com.talvatia.pay.saas.utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talvatia.pay.baselibrary.util.AppGlobals;

public class GlideHelp {

    /**
     * 使用 Application 的 RequestManager，不随页面生命周期取消
     */
    public static RequestManager requestManager() {
        return Glide.with(AppGlobals.INSTANCE.get());
    }
}
