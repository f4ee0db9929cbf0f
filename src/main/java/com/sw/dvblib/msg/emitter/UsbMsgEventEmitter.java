/*
 * Turns p0 = 1 into a detach call and p0 = 4 into an attach call on the listener. Every other code
 * is ignored, and p1..p4 are never read.
 */
package com.sw.dvblib.msg.emitter;

import com.sw.dvblib.msg.MsgModel;
import com.sw.dvblib.msg.listener.CallbackListener;

public class UsbMsgEventEmitter implements MsgEventEmitter {

	/*value for P0*/
	private static final int SWAV_USBDETACH = 1;
	private static final int SWAV_USBATTACH = 4;
	
	@Override
	public void msgEventHandle(MsgModel model, CallbackListener listener) {
		switch (model.p0) {
		case SWAV_USBDETACH:
			listener.ProgPlay_SWAV_USBDetach();
			break;
		case SWAV_USBATTACH:
			listener.ProgPlay_SWAV_USBAttach();
			break;
		default:
			break;
		}
	}

}
