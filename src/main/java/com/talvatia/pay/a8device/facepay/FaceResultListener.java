/*
 * Receives a liveness check outcome: image bytes, face rectangle and info on success, or an error
 * code and text.
 */
package com.talvatia.pay.a8device.facepay;

/**
 * 活体检测结果回调
 */
public interface FaceResultListener {

	void onSuccess(byte[] imageData, int[] faceRect, String biopsyInfo);

	void onError(String errorCode, String errorInfo);
}
