/*
 * EmitterFactory picks one implementation per event source; each switches on model.p0 to call a
 * single listener method.
 */
package com.sw.dvblib.msg.emitter;

import com.sw.dvblib.msg.MsgModel;
import com.sw.dvblib.msg.listener.CallbackListener;

/**
 * Unpacks the events of one source and calls the matching listener method.
 */
public interface MsgEventEmitter {
	void msgEventHandle(MsgModel model, CallbackListener listener);
}
