// Stand-in for the device's HIDL service (dtvmanager V1_0): not the device's code, only what dvblib calls.
package vendor.konka.hardware.dtvmanager.V1_0;

/** The device's events: from names the source, p0 the event, p1 to p4 its values. */
public interface IDtvManagerCallback {
    void onEvent(int from, int p0, int p1, int p2, int p3, int p4);
}
