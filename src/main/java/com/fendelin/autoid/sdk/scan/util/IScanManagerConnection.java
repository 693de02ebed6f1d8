/*
 * Abstracts obtaining and dropping the scanner service; the listener set beforehand hears each
 * state change, after which getService tells whether a service is held.
 */
package com.fendelin.autoid.sdk.scan.util;

import com.fendelin.autoid.sdk.scan.IScanManagerService;

/**
 * スキャナーサービスとの接続
 */
public interface IScanManagerConnection {

    void setListener(OnStateChangeListener listener);

    /**
     * サービスに接続し、状態変化を通知する
     */
    void initialize();

    /**
     * サービスを解放し、状態変化を通知する
     */
    void releaseService();

    /**
     * @return 接続中のサービス。未接続はnull
     */
    IScanManagerService getService();

    interface OnStateChangeListener {
        void onStateChange();
    }
}
