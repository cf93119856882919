/*
 * When Firebase issues a new token, marks the stored registration invalid and asks the injected
 * FCMHandler to register again.
 */
package com.garrovan.tfbasic.data.firebase;

import com.garrovan.tfbasic.BaseInjector;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        // This has to run before runCheck, or isFCMValid could still return true and the new token
        // would never be sent.
        FCMHandler.setFCMInvalid(getApplicationContext());
        BaseInjector.INSTANCE.baseComponent().fCMHandler().runCheck();
    }
}
