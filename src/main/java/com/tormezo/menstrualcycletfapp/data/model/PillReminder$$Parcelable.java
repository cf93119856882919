/*
 * Serializes a PillReminder into an Android Parcel and rebuilds it, wrapping the instance where a
 * Parcelable is needed. writeToParcel and CREATOR each start a fresh IdentityCollection, then the
 * static write and read walk the fields one by one. Each Reminder in the list goes through
 * Reminder$$Parcelable with the same collection, so one instance referenced twice is written once
 * and restored as one object. read must consume values in exactly the order write emits them; a
 * change on one side only shifts every later value.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PillReminder$$Parcelable
    implements Parcelable, ParcelWrapper<PillReminder>
{
    private PillReminder pillReminder;

    public static final Parcelable.Creator<PillReminder$$Parcelable> CREATOR
             = new Parcelable.Creator<PillReminder$$Parcelable>()
    {
        public PillReminder$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PillReminder$$Parcelable(PillReminder$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PillReminder$$Parcelable[] newArray(int size)
        {
            return new PillReminder$$Parcelable[size];
        }
    };

    public PillReminder$$Parcelable(PillReminder pillReminder)
    {
        this.pillReminder = pillReminder;
    }

    public static PillReminder read(Parcel parcel, IdentityCollection identityCollection)
    {
        // The leading int is a key that is either already known or new; a known key that is not
        // reserved returns the earlier instance without reading fields again.
        int identity = parcel .readInt();
        if ( identityCollection .containsKey(identity) )
        {
            if ( identityCollection .isReserved(identity) )
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return ((PillReminder) identityCollection .get(identity) );
        }
        // The empty object is registered under a reserved key before its fields are read, and is
        // filed under the parcel's key only after all fields are filled.
        int reservation = identityCollection .reserve();
        PillReminder pillReminder = new PillReminder();
        identityCollection .put(reservation, pillReminder);
        ArrayList<Reminder> reminders;
        // A size of -1 stands for a null list, matching write; zero gives an empty list, so null
        // and empty stay distinct in the round trip.
        int size = parcel .readInt();
        if ( size < 0)
            reminders = null;
        else
        {
            reminders = new ArrayList<Reminder>(size);
            for (int i = 0;
            i < size;
            i++)
            {
                Reminder reminder;
                reminder = Reminder$$Parcelable.read(parcel, identityCollection);
                reminders .add(reminder);
            }
        }
        pillReminder .reminders = reminders;
        // Booleans travel as ints, 1 for true and 0 for false; any other value reads as false.
        pillReminder .isOralContraceptive = parcel .readInt() == 1;
        pillReminder .remindIntakeEndDate = parcel .readInt() == 1;
        pillReminder .isDeactivated = parcel .readInt() == 1;
        pillReminder .iconType = parcel .readInt();
        pillReminder .numberOfOCPills = parcel .readInt();
        pillReminder .intakeStartDateMillis = parcel .readLong();
        pillReminder .id = parcel .readString();
        pillReminder .text = parcel .readString();
        pillReminder .ocIntakeStartDateMillis = parcel .readLong();
        pillReminder .pill = parcel .readString();
        pillReminder .intakeEndDateMillis = parcel .readLong();
        identityCollection .put(identity, pillReminder);
        return pillReminder;
    }

    public static void write(PillReminder pillReminder, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // -1 means this instance has not been written with this collection yet; otherwise only its
        // key is written, and read returns the cached object.
        int identity = identityCollection .getKey(pillReminder);
        if (identity != -1)
            parcel .writeInt(identity);
        else
        {
            // put registers the instance and returns its new key, which goes first so read can
            // register the object before its fields.
            parcel .writeInt(identityCollection .put(pillReminder));
            if ( pillReminder .reminders == null)
                parcel .writeInt(-1);
            else
            {
                parcel .writeInt(pillReminder .reminders .size());
                for (Reminder reminder : pillReminder .reminders)
                    Reminder$$Parcelable.write(reminder, parcel, flags, identityCollection);
            }
            parcel .writeInt(pillReminder .isOralContraceptive ? 1 : 0);
            parcel .writeInt(pillReminder .remindIntakeEndDate ? 1 : 0);
            parcel .writeInt(pillReminder .isDeactivated ? 1 : 0);
            parcel .writeInt(pillReminder .iconType);
            parcel .writeInt(pillReminder .numberOfOCPills);
            parcel .writeLong(pillReminder .intakeStartDateMillis);
            parcel .writeString(pillReminder .id);
            parcel .writeString(pillReminder .text);
            parcel .writeLong(pillReminder .ocIntakeStartDateMillis);
            parcel .writeString(pillReminder .pill);
            parcel .writeLong(pillReminder .intakeEndDateMillis);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(pillReminder, parcel, flags, new IdentityCollection());
    }

    public PillReminder getParcel()
    {
        return pillReminder;
    }

}
