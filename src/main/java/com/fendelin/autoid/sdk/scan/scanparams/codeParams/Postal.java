package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 Postal の読取設定
 */
public class Postal {
}
