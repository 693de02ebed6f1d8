// Stand-in (a device): the terminal's scanner app, the service ScanManager connects to.
package device;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.DecodeResult;
import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.IScanManagerServiceDataListener;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the terminal's scanner app (a device), the service that ScanManager reaches.
 * Ten config groups each hold their settings; the current group, the trigger lock, the reading
 * flag, the collected codes, the listeners and the text typed as key input are kept here.
 * scan() is the trigger pressed over a code.
 */
public class ScannerService extends Binder implements IScanManagerService {
    private static final int GROUP_COUNT = 10;

    private final List<Map<String, String>> mGroups = new ArrayList<>();
    private int mGroupId = 0;
    private boolean mLocked = false;
    private boolean mReading = false;
    private final List<DecodeResult> mCollected = new ArrayList<>();
    private final List<IScanManagerServiceDataListener> mListeners = new ArrayList<>();
    private final StringBuilder mTyped = new StringBuilder();

    public ScannerService() {
        for (int i = 0; i < GROUP_COUNT; i++) {
            Map<String, String> group = new HashMap<>();
            group.put(DataOutput.KEY_STROKE_OUTPUT_ENABLED, "true");
            mGroups.add(group);
        }
    }

    /**
     * A code under the pressed trigger: ignored while locked; else collected, ending a read, and
     * typed as keys when keystroke output is on in the current group, or sent to the listeners.
     */
    public void scan(String codeType, String data) throws RemoteException {
        if (mLocked) {
            return;
        }
        DecodeResult result = new DecodeResult(codeType, data);
        mCollected.add(result);
        mReading = false;
        if (Boolean.parseBoolean(mGroups.get(mGroupId).get(DataOutput.KEY_STROKE_OUTPUT_ENABLED))) {
            mTyped.append(data);
            return;
        }
        for (IScanManagerServiceDataListener listener : new ArrayList<>(mListeners)) {
            listener.onDataReceived(result);
        }
    }

    public String getTyped() {
        return mTyped.toString();
    }

    public List<DecodeResult> getCollectedCodes() {
        return mCollected;
    }

    public boolean isLocked() {
        return mLocked;
    }

    @Override
    public int addDataListener(IScanManagerServiceDataListener listener) {
        if (mListeners.contains(listener)) {
            return SdkStatus.ALREADY_EXIST.toInt();
        }
        mListeners.add(listener);
        return SdkStatus.SUCCESS.toInt();
    }

    @Override
    public int removeDataListener(IScanManagerServiceDataListener listener) {
        return status(mListeners.remove(listener));
    }

    @Override
    public int read() {
        mReading = true;
        return SdkStatus.SUCCESS.toInt();
    }

    @Override
    public void cancelRead() {
        mReading = false;
    }

    @Override
    public boolean isReading() {
        return mReading;
    }

    @Override
    public int lockTrigger() {
        mLocked = true;
        return SdkStatus.SUCCESS.toInt();
    }

    @Override
    public int unlockTrigger() {
        mLocked = false;
        return SdkStatus.SUCCESS.toInt();
    }

    @Override
    public int getConfigGroupId() {
        return mGroupId;
    }

    @Override
    public int changeConfigGroupId(int id) {
        if (id < 0 || id >= GROUP_COUNT) {
            return SdkStatus.INVALID_PARAM.toInt();
        }
        mGroupId = id;
        return SdkStatus.SUCCESS.toInt();
    }

    @Override
    public int clearCollectedCodes() {
        mCollected.clear();
        return SdkStatus.SUCCESS.toInt();
    }

    /** Types data less removeStartLen leading and removeEndLen trailing characters. */
    @Override
    public int sendData(String data, int removeStartLen, int removeEndLen) {
        boolean fits = data != null && removeStartLen >= 0 && removeEndLen >= 0
                && removeStartLen + removeEndLen <= data.length();
        if (fits) {
            mTyped.append(data, removeStartLen, data.length() - removeEndLen);
        }
        return status(fits);
    }

    /** Types data, then the editor action (Enter). */
    @Override
    public int sendDataWithEditorAction(String data) {
        if (data != null) {
            mTyped.append(data).append('\n');
        }
        return status(data != null);
    }

    /** Writes into the current group; a name the group doesn't hold rejects the whole update. */
    @Override
    public int setParams(List<UpdateParam> params) {
        Map<String, String> group = mGroups.get(mGroupId);
        for (UpdateParam param : params) {
            if (!group.containsKey(param.name)) {
                return SdkStatus.INVALID_PARAM.toInt();
            }
        }
        for (UpdateParam param : params) {
            group.put(param.name, param.value);
        }
        return SdkStatus.SUCCESS.toInt();
    }

    @Override
    public String getParam(String name) {
        return mGroups.get(mGroupId).get(name);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static int status(boolean done) {
        return (done ? SdkStatus.SUCCESS : SdkStatus.INVALID_PARAM).toInt();
    }
}
