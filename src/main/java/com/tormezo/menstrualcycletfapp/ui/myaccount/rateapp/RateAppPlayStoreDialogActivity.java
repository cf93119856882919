/*
 * Shows the Play Store prompt that follows a rating. The star count and the popup flag arrive
 * through the intent. The open-store button logs 'Rating: Open Play Store' and launches the store
 * through DisplayUtils. Leaving any other way logs the stars as 'Give star' from onDestroy.
 * hasOpenedStore makes the two events exclusive for each instance.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.RateAppPlayStoreBinding;
import app.formatting.DisplayUtils;
import app.formatting.ImageBinder;

import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

public class RateAppPlayStoreDialogActivity extends BaseActivity {
    private static final String EXTRA_STARS = "extra_stars";
    private static final String EXTRA_IS_AUTO_POPUP = "extra_is_auto_popup";

    private RateAppPlayStoreBinding binding;
    private int stars;
    private boolean isAutoPopup = false;
    private boolean hasOpenedStore = false;

    public static Intent createIntent(Context context, int stars, boolean isAutoPopupEvent) {
        Intent intent = new Intent(context, RateAppPlayStoreDialogActivity.class);
        intent.putExtra(EXTRA_STARS, stars);
        intent.putExtra(EXTRA_IS_AUTO_POPUP, isAutoPopupEvent);
        return intent;
    }

    // Empty listener so that clicks on this view are consumed
    private static void onNoOpClick(View view) {
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onOpenStoreClick(View view) {
        openPlayStore();
    }

    /**
     * hasOpenedStore is set before finish so that onDestroy does not also log 'Give star' for the
     * same visit.
     */
    private void openPlayStore() {
        if (isAutoPopup) {
            EventTrackerUtils.trackAutoPopup("Rate app", "Rating: Open Play Store");
        }
        EventTrackerUtils.trackRateApp(stars, "Rating: Open Play Store");
        hasOpenedStore = true;
        DisplayUtils.openPlayStoreUrl(this);
        finish();
    }

    @Override
    protected boolean shouldTrackOnStart() {
        EventTrackerUtils.trackScreenByClass("Rate app play store dialog", getClass());
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.dialog_rate_app_play_store);
        // A missing extra defaults to 5. That matches the only rating from which
        // RateAppDialogActivity starts this screen.
        this.stars = getIntent().getIntExtra(EXTRA_STARS, 5);
        this.isAutoPopup = getIntent().getBooleanExtra(EXTRA_IS_AUTO_POPUP, false);
        ImageBinder.loadResourceCentered(this.binding.storeIcon, R.raw.icon_rate_app_play_store);
        ImageBinder.loadResourceCentered(this.binding.arrowIcon, R.raw.icon_rate_app_play_store_arrow);
        this.binding.noOpView.setOnClickListener((view) -> onNoOpClick(view));
        this.binding.closeButton.setOnClickListener((view) -> onCloseClick(view));
        this.binding.openStoreButton.setOnClickListener((view) -> onOpenStoreClick(view));
    }

    @Override
    protected void onDestroy() {
        // Covers the close button and any other exit that did not open the store, logging the
        // received star count.
        if (!hasOpenedStore) {
            if (isAutoPopup) {
                EventTrackerUtils.trackAutoPopup("Rate app", "Rating: Give star");
            }
            EventTrackerUtils.trackRateApp(stars, "Rating: Give star");
        }
        super.onDestroy();
    }
}
