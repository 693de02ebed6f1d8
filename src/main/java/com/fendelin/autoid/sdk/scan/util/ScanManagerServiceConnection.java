/*
 * Connects synchronously by looking up the scanner's Binder by name through reflection on the
 * hidden ServiceManager class and keeping its local interface. initialize and releaseService both
 * notify the listener whether or not a service was obtained, so the listener must call getService
 * to learn the outcome.
 */
package com.fendelin.autoid.sdk.scan.util;

import android.os.IBinder;
import android.util.Log;

import com.fendelin.autoid.sdk.scan.IScanManagerService;

/**
 * スキャナーサービスのBinderを android.os.ServiceManager (非公開API) から名前で取得する。
 * 接続は同期で行い、initialize と releaseService の中で状態変化を通知する。
 */
public class ScanManagerServiceConnection implements IScanManagerConnection {
    private static final String TAG = "ScanManagerConnection";

    private OnStateChangeListener mListener;
    private IScanManagerService mService;

    @Override
    public void setListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void initialize() {
        try {
            IBinder binder = (IBinder) Class.forName("android.os.ServiceManager")
                    .getMethod("getService", String.class)
                    .invoke(null, IScanManagerService.SERVICE_NAME);
            if (binder != null) {
                // queryLocalInterface returns an object only when the Binder lives in this
                // process; for a Binder from another process it returns null, leaving getService
                // null.
                mService = (IScanManagerService) binder.queryLocalInterface(IScanManagerService.class.getName());
            }
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "ServiceManager is not available.", e);
        }
        // Runs also after a reflection failure, so the listener is told even when connecting
        // failed.
        notifyStateChange();
    }

    @Override
    public void releaseService() {
        mService = null;
        notifyStateChange();
    }

    @Override
    public IScanManagerService getService() {
        return mService;
    }

    private void notifyStateChange() {
        if (mListener != null) {
            mListener.onStateChange();
        }
    }
}
