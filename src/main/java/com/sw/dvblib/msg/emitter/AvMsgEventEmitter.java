/*
 * Turns one playback or recording event into a single listener call, chosen by model.p0.
 * MsgEvent.callback reaches msgEventHandle only after EmitterFactory returns this emitter for
 * model.from and a listener is registered, so on that path listener is non-null. Codes 1 to 5 pass
 * p1..p3 (and p4 for code 2) to ProgPlay_* methods. Codes 6 to 12 pass all five fields to PVR*
 * methods. Any other p0 is dropped without a call.
 */
package com.sw.dvblib.msg.emitter;

import com.sw.dvblib.msg.MsgModel;
import com.sw.dvblib.msg.listener.CallbackListener;

public class AvMsgEventEmitter implements MsgEventEmitter {

	/*value for P0*/
	private static final int SWAV_PLAYFINISH 			= 1;
	private static final int SWAV_ISLOCKED 				= 2;
	private static final int SWAV_ISLOCKTIME 			= 3;
	private static final int SWAV_OKSIGNAL 				= 4;
	private static final int SWAV_NOSIGNAL 				= 5;

	private static final int SWAV_RECFAILED 			= 6;
	private static final int SWAV_RECDISKFAILED 		= 7;
	private static final int SWAV_PLAYBACKFAILED 		= 8;
	private static final int SWAV_PLAYBACKSUCCESS 		= 9;
	private static final int SWAV_TIMESHIFTRECFAILED 	= 10;
	private static final int SWAV_TIMESHIFTSPACEFAILED 	= 11;
	private static final int SWAV_PVRMODULE 			= 12;
	
	
	@Override
	public void msgEventHandle(MsgModel model, CallbackListener listener) {
		switch (model.p0) {
		case SWAV_PLAYFINISH:
			listener.ProgPlay_SWAV_PLAYFINISH(model.p1, model.p2, model.p3);
			break;
			
		case SWAV_ISLOCKED:
			listener.ProgPlay_SWAV_ISLOCKED(model.p1, model.p2, model.p3, model.p4);
			break;
		
		case SWAV_ISLOCKTIME:
			listener.ProgPlay_SWAV_ISLOCKTIME(model.p1, model.p2, model.p3);
			break;
			
		case SWAV_OKSIGNAL:
			listener.ProgPlay_SWAV_OKSIGNAL(model.p1, model.p2, model.p3);
			break;
			
		case SWAV_NOSIGNAL:
			listener.ProgPlay_SWAV_NOSIGNAL(model.p1, model.p2, model.p3);
			break;
			
		// For codes 6 to 12 the first argument is model.p0, the event code itself. A listener's
		// type parameter therefore receives 6 here, 7 for SWAV_RECDISKFAILED, and so on up to 12
		// for SWAV_PVRMODULE.
		case SWAV_RECFAILED:
			listener.PVRPLAY_RecFailed(model.p0, model.p1, model.p2, model.p3, model.p4);
			break;
			
		case SWAV_RECDISKFAILED:
			listener.PVRPLAY_RecDiskFailed(model.p0, model.p1, model.p2, model.p3, model.p4);
			break;
			
		case SWAV_PLAYBACKFAILED:
			listener.PVRPlay_PlaybackFailed(model.p0, model.p1, model.p2, model.p3, model.p4);
			break;
			
		case SWAV_PLAYBACKSUCCESS:
			listener.PVRPlay_PlaybackSuccess(model.p0, model.p1, model.p2, model.p3, model.p4);
			break;
			
		case SWAV_TIMESHIFTRECFAILED:
			listener.PVRPlay_TimeShiftRecFailed(model.p0, model.p1, model.p2, model.p3, model.p4);
			break;
			
		case SWAV_TIMESHIFTSPACEFAILED:
			listener.PVRPlay_TimeshiftSpaceFailed(model.p0, model.p1, model.p2, model.p3, model.p4);
			break;
			
		case SWAV_PVRMODULE:
			listener.PVRPlay_MODULE(model.p0, model.p1, model.p2, model.p3, model.p4);
			break;
			
		default:
			break;
		}
	}

}
