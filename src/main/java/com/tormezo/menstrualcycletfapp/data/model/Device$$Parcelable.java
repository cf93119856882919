/*
 * Flattens a Device into an Android Parcel and rebuilds it: an identity followed by deviceType,
 * appVersion and deviceId. writeToParcel and CREATOR start a fresh IdentityCollection, and the
 * static write and read accept a shared one when nested. read relies on the package-private
 * no-argument Device constructor and must take fields in the order write emits them.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Device$$Parcelable implements Parcelable, ParcelWrapper<com.tormezo.menstrualcycletfapp.data.model.Device> {

    private com.tormezo.menstrualcycletfapp.data.model.Device device;

    public Device$$Parcelable(com.tormezo.menstrualcycletfapp.data.model.Device device) {
        this.device = device;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(device, parcel, flags, new IdentityCollection());
    }

    /**
     * A device already in the collection is written as its identity only. Otherwise it writes a
     * new identity, then the two ints, then the id string.
     */
    public static void write(com.tormezo.menstrualcycletfapp.data.model.Device device, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingIdentity = identityMap.getKey(device);
        if (existingIdentity != -1) {
            parcel.writeInt(existingIdentity);
        } else {
            parcel.writeInt(identityMap.put(device));
            parcel.writeInt(device.deviceType);
            parcel.writeInt(device.appVersion);
            parcel.writeString(device.deviceId);
        }
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public com.tormezo.menstrualcycletfapp.data.model.Device getParcel() {
        return device;
    }

    public static final Creator<Device$$Parcelable> CREATOR = new Creator<Device$$Parcelable>() {
        @Override
        public Device$$Parcelable createFromParcel(Parcel parcel) {
            return new Device$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Device$$Parcelable[] newArray(int size) {
            return new Device$$Parcelable[size];
        }
    };

    /**
     * A repeated identity returns the earlier instance. A still-reserved identity signals a loop
     * and throws.
     */
    public static com.tormezo.menstrualcycletfapp.data.model.Device read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.tormezo.menstrualcycletfapp.data.model.Device) identityMap.get(identity);
        }
        int reservedIdentity = identityMap.reserve();
        com.tormezo.menstrualcycletfapp.data.model.Device device = new com.tormezo.menstrualcycletfapp.data.model.Device();
        // The object is registered before reading so nested lookups find it, and it is stored
        // under the stream's identity once filled.
        identityMap.put(reservedIdentity, device);
        device.deviceType = parcel.readInt();
        device.appVersion = parcel.readInt();
        device.deviceId = parcel.readString();
        identityMap.put(identity, device);
        return device;
    }
}
