package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 Gs1Databar の読取設定
 */
public class Gs1Databar {
}
