package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 CodabarNw7 の読取設定
 */
public class CodabarNw7 {
}
