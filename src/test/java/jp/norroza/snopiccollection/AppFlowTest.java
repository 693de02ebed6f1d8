/*
 * Robolectric tests of the whole app flow driven through Host. The main menu loads both
 * read-setting numbers from its database; employee scan and code scan each switch the scanner to
 * their own config group with keystroke output off and give the device its own group and setting
 * back on close. Photos are then taken through the camera app and logged per day while a remaining
 * count is shown. Saving and cancelling settings, restarts, empty scans, a zero count and a
 * cancelled photo are covered too.
 */
package jp.norroza.snopiccollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;

import device.CameraApp;
import device.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    private Host host;
    private ActivityController<Activity> main;
    private CommonValues values;

    @Before
    public void launch() {
        host = new Host();
        main = host.launch();
        // The application object is the shared CommonValues, so tests read and set the flow's
        // state through it directly.
        values = (CommonValues) main.get().getApplication();
    }

    /** Clicks a view of the screen and runs what it posted. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Host.idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen main opened for its result. */
    private ActivityController<Activity> next() {
        return host.open(main.get());
    }

    private void scan(String data) throws Exception {
        // Idles after scanning because delivery to the app's listener is posted to the main
        // thread.
        host.scanner.scan("CODE128", data);
        Host.idle();
    }

    private List<String> logLines() throws Exception {
        // The log is one file per day in the app's Documents directory, named by today's date as
        // yyyyMMdd.txt; a missing file counts as no lines.
        File log = new File(main.get().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".txt");
        return log.exists() ? Files.readAllLines(log.toPath()) : Collections.emptyList();
    }

    @Test
    public void mainMenuCreatesTheDatabaseAndReadsBothSettings() {
        // Launching alone creates apparam.db and loads the defaults 1 for employee scan and 2 for
        // code scan.
        assertTrue(main.get().getDatabasePath("apparam.db").exists());
        assertEquals(Integer.valueOf(1), values.emnoReadSettingNo);
        assertEquals(Integer.valueOf(2), values.codeReadSettingNo);
        assertEquals("== SnoPicCollection ==\n[担当者読取]\n[読取設定]\n[終了]\n", Host.screen(main.get()));
    }

    @Test
    public void oneRoundScansEmployeeAndCodeTakesPhotosAndLogsThem() throws Exception {
        // Puts the device on group 5 first so the test can see it restored after the employee
        // screen closes.
        host.scanner.changeConfigGroupId(5);
        click(main.get(), R.id.button4);
        ActivityController<Activity> emp = next();
        assertEquals("読取設定「SET01」適用中", text(emp.get(), R.id.textView4));
        // Setting number 1 is shown as SET01 and applied as group 0, one less than the number,
        // with keystroke output turned off so scans reach the app.
        assertEquals(0, host.scanner.getConfigGroupId());
        assertEquals("false", host.scanner.getParam(DataOutput.KEY_STROKE_OUTPUT_ENABLED));
        scan("E0012");
        assertEquals("E0012", values.empNo);
        host.close(emp, main.get());
        // Closing the screen restores the device's own group 5; switching to group 0 then shows
        // its keystroke setting was put back to true as well.
        assertEquals(5, host.scanner.getConfigGroupId());
        host.scanner.changeConfigGroupId(0);
        assertEquals("true", host.scanner.getParam(DataOutput.KEY_STROKE_OUTPUT_ENABLED));

        ActivityController<Activity> code = next();
        assertEquals(ScanBarCodeActivity.class, code.get().getClass());
        assertEquals("担当：E0012", text(code.get(), R.id.textView3));
        assertEquals("読取設定「SET02」適用中", text(code.get(), R.id.textView5));
        TextView limit = code.get().findViewById(R.id.textView8);
        assertEquals("残り20回", limit.getText().toString());
        assertEquals(Color.BLUE, limit.getCurrentTextColor());
        // The expected size is 36 scaled pixels converted with scaledDensity, since getTextSize
        // reports raw pixels.
        assertEquals(36f * code.get().getResources().getDisplayMetrics().scaledDensity, limit.getTextSize(), 0.01);
        // Setting number 2 maps to group 1.
        assertEquals(1, host.scanner.getConfigGroupId());
        scan("4901234567894");
        assertEquals("4901234567894", values.scanData);
        host.close(code, main.get());

        takePhoto(true);
        String firstPhoto = values.jpegFileName;
        // The name is IMG_ followed by groups of eight, six and three digits.
        assertTrue(firstPhoto.matches("IMG_\\d{8}_\\d{6}_\\d{3}\\.jpg"));
        byte[] jpeg = Files.readAllBytes(new File(main.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES), firstPhoto).toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the file holds the JPEG the camera app
        // wrote.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        ActivityController<Activity> choice = next();
        assertEquals(ScanCameraSelectActivity.class, choice.get().getClass());
        assertEquals(1, logLines().size());
        // One line per photo: timestamp, employee number, scanned code and photo file name,
        // separated by commas.
        assertTrue(logLines().get(0).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d,E0012,4901234567894," + firstPhoto));

        // button2 on the choice screen goes straight to another photo, which adds a second log
        // line.
        click(choice.get(), R.id.button2);
        host.close(choice, main.get());
        takePhoto(true);
        assertEquals(2, logLines().size());
        choice = next();
        click(choice.get(), R.id.button1);
        host.close(choice, main.get());
        // After choosing button1 the remaining count is 19, one below the 20 first shown, and the
        // reopened code scan screen shows it.
        assertEquals(Integer.valueOf(19), values.scanDownCount);
        assertEquals("残り19回", text(next().get(), R.id.textView8));

        // button5 on the main menu finishes the app.
        click(main.get(), R.id.button5);
        assertTrue(main.get().isFinishing());
    }

    /** Opens the camera screen, the camera app, and shoots or cancels. */
    private void takePhoto(boolean shoot) {
        ActivityController<Activity> camera = next();
        // The camera screen is expected to launch the capture intent itself when created.
        Intent capture = shadowOf(camera.get()).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Strips the generated file name so only the FileProvider path for pictures is compared.
        assertEquals("content://jp.norroza.snopiccollection.fileprovider/pictures/",
                capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().replaceAll("IMG_.*", ""));
        ActivityController<Activity> app = host.open(camera.get());
        if (shoot) {
            ((CameraApp) app.get()).shutter();
        } else {
            // Backing out of the camera app is how a cancelled photo is produced.
            app.get().onBackPressed();
        }
        host.close(app, camera.get());
        // Either way the camera screen finishes once the camera app returns.
        assertTrue(camera.get().isFinishing());
        host.close(camera, main.get());
    }

    @Test
    public void cameraScreenRecreatedWhileTheCameraIsInFrontKeepsItsPhoto() throws Exception {
        ActivityController<Activity> code = toCodeScan();
        scan("4901234567894");
        host.close(code, main.get());
        ActivityController<Activity> camera = next();
        ActivityController<Activity> app = host.open(camera.get());
        // Recreating the screen while the camera app is still open must not launch a second
        // capture, and the shot must still be saved under the file name held in jpegFileName.
        host.recreate(camera);
        assertNull(shadowOf(camera.get()).peekNextStartedActivityForResult());
        ((CameraApp) app.get()).shutter();
        host.close(app, camera.get());
        host.close(camera, main.get());
        assertTrue(new File(main.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES), values.jpegFileName).isFile());
    }

    @Test
    public void codeScanGivesTheDeviceBackItsOwnKeystrokeSetting() throws Exception {
        host.scanner.changeConfigGroupId(1);
        // The device's own group 1 has keystroke output off beforehand; code scan also uses group
        // 1, so the restore must bring back false rather than assume true.
        host.scanner.setParams(Collections.singletonList(new UpdateParam(DataOutput.KEY_STROKE_OUTPUT_ENABLED, "false")));
        ActivityController<Activity> code = toCodeScan();
        scan("4901234567894");
        host.close(code, main.get());
        assertEquals(1, host.scanner.getConfigGroupId());
        assertEquals("false", host.scanner.getParam(DataOutput.KEY_STROKE_OUTPUT_ENABLED));
    }

    /** Scans an employee number and opens code scan. */
    private ActivityController<Activity> toCodeScan() throws Exception {
        click(main.get(), R.id.button4);
        ActivityController<Activity> emp = next();
        scan("E0012");
        host.close(emp, main.get());
        return next();
    }

    @Test
    public void setSavesBothNumbersAndARestartReadsThemBack() {
        click(main.get(), R.id.button9);
        ActivityController<Activity> settings = next();
        Spinner emno = settings.get().findViewById(R.id.spinner1);
        Spinner code = settings.get().findViewById(R.id.spinner2);
        assertEquals(0, emno.getSelectedItemPosition());
        // Spinner positions are one less than the setting numbers: positions 0 and 1 hold the
        // defaults 1 and 2.
        assertEquals(1, code.getSelectedItemPosition());
        emno.setSelection(9);
        code.setSelection(2);
        click(settings.get(), R.id.button7);
        host.close(settings, main.get());
        // Positions 9 and 2 save setting numbers 10 and 3.
        assertEquals(Integer.valueOf(10), values.emnoReadSettingNo);

        // Relaunching reads the saved numbers back from the database, and SET10 is applied as
        // group 9.
        main = host.launch();
        assertEquals(Integer.valueOf(10), values.emnoReadSettingNo);
        assertEquals(Integer.valueOf(3), values.codeReadSettingNo);
        click(main.get(), R.id.button4);
        assertEquals("読取設定「SET10」適用中", text(next().get(), R.id.textView4));
        assertEquals(9, host.scanner.getConfigGroupId());
        // A key with no stored row gives -1.
        assertEquals(Integer.valueOf(-1), new DbAccess(main.get()).getNo("NONE"));
    }

    @Test
    public void cancelSavesNothing() {
        click(main.get(), R.id.button9);
        ActivityController<Activity> settings = next();
        ((Spinner) settings.get().findViewById(R.id.spinner1)).setSelection(4);
        // button8 cancels, so the selection of position 4 is neither kept in memory nor saved
        // across a relaunch.
        click(settings.get(), R.id.button8);
        host.close(settings, main.get());
        assertEquals(Integer.valueOf(1), values.emnoReadSettingNo);
        main = host.launch();
        assertEquals(Integer.valueOf(1), values.emnoReadSettingNo);
    }

    @Test
    public void emptyEmployeeScanKeepsTheScreenAndBackReturnsToTheMenu() throws Exception {
        click(main.get(), R.id.button4);
        ActivityController<Activity> emp = next();
        // An empty scan is ignored and the employee screen stays open.
        scan("");
        assertFalse(emp.get().isFinishing());
        click(emp.get(), R.id.button6);
        host.close(emp, main.get());
        // button6 returns to the menu without opening any other screen.
        assertEquals(null, shadowOf(main.get()).peekNextStartedActivityForResult());
    }

    @Test
    public void emptyCodeScanKeepsTheScreenAndSkipReturnsToEmployeeEntry() throws Exception {
        ActivityController<Activity> code = toCodeScan();
        scan("");
        assertFalse(code.get().isFinishing());
        // On code scan, button3 skips back to employee entry instead of the menu.
        click(code.get(), R.id.button3);
        host.close(code, main.get());
        assertEquals(EmpNoInputActivity.class, next().get().getClass());
    }

    @Test
    public void atCountZeroNoMessageShowsAndNoPhotoIsLogged() throws Exception {
        // With the count at zero the remaining-count text is empty and a shot photo is not logged.
        values.scanDownCount = 0;
        ActivityController<Activity> code = toCodeScan();
        assertEquals("", text(code.get(), R.id.textView8));
        scan("4901234567894");
        host.close(code, main.get());
        takePhoto(true);
        assertEquals(Collections.emptyList(), logLines());
    }

    @Test
    public void cancelledPhotoStillLeadsToTheChoiceAndLogsNothing() throws Exception {
        ActivityController<Activity> code = toCodeScan();
        scan("4901234567894");
        host.close(code, main.get());
        takePhoto(false);
        // A cancelled photo leaves the file name empty, yet the choice screen still opens.
        assertEquals("", values.jpegFileName);
        assertEquals(ScanCameraSelectActivity.class, next().get().getClass());
        assertEquals(Collections.emptyList(), logLines());
    }
}
