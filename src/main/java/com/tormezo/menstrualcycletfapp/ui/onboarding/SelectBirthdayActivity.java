/*
 * Birthday step that shows its position in the onboarding sequence and returns the updated `User`
 * to its caller instead of starting another screen. The screen number and total are read from
 * extras before `super.onCreate`, so they are set before any parent setup runs. `saveAndContinue`
 * saves the birth year, returns the wrapped user and finishes with `RESULT_OK`.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tormezo.menstrualcycletfapp.data.model.User;

import org.parceler.Parcels;

public class SelectBirthdayActivity extends AddBirthdayActivity {

    // Birthday screen with a progress indicator over the screen sequence

    private int screenNumber;
    private int totalScreens;

    public static Intent newIntent(Context caller, User user, int screenNumber, int totalScreens) {
        Intent intent = new Intent(caller, SelectBirthdayActivity.class);
        intent.putExtra("extra_user", Parcels.wrap(user));
        intent.putExtra("extra_screen_number", screenNumber);
        intent.putExtra("extra_total_screens", totalScreens);
        return intent;
    }

    @Override
    protected void showProgress() {
        // A total of zero or less hides the bar, which also keeps the division below from dividing
        // by zero.
        if (totalScreens <= 0) {
            binding.progressBar.setVisibility(View.GONE);
            return;
        }

        // Integer percentage rounded down: screen 2 of 3 gives 200 / 3 = 66.
        int progress = screenNumber * 100 / totalScreens;
        binding.progressBar.setProgress(progress);

        binding.setProgress(screenNumber);
        binding.setMaxValue(totalScreens);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        screenNumber = getIntent().getIntExtra("extra_screen_number", 1);
        totalScreens = getIntent().getIntExtra("extra_total_screens", 1);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void saveAndContinue() {
        saveBirthYear();
        Intent result = new Intent();
        result.putExtra("extra_user", Parcels.wrap(user));
        setResult(RESULT_OK, result);
        finish();
    }
}
