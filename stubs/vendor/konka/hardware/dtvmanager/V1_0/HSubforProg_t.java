// Stand-in for the device's HIDL service (dtvmanager V1_0): not the device's code, only what dvblib calls.
package vendor.konka.hardware.dtvmanager.V1_0;

/**
 * Fields only; a generated HIDL struct also has equals, hashCode, toString and parcel methods.
 */
public final class HSubforProg_t {
    public int used, type, schtype, schway, repeatway, msgmarkid, sat, next, tsid, servid, eventid;
    public int refservid, refeventid, group1, group2, lasttime, weekday, price, markiddate, markidtime;
    public int year, month, day, hour, minute, second;
    public String name = "";
    public String content = "";
}
