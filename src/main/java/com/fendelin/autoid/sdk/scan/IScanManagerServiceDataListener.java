/*
 * Callback the scanner service invokes once per decode; local implementations extend Stub so the
 * same object serves as its own Binder.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * スキャナーサービスがデコード結果を通知するコールバック
 */
public interface IScanManagerServiceDataListener extends IInterface {

    void onDataReceived(DecodeResult decodeResult) throws RemoteException;

    /**
     * ローカル実装の基底。サービスへはこのBinderとして渡す。
     */
    abstract class Stub extends Binder implements IScanManagerServiceDataListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
