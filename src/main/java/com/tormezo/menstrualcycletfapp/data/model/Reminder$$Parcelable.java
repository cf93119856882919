/*
 * Parcels a Reminder as a flat run of its fields after an identity key: UTC and local time, flags,
 * id, text and version. PillReminder$$Parcelable calls the static read and write for each list
 * element with its shared IdentityCollection, so a reminder that appears twice in a list is
 * written once. writeToParcel and CREATOR start with a fresh collection.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Reminder$$Parcelable
    implements Parcelable, ParcelWrapper<Reminder>
{
    private Reminder reminder;

    public static final Parcelable.Creator<Reminder$$Parcelable> CREATOR
             = new Parcelable.Creator<Reminder$$Parcelable>()
    {
        public Reminder$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Reminder$$Parcelable(Reminder$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Reminder$$Parcelable[] newArray(int size)
        {
            return new Reminder$$Parcelable[size];
        }
    };

    public Reminder$$Parcelable(Reminder reminder)
    {
        this.reminder = reminder;
    }

    public static Reminder read(Parcel parcel, IdentityCollection identityCollection)
    {
        // A known key returns the earlier instance; if that key is still only reserved, reading
        // stops with an exception.
        int identity = parcel .readInt();
        if ( identityCollection .containsKey(identity) )
        {
            if ( identityCollection .isReserved(identity) )
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return ((Reminder) identityCollection .get(identity) );
        }
        int reservation = identityCollection .reserve();
        // Uses the no-argument constructor, which skips setUTCTime, so the UTC fields come only
        // from the parcel, and the id from DisplayUtils.generateId is replaced by the parcel's id.
        Reminder reminder = new Reminder();
        identityCollection .put(reservation, reminder);
        reminder .minuteUTC = parcel .readInt();
        // Booleans are stored as 1 or 0 ints; anything other than 1 reads as false.
        reminder .isDeactivated = parcel .readInt() == 1;
        reminder .hour24FormatUTC = parcel .readInt();
        reminder .id = parcel .readString();
        reminder .dailyReminder = parcel .readInt() == 1;
        reminder .text = parcel .readString();
        // version is restored as written, so a reminder parcelled before upgradeData keeps its old
        // version.
        reminder .version = parcel .readInt();
        reminder .hour24Format = parcel .readInt();
        reminder .minute = parcel .readInt();
        identityCollection .put(identity, reminder);
        return reminder;
    }

    public static void write(Reminder reminder, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int identity = identityCollection .getKey(reminder);
        if (identity != -1)
            parcel .writeInt(identity);
        else
        {
            // The order here must match read exactly, because every field is positional.
            parcel .writeInt(identityCollection .put(reminder));
            parcel .writeInt(reminder .minuteUTC);
            parcel .writeInt(reminder .isDeactivated ? 1 : 0);
            parcel .writeInt(reminder .hour24FormatUTC);
            parcel .writeString(reminder .id);
            parcel .writeInt(reminder .dailyReminder ? 1 : 0);
            parcel .writeString(reminder .text);
            parcel .writeInt(reminder .version);
            parcel .writeInt(reminder .hour24Format);
            parcel .writeInt(reminder .minute);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(reminder, parcel, flags, new IdentityCollection());
    }

    public Reminder getParcel()
    {
        return reminder;
    }

}
