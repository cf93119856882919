/*
 * Stores the signed-in user as Gson JSON in a private SharedPreferences file named by
 * Config.USER_PREFS_NAME, next to a logged-in flag. login and logout also mark the push
 * registration stale and rerun FCMHandler's check, so the server receives the current email.
 * FCMHandler is held as a Dagger Lazy because FCMHandler's own constructor takes a UserLogin, and
 * the handler is first created when updateFCM calls get().
 */
package com.garrovan.tfbasic.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrovan.tfbasic.data.firebase.FCMHandler;
import com.garrovan.tfbasic.data.model.User;
import com.garrovan.tfbasic.utils.Config;
import com.google.gson.Gson;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserLogin {

    protected Context context;
    protected SharedPreferences sharedPreferences;

    protected static final String KEY_USER_INFO = "user_info";
    protected static final String KEY_IS_LOGGED_IN = "user_logged_in";

    private Lazy<FCMHandler> fcmHandlerLazy;

    @Inject
    public UserLogin(Context context, Lazy<FCMHandler> fcmHandlerLazy) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(Config.USER_PREFS_NAME, Context.MODE_PRIVATE);

        this.fcmHandlerLazy = fcmHandlerLazy;
    }

    public void login(User user){
        sharedPreferences.edit()
                .putString(KEY_USER_INFO, new Gson().toJson(user))
                .apply();
        setLogin(true);
        updateFCM();
    }

    public void logout(){
        setLogin(false);
        // clear() also removes the flag written on the line above, so isLogin falls back to its
        // default of false.
        sharedPreferences.edit().clear().apply();
        // Resets the fetched marker, so the next user's data has to be loaded again.
        DatabaseUtils.setUserDataFetched(false);
        updateFCM();
    }

    public boolean isLogin(){
        return sharedPreferences.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public void setLogin(boolean isLoggedIn){
        sharedPreferences.edit().putBoolean(KEY_IS_LOGGED_IN, isLoggedIn).apply();
    }

    public User getUser(){
        User user = null;
        // The JSON is read only while the flag is true, so before login or after logout every
        // getter here returns null.
        if(isLogin()){
            String json = sharedPreferences.getString(KEY_USER_INFO, null);
            user = new Gson().fromJson(json, User.class);
        }
        return user;
    }
    private void updateFCM(){
        FCMHandler.setFCMInvalid(context);
        fcmHandlerLazy.get().runCheck();
    }

    public String getCookie(){
        User user = getUser();
        return user != null ? user.getCookie() : null;
    }

    /**
     * When no user is logged in, the cookie is dropped. Otherwise the whole user record is read,
     * changed and written back as JSON.
     */
    public void setCookie(String cookie){
        User user = getUser();
        if(user != null){
            user.setCookie(cookie);
            String json = new Gson().toJson(user);
            sharedPreferences.edit().putString(KEY_USER_INFO, json).apply();
        }
    }

    public String getEmail(){
        User user = getUser();
        return user != null ? user.getEmail() : null;
    }

    /**
     * Replaces the stored record only when a user is already logged in, and otherwise does
     * nothing.
     */
    public void updateUser(User user) {
        User oldUsr = getUser();
        if(oldUsr != null){
            String json = new Gson().toJson(user);
            sharedPreferences.edit().putString(KEY_USER_INFO, json).apply();
        }
    }
}
