package com.sw.dvblib.msg;

import android.os.RemoteException;

import com.sw.dvblib.DTVService;
import com.sw.dvblib.msg.emitter.MsgEventEmitter;
import com.sw.dvblib.msg.listener.CallbackListener;

public final class MsgEvent {
	
	private CallbackListener mCallbackListener;
	
	/**
	 * Connects to the service, which hands each of the device's events to callback().
	 */
	public MsgEvent() {
		try {
			DTVService.getService().HIDL_SetCallback((from, p0, p1, p2, p3, p4) -> {
				MsgModel model = new MsgModel();
				model.from = from;
				model.p0 = p0;
				model.p1 = p1;
				model.p2 = p2;
				model.p3 = p3;
				model.p4 = p4;
				callback(model);
			});
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Routes by model.from; a source with no emitter, or an event while no listener is registered,
	 * is dropped without calling the listener.
	 */
	void callback(MsgModel model) {
		MsgEventEmitter emitter = EmitterFactory.getEmitter(model.from);
		if (emitter != null && mCallbackListener != null) {
			emitter.msgEventHandle(model, mCallbackListener);
		}
	}
	
	/**
	 * Only one listener is kept; registering replaces the previous one.
	 */
	public void registerCallbackListener(CallbackListener listener) {
		this.mCallbackListener = listener;
	}
	
	public void unregisterCallbackListener() {
		mCallbackListener = null;
	}
	
}
