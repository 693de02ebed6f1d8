/*
 * Immutable pair of a decoded code's type name and its data, handed to data listeners; both fields
 * are set once in the constructor.
 */
package com.fendelin.autoid.sdk.scan;

/**
 * デコード結果。スキャナーサービスから読み取り1件ごとに届く。
 */
public class DecodeResult {
    private final String mCodeType;
    private final String mData;

    public DecodeResult(String codeType, String data) {
        mCodeType = codeType;
        mData = data;
    }

    /**
     * @return コード種別名(例: "QR", "CODE128")
     */
    public String getCodeType() {
        return mCodeType;
    }

    /**
     * @return 読み取ったデータ
     */
    public String getData() {
        return mData;
    }
}
