/*
 * Lets the user state whether hormonal contraception is used and, if so, which of six types, then
 * saves that choice on the stored user. Option and type clicks act as radio groups whose selected
 * state lives in the views, while two flags decide when the Next button appears. On Next the
 * choice is either sent to the server first (when the session has an email) or saved locally with
 * a sync job queued. A hormonal choice of type 0 to 3 then opens the contraceptive reminder
 * screen, whose result closes this one with RESULT_OK.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import app.databinding.AddHormonalContraceptionBinding;
import app.formatting.JsonUtils;
import app.formatting.ProgressDialogHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import dagger.Component;

import javax.inject.Inject;

public class SetContraceptionActivity extends BaseActivity {

	/**
	 * Injected in initViews. It is null before that, or if no app component exists.
	 */
	@Inject
	UserSessionPreferences userSession;

	@Inject
	MenstrualCyclePreferences menstrualCyclePreferences;

	@Inject
	ApiRouter apiRouter;

	/**
	 * True once one of the three top options is chosen. updateTypeSelection reads it to decide
	 * whether Next is visible.
	 */
	private boolean hasOptionSelected = false;
	/**
	 * True once any of the six types is chosen. Nothing sets it back to false, so it stays true
	 * after switching away from the first option and back again.
	 */
	private boolean hasTypeSelected = false;
	private ProgressDialogHelper progressDialog;
	/**
	 * Copied from the launching intent in onCreate. It only affects whether the reminder screen is
	 * told to clear an existing reminder.
	 */
	private boolean forceSelectOnUpdate;

	/**
	 * The extra key must match the one read in onCreate, which defaults to false when the extra is
	 * absent.
	 */
	public static Intent newIntent(Context context, boolean forceSelectOnUpdate) {
		Intent intent = new Intent(context, SetContraceptionActivity.class);
		intent.putExtra("extra_force_select_on_app_update", forceSelectOnUpdate);
		return intent;
	}

	@Component(dependencies = AppComponent.class)
	interface SetContraceptionComponent extends AppComponent {
		void injectActivity(SetContraceptionActivity activity);
	}

	@Override
	protected void initViews() {
		// Without an app component the injection is skipped, and the three @Inject fields stay
		// null.
		if (Injector.INSTANCE.appComponent() != null) {
			SetContraceptionActivityComponentImpl.builder()
					.appComponent(Injector.INSTANCE.appComponent())
					.build()
					.injectActivity(this);
		}
	}

	@Override
	protected String getTrackingName() {
		return "Set contraception type";
	}

	private AddHormonalContraceptionBinding addHormonalContraceptionBinding;

	/**
	 * Registered as a field initializer because result launchers must be registered before the
	 * activity starts. Any result, including a cancel, ends this screen with RESULT_OK through
	 * onContraceptionResult.
	 */
	private final ActivityResultLauncher<Intent> addContraceptiveReminderLauncher =
			registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
					this::onContraceptionResult);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addHormonalContraceptionBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_hormonal_contraception);
		progressDialog = new ProgressDialogHelper(this);

		forceSelectOnUpdate =
				getIntent().getBooleanExtra("extra_force_select_on_app_update", false);

		addHormonalContraceptionBinding.toolbar.btnBack.setOnClickListener(
				this::onBackClicked);

		addHormonalContraceptionBinding.toolbar.tvTitle.setText(R.string.hormonal_contraception);

		setupViews();
	}

	/**
	 * Starts with nothing selected. The extra layout and Next are hidden, and
	 * updateOptionSelection(0) clears all three options and hides the type list.
	 */
	private void setupViews() {
		addHormonalContraceptionBinding.layoutExtra.setVisibility(View.GONE);
		addHormonalContraceptionBinding.toolbar.getRoot().setVisibility(View.VISIBLE);

		addHormonalContraceptionBinding.layoutYes.setOnClickListener(this::onYesClicked);
		addHormonalContraceptionBinding.layoutOptionThree.setOnClickListener(
				this::onOptionThreeClicked);
		addHormonalContraceptionBinding.layoutOptionTwo.setOnClickListener(
				this::onOptionTwoClicked);

		addHormonalContraceptionBinding.layoutTypeZero.setOnClickListener(this::onTypeZeroClicked);
		addHormonalContraceptionBinding.layoutTypeOne.setOnClickListener(this::onTypeOneClicked);
		addHormonalContraceptionBinding.layoutTypeTwo.setOnClickListener(this::onTypeTwoClicked);
		addHormonalContraceptionBinding.layoutTypeThree.setOnClickListener(this::onTypeThreeClicked);
		addHormonalContraceptionBinding.layoutTypeFour.setOnClickListener(this::onTypeFourClicked);
		addHormonalContraceptionBinding.layoutTypeFive.setOnClickListener(this::onTypeFiveClicked);

		addHormonalContraceptionBinding.btnNext.setText(R.string.action_next);
		addHormonalContraceptionBinding.btnNext.setOnClickListener(this::onNextClicked);

		setNextButtonVisible(false);
		updateOptionSelection(0);
	}

	/**
	 * Clicking the option that is already selected deselects it by passing 0, which also hides the
	 * types and Next.
	 */
	private void onYesClicked(View v) {
		if (!addHormonalContraceptionBinding.layoutYes.isSelected()) {
			updateOptionSelection(1);
		} else {
			updateOptionSelection(0);
		}
	}

	private void onNextClicked(View v) {
		saveAndContinue();
	}

	private void onOptionThreeClicked(View v) {
		if (!addHormonalContraceptionBinding.layoutOptionThree.isSelected()) {
			updateOptionSelection(3);
		} else {
			updateOptionSelection(0);
		}
	}

	private void onOptionTwoClicked(View v) {
		if (!addHormonalContraceptionBinding.layoutOptionTwo.isSelected()) {
			updateOptionSelection(2);
		} else {
			updateOptionSelection(0);
		}
	}

	/**
	 * Type clicks never toggle off, so clicking a selected type keeps it selected.
	 */
	private void onTypeZeroClicked(View v) {
		updateTypeSelection(0);
	}

	private void onTypeOneClicked(View v) {
		updateTypeSelection(1);
	}

	private void onTypeTwoClicked(View v) {
		updateTypeSelection(2);
	}

	private void onTypeThreeClicked(View v) {
		updateTypeSelection(3);
	}

	private void onTypeFourClicked(View v) {
		updateTypeSelection(4);
	}

	private void onTypeFiveClicked(View v) {
		updateTypeSelection(5);
	}

	private void onContraceptionResult(ActivityResult result) {
		finishWithResult();
	}

	private void onBackClicked(View v) {
		onBackPressed();
	}

	private void hideProgress() {
		progressDialog.setVisible(false);
	}

	/**
	 * Only a successful response saves locally and moves on. A failed one shows the server message
	 * and leaves the screen open for another try.
	 */
	private void onUpdateResponse(User userToUpdate, RestResponse response) {
		if (response.isSuccessful()) {
			finishWithUser(userToUpdate);
		} else {
			showToast(response.getMessage());
		}
	}

	private void onUpdateError(Throwable throwable) {
		showToast(throwable.getLocalizedMessage());
	}

	/**
	 * With an email, the server update must succeed before anything is saved. Without one, the
	 * user is saved locally at once and SyncUserJob is enqueued.
	 */
	private void saveAndContinue() {
		User userToUpdate = buildUserFromSelection();

		if (userSession.hasEmail()) {
			updateUserRemote(userToUpdate);
		} else {
			SyncUserJob.enqueue();
			finishWithUser(userToUpdate);
		}
	}

	/**
	 * Saves the user, posts CycleUpdatedEvent and clears the force-select flag before deciding
	 * where to go. Example: contraception 1 with type 2 opens the reminder screen with
	 * clearExisting false. Contraception 1 with type 4, or contraception 2 or 3, finishes at once
	 * with RESULT_OK.
	 */
	private void finishWithUser(User userToUpdate) {
		userSession.updateUser(userToUpdate);
		Injector.INSTANCE.appComponent().getEventBus().post(new CycleUpdatedEvent());
		menstrualCyclePreferences.setForceSelectContraceptionMethod(false);

		// Types 4 and 5 finish right away without opening the reminder screen.
		if (userToUpdate.getHormonalContraception() == 1
				&& userToUpdate.getHormonalContraceptionType() != 4
				&& userToUpdate.getHormonalContraceptionType() != 5) {
			// True only when the screen was opened with forceSelectOnUpdate, type 0 was chosen and
			// the session already holds a contraceptive reminder.
			boolean clearExisting =
					forceSelectOnUpdate
							&& userToUpdate.getHormonalContraceptionType() == 0
							&& userSession.getReminders() != null
							&& userSession.getReminders().getContraceptiveReminder() != null;
			addContraceptiveReminderLauncher.launch(
					AddContraceptiveReminderActivity.newIntent(this, clearExisting));
		} else {
			finishWithResult();
		}
	}

	/**
	 * Maps the views to codes. layoutYes gives 1 with the selected type from 0 to 5,
	 * layoutOptionTwo gives 2, and anything else gives 3. The type stays 0 when no type view is
	 * selected or the code is not 1, so 0 is both a real type and the default. Both values are set
	 * on the object returned by userSession.getUser(), and that same object is returned.
	 */
	private User buildUserFromSelection() {
		int hormonalContraception;
		int hormonalContraceptionType = 0;

		if (addHormonalContraceptionBinding.layoutYes.isSelected()) {
			hormonalContraception = 1;

			if (addHormonalContraceptionBinding.layoutTypeZero.isSelected()) {
				hormonalContraceptionType = 0;
			} else if (addHormonalContraceptionBinding.layoutTypeOne.isSelected()) {
				hormonalContraceptionType = 1;
			} else if (addHormonalContraceptionBinding.layoutTypeTwo.isSelected()) {
				hormonalContraceptionType = 2;
			} else if (addHormonalContraceptionBinding.layoutTypeThree.isSelected()) {
				hormonalContraceptionType = 3;
			} else if (addHormonalContraceptionBinding.layoutTypeFour.isSelected()) {
				hormonalContraceptionType = 4;
			} else if (addHormonalContraceptionBinding.layoutTypeFive.isSelected()) {
				hormonalContraceptionType = 5;
			}
		} else if (addHormonalContraceptionBinding.layoutOptionTwo.isSelected()) {
			hormonalContraception = 2;
		} else {
			// Reached for layoutOptionThree and also when nothing is selected, though Next is
			// hidden in that state.
			hormonalContraception = 3;
		}

		User registeredUser = userSession.getUser();
		registeredUser.setHormonalContraception(hormonalContraception);
		registeredUser.setHormonalContraceptionType(hormonalContraceptionType);
		return registeredUser;
	}

	private void finishWithResult() {
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * INVISIBLE keeps the button's space, so the layout does not shift when the button appears.
	 */
	private void setNextButtonVisible(boolean isVisible) {
		addHormonalContraceptionBinding.btnNext.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * doFinally hides the progress dialog whether the call succeeds, fails or is disposed, and the
	 * subscription is added to disposables. The user's JSON goes to the error transformer under
	 * the label updateUser.
	 */
	private void updateUserRemote(User userToUpdate) {
		progressDialog.setVisible(true);
		disposables.add(
				apiRouter.updateUser(userToUpdate)
						.compose(new ErrorHandlingTransformer<>(this,
								"updateUser", JsonUtils.toJson(userToUpdate)))
						.doFinally(this::hideProgress)
						.subscribe(response -> onUpdateResponse(userToUpdate, response),
								this::onUpdateError));
	}

	/**
	 * Index 0 clears all three options, 1 selects the first option and shows the type list, and 2
	 * or 3 select the others and hide it. Next shows when an option is chosen and, for option 1, a
	 * type has been chosen too. For example, picking option 1 before any type hides Next, and
	 * picking type 3 afterwards shows it.
	 */
	protected void updateOptionSelection(int radioButtonIndex) {
		addHormonalContraceptionBinding.layoutYes.setSelected(radioButtonIndex == 1);
		addHormonalContraceptionBinding.indicatorYes.setSelected(radioButtonIndex == 1);
		addHormonalContraceptionBinding.layoutOptionThree.setSelected(radioButtonIndex == 3);
		addHormonalContraceptionBinding.indicatorOptionThree.setSelected(radioButtonIndex == 3);
		addHormonalContraceptionBinding.layoutOptionTwo.setSelected(radioButtonIndex == 2);
		addHormonalContraceptionBinding.indicatorOptionTwo.setSelected(radioButtonIndex == 2);
		addHormonalContraceptionBinding.tvTypeLabel.setVisibility(
				radioButtonIndex == 1 ? View.VISIBLE : View.INVISIBLE);
		addHormonalContraceptionBinding.layoutTypes.setVisibility(
				radioButtonIndex == 1 ? View.VISIBLE : View.INVISIBLE);

		hasOptionSelected = radioButtonIndex == 1
				|| radioButtonIndex == 3
				|| radioButtonIndex == 2;
		setNextButtonVisible(
				hasOptionSelected && (radioButtonIndex != 1 || hasTypeSelected));
	}

	/**
	 * Any index from 0 to 5 sets hasTypeSelected. Next then depends on hasOptionSelected and on
	 * whether layoutYes is selected, not on an option index.
	 */
	protected void updateTypeSelection(int radioButtonIndex) {
		addHormonalContraceptionBinding.layoutTypeZero.setSelected(radioButtonIndex == 0);
		addHormonalContraceptionBinding.indicatorTypeZero.setSelected(radioButtonIndex == 0);
		addHormonalContraceptionBinding.layoutTypeOne.setSelected(radioButtonIndex == 1);
		addHormonalContraceptionBinding.indicatorTypeOne.setSelected(radioButtonIndex == 1);
		addHormonalContraceptionBinding.layoutTypeTwo.setSelected(radioButtonIndex == 2);
		addHormonalContraceptionBinding.indicatorTypeTwo.setSelected(radioButtonIndex == 2);
		addHormonalContraceptionBinding.layoutTypeThree.setSelected(radioButtonIndex == 3);
		addHormonalContraceptionBinding.indicatorTypeThree.setSelected(radioButtonIndex == 3);
		addHormonalContraceptionBinding.layoutTypeFour.setSelected(radioButtonIndex == 4);
		addHormonalContraceptionBinding.indicatorTypeFour.setSelected(radioButtonIndex == 4);
		addHormonalContraceptionBinding.layoutTypeFive.setSelected(radioButtonIndex == 5);
		addHormonalContraceptionBinding.indicatorTypeFive.setSelected(radioButtonIndex == 5);

		hasTypeSelected =
				radioButtonIndex == 0
						|| radioButtonIndex == 1
						|| radioButtonIndex == 2
						|| radioButtonIndex == 3
						|| radioButtonIndex == 4
						|| radioButtonIndex == 5;
		setNextButtonVisible(
				hasOptionSelected && (!addHormonalContraceptionBinding.layoutYes.isSelected()
						|| hasTypeSelected));
	}
}
