/*
 * Waits for the device scanner to read a product code. It shows the employee number, the active
 * read setting and, while it is not zero, the remaining scan countdown. A read is stored in
 * CommonValues.scanData and returned as RESULT_OK with ScanRet 1. btn3OnClick returns RESULT_OK
 * with ScanRet -1, which the main screen uses to go back to employee entry. onResume switches to
 * the group chosen by codeReadSettingNo with keystroke output off and registers the listener,
 * onPause restores both, and onDestroy releases the ScanManager.
 */
package jp.norroza.snopiccollection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fendelin.autoid.sdk.scan.DecodeResult;
import com.fendelin.autoid.sdk.scan.ScanManager;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;

/**
 * コードスキャン画面
 */
public class ScanBarCodeActivity extends AppCompatActivity implements ScanManager.DataListener {
    private CommonValues commonvalues;
    // スキャン用インスタンス
    private ScanManager _scanManager;
    // 機種固有値保持ボックス
    private final DataOutput dataOutput = new DataOutput();
    // デフォルトのコードタイプ設定値
    private final CodeType _defaultCodeType = new CodeType();
    // 標準の入力方法(true:標準→使用する)
    private boolean _defaultKeyStrokeEnabled = true;
    // スキャナーコンフィググループID保持用
    private int _scnGrId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_bar_code);

// 共通変数の取得
        commonvalues = (CommonValues) this.getApplication();
        // 画面値の表示と制御
        displayEmNo();

        //読取設定番号の表示
        dispReadSettingNo();

        displayLimitMsg();

        // スキャンコンフィグ値で利用するためIDを保持
        _scanManager = ScanManager.createScanManager(getApplicationContext());
        _scanManager.getConfig(_defaultCodeType);
        // Taken before configScanner first runs in onResume, so it is the group that onPause
        // switches back to.
        _scnGrId = _scanManager.getConfigGroupId();
    }

    /**
     * スキャンされたデータ
     * @param decodeResult スキャナーからのデータ
     */
    @Override
    public void onDataReceived(DecodeResult decodeResult){
        Log.d( "コードonDataReceived:", "入った");
        Log.d( "コードonDataReceivedコード種別:", decodeResult.getCodeType());
        String str;
        str = decodeResult.getData();
        Log.d( "コードonDataReceived データ:", str);

        commonvalues.scanData = str;

        Intent intent = new Intent();
        intent.putExtra("ScanRet", 1);
        // The result is set before the empty check, so it is already in place even when an empty
        // read keeps the screen open for another scan.
        setResult(RESULT_OK, intent);

        if(commonvalues.scanData.equals("")) {
            Log.d( "コードonDataReceived:", "空で抜けた");
        } else {
            Log.d( "コードonDataReceived:", "読み取って抜けた");
            finish();
        }
    }

    public void btn3OnClick(View v) {
        final Intent intent = new Intent();
        intent.putExtra("ScanRet", -1);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 画面に制御が移ったときに呼ばれるイベント
     * - 当アプリ以外からのインテントで起動されたときにも呼ばれるので注意すること
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The listener is added only after configScanner, so reads arrive once keystroke output is
        // off in the selected group.
        Log.d( "onResume >>>>>", "入った");
        // スキャンロックを解除
        _scanManager.unlockScanner();
        // スキャナーの設定を行う
        configScanner();

        // リスナーの登録
        _scanManager.addDataListener(this);

        Log.d( "onResume >>>>>", "抜けた");
    }

    /**
     * 現在の画面の制御権が他のアクティビティに移る時に呼ばれる(アラートダイアログ表示時は呼ばれない)
     */
    @Override
    protected void onPause() {
        super.onPause();

        // スキャンロックを解除
        _scanManager.unlockScanner();

        //標準のキーボード入力設定に戻す。
        dataOutput.keyStrokeOutput.enabled = _defaultKeyStrokeEnabled;// 標準の設定に戻す。
        // Must come before the group switch below so the restored keystroke setting lands in the
        // read-setting group that configScanner changed.
        _scanManager.setConfig(dataOutput);// 設定を反映。
        _scanManager.changeConfigGroupId(_scnGrId);

        // リスナーを外す
        _scanManager.removeDataListener(this);
    }

    /**
     * スキャンマネージャーを削除、画面が破棄された時に呼ばれる
     * ※アプリ終了時に呼ばれるイベントではありません。
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        // スキャンマネージャーを破棄
        _scanManager.releaseScanManager();
    }

    /**
     * スキャナー設定
     */
    private void configScanner() {

        // 読取設定番号に対応するコンフィググループへ切り替える
        // Setting numbers start at 1 and group IDs at 0: SET02 selects group 1.
        _scanManager.changeConfigGroupId(commonvalues.codeReadSettingNo - 1);

        // Reading after the switch ties the saved keystroke default to the selected group, which
        // onPause writes it back to.
        _scanManager.getConfig(dataOutput);// このグループの現在の設定を読み込む
        _defaultKeyStrokeEnabled = dataOutput.keyStrokeOutput.enabled;// 標準の設定を保存
        dataOutput.keyStrokeOutput.enabled = false;// 標準の設定をオフにして、SDKで制御する。
        _scanManager.setConfig(dataOutput);// 設定を反映。
    }

    /**
     * 画面表示
     */
    private void displayEmNo() {
        TextView tv1 = findViewById(R.id.textView3);
        tv1.setText("担当：" + commonvalues.empNo);
    }

    // 読取カウントの表示
    private void displayLimitMsg() {
        // At zero the text view keeps its layout text; otherwise it shows the count between two
        // string resources in large blue text.
        if (commonvalues.scanDownCount != 0) {
            TextView textViewLimit = findViewById(R.id.textView8);
            textViewLimit.setTextSize(36);//サイズを変える
            textViewLimit.setText(getString(R.string.inpBarCode_msg6) + commonvalues.scanDownCount + getString(R.string.inpBarCode_msg7));
            textViewLimit.setTextColor(Color.BLUE);//色を変える
        }
    }

    /**
     * 画面表示：読取設定
     */
    private void dispReadSettingNo() {
        // Pads to two digits, e.g. 5 shows as SET05 and 10 as SET10.
        String s;

        //読取設定表示
        if (commonvalues.codeReadSettingNo < 10) {
            s = "読取設定「SET0"+commonvalues.codeReadSettingNo.toString()+"」適用中";
        } else {
            s = "読取設定「SET"+commonvalues.codeReadSettingNo.toString()+"」適用中";
        }
        //読取設定表示
        TextView tv1 = findViewById(R.id.textView5);
        tv1.setText(s);
    }

    /**
     * The back key is ignored; the screen closes only after a read or through btn3OnClick.
     */
    @Override
    public void onBackPressed() {
        // デフォルトの動作を行わないようにする
    }

}
