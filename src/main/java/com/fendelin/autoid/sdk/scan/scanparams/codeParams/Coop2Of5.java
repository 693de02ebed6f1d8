package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 Coop2Of5 の読取設定
 */
public class Coop2Of5 {
}
