/*
 * Decodes search events by model.p0 and forwards them to the listener, splitting packed fields
 * where a callback needs them. For codes 0 to 3 and 10, p3 and p4 each hold two 16-bit values
 * (high half, low half), which become sat, freq, symbol and qam. The other handled codes pass
 * p1..p4 unchanged, and any unmatched p0 produces no call.
 */
package com.sw.dvblib.msg.emitter;

import com.sw.dvblib.msg.MsgModel;
import com.sw.dvblib.msg.listener.CallbackListener;

public class SearchMsgEventEmitter implements MsgEventEmitter {
	
	/*value for P0*/
	private static final int PROG_ONETSOK 			= 0;
	private static final int PROG_ONETSTIMEOUT 		= 1;
	private static final int PROG_ONETSFAIL 		= 2;
	private static final int PROG_ONETSLOCKFAIL 	= 3;
	private static final int PROG_NITSENDFAIL 		= 4;
	private static final int PROG_NITDATAOK 		= 5;
	private static final int PROG_NITRECVTIMEOUT 	= 6;
	private static final int PROG_NITLOCKFAIL 		= 7;
	private static final int PROG_NITLOCK_ALLFAIL 	= 8;
	private static final int PROG_NITLOCKING 		= 9;
	private static final int PROG_STARTSEARCH 		= 10;
	private static final int PROG_SEARCHFINISH 		= 11;
	private static final int PROG_DBREFLESH 		= 12;
	private static final int LOAD_SOFTREFLESH 		= 13;
	private static final int LOAD_SOFTREFLESH_FORCE = 14;

	@Override
	public void msgEventHandle(MsgModel model, CallbackListener listener) {
		switch (model.p0) {
		case PROG_ONETSOK:
			// Masking to an unsigned long stops the shift from spreading the sign bit. For
			// example, p3 = 0x00030FA0 gives sat 3 and freq 0x0FA0 = 4000, while p3 = -1 gives sat
			// 65535 rather than -1.
			long p3 = model.p3 & 0xffffffffL;
			int sat = (int) (p3 >> 16);
			int freq = (int) (p3 & 0xffff);
			
			long p4 = model.p4 & 0xffffffffL;
			int symbol = (int) (p4 >> 16);
			int qam = (int) (p4 & 0xffff);
			listener.PSearch_PROG_ONETSOK(model.p1, model.p2, sat, freq, symbol, qam);
			break;
		// These three codes share one callback, so the listener cannot tell a timeout, a failure
		// and a lock failure apart. p1 and p2 pass through as AllNum and CurrIndex.
		case PROG_ONETSTIMEOUT:
		case PROG_ONETSFAIL:
		case PROG_ONETSLOCKFAIL:
			// p3, sat and the other locals were declared in the first case. A switch block is one
			// scope, so later cases reuse them, and each case must assign them before reading, as
			// definite assignment requires.
			p3 = model.p3 & 0xffffffffL;
			sat = (int) (p3 >> 16);
			freq = (int) (p3 & 0xffff);
			
			p4 = model.p4 & 0xffffffffL;
			symbol = (int) (p4 >> 16);
			qam = (int) (p4 & 0xffff);
			listener.PSearch_PROG_ONETSFAIL(model.p1, model.p2, sat, freq, symbol, qam);
			break;
		case PROG_NITDATAOK:
			listener.PSearch_PROG_NITDATAOK(model.p1, model.p2);
			break;
		case PROG_NITRECVTIMEOUT:
			listener.PSearch_PROG_NITRECVTIMEOUT(model.p1, model.p2);
			break;
		case PROG_NITLOCKFAIL:
			listener.PSearch_PROG_NITLOCKFAIL(model.p1, model.p2, model.p3, model.p4);
			break;
		case PROG_NITLOCKING:
			listener.PSearch_PROG_NITLOCKING(model.p1, model.p2, model.p3, model.p4);
			break;
		case PROG_SEARCHFINISH:
			listener.PSearch_PROG_SEARCHFINISH(model.p1, model.p2);
			break;
		case PROG_STARTSEARCH:
			p3 = model.p3 & 0xffffffffL;
			sat = (int) (p3 >> 16);
			freq = (int) (p3 & 0xffff);
			
			p4 = model.p4 & 0xffffffffL;
			symbol = (int) (p4 >> 16);
			qam = (int) (p4 & 0xffff);
			listener.PSearch_PROG_STARTSEARCH(model.p1, model.p2, sat, freq, symbol, qam);
			break;
		default:
			break;
		}
	}
}
