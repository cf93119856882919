/*
 * Writes a PregnancyDeactivationReason into a Parcel and reads it back, carrying only its reason
 * code after an identity key. The static read and write take a shared IdentityCollection, so
 * PregnancyInfo$$Parcelable can call them while parcelling its own fields and keep repeated
 * instances as one object. writeToParcel and CREATOR start a fresh collection for a standalone
 * wrapper.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PregnancyDeactivationReason$$Parcelable
    implements Parcelable, ParcelWrapper<PregnancyDeactivationReason>
{
    private PregnancyDeactivationReason pregnancyDeactivationReason;

    public static final Parcelable.Creator<PregnancyDeactivationReason$$Parcelable> CREATOR
             = new Parcelable.Creator<PregnancyDeactivationReason$$Parcelable>()
    {
        public PregnancyDeactivationReason$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PregnancyDeactivationReason$$Parcelable(PregnancyDeactivationReason$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PregnancyDeactivationReason$$Parcelable[] newArray(int size)
        {
            return new PregnancyDeactivationReason$$Parcelable[size];
        }
    };

    public PregnancyDeactivationReason$$Parcelable(PregnancyDeactivationReason pregnancyDeactivationReason)
    {
        this.pregnancyDeactivationReason = pregnancyDeactivationReason;
    }

    public static PregnancyDeactivationReason read(Parcel parcel, IdentityCollection identityCollection)
    {
        // A key already in the collection returns the instance read earlier; if that key is still
        // only reserved, the object is being rebuilt in a loop and reading stops with an
        // exception.
        int identity = parcel .readInt();
        if ( identityCollection .containsKey(identity) )
        {
            if ( identityCollection .isReserved(identity) )
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return ((PregnancyDeactivationReason) identityCollection .get(identity) );
        }
        // Reserve a slot and place the new object in it, then fill reason, then store the object
        // under the key from the parcel.
        int reservation = identityCollection .reserve();
        PregnancyDeactivationReason pregnancyDeactivationReason = new PregnancyDeactivationReason();
        identityCollection .put(reservation, pregnancyDeactivationReason);
        // The int is taken as is, so values outside the REASON_ constants come through unchanged.
        pregnancyDeactivationReason .reason = parcel .readInt();
        identityCollection .put(identity, pregnancyDeactivationReason);
        return pregnancyDeactivationReason;
    }

    public static void write(PregnancyDeactivationReason pregnancyDeactivationReason, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int identity = identityCollection .getKey(pregnancyDeactivationReason);
        if (identity != -1)
            parcel .writeInt(identity);
        else
        {
            // On first occurrence this writes the new key and then the reason int, the same
            // two-value layout that read expects.
            parcel .writeInt(identityCollection .put(pregnancyDeactivationReason));
            parcel .writeInt(pregnancyDeactivationReason .reason);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(pregnancyDeactivationReason, parcel, flags, new IdentityCollection());
    }

    public PregnancyDeactivationReason getParcel()
    {
        return pregnancyDeactivationReason;
    }

}
