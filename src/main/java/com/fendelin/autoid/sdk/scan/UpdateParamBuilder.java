/*
 * Collects UpdateParam entries from settings objects for one setParams call; only DataOutput
 * contributes an entry, its keystroke flag as "true" or "false".
 */
package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 設定クラスの値をスキャナーサービスへ送る UpdateParam の一覧に変換する
 */
public class UpdateParamBuilder {
    private final List<UpdateParam> mParams = new ArrayList<>();

    /**
     * 設定項目を持たない型(ScanParams, CodeType, 各コード種別, DataFormat, UserFeedback)は何も加えない
     */
    public UpdateParamBuilder setParam(Object param) {
        // The overload is chosen by the static type, so a DataOutput passed as Object lands here
        // and adds nothing.
        return this;
    }

    public UpdateParamBuilder setParam(DataOutput param) {
        mParams.add(new UpdateParam(DataOutput.KEY_STROKE_OUTPUT_ENABLED,
                String.valueOf(param.keyStrokeOutput.enabled)));
        return this;
    }

    public List<UpdateParam> build() {
        return mParams;
    }
}
