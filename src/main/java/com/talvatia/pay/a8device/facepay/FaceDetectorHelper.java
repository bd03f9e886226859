/*
 * Wraps a face detector proxy that runs liveness detection and reports results through a
 * FaceResultListener. The long startDetect overload only packs its arguments into a bundle and
 * passes it to the bundle overload, which relays the service's callbacks.
 */
package com.talvatia.pay.a8device.facepay;

import android.os.Bundle;
import android.os.RemoteException;

import com.fuioupay.deviceservice.aidl.face.IFaceDetector;
import com.fuioupay.deviceservice.aidl.face.OnDetectListener;

public class FaceDetectorHelper {

	IFaceDetector faceDetector;

	public FaceDetectorHelper(IFaceDetector faceDetector) {
		this.faceDetector = faceDetector;
	}

	/**
	 * 活体检测时调用
	 */
	public void startDetect(int camera_open_type, int count_down_second, boolean immediateOpenFlashlight, boolean open_sound, String amount, String pay_type,
			final FaceResultListener listener) {
		Bundle bundle = new Bundle();
		bundle.putInt("cameraId", camera_open_type);
		bundle.putInt("timeout", count_down_second);// 倒计时
		bundle.putBoolean("autoFlashLight", immediateOpenFlashlight);// 自动开闪光灯
		bundle.putBoolean("voicePrompt", open_sound);// 是否开启声音提示
		bundle.putString("amount", amount);// 设置提示金额
		bundle.putString("title", pay_type);// 设置提示标语
		startDetect(bundle, listener);
	}

	/**
	 * The listener hears of every failure: a null detector and any exception thrown while starting
	 * both call onError with code "-1", the second case with the exception message. On success,
	 * the result bundle is unpacked into the imageData bytes, the faceRect ints and the biopsyInfo
	 * text.
	 */
	public void startDetect(Bundle args, final FaceResultListener listener) {
		try {
			if (faceDetector == null) {
				listener.onError("-1", "请升级富友服务");
			} else {
				faceDetector.startDetect(args, new OnDetectListener.Stub() {
					@Override
					public void onSuccess(Bundle result) throws RemoteException {
						listener.onSuccess(result.getByteArray("imageData"), result.getIntArray("faceRect"), result.getString("biopsyInfo"));
					}

					@Override
					public void onError(String errorCode, String errorInfo) throws RemoteException {
						listener.onError(errorCode, errorInfo);
					}
				});
			}
		} catch (Exception e) {
			listener.onError("-1", e.getMessage());
		}
	}

	/**
	 * Does nothing when no detector is held, and a remote failure is only printed.
	 */
	public void stopDetect() {
		try {
			if (faceDetector != null) {
				faceDetector.stopDetect();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
