/*
 * Stand-in for com.king.zxing.camera.FrontLightMode (ZXingLite, not served): the torch modes the
 * capture helper is given.
 */
package com.king.zxing.camera;

public enum FrontLightMode {
    AUTO
}
