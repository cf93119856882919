/*
 * Home screen with a navigation drawer that sends logged-out users to login and otherwise builds
 * the toolbar and drawer, leaving the main content to subclasses through loadContentView. On each
 * resume updateAppFlow either fetches the user's profile details, guarded by a database flag, or,
 * once they are fetched, opens a pending notification popup, preferring the one passed in the
 * launch intent over the stored one. fetchUserData calls back into updateAppFlow after a
 * successful fetch so the popup step runs without waiting for another resume. Logout clears
 * cookies, the Facebook session and the local session, then returns to login.
 */
package com.garrovan.tfbasic.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import androidx.core.view.GravityCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.garrovan.tfbasic.BaseInjector;
import com.garrovan.tfbasic.R;
import com.garrovan.tfbasic.data.database.DatabaseUtils;
import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.firebase.FCMHandler;
import com.garrovan.tfbasic.data.model.GetUserInfoResponse;
import com.garrovan.tfbasic.data.model.User;
import com.garrovan.tfbasic.data.rest.ApiFamivita;
import com.garrovan.tfbasic.data.rest.RetrofitTransformer;
import com.garrovan.tfbasic.databinding.ActivityHomeBinding;
import com.garrovan.tfbasic.ui.user.LoginActivity;
import com.garrovan.tfbasic.ui.user.MyProfileActivity;
import com.garrovan.tfbasic.utils.DateUtils;
import com.garrovan.tfbasic.utils.EventTrackerUtils;
import com.garrovan.tfbasic.utils.ProgressDialogHandler;
import com.facebook.login.LoginManager;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity {

    /**
     * Package-private so the members injector in this package can assign them; they are set during
     * super.onCreate through resolveDependencies.
     */
    @Inject
    UserLogin userLogin;
    @Inject
    ApiFamivita apiFamivita;
    @Inject
    FCMHandler fcmHandler;

    private ActivityHomeBinding binding;
    private Disposable userDataDisposable;
    private String popUpData;
    private ProgressDialogHandler progressDialogHandler;

    @Override
    protected void resolveDependencies() {
        // Runs inside BaseActivity.onCreate, before this class's onCreate reads userLogin.
        BaseInjector.INSTANCE.baseComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On this path no layout is set, so binding stays null while the activity finishes.
        if (!userLogin.isLogin()) {
            openLoginActivity();
        }
        else {

            binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
            // Held until the first resume after the user data is fetched, then shown once.
            popUpData = getIntent().getStringExtra("extra_show_popup_data");

            progressDialogHandler = new ProgressDialogHandler(this);

            setSupportActionBar(binding.toolbar);

            binding.actionMenu.setOnClickListener(view -> binding.drawerLayout.openDrawer(GravityCompat.START));
            binding.actionSearch.setOnClickListener(view -> onClickSearch());

            // The drawer header is bound to the stored user as it is at creation time.
            binding.layoutNavigationProfile.setUser(userLogin.getUser());
            binding.layoutNavigationProfile.actionClose.setOnClickListener(view -> binding.drawerLayout.closeDrawers());
            binding.layoutDrawerItems.myProfile.setOnClickListener(view -> onClickMyProfile());
            binding.layoutDrawerItems.aboutUs.setOnClickListener(view -> onClickAboutUS());
            binding.layoutDrawerItems.faq.setOnClickListener(view -> onClickFAQ());
            binding.layoutDrawerItems.feedback.setOnClickListener(view -> onClickFeedback());
            binding.layoutDrawerItems.logout.setOnClickListener(view -> onClickLogout());


            // Hook for subclasses to fill the main content after the toolbar and drawer are wired.
            loadContentView();

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start of the activity.
        fcmHandler.runCheck(this);
    }

    private void openLoginActivity() {

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing keeps back navigation from returning to the home screen.
        finish();
    }

    private void onClickMyProfile() {
        binding.drawerLayout.closeDrawers();
        startActivity(new Intent(this, MyProfileActivity.class));
    }

    private void onClickSearch() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    private void onClickAboutUS() {
        binding.drawerLayout.closeDrawers();
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    private void onClickFAQ() {
        binding.drawerLayout.closeDrawers();
        startActivity(WebUrlViewActivity.createIntent(this,
                "https://www.parentingsite.example/perguntas-frequentes-engravidar-android-app/",
                getString(R.string.title_faq), true, false));
    }

    private void onClickFeedback() {
        binding.drawerLayout.closeDrawers();
        startActivity(WebUrlViewActivity.createIntent(this, "https://www.parentingsite.example/contato/",
                getString(R.string.title_feedback), true, false));
    }

    private void onClickLogout() {
        binding.drawerLayout.closeDrawers();
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_logout)
                .setMessage(R.string.msg_logout)
                .setPositiveButton(R.string.action_yes, (dialogInterface, which) -> {

                    // Order: web cookies, Facebook session, local session, logout event, then the
                    // login screen, which also finishes this activity.
                    removeAllCookies();
                    LoginManager.getInstance().logOut();
                    userLogin.logout();
                    EventTrackerUtils.trackLogoutEvent();
                    openLoginActivity();
                })
                .setNegativeButton(R.string.action_no, null)
                .show();
    }

    @SuppressWarnings("deprecation")
    private void removeAllCookies() {
        // From API 21 the asynchronous removal is used with no callback; older versions use the
        // deprecated synchronous call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
        } else {
            CookieManager.getInstance().removeAllCookie();
        }

        // The cookie kept in the login store is cleared too, not only the WebView's.
        userLogin.setCookie(null);
    }

    protected void loadContentView() {
        // this is a base class
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAppFlow();
    }

    private void updateAppFlow() {
        if (userLogin.isLogin()) {
            // Fetches only when the data was never fetched and no request is in flight, meaning
            // the disposable is null or already disposed.
            if (!DatabaseUtils.isUserDataFetched() && (userDataDisposable == null || userDataDisposable.isDisposed())) {
                fetchUserData();
            }
            else {
                // An intent popup wins over a stored one and is nulled so later resumes do not
                // reopen it; the stored popup is cleared in the database once shown.
                if (!TextUtils.isEmpty(popUpData)) {
                    showNotificationPopup(popUpData);
                    popUpData = null;
                }
                else {
                    String popupNotificationData = DatabaseUtils.getPopUpNotificationData();
                    if (!TextUtils.isEmpty(popupNotificationData)) {
                        showNotificationPopup(popupNotificationData);
                        DatabaseUtils.setPopUpNotificationData(null);
                    }
                }
            }
        }
    }

    private void fetchUserData() {

        // One-element array so the lambdas can write it; only the success consumer sets it.
        final boolean[] dataFetched = {false};
        progressDialogHandler.setProgress(true);

        // Loads profile details for the logged-in email; the progress dialog is shown until the
        // stream ends.
        userDataDisposable = apiFamivita.getUserInfo(userLogin.getEmail())
                .compose(new RetrofitTransformer<>())
                .doOnTerminate(() -> {
                    progressDialogHandler.setProgress(false);
                    userDataDisposable.dispose();

                    if (dataFetched[0]) {
                        updateAppFlow();
                    }
                })
                .subscribe(response -> {

                            // A null response shows a server-error toast, and a response flagged
                            // as error stores nothing, yet in every success callback the data is
                            // marked fetched, so the request is not repeated.
                            if (response != null) {
                                if (!response.isError()) {
                                    GetUserInfoResponse userInfoResponse = response.getData();
                                    if (userInfoResponse != null) {
                                        User user = userLogin.getUser();
                                        // The birth date text is converted to milliseconds by
                                        // DateUtils before being saved with the location code.
                                        user.setBirthDate(DateUtils.getDateFormat2InMillis(userInfoResponse.getUserBirthDate()));
                                        user.setLocationCEP(userInfoResponse.getLocationCEP());
                                        userLogin.updateUser(user);
                                    }
                                }
                            }
                            else {
                                showToast(R.string.msg_server_error);
                            }

                            DatabaseUtils.setUserDataFetched(true);
                            dataFetched[0] = true;

                        }, throwable -> {
                            // On failure the flag stays unset, so the next resume tries again.
                            showToast(throwable.getLocalizedMessage());
                        }
                );
    }

    private void showNotificationPopup(String popupNotificationData) {
        startActivity(NotificationPopUpActivity.getIntent(this, popupNotificationData));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.closeDrawers();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Disposes an in-flight user-info request so its callbacks do not run after the activity
        // is gone.
        if (userDataDisposable != null)
            userDataDisposable.dispose();
        super.onDestroy();
    }
}
