package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * 出力データのフォーマット設定
 */
public class DataFormat {
}
