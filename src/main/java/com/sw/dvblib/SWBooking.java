/*
 * Manages the play and record timers booked in the DTV service: counting and reading them, adding,
 * replacing and deleting bookings, checking conflicts, cancelling a play timer and fetching the
 * ready or current one. Every date crosses a time-zone boundary through SWTimer.adjustZoneTime.
 * Bookings sent to the service are copied with their start moved from the device's default zone to
 * GMT, and bookings read back are copied with GMT moved to the default zone. Outgoing bookings
 * must first pass isHSubforProgValid, which also keeps null away from the date copy. Binder
 * failures become -1 or null.
 */
package com.sw.dvblib;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.TimeZone;

import vendor.konka.hardware.dtvmanager.V1_0.HForplayprog_t;
import vendor.konka.hardware.dtvmanager.V1_0.HSubforProg_t;
import vendor.konka.hardware.dtvmanager.V1_0.SysTime_t;

/**
 * One shared instance comes from CreateInstance. The class has no instance fields, so Destroy only
 * clears the static reference.
 */
public class SWBooking {
	private static SWBooking INSTANCE = null;
	private static final String TAG = "framework_SWBooking_";

	public static final int MAX_BOOKING_NUM = 32;

	/**
	 * Each of these enums starts with NONE, so NONE has ordinal 0 and the later constants count up
	 * from it; for example, BookRepeatWay.WEEKLY is 3. Reordering the constants changes these
	 * ordinals.
	 */
	public enum BookUse {
		NONE, EXIT, CONFILCT
	}

	public enum BookType {
		NONE, TV, RADIO, NVOD
	}

	public enum BookWay {
		NONE, EPG, MANUAL
	}

	public enum BookSchType {
		NONE, PLAY, RECORD
	}

	public enum BookRepeatWay {
		NONE, ONCE, DAILY, WEEKLY, MONTHLY
	}

