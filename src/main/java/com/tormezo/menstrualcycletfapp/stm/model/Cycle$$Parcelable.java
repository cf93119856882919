/*
 * Moves a Cycle through an Android Parcel by writing each field in a fixed sequence and reading it
 * back in the same sequence. The nested coverline temperature goes through Temperature$$Parcelable
 * with the same identity map, so one IdentityCollection covers the whole object graph of a single
 * parcel pass. writeToParcel and CREATOR each start a pass with a new map. The static read and
 * write let an enclosing wrapper share its own map.
 */
package com.tormezo.menstrualcycletfapp.stm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for Cycle. The field order is identity key, id, the five day millis (start, end,
 * fertile start, fertile end, ovulation), tempRiseDay, slowTempRise, peakDay,
 * coverlineTemperature, pregnancyInfoIds, mode, version, and read must consume them in that order.
 */
public class Cycle$$Parcelable
    implements Parcelable, ParcelWrapper<Cycle>
{

    private Cycle cycle$$0;

    public Cycle$$Parcelable(Cycle cycle)
    {
        cycle$$0 = cycle;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Cycle getParcel()
    {
        return cycle$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A fresh map here means a Cycle written alone always starts as a full entry, never a bare
        // key.
        write(cycle$$0, parcel, i, new IdentityCollection());
    }

    /**
     * A key already in the map returns the earlier instance. A key that is reserved but not yet
     * complete means a cycle in the object graph, and the read throws.
     */
    public static Cycle read(android.os.Parcel parcel, IdentityCollection identityMap)
    {
        // The leading int is either the key of a full entry that follows, or a bare key naming an
        // instance read earlier in the same pass.
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Cycle)identityMap.get(identity);
        } else
        {
            // The instance sits under a reserved key before any field is read, so a nested read in
            // the same pass sees this Cycle as still being built.
            int reservation = identityMap.reserve();
            Cycle cycle = new Cycle();
            identityMap.put(reservation, cycle);
            cycle.id = parcel.readString();
            cycle.startDayMillis = parcel.readLong();
            cycle.endDayMillis = parcel.readLong();
            cycle.fertileWindowStartDayMillis = parcel.readLong();
            cycle.fertileWindowEndDayMillis = parcel.readLong();
            cycle.ovulationDayMillis = parcel.readLong();
            cycle.tempRiseDay = parcel.readInt();
            // Only 1 reads as true; write emits 1 or 0.
            cycle.slowTempRise = parcel.readInt() == 1;
            cycle.peakDay = parcel.readInt();
            // A negative marker stands for a null coverline.
            if(parcel.readInt() < 0)
                cycle.coverlineTemperature = null;
            else
                cycle.coverlineTemperature = Temperature$$Parcelable.read(parcel, identityMap);
            int size = parcel.readInt();
            ArrayList<String> list;
            // A size of -1 encodes a null id list; 0 is an empty list.
            if(size < 0)
            {
                list = null;
            } else
            {
                // size is the exact count written, so it serves as the capacity; e.g. a size of 2
                // reads the next two strings in order.
                list = new ArrayList<>(size);
                for(int index = 0; index < size; index++)
                    list.add(parcel.readString());
            }
            cycle.pregnancyInfoIds = list;
            // mode and version close the entry; a new field must go at the same position in both
            // read and write.
            cycle.mode = parcel.readInt();
            cycle.version = parcel.readInt();
            // Stored under the parcel's key only once complete, so later bare keys return this
            // finished instance.
            identityMap.put(identity, cycle);
            return cycle;
        }
    }

    public static void write(Cycle cycle, android.os.Parcel parcel, int i, IdentityCollection identityMap)
    {
        // -1 means this Cycle is not written yet. A repeat is written as its key only.
        int key = identityMap.getKey(cycle);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // put registers the Cycle and returns its new key, which read takes as the identity of
            // the full entry that follows.
            parcel.writeInt(identityMap.put(cycle));
            parcel.writeString(cycle.id);
            parcel.writeLong(cycle.startDayMillis);
            parcel.writeLong(cycle.endDayMillis);
            parcel.writeLong(cycle.fertileWindowStartDayMillis);
            parcel.writeLong(cycle.fertileWindowEndDayMillis);
            parcel.writeLong(cycle.ovulationDayMillis);
            parcel.writeInt(cycle.tempRiseDay);
            parcel.writeInt(cycle.slowTempRise ? 1 : 0);
            parcel.writeInt(cycle.peakDay);
            // The marker comes before the temperature, so read knows whether any temperature
            // fields follow.
            if(cycle.coverlineTemperature == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                // The same identityMap is passed down, so the whole object graph of one write
                // shares one set of keys.
                Temperature$$Parcelable.write(cycle.coverlineTemperature, parcel, i, identityMap);
            }
            if(cycle.pregnancyInfoIds == null)
            {
                parcel.writeInt(-1);
            } else
            {
                // The count goes first so read can stop after exactly that many strings.
                parcel.writeInt(cycle.pregnancyInfoIds.size());
                for(Iterator<String> iterator = cycle.pregnancyInfoIds.iterator(); iterator.hasNext();)
                    parcel.writeString(iterator.next());
            }
            parcel.writeInt(cycle.mode);
            parcel.writeInt(cycle.version);
        }
    }

    /**
     * Android finds this public static field by its name when it rebuilds the wrapper from a
     * parcel.
     */
    public static final android.os.Parcelable.Creator<Cycle$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Cycle$$Parcelable>() {

        @Override
        public Cycle$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            // Each top-level read gets its own identity map, so keys never carry over between
            // parcels.
            return new Cycle$$Parcelable(Cycle$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Cycle$$Parcelable[] newArray(int i)
        {
            return new Cycle$$Parcelable[i];
        }

    };

}
