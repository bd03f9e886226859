/*
 * Stand-in for com.huawei.hms.ml.scan.HmsBuildBitmapOption (HMS Scan Kit, not served): colours,
 * margin and logo for a generated code image, built with a Creator.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;

public class HmsBuildBitmapOption {

    private HmsBuildBitmapOption() {
    }

    public static class Creator {

        public Creator setBitmapBackgroundColor(int color) {
            return this;
        }

        public Creator setBitmapColor(int color) {
            return this;
        }

        public Creator setBitmapMargin(int margin) {
            return this;
        }

        public Creator setQRLogoBitmap(Bitmap logo) {
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption();
        }
    }
}
