package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 Code128 の読取設定
 */
public class Code128 {
}
