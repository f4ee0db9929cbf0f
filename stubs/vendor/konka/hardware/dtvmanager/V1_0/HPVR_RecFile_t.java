// Stand-in for the device's HIDL service (dtvmanager V1_0): not the device's code, only what dvblib calls.
package vendor.konka.hardware.dtvmanager.V1_0;

public final class HPVR_RecFile_t {
    public String name = "";
    public int lock;
}
