package com.fendelin.autoid.sdk.scan;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan;
import com.fendelin.autoid.sdk.scan.util.IScanManagerConnection;
import com.fendelin.autoid.sdk.scan.util.ScanManagerCheckUtil;
import com.fendelin.autoid.sdk.scan.util.ScanManagerGetUtil;
import com.fendelin.autoid.sdk.scan.util.ScanManagerServiceConnection;
import com.fendelin.autoid.sdk.scan.util.ScanManagerSetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * SDKとSDKサービスapkプロセスを接続し、呼び出しを直列化するクラス
 * Server demo
 * mScanManager = ScanManager.createScanManager(this);
 * mScanManager.addDataListener(listener);
 * ScanParams scanParams = new ScanParams();
 * mScanManager.getConfig(scanParams);
 * scanParams.setXXXX()
 * mScanManager.setConfig(scanParams);
 * mScanManager.startRead();
 */
public class ScanManager {
    private static final String TAG = "ScanManager";
    /**
     * Null until the connection callback delivers a service. This field alone decides isEnabled.
     */
    private IScanManagerService mService;
    private IScanManagerConnection mConnect = null;

    /**
     * A limit of 1 allows exactly one nested restore call per setConfig. The counter below is
     * shared by every setConfig overload, not kept per type.
     */
    private static final int SET_CONFIG_TRY_LIMIT = 1;
    private int mSetConfigTryCount = 0;

    /**
     * Keeps each stub registered with the service so the same object can be passed back when
     * removing.
     */
    private final ArrayList<ScanManagerServiceListenerStub> mServiceListenerArray =
            new ArrayList<>();
    /**
     * Holds the names reported by the most recent pre-check. It is replaced, not appended, on each
     * check.
     */
    private ArrayList<String> mSettingErrorParam = new ArrayList<>();

    private final ScanManagerGetUtil mGetUtil = new ScanManagerGetUtil();
    private final ScanManagerSetUtil mSetUtil = new ScanManagerSetUtil();
    private final ScanManagerCheckUtil mCheckUtil = new ScanManagerCheckUtil();

    private ScanManager() {
    }

    public boolean isEnabled() {
        // mService is assigned only in ServiceConnectionHandler.onStateChange. A manager straight
        // from createScanManager stays unavailable, and returns NOT_PERMIT or false, until that
        // callback supplies a service.
        return mService != null;
    }

    private void notifyStateChanged(IScanManagerService service) {
        mGetUtil.setService(service);
        mSetUtil.setService(service);
        mCheckUtil.setService(service);
    }

    /**
     * ScanManagerインスタンスを作成して返す。
     *
     * @param context getApplicationContext()
     * @return 失敗するとNULLが返されます。
     */
    public static ScanManager createScanManager(Context context) {
        ScanManager sm = new ScanManager();
        // initialize fails only for a null context. SUCCESS means the connection was started, not
        // that the service is already bound.
        if (sm.initialize(context) != SdkStatus.SUCCESS) {
            return null;
        }
        return sm;
    }

    private SdkStatus initialize(Context context) {
        // A null context is the only input that makes createScanManager return null.
        if (context == null) {
            return SdkStatus.FAIL;
        }
        mConnect = new ScanManagerServiceConnection();
        // The listener is attached before initialize, so a state change raised during initialize
        // can still reach the handler.
        mConnect.setListener(new ServiceConnectionHandler());

        mConnect.initialize();

        return SdkStatus.SUCCESS;
    }

    /**
     * ScanManagerインスタンスを解放します。
     * ScanManagerが利用できない場合は何もしません。
     */
    public synchronized void releaseScanManager() {

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return;
        }

        //unlock Scanner first!!
        unlockScanner();

