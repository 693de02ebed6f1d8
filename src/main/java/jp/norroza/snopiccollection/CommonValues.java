/*
 * Application-wide holder for values the screens exchange through getApplication(); init resets
 * them, starting the scan countdown at 20 and both read-setting numbers at 1.
 */
package jp.norroza.snopiccollection;

import android.app.Application;

/**
 * 共通値管理
 */
public class CommonValues extends Application {

    String empNo;
    String scanData;
    String jpegFileName;
    Integer scanDownCount;
    Integer codeReadSettingNo;
    Integer emnoReadSettingNo;

    public void init(){
        empNo = "";
        scanData = "";
        jpegFileName = "";
        scanDownCount = 20;
        codeReadSettingNo=1;
        emnoReadSettingNo=1;
    }
}
