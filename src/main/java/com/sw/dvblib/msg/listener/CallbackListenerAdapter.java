/*
 * Gives every CallbackListener method a do-nothing body, returning 0 from the int methods, so a
 * subclass overrides only the events it handles. The class is abstract without declaring abstract
 * methods, so it cannot be instantiated directly. An anonymous subclass with no overrides compiles
 * and then ignores every event. A listener registered with MsgEvent through this adapter sends
 * each decoded event to its override if one exists, and otherwise nowhere. New interface methods
 * need a default added here, or subclasses stop compiling.
 */
package com.sw.dvblib.msg.listener;

public abstract class CallbackListenerAdapter implements CallbackListener {

	/**
	 * Returning 0 keeps the int defaults uniform. Since the emitters ignore these results, an
	 * override may return any value without changing dispatch.
	 */
	@Override
	public int Timer_ITIS_BROADCTIME(int utcdate, int utctime, int param) {
		return 0;
	}

	@Override
	public int Timer_ITIS_SUBFORTIME(int id) {
		return 0;
	}

	@Override
	public int Timer_ITIS_TIMETOPLAY(int type, int id, int sat, int tsid, int servid, int evtid) {
		return 0;
	}

	@Override
	public int Timer_ITIS_SUBFORRECTIME(int id) {
		return 0;
	}

	@Override
	public int Timer_ITIS_TIMETOREC(int type, int id, int sat, int tsid, int servid, int evtid) {
		return 0;
	}

	@Override
	public int ProgPlay_SWAV_PLAYFINISH(int type, int progno, int progindex) {
		return 0;
	}

	@Override
	public int ProgPlay_SWAV_ISLOCKED(int type, int progno, int progindex, int home) {
		return 0;
	}

	@Override
	public int ProgPlay_SWAV_ISLOCKTIME(int type, int progno, int progindex) {
		return 0;
	}

	@Override
	public int ProgPlay_SWAV_OKSIGNAL(int type, int progno, int progindex) {
		return 0;
	}

	@Override
	public int ProgPlay_SWAV_NOSIGNAL(int type, int progno, int progindex) {
		return 0;
	}

	@Override
	public int ProgPlay_SWAV_USBAttach() {
		return 0;
	}

	@Override
	public int ProgPlay_SWAV_USBDetach() {
		return 0;
	}

	@Override
	public int PVRPLAY_RecFailed(int type, int id, int sat, int tsid, int servid) {
		return 0;
	}

	@Override
	public int PVRPLAY_RecDiskFailed(int type, int id, int sat, int tsid, int servid) {
		return 0;
	}

	@Override
	public int PVRPlay_PlaybackFailed(int type, int id, int sat, int tsid, int servid) {
		return 0;
	}

	@Override
	public int PVRPlay_PlaybackSuccess(int type, int id, int sat, int tsid, int servid) {
		return 0;
	}

	@Override
	public int PVRPlay_TimeShiftRecFailed(int type, int id, int sat, int tsid, int servid) {
		return 0;
	}

	@Override
	public int PVRPlay_TimeshiftSpaceFailed(int type, int id, int sat, int tsid, int servid) {
		return 0;
	}

	@Override
	public int PVRPlay_MODULE(int type, int id, int sat, int tsid, int servid) {
		return 0;
	}

	@Override
	public int Epg_PfInfoReady(int sat, int tsid, int servid) {
		return 0;
	}

	@Override
	public int Epg_SchInfoReady(int sat, int tsid, int servid) {
		return 0;
	}

	@Override
	public int PSearch_PROG_ONETSFAIL(int AllNum, int CurrIndex, int Sat, int freq, int symbol, int qam) {
		return 0;
	}

	@Override
	public int PSearch_PROG_NITLOCKING(int Sat, int Freq, int Symbol, int Qam) {
		return 0;
	}

	@Override
	public int PSearch_PROG_NITLOCKFAIL(int Sat, int Freq, int Symbol, int Qam) {
		return 0;
	}

	@Override
	public int PSearch_PROG_SEARCHFINISH(int AllNum, int Curr) {
		return 0;
	}

	@Override
	public int PSearch_PROG_NITDATAOK(int AllNum, int Curr) {
		return 0;
	}

	@Override
	public int PSearch_PROG_NITRECVTIMEOUT(int AllNum, int Curr) {
		return 0;
	}

	@Override
	public int PSearch_PROG_ONETSOK(int AllNum, int CurrIndex, int Sat, int freq, int symbol, int qam) {
		return 0;
	}

	@Override
	public int PSearch_PROG_STARTSEARCH(int AllNum, int CurrIndex, int Sat, int freq, int symbol, int qam) {
		return 0;
	}

	/**
	 * The four blind-scan methods return void, so their defaults are empty bodies.
	 * TunerMsgEventEmitter calls exactly one of Finish or Fail for each status event, so
	 * overriding only Finish leaves failures unreported.
	 */
	@Override
	public void PSearch_BlindScanNewTP(int freq, int polarization, int symbol) {
		
	}

	@Override
	public void PSearch_BlindScanFinish() {
	
	}

	@Override
	public void PSearch_BlindScanFail() {
	
	}

	/**
	 * progress is model.p1 passed unchanged, with no range check in the emitter.
	 */
	@Override
	public void PSearch_BlindScanProgress(int progress) {
		
	}

}
