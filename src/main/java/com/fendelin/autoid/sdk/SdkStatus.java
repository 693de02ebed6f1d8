/*
 * Maps the scanner service's int result codes to named statuses and back, one fixed code per
 * constant.
 */
package com.fendelin.autoid.sdk;

/**
 * SDKの呼び出し結果。スキャナーサービスはintで返し、fromIntで変換する。
 * 0以上は成功、負の値は失敗を表す。
 */
public enum SdkStatus {
    SUCCESS(0),
    FAIL(-1),
    NOT_PERMIT(-2),
    INVALID_PARAM(-3),
    ALREADY_EXIST(-4);

    private final int mValue;

    SdkStatus(int value) {
        mValue = value;
    }

    public int toInt() {
        return mValue;
    }

    /**
     * スキャナーサービスの戻り値を変換する。未知の値はFAILとする。
     */
    public static SdkStatus fromInt(int value) {
        // Linear search over the five constants; any code without a constant, such as -9 or even
        // 1, falls through to FAIL.
        for (SdkStatus status : values()) {
            if (status.mValue == value) {
                return status;
            }
        }
        return FAIL;
    }
}
