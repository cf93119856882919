/*
 * Lets a ContraceptiveReminder cross Android Parcel boundaries, using Parceler's
 * IdentityCollection so each instance is written once. write emits an identity int and then the
 * fields in a fixed order. read consumes the same order, so both sequences must change together
 * whenever a field is added or moved. A repeated instance is written as its identity alone, and
 * read returns the object already built for it.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContraceptiveReminder$$Parcelable implements Parcelable, ParcelWrapper<ContraceptiveReminder> {
  private ContraceptiveReminder reminder;

  public static final Parcelable.Creator<ContraceptiveReminder$$Parcelable> CREATOR = new Parcelable.Creator<ContraceptiveReminder$$Parcelable>() {
    @Override
    public ContraceptiveReminder$$Parcelable createFromParcel(Parcel parcel) {
      return new ContraceptiveReminder$$Parcelable(ContraceptiveReminder$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ContraceptiveReminder$$Parcelable[] newArray(int size) {
      return new ContraceptiveReminder$$Parcelable[size];
    }
  };

  public ContraceptiveReminder$$Parcelable(ContraceptiveReminder reminder) {
    this.reminder = reminder;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(reminder, parcel, flags, new IdentityCollection());
  }

  public static void write(ContraceptiveReminder reminder, Parcel parcel, int flags, IdentityCollection identitySet) {
    // getKey gives -1 for an instance not yet written; otherwise only its identity is written, as
    // a back-reference.
    int identity = identitySet.getKey(reminder);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the instance and returns its new key, which is written ahead of the fields
      // so read can register the object.
      parcel.writeInt(identitySet.put(reminder));
      // Booleans travel as ints 1 or 0; read treats only 1 as true.
      parcel.writeInt(reminder.remindIntakeEndDate ? 1 : 0);
      parcel.writeString(reminder.name);
      parcel.writeInt(reminder.numberOfOCPills);
      parcel.writeLong(reminder.intakeStartDateMillis);
      parcel.writeInt(reminder.injectionMonths);
      parcel.writeInt(reminder.type);
      parcel.writeLong(reminder.intakeEndDateMillis);
      parcel.writeInt(reminder.minuteUTC);
      parcel.writeInt(reminder.isDeactivated ? 1 : 0);
      parcel.writeInt(reminder.hour24FormatUTC);
      parcel.writeString(reminder.id);
      parcel.writeInt(reminder.dailyReminder ? 1 : 0);
      parcel.writeString(reminder.text);
      parcel.writeInt(reminder.version);
      parcel.writeInt(reminder.hour24Format);
      parcel.writeInt(reminder.minute);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }

  @Override
  public ContraceptiveReminder getParcel() {
    return reminder;
  }

  public static ContraceptiveReminder read(Parcel parcel, IdentityCollection identitySet) {
    int identity = parcel.readInt();
    if (identitySet.containsKey(identity)) {
      // A reserved identity belongs to an object still being built further up this same read;
      // meeting it again is a cycle that cannot be resolved, so reading stops.
      if (identitySet.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ContraceptiveReminder) identitySet.get(identity);
    }
    // A slot is reserved and the empty object stored before its fields are read, so nested
    // references can resolve to it.
    int reservation = identitySet.reserve();
    ContraceptiveReminder reminder = new ContraceptiveReminder();
    identitySet.put(reservation, reminder);
    reminder.remindIntakeEndDate = parcel.readInt() == 1;
    reminder.name = parcel.readString();
    reminder.numberOfOCPills = parcel.readInt();
    reminder.intakeStartDateMillis = parcel.readLong();
    reminder.injectionMonths = parcel.readInt();
    reminder.type = parcel.readInt();
    reminder.intakeEndDateMillis = parcel.readLong();
    reminder.minuteUTC = parcel.readInt();
    reminder.isDeactivated = parcel.readInt() == 1;
    reminder.hour24FormatUTC = parcel.readInt();
    reminder.id = parcel.readString();
    reminder.dailyReminder = parcel.readInt() == 1;
    reminder.text = parcel.readString();
    reminder.version = parcel.readInt();
    reminder.hour24Format = parcel.readInt();
    reminder.minute = parcel.readInt();
    // Registered under the identity from the parcel, so later back-references with that number
    // return this object.
    identitySet.put(identity, reminder);
    return reminder;
  }
}
