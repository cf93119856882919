/*
 * Parcels a PregnancyInfo by writing its start day, then its deactivation reason and baby info
 * through their wrappers' static methods, then its flags, id and end day. One IdentityCollection
 * is passed through all nested calls, so a shared instance is written once and restored as one
 * object; writeToParcel and CREATOR each begin with a fresh collection. Field order in write and
 * read must match one for one.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PregnancyInfo$$Parcelable
    implements Parcelable, ParcelWrapper<PregnancyInfo>
{
    private PregnancyInfo pregnancyInfo;

    public static final Parcelable.Creator<PregnancyInfo$$Parcelable> CREATOR
             = new Parcelable.Creator<PregnancyInfo$$Parcelable>()
    {
        public PregnancyInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PregnancyInfo$$Parcelable(PregnancyInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PregnancyInfo$$Parcelable[] newArray(int size)
        {
            return new PregnancyInfo$$Parcelable[size];
        }
    };

    public PregnancyInfo$$Parcelable(PregnancyInfo pregnancyInfo)
    {
        this.pregnancyInfo = pregnancyInfo;
    }

    public static PregnancyInfo read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel .readInt();
        if ( identityCollection .containsKey(identity) )
        {
            if ( identityCollection .isReserved(identity) )
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return ((PregnancyInfo) identityCollection .get(identity) );
        }
        // The object is registered under a reserved slot before the nested reads run, and is filed
        // under the parcel's key only after every field is set.
        int reservation = identityCollection .reserve();
        PregnancyInfo pregnancyInfo = new PregnancyInfo();
        identityCollection .put(reservation, pregnancyInfo);
        pregnancyInfo .startDayMillis = parcel .readLong();
        // Nested reads consume their own identity key and fields from the same stream, so they
        // must sit exactly where write placed them, between startDayMillis and isDeactivated.
        pregnancyInfo .deactivationReason = PregnancyDeactivationReason$$Parcelable.read(parcel, identityCollection);
        pregnancyInfo .babyInfo = PregnancyInfo$BabyInfo$$Parcelable.read(parcel, identityCollection);
        pregnancyInfo .isDeactivated = parcel .readInt() == 1;
        pregnancyInfo .completedWeekMode = parcel .readInt() == 1;
        // id is read straight from the parcel and is not rebuilt from startDayMillis, so both keep
        // the values that were written.
        pregnancyInfo .id = parcel .readString();
        pregnancyInfo .endDayMillis = parcel .readLong();
        identityCollection .put(identity, pregnancyInfo);
        return pregnancyInfo;
    }

    public static void write(PregnancyInfo pregnancyInfo, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int identity = identityCollection .getKey(pregnancyInfo);
        if (identity != -1)
            parcel .writeInt(identity);
        else
        {
            // The new key comes first, then the fields in the order read consumes them.
            parcel .writeInt(identityCollection .put(pregnancyInfo));
            parcel .writeLong(pregnancyInfo .startDayMillis);
            PregnancyDeactivationReason$$Parcelable.write(pregnancyInfo .deactivationReason, parcel, flags, identityCollection);
            PregnancyInfo$BabyInfo$$Parcelable.write(pregnancyInfo .babyInfo, parcel, flags, identityCollection);
            parcel .writeInt(pregnancyInfo .isDeactivated ? 1 : 0);
            parcel .writeInt(pregnancyInfo .completedWeekMode ? 1 : 0);
            parcel .writeString(pregnancyInfo .id);
            parcel .writeLong(pregnancyInfo .endDayMillis);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(pregnancyInfo, parcel, flags, new IdentityCollection());
    }

    public PregnancyInfo getParcel()
    {
        return pregnancyInfo;
    }

}
