/*
 * Flattens a Course.Chapter.Topic into an Android Parcel and rebuilds it. It works either alone,
 * through writeToParcel and CREATOR, or nested inside a chapter, through the static write and read
 * that take the caller's IdentityCollection. Each topic record is an identity followed by five
 * plain fields, and read must take them in the same order.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Course$Chapter$Topic$$Parcelable implements Parcelable, ParcelWrapper<com.tormezo.menstrualcycletfapp.data.model.Course.Chapter.Topic> {

    private com.tormezo.menstrualcycletfapp.data.model.Course.Chapter.Topic topic;

    public Course$Chapter$Topic$$Parcelable(com.tormezo.menstrualcycletfapp.data.model.Course.Chapter.Topic topic) {
        this.topic = topic;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(topic, parcel, flags, new IdentityCollection());
    }

    /**
     * A topic already recorded in this identity collection is written as its identity alone. A new
     * one gets a fresh identity followed by chapterId, index, description, id and title.
     */
    public static void write(com.tormezo.menstrualcycletfapp.data.model.Course.Chapter.Topic topic, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingIdentity = identityMap.getKey(topic);
        if (existingIdentity != -1) {
            parcel.writeInt(existingIdentity);
        } else {
            parcel.writeInt(identityMap.put(topic));
            parcel.writeInt(topic.chapterId);
            parcel.writeInt(topic.index);
            parcel.writeString(topic.description);
            parcel.writeInt(topic.id);
            parcel.writeString(topic.title);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.tormezo.menstrualcycletfapp.data.model.Course.Chapter.Topic getParcel() {
        return topic;
    }

    public static final Parcelable.Creator<Course$Chapter$Topic$$Parcelable> CREATOR = new Parcelable.Creator<Course$Chapter$Topic$$Parcelable>() {
        @Override
        public Course$Chapter$Topic$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection here means identities are shared only within this one parcel
            // operation.
            return new Course$Chapter$Topic$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Course$Chapter$Topic$$Parcelable[] newArray(int size) {
            return new Course$Chapter$Topic$$Parcelable[size];
        }
    };

    /**
     * Returns the earlier instance for a repeated identity, so a topic listed twice comes back as
     * one object. A reserved identity means that topic is still under construction, and read
     * throws.
     */
    public static com.tormezo.menstrualcycletfapp.data.model.Course.Chapter.Topic read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.tormezo.menstrualcycletfapp.data.model.Course.Chapter.Topic) identityMap.get(identity);
        }
        int reservedIdentity = identityMap.reserve();
        com.tormezo.menstrualcycletfapp.data.model.Course.Chapter.Topic topic = new com.tormezo.menstrualcycletfapp.data.model.Course.Chapter.Topic();
        // Registers the blank topic under a reserved key before filling it, then under the
        // identity from the stream once all five fields are set.
        identityMap.put(reservedIdentity, topic);
        topic.chapterId = parcel.readInt();
        topic.index = parcel.readInt();
        topic.description = parcel.readString();
        topic.id = parcel.readInt();
        topic.title = parcel.readString();
        identityMap.put(identity, topic);
        return topic;
    }
}