        // The release runs before the listener is detached, so a state change raised by the
        // release can still update mService.
        mConnect.releaseService();
        mConnect.setListener(null);
    }

    /**
     * パラメータ群を一括でまとめて取得し、引数に格納します。代表のgetConfigです。
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * ScanParams.MainCondition.getTriggerLock(mode); // modeにポインタが指定されクラッシュが発生します
     *
     * @param param 格納先パラメータポインタ
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(ScanParams param) {
        // Each getter checks availability first and returns NOT_PERMIT without touching the
        // argument when the service is absent.
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (mGetUtil.getScanParams(param)) {
            return SdkStatus.SUCCESS;
        }
        return SdkStatus.INVALID_PARAM;
    }

    /**
     * Returns the stored reference, not a copy. Setters and changeConfigGroupId overwrite it, and
     * a null setter argument leaves it untouched.
     */
    protected synchronized ArrayList<String> getLastSetParamFailedList() {
        return mSettingErrorParam;
    }

    /**
     * パラメータ群を変更します。代表のsetConfigです。
     * PDAバーコードアプリを起動してから呼び出すとSDK内部で設定するのに時間がかかり、その場合は SdkStatus.NOT_PERMIT(許可してません)が発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     *
     * @param settingParam 設定用パラメータ
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(ScanParams settingParam) {
        SdkStatus result;
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        // A null argument returns before the check, so mSettingErrorParam still holds the previous
        // call's list.
        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // Each field that fails the check is listed by name and can be read back with
        // getLastSetParamFailedList. Nothing is sent to the service when the list is non-empty.
        mSettingErrorParam = mCheckUtil.checkScanParams(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        ScanParams backupParam = new ScanParams();
        // The backup is read before anything is sent. The status of this read is ignored. If it
        // fails, the restore writes whatever a newly built ScanParams holds.
        getConfig(backupParam);

        //Convert ScanParams as a list of UpdateParam
        List<UpdateParam> updateParams = new UpdateParamBuilder().setParam(settingParam).build();

        //Set the config to BarcodeApp
        result = setConfigs(updateParams);

        // Restore path. If the service rejects the update with INVALID_PARAM, the values read into
        // backupParam are written back once. The returned result is still the first attempt's
        // INVALID_PARAM, whatever the restore returns.
        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            //it may include a conversion error use backup value.
            mSetConfigTryCount++;
            // This nested call holds the same monitor, which Java allows because monitors are
            // reentrant. The count is now 1, so the nested call cannot start a second restore. It
            // also reruns the pre-check on the backup, replacing mSettingErrorParam. If the backup
            // fails that check, nothing is written back.
            setConfig(backupParam);
        }

        // The count is reset on every exit past the pre-check, including inside the nested call.
        // Without this reset, one restore would block restores for every later setConfig of any
        // type.
        mSetConfigTryCount = 0;
        return result;
    }

    /**
     * コードタイプのみを取得する
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCodeType(type); //// type にポインタが指定されクラッシュが発生します
     * @param param コードタイプ格納先ポインタ
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(CodeType param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeType(param)) {
            return SdkStatus.SUCCESS;
        } else {
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     * コードタイプのみを設定変更する
     * PDAバーコードアプリを起動してから呼び出すとSDK内部で設定するのに時間がかかり、その場合は SdkStatus.NOT_PERMIT(許可してません)が発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定できなかった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(CodeType settingParam) {
        SdkStatus result;
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of CodeParam(setting API)
        CodeType backupParam = new CodeType();
        // Unlike the other setters, this one runs no pre-check. mSettingErrorParam keeps the list
        // from the previous checking call, and a bad value is caught only by the service result.
        getConfig(backupParam);

        //Convert CodeParam(setting API) as a list of UpdateParam(SDK inner use)
        List<UpdateParam> updateParams = new UpdateParamBuilder().setParam(settingParam).build();

        //Set the config to BarcodeApp
        result = setConfigs(updateParams);

        // Same single restore as setConfig(ScanParams). The restore result is discarded and the
        // first result is returned.
        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            //it may include a conversion error use backup value.
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;
        return result;
    }

    /**
     * Get parameters for UPC/EAN/JAN from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(UpcEanJan param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsUpcEanJan(param)) {
            return SdkStatus.SUCCESS;
        }
        return SdkStatus.INVALID_PARAM;
    }

    /**
     * Get parameters for Code128 from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(Code128 param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsCode128(param)) return SdkStatus.SUCCESS;
        else return SdkStatus.INVALID_PARAM;
    }

    /**
     * Get parameters for Code39 from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(Code39 param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsCode39(param)) return SdkStatus.SUCCESS;
        else return SdkStatus.INVALID_PARAM;
    }

    /**
     * Get parameters for Itf from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(Itf param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsItf(param)) return SdkStatus.SUCCESS;
        else return SdkStatus.INVALID_PARAM;
    }

    /**
     * Get parameters for Gs1Databar from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(Gs1Databar param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsGs1Databar(param)) return SdkStatus.SUCCESS;
        else return SdkStatus.INVALID_PARAM;
    }

    /**
     * Get parameters for Datamatrix from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(Datamatrix param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsDatamatrix(param)) return SdkStatus.SUCCESS;
        else return SdkStatus.INVALID_PARAM;
    }

    /**
     * Get parameters for QrCode from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(QrCode param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsQrCode(param)) return SdkStatus.SUCCESS;
        else return SdkStatus.INVALID_PARAM;
    }

    /**
     * Get parameters for Pdf417 from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(Pdf417 param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsPdf417(param)) return SdkStatus.SUCCESS;
        else return SdkStatus.INVALID_PARAM;
    }

    /**
     * Get parameters for Industrial2Of5 from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(Industrial2Of5 param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsIndustrial2Of5(param)) return SdkStatus.SUCCESS;
        else return SdkStatus.INVALID_PARAM;
    }

    /**
     * Get parameters for CodabarNw7 from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(CodabarNw7 param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsCodabarNw7(param)) return SdkStatus.SUCCESS;
        return SdkStatus.INVALID_PARAM;
    }

    /**
     * Get parameters for Coop2Of5 from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(Coop2Of5 param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsCoop2Of5(param)) return SdkStatus.SUCCESS;
        else return SdkStatus.INVALID_PARAM;
    }

    /**
     * Get parameters for Code93 from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(Code93 param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsCode93(param)) return SdkStatus.SUCCESS;
        else return SdkStatus.INVALID_PARAM;
    }

    /**
     * Get parameters for CompositeGs1_128 from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(CompositeGs1_128 param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsCompositeGs1_128(param)) return SdkStatus.SUCCESS;
        else return SdkStatus.INVALID_PARAM;
    }

    /**
     * Get parameters for Postal from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return 成功の場合 SdkStatus.SUCCESS, 失敗の場合はSdkStatus.INVALID_PARAM
     */
    public synchronized SdkStatus getConfig(Postal param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsPostal(param)) return SdkStatus.SUCCESS;
        else return SdkStatus.INVALID_PARAM;
    }

    /**
     * Get parameters for Ocr from the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(Ocr param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (mGetUtil.getCodeParamsOcr(param)) return SdkStatus.SUCCESS;
        else return SdkStatus.INVALID_PARAM;
    }

    /**
     * Set parameters for UPC/EAN/JAN to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(UpcEanJan settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsUpcEanJan(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        UpcEanJan backupParam = new UpcEanJan();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        // Same single restore as setConfig(ScanParams). The backup passes the pre-check again
        // before it is written back.
        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;
        return result;
    }

    /**
     * Set parameters for Code128 to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(Code128 settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsCode128(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        Code128 backupParam = new Code128();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        // Same single restore. The count is 1 inside the nested call, so it cannot restore a
        // second time.
        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * Set parameters for Code39 to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(Code39 settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsCode39(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        Code39 backupParam = new Code39();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        // Same single restore. The first attempt's INVALID_PARAM is returned even when the restore
        // succeeds.
        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * Set parameters for Itf to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(Itf settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsItf(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        Itf backupParam = new Itf();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        // Same single restore. A failed backup read leaves a newly constructed Itf as the value
        // written back.
        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * Set parameters for Gs1Databar to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(Gs1Databar settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsGs1Databar(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        Gs1Databar backupParam = new Gs1Databar();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * Set parameters for Datamatrix to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(Datamatrix settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsDatamatrix(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        Datamatrix backupParam = new Datamatrix();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * Set parameters for QrCode to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(QrCode settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsQrCode(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        QrCode backupParam = new QrCode();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * Set parameters for Pdf417 to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(Pdf417 settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsPdf417(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        Pdf417 backupParam = new Pdf417();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * Set parameters for Industrial2Of5 to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(Industrial2Of5 settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsIndustrial2Of5(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        Industrial2Of5 backupParam = new Industrial2Of5();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * Set parameters for CodabarNw7 to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(CodabarNw7 settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsCodabarNw7(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        CodabarNw7 backupParam = new CodabarNw7();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * Set parameters for Coop2Of5 to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(Coop2Of5 settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsCoop2Of5(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        Coop2Of5 backupParam = new Coop2Of5();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * Set parameters for Code93 to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(Code93 settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsCode93(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        Code93 backupParam = new Code93();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * Set parameters for CompositeGs1_128 to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(CompositeGs1_128 settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsCompositeGs1_128(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        CompositeGs1_128 backupParam = new CompositeGs1_128();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * Set parameters for Postal to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(Postal settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsPostal(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of Postal(setting API)
        Postal backupParam = new Postal();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * Set parameters for Ocr to the barcode app
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(Ocr settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkCodeParamsOcr(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        Ocr backupParam = new Ocr();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * 出力のフォーマットを取得します
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param 格納先パラメータポインタ
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(DataFormat param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (mGetUtil.getDataFormat(param)) {
            return SdkStatus.SUCCESS;
        } else {
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     * 出力のフォーマットを設定変更します
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(DataFormat settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkDataFormat(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        DataFormat backupParam = new DataFormat();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * 出力の方法を取得します
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param 格納先パラメータポインタ
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.INVALID_PARAM:取得できなかった
     */
    public synchronized SdkStatus getConfig(DataOutput param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        if (mGetUtil.getDataOutput(param)) {
            return SdkStatus.SUCCESS;
        } else {
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     * 出力の方法を設定変更します
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(DataOutput settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkDataOutput(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        DataOutput backupParam = new DataOutput();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * ユーザーフィードバックの設定を取得します
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時でも引数にポインタが指定されている場合エラーになる可能性があります。
     * エラーとなるポインタの例
     * param.getCheckBit(checkBit); // checkBit にポインタが指定されクラッシュが発生します
     * @param param parameter input
     * @return SdkStatus.SUCCESS:取得できた, SdkStatus.NOT_PERMIT:取得できなかった
     */
    public synchronized SdkStatus getConfig(UserFeedback param) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        // Unlike the other getters, a failed read here returns NOT_PERMIT, not INVALID_PARAM.
        // Callers cannot tell it apart from an unavailable service.
        if (mGetUtil.getUserFeedback(param)) return SdkStatus.SUCCESS;
        else return SdkStatus.NOT_PERMIT;
    }

    /**
     * ユーザーフィードバック設定を設定変更します
     * PDAバーコードアプリを起動してから呼び出すとSdkStatus.NOT_PERMITが発生します。
     * 戻り値が SdkStatus.NOT_PERMITの場合でも ScanParams mutable.xml には設定値が反映されます。
     * （バーコードアプリ設定の保存処理が定期的に行われるため）
     * バーコードアプリの認証に失敗している場合もSdkStatus.NOT_PERMITが発生します。
     * SdkStatus.NOT_PERMIT発生時は内部処理をスキップします。
     * @param settingParam parameter output
     * @return SdkStatus.SUCCESS:設定された, SdkStatus.INVALID_PARAM:設定前のチェックでNGだった,SdkStatus.NOT_PERMIT:許可してない
     */
    public synchronized SdkStatus setConfig(UserFeedback settingParam) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if (settingParam == null) {
            return SdkStatus.INVALID_PARAM;
        }
        mSettingErrorParam = mCheckUtil.checkUserFeedback(settingParam);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }

        //serialize setting value of ScanParams(setting API)
        UserFeedback backupParam = new UserFeedback();
        getConfig(backupParam);

        //Set the config to BarcodeApp
        SdkStatus result = setConfigs(new UpdateParamBuilder().setParam(settingParam).build());

        // Same single restore. If the backup getConfig failed, the new UserFeedback is what gets
        // written back.
        if (result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(backupParam);
        }
        mSetConfigTryCount = 0;

        return result;
    }

    /**
     * Every setter sends its UpdateParam list through this one helper, and it holds the same
     * monitor as the public methods.
     */
    private synchronized SdkStatus setConfigs(List<UpdateParam> param) {
        return mSetUtil.setConfigs(param);
    }

    private int getListenerIndex(DataListener listener) {
        // -1 means not registered. The first match wins, and duplicates cannot occur because
        // addDataListener refuses them.
        int ret = -1;
        for (int i = 0; i < mServiceListenerArray.size(); i++) {
            if (mServiceListenerArray.get(i).isContain(listener)) {
                ret = i;
                break;
            }
        }
        return ret;
    }

    /**
     * 設定したリスナーにデコード結果が伝搬されるようにする
     * @param listener リスナー
     * @return SdkStatus.SUCCESS:正常に登録された, SdkStatus.ALREADY_EXIST:既に登録されている
     */
    public synchronized SdkStatus addDataListener(DataListener listener) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        // The same listener object cannot be registered twice. The second call returns
        // ALREADY_EXIST and the service is not contacted.
        if (getListenerIndex(listener) >= 0) {
            //ignore
            return SdkStatus.ALREADY_EXIST;
        }

        ScanManagerServiceListenerStub serviceListener = new ScanManagerServiceListenerStub(listener);
        try {
            // The RemoteException path returns FAIL and does not record the stub.
            int ret = mService.addDataListener(serviceListener);
            SdkStatus status = SdkStatus.fromInt(ret);
            // The stub is stored only when the service registered it, so a failed registration
            // can be retried.
            if (status == SdkStatus.SUCCESS) {
                mServiceListenerArray.add(serviceListener);
            }
            Log.d(TAG, "addDataListener listener num = " + String.valueOf(mServiceListenerArray.size()));
            return status;
        } catch (RemoteException e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
    }

    /**
     * 設定したリスナーを解除する
     * @param listener リスナー
     * @return SdkStatus.SUCCESS:正常に解除された, SdkStatus.INVALID_PARAM:指定されたリスナーが登録されていない
     */
    public synchronized SdkStatus removeDataListener(DataListener listener) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        int index = getListenerIndex(listener);
        if (index < 0) {
            Log.d(TAG, "Invalid param in removeDataListener.");
            return SdkStatus.INVALID_PARAM;
        }

        // The stub created in addDataListener must be the object handed back to the service, which
        // is why the list keeps the stubs rather than the client listeners.
        ScanManagerServiceListenerStub serviceListener = mServiceListenerArray.get(index);

        try {
            int ret = mService.removeDataListener(serviceListener);
            SdkStatus status = SdkStatus.fromInt(ret);
            // The stub is dropped only after the service call returns. After a RemoteException it
            // stays listed, so the same listener can be removed again later.
            mServiceListenerArray.remove(index);
            Log.d(TAG, "removeDataListener listener num = " + String.valueOf(mServiceListenerArray.size()));
            return status;
        } catch (RemoteException e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
    }

    /**
     * 読み取りの開始
     * @return 読み取り命令の結果
     */
    public synchronized SdkStatus startRead() {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        try {
            int ret = mService.read();
            // The raw int from the service is mapped through SdkStatus.fromInt, and so are the
            // later calls that return a status.
            return SdkStatus.fromInt(ret);
        } catch (RemoteException e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
    }

    /**
     * 読み取り停止
     */
    public synchronized void stopRead() {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return;
        }

        try {
            mService.cancelRead();
        } catch (RemoteException e) {
            // Errors are only logged, and the caller gets no status from stopRead.
            e.printStackTrace();
        }
    }

    /**
     * 読み取り中のかを取得する
     * @return 読み取り中:true 以外 false
     */
    public synchronized boolean isReading() {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return false;
        }

        boolean isReading = false;
        try {
            // Stays false when the remote call throws, so a failed query reads as not reading.
            isReading = mService.isReading();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isReading;
    }

    /**
     * 読み取りをロックします
     * @return ロック結果
     */
    public synchronized boolean lockScanner() {
        if (!isEnabled()) {
            // When unavailable, lock and unlock return false rather than a status.
            Log.d(TAG, "ScanManager is not available.");
            return false;
        }

        try {
            int ret = mService.lockTrigger();
            // Any non-negative return counts as locked, and only a negative value means failure.
            return ret >= 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 読み取りロックを解除します
     * @return ロック解除の結果
     */
    public synchronized boolean unlockScanner() {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return false;
        }

        try {
            int ret = mService.unlockTrigger();
            // Same rule as lockScanner: a non-negative value is success.
            return ret >= 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 現在のグループIDを取得します
     * @return config group id
     */
    public synchronized int getConfigGroupId() {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            // Returns 0 both when unavailable and when the call throws, so callers cannot tell a
            // failure from a returned 0.
            return 0;
        }

        try {
            return mService.getConfigGroupId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 適用するグループIDを変更します
     * @param id 選択したいグループID
     * @return SdkStatus.SUCCESS:割り当ての変更が完了した  SdkStatus.INVALID_PARAM:グループIDのチェックでNGだった
     */
    public synchronized SdkStatus changeConfigGroupId(int id) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        // The group id check also overwrites mSettingErrorParam, so getLastSetParamFailedList
        // reports this check after the call.
        mSettingErrorParam = mCheckUtil.checkConfigGroupId(id);
        if (mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        try {
            int ret = mService.changeConfigGroupId(id);
            return SdkStatus.fromInt(ret);
        } catch (Exception e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
    }

    /**
     * 保持しているバーコードデータを削除します
     * @return SdkStatus.SUCCESS:該当データが削除された
     */
    public synchronized SdkStatus clearCollectedCodes(){

        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        try {
            int ret = mService.clearCollectedCodes();
            return SdkStatus.fromInt(ret);
        } catch (Exception e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
    }

    public synchronized SdkStatus sendData(String data, int removeStartLen, int removeEndLen) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        try {
            // The data and both lengths are passed through unchecked. Any range checks happen only
            // on the service side.
            int ret = mService.sendData(data, removeStartLen, removeEndLen);
            return SdkStatus.fromInt(ret);
        } catch (Exception e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
    }

    public synchronized SdkStatus sendDataWithEditorAction(String data) {
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        try {
            int ret = mService.sendDataWithEditorAction(data);
            return SdkStatus.fromInt(ret);
        } catch (Exception e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
    }

    /**
     * Runs on every connection state change and is the only writer of mService.
     */
    private class ServiceConnectionHandler implements IScanManagerConnection.OnStateChangeListener {
        @Override
        public void onStateChange() {
            // Whatever getService returns, including null, becomes the availability flag that
            // every public method checks through isEnabled.
            // Synchronized like the public methods, so none sees mService change between its
            // isEnabled check and its service call.
            synchronized (ScanManager.this) {
                mService = mConnect.getService();
                // All three utils receive the same service reference, so their calls go to the
                // binder that isEnabled just reported on.
                notifyStateChanged(mService);
            }
        }
    }

    /**
     * Results arrive on the thread that called addDataListener, not on a binder thread.
     */
    public interface DataListener {
        /**
         * バーコードデータを受信したときコールされます
         * @param result デコード結果
         */
        void onDataReceived(DecodeResult result);
    }

    /**
     * Wraps one client listener as a binder callback and forwards each result onto the registering
     * thread.
     */
    private class ScanManagerServiceListenerStub extends IScanManagerServiceDataListener.Stub {
        private final DataListener mClientListener;
        private final Handler mHandler;

        ScanManagerServiceListenerStub(DataListener listener) {
            mClientListener = listener;
            // The no-argument Handler binds to the Looper of the thread running addDataListener.
            // That thread must have a Looper, and it is where client callbacks run.
            mHandler = new Handler();
        }

        boolean isContain(DataListener listener) {
            // Matching is by reference, so two distinct listener objects are separate
            // registrations even if they are equal(). A null listener matches a stub registered
            // with null.
            return mClientListener == listener;
        }

        @Override
        public void onDataReceived(final DecodeResult decodeResult) {

            // A stub registered with a null listener keeps receiving data from the service but
            // drops it here.
            if (mClientListener == null) {
                return;
            }
            // The call arrives on a binder thread. Posting moves the client callback onto the
            // Handler's thread, so listeners never run on the binder pool.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mClientListener.onDataReceived(decodeResult);
                }
            });
        }
    }
}
