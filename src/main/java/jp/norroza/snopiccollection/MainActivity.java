/*
 * Drives the collection cycle from the start screen. Employee entry (101), code scan (102), photo
 * (103) and a scan-or-photo choice (104) are launched with startActivityForResult.
 * onActivityResult picks the next screen from each result, so the cycle repeats until a step is
 * cancelled. The screens pass data through CommonValues, which onCreate resets before loading both
 * read-setting numbers from the database. After each successful photo, while the scan countdown is
 * not zero, writeLog appends the employee number, scanned code and photo file name to a daily text
 * file.
 */
package jp.norroza.snopiccollection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity  {
    private CommonValues commonvalues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 共通変数の取得
        commonvalues = (CommonValues) this.getApplication();
        // 共通変数の初期化
        commonvalues.init();

        // イベントリスナーのセット
        setListener();

        //設定値の取得
        getCodeReadSettingNo();

    }

    /**
     * The back key does nothing here; the app is left through button5.
     */
    @Override
    public void onBackPressed() {

        // デフォルトの動作を行わないようにする
    }

    /**
     * 他画面からの結果
     */
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d( "onActivityResult:", "戻った");

        // Failed or cancelled steps fall back: a failed scan returns to employee entry, a failed
        // photo to the choice screen, and a cancelled choice to employee entry. A failed employee
        // entry stops the cycle on this screen.
        switch (requestCode) {
            case 101: // 担当者IDから戻る。
                // 取得成功
                if (resultCode == RESULT_OK) {
                    Log.d( "onActivityResult:", "担当者コード = " + commonvalues.empNo);
                    // コード読取へ
                    displayScanBarCode();
                } else {
                    // × エラー
                    Log.d( "onActivityResult:", "担当者コード エラー");
                }
                break;
            case 102: // バーコードから戻る。
                if (resultCode == RESULT_OK) {
                    Log.d( "onActivityResult:", "バーコード = " + commonvalues.scanData);
                    Integer scanRet;
                    // ScanBarCodeActivity sends 1 after a read and -1 when its button3 is pressed;
                    // a missing extra also counts as -1 and leads back to employee entry.
                    scanRet = data.getIntExtra("ScanRet",-1);
                    if (scanRet == 1) {
                        Log.d( "onActivityResult:", "scanRet = " + scanRet);
                        displayCamera();
                    } else {
                        Log.d( "onActivityResult:", "scanRet = " + scanRet);
                        displayEmpNo();
                    }
                } else {
                    displayEmpNo();
                }
                break;
            case 103: // カメラから戻る。
                if (resultCode == RESULT_OK) {

                    // CameraActivity clears this name before each capture, so an empty name means
                    // no photo was recorded and nothing is logged.
                    if (commonvalues.jpegFileName.isEmpty()) {
                        displayScanOrCamera();
                    } else {
                        Log.d( "onActivityResult:", "カメラ正常 = " + commonvalues.jpegFileName);
                        // カウントダウン、カウントゼロの時はカウントダウン値が0の時ログ残さない
                        if (commonvalues.scanDownCount != 0) {
                            // Only written while the countdown is not zero; the countdown starts
                            // at 20 from init, and only choosing a scan on the choice screen
                            // lowers it.
                            writeLog();
                        }

                        displayScanOrCamera();
                    }
                } else {
                    // × エラー
                    Log.d( "onActivityResult:", "カメラ異常 = " + commonvalues.jpegFileName);
                    displayScanOrCamera();
                }
                break;
            case 104://読取かカメラ選択から戻る
                Log.d( "onActivityResult:", "case 104");
                if (resultCode == RESULT_OK) {
                    Log.d( "onActivityResult:", "RESULT_OK");
                    Integer intBtnNo;
                    // A missing BtnNo defaults to 1, the scan choice.
                    intBtnNo = data.getIntExtra("BtnNo",1);
                    if (intBtnNo == 1) {
                        //バーコード読取
                        commonvalues.scanDownCount = commonvalues.scanDownCount-1;
                        // The countdown is lowered before the scan screen opens, so that screen
                        // already shows the new value; for example, 20 becomes 19 on the first
                        // repeat scan.
                        displayScanBarCode();
                    } else {
                        //カメラ
                        displayCamera();
                    }

                } else {
                    Log.d( "onActivityResult:", "読取カメラ選択異常 = " + commonvalues.jpegFileName);
                    // 担当者ID
                    displayEmpNo();
                }
                break;
            // A return from the settings screen needs no follow-up; this screen stays shown.
            case 105:
                break;

            default:
                Log.d( "onActivityResult:", "default:"+requestCode);
                break;
        }
    }

    /**
     * イベントリスナーを設定している
     */
    private void setListener() {
        Button button4 = findViewById(R.id.button4);
        button4.setOnClickListener(view -> displayEmpNo());

        Button button9 = findViewById(R.id.button9);
        button9.setOnClickListener(view -> displayReadSettingNo());

        // 戻るボタン
        Button button5 = findViewById(R.id.button5);
        // finish ends this activity, and moveTaskToBack then sends the whole task to the
        // background.
        button5.setOnClickListener(view -> { finish(); moveTaskToBack(true); });

    }

    /**
     * 画面遷移：設定
     */
    private void displayReadSettingNo() {
        Intent intent = new Intent(getApplication(), SetReadSettingNoActivity.class);
        startActivityForResult(intent, 105);
    }
    /**
     * 画面遷移：担当者コード入力
     */
    private void displayEmpNo() {
        Intent intent = new Intent(getApplication(), EmpNoInputActivity.class);
        startActivityForResult(intent, 101);
    }

    /**
     * 画面遷移：コード読取
     */
    private void displayScanBarCode() {
        Intent intent = new Intent(getApplication(), ScanBarCodeActivity.class);
        startActivityForResult(intent, 102);
    }

    /**
     * 画面遷移：写真撮影
     */
    private void displayCamera() {
        Intent intent = new Intent(getApplication(), CameraActivity.class);
        startActivityForResult(intent, 103);
    }
    /**
     * 画面遷移：コード読取or写真撮影
     */
    private void displayScanOrCamera() {
        Intent intent = new Intent(getApplication(), ScanCameraSelectActivity.class);
        startActivityForResult(intent, 104);
    }

    /**
     * 写真ログ書き込み処理
     */
    private void writeLog() {
        // The record is the employee number, scanned code and photo file name joined by commas; a
        // timestamp is prefixed to it below.
        String s;
        // 書き込む文字列
        s = commonvalues.empNo+","+commonvalues.scanData+","+commonvalues.jpegFileName;
        Log.d( "ログ書き込み:", s);

        // 外部に書き込むための処理
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // 外部ストレージにアクセスできる
            Log.d( "ログ書き込み:", "マウントOK");
            // This is the app-specific Documents directory on external storage, created if missing
            // before the log file is opened.
            File dir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            if(!dir.exists()){
                dir.mkdirs();
            }
            DateFormat tmFm = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            DateFormat dtFm = new SimpleDateFormat("yyyyMMdd");
            Date date = new Date(System.currentTimeMillis());
            // One file per day, named from yyyyMMdd; the stream opens in append mode, so each
            // record is added as a new line and a day's photos collect in one file.
            String filename = dtFm.format(date)+".txt";
            String data = tmFm.format(date)+","+s;
            Log.d( "ログパス:", dir.toString()+"/"+filename);
            File file = new File(dir, filename);
            try (FileOutputStream outputStream = new FileOutputStream(file, true);
                 OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
                 BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter)) {

                bufferedWriter.write(data);
                bufferedWriter.newLine();
                bufferedWriter.flush();

            } catch (Exception e) {
                // A write failure is only printed; the caller still goes on to the choice screen.
                e.printStackTrace();
            }
        }
        else {
            // 外部ストレージにアクセスできない
            Log.d( "ログ書き込み:", "マウントNG");
        }

    }

    /**
     * コード読取設定の取得
     */
    private void getCodeReadSettingNo() {
        // Called after init in onCreate, so these database values replace init's defaults; for
        // example, a freshly seeded database gives CODE 2 instead of 1. getNo returns -1 for a
        // missing key.
        DbAccess db = new DbAccess(this);
        // 担当者読取設定No
        commonvalues.emnoReadSettingNo = db.getNo("EMNO");
        // 商品コード読取設定No
        commonvalues.codeReadSettingNo = db.getNo("CODE");

        Log.d( "読取設定EMNO", commonvalues.emnoReadSettingNo.toString());
        Log.d( "読取設定CODE", commonvalues.codeReadSettingNo.toString());
    }
}
