/*
 * Wraps a remote scanner service with two ways to start a scan and delivers each result to a
 * DeviceCallback on the main thread. One start passes a zero timeout with the beep flag set; the
 * other passes a caller timeout plus title and amount text. Both run the remote startScan on a new
 * thread and flatten the listener outcome into "success:" plus barcode, or "ERROR:" plus code,
 * comma and message. The main-thread observer parses that back into onResult or onError, using
 * code 3 for anything it cannot parse. stop halts the current scan but keeps the service, while
 * release halts it and drops the reference.
 */
package com.talvatia.pay.a8device.scanner;

import android.os.Bundle;
import android.os.RemoteException;

import com.talvatia.pay.a8device.DeviceCallback;
import com.fuioupay.deviceservice.aidl.scanner.IScanner;
import com.fuioupay.deviceservice.aidl.scanner.OnScanListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScannerHelper {
    /**
     * Remote scanner service. Set by the constructor and nulled only by release.
     */
    IScanner iScanner;

    public ScannerHelper(IScanner iScanner){
        this.iScanner = iScanner;
    }

    /**
     * 扫码
     */
    public void startRedScan(DeviceCallback<String> deviceCallback){
        final Bundle bundle = new Bundle();
        bundle.putInt("timeout",0);
        bundle.putBoolean("beepEnable",true);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                // If release has already run, iScanner is null and this call throws inside
                // subscribe. Observable.create passes that exception to onError, and the callback
                // gets code 3 with the exception message.
                iScanner.startScan(bundle, new OnScanListener.Stub() {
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
                        // Timeout becomes code 2 and cancel becomes code 1 in the same ERROR
                        // format, so the callback sees them exactly like service errors carrying
                        // those codes.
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
                            // The split limit of 2 keeps commas inside the message. For example,
                            // "4,no,light" becomes code 4 and message "no,light".
                            String[] split = substring.split(",", 2);
                            deviceCallback.onError(Integer.parseInt(split[0]),split[1]);
                        }else{
                            // Strings that lack the ERROR marker or a comma fall back to code 3,
                            // with the raw string as the message.
                            deviceCallback.onError(3,s);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stream errors only log and report code 3; stopScan is sent from onComplete
                // alone.
                e.printStackTrace();
                if(deviceCallback!=null){
                    deviceCallback.onError(3,e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                stop();
            }
        });
    }
    /**
     * 扫码
     */
    public void startScan(int timeout,String title,String amount,DeviceCallback<String> deviceCallback){
        final Bundle bundle = new Bundle();
        // Timeout, title and amount go to the service unchanged. A null title or amount is stored
        // as a null Bundle entry.
        bundle.putInt("timeout",timeout);
        bundle.putString("title",title);
        bundle.putString("amount",amount);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                iScanner.startScan(bundle, new OnScanListener.Stub() {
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
                                    // Code and message come from one split with limit 2. A
                                    // non-numeric code part makes parseInt throw
                                    // NumberFormatException inside onNext.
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
                    }

                    @Override
                    public void onComplete() {
                        // A completed stream stops the scan on the service and leaves the
                        // reference in place for the next start.
                        stop();
                    }
                });
    }

    /**
     * Stops any scan, then nulls the service, so later stop calls do nothing and later starts
     * report an error. A RemoteException from stopScan is logged, and the reference is still
     * cleared.
     */
    public void release(){
        if(iScanner!=null){
            try {
                iScanner.stopScan();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            iScanner = null;
        }
    }

    /**
     * Stops the current scan but keeps the service for reuse; a RemoteException is only logged.
     */
    public void stop(){
        try {
            if(iScanner!=null){
                iScanner.stopScan();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
