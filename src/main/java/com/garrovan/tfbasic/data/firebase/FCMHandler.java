/*
 * Registers this device's Firebase token with the server through ApiFamivita and records success
 * in the "fcm_preferences" file. A registration counts as valid only while the stored flag is true
 * and the stored version equals Config.VERSION_CODE, and runCheck sends a new registration
 * whenever that test fails. UserLogin and the token service call setFCMInvalid before runCheck so
 * that a fresh registration goes out, carrying the current user's email or null.
 */
package com.garrovan.tfbasic.data.firebase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.rest.ApiFamivita;
import com.garrovan.tfbasic.data.rest.RetrofitTransformer;
import com.garrovan.tfbasic.utils.Config;
import app.formatting.JsonUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FCMHandler {

    private final static String PREFERENCES_FCM = "fcm_preferences";
    private final static String KEY_FCM_REGISTERED = "is_registered";
    private final static String KEY_APP_VERSION = "app_version";

    /**
     * The request code handed to the Play services error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private ApiFamivita apiFamivita;
    private Context mContext;
    private SharedPreferences mPreferences;
    private Disposable disposable = null;
    private UserLogin userLogin;

    @Inject
    public FCMHandler(Context mContext, UserLogin userLogin, ApiFamivita apiFamivita) {
        this.mContext = mContext;
        this.userLogin = userLogin;
        this.apiFamivita = apiFamivita;
        mPreferences = createPreferences();
    }

    private SharedPreferences createPreferences(){
        return mContext.getSharedPreferences(PREFERENCES_FCM, Context.MODE_PRIVATE);
    }

    public void runCheck(){
        if(!isFCMValid()){
            registerInBackground();
        }
    }

    public void runCheck(Activity mActivity){
        // This overload also requires Google Play services to be available, while the overload
        // without an Activity skips that test.
        if(checkPlayServices(mActivity) && !isFCMValid()){
            registerInBackground();
        }
    }

    private boolean checkPlayServices(Activity mActivity) {
        try {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            int result = googleAPI.isGooglePlayServicesAvailable(mContext);
            if (result != ConnectionResult.SUCCESS) {
                // The dialog appears only when an Activity is given and the user can resolve the
                // error. Either way the method returns false, so nothing is registered.
                if (mActivity != null && googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog(mActivity, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
                }
                return false;
            }
        } catch (Exception e) {
            // An exception during the check counts as available, so registration still goes ahead.
            return true;
        }
        return true;
    }

    private void registerInBackground() {

        // An empty or null token means no token has been issued yet. In that case nothing is sent
        // and the state stays invalid, so the next runCheck tries again.
        String regid = FirebaseInstanceId.getInstance().getToken();

        String userEmail = userLogin.getEmail();

        if (!TextUtils.isEmpty(regid)) {
            disposable = apiFamivita.registerPushNotification(regid, 1, Config.APP_TYPE, userEmail)
                    .compose(new RetrofitTransformer<>())
                    .doOnTerminate(() -> disposable.dispose())
                    .subscribe(response -> {
                        Log.d("---fcm", "registerInBackground: "+ JsonUtils.toJson(response));
                        // Only a response without an error marks the registration valid. After a
                        // network failure or an error response the state stays invalid.
                        if(response != null && !response.isError()){
                            setFCMValid(true);
                        }
                    }, throwable -> {
                        Log.e("---", "FCM Register Failure: " + throwable.toString());
                    });
        }
    }

    public boolean isFCMValid() {
        boolean isRegistered = mPreferences.getBoolean(KEY_FCM_REGISTERED, false);
        int versionCode = mPreferences.getInt(KEY_APP_VERSION, 0);
        // Example: a stored flag of true with version 12, while Config.VERSION_CODE is 13, returns
        // false, so an app update triggers a new registration.
        return isRegistered && versionCode == Config.VERSION_CODE;
    }

    private void setFCMValid(boolean isValid){
        mPreferences.edit()
                .putBoolean(KEY_FCM_REGISTERED, isValid)
                .putInt(KEY_APP_VERSION, Config.VERSION_CODE)
                .apply();
    }

    public static void setFCMInvalid(Context context){
        // Only the flag is cleared. The stored version stays, but it no longer matters because
        // isFCMValid needs both.
        context.getSharedPreferences(PREFERENCES_FCM, Context.MODE_PRIVATE).edit().putBoolean(KEY_FCM_REGISTERED, false).apply();
    }
}
