/*
 * Callbacks for a picture source popup: take a photo, pick from the gallery, or cancel.
 */
package com.talvatia.pay.saas.pictureselector;

import com.talvatia.pay.saas.views.CustomPopWindow;

public interface PicSelectorListener {

    void onTakePic(CustomPopWindow popWindow);

    void onGallery(CustomPopWindow popWindow);

    void onCancel();
}
