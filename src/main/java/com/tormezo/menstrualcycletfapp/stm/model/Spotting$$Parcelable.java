/*
 * Converts a Spotting to and from an Android Parcel using an IdentityCollection, so an object
 * already written in the same parcel is emitted and restored by key alone. After the key come the
 * types list, color, type and the colors list. Each list is a size, or -1 for null, followed by
 * one marker per element. writeToParcel and the CREATOR each start a fresh collection, and read
 * must consume fields in exactly the order write produces them.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Spotting$$Parcelable
    implements Parcelable, ParcelWrapper<Spotting>
{

    private Spotting spotting$$0;

    public Spotting$$Parcelable(Spotting spotting)
    {
        spotting$$0 = spotting;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Spotting getParcel()
    {
        return spotting$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A fresh IdentityCollection per top-level write keeps keys local to this parcel, matching
        // the new collection the CREATOR uses when reading.
        write(spotting$$0, parcel, i, new IdentityCollection());
    }
    public static Spotting read(android.os.Parcel parcel, IdentityCollection identityMap)
    {
        // A known key means write emitted only the key for an object already sent, so the earlier
        // instance is returned.
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            // Reserved but unfilled means the data points back to a Spotting still being built,
            // which read cannot resolve, so it throws.
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Spotting)identityMap.get(identity);
        } else
        {
            // The empty Spotting is registered under a reserved slot before its fields are read,
            // so a back-reference finds an instance.
            int reservation = identityMap.reserve();
            Spotting spotting = new Spotting();
            identityMap.put(reservation, spotting);
            int size = parcel.readInt();
            ArrayList<Integer> list;
            // A negative size is the -1 written for a null list, so the field is restored as null
            // and not as an empty list.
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
                    // Each element has its own marker: a negative marker is a null Integer;
                    // otherwise the value follows in the next int.
                    if(marker < 0)
                        integer = null;
                    else
                        integer = Integer.valueOf(parcel.readInt());
                    list.add(integer);
                }

            }
            spotting.types = list;
            // The single color and type sit between the two lists, matching write's order.
            spotting.color = parcel.readInt();
            spotting.type = parcel.readInt();
            size = parcel.readInt();
            if(size < 0)
            {
                list = null;
            } else
            {
                list = new ArrayList<>(size);
                for(int colorIndex = 0; colorIndex < size; colorIndex++)
                {
                    int colorMarker = parcel.readInt();
                    Integer colorValue;
                    if(colorMarker < 0)
                        colorValue = null;
                    else
                        colorValue = Integer.valueOf(parcel.readInt());
                    list.add(colorValue);
                }

            }
            spotting.colors = list;
            identityMap.put(identity, spotting);
            return spotting;
        }
    }

    public static void write(Spotting spotting, android.os.Parcel parcel, int i, IdentityCollection identityMap)
    {
        // -1 from getKey means this Spotting is not yet in the parcel; any other value is its key
        // and is written alone.
        int key = identityMap.getKey(spotting);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // put assigns the new key, which is written first so read can register the object
            // under it.
            parcel.writeInt(identityMap.put(spotting));
            if(spotting.types == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(spotting.types.size());
                for(Iterator<Integer> iterator = spotting.types.iterator(); iterator.hasNext();)
                {
                    Integer integer = iterator.next();
                    // Null elements are written as -1 alone, others as 1 and then the value.
                    // Example: a types list [2, null] becomes the ints 2, 1, 2, -1.
                    if(integer == null)
                        parcel.writeInt(-1);
                    else
                    {
                        parcel.writeInt(1);
                        parcel.writeInt(integer.intValue());
                    }
                }

            }
            // color and type are written between the lists; read expects them in exactly this
            // position.
            parcel.writeInt(spotting.color);
            parcel.writeInt(spotting.type);
            // The colors list uses the same size and per-element marker encoding as types.
            if(spotting.colors == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(spotting.colors.size());
                for(Iterator<Integer> colorIterator = spotting.colors.iterator(); colorIterator.hasNext();)
                {
                    Integer colorValue = colorIterator.next();
                    if(colorValue == null)
                        parcel.writeInt(-1);
                    else
                    {
                        parcel.writeInt(1);
                        parcel.writeInt(colorValue.intValue());
                    }
                }

            }
        }
    }

    public static final android.os.Parcelable.Creator<Spotting$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Spotting$$Parcelable>() {

        @Override
        public Spotting$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new Spotting$$Parcelable(Spotting$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Spotting$$Parcelable[] newArray(int i)
        {
            return new Spotting$$Parcelable[i];
        }

        
    };

}
