/*
 * Lets the user choose two setting numbers, "EMNO" and "CODE", each from 1 to 10. On creation both
 * spinners are filled and preselected from the values shared through the CommonValues application
 * object. Saving writes the choices back into those shared fields and persists them through
 * DbAccess, then closes. Cancel closes without changes but also returns RESULT_OK.
 */
package jp.norroza.snopiccollection;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

public class SetReadSettingNoActivity extends AppCompatActivity {

    private CommonValues commonvalues;

    private final String[] _spinnerItems = {"1","2","3","4","5","6","7","8","9","10"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_read_setting_no);

        commonvalues = (CommonValues) this.getApplication();

        setSpinners();
        setListener();
    }

    private void setListener(){
        findViewById(R.id.button7).setOnClickListener(view -> setButtonOnClick());
        findViewById(R.id.button8).setOnClickListener(view -> cancelButtonOnClick());
    }

    private void setButtonOnClick(){

        String TAG = "setButtonOnClick";

        Log.d(TAG, "IN");

        Spinner spinner = findViewById(R.id.spinner1);
        Spinner spinner2 = findViewById(R.id.spinner2);

        // Spinner positions are 0-based, so adding 1 maps them onto 1–10; position 2 (item "3")
        // stores 3.
        commonvalues.emnoReadSettingNo = spinner.getSelectedItemPosition() +1;
        commonvalues.codeReadSettingNo = spinner2.getSelectedItemPosition() +1;

        DbAccess db = new DbAccess(this);

        // The shared fields are set before persisting, so later screens see the new values through
        // CommonValues.
        db.setNo("EMNO", commonvalues.emnoReadSettingNo);
        db.setNo("CODE", commonvalues.codeReadSettingNo);

        Intent intent = new Intent();

        setResult(RESULT_OK, intent);
        finish();
    }

    private void cancelButtonOnClick() {

        Intent intent = new Intent();

        setResult(RESULT_OK, intent);
        finish();
        
    }

    private void setSpinners(){
        setSpinner("EMNO", commonvalues.emnoReadSettingNo);
        setSpinner("CODE", commonvalues.codeReadSettingNo);
    }

    private void setSpinner(String type, Integer number){

        Spinner spinner;

        // Any type other than "EMNO" falls through to the "CODE" spinner.
        if(type.equals("EMNO")) spinner = findViewById(R.id.spinner1);
        else spinner = findViewById(R.id.spinner2);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, _spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);
        // Expects number in 1–10; a stored 4 selects index 3, item "4". A null number throws on
        // unboxing.
        spinner.setSelection(number-1);
    }

    /**
     * Back is ignored, so the screen closes only through the save or cancel button.
     */
    @Override
    public void onBackPressed() {
    }

}
