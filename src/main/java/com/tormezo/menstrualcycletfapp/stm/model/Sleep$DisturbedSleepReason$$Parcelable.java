/*
 * Parcels a Sleep.DisturbedSleepReason as its identity key followed by reason, count and
 * otherReasonText, in the same order for write and read. Sleep's converter calls the static read
 * and write with its own IdentityCollection, so a reason referenced more than once in one parcel
 * is restored as a single instance. writeToParcel and the CREATOR start a fresh collection when a
 * reason is parceled on its own.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Sleep$DisturbedSleepReason$$Parcelable
    implements Parcelable, ParcelWrapper<Sleep.DisturbedSleepReason>
{

    private Sleep.DisturbedSleepReason disturbedSleepReason$$0;

    public Sleep$DisturbedSleepReason$$Parcelable(Sleep.DisturbedSleepReason disturbedSleepReason)
    {
        disturbedSleepReason$$0 = disturbedSleepReason;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Sleep.DisturbedSleepReason getParcel()
    {
        return disturbedSleepReason$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Each standalone write gets its own key space, so keys from a previous parcel never leak
        // into this one.
        write(disturbedSleepReason$$0, parcel, i, new IdentityCollection());
    }
    public static Sleep.DisturbedSleepReason read(android.os.Parcel parcel, IdentityCollection identityMap)
    {
        // A key already present means the reason was written earlier in this parcel and only its
        // key follows, so the stored instance is returned.
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            // A reserved but unfilled key means the data refers back to an object still under
            // construction, which read cannot finish, so it throws.
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Sleep.DisturbedSleepReason)identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            // The public no-argument constructor lets read create the object empty and then set
            // the package-private fields directly.
            Sleep.DisturbedSleepReason disturbedSleepReason = new Sleep.DisturbedSleepReason();
            identityMap.put(reservation, disturbedSleepReason);
            disturbedSleepReason.reason = parcel.readInt();
            disturbedSleepReason.count = parcel.readInt();
            // Parcel strings keep null, so a reason built with a count and no text comes back with
            // otherReasonText still null.
            disturbedSleepReason.otherReasonText = parcel.readString();
            identityMap.put(identity, disturbedSleepReason);
            return disturbedSleepReason;
        }
    }

    public static void write(Sleep.DisturbedSleepReason disturbedSleepReason, android.os.Parcel parcel, int i, IdentityCollection identityMap)
    {
        // -1 from getKey means the reason has not yet been written to this parcel; any other value
        // is its existing key and is written alone.
        int key = identityMap.getKey(disturbedSleepReason);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // put assigns and returns a new key, which goes out first so read can register the
            // object under it before reading fields.
            parcel.writeInt(identityMap.put(disturbedSleepReason));
            parcel.writeInt(disturbedSleepReason.reason);
            parcel.writeInt(disturbedSleepReason.count);
            parcel.writeString(disturbedSleepReason.otherReasonText);
        }
    }

    public static final android.os.Parcelable.Creator<Sleep$DisturbedSleepReason$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Sleep$DisturbedSleepReason$$Parcelable>() {

        @Override
        public Sleep$DisturbedSleepReason$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new Sleep$DisturbedSleepReason$$Parcelable(Sleep$DisturbedSleepReason$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Sleep$DisturbedSleepReason$$Parcelable[] newArray(int i)
        {
            return new Sleep$DisturbedSleepReason$$Parcelable[i];
        }

        
    };

}
