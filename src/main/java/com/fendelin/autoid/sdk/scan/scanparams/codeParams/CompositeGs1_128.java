package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 CompositeGs1_128 の読取設定
 */
public class CompositeGs1_128 {
}
