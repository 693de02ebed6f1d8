package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * 読み取るコード種別の設定
 */
public class CodeType {
}
