/*
 * Declares the callbacks the msg emitters invoke, one per decoded event kind. Every emitter call
 * ignores the int result, so returned values do not affect dispatch. Adding a method here forces
 * every direct implementation to add it.
 */
package com.sw.dvblib.msg.listener;

public interface CallbackListener {
	int Timer_ITIS_BROADCTIME(int utcdate, int utctime, int param);
	int Timer_ITIS_SUBFORTIME(int id);
	/**
	 * type and id are p1 and p2. sat and tsid are the high and low 16 bits of p3, and servid and
	 * evtid those of p4, each in 0 to 65535.
	 */
	int Timer_ITIS_TIMETOPLAY(int type, int id, int sat, int tsid, int servid, int evtid);
	int Timer_ITIS_SUBFORRECTIME(int id);
	int Timer_ITIS_TIMETOREC(int type, int id, int sat, int tsid, int servid, int evtid);
	
	int ProgPlay_SWAV_PLAYFINISH(int type, int progno, int progindex);
    /**
     * home receives model.p4; the other ProgPlay signal methods get only p1..p3.
     */
    int ProgPlay_SWAV_ISLOCKED(int type, int progno, int progindex, int home);
    int ProgPlay_SWAV_ISLOCKTIME(int type, int progno, int progindex);
    int ProgPlay_SWAV_OKSIGNAL(int type, int progno, int progindex);
    int ProgPlay_SWAV_NOSIGNAL(int type, int progno, int progindex);
    int ProgPlay_SWAV_USBAttach();
    int ProgPlay_SWAV_USBDetach();
    /**
     * AvMsgEventEmitter fills these five parameters with p0..p4 in order, so type is the event
     * code and servid is p4.
     */
    int PVRPLAY_RecFailed(int type, int id, int sat, int tsid, int servid);
	int PVRPLAY_RecDiskFailed(int type, int id, int sat, int tsid, int servid);
	int PVRPlay_PlaybackFailed(int type, int id, int sat, int tsid, int servid);
	int PVRPlay_PlaybackSuccess(int type, int id, int sat, int tsid, int servid);
	int PVRPlay_TimeShiftRecFailed(int type, int id, int sat, int tsid, int servid);
	int PVRPlay_TimeshiftSpaceFailed(int type, int id, int sat, int tsid, int servid);
	int PVRPlay_MODULE(int type, int id, int sat, int tsid, int servid);
	
	int Epg_PfInfoReady(int sat, int tsid, int servid);
	int Epg_SchInfoReady(int sat, int tsid, int servid);
	
	int PSearch_PROG_ONETSFAIL(int AllNum, int CurrIndex, int Sat, int freq, int symbol, int qam);
    /**
     * These two receive p3 and p4 unsplit, unlike the six-argument search methods.
     */
    int PSearch_PROG_NITLOCKING(int Sat, int Freq, int Symbol, int Qam);
    int PSearch_PROG_NITLOCKFAIL(int Sat, int Freq, int Symbol, int Qam);
    int PSearch_PROG_SEARCHFINISH(int AllNum, int Curr);
    int PSearch_PROG_NITDATAOK(int AllNum, int Curr);
    int PSearch_PROG_NITRECVTIMEOUT(int AllNum, int Curr);
    int PSearch_PROG_ONETSOK(int AllNum, int CurrIndex, int Sat, int freq, int symbol, int qam);
    int PSearch_PROG_STARTSEARCH(int AllNum, int CurrIndex, int Sat, int freq, int symbol, int qam);
    
	void PSearch_BlindScanNewTP(int freq, int polarization, int symbol);
	void PSearch_BlindScanFinish();
	void PSearch_BlindScanFail();
	void PSearch_BlindScanProgress(int progress);
}
