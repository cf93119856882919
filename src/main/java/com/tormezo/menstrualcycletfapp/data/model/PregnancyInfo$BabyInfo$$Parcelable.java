/*
 * Parcels PregnancyInfo.BabyInfo, a type with no fields, so each instance puts only its identity
 * key into the Parcel. PregnancyInfo$$Parcelable calls the static read and write with its shared
 * IdentityCollection, while a standalone wrapper starts a fresh collection in writeToParcel or
 * CREATOR.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PregnancyInfo$BabyInfo$$Parcelable
    implements Parcelable, ParcelWrapper<PregnancyInfo.BabyInfo>
{
    private PregnancyInfo.BabyInfo babyInfo;

    public static final Parcelable.Creator<PregnancyInfo$BabyInfo$$Parcelable> CREATOR
             = new Parcelable.Creator<PregnancyInfo$BabyInfo$$Parcelable>()
    {
        public PregnancyInfo$BabyInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PregnancyInfo$BabyInfo$$Parcelable(PregnancyInfo$BabyInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PregnancyInfo$BabyInfo$$Parcelable[] newArray(int size)
        {
            return new PregnancyInfo$BabyInfo$$Parcelable[size];
        }
    };

    public PregnancyInfo$BabyInfo$$Parcelable(PregnancyInfo.BabyInfo babyInfo)
    {
        this.babyInfo = babyInfo;
    }

    public static PregnancyInfo.BabyInfo read(Parcel parcel, IdentityCollection identityCollection)
    {
        // A key seen before returns the cached instance; a key that is still reserved signals a
        // construction loop and throws.
        int identity = parcel .readInt();
        if ( identityCollection .containsKey(identity) )
        {
            if ( identityCollection .isReserved(identity) )
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return ((PregnancyInfo.BabyInfo) identityCollection .get(identity) );
        }
        // With nothing to read, the reservation and the final put run back to back, and both are
        // still needed so the collection records the instance under the parcel's key.
        int reservation = identityCollection .reserve();
        PregnancyInfo.BabyInfo babyInfo = new PregnancyInfo.BabyInfo();
        identityCollection .put(reservation, babyInfo);
        identityCollection .put(identity, babyInfo);
        return babyInfo;
    }

    public static void write(PregnancyInfo.BabyInfo babyInfo, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // write emits exactly one int, either the existing key or a newly assigned one, matching
        // the single readInt in read.
        int identity = identityCollection .getKey(babyInfo);
        if (identity != -1)
            parcel .writeInt(identity);
        else
            parcel .writeInt(identityCollection .put(babyInfo));
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(babyInfo, parcel, flags, new IdentityCollection());
    }

    public PregnancyInfo.BabyInfo getParcel()
    {
        return babyInfo;
    }

}
