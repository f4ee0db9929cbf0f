/*
 * Checks that device events reach an app's listener through MsgEvent and the emitters: each test
 * sends raw from and p0 to p4 values through the device service and compares the recorded calls,
 * in order and with their unpacked arguments. JUnit makes a new instance per test, so calls starts
 * empty each time.
 */
package com.sw.dvblib.msg;

import static com.sw.dvblib.msg.EmitterFactory.FROM_AV;
import static com.sw.dvblib.msg.EmitterFactory.FROM_EPG;
import static com.sw.dvblib.msg.EmitterFactory.FROM_SEARCH;
import static com.sw.dvblib.msg.EmitterFactory.FROM_TIMER;
import static com.sw.dvblib.msg.EmitterFactory.FROM_TUNER;
import static com.sw.dvblib.msg.EmitterFactory.FROM_USB;
import static org.junit.Assert.assertEquals;

import android.os.RemoteException;

import com.sw.dvblib.DTVService;
import com.sw.dvblib.msg.listener.CallbackListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vendor.konka.hardware.dtvmanager.V1_0.DtvManagerStandIn;

@RunWith(RobolectricTestRunner.class)
public class MsgEventTest {

    private final List<String> calls = new ArrayList<>();
    private DtvManagerStandIn device;

    /** Registers, as an app does, a listener that notes each call with its arguments. */
    @Before
    public void connect() throws RemoteException {
        // A dynamic proxy answers every CallbackListener method at once, so any call, expected or
        // not, shows up in calls.
        new MsgEvent().registerCallbackListener((CallbackListener) Proxy.newProxyInstance(
                CallbackListener.class.getClassLoader(), new Class<?>[] {CallbackListener.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "[]" : Arrays.toString(args)));
                    // Int callbacks get 0; void ones get null, whose value is ignored.
                    return method.getReturnType() == int.class ? 0 : null;
                }));
        device = (DtvManagerStandIn) DTVService.getService();
    }

    @Test
    public void eventsOfEachSourceReachTheListener() {
        // Timer code 3 passes p1 and p2 as type and id; p3 0x00030457 splits into sat 3 and tsid
        // 1111, p4 0x00050006 into servid 5 and evtid 6.
        device.sendEvent(FROM_TIMER, 3, 7, 8, 0x00030457, 0x00050006);
        device.sendEvent(FROM_AV, 12, 1, 2, 3, 4);
        device.sendEvent(FROM_SEARCH, 6, 40, 2, 0, 0);
        device.sendEvent(FROM_TUNER, 2, 55, 0, 0, 0);
        device.sendEvent(FROM_USB, 4, 0, 0, 0, 0);
        device.sendEvent(FROM_EPG, 2, 1, 2, 3, 0);
        assertEquals(Arrays.asList(
                "Timer_ITIS_TIMETOPLAY[7, 8, 3, 1111, 5, 6]",
                "PVRPlay_MODULE[12, 1, 2, 3, 4]",
                "PSearch_PROG_NITRECVTIMEOUT[40, 2]",
                "PSearch_BlindScanProgress[55]",
                "ProgPlay_SWAV_USBAttach[]",
                "Epg_SchInfoReady[1, 2, 3]"), calls);
    }

    @Test
    public void splitsUpperHalvesWithoutSignExtension() {
        // 0xAFC80040 is negative as an int, so an arithmetic shift would give -20536 for its upper
        // half where 45000 is expected; 0x80010002 likewise must give 32769.
        device.sendEvent(FROM_SEARCH, 0, 10, 1, 0x00020F3C, 0xAFC80040);
        device.sendEvent(FROM_TIMER, 5, 1, 2, 0x80010002, 0x80030004);
        assertEquals(Arrays.asList(
                "PSearch_PROG_ONETSOK[10, 1, 2, 3900, 45000, 64]",
                "Timer_ITIS_TIMETOREC[1, 2, 32769, 2, 32771, 4]"), calls);
    }

    @Test
    public void blindScanStatusSucceedsOnlyOnFinish() {
        // Tuner code 1 reads p1 as a status: 2 finishes and 3 fails.
        device.sendEvent(FROM_TUNER, 1, 2, 0, 0, 0);
        device.sendEvent(FROM_TUNER, 1, 3, 0, 0, 0);
        device.sendEvent(FROM_TUNER, 0, 11700, 1, 27500, 0);
        assertEquals(Arrays.asList(
                "PSearch_BlindScanFinish[]",
                "PSearch_BlindScanFail[]",
                "PSearch_BlindScanNewTP[11700, 1, 27500]"), calls);
    }

    @Test
    public void sourceOrCodeWithoutEmitterReachesNoCallback() {
        // Source 0 has no emitter, and AV 99 and search 4 are codes their emitters ignore.
        device.sendEvent(0, 1, 0, 0, 0, 0);
        device.sendEvent(FROM_AV, 99, 0, 0, 0, 0);
        device.sendEvent(FROM_SEARCH, 4, 0, 0, 0, 0);
        new MsgEvent(); // no listener registered yet
        // The timer event that reached the listener in the first test now reaches nothing.
        device.sendEvent(FROM_TIMER, 3, 7, 8, 0x00030457, 0x00050006);
        assertEquals(new ArrayList<String>(), calls);
    }
}
