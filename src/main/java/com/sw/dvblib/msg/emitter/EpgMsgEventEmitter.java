/*
 * Turns code 1 into Epg_PfInfoReady and code 2 into Epg_SchInfoReady; p4 is never read, the
 * listener's int result is dropped, and any other code returns without a call.
 */
package com.sw.dvblib.msg.emitter;

import com.sw.dvblib.msg.MsgModel;
import com.sw.dvblib.msg.listener.CallbackListener;

/**
 * Dispatches EPG events by model.p0; sat, tsid and servid come from p1, p2 and p3.
 */
public class EpgMsgEventEmitter implements MsgEventEmitter {

	/*value for P0*/
	private static final int EPG_PFINFOREADY 	= 1;
	private static final int EPG_SCHINFOREADY 	= 2;

	@Override
	public void msgEventHandle(MsgModel model, CallbackListener listener) {
		switch (model.p0) {
		case EPG_PFINFOREADY:
			listener.Epg_PfInfoReady(model.p1, model.p2, model.p3);
			break;
		case EPG_SCHINFOREADY:
			listener.Epg_SchInfoReady(model.p1, model.p2, model.p3);
			break;
		default:
			break;
		}
	}

}
