/*
 * Maps blind-scan events to listener calls. p0 = 0 passes p1..p3 as a new transponder, 2 passes p1
 * as progress, and 1 reports the scan's outcome.
 */
package com.sw.dvblib.msg.emitter;

import com.sw.dvblib.msg.MsgModel;
import com.sw.dvblib.msg.listener.CallbackListener;

public class TunerMsgEventEmitter implements MsgEventEmitter {

	private static final int BLINDSCAN_NEWTP = 0x00;
	private static final int BLINDSCAN_STATUS = 0x01;
	private static final int BLINDSCAN_PROGRESS = 0x02;
	
	private static final int BLINDSCAN_IDLE = 0x0;
    private static final int BLINDSCAN_SCANNING = 0x1;
    private static final int BLINDSCAN_FINISH = 0x2;
    private static final int BLINDSCAN_QUIT = 0x3;
    private static final int BLINDSCAN_FAIL = 0x4;
    private static final int BLINDSCAN_BUTT = 0x5;
    
	@Override
	public void msgEventHandle(MsgModel model, CallbackListener listener) {
		switch (model.p0) {
		case BLINDSCAN_NEWTP:
			listener.PSearch_BlindScanNewTP(model.p1, model.p2, model.p3);
			break;
		case BLINDSCAN_STATUS:
			// Only p1 equal to 2 counts as finished. Every other status, including 0, 1, 3 and 4,
			// triggers PSearch_BlindScanFail.
			if(model.p1 == BLINDSCAN_FINISH) {
				listener.PSearch_BlindScanFinish();
			} else {
				listener.PSearch_BlindScanFail();
			}
			break;
		case BLINDSCAN_PROGRESS:
			listener.PSearch_BlindScanProgress(model.p1);
			break;
		default:
			break;
		}
	}

}
