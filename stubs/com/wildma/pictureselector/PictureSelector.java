/*
 * Stand-in for com.wildma.pictureselector.PictureSelector (wildma PictureSelector, not served): it
 * would open a camera/gallery picker and return the picture to the activity under the request
 * code. No picker is here: it opens nothing, so no result comes back.
 */
package com.wildma.pictureselector;

import android.app.Activity;

public class PictureSelector {

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector();
    }

    public void selectPicture(boolean cut) {
    }
}
