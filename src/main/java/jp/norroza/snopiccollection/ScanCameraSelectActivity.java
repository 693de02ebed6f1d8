/*
 * Screen offering two buttons; each returns RESULT_OK to the caller with an int extra "BtnNo" (1
 * or 2 for the first or second button) and closes the screen.
 */
package jp.norroza.snopiccollection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ScanCameraSelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_camera_select);
    }

    public void btn1OnClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("BtnNo", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void btn2OnClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("BtnNo", 2);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Empty override swallows the back key, so this screen is left by pressing one of the two
     * buttons.
     */
    @Override
    public void onBackPressed() {
    }

}
