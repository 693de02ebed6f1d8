// Stand-in for the host: the system's part under Robolectric (devices in place, activity results).
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.fendelin.autoid.sdk.scan.IScanManagerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part under Robolectric: the terminal's scanner and camera apps are put in place,
 * external storage is mounted, and activities are opened and handed their results back as the
 * system would.
 */
public class Host {
    public final ScannerService scanner = new ScannerService();
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final Map<Activity, Intent> mRequests = new HashMap<>();

    public Host() {
        // A new app process starts with no provider paths cached; Robolectric keeps the JVM.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ShadowServiceManager.addBinderService(IScanManagerService.SERVICE_NAME, IScanManagerService.class, scanner);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ComponentName camera = new ComponentName(mApp, CameraApp.class);
        shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(mApp.getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /** Starts the app by its launcher intent. */
    public ActivityController<Activity> launch() {
        return start(mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName()));
    }

    /** Opens the next activity that caller started for a result. */
    public ActivityController<Activity> open(Activity caller) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        ActivityController<Activity> opened = start(new Intent(request));
        mRequests.put(opened.get(), request);
        return opened;
    }

    /** Recreates an opened activity, as after a rotation; its request stays. */
    public void recreate(ActivityController<Activity> opened) {
        Intent request = mRequests.remove(opened.get());
        opened.recreate();
        mRequests.put(opened.get(), request);
    }

    /** Ends a finished activity and hands its result to the caller. */
    public void close(ActivityController<Activity> opened, Activity caller) {
        ShadowActivity shadow = shadowOf(opened.get());
        opened.pause().stop().destroy();
        shadowOf(caller).receiveResult(mRequests.remove(opened.get()), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /** Runs what is posted to the main thread, such as scan results. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The title and the texts on the screen, a line each; buttons in brackets. */
    public static String screen(Activity activity) {
        StringBuilder text = new StringBuilder("== " + activity.getTitle() + " ==\n");
        describe(activity.findViewById(android.R.id.content), text);
        return text.toString();
    }

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> start(Intent intent) {
        try {
            String name = intent.resolveActivity(mApp.getPackageManager()).getClassName();
            Class<Activity> type = (Class<Activity>) Class.forName(name);
            ActivityController<Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void describe(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Spinner) {
            text.append("<").append(((Spinner) view).getSelectedItem()).append(">\n");
        } else if (view instanceof android.widget.Button) {
            text.append("[").append(((TextView) view).getText()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            text.append(((TextView) view).getText()).append("\n");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
