package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 Datamatrix の読取設定
 */
public class Datamatrix {
}
