/*
 * Checks SWBooking with the default zone fixed at GMT+8: callers see local time while the service
 * holds GMT, and replacing, deleting, lookups, conflict checks and the ready and play queries all
 * work across that split. The service keeps bookings between tests, so each test ends by deleting
 * them all and restoring the previous zone.
 */
package com.sw.dvblib;

import static org.junit.Assert.assertEquals;

import android.os.RemoteException;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vendor.konka.hardware.dtvmanager.V1_0.HForplayprog_t;
import vendor.konka.hardware.dtvmanager.V1_0.HSubforProg_t;

@RunWith(RobolectricTestRunner.class)
public class SWBookingTest {

    private final SWBooking booking = SWBooking.GetInstance();
    private TimeZone mZone;

    @Before
    public void setZone() {
        mZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @After
    public void clearBookings() {
        // Deletes index 0 as many times as there were bookings at the start, since each delete
        // shifts the rest down.
        for (int i = booking.getProgNum(); i > 0; i--) {
            booking.deleteProg(booking.getProgInfo(0));
        }
        TimeZone.setDefault(mZone);
    }

    /** A booking on service 1/2/3 at local time 2026-12-day hour:00. */
    private static HSubforProg_t prog(int eventid, int schtype, int day, int hour, int lasttime) {
        HSubforProg_t prog = new HSubforProg_t();
        prog.name = "News";
        prog.content = "Evening news";
        prog.sat = 1;
        prog.tsid = 2;
        prog.servid = 3;
        prog.eventid = eventid;
        prog.schtype = schtype;
        prog.year = 2026;
        prog.month = 12;
        prog.day = day;
        prog.hour = hour;
        prog.lasttime = lasttime;
        return prog;
    }

    @Test
    public void keepsLocalTimeForCallersAndGmtForTheService() throws RemoteException {
        HSubforProg_t evening = prog(10, 2, 20, 20, 1800);
        assertEquals(0, booking.addProg(evening));
        assertEquals(0, booking.addProg(prog(11, 2, 1, 3, 1800)));
        // The caller's object still reads local 20:00 after addProg.
        assertEquals(20, evening.hour);

        HSubforProg_t held = DTVService.getService().HIDL_Booking_GetTimerInfo(0);
        // Local 20:00 in GMT+8 is 12:00 GMT.
        assertEquals(12, held.hour);
        HSubforProg_t acrossMidnight = DTVService.getService().HIDL_Booking_GetTimerInfo(1);
        // Local 03:00 on day 1 of month 12 is 19:00 GMT the day before, so month and day roll back
        // to 11 and 30.
        assertEquals(11, acrossMidnight.month);
        assertEquals(30, acrossMidnight.day);
        assertEquals(19, acrossMidnight.hour);

        assertEquals(2, booking.getProgNum());
        // getProgInfo converts back to the local times that were added.
        assertEquals(20, booking.getProgInfo(0).hour);
        HSubforProg_t back = booking.getProgInfo(1);
        assertEquals(12, back.month);
        assertEquals(1, back.day);
        assertEquals(3, back.hour);
    }

    @Test
    public void replacesDeletesAndLooksUpBookings() {
        HSubforProg_t old = prog(10, 2, 20, 20, 1800);
        HSubforProg_t moved = prog(10, 2, 21, 22, 1800);
        booking.addProg(old);
        assertEquals(0, booking.replaceProg(old, moved));
        // Bookings are matched by start time as well as ids, and old's start is gone after the
        // first replace, so the second finds nothing.
        assertEquals(-1, booking.replaceProg(old, moved));
        // Looked up by ids alone; the moved booking comes back in local time.
        HSubforProg_t found = booking.progIsSubFored(1, 2, 3, 10);
        assertEquals(21, found.day);
        assertEquals(22, found.hour);
        assertEquals(-1, booking.deleteProg(old));
        assertEquals(0, booking.deleteProg(moved));
        assertEquals(0, booking.getProgNum());

        HSubforProg_t unnamed = prog(12, 2, 20, 20, 1800);
        unnamed.name = "";
        assertEquals(-1, booking.addProg(unnamed));
        assertEquals(0, booking.getProgNum());

        for (int i = 0; i < SWBooking.MAX_BOOKING_NUM; i++) {
            // Distinct eventids make each a new booking, and i % 24 keeps the hour valid whatever
            // the limit is.
            assertEquals(0, booking.addProg(prog(20 + i, 2, 1, i % 24, 60)));
        }
        assertEquals(-1, booking.addProg(prog(99, 2, 2, 0, 60)));
    }

    @Test
    public void checksConflictsAndFindsTheReadyAndPlayBookings() {
        booking.addProg(prog(10, 2, 20, 20, 3600));
        booking.addProg(prog(11, 1, 20, 21, 1800));

        HSubforProg_t overlapping = prog(12, 2, 20, 20, 900);
        overlapping.minute = 30;
        // 20:30 for 900 s ends at 20:45, inside booking 10's 20:00 to 21:00; booking 11 starts at
        // 21:00, after it ends.
        assertEquals(10, booking.conflictCheck(overlapping, 0).eventid);
        // no conflict: the service's empty struct keeps its zeros instead of a converted date
        HSubforProg_t none = booking.conflictCheck(prog(12, 2, 20, 22, 600), 0);
        assertEquals(0, none.eventid);
        assertEquals(0, none.year);
        assertEquals(0, none.hour);

        // The earliest start wins whatever the type, here booking 10 at 20:00.
        assertEquals(10, booking.getReadyProgInfo().eventid);
        HForplayprog_t play = booking.getCurrSubForPlay();
        // Only booking 11 has schtype 1, the type the play query takes.
        assertEquals(11, play.eventid);
        assertEquals(21, play.hour);
        // play carries local hour 21 while the service keys the booking by its GMT start, 13:00,
        // so success here shows the cancel matches across the two; the second call finds nothing
        // left.
        assertEquals(0, booking.cancelSubForPlay(0, play));
        assertEquals(1, booking.getProgNum());
        assertEquals(-1, booking.cancelSubForPlay(0, play));
    }
}
