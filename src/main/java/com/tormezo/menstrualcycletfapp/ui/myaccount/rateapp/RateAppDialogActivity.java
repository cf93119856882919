/*
 * Shows a five-star rating dialog and routes the user by score. Tapping star n fills the first n
 * icons. Five stars submit the rating with no text and then open RateAppPlayStoreDialogActivity,
 * whether the request succeeds or fails. One to four stars open a text feedback dialog, and its
 * send button submits the text along with the rating. Requests include the user's email and names
 * only when the session has an email. Analytics record each outcome, and hasRated stops onDestroy
 * from also logging a 'Close' with rating 0 once any rating path has run. Dependencies come from
 * the Dagger component in initViews.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.databinding.IconGridBinding;
import app.formatting.DisplayUtils;
import app.formatting.ImageBinder;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.Device;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.FeedbackRatingRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.InputDialogFragment;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import javax.inject.Inject;

public class RateAppDialogActivity extends BaseActivity {
    /**
     * This key is also written by RateAppPlayStoreDialogActivity.createIntent. When true, each
     * logged action also sends a trackAutoPopup event.
     */
    private static final String EXTRA_IS_AUTO_POPUP = "extra_is_auto_popup";

    @Inject
    ApiRouter apiService;
    @Inject
    UserSessionPreferences userSession;
    @Inject
    MenstrualCyclePreferences appPreferences;

    private IconGridBinding binding;
    private ProgressDialogHelper progressHelper;
    private boolean isAutoPopup = false;
    /**
     * Becomes true on every path that records a rating: sending feedback, choosing five stars, or
     * cancelling or dismissing the feedback dialog.
     */
    private boolean hasRated = false;

    public static Intent createIntent(Context context, boolean isAutoPopupEvent) {
        Intent intent = new Intent(context, RateAppDialogActivity.class);
        intent.putExtra(EXTRA_IS_AUTO_POPUP, isAutoPopupEvent);
        return intent;
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onStar1Clicked(View view) {
        setStarRating(1);
    }

    private void onStar2Clicked(View view) {
        setStarRating(2);
    }

    private void onStar3Clicked(View view) {
        setStarRating(3);
    }

    private void onStar4Clicked(View view) {
        setStarRating(4);
    }

    private void onStar5Clicked(View view) {
        setStarRating(5);
    }

    private void onLaterClick(View view) {
        finish();
    }

    /**
     * Positive-button handler. Empty or null text shows a toast and keeps the dialog open.
     * Otherwise the dialog is dismissed before the request starts.
     */
    private void onFeedbackSendClicked(int starCount, InputDialogFragment dialog, String feedbackText) {
        hideKeyboard();
        if (TextUtils.isEmpty(feedbackText)) {
            showToastRes(R.string.error_empty_feedback_text);
        } else {
            dialog.dismiss();
            sendFeedbackRating(feedbackText, starCount);
        }
    }

    /**
     * Cancelling sends nothing to the server but still logs the star tap and sets hasRated. The
     * activity stays open, so the user can tap another star.
     */
    private void onFeedbackCancelClicked(int starCount, InputDialogFragment dialog, String feedbackText) {
        logStarGiven(starCount);
    }

    private void onFeedbackDismissed(int starCount, InputDialogFragment dialog, String feedbackText) {
        logStarGiven(starCount);
    }

    /**
     * Runs from doFinally of the rating-only request, so the store prompt opens after success and
     * error alike. Progress is hidden first because this activity finishes right after.
     */
    private void openPlayStoreDialog(int starCount) {
        progressHelper.setVisible(false);
        startPlayStoreActivity(starCount);
    }

    /**
     * On success the dialog closes. When the server reports failure, the message is shown and the
     * activity stays open so the user can try again.
     */
    private void handleFeedbackResponse(RestResponse response) {
        if (response.isSuccess()) {
            finish();
        } else {
            showToast(response.getMessage());
        }
    }

    private void handleFeedbackError(Throwable error) {
        showToast(error.getLocalizedMessage());
    }

    /**
     * On success nothing is needed, because doFinally already moves on to the store prompt. Only
     * failures show a toast.
     */
    private void handleRatingResponse(RestResponse response) {
        if (!response.isSuccess()) {
            showToast(response.getMessage());
        }
    }

    private void handleRatingError(Throwable error) {
        showToast(error.getLocalizedMessage());
    }

    private void hideProgress() {
        progressHelper.setVisible(false);
    }

    /**
     * Analytics are logged before the network call, so the event is recorded even if the request
     * fails. Example: three stars with the text 'slow' builds a request with rating 3 and feedback
     * 'slow', plus the email and names when the session has an email. doFinally hides progress
     * however the call ends.
     */
    private void sendFeedbackRating(String feedbackText, int rating) {
        if (isAutoPopup) {
            EventTrackerUtils.trackAutoPopup("Rate app", "Rating: Send feedback");
        }
        EventTrackerUtils.trackRateApp(rating, "Rating: Send feedback");
        hasRated = true;

        Device device = new Device(DisplayUtils.getDeviceName(this));
        FeedbackRatingRequest request;
        if (this.userSession.hasEmail()) {
            User user = this.userSession.getUser();
            request = new FeedbackRatingRequest(user.getEmail(), user.getFirstName(), user.getLastName(), rating, feedbackText, device);
        } else {
            request = new FeedbackRatingRequest(rating, feedbackText, device);
        }

        this.progressHelper.setVisible(true);
        this.disposables.add(this.apiService.submitReview(request).compose(new ErrorHandlingTransformer<>(this, "sendFeedbackRating", JsonUtils.toJson(request))).doFinally(() -> hideProgress()).subscribe((response) -> handleFeedbackResponse(response), (error) -> handleFeedbackError(error)));
    }

    /**
     * iconTwo through iconSix stand for stars one to five. For example, rating 3 fills iconTwo,
     * iconThree and iconFour and clears iconFive and iconSix.
     */
    private void setStarRating(int rating) {
        setStarIcon(binding.iconTwo, rating >= 1);
        setStarIcon(binding.iconThree, rating >= 2);
        setStarIcon(binding.iconFour, rating >= 3);
        setStarIcon(binding.iconFive, rating >= 4);
        setStarIcon(binding.iconSix, rating >= 5);

        // Five stars skip the feedback dialog and go on to the Play Store prompt
        if (rating == 5) {
            hasRated = true;
            sendRatingWithoutFeedback(rating);
        } else {
            showFeedbackDialog(rating);
        }
    }

    /**
     * Each lambda captures the rating, so the send, cancel and close handlers know which star was
     * chosen. Every tap below five shows a new dialog.
     */
    private void showFeedbackDialog(int rating) {
        new InputDialogFragment.InputDialogBuilder(this).setMessageRes(R.string.message_rate_app_feedback_dialog).setHint(R.string.hint_rate_app_feedback_text).setPositiveButton(R.string.action_send, (dialog, feedbackText) -> onFeedbackSendClicked(rating, dialog, feedbackText)).setNegativeButton(R.string.action_cancel, (dialog, feedbackText) -> onFeedbackCancelClicked(rating, dialog, feedbackText)).setCloseListener((dialog, feedbackText) -> onFeedbackDismissed(rating, dialog, feedbackText)).showDialog();
        EventTrackerUtils.trackScreen("Rate app feedback dialog");
    }

    private void startPlayStoreActivity(int stars) {
        startActivity(RateAppPlayStoreDialogActivity.createIntent(this, stars, isAutoPopup));
        finish();
    }

    /**
     * Same request as sendFeedbackRating but with null feedback text. Unlike that method it logs
     * no analytics here; the follow-up screen logs the outcome.
     */
    private void sendRatingWithoutFeedback(int rating) {
        Device device = new Device(DisplayUtils.getDeviceName(this));
        FeedbackRatingRequest request;
        if (this.userSession.hasEmail()) {
            User user = this.userSession.getUser();
            request = new FeedbackRatingRequest(user.getEmail(), user.getFirstName(), user.getLastName(), rating, null, device);
        } else {
            request = new FeedbackRatingRequest(rating, null, device);
        }

        this.progressHelper.setVisible(true);
        this.disposables.add(this.apiService.submitReview(request).compose(new ErrorHandlingTransformer<>(this, "sendFeedbackRating", JsonUtils.toJson(request))).doFinally(() -> openPlayStoreDialog(rating)).subscribe((response) -> handleRatingResponse(response), (error) -> handleRatingError(error)));
    }

    /**
     * Records the star with the 'Give star' action, plus an auto-popup event when the screen was
     * opened as a popup.
     */
    private void logStarGiven(int rating) {
        if (isAutoPopup) {
            EventTrackerUtils.trackAutoPopup("Rate app", "Rating: Give star");
        }
        EventTrackerUtils.trackRateApp(rating, "Rating: Give star");
        hasRated = true;
    }

    private void setStarIcon(ImageView view, boolean filled) {
        ImageBinder.loadResourceCentered(view, filled ? R.raw.icon_star_selected : R.raw.icon_star_unselected);
    }

    @Override
    protected boolean shouldTrackOnStart() {
        EventTrackerUtils.trackScreenByClass("Rate app dialog", getClass());
        return false;
    }

    @Override
    protected void initViews() {
        // If the Injector has no app component, nothing is injected and the @Inject fields stay
        // null.
        Injector injector = Injector.INSTANCE;
        if (injector.appComponent() != null) {
            DaggerRateAppDialogComponent.builder().appComponent(injector.appComponent()).build().inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.dialog_rate_app);
        this.progressHelper = new ProgressDialogHelper(this);
        this.isAutoPopup = getIntent().getBooleanExtra(EXTRA_IS_AUTO_POPUP, false);

        // Tapping the content layout closes the screen without a rating, which onDestroy records
        // as 'Close' with rating 0.
        this.binding.contentLayout.setOnClickListener((view) -> onCloseClick(view));
        // All five stars start empty until a star is tapped.
        setStarIcon(this.binding.iconTwo, false);
        setStarIcon(this.binding.iconThree, false);
        setStarIcon(this.binding.iconFour, false);
        setStarIcon(this.binding.iconFive, false);
        setStarIcon(this.binding.iconSix, false);

        this.binding.iconTwo.setOnClickListener((view) -> onStar1Clicked(view));
        this.binding.iconThree.setOnClickListener((view) -> onStar2Clicked(view));
        this.binding.iconFour.setOnClickListener((view) -> onStar3Clicked(view));
        this.binding.iconFive.setOnClickListener((view) -> onStar4Clicked(view));
        this.binding.iconSix.setOnClickListener((view) -> onStar5Clicked(view));
        this.binding.iconImage.setOnClickListener((view -> onLaterClick(view)));
        // Set on every creation of the activity, including when Android recreates it after a
        // configuration change.
        this.appPreferences.setUserRatingDialogShown(true);
    }

    @Override
    protected void onDestroy() {
        // When no rating path has run, the exit is logged as 'Close' with rating 0.
        if (!hasRated) {
            if (isAutoPopup) {
                EventTrackerUtils.trackAutoPopup("Rate app", "Close");
            }
            EventTrackerUtils.trackRateApp(0, "Close");
        }
        super.onDestroy();
    }

    /**
     * A Dagger component whose only source of objects is AppComponent. Because it extends
     * AppComponent, the generated class must implement every AppComponent getter.
     */
    @Component(
            dependencies = {AppComponent.class}
    )
    interface RateAppDialogComponent extends AppComponent {
        void inject(RateAppDialogActivity rateAppDialogActivity);
    }
}
