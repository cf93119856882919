/*
 * Main screen for a logged-in user: a two-page pager (week page and tools) with custom tab views,
 * plus a navigation drawer with profile, about, FAQ, feedback and logout. Every onResume runs
 * updateAppFlow, which passes through fixed gates in order: fetch user data from the server, ask
 * for a birth date if none is stored, start the intro guide, then show a pending notification
 * popup. Each gate that acts returns at once, and a later callback or the next resume comes back
 * into the flow. The intro guide starts in the week fragment and continues here as a chain of
 * MaterialIntroView steps. Fragments are reached through MyPageAdapter's own cache.
 */
package com.tormezo.trocandofraldas.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import co.mobiwise.materialintro.MaterialIntroConfiguration;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.garrovan.tfbasic.data.database.DatabaseUtils;
import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.firebase.FCMHandler;
import com.garrovan.tfbasic.data.model.User;
import com.garrovan.tfbasic.data.rest.RetrofitTransformer;
import com.garrovan.tfbasic.ui.AboutUsActivity;
import com.garrovan.tfbasic.ui.BaseActivity;
import com.garrovan.tfbasic.ui.NotificationPopUpActivity;
import com.garrovan.tfbasic.ui.SearchActivity;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.garrovan.tfbasic.ui.user.LoginActivity;
import com.garrovan.tfbasic.utils.DateUtils;
import com.garrovan.tfbasic.utils.EventTrackerUtils;
import com.garrovan.tfbasic.utils.ProgressDialogHandler;
import com.tormezo.trocandofraldas.Injector;
import com.tormezo.trocandofraldas.R;
import com.tormezo.trocandofraldas.data.database.AppDatabaseUtils;
import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;
import com.tormezo.trocandofraldas.data.model.AppGetUserInfoResponse;
import com.tormezo.trocandofraldas.data.model.BabyInfo;
import com.tormezo.trocandofraldas.data.rest.AppApiFamivita;
import com.tormezo.trocandofraldas.databinding.ActivityMainBinding;
import com.facebook.login.LoginManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity {

    /**
     * Request codes matched in onActivityResult to tell the birth-date screen's result from the
     * profile screen's.
     */
    private static final int REQUEST_SAVE_DOB = 11;
    private static final int REQUEST_MY_PROFILE = 12;

    /**
     * Usage ids given to each intro step; the listener in showAppIntroForView switches on them to
     * pick the next step.
     */
    private static final String ID_INTRO_TOOLS = "intro_tools";
    private static final String ID_INTRO_TODAY = "intro_today";
    private static final String ID_INTRO_SEARCH = "intro_search";
    private static final String ID_INTRO_MENU_DRAWER = "intro_menu_drawer";
    private ProgressDialogHandler progressDialogHandler;

    @Inject
    FCMHandler fcmHandler;
    @Inject
    BabyInfoProvider babyInfoProvider;
    @Inject
    UserLogin userLogin;
    @Inject
    AppApiFamivita appApiFamivita;

    private List<TextView> tabTextViews = new ArrayList<>();
    private MyPageAdapter myPageAdapter;
    private Disposable userDataDisposable;
    /**
     * Set when the guide is wanted but the current page has no WeekPageFragment yet;
     * onWeekPageLoaded consumes it.
     */
    private boolean showAppIntroGuidePending = false;

    private ActivityMainBinding binding;

    /**
     * Popup payload from the launching intent; it is nulled once shown so later resumes do not
     * show it again.
     */
    private String popUpData;

    @Override
    protected void resolveDependencies() {
        // onCreate reads userLogin right after super.onCreate, so the injected fields must already
        // be set by then.
        Injector.INSTANCE.appComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returns before any view setup, so binding stays null here. The login check inside
        // updateAppFlow keeps onResume from using it.
        if (!userLogin.isLogin()) {
            openLoginActivity();
            return;
        }

        popUpData = getIntent().getStringExtra("extra_show_popup_data");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        progressDialogHandler = new ProgressDialogHandler(this);

        myPageAdapter = new MyPageAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(myPageAdapter);
        // setupWithViewPager builds the tabs from getPageTitle, so setCustomTabs must run after it
        // to find them.
        binding.tabs.setupWithViewPager(binding.viewPager);

        setCustomTabs();

        setSupportActionBar(binding.toolbar);

        binding.actionMenu.setOnClickListener(view -> binding.drawerLayout.openDrawer(Gravity.START));
        binding.actionToday.setOnClickListener(view -> onClickToday());
        binding.actionSearch.setOnClickListener(view -> onClickSearch());

        binding.layoutNavigationProfile.setUser(userLogin.getUser());
        // The drawer header shows the pregnancy week read now; onUpdateDateOfBirth refreshes it
        // when the data changes.
        binding.layoutNavigationProfile.setCurrentWeek(babyInfoProvider.getPregnancyWeek());
        binding.layoutNavigationProfile.actionClose.setOnClickListener(view -> binding.drawerLayout.closeDrawers());

        binding.layoutDrawerItems.myProfile.setOnClickListener(view -> onClickMyProfile());
        binding.layoutDrawerItems.aboutUs.setOnClickListener(view -> onClickAboutUS());
        binding.layoutDrawerItems.faq.setOnClickListener(view -> onClickFAQ());
        binding.layoutDrawerItems.feedback.setOnClickListener(view -> onClickFeedback());
        binding.layoutDrawerItems.logout.setOnClickListener(view -> onClickLogout());

    }

    /**
     * Swaps each tab's default view for an inflated TextView with the same title. The views are
     * kept in tabTextViews so the intro guide can point at the tools tab (index 1). A null tab is
     * skipped, which shifts later indexes.
     */
    private void setCustomTabs() {
        tabTextViews.clear();
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            TextView textView = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_custom_tab, null);
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            if (tab != null) {
                textView.setText(tab.getText());
                tab.setCustomView(textView);
                tabTextViews.add(textView);
            }
        }
    }

    private void openLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing here keeps Back on the login screen from returning to a main screen with no
        // user.
        finish();
    }

    private void openSaveBirthDateActivity() {
        Intent intent = SaveBirthDateActivity.getIntent(this, false);
        startActivityForResult(intent, REQUEST_SAVE_DOB);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fcmHandler.runCheck(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from child screens, so each gate is checked
        // again after those screens close.
        updateAppFlow();
    }

    /**
     * Example on first launch after login: data not yet fetched, so fetchUserData runs and
     * returns. When it succeeds, the flow runs again. If the stored pregnancy days are then -999,
     * the birth-date screen opens. Its OK result starts the guide, and a later resume reaches the
     * popup checks.
     */
    private void updateAppFlow() {
        if (userLogin.isLogin()) {
            if (!DatabaseUtils.isUserDataFetched()) {
                // A disposable that is not yet disposed means a request is still running; then no
                // second fetch starts and the later gates are checked instead.
                if (userDataDisposable == null || userDataDisposable.isDisposed()) {
                    fetchUserData();
                    return;
                }
            }

            // -999 is the provider's value for missing pregnancy data; the birth-date screen is
            // opened for a result.
            if (babyInfoProvider.getPregnancyDaysGone() == -999) {
                openSaveBirthDateActivity();
                return;
            }

            if (!AppDatabaseUtils.isAppInfoGuideShown()) {
                showAppIntroGuide();
                return;
            }

            // The intent's popup takes priority; the stored popup is only checked on a later pass.
            if (!TextUtils.isEmpty(popUpData)) {
                showNotificationPopup(popUpData);
                popUpData = null;
                return;
            }

            String popupNotificationData = DatabaseUtils.getPopUpNotificationData();
            if (!TextUtils.isEmpty(popupNotificationData)) {
                showNotificationPopup(popupNotificationData);
                // Cleared after display so the same stored popup appears only once.
                DatabaseUtils.setPopUpNotificationData(null);
            }
        }
    }

    private void showNotificationPopup(String popupNotificationData) {
        startActivity(NotificationPopUpActivity.getIntent(this, popupNotificationData));
    }

    /**
     * Requests the user's info by email and copies the birth date, CEP and baby details into the
     * local User and BabyInfo. It then saves both and refreshes the week page and drawer header. A
     * thrown error only shows a toast and leaves the fetched flag unset, so the next resume tries
     * again.
     */
    private void fetchUserData() {

        // A one-element array lets the lambdas share a flag they can change. doOnTerminate reruns
        // the flow only when the flag is set.
        final boolean[] dataFetched = {false};
        progressDialogHandler.setProgress(true);
        userDataDisposable = appApiFamivita
                .getUserInfo(userLogin.getEmail())
                .compose(new RetrofitTransformer<>())
                .doOnTerminate(() -> {
                    progressDialogHandler.setProgress(false);
                    // Disposing here leaves isDisposed true, which the guard in updateAppFlow
                    // reads as no request in flight.
                    userDataDisposable.dispose();
                    if (dataFetched[0])
                        updateAppFlow();
                })
                .subscribe(response -> {
                    if (response == null) {
                        showToast(R.string.msg_server_error);
                    } else if (!response.isError()) {
                        AppGetUserInfoResponse userInfoResponse = response.getData();
                        if (userInfoResponse != null) {
                            User user = userLogin.getUser();
                            user.setBirthDate(DateUtils.getDateFormat2InMillis(userInfoResponse.getUserBirthDate()));
                            user.setLocationCEP(userInfoResponse.getLocationCEP());

                            BabyInfo babyInfo = new BabyInfo();
                            babyInfo.setBabyName(userInfoResponse.getBabyName());
                            babyInfo.setBabyGender(userInfoResponse.getBabyGenderInt());
                            babyInfo.setBabyBirthDate(DateUtils.getDateFormat2InMillis(userInfoResponse.getBabyBirthDate()));
                            // Only a positive day count is stored, paired with the current time as
                            // its reference point; otherwise BabyInfo gets no pregnancy day.
                            if (userInfoResponse.getPregnancyDaysGone() > 0) {
                                babyInfo.setPregnancyDay(new BabyInfo.PregnancyDay(System.currentTimeMillis(), userInfoResponse.getPregnancyDaysGone()));
                            }

                            userLogin.updateUser(user);
                            babyInfoProvider.updateBabyInfo(babyInfo);
                            onUpdateDateOfBirth(false);
                        }
                    }
                    // Set for a null or error response too, so a server-reported error is not
                    // fetched again; only the throwable path below leaves it unset.
                    DatabaseUtils.setUserDataFetched(true);
                    dataFetched[0] = true;
                }, throwable -> {
                    showToast(throwable.getLocalizedMessage());
                });
    }

    private void onClickMyProfile() {
        binding.drawerLayout.closeDrawers();
        // The profile screen's result code 51 is handled in onActivityResult.
        startActivityForResult(new Intent(this, AppMyProfileActivity.class), REQUEST_MY_PROFILE);
    }

    private void onClickAboutUS() {
        binding.drawerLayout.closeDrawers();
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    private void onClickFAQ() {
        binding.drawerLayout.closeDrawers();
        startActivity(WebUrlViewActivity.createIntent(this, "https://www.babyweeks.example/perguntas-frequentes-gravidez-android-app/", getString(R.string.title_faq), true, false));
    }

    private void onClickFeedback() {
        binding.drawerLayout.closeDrawers();
        startActivity(WebUrlViewActivity.createIntent(this, "https://www.babyweeks.example/contato/", getString(R.string.title_feedback), true, false));
    }

    /**
     * After a confirmation dialog, clears web cookies, the Facebook session, the local login and
     * the baby info, records the event, and opens login. openLoginActivity also finishes this
     * screen.
     */
    private void onClickLogout() {
        binding.drawerLayout.closeDrawers();
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_logout)
                .setMessage(R.string.msg_logout)
                .setPositiveButton(R.string.action_yes, (dialogInterface, i) -> {
                    removeAllCookies();
                    LoginManager.getInstance().logOut();
                    userLogin.logout();
                    babyInfoProvider.setBabyInfo(null);
                    EventTrackerUtils.trackLogoutEvent();
                    openLoginActivity();
                }).setNegativeButton(R.string.action_no, null)
                .show();
    }

    private void removeAllCookies() {
        // removeAllCookies exists from API 21; older devices use the deprecated removeAllCookie.
        // Either way the cookie stored by the login object is cleared as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
        userLogin.setCookie(null);
    }

    private void onClickSearch() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    /**
     * On the week page this delegates to the fragment. Otherwise it selects tab 0, which moves the
     * pager, and calls itself again. The second call finds the WeekPageFragment, or null if it is
     * not yet created, and stops there.
     */
    private void onClickToday() {
        Fragment fragment = myPageAdapter.getFragment(binding.viewPager.getCurrentItem());
        if (fragment != null) {
            if (fragment instanceof WeekPageFragment) {
                ((WeekPageFragment) fragment).onClickToday();
            } else {
                TabLayout.Tab tab = binding.tabs.getTabAt(0);
                if (tab != null) {
                    tab.select();
                    onClickToday();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OK refreshes the UI and starts the guide. Any other result, such as cancelling, finishes
        // the main screen too.
        if (requestCode == REQUEST_SAVE_DOB) {
            if (resultCode == Activity.RESULT_OK) {
                onUpdateDateOfBirth(false);
                showAppIntroGuide();
            } else {
                finish();
            }
        } else if (requestCode == REQUEST_MY_PROFILE && resultCode == 51) {
            onUpdateDateOfBirth(true);
        }
    }

    /**
     * Refreshes the week fragment only if the adapter has created it. executePendingBindings
     * applies the new week to the drawer header at once instead of on the next frame.
     */
    private void onUpdateDateOfBirth(boolean setOverallWeekInCenter) {
        Fragment fragment = myPageAdapter.getFragment(MyPageAdapter.POSITION_MY_WEEK);
        if (fragment != null) {
            if (fragment instanceof WeekPageFragment) {
                ((WeekPageFragment) fragment).updateUI(setOverallWeekInCenter);
            }
        }

        binding.layoutNavigationProfile.setCurrentWeek(babyInfoProvider.getPregnancyWeek());
        binding.layoutNavigationProfile.executePendingBindings();
    }

    /**
     * Does nothing once the guide is marked shown. If the current page is not a created
     * WeekPageFragment, the request is kept in showAppIntroGuidePending.
     */
    private void showAppIntroGuide() {
        if (!AppDatabaseUtils.isAppInfoGuideShown()) {
            Fragment fragment = myPageAdapter.getFragment(binding.viewPager.getCurrentItem());
            if (fragment != null && fragment instanceof WeekPageFragment) {
                ((WeekPageFragment) fragment).showAppIntroGuide();
            } else {
                showAppIntroGuidePending = true;
            }
        }
    }

    /**
     * Clearing the flag after the call means a pending guide starts at most once per request.
     */
    public void onWeekPageLoaded() {
        if (showAppIntroGuidePending) {
            showAppIntroGuide();
            showAppIntroGuidePending = false;
        }
    }

    public void closeDrawer() {
        if (binding != null && binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawers();
        }
    }

    /**
     * Continues the guide in the toolbar once the week page's own step is done. All remaining
     * steps share this one config: centred, minimum focus, 100 ms delay, dismissed on touch.
     */
    public void onWeekPageIntroGuideShowed() {
        MaterialIntroConfiguration config = new MaterialIntroConfiguration();
        config.setFocusGravity(FocusGravity.CENTER);
        config.setFocusType(Focus.MINIMUM);
        config.setDelayMillis(100);
        config.setDismissOnTouch(true);
        showAppIntroForView(binding.actionToday, getString(R.string.intro_text_today), ID_INTRO_TODAY, config);
    }

    /**
     * Each finished step chains to the next: today, search, tools tab, menu drawer, then the
     * closing dialog.
     */
    private void showAppIntroForView(View view, String text, String usageId, MaterialIntroConfiguration config) {
        new MaterialIntroView.Builder(this)
                .setConfiguration(config)
                .setIdempotent(true)
                .enableIcon(true)
                .setShape(ShapeType.CIRCLE)
                .setInfoText(text)
                .setTarget(view)
                .setUsageId(usageId)
                .performClick(false)
                .setListener(materialIntroViewId -> {
                    // Each finished step chains to the next intro target
                    switch (materialIntroViewId) {
                        case ID_INTRO_TODAY:
                            showAppIntroForView(binding.actionSearch, getString(R.string.intro_text_search), ID_INTRO_SEARCH, config);
                            break;

                        case ID_INTRO_SEARCH:
                            // Only runs when a second tab view exists; otherwise the chain ends
                            // after search and the closing dialog never shows.
                            if (!tabTextViews.isEmpty() && tabTextViews.size() > 1) {
                                if (tabTextViews.get(1) != null) {
                                    showAppIntroForView(tabTextViews.get(1), getString(R.string.intro_text_tools), ID_INTRO_TOOLS, config);
                                }
                            }
                            break;
                        case ID_INTRO_TOOLS:
                            showAppIntroForView(binding.actionMenu, getString(R.string.intro_text_menu_drawer), ID_INTRO_MENU_DRAWER, config);
                            break;
                        case ID_INTRO_MENU_DRAWER:
                            onFinishAppIntroGuide();
                            break;
                    }
                })
                .show();
    }

    private void onFinishAppIntroGuide() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.msg_intro_finished)
                .create();
        // isFinishing is checked before showing and again in the delayed callback, so the dialog
        // is not shown or dismissed on a closing screen.
        if (!isFinishing()) {
            alertDialog.show();
            Handler handler = new Handler();
            // The closing message dismisses itself after 3000 ms unless the user already closed
            // it.
            handler.postDelayed(() -> {
                if (!MainActivity.this.isFinishing() && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }, 3000);
        }
    }

    @Override
    public void onBackPressed() {

        // Back first closes the drawer, then returns to the week page, and only on page 0 leaves
        // the screen.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawers();
        } else if (binding != null && binding.viewPager.getCurrentItem() != 0) {
            binding.viewPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a running user-data request so its callbacks do not touch this screen
        // after destroy.
        if (userDataDisposable != null)
            userDataDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Two-page adapter that records each fragment it creates so the activity can reach it by
     * position. Entries are filled only in getItem, so a fragment the pager restores from saved
     * state without calling getItem is not in the cache, and getFragment returns null for it.
     */
    class MyPageAdapter extends FragmentStatePagerAdapter {
        private static final int TOTAL_PAGES = 2;
        static final int POSITION_MY_WEEK = 0;
        static final int POSITION_TOOLS = 1;

        private Fragment[] fragments = new Fragment[TOTAL_PAGES];

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case POSITION_MY_WEEK:
                    fragment = new WeekPageFragment();
                    break;
                case POSITION_TOOLS:
                    fragment = new ToolsFragment();
                    break;
                default:
                    // Only positions 0 and 1 exist, matching TOTAL_PAGES; any other position
                    // throws.
                    throw new IllegalStateException("Not implemented");
            }
            fragments[position] = fragment;
            return fragment;
        }

        public Fragment getFragment(int position) {
            // Returns null for an out-of-range position or a page not yet created, so callers must
            // check for null.
            return position >= 0 && position < fragments.length ? fragments[position] : null;
        }

        @Override
        public int getCount() {
            return TOTAL_PAGES;
        }

        @Override
        public int getItemPosition(Object object) {
            // With POSITION_NONE, notifyDataSetChanged treats every page as removed and rebuilds
            // it through getItem, which also replaces the cached entry.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            switch (position) {
                case POSITION_MY_WEEK:
                    title = getString(R.string.title_my_week);
                    break;
                case POSITION_TOOLS:
                    title = getString(R.string.title_tools);
                    break;
            }
            // Unknown positions give a null title.
            return title;
        }
    }
}
