/*
 * Carries a User through an Android Parcel by writing its fields one by one and reading them back
 * in the same order. writeToParcel and CREATOR start each pass with a fresh IdentityCollection.
 * The static write and read take that map as a parameter, so an enclosing wrapper can pass its own
 * when a User sits inside a larger object. Through the map, a User met twice is written once and
 * read back as the same instance.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for User. The field order is identity key, firstName, lastName, email,
 * password, birthYear, purpose, purposeBeforePregnancy, hormonalContraception,
 * hormonalContraceptionType, and read must consume them in that order.
 */
public class User$$Parcelable
    implements Parcelable, ParcelWrapper<User>
{

    private User user$$0;

    public User$$Parcelable(User user)
    {
        user$$0 = user;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public User getParcel()
    {
        return user$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(user$$0, parcel, i, new IdentityCollection());
    }

    public static User read(android.os.Parcel parcel, IdentityCollection identityMap)
    {
        // The first int is always an identity key, whether a full entry or only a repeat follows.
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (User)identityMap.get(identity);
        } else
        {
            // A key is reserved and the new User put there before its fields are read. A read that
            // meets a still-reserved key throws instead of returning a half-built instance.
            int reservation = identityMap.reserve();
            User user = new User();
            identityMap.put(reservation, user);
            user.firstName = parcel.readString();
            user.lastName = parcel.readString();
            user.email = parcel.readString();
            user.password = parcel.readString();
            // The ints follow the strings in the same order write uses; a mismatch would shift
            // every later value.
            user.birthYear = parcel.readInt();
            user.purpose = parcel.readInt();
            user.purposeBeforePregnancy = parcel.readInt();
            user.hormonalContraception = parcel.readInt();
            user.hormonalContraceptionType = parcel.readInt();
            // Stored under the key from the parcel once complete, so later repeats of that key
            // return this same instance.
            identityMap.put(identity, user);
            return user;
        }
    }

    public static void write(User user, android.os.Parcel parcel, int i, IdentityCollection identityMap)
    {
        // -1 means this User is not written yet. A repeat is written as its key only.
        int key = identityMap.getKey(user);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // put registers the user and returns its new key, which is written ahead of the fields
            // as read expects.
            parcel.writeInt(identityMap.put(user));
            parcel.writeString(user.firstName);
            parcel.writeString(user.lastName);
            parcel.writeString(user.email);
            parcel.writeString(user.password);
            parcel.writeInt(user.birthYear);
            parcel.writeInt(user.purpose);
            parcel.writeInt(user.purposeBeforePregnancy);
            parcel.writeInt(user.hormonalContraception);
            parcel.writeInt(user.hormonalContraceptionType);
        }
    }

    /**
     * Android finds this public static field by its name when it rebuilds the wrapper.
     */
    public static final android.os.Parcelable.Creator<User$$Parcelable> CREATOR = new android.os.Parcelable.Creator<User$$Parcelable>() {

        @Override
        public User$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            // Each top-level read gets its own identity map, so keys never carry over between
            // parcels.
            return new User$$Parcelable(User$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public User$$Parcelable[] newArray(int i)
        {
            return new User$$Parcelable[i];
        }

    };

}
