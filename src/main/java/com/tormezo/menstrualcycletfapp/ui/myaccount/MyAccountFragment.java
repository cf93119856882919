/*
 * Builds the account menu screen, a list of rows that each open another screen, a web page, a
 * share sheet or the log sender. onCreateView inflates the layout and wires icons and click
 * handlers once. onResume runs updateViews each time, so the banners, the courses row and the
 * header image follow the current user, language and cycle. The header image choice combines the
 * user's stored purpose with the current cycle from CycleDao. The four injected stores are set by
 * inject() when an app component exists.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.MyAccountFragmentBinding;
import app.formatting.DisplayUtils;
import app.formatting.FileUris;
import app.formatting.ImageBinder;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.log.LogFileManager;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.BaseFragment;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.tormezo.menstrualcycletfapp.ui.courses.CoursesActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode.AccessCodeActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.GraphsAndReportsActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp.RateAppDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.reminder.RemindersActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.MyProfileActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import javax.inject.Inject;

public class MyAccountFragment extends BaseFragment {

    @Inject
    UserSessionPreferences userRepository;
    @Inject
    CycleDao cycleRepository;
    @Inject
    LogFileManager logManager;
    @Inject
    MenstrualCyclePreferences appPreferences;

    private MyAccountFragmentBinding binding;

    private void sendLog() {
        // The emptiness check uses readRecentLog, while the attached stream is the file from
        // getLogFile, shared as a content URI of type text/plain. An empty log only shows a toast.
        String log = logManager.readRecentLog();
        if (log.isEmpty()) {
            this.showToast("No Log to send");
        } else {
            startActivity(new Intent()
                    .setAction(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_STREAM, FileUris.getUriForFile(getContext(), logManager.getLogFile()))
                    .setType("text/plain"));
        }
    }

    private void updateViews() {
        // The top banner is always hidden; the register banner shows only while the user has no
        // email.
        binding.topBanner.setVisibility(View.GONE);
        binding.registerBanner.setVisibility(userRepository.hasEmail() ? View.GONE : View.VISIBLE);

        String languageCode = appPreferences.getLanguage();
        // The courses row shows for every language code except exactly "en". The divider copies
        // the row's visibility, so it must be set after the row.
        binding.coursesItem.setVisibility(!languageCode.equals("en") ? View.VISIBLE : View.GONE);
        binding.coursesDivider.setVisibility(binding.coursesItem.getVisibility());

        User user = userRepository.getUser();
        // The header starts with the plain image and keeps it when no user is stored.
        int backgroundImage = R.raw.bg_more_topbar;
        if (user != null) {
            Cycle cycle = cycleRepository.getCurrentCycle();
            int purpose2 = user.getPurpose();
            // Order of checks: pregnancy first (purpose 4, or a current cycle that has a
            // pregnancy), then purpose 1, then a current cycle in mode 3. For example, purpose 1
            // with a pregnant cycle still gets the pregnancy image.
            boolean pregnant = (user != null && purpose2 == 4) || (cycle != null && cycle.hasPregnancy());
            if (pregnant) {
                backgroundImage = R.raw.bg_more_topbar_pregnancy;
            } else if (purpose2 == 1) {
                backgroundImage = R.raw.bg_more_topbar_want_pregnancy;
            } else if (cycle != null && cycle.getMode() == 3) {
                backgroundImage = R.raw.bg_more_topbar_contraceptive;
            }
        }
        ImageBinder.loadResourceInto(binding.topBarImage, backgroundImage);
    }

    private void bindMenuItems() {
        // Every row gets the same right-arrow image. The noop, thermometer and send-log rows load
        // only the arrow here, with no leading icon set.
        ImageBinder.loadResourceCentered(binding.iconProfile, R.raw.icon_menu_profile);
        ImageBinder.loadResourceCentered(binding.arrowProfile, R.raw.icon_arrow_right_24px);
        binding.profileItem.setOnClickListener(this::onProfileClicked);

        ImageBinder.loadResourceCentered(binding.iconGraphs, R.raw.icon_menu_graph);
        ImageBinder.loadResourceCentered(binding.arrowGraphs, R.raw.icon_arrow_right_24px);
        binding.graphsItem.setOnClickListener(this::onGraphsClicked);

        ImageBinder.loadResourceCentered(binding.iconPregnancy, R.raw.icon_menu_pregnancy);
        ImageBinder.loadResourceCentered(binding.arrowPregnancy, R.raw.icon_arrow_right_24px);
        binding.pregnancyItem.setOnClickListener(this::onPregnancyClicked);

        ImageBinder.loadResourceCentered(binding.iconReminders, R.raw.icon_menu_reminders);
        ImageBinder.loadResourceCentered(binding.arrowReminders, R.raw.icon_arrow_right_24px);
        binding.remindersItem.setOnClickListener(this::onRemindersClicked);

        ImageBinder.loadResourceCentered(binding.iconSecure, R.raw.icon_menu_secure);
        ImageBinder.loadResourceCentered(binding.arrowSecure, R.raw.icon_arrow_right_24px);
        binding.accessCodeItem.setOnClickListener(this::onAccessCodeClicked);

        ImageBinder.loadResourceCentered(binding.iconCourses, R.raw.icon_menu_paula_method);
        ImageBinder.loadResourceCentered(binding.arrowCourses, R.raw.icon_arrow_right_24px);
        binding.coursesItem.setOnClickListener(this::onCoursesClicked);

        ImageBinder.loadResourceCentered(binding.arrowNoop, R.raw.icon_arrow_right_24px);
        // The noop row's listener does nothing when tapped.
        binding.noopItem.setOnClickListener(this::onNoopClicked);

        ImageBinder.loadResourceCentered(binding.arrowThermometer, R.raw.icon_arrow_right_24px);
        binding.thermometerItem.setOnClickListener(this::onThermometerClicked);

        ImageBinder.loadResourceCentered(binding.iconTellFriends, R.raw.icon_menu_tell_friends);
        ImageBinder.loadResourceCentered(binding.arrowTellFriends, R.raw.icon_arrow_right_24px);
        binding.tellFriendsItem.setOnClickListener(this::onShareClicked);

        ImageBinder.loadResourceCentered(binding.iconRate, R.raw.icon_menu_rate_paula);
        ImageBinder.loadResourceCentered(binding.arrowRate, R.raw.icon_arrow_right_24px);
        binding.rateItem.setOnClickListener(this::onRateClicked);

        ImageBinder.loadResourceCentered(binding.iconAbout, R.raw.icon_menu_about);
        ImageBinder.loadResourceCentered(binding.arrowAbout, R.raw.icon_arrow_right_24px);
        binding.aboutItem.setOnClickListener(this::onAboutClicked);

        ImageBinder.loadResourceCentered(binding.iconSupport, R.raw.icon_menu_support);
        ImageBinder.loadResourceCentered(binding.arrowSupport, R.raw.icon_arrow_right_24px);
        binding.supportItem.setOnClickListener(this::onContactClicked);

        ImageBinder.loadResourceCentered(binding.arrowSendLog, R.raw.icon_arrow_right_24px);
        binding.sendLogItem.setOnClickListener(this::onSendLogClicked);
    }

    private void noOp() {
    }

    private void openAboutUs() {
        startActivity(new Intent(getContext(), AboutUsActivity.class));
    }

    private void openAccessCode() {
        startActivity(new Intent(getContext(), AccessCodeActivity.class));
    }

    private void openCourses() {
        startActivity(new Intent(getContext(), CoursesActivity.class));
    }

    private void openContactUs() {
        // Fixed web addresses open inside WebUrlViewActivity, not in an outside browser.
        startActivity(WebUrlViewActivity.createIntent(getContext(), "https://www.app-site.example/contato/"));
    }

    private void openGraphs() {
        startActivity(new Intent(getContext(), GraphsAndReportsActivity.class));
    }

    private void openPregnancyMode() {
        startActivity(new Intent(getContext(), PregnancyModeActivity.class));
    }

    private void openProfile() {
        startActivity(new Intent(getContext(), MyProfileActivity.class));
    }

    private void openRateApp() {
        startActivity(new Intent(getContext(), RateAppDialogActivity.class));
    }

    private void openReminders() {
        startActivity(new Intent(getContext(), RemindersActivity.class));
    }

    private void onNoopClicked(View view) {
        noOp();
    }

    private void onProfileClicked(View view) {
        openProfile();
    }

    private void onGraphsClicked(View view) {
        openGraphs();
    }

    private void onAboutClicked(View view) {
        openAboutUs();
    }

    private void onContactClicked(View view) {
        openContactUs();
    }

    private void onSendLogClicked(View view) {
        sendLog();
    }

    private void onPregnancyClicked(View view) {
        openPregnancyMode();
    }

    private void onThermometerClicked(View view) {
        this.openThermometerPage();
    }

    private void onRemindersClicked(View view) {
        openReminders();
    }

    private void onAccessCodeClicked(View view) {
        openAccessCode();
    }

    private void onCoursesClicked(View view) {
        openCourses();
    }

    private void onShareClicked(View view) {
        this.shareApp();
    }

    private void onRateClicked(View view) {
        this.openRateApp();
    }

    private void openThermometerPage() {
        startActivity(WebUrlViewActivity.createIntent(getContext(), "https://www.store.example/conteudo/produto/termometro-basal-digital/"));
    }

    private void shareApp() {
        // The share text is the localized message, a space, then the app's store listing address;
        // the second argument to share is passed as null.
        String text = getString(R.string.app_share_text)
                + " " + "https://play.google.com/store/apps/details?id=com.tormezo.trocandofraldas";
        startActivity(DisplayUtils.share(getString(R.string.app_share_title), null, text));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Menu wiring happens once for each created view, while the parts that change wait for
        // onResume.
        binding = MyAccountFragmentBinding.inflate(inflater, container, false);
        bindMenuItems();
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Tracking runs each time the fragment is reported visible, not when it is hidden.
        if (visible) {
            trackScreen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateViews();
    }

    @Override
    protected String getScreenName() {
        return "My account";
    }

    @Override
    protected boolean shouldTrackScreen() {
        return false;
    }

    @Override
    protected void inject() {
        // Without an app component, injection is skipped and the stores stay null, while
        // updateViews still reads them on every resume.
        if (Injector.INSTANCE.appComponent() != null) {
            FragmentInjector.builder()
                    .appComponent(Injector.INSTANCE.appComponent()).build().inject(this);
        }
    }

    /**
     * Dagger component that depends on AppComponent and injects this fragment's fields.
     */
    @Component(dependencies = AppComponent.class)
    interface MyAccountComponent extends AppComponent {
        void inject(MyAccountFragment myAccountFragment);
    }

}
