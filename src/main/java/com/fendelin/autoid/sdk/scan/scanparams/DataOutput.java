/*
 * Holds the keystroke-output flag and the setting name it is stored under in the scanner service;
 * a new instance starts with the flag on.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * 読み取ったデータの出力方法の設定
 */
public class DataOutput {
    /** スキャナーサービス上の設定名 */
    public static final String KEY_STROKE_OUTPUT_ENABLED = "DataOutput.keyStrokeOutput.enabled";

    public final KeyStrokeOutput keyStrokeOutput = new KeyStrokeOutput();

    /**
     * キー入力として出力する設定。標準は有効。
     * 無効にすると、データはDataListenerに届く。
     */
    public static class KeyStrokeOutput {
        public boolean enabled = true;
    }
}
