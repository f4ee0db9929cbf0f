/*
 * Runs the library end to end and prints each result: it books two programs through SWBooking,
 * lists them, makes two recordings and plays one through DJAPVR, then registers a listener and has
 * the device raise one event per source. The listener is registered before any event is sent, and
 * the timer event is packed to name the first booking so its callback can look that booking up.
 */
package com.sw.dvblib;

import android.os.RemoteException;

import com.sw.dvblib.msg.EmitterFactory;
import com.sw.dvblib.msg.MsgEvent;
import com.sw.dvblib.msg.listener.CallbackListenerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vendor.konka.hardware.dtvmanager.V1_0.DtvManagerStandIn;
import vendor.konka.hardware.dtvmanager.V1_0.HPVR_RecFile_t;
import vendor.konka.hardware.dtvmanager.V1_0.HSubforProg_t;

/**
 * The library as an app uses it, against the stand-in of the device's service. Left out of the test
 * run; README.md gives the command that starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class DvbLibExample {

    @Test
    public void run() throws RemoteException {
        SWBooking booking = SWBooking.GetInstance();
        for (int i = 0; i < 2; i++) {
            HSubforProg_t prog = new HSubforProg_t();
            prog.name = "Program " + (i + 1);
            prog.content = "Booked from the EPG";
            prog.servid = 100 + i;
            prog.eventid = 7 + i;
            prog.schtype = SWBooking.BookSchType.PLAY.ordinal();
            prog.year = 2026;
            prog.month = 12;
            prog.day = 24;
            // Hours 20 and 21 at 3600 s each, so the first ends as the second starts; the first's
            // servid 100 and eventid 7 are what the timer event below carries.
            prog.hour = 20 + i;
            prog.lasttime = 3600;
            System.out.println("addProg(" + prog.name + " at " + prog.hour + ":00) = " + booking.addProg(prog));
        }
        for (int i = 0; i < booking.getProgNum(); i++) {
            // getProgInfo gives back local time, so the hours printed are the ones booked.
            HSubforProg_t prog = booking.getProgInfo(i);
            System.out.println("booking " + i + ": " + prog.name + ", servid " + prog.servid + ", "
                    + prog.year + "-" + prog.month + "-" + prog.day + " " + prog.hour + ":00");
        }

        DJAPVR pvr = DJAPVR.GetInstance();
        for (int i = 0; i < 2; i++) {
            System.out.println("startRecordEx = " + pvr.startRecordEx(0, "/mnt/sdb1") + ", stopRecord = " + pvr.stopRecord());
        }
        System.out.println("record folder " + pvr.getRecordDirName() + ", files: " + pvr.getRecordFileNum("/mnt/sdb1"));
        // Entry 0 of the path's list is its oldest recording.
        HPVR_RecFile_t file = pvr.getRecordFileList("/mnt/sdb1", 0, 10).get(0);
        // String concatenation evaluates left to right, so play starts, seeks to 60000 ms,
        // progress is read as 60000 and only then play stops; reading progress after the stop
        // would give 0.
        System.out.println("startPlay(" + file.name + ") = " + pvr.startPlay("/mnt/sdb1", file.name, 0)
                + ", playSeek(60000) = " + pvr.playSeek(60000) + ", progress " + pvr.getPlayProgress().curtime
                + " ms, stopPlay = " + pvr.stopPlay());

        new MsgEvent().registerCallbackListener(new CallbackListenerAdapter() {
            @Override
            public int Timer_ITIS_TIMETOPLAY(int type, int id, int sat, int tsid, int servid, int evtid) {
                System.out.println("event: time to play servid " + servid + ", eventid " + evtid
                        + ": " + booking.progIsSubFored(sat, tsid, servid, evtid).name);
                return 0;
            }

            @Override
            public int PVRPLAY_RecDiskFailed(int type, int id, int sat, int tsid, int servid) {
                System.out.println("event: recording failed, disk full");
                return 0;
            }

            @Override
            public int PSearch_PROG_ONETSOK(int AllNum, int CurrIndex, int Sat, int freq, int symbol, int qam) {
                System.out.println("event: search found TS " + CurrIndex + "/" + AllNum + ", freq " + freq
                        + ", symbol " + symbol + ", qam " + qam);
                return 0;
            }

            @Override
            public void PSearch_BlindScanFinish() {
                System.out.println("event: blind scan finished");
            }

            @Override
            public int ProgPlay_SWAV_USBAttach() {
                System.out.println("event: USB attached");
                return 0;
            }

            @Override
            public int Epg_PfInfoReady(int sat, int tsid, int servid) {
                System.out.println("event: EPG present/following ready for servid " + servid);
                return 0;
            }
        });
        DtvManagerStandIn device = (DtvManagerStandIn) DTVService.getService();
        // p4 packs servid in its upper 16 bits and the event id in its lower ones: (100 << 16) | 7
        // splits into servid 100 and evtid 7, and p3 0 gives sat and tsid 0, so progIsSubFored
        // finds the first booking.
        device.sendEvent(EmitterFactory.FROM_TIMER, 3, 1, 0, 0, (100 << 16) | 7);
        device.sendEvent(EmitterFactory.FROM_AV, 7, 0, 0, 0, 0);
        // p3 splits into sat 1 and freq 3900, p4 into symbol 45000 and qam 64; 45000 << 16 sets
        // the sign bit, so the upper half has to be read unsigned.
        device.sendEvent(EmitterFactory.FROM_SEARCH, 0, 12, 3, (1 << 16) | 3900, (45000 << 16) | 64);
        // Tuner code 1 with status 2 is the blind-scan finish, as MsgEventTest checks.
        device.sendEvent(EmitterFactory.FROM_TUNER, 1, 2, 0, 0, 0);
        device.sendEvent(EmitterFactory.FROM_USB, 4, 0, 0, 0, 0);
        // servid 100 arrives as p3.
        device.sendEvent(EmitterFactory.FROM_EPG, 1, 0, 0, 100, 0);
    }
}
