/*
 * Robolectric tests that drive the scanner SDK through ScanManager against the device package's
 * ScannerService, covering connection and release, listener delivery on the registering thread,
 * keystroke output versus listener delivery, reading and writing every settings type, write-back
 * after a rejected update, config group bounds, the software trigger, trigger locking, clearing
 * collected codes and sending data as typed input.
 */
package com.fendelin.autoid.sdk.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.*;

import device.Host;
import device.ScannerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanManagerTest {
    /**
     * Each test instance gets its own Host, and the tests read this scanner's state to check what
     * the manager did to it.
     */
    private ScannerService scanner = new Host().scanner;

    private static ScanManager connect() {
        return ScanManager.createScanManager(RuntimeEnvironment.getApplication());
    }

    /** Keystroke output off in the current group, so scans reach the listeners. */
    private static ScanManager connectForListeners() {
        ScanManager manager = connect();
        DataOutput output = new DataOutput();
        output.keyStrokeOutput.enabled = false;
        // Checking the status here makes every listener test fail early if keystroke output could
        // not be turned off.
        assertEquals(SdkStatus.SUCCESS, manager.setConfig(output));
        return manager;
    }

    @Test
    public void connectsToTheScannerAndReleasesIt() {
        ScanManager manager = connect();
        assertTrue(manager.isEnabled());
        manager.lockScanner();
        manager.releaseScanManager();
        assertFalse(manager.isEnabled());
        // Releasing is expected to undo the lock taken just before, and later calls get NOT_PERMIT
        // instead of reaching the service.
        assertFalse(scanner.isLocked());
        assertEquals(SdkStatus.NOT_PERMIT, manager.startRead());
        // A null context yields no manager at all rather than a disabled one.
        assertEquals(null, ScanManager.createScanManager(null));
    }

    @Test
    public void withoutTheScannerServiceEveryCallIsRefused() {
        // Makes the lookup by service name find nothing, so the manager starts disabled.
        ShadowServiceManager.setServiceAvailability(IScanManagerService.SERVICE_NAME, false);
        ScanManager manager = connect();
        assertFalse(manager.isEnabled());
        // With no service even valid settings and listeners are refused with NOT_PERMIT, and
        // lockScanner reports false instead of throwing.
        assertEquals(SdkStatus.NOT_PERMIT, manager.setConfig(new DataOutput()));
        assertEquals(SdkStatus.NOT_PERMIT, manager.addDataListener(result -> { }));
        assertFalse(manager.lockScanner());
    }

    @Test
    public void scansReachEachListenerOnTheRegisteringThread() throws Exception {
        ScanManager manager = connectForListeners();
        List<String> received = new ArrayList<>();
        ScanManager.DataListener listener = result -> {
            // Delivery must happen on the main looper thread, where the listener was registered,
            // not on the scanning thread.
            assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
            received.add(result.getCodeType() + ":" + result.getData());
        };
        assertEquals(SdkStatus.SUCCESS, manager.addDataListener(listener));
        // Registering the same listener object twice is refused with ALREADY_EXIST.
        assertEquals(SdkStatus.ALREADY_EXIST, manager.addDataListener(listener));

        // Scans from another thread, like a Binder callback arriving off the main thread.
        Thread binderThread = new Thread(() -> {
            try {
                scanner.scan("QR", "A1");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        binderThread.start();
        binderThread.join();
        // After join the result has been posted but not run, so nothing arrives until Host.idle
        // runs what was posted.
        assertEquals(Collections.emptyList(), received);
        Host.idle();
        assertEquals(Collections.singletonList("QR:A1"), received);

        assertEquals(SdkStatus.SUCCESS, manager.removeDataListener(listener));
        // After removal the next scan reaches no listener, and a second removal of the same
        // listener gets INVALID_PARAM.
        scanner.scan("QR", "A2");
        Host.idle();
        assertEquals(1, received.size());
        assertEquals(SdkStatus.INVALID_PARAM, manager.removeDataListener(listener));
    }

    @Test
    public void keystrokeOutputTypesScansInsteadOfDeliveringThem() throws Exception {
        // Connects without turning keystroke output off, so the group's default stays in force.
        ScanManager manager = connect();
        List<DecodeResult> received = new ArrayList<>();
        manager.addDataListener(received::add);
        DataOutput output = new DataOutput();
        output.keyStrokeOutput.enabled = false;
        // Presets false so the read must overwrite it; true afterwards proves the value came from
        // the service.
        assertEquals(SdkStatus.SUCCESS, manager.getConfig(output));
        assertTrue(output.keyStrokeOutput.enabled);
        scanner.scan("QR", "K1");
        Host.idle();
        // With keystroke output on, the scan is typed as text and the registered listener receives
        // nothing.
        assertEquals("K1", scanner.getTyped());
        assertEquals(Collections.emptyList(), received);
    }

    @Test
    public void everySettingTypeIsReadAndWritten() {
        ScanManager manager = connect();
        // One get and one set for each of the twenty settings types, forty calls in all, each
        // expected to return SUCCESS.
        SdkStatus[] statuses = {
                manager.getConfig(new ScanParams()), manager.setConfig(new ScanParams()),
                manager.getConfig(new CodeType()), manager.setConfig(new CodeType()),
                manager.getConfig(new UpcEanJan()), manager.setConfig(new UpcEanJan()),
                manager.getConfig(new Code128()), manager.setConfig(new Code128()),
                manager.getConfig(new Code39()), manager.setConfig(new Code39()),
                manager.getConfig(new Itf()), manager.setConfig(new Itf()),
                manager.getConfig(new Gs1Databar()), manager.setConfig(new Gs1Databar()),
                manager.getConfig(new Datamatrix()), manager.setConfig(new Datamatrix()),
                manager.getConfig(new QrCode()), manager.setConfig(new QrCode()),
                manager.getConfig(new Pdf417()), manager.setConfig(new Pdf417()),
                manager.getConfig(new Industrial2Of5()), manager.setConfig(new Industrial2Of5()),
                manager.getConfig(new CodabarNw7()), manager.setConfig(new CodabarNw7()),
                manager.getConfig(new Coop2Of5()), manager.setConfig(new Coop2Of5()),
                manager.getConfig(new Code93()), manager.setConfig(new Code93()),
                manager.getConfig(new CompositeGs1_128()), manager.setConfig(new CompositeGs1_128()),
                manager.getConfig(new Postal()), manager.setConfig(new Postal()),
                manager.getConfig(new Ocr()), manager.setConfig(new Ocr()),
                manager.getConfig(new DataFormat()), manager.setConfig(new DataFormat()),
                manager.getConfig(new UserFeedback()), manager.setConfig(new UserFeedback()),
                manager.getConfig(new DataOutput()), manager.setConfig(new DataOutput()),
        };
        for (SdkStatus status : statuses) {
            assertEquals(SdkStatus.SUCCESS, status);
        }
        // The cast picks the DataOutput overload; a null settings object is rejected with
        // INVALID_PARAM.
        assertEquals(SdkStatus.INVALID_PARAM, manager.setConfig((DataOutput) null));

        DataOutput output = new DataOutput();
        output.keyStrokeOutput.enabled = false;
        manager.setConfig(output);
        DataOutput read = new DataOutput();
        // A fresh object defaults to true, so reading false proves the earlier write reached the
        // current group.
        manager.getConfig(read);
        assertFalse(read.keyStrokeOutput.enabled);
    }

    /** A scanner that rejects the given number of updates and records every value sent. */
    private static class RejectingScanner extends ScannerService {
        /**
         * Every value received, in arrival order across all calls, including rejected ones.
         */
        final List<String> sent = new ArrayList<>();
        int rejects;

        @Override
        public int setParams(List<UpdateParam> params) {
            for (UpdateParam param : params) {
                sent.add(param.value);
            }
            // Post-decrement compares the old count: with rejects at 3 the first three calls see
            // 3, 2 and 1 and are refused, and the fourth sees 0 and is passed to
            // ScannerService.setParams.
            return rejects-- > 0 ? SdkStatus.INVALID_PARAM.toInt() : super.setParams(params);
        }
    }

    @Test
    public void aRejectedUpdateWritesTheBackupBackOnceEachTime() {
        RejectingScanner rejecting = new RejectingScanner();
        // Registers the rejecting scanner under the service name, so the manager connects to it
        // and its sent list fills.
        ShadowServiceManager.addBinderService(IScanManagerService.SERVICE_NAME, IScanManagerService.class, rejecting);
        ScanManager manager = connect();
        DataOutput output = new DataOutput();
        output.keyStrokeOutput.enabled = false;

        rejecting.rejects = 3;
        assertEquals(SdkStatus.INVALID_PARAM, manager.setConfig(output));
        // First setConfig: "false" is refused (count 3 to 2), then the backup "true" is written
        // back and also refused (2 to 1); the write-back happens once, not in a retry loop.
        assertEquals(Arrays.asList("false", "true"), rejecting.sent);
        // Second setConfig: "false" is refused (1 to 0) and the write-back "true" is accepted (0
        // to -1), so the stored value stays true.
        assertEquals(SdkStatus.INVALID_PARAM, manager.setConfig(output));
        assertEquals(Arrays.asList("false", "true", "false", "true"), rejecting.sent);
        assertEquals("true", rejecting.getParam(DataOutput.KEY_STROKE_OUTPUT_ENABLED));
    }

    @Test
    public void configGroupsRunFromZeroToNine() {
        ScanManager manager = connect();
        // 9 is the highest valid group and leaves an empty failure list.
        assertEquals(SdkStatus.SUCCESS, manager.changeConfigGroupId(9));
        assertEquals(9, manager.getConfigGroupId());
        assertEquals(Collections.emptyList(), manager.getLastSetParamFailedList());

        // 10 fails the range check, is named in the failure list and never reaches the scanner,
        // whose group stays 9.
        assertEquals(SdkStatus.INVALID_PARAM, manager.changeConfigGroupId(10));
        assertEquals(Collections.singletonList("configGroupId"), manager.getLastSetParamFailedList());
        assertEquals(9, scanner.getConfigGroupId());
    }

    @Test
    public void softwareTriggerReadsUntilStoppedOrAScan() throws Exception {
        ScanManager manager = connect();
        assertEquals(SdkStatus.SUCCESS, manager.startRead());
        assertTrue(manager.isReading());
        manager.stopRead();
        assertFalse(manager.isReading());
        // A read started with startRead ends by itself once a scan completes, without stopRead.
        manager.startRead();
        scanner.scan("QR", "R1");
        assertFalse(manager.isReading());
    }

    @Test
    public void aLockedTriggerIgnoresScans() throws Exception {
        ScanManager manager = connectForListeners();
        List<DecodeResult> received = new ArrayList<>();
        manager.addDataListener(received::add);
        // While the trigger is locked a scan is neither delivered nor collected.
        assertTrue(manager.lockScanner());
        scanner.scan("QR", "L1");
        Host.idle();
        assertEquals(0, received.size());
        assertEquals(0, scanner.getCollectedCodes().size());

        // Unlocking restores delivery; the first result afterwards is L2, so L1 was dropped rather
        // than queued.
        assertTrue(manager.unlockScanner());
        scanner.scan("QR", "L2");
        Host.idle();
        assertEquals("L2", received.get(0).getData());
    }

    @Test
    public void collectedCodesAreCleared() throws Exception {
        ScanManager manager = connect();
        // Scans are collected even with no listener registered and keystroke output on.
        scanner.scan("QR", "C1");
        assertEquals(1, scanner.getCollectedCodes().size());
        assertEquals(SdkStatus.SUCCESS, manager.clearCollectedCodes());
        assertEquals(0, scanner.getCollectedCodes().size());
    }

    @Test
    public void sentDataIsTypedLessTheGivenCounts() {
        ScanManager manager = connect();
        // Drops the first 3 characters "]C1" and the last 1 "\r", typing "ABC123".
        assertEquals(SdkStatus.SUCCESS, manager.sendData("]C1ABC123\r", 3, 1));
        // Removing 2 plus 1 characters from the 2-character "AB" is refused and types nothing.
        assertEquals(SdkStatus.INVALID_PARAM, manager.sendData("AB", 2, 1));
        // Types "XY" followed by the editor action, which shows up as "\n" in the typed text.
        assertEquals(SdkStatus.SUCCESS, manager.sendDataWithEditorAction("XY"));
        assertEquals("ABC123XY\n", scanner.getTyped());
    }
}
