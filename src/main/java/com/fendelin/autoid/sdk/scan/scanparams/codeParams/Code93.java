package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 Code93 の読取設定
 */
public class Code93 {
}
