/*
 * Validates settings before they are sent and reports failures as a list of failed item names,
 * where an empty list means the value may be sent. Only the config group ID has a rule: it must
 * lie in 0 to 9. Every other check method returns a fresh empty list whatever it is given,
 * including null, so callers can treat all types alike and simply test the returned list for
 * emptiness.
 */
package com.fendelin.autoid.sdk.scan.util;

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

import java.util.ArrayList;

/**
 * 設定前のチェック。NGだった項目名の一覧を返す(空ならOK)。
 * 範囲の決まりがあるのはコンフィググループIDだけで、他の型にチェックする項目はない。
 */
public class ScanManagerCheckUtil {
    /** コンフィググループは読取設定 SET01〜SET10 の10個(ID 0〜9) */
    private static final int CONFIG_GROUP_COUNT = 10;

    private IScanManagerService mService;

    public void setService(IScanManagerService service) {
        mService = service;
    }

    /**
     * Returns a new list on each call, so a caller may keep or change it without affecting later
     * checks.
     */
    public ArrayList<String> checkConfigGroupId(int id) {
        ArrayList<String> failed = new ArrayList<>();
        // Both ends are checked: -1 and 10 each add "configGroupId", while 0 and 9 pass with an
        // empty list.
        if (id < 0 || id >= CONFIG_GROUP_COUNT) {
            failed.add("configGroupId");
        }
        return failed;
    }

    /**
     * Always empty; the argument is not inspected, so a null param passes too.
     */
    public ArrayList<String> checkScanParams(ScanParams param) { return new ArrayList<>(); }

    /**
     * Each code-type check below behaves the same way, returning an empty list without reading its
     * argument.
     */
    public ArrayList<String> checkCodeParamsUpcEanJan(UpcEanJan param) { return new ArrayList<>(); }

    public ArrayList<String> checkCodeParamsCode128(Code128 param) { return new ArrayList<>(); }

    public ArrayList<String> checkCodeParamsCode39(Code39 param) { return new ArrayList<>(); }

    public ArrayList<String> checkCodeParamsItf(Itf param) { return new ArrayList<>(); }

    public ArrayList<String> checkCodeParamsGs1Databar(Gs1Databar param) { return new ArrayList<>(); }

    public ArrayList<String> checkCodeParamsDatamatrix(Datamatrix param) { return new ArrayList<>(); }

    public ArrayList<String> checkCodeParamsQrCode(QrCode param) { return new ArrayList<>(); }

    public ArrayList<String> checkCodeParamsPdf417(Pdf417 param) { return new ArrayList<>(); }

    public ArrayList<String> checkCodeParamsIndustrial2Of5(Industrial2Of5 param) { return new ArrayList<>(); }

    public ArrayList<String> checkCodeParamsCodabarNw7(CodabarNw7 param) { return new ArrayList<>(); }

    public ArrayList<String> checkCodeParamsCoop2Of5(Coop2Of5 param) { return new ArrayList<>(); }

    public ArrayList<String> checkCodeParamsCode93(Code93 param) { return new ArrayList<>(); }

    public ArrayList<String> checkCodeParamsCompositeGs1_128(CompositeGs1_128 param) { return new ArrayList<>(); }

    public ArrayList<String> checkCodeParamsPostal(Postal param) { return new ArrayList<>(); }

    public ArrayList<String> checkCodeParamsOcr(Ocr param) { return new ArrayList<>(); }

    public ArrayList<String> checkDataFormat(DataFormat param) { return new ArrayList<>(); }

    /**
     * Either keystroke setting passes; the flag is not examined.
     */
    public ArrayList<String> checkDataOutput(DataOutput param) { return new ArrayList<>(); }

    public ArrayList<String> checkUserFeedback(UserFeedback param) { return new ArrayList<>(); }
}
