/*
 * Onboarding screen where the user picks one of three purposes, coded 1, 2 and 4. The choice is
 * stored on a `User` carried between screens as a Parceler-wrapped intent extra. `onCreate` reads
 * that `User` or creates one, wires the three option buttons, and hides the login prompt when a
 * session already exists. Each button highlights its option, sets the purpose and at once starts
 * the next screen: the pregnancy purpose leads to the due-date screen, and the others lead to
 * hormonal contraception. `onResume` passes code 0, so every return to this screen shows no option
 * selected.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.LoginActivity;
import com.tormezo.trocandofraldas.R;

import app.databinding.ActivityAddUserPurposeBinding;
import app.formatting.ImageBinder;

import dagger.Component;

import javax.inject.Inject;

import org.parceler.Parcels;

public class AddUserPurposeActivity extends BaseActivity {

    @Inject
    UserSessionPreferences userPrefs;

    private ActivityAddUserPurposeBinding binding;

    /**
     * The `User` being built during onboarding. It comes from the intent in `onCreate`, or is a
     * fresh `User` when none arrived; `savePurpose` mutates it before it is handed to the next
     * screen.
     */
    private User user;

    private void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    private void initialSetup() {
        // A logged-in user sees neither the login layout nor the hint. Otherwise, only the login
        // button's click listener is attached.
        if (userPrefs.isUserLoggedIn()) {
            binding.loginLayout.setVisibility(View.GONE);
            binding.loginHint.setVisibility(View.GONE);
        } else {
            binding.loginButton.setOnClickListener(this::onLoginClicked);
        }
    }

    private void navigateToNextScreen(int purpose) {
        final Intent nextActivity;

        // 4 is the pregnancy purpose
        if (purpose == 4) {
            nextActivity = AddPregnancyDueDateActivity.createIntent(this, user);
        } else {
            // Purposes 1 and 2, and any value other than 4, lead to the hormonal contraception
            // step.
            nextActivity = AddHormonalContraceptionActivity.createIntent(this, user);
        }

        startActivity(nextActivity);
    }


    /**
     * Sets the user's purpose and navigates to the appropriate activity.
     */
    private void savePurpose(int purpose) {
        user.setPurpose(purpose);
        // `setPurpose` runs first, so the intent built in `navigateToNextScreen` wraps the user
        // with the purpose already set.
        navigateToNextScreen(purpose);
    }

    /**
     * Updates the selected state and icons of the purpose options
     * (1: want a baby, 2: track cycle, 4: pregnancy).
     */
    private void updatePurposeSelection(int purpose) {
        // Exactly one option is selected for 1, 2 or 4. Any other value, such as the 0 from
        // `onResume`, deselects all three and loads the regular icons.
        binding.wantBabyOption.setSelected(purpose == 1);
        binding.trackCycleOption.setSelected(purpose == 2);
        binding.pregnancyOption.setSelected(purpose == 4);

        ImageBinder.loadResourceInto(binding.wantBabyIcon, purpose == 1 ?
                R.raw.icon_mode_selected_want_baby :  R.raw.icon_mode_regular_want_baby);
        ImageBinder.loadResourceInto(binding.trackCycleIcon, purpose == 2 ?
                R.raw.icon_mode_selected_track_cycle :  R.raw.icon_mode_regular_track_cycle);
        ImageBinder.loadResourceInto(binding.pregnancyIcon, purpose == 4 ?
                R.raw.icon_mode_selected_pregnancy :  R.raw.icon_mode_regular_pregnancy);
    }


    public static Intent newIntent(Context caller, User user) {
        Intent intent = new Intent(caller, AddUserPurposeActivity.class);
        // The key `"extra_user"` must match the one `readUserFromIntent` unwraps.
        intent.putExtra("extra_user", Parcels.wrap(user));
        return intent;
    }

    private void readUserFromIntent() {
        // If this leaves `user` null, `onCreate` replaces it with a new `User`, so later code can
        // call `setPurpose` on it.
        user = Parcels.unwrap(getIntent().getParcelableExtra("extra_user"));
    }

    @Override
    protected String getTrackingName() {
        return "OB: user mode";
    }


    private void onWantBabySelected(View view) {
        // The option is highlighted before navigation starts; `onResume` clears the highlight when
        // the user comes back.
        updatePurposeSelection(1);
        savePurpose(1);
    }

    private void onTrackCycleSelected(View view) {
        updatePurposeSelection(2);
        savePurpose(2);
    }

    private void onPregnancySelected(View view) {
        updatePurposeSelection(4);
        savePurpose(4);
    }

    private void onLoginClicked(View view) {
        goToLogin();
    }

    /**
     * Injects the dependencies through the activity component.
     */
    @Override
    protected void initViews() {
        // The per-activity component is built only when `Injector` has an app component; otherwise
        // `userPrefs` keeps its default.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerAddUserPurposeComponent.builder().appComponent(Injector.INSTANCE.appComponent())
                    .build().inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the listener wiring and `initialSetup` below, since both
        // use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_user_purpose);

        readUserFromIntent();
        if (user == null) {
            user = new User();
        }

        binding.wantBabyButton.setOnClickListener(this::onWantBabySelected);
        binding.trackCycleButton.setOnClickListener(this::onTrackCycleSelected);
        binding.pregnancyButton.setOnClickListener(this::onPregnancySelected);

        initialSetup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Code 0 matches no purpose, so every resume, including a return from the next step, shows
        // all options unselected.
        updatePurposeSelection(0);
    }

    /**
     * Component that depends on `AppComponent` and adds only an `inject` method for this activity.
     * Dagger generates `DaggerAddUserPurposeComponent`, used in `initViews`, from it.
     */
    @Component(dependencies = AppComponent.class)
    interface AddUserPurposeComponent extends AppComponent {
        void inject(AddUserPurposeActivity activity);
    }
}
