/*
 * Forwards timer events by model.p0. For the play and record cases it unpacks p3 and p4 into two
 * 16-bit halves each. Any p0 outside 1 to 5 is dropped.
 */
package com.sw.dvblib.msg.emitter;

import com.sw.dvblib.msg.MsgModel;
import com.sw.dvblib.msg.listener.CallbackListener;

public class TimeMsgEventEmitter implements MsgEventEmitter {

	/*value for P0*/
	private static final int ITIS_BROADCTIME 		= 1;
	private static final int ITIS_SUBFORTIME 		= 2;
	private static final int ITIS_TIMETOPLAY 		= 3;
	private static final int ITIS_SUBFORRECTIME 	= 4;
	private static final int ITIS_TIMETOREC 		= 5;
	
	@Override
	public void msgEventHandle(MsgModel model, CallbackListener listener) {
		// Both fields are widened as unsigned up front, for every case. For example, p4 =
		// 0x00640001 gives serviceid 100 and eventid 1. ITIS_BROADCTIME passes the raw signed
		// model.p3 instead.
		long p3 = model.p3 & 0xffffffffL;
		long p4 = model.p4 & 0xffffffffL;
		int sat;
		int tsid;
		int serviceid;
		int eventid;
		
		switch (model.p0) {
		case ITIS_BROADCTIME:
			listener.Timer_ITIS_BROADCTIME(model.p1, model.p2, model.p3);
			break;
		case ITIS_SUBFORTIME:
			// The listener receives 0 here whatever p1..p4 hold; the same holds for
			// ITIS_SUBFORRECTIME.
			listener.Timer_ITIS_SUBFORTIME(0);
			break;
		case ITIS_TIMETOPLAY:
			sat = (int) (p3 >> 16);
			tsid = (int) (p3 & 0xFFFFL);
			serviceid =  (int) (p4 >> 16);
			eventid = (int) (p4 & 0xFFFFL);
			listener.Timer_ITIS_TIMETOPLAY(model.p1, model.p2, sat, tsid, serviceid, eventid);
			break;
		case ITIS_SUBFORRECTIME:
			listener.Timer_ITIS_SUBFORRECTIME(0);
			break;
		case ITIS_TIMETOREC:
			sat = (int) (p3 >> 16);
			tsid = (int) (p3 & 0xFFFFL);
			serviceid =  (int) (p4 >> 16);
			eventid = (int) (p4 & 0xFFFFL);
			listener.Timer_ITIS_TIMETOREC(model.p1, model.p2, sat, tsid, serviceid, eventid);
			break;
		default:
			break;
		}
		
	}

}
