/*
 * Keeps all state in public static volatile fields. Screens and jobs read and write them directly,
 * and volatile makes a write on one thread visible to the others without locking. Each can/is
 * method combines the global syncInProgress with the one flag for its kind of data. So a
 * foreground registration blocks every job, while a foreground upload of one kind blocks only that
 * kind's job.
 */
package sync;

/**
 * Process-wide flags that keep the background sync jobs out of the way of a sync a screen runs in
 * the foreground. RegisterUserActivity sets syncInProgress while it registers or migrates the
 * user; SaveDataAtServerActivity sets one flag per kind of data while it uploads that kind itself.
 * A job asks the matching can/is method before it uploads and retries later when it is false.
 * ActivityTracker clears the session flags whenever the app is opened or closed.
 */
public final class SyncFlags {
    /**
     * Checked by every can/is method below. While it is true, no job may upload.
     */
    public static volatile boolean syncInProgress;

    public static volatile boolean cyclesDeleting;
    public static volatile boolean pregnancyInfosSyncing;
    public static volatile boolean dayRecordsSyncing;
    public static volatile boolean cycleBasicInfoSyncing;
    public static volatile boolean userSyncing;
    public static volatile boolean remindersSyncing;

    public static volatile boolean firstSessionFlag;
    public static volatile boolean secondSessionFlag;
    public static volatile boolean thirdSessionFlag;
    public static volatile boolean fourthSessionFlag;
    public static volatile boolean fifthSessionFlag;
    public static volatile boolean sixthSessionFlag;
    public static volatile boolean seventhSessionFlag;
    public static volatile boolean eighthSessionFlag;

    private SyncFlags() {
    }

    /**
     * Cycles are held back by cyclesDeleting, not by a syncing flag.
     */
    public static boolean canSyncCycles() {
        return !syncInProgress && !cyclesDeleting;
    }

    public static boolean canSyncDayRecords() {
        return !syncInProgress && !dayRecordsSyncing;
    }

    public static boolean canSyncPregnancyInfos() {
        return !syncInProgress && !pregnancyInfosSyncing;
    }

    public static boolean canSyncReminders() {
        return !syncInProgress && !remindersSyncing;
    }

    /**
     * For the cycle basic info job.
     */
    public static boolean isEnabled() {
        // Example: with syncInProgress false and cycleBasicInfoSyncing true, this returns false
        // and the job waits.
        return !syncInProgress && !cycleBasicInfoSyncing;
    }

    /**
     * True when SyncUserJob may upload the user now.
     */
    public static boolean isUserDirty() {
        return !syncInProgress && !userSyncing;
    }

    /**
     * True when SyncUserLanguageJob may upload the language now; no screen uploads it itself.
     */
    public static boolean isLanguageDirty() {
        // Only the global flag applies here, because no per-kind flag exists for the language.
        return !syncInProgress;
    }
}
