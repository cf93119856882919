/*
 * Flattens a CycleBasicInfo into an Android Parcel and rebuilds it, as five ints after an
 * identity. writeToParcel and CREATOR each start a fresh IdentityCollection, and the static write
 * and read also accept a caller's collection when nested in a larger object. Field order is part
 * of the format: read must take avgPeriodLength, avgDefaultPeriodLength, avgCycleLength,
 * avgDefaultCycleLength and avgLutealPhaseLength in the order write puts them.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CycleBasicInfo$$Parcelable implements Parcelable, ParcelWrapper<com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo> {

    private com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo cycleBasicInfo;

    public CycleBasicInfo$$Parcelable(com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo cycleBasicInfo) {
        this.cycleBasicInfo = cycleBasicInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(cycleBasicInfo, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already in the collection is written as its identity only, which keeps a shared
     * object shared. Otherwise the new identity comes first, followed by the five lengths. An
     * unset luteal phase travels as the stored value, such as 0, not as any fallback.
     */
    public static void write(com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo cycleBasicInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingIdentity = identityMap.getKey(cycleBasicInfo);
        if (existingIdentity != -1) {
            parcel.writeInt(existingIdentity);
        } else {
            parcel.writeInt(identityMap.put(cycleBasicInfo));
            parcel.writeInt(cycleBasicInfo.avgPeriodLength);
            parcel.writeInt(cycleBasicInfo.avgDefaultPeriodLength);
            parcel.writeInt(cycleBasicInfo.avgCycleLength);
            parcel.writeInt(cycleBasicInfo.avgDefaultCycleLength);
            parcel.writeInt(cycleBasicInfo.avgLutealPhaseLength);
        }
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo getParcel() {
        return cycleBasicInfo;
    }

    public static final Creator<CycleBasicInfo$$Parcelable> CREATOR = new Creator<CycleBasicInfo$$Parcelable>() {
        @Override
        public CycleBasicInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each rebuild uses its own collection, so identities from one parcel never resolve
            // against objects from another.
            return new CycleBasicInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CycleBasicInfo$$Parcelable[] newArray(int size) {
            return new CycleBasicInfo$$Parcelable[size];
        }
    };

    /**
     * A known identity returns the already built instance. One that is still reserved means a loop
     * that cannot be resolved, so it throws ParcelerRuntimeException.
     */
    public static com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo) identityMap.get(identity);
        }
        int reservedIdentity = identityMap.reserve();
        com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo cycleBasicInfo = new com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo();
        // The blank object is registered before its fields are read, then stored under the
        // identity from the stream once all five ints are set.
        identityMap.put(reservedIdentity, cycleBasicInfo);
        cycleBasicInfo.avgPeriodLength = parcel.readInt();
        cycleBasicInfo.avgDefaultPeriodLength = parcel.readInt();
        cycleBasicInfo.avgCycleLength = parcel.readInt();
        cycleBasicInfo.avgDefaultCycleLength = parcel.readInt();
        cycleBasicInfo.avgLutealPhaseLength = parcel.readInt();
        identityMap.put(identity, cycleBasicInfo);
        return cycleBasicInfo;
    }
}
