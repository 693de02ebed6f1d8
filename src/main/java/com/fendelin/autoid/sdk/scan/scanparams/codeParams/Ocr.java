package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 Ocr の読取設定
 */
public class Ocr {
}
