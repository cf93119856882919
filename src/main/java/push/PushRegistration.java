/*
 * Reports that the push token still needs sending by negating the settings' isFcmRegistered flag,
 * which is read fresh on every call.
 */
package push;

import com.tormezo.menstrualcycletfapp.Injector;

/**
 * Whether the push token still has to be sent to the back end. RegisterFCMJob sets the flag in
 * UserSessionPreferences once a registration succeeds.
 */
public final class PushRegistration {
    private PushRegistration() {
    }

    public static boolean isFcmRegistrationPending() {
        return !Injector.INSTANCE.appComponent().getSettings().isFcmRegistered();
    }
}
