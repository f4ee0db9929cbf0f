// Stand-in for the device's HIDL service (dtvmanager V1_0): not the device's code, only what dvblib calls.
package vendor.konka.hardware.dtvmanager.V1_0;

public final class HForplayprog_t {
    public int used, type, schtype, sat, tsid, servid, eventid, refservid, refeventid;
    public int lasttime, weekday, markiddate, markidtime;
    public int year, month, day, hour, minute, second;
}
