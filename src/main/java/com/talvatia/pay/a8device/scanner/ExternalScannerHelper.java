/*
 * Drives a remote external scanner for one scan and reports the outcome to a DeviceCallback on the
 * Android main thread. startScan puts the timeout in a Bundle and makes the remote startScan call
 * on a fresh thread. Each of the four listener outcomes is flattened into one string: "success:"
 * plus the barcode, or "ERROR:" plus code, comma and message. The observer decodes that string
 * back into onResult or onError. Completion or failure then calls stop, which clears isRuning and
 * asks the service to stop scanning.
 */
package com.talvatia.pay.a8device.scanner;

import android.os.Bundle;
import android.os.RemoteException;

import com.talvatia.pay.a8device.DeviceCallback;
import com.fuioupay.deviceservice.aidl.scanner.IExternalScanner;
import com.fuioupay.deviceservice.aidl.scanner.OnScanListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ExternalScannerHelper {

    /**
     * Remote scanner service. When it is null, startScan returns without ever calling the
     * callback, and stop skips the remote call.
     */
    IExternalScanner iExternalScanner;
    /**
     * Set true as soon as a scan is requested. Cleared only in stop, which runs on stream
     * completion, on stream error or on a direct call.
     */
    public boolean isRuning  = false;
    public ExternalScannerHelper(IExternalScanner iExternalScanner){
        this.iExternalScanner = iExternalScanner;
    }
    public void startScan(int timeout, DeviceCallback<String> deviceCallback){
        if(iExternalScanner==null){
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putInt("timeout",timeout);
        isRuning = true;
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                iExternalScanner.startScan(bundle, new OnScanListener.Stub() {
                    @Override
                    public void onSuccess(Bundle bundle) throws RemoteException {
                        e.onNext("success:"+bundle.getString("barcode"));
                        e.onComplete();
                    }

                    @Override
                    public void onError(int i, String s) throws RemoteException {
                        e.onNext("ERROR:"+i+","+s);
                        e.onComplete();
                    }

                    @Override
                    public void onTimeout() throws RemoteException {
                        // Timeout and cancel are folded into the same ERROR format with fixed
                        // codes 2 and 1. The callback therefore cannot tell them apart from a
                        // service error that carries the same code.
                        e.onNext("ERROR:"+2+","+"扫码超时");
                        e.onComplete();
                    }

                    @Override
                    public void onCancel() throws RemoteException {
                        e.onNext("ERROR:"+1+","+"取消扫描");
                        e.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if(deviceCallback!=null){
                            if(s==null){
                                deviceCallback.onError(3,"程序出错了");
                            }else{
                                if(s.startsWith("success:")){
                                    String barcode = s.substring("success:".length());
                                    deviceCallback.onResult(barcode);
                                }else if(s.contains("ERROR:")&&s.contains(",")){
                                    String substring = s.substring("ERROR:".length());
                                    String[] split = substring.split(",", 2);
                                    deviceCallback.onError(Integer.parseInt(split[0]),split[1]);
                                }else{
                                    deviceCallback.onError(3,s);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(deviceCallback!=null){
                            deviceCallback.onError(3,e.getMessage());
                        }
                        // Both terminal paths call stop, so the service is told to stop and
                        // isRuning is cleared however the scan ends.
                        stop();
                    }

                    @Override
                    public void onComplete() {
                        stop();
                    }
                });
    }
    public void stop(){
        try {
            isRuning = false;
            if(iExternalScanner!=null){
                iExternalScanner.stopScan();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }




}
