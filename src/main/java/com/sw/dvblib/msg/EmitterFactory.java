/*
 * Builds a new emitter on every call, chosen by the event's source code; callers must check for
 * null before handing the emitter a MsgModel.
 */
package com.sw.dvblib.msg;

import com.sw.dvblib.msg.emitter.AvMsgEventEmitter;
import com.sw.dvblib.msg.emitter.EpgMsgEventEmitter;
import com.sw.dvblib.msg.emitter.MsgEventEmitter;
import com.sw.dvblib.msg.emitter.SearchMsgEventEmitter;
import com.sw.dvblib.msg.emitter.TimeMsgEventEmitter;
import com.sw.dvblib.msg.emitter.TunerMsgEventEmitter;
import com.sw.dvblib.msg.emitter.UsbMsgEventEmitter;

/**
 * Gives the emitter of each event source, chosen by MsgModel.from.
 */
public final class EmitterFactory {

	/*value for from*/
	public static final int FROM_TIMER 	= 1;
	public static final int FROM_AV 	= 2;
	public static final int FROM_SEARCH = 3;
	public static final int FROM_TUNER 	= 4;
	public static final int FROM_USB 	= 5;
	public static final int FROM_EPG 	= 6;

	/**
	 * Returns null for a source that has no emitter.
	 */
	public static MsgEventEmitter getEmitter(int from) {
		// For example, from 6 gives an EpgMsgEventEmitter, while from 0 or 7 falls to default;
		// MsgEventTest checks that source 0 reaches no callback.
		switch (from) {
		case FROM_TIMER:
			return new TimeMsgEventEmitter();
		case FROM_AV:
			return new AvMsgEventEmitter();
		case FROM_SEARCH:
			return new SearchMsgEventEmitter();
		case FROM_TUNER:
			return new TunerMsgEventEmitter();
		case FROM_USB:
			return new UsbMsgEventEmitter();
		case FROM_EPG:
			return new EpgMsgEventEmitter();
		default:
			return null;
		}
	}
}
