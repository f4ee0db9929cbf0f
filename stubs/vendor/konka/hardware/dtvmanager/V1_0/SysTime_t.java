// Stand-in for the device's HIDL service (dtvmanager V1_0): not the device's code, only what dvblib calls.
package vendor.konka.hardware.dtvmanager.V1_0;

public final class SysTime_t {
    public int Year, Month, Day, Hour, Minute, Second;
}
