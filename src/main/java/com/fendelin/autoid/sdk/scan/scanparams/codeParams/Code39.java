package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 Code39 の読取設定
 */
public class Code39 {
}
