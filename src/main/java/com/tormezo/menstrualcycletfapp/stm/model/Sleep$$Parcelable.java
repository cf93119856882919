/*
 * Converts a Sleep to and from an Android Parcel. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand it to the static write or read. Those methods pass the same
 * collection on to the DisturbedSleepReason converter, so an instance that appears twice is
 * written once and comes back as one shared object. read must consume fields in exactly the order
 * write emits them: disturbedSleep, the reason list, sleepHours, goodSleep, sleepMinutes.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Sleep$$Parcelable
    implements Parcelable, ParcelWrapper<Sleep>
{

    private Sleep sleep$$0;

    public Sleep$$Parcelable(Sleep sleep)
    {
        sleep$$0 = sleep;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Sleep getParcel()
    {
        return sleep$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection per top-level write makes keys start over for each parcel,
        // matching the fresh collection the CREATOR builds when reading.
        write(sleep$$0, parcel, i, new IdentityCollection());
    }
    public static Sleep read(android.os.Parcel parcel, IdentityCollection identityMap)
    {
        // The first int is the identity key. If it is already known, write emitted only that key
        // because the object appeared earlier in this parcel, so the existing instance is
        // returned.
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            // A key that is reserved but not yet filled means the data points back to an object
            // still being built, which this reader cannot resolve, so it stops with an exception.
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Sleep)identityMap.get(identity);
        } else
        {
            // The empty Sleep is registered under a reserved slot before any field is read, so
            // nested reads that refer back to it find an instance.
            int reservation = identityMap.reserve();
            Sleep sleep = new Sleep();
            identityMap.put(reservation, sleep);
            int value = parcel.readInt();
            ArrayList<Sleep.DisturbedSleepReason> reasons;
            boolean isSet;
            // Only 1 reads as true; any other int, not just 0, gives false.
            if(value == 1)
                isSet = true;
            else
                isSet = false;
            sleep.disturbedSleep = isSet;
            value = parcel.readInt();
            // A negative size is the -1 that write uses for a null list, so the field is restored
            // as null rather than as an empty list.
            if(value < 0)
            {
                reasons = null;
            } else
            {
                reasons = new ArrayList<>(value);
                for(int index = 0; index < value; index++)
                {
                    Sleep.DisturbedSleepReason reason = Sleep$DisturbedSleepReason$$Parcelable.read(parcel, identityMap);
                    reasons.add(reason);
                }

            }
            sleep.disturbedSleepReasons = reasons;
            sleep.sleepHours = parcel.readInt();
            value = parcel.readInt();
            if(value == 1)
                isSet = true;
            else
                isSet = false;
            sleep.goodSleep = isSet;
            sleep.sleepMinutes = parcel.readInt();
            identityMap.put(identity, sleep);
            return sleep;
        }
    }

    /**
     * Example: disturbedSleep true, one reason, 7 h 30 min and goodSleep false writes the key, 1,
     * 1, that reason's own ints and string, 7, 0, 30.
     */
    public static void write(Sleep sleep, android.os.Parcel parcel, int i, IdentityCollection identityMap)
    {
        // getKey gives -1 for an object not yet seen in this parcel. Otherwise only its key is
        // written and the fields are skipped, which is what read's containsKey branch expects.
        int key = identityMap.getKey(sleep);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityMap.put(sleep));
            int flagValue;
            if(sleep.disturbedSleep)
                flagValue = 1;
            else
                flagValue = 0;
            parcel.writeInt(flagValue);
            if(sleep.disturbedSleepReasons == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(sleep.disturbedSleepReasons.size());
                ArrayList<Sleep.DisturbedSleepReason> reasons = sleep.disturbedSleepReasons;
                Sleep.DisturbedSleepReason reason;
                // The loop's update clause writes each reason after next() has fetched it, so
                // elements go out in list order through the shared identity map.
                for(Iterator<Sleep.DisturbedSleepReason> iterator = reasons.iterator(); iterator.hasNext(); Sleep$DisturbedSleepReason$$Parcelable.write(reason, parcel, i, identityMap))
                    reason = iterator.next();

            }
            parcel.writeInt(sleep.sleepHours);
            if(sleep.goodSleep)
                flagValue = 1;
            else
                flagValue = 0;
            parcel.writeInt(flagValue);
            parcel.writeInt(sleep.sleepMinutes);
        }
    }

    public static final android.os.Parcelable.Creator<Sleep$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Sleep$$Parcelable>() {

        @Override
        public Sleep$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new Sleep$$Parcelable(Sleep$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Sleep$$Parcelable[] newArray(int i)
        {
            return new Sleep$$Parcelable[i];
        }

        
    };

}
