package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * 読取時のユーザーフィードバック(音、振動、LED)の設定
 */
public class UserFeedback {
}
