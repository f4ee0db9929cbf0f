// Stand-in for the device's HIDL service (dtvmanager V1_0): not the device's code, only what dvblib calls.
package vendor.konka.hardware.dtvmanager.V1_0;

import java.util.ArrayList;

/**
 * Fields only; a generated HIDL struct also has equals, hashCode, toString and parcel read and
 * write methods.
 */
public final class HProg_AudDB_t {
    public ArrayList<Integer> audpid = new ArrayList<>();
    public ArrayList<Integer> audtype = new ArrayList<>();
}
