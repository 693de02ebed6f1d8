/*
 * Sends a prepared list of settings to the current config group in one setParams call and converts
 * the reply to an SdkStatus, mapping a remote failure to FAIL.
 */
package com.fendelin.autoid.sdk.scan.util;

import android.os.RemoteException;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;

import java.util.List;

/**
 * 設定値をスキャナーサービスへ書き込む
 */
public class ScanManagerSetUtil {
    private IScanManagerService mService;

    public void setService(IScanManagerService service) {
        mService = service;
    }

    public SdkStatus setConfigs(List<UpdateParam> params) {
        try {
            // An unknown reply code also becomes FAIL through fromInt.
            return SdkStatus.fromInt(mService.setParams(params));
        } catch (RemoteException e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
    }
}
