package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 Pdf417 の読取設定
 */
public class Pdf417 {
}
