package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * 読取パラメータ群の一括設定
 */
public class ScanParams {
}
