package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 Itf の読取設定
 */
public class Itf {
}
