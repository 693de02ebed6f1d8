package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 UpcEanJan の読取設定
 */
public class UpcEanJan {
}
