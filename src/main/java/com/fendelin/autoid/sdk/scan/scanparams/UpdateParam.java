/*
 * Immutable name and value pair; values are strings, so booleans travel as "true" or "false".
 */
package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * スキャナーサービスへ送る設定値1件(設定名と文字列の値)
 */
public class UpdateParam {
    public final String name;
    public final String value;

    public UpdateParam(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
