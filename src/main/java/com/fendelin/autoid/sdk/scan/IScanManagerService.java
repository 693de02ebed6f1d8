/*
 * Declares the remote scanner calls: listener registration, software-triggered reading, trigger
 * locking, config group selection, clearing collected codes, sending data as typed input, and
 * reading and writing named settings of the current group. Each call may throw RemoteException,
 * and callers convert the int results with SdkStatus.fromInt.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.IInterface;
import android.os.RemoteException;

import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;

import java.util.List;

/**
 * スキャナーサービス(端末のスキャナーアプリ)のBinderインターフェース。
 * int の戻り値は SdkStatus.fromInt で変換する。
 */
public interface IScanManagerService extends IInterface {
    /** ServiceManagerに登録されるサービス名 */
    String SERVICE_NAME = "autoid.scanmanager";

    int addDataListener(IScanManagerServiceDataListener listener) throws RemoteException;

    int removeDataListener(IScanManagerServiceDataListener listener) throws RemoteException;

    int read() throws RemoteException;

    void cancelRead() throws RemoteException;

    boolean isReading() throws RemoteException;

    int lockTrigger() throws RemoteException;

    int unlockTrigger() throws RemoteException;

    int getConfigGroupId() throws RemoteException;

    int changeConfigGroupId(int id) throws RemoteException;

    int clearCollectedCodes() throws RemoteException;

    /**
     * The tests expect the first removeStartLen and last removeEndLen characters to be dropped
     * before typing, and counts that overrun the data, such as 2 and 1 on "AB", to get
     * INVALID_PARAM.
     */
    int sendData(String data, int removeStartLen, int removeEndLen) throws RemoteException;

    int sendDataWithEditorAction(String data) throws RemoteException;

    /**
     * 現在のコンフィググループに設定値を書き込む
     */
    int setParams(List<UpdateParam> params) throws RemoteException;

    /**
     * 現在のコンフィググループの設定値を読む
     * @return 未設定の名前はnull
     */
    String getParam(String name) throws RemoteException;
}
