/*
 * Holds only the Listener interface through which MyBabyFragment asks its host to open pregnancy
 * settings or to record a birth day.
 */
package mybaby;

/**
 * Calls from the My Baby tab to the screen that hosts it.
 */
public final class NavCallbacks {

    private NavCallbacks() {
    }

    public interface Listener {

        /** Opens the pregnancy mode settings. */
        void openPregnancyMode();

        /** The user says the baby was born on the given day. */
        void onBirthDateSelected(long dateMillis);
    }
}