	/**
	 * Lazily creates the instance; it is synchronized so that concurrent first calls share one
	 * object.
	 */
	public static synchronized SWBooking CreateInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SWBooking();
		}

		return INSTANCE;
	}

	public static SWBooking GetInstance() {
		return CreateInstance();
	}

	/**
	 * Clears the reference only, so the next GetInstance creates a new object.
	 */
	public static synchronized void Destroy() {
		INSTANCE = null;
	}

	/**
	 * Returns the service's booking count, or -1 if the binder call throws.
	 */
	public int getProgNum() {
		int result = 0;
		try {
			result = DTVService.getService().HIDL_Booking_GetTimerNum();
			Log.i(TAG + "getProgNum", "result = " + result);
			return result;
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public HSubforProg_t getProgInfo(int progIdx) {
		try {
			HSubforProg_t bookinfo = DTVService.getService()
					.HIDL_Booking_GetTimerInfo(progIdx);
			// Only a non-null booking is converted. The caller gets a new object whose start date
			// has moved from GMT to the default zone, not the service's own instance.
			if (bookinfo != null) {
				bookinfo = adjustCurrTimeZoneBookDate(bookinfo);
				Log.i(TAG + "getProgInfo", "index = " + progIdx + ", result = " + bookinfo);
			} else {
				Log.i(TAG + "getProgInfo", "index = " + progIdx + ", result = null");
			}
			return bookinfo;
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}

	public int addProg(HSubforProg_t prog) {

		int result = -1;

		try {
			// Validation must run first, because adjustBookDate reads fields of prog without
			// checking it for null. A null prog, or one with an empty name or content, returns -1
			// without any binder call.
			if (!isHSubforProgValid(prog)) {
				return -1;
			} 
			
			// The caller's object is left as is. The service receives, and the log prints, a
			// converted copy whose start is in GMT.
			prog = adjustDefaultTimeZoneBookDate(prog);
			
			if (prog != null) {
				result = DTVService.getService().HIDL_Booking_AddTimer(prog);
				Log.i(TAG + "addProg", "prog = " + prog + ", result = " + result);
				return result;
			} else {
				Log.i(TAG + "addProg", "prog = null, result = " + -1);
				return -1;
			}
	
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public int replaceProg(HSubforProg_t oldProg, HSubforProg_t newProg) {

		int result = -1;

		try {

			// Both bookings must pass; if either one fails, -1 is returned and nothing is sent.
			if (!isHSubforProgValid(oldProg) || !isHSubforProgValid(newProg)) {
				return -1;
			} 
			
			// Both bookings are converted in the same direction, so oldProg reaches the service in
			// GMT, the same basis addProg uses when it sends a booking.
			oldProg = adjustDefaultTimeZoneBookDate(oldProg);
			newProg = adjustDefaultTimeZoneBookDate(newProg);
			if (oldProg == null || newProg == null) {
				Log.i(TAG + "replaceProg", "oldProg = null, newProg = null, result = " + -1);
				return -1;
			} else {
				result = DTVService.getService().HIDL_Booking_ReplaceTimer(
					oldProg, newProg);
				Log.i(TAG + "replaceProg", "oldProg = " + oldProg + ", newProg = " + newProg + ", result = " + result);
				return result;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public int deleteProg(HSubforProg_t prog) {

		int result = -1;

		try {
			if (!isHSubforProgValid(prog)) {
				return -1;
			}
			// This follows the same validate-then-convert order as addProg, and the delete call
			// receives the GMT copy.
			prog = adjustDefaultTimeZoneBookDate(prog);
			
			if (prog != null) {
				result = DTVService.getService().HIDL_Booking_DeleteTimer(prog);
				Log.i(TAG + "deleteProg", "prog = " + prog + ", result = " + result);
				return result;
			} else {
				Log.i(TAG + "deleteProg", "prog = null, result = " + -1);
				return -1;
			}

		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public HSubforProg_t progIsSubFored(int sat, int tsid, int servid,
			int eventid) {

		HSubforProg_t result = null;

		try {
			// Looks up a booking by sat, tsid, servid and eventid. A hit is converted from GMT to
			// local time; null means the service returned none or the binder call threw.
			result = DTVService.getService().HIDL_Booking_ProgIsBooked(sat, tsid,
					servid, eventid);
			
			if (result != null) {
				result = adjustCurrTimeZoneBookDate(result);
				Log.i(TAG + "progIsSubFored", "sat = " + sat + ", tsid = " + tsid + ", servid = " + servid + ", eventid = " + eventid + ", result = " + result);
			} else {
				Log.i(TAG + "progIsSubFored", "sat = " + sat + ", tsid = " + tsid + ", servid = " + servid + ", eventid = " + eventid + ", result = null");
			}
			
			return result;
		} catch (RemoteException e) {
			e.printStackTrace();
			return result;
		}
	}

	public int updateDBase(int progDBase) {

		int result = -1;

		try {
			// progDBase is forwarded as an int, and -1 covers a binder failure.
			result = DTVService.getService().HIDL_Booking_UpdateDBase(progDBase);
			Log.i(TAG + "updateDBase", "progDBase = " + progDBase + ", result = " + result);
			return result;
		} catch (RemoteException e) {
			e.printStackTrace();
			return result;
		}
	}

	/**
	 * Returns null when the booking is rejected by validation, when the binder call fails and when
	 * the service returns null.
	 */
	public HSubforProg_t conflictCheck(HSubforProg_t prog, int bookType) {

		HSubforProg_t result = null;

		try {
			// Null bookings and bookings without a name or content are rejected before conversion,
			// so the null checks nested below only ever see a validated prog.
			if (!isHSubforProgValid(prog)) {
				return null;
			} 
			
			if (prog != null) {
				prog = adjustDefaultTimeZoneBookDate(prog);
				if (prog != null) {
					result = DTVService.getService().HIDL_Booking_ConflictCheck(prog,
							bookType);
					// The service's answer is converted back to local time only when it is
					// present, as in the read methods. So the log line shows prog in GMT form but
					// result in local form.
					if (result != null) {
						result = adjustCurrTimeZoneBookDate(result);
					}
					Log.i(TAG + "conflictCheck", "prog = " + prog + ", bookType = " + bookType + ", result = " + result);
					return result;
				} 
			}
			
			Log.i(TAG + "conflictCheck", "prog = null, bookType = " + bookType + ", result = null");
			return null;
				
		} catch (RemoteException e) {
			e.printStackTrace();
			return result;
		}
	}

	public int cancelSubForPlay(int bookType, HForplayprog_t playprog) {

		int result = -1;

		try {
			// Play timers skip isHSubforProgValid. Only null is screened out, which keeps
			// adjustPlayDate from reading fields of a null object.
			if (playprog != null) {
				playprog = adjustDefaultTimeZonePlayDate(playprog);
				if (playprog != null) {
					result = DTVService.getService().HIDL_Booking_CancelPlayTimer(bookType,
							playprog);
					Log.i(TAG + "cancelSubForPlay", "bookType = " + bookType + ", prog = " + playprog + ", result = " + result);
					return result;
				}
			}
			
			Log.i(TAG + "cancelSubForPlay", "bookType = " + bookType + ", prog = null, result = " + -1);
			return -1;
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public HSubforProg_t getReadyProgInfo() {

		HSubforProg_t result = null;

		try {
			result = DTVService.getService().HIDL_Booking_GetReadyTimerInfo();
			
			// Uses the same GMT-to-local conversion as getProgInfo; a null result passes through
			// unchanged.
			if (result != null) {
				result = adjustCurrTimeZoneBookDate(result);
				Log.i(TAG + "getReadyProgInfo", "result = " + result);
			} else {
				Log.i(TAG + "getReadyProgInfo", "result = null");
			}
			return result;
		} catch (RemoteException e) {
			e.printStackTrace();
			return result;
		}
	}

	public HForplayprog_t getCurrSubForPlay() {

		HForplayprog_t result = null;

		try {
			result = DTVService.getService().HIDL_Booking_GetCurrPlayTimerInfo();
			// The current play timer comes back as HForplayprog_t, so it goes through
			// adjustPlayDate rather than adjustBookDate.
			if (result != null) {
				result = adjustCurrTimeZonePlayDate(result);
				Log.i(TAG + "getCurrSubForPlay", "result = " + result);
			} else {
				Log.i(TAG + "getCurrSubForPlay", "result = null");
			}
			
			return result;

		} catch (RemoteException e) {
			e.printStackTrace();
			return result;
		}
	}

	private HForplayprog_t adjustCurrTimeZonePlayDate (HForplayprog_t originPlayInfo) {
		// Converts in the reading direction, from GMT to the device's default zone.
		// TimeZone.getDefault() is read on every call, so a change of device zone applies to the
		// next conversion.
		return adjustPlayDate(originPlayInfo, TimeZone.getTimeZone("GMT"), TimeZone.getDefault());
	}
	
	private HForplayprog_t adjustDefaultTimeZonePlayDate (HForplayprog_t originPlayInfo) {
		// Converts in the sending direction, from the default zone to GMT; the zone arguments are
		// in the reverse order of adjustCurrTimeZonePlayDate.
		return adjustPlayDate(originPlayInfo, TimeZone.getDefault(), TimeZone.getTimeZone("GMT"));
	}
	
	private HSubforProg_t adjustCurrTimeZoneBookDate (HSubforProg_t originBookInfo) {
		// Booking counterpart of adjustCurrTimeZonePlayDate, used for every HSubforProg_t read
		// from the service.
		return adjustBookDate(originBookInfo, TimeZone.getTimeZone("GMT"), TimeZone.getDefault());
	}
	
	private HSubforProg_t adjustDefaultTimeZoneBookDate (HSubforProg_t originBookInfo) {
		
		// Booking counterpart of adjustDefaultTimeZonePlayDate, used for every HSubforProg_t sent
		// to the service.
		return adjustBookDate(originBookInfo, TimeZone.getDefault(), TimeZone.getTimeZone("GMT"));
	}
	
	// Copies the booking and converts its start time from oldZone to newZone
	private HSubforProg_t adjustBookDate(HSubforProg_t originBookInfo, TimeZone oldZone, TimeZone newZone) {
		// The six date fields go to SWTimer together with both zones. Only year through second are
		// taken from its result.
		SysTime_t curTimeZoneTime = SWTimer.CreateInstance().adjustZoneTime(originBookInfo.year, originBookInfo.month, originBookInfo.day, originBookInfo.hour, originBookInfo.minute, originBookInfo.second, oldZone, newZone);
		// A new object is built so the caller's booking is never modified. Fields are copied one
		// by one, so a field added to HSubforProg_t must also be added here, or converted copies
		// will drop it. name and content are shared by reference.
		HSubforProg_t newBookInfo = new HSubforProg_t();
		newBookInfo.used = originBookInfo.used;
		newBookInfo.type = originBookInfo.type;
		newBookInfo.schtype = originBookInfo.schtype;
		newBookInfo.schway = originBookInfo.schway;
		newBookInfo.repeatway = originBookInfo.repeatway;
		newBookInfo.msgmarkid = originBookInfo.msgmarkid;
		newBookInfo.sat = originBookInfo.sat;
		newBookInfo.next = originBookInfo.next;
		newBookInfo.tsid = originBookInfo.tsid;
		newBookInfo.servid = originBookInfo.servid;
		newBookInfo.eventid = originBookInfo.eventid;
		newBookInfo.refservid = originBookInfo.refservid;
		newBookInfo.refeventid = originBookInfo.refeventid;
		newBookInfo.group1 = originBookInfo.group1;
		newBookInfo.group2 = originBookInfo.group2;
		newBookInfo.lasttime = originBookInfo.lasttime;
		newBookInfo.weekday = originBookInfo.weekday;
		newBookInfo.price = originBookInfo.price;
		newBookInfo.markiddate = originBookInfo.markiddate;
		newBookInfo.markidtime = originBookInfo.markidtime;
		newBookInfo.name = originBookInfo.name;
		newBookInfo.content = originBookInfo.content;
		// If SWTimer returns null, the date fields are not copied from the original, so the
		// returned booking does not carry the original start time.
		if (curTimeZoneTime != null) {
			newBookInfo.year = curTimeZoneTime.Year;
			newBookInfo.month = curTimeZoneTime.Month;
			newBookInfo.day = curTimeZoneTime.Day;
			newBookInfo.hour = curTimeZoneTime.Hour;
			newBookInfo.minute = curTimeZoneTime.Minute;
			newBookInfo.second = curTimeZoneTime.Second;
		}
		return newBookInfo;
	}
	
	private HForplayprog_t adjustPlayDate(HForplayprog_t originPlayInfo, TimeZone oldZone, TimeZone newZone) {
		SysTime_t curTimeZoneTime = SWTimer.CreateInstance().adjustZoneTime(originPlayInfo.year, originPlayInfo.month, originPlayInfo.day, originPlayInfo.hour, originPlayInfo.minute, originPlayInfo.second, oldZone, newZone);
		// Uses the same copy-and-convert scheme as adjustBookDate over the fields listed here. Any
		// field of HForplayprog_t not listed keeps its new-object value.
		HForplayprog_t newPlayInfo = new HForplayprog_t();
		newPlayInfo.used = originPlayInfo.used;
		newPlayInfo.type = originPlayInfo.type;
		newPlayInfo.schtype = originPlayInfo.schtype;
		newPlayInfo.sat = originPlayInfo.sat;
		newPlayInfo.tsid = originPlayInfo.tsid;
		newPlayInfo.servid = originPlayInfo.servid;
		newPlayInfo.eventid = originPlayInfo.eventid;
		newPlayInfo.refservid = originPlayInfo.refservid;
		newPlayInfo.refeventid = originPlayInfo.refeventid;
		newPlayInfo.lasttime = originPlayInfo.lasttime;
		newPlayInfo.weekday = originPlayInfo.weekday;
		newPlayInfo.markiddate = originPlayInfo.markiddate;
		newPlayInfo.markidtime = originPlayInfo.markidtime;
		if (curTimeZoneTime != null) {
			newPlayInfo.year = curTimeZoneTime.Year;
			newPlayInfo.month = curTimeZoneTime.Month;
			newPlayInfo.day = curTimeZoneTime.Day;
			newPlayInfo.hour = curTimeZoneTime.Hour;
			newPlayInfo.minute = curTimeZoneTime.Minute;
			newPlayInfo.second = curTimeZoneTime.Second;
		}
		
		return newPlayInfo;
	}
	
	private boolean isHSubforProgValid(HSubforProg_t prog) {
		// TextUtils.isEmpty is true for null or zero length, so a booking whose name is an empty
		// string fails just like one with no name. The single log line does not say which check
		// failed.
		if (prog == null || TextUtils.isEmpty(prog.name) || TextUtils.isEmpty(prog.content)) {
			Log.i(TAG, "prog is null or name and content must not be null");
			return false;
		}
		return true;
	}

}
