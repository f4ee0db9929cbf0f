/*
 * Mutable holder without checks; how p0 to p4 read depends on from's emitter.
 */
package com.sw.dvblib.msg;

/**
 * One event of the device: from names its source, p0 the event, p1 to p4 its values.
 */
public class MsgModel {
	public int from;
	public int p0;
	public int p1;
	public int p2;
	public int p3;
	public int p4;
}
