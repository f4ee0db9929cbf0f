package com.sw.dvblib.msg;

import com.sw.dvblib.msg.emitter.MsgEventEmitter;
import com.sw.dvblib.msg.listener.CallbackListener;

public final class MsgEvent {
	
	private CallbackListener mCallbackListener;
	
	/**
	 * Routes by model.from; a source with no emitter is dropped without calling the listener.
	 */
	void callback(MsgModel model) {
		MsgEventEmitter emitter = EmitterFactory.getEmitter(model.from);
		if (emitter != null) {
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
