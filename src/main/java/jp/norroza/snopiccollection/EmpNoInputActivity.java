/*
 * Waits for the device scanner to read an employee number, stores it in CommonValues.empNo and
 * finishes with RESULT_OK. While the screen is in front, onResume switches the scanner to the
 * configuration group chosen by emnoReadSettingNo. It also turns off keystroke output so scans
 * reach onDataReceived through the listener. onPause puts keystroke output back and returns to the
 * group that was active in onCreate. The ScanManager is created in onCreate and released in
 * onDestroy, and dataOutput carries one group's settings from configScanner to onPause.
 */
package jp.norroza.snopiccollection;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fendelin.autoid.sdk.scan.DecodeResult;
import com.fendelin.autoid.sdk.scan.ScanManager;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;

public class EmpNoInputActivity extends AppCompatActivity implements ScanManager.DataListener {
    private CommonValues commonvalues;

    // スキャン用インスタンス
    private ScanManager _scanManager;
    // 機種固有値保持ボックス
    private final DataOutput dataOutput = new DataOutput();
    // 標準の入力方法(true:標準→使用する)
    private boolean _defaultKeyStrokeEnabled = true;
    // スキャナーコンフィググループID保持用
    private int _scnGrId = 0;

    /**
     * 画面起動時
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_emp_no_input);

        commonvalues = (CommonValues)this.getApplication();
        _scanManager = ScanManager.createScanManager(getApplicationContext());
        // Captured once, before configScanner switches groups, so onPause can return the scanner
        // to the group that was active when the screen opened.
        _scnGrId = _scanManager.getConfigGroupId();
        Log.d( "読取設定:", ":" + _scnGrId);

        // 画面値の表示と制御
        dispReadSettingNo();
        // イベントリスナーの設定
        setListener();

    }

    /**
     * スキャンされたデータ
     * @param decodeResult スキャナーからのデータ
     */
    @Override
    public void onDataReceived(DecodeResult decodeResult){
        String codeType;

        Log.d( "担当onDataReceived:", "入った");
        // コード種別の表示
        codeType = decodeResult.getCodeType();
        // バーコードデータの取得
        String barcodeData;
        Log.d("onDataReceived コード種別:", codeType);
        barcodeData = decodeResult.getData();
        Log.d("onDataReceived データ>>>>>", barcodeData);
        commonvalues.empNo = barcodeData;
        // An empty read leaves the screen open waiting for another scan, while empNo still holds
        // the empty value.
        if(commonvalues.empNo.equals("")) {
            Log.d( "担当onDataReceived:", "読めずに抜けた");
        } else {
            final Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            Log.d( "担当onDataReceived:", "読んで抜けた");
            finish();
        }
    }
    /**
     * The back key is ignored, so the screen closes only after a read or through button6.
     */
    @Override
    public void onBackPressed() {

        // デフォルトの動作を行わないようにする
    }

    /**
     * 画面に制御が移ったときに呼ばれるイベント
     * - 当アプリ以外からのインテントで起動されたときにも呼ばれるので注意すること
     */
    @Override
    protected void onResume() {
        super.onResume();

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
        // This write must come before the group switch below: it restores keystroke output in the
        // read-setting group that configScanner changed, not in the original group.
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
     * イベントリスナー設定
     */
    private void setListener() {
        Button button = findViewById(R.id.button6);
        // Finishing without setResult leaves the default RESULT_CANCELED, which the main screen
        // treats as a failed employee entry.
        button.setOnClickListener(view -> finish());
    }

    /**
     * スキャナー設定
     */
    private void configScanner() {

        // 読取設定番号に対応するコンフィググループへ切り替える
        // Setting numbers start at 1 and group IDs at 0: SET01 selects group 0, SET10 selects
        // group 9.
        _scanManager.changeConfigGroupId(commonvalues.emnoReadSettingNo - 1);

        // Reading after the group switch means the saved keystroke default belongs to the selected
        // group, the same group onPause later writes it back to.
        _scanManager.getConfig(dataOutput);// このグループの現在の設定を読み込む
        _defaultKeyStrokeEnabled = dataOutput.keyStrokeOutput.enabled;// 標準の設定を保存
        dataOutput.keyStrokeOutput.enabled = false;// 標準の設定をオフにして、SDKで制御する。
        _scanManager.setConfig(dataOutput);// 設定を反映。

    }

    /**
     * 画面表示
     */
    private void dispReadSettingNo(){
        String s;

        // Pads to two digits: 3 shows as SET03 and 12 as SET12.
        if (commonvalues.emnoReadSettingNo < 10) {
            s = "読取設定「SET0"+commonvalues.emnoReadSettingNo.toString()+"」適用中";
        } else {
            s = "読取設定「SET"+commonvalues.emnoReadSettingNo.toString()+"」適用中";
        }
        TextView tv1 = findViewById(R.id.textView4);
        tv1.setText(s);
    }
}
