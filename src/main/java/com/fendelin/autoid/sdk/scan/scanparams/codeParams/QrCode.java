package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * コード種別 QrCode の読取設定
 */
public class QrCode {
}
