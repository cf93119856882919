/*
 * Flattens a Course.Chapter, with its list of topics, into an Android Parcel and rebuilds it. The
 * wrapper's writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to the
 * static write or read. Those pass the same collection on to the Topic wrapper, so an instance
 * that appears twice is written once and comes back as one shared object. read must consume values
 * in exactly the order write emits them.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Course$Chapter$$Parcelable implements Parcelable, ParcelWrapper<com.tormezo.menstrualcycletfapp.data.model.Course.Chapter> {

    private com.tormezo.menstrualcycletfapp.data.model.Course.Chapter chapter;

    public Course$Chapter$$Parcelable(com.tormezo.menstrualcycletfapp.data.model.Course.Chapter chapter) {
        this.chapter = chapter;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(chapter, parcel, flags, new IdentityCollection());
    }

    /**
     * A chapter already seen in this pass is written as its identity alone. A new one gets a fresh
     * identity, then the topic count (-1 for a null list), each topic record, then index,
     * description, id, title and courseId. Example: a chapter with two topics gives identity, 2,
     * two topic records, then those five fields.
     */
    public static void write(com.tormezo.menstrualcycletfapp.data.model.Course.Chapter chapter, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingIdentity = identityMap.getKey(chapter);
        if (existingIdentity != -1) {
            parcel.writeInt(existingIdentity);
        } else {
            parcel.writeInt(identityMap.put(chapter));
            if (chapter.topics == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(chapter.topics.size());
                for (com.tormezo.menstrualcycletfapp.data.model.Course.Chapter.Topic topic : chapter.topics) {
                    Course$Chapter$Topic$$Parcelable.write(topic, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(chapter.index);
            parcel.writeString(chapter.description);
            parcel.writeInt(chapter.id);
            parcel.writeString(chapter.title);
            parcel.writeInt(chapter.courseId);
        }
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public com.tormezo.menstrualcycletfapp.data.model.Course.Chapter getParcel() {
        return chapter;
    }

    public static final Parcelable.Creator<Course$Chapter$$Parcelable> CREATOR = new Parcelable.Creator<Course$Chapter$$Parcelable>() {
        @Override
        public Course$Chapter$$Parcelable createFromParcel(Parcel parcel) {
            return new Course$Chapter$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Course$Chapter$$Parcelable[] newArray(int size) {
            return new Course$Chapter$$Parcelable[size];
        }
    };

    /**
     * Reverses write. An identity that is already present returns the shared instance. A reserved
     * identity means that chapter is still being built further up this same read, which cannot be
     * resolved, so it throws.
     */
    public static com.tormezo.menstrualcycletfapp.data.model.Course.Chapter read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.tormezo.menstrualcycletfapp.data.model.Course.Chapter) identityMap.get(identity);
        }
        int reservedIdentity = identityMap.reserve();
        com.tormezo.menstrualcycletfapp.data.model.Course.Chapter chapter = new com.tormezo.menstrualcycletfapp.data.model.Course.Chapter();
        // The blank chapter is registered under a reserved key before any nested read runs. It is
        // stored under the identity from the stream only once all its fields are set.
        identityMap.put(reservedIdentity, chapter);
        java.util.List<com.tormezo.menstrualcycletfapp.data.model.Course.Chapter.Topic> topics;
        int size = parcel.readInt();
        // A negative count restores a null list, which keeps null distinct from an empty list of
        // size 0.
        if (size < 0) {
            topics = null;
        } else {
            topics = new java.util.ArrayList<com.tormezo.menstrualcycletfapp.data.model.Course.Chapter.Topic>(size);
            for (int i = 0; i < size; i++) {
                topics.add(Course$Chapter$Topic$$Parcelable.read(parcel, identityMap));
            }
        }
        chapter.topics = topics;
        chapter.index = parcel.readInt();
        chapter.description = parcel.readString();
        chapter.id = parcel.readInt();
        chapter.title = parcel.readString();
        chapter.courseId = parcel.readInt();
        identityMap.put(identity, chapter);
        return chapter;
    }
}
