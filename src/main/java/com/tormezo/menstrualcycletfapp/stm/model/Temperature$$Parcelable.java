/*
 * Converts a Temperature to and from an Android Parcel. The identity key comes first, then celsius
 * as a double, the single location, the locations list and the time as a long. An
 * IdentityCollection lets an object already written in the same parcel be sent and restored by key
 * alone. writeToParcel and the CREATOR each create a new collection, and read must take fields in
 * exactly the order write emits them.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Temperature$$Parcelable
    implements Parcelable, ParcelWrapper<Temperature>
{

    private Temperature temperature$$0;

    public Temperature$$Parcelable(Temperature temperature)
    {
        temperature$$0 = temperature;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Temperature getParcel()
    {
        return temperature$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection per top-level write keeps keys local to this parcel, matching
        // the fresh one the CREATOR uses when reading.
        write(temperature$$0, parcel, i, new IdentityCollection());
    }
    public static Temperature read(android.os.Parcel parcel, IdentityCollection identityMap)
    {
        // A known key means only the key was written because the object appeared earlier in this
        // parcel, so the existing instance is returned.
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            // A reserved but unfilled key means the data refers back to an object still being
            // built, so read throws instead of returning a half-made Temperature.
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Temperature)identityMap.get(identity);
        } else
        {
            // The package-private no-argument constructor creates the empty object, which is
            // registered under a reserved slot before its fields are read.
            int reservation = identityMap.reserve();
            Temperature temperature = new Temperature();
            identityMap.put(reservation, temperature);
            // The double must be read with readDouble exactly where write used writeDouble;
            // reading it as an int would shift every later field.
            temperature.celsius = parcel.readDouble();
            temperature.location = parcel.readInt();
            int size = parcel.readInt();
            ArrayList<Integer> list;
            // A negative size is the -1 written for a null list, so locations is restored as null,
            // not as empty.
            if(size < 0)
            {
                list = null;
            } else
            {
                list = new ArrayList<>(size);
                for(int index = 0; index < size; index++)
                {
                    int marker = parcel.readInt();
                    Integer integer;
                    // A negative marker is a null element; otherwise the value is the next int.
                    if(marker < 0)
                        integer = null;
                    else
                        integer = Integer.valueOf(parcel.readInt());
                    list.add(integer);
                }

            }
            temperature.locations = list;
            // The time is the last field and is read as a long, matching writeLong.
            temperature.time = parcel.readLong();
            identityMap.put(identity, temperature);
            return temperature;
        }
    }

    public static void write(Temperature temperature, android.os.Parcel parcel, int i, IdentityCollection identityMap)
    {
        // -1 from getKey means the Temperature is not yet in this parcel; otherwise only its key
        // is written.
        int key = identityMap.getKey(temperature);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // put assigns a new key, written first so read can register the object before reading
            // its fields.
            parcel.writeInt(identityMap.put(temperature));
            parcel.writeDouble(temperature.celsius);
            parcel.writeInt(temperature.location);
            if(temperature.locations == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(temperature.locations.size());
                for(Iterator<Integer> iterator = temperature.locations.iterator(); iterator.hasNext();)
                {
                    Integer integer = iterator.next();
                    // Null elements become -1 alone, others 1 and then the value. Example:
                    // locations [0] is written as 1, 1, 0.
                    if(integer == null)
                        parcel.writeInt(-1);
                    else
                    {
                        parcel.writeInt(1);
                        parcel.writeInt(integer.intValue());
                    }
                }

            }
            parcel.writeLong(temperature.time);
        }
    }

    public static final android.os.Parcelable.Creator<Temperature$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Temperature$$Parcelable>() {

        @Override
        public Temperature$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new Temperature$$Parcelable(Temperature$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Temperature$$Parcelable[] newArray(int i)
        {
            return new Temperature$$Parcelable[i];
        }

        
    };

}
