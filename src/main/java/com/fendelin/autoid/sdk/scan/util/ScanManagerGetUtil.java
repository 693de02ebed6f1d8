/*
 * Fills a caller's settings object from the scanner service's current config group and reports
 * success as a boolean. Only DataOutput is actually read, through getParam with its setting name;
 * every other type has nothing to read, so its method only checks that an object was supplied.
 * setService must be called before getDataOutput, which calls the stored service directly.
 */
package com.fendelin.autoid.sdk.scan.util;

import android.os.RemoteException;

import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * スキャナーサービスの現在のコンフィググループから設定値を読み、引数に格納する。
 * 設定項目を持たない型は読むものがなく、引数があれば成功とする。
 */
public class ScanManagerGetUtil {
    private IScanManagerService mService;

    public void setService(IScanManagerService service) {
        mService = service;
    }

    /**
     * Returns false only for null and leaves the argument untouched; the methods down to
     * getUserFeedback follow the same rule.
     */
    public boolean getScanParams(ScanParams param) { return param != null; }

    public boolean getCodeType(CodeType param) { return param != null; }

    public boolean getCodeParamsUpcEanJan(UpcEanJan param) { return param != null; }

    public boolean getCodeParamsCode128(Code128 param) { return param != null; }

    public boolean getCodeParamsCode39(Code39 param) { return param != null; }

    public boolean getCodeParamsItf(Itf param) { return param != null; }

    public boolean getCodeParamsGs1Databar(Gs1Databar param) { return param != null; }

    public boolean getCodeParamsDatamatrix(Datamatrix param) { return param != null; }

    public boolean getCodeParamsQrCode(QrCode param) { return param != null; }

    public boolean getCodeParamsPdf417(Pdf417 param) { return param != null; }

    public boolean getCodeParamsIndustrial2Of5(Industrial2Of5 param) { return param != null; }

    public boolean getCodeParamsCodabarNw7(CodabarNw7 param) { return param != null; }

    public boolean getCodeParamsCoop2Of5(Coop2Of5 param) { return param != null; }

    public boolean getCodeParamsCode93(Code93 param) { return param != null; }

    public boolean getCodeParamsCompositeGs1_128(CompositeGs1_128 param) { return param != null; }

    public boolean getCodeParamsPostal(Postal param) { return param != null; }

    public boolean getCodeParamsOcr(Ocr param) { return param != null; }

    public boolean getDataFormat(DataFormat param) { return param != null; }

    public boolean getUserFeedback(UserFeedback param) { return param != null; }

    /**
     * Returns false for a null argument, an unset setting or a remote failure, and in each of
     * those cases leaves param as it was.
     */
    public boolean getDataOutput(DataOutput param) {
        if (param == null) {
            return false;
        }
        try {
            // Reads from whichever config group is active on the service, so the result depends on
            // any earlier changeConfigGroupId.
            String enabled = mService.getParam(DataOutput.KEY_STROKE_OUTPUT_ENABLED);
            // An unset name comes back as null; treating it as failure keeps the current flag
            // instead of letting parseBoolean turn null into false.
            if (enabled == null) {
                return false;
            }
            // Boolean.parseBoolean yields true only for "true" in any letter case, so "TRUE" gives
            // true while "1" or "yes" give false.
            param.keyStrokeOutput.enabled = Boolean.parseBoolean(enabled);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
