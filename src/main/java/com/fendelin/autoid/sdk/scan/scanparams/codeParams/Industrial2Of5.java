package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 Industrial2Of5 の読取設定
 */
public class Industrial2Of5 {
}
