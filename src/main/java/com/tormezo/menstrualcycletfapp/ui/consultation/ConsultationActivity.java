/*
 * Hosts a full-screen web page for a consultation URL read from the cycle DAO, under a header with
 * two icons and above a bottom tab bar. onCreate finishes at once when that URL is empty.
 * Otherwise it inflates the layout, sets up the tabs through setupViews and adds a WebViewFragment
 * for the URL. The fragment reports load progress back through onProgressChanged2, which drives
 * the progress bar. The header icons go back or reload the page, and each tab closes the screen
 * with its own result code for the launching activity to act on. Entry and exit both run without
 * animation.
 */
package com.tormezo.menstrualcycletfapp.ui.consultation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.WebViewFragment;
import com.tormezo.trocandofraldas.R;

import app.databinding.ProgressImageBinding;

import app.formatting.ImageBinder;

/**
 * Consult tab redirects to a web page in an
 * embedded fragment that covers the full screen.
 */
public class ConsultationActivity extends BaseActivity implements WebViewFragment.ProgressListener {

	/**
	 * Set once in onCreate and left null when the activity finished early because the URL was
	 * empty, so every use checks it first.
	 */
	private Fragment fragment;
	private ProgressImageBinding binding;
	private String token;

	// Action button handlers
	private void onBackButtonClicked(View view) {
		onBackPressed();
	}
	private void onFragmentButtonClicked(View view) {
		notifyFragmentRefresh();
	}
	/**
	 * The four tab handlers each set a fixed result code, 41 to 44 for the first to fourth tab,
	 * and then close the screen; the launching activity decides what each code does.
	 */
	private void finishWithCode41(View view) {
		setResult(41);
		finish();
	}
	private void finishWithCode42(View view) {
		setResult(42);
		finish();
	}
	private void finishWithCode43(View view) {
		setResult(43);
		finish();
	}
	private void finishWithCode44(View view) {
		setResult(44);
		finish();
	}

	/**
	 * Reloads the page currently shown in the web fragment; it is wired to the header icon in
	 * onCreate.
	 */
	private void notifyFragmentRefresh() {
		if (fragment != null && fragment instanceof WebViewFragment) {
			((WebViewFragment)fragment).reload();
		}
	}

	/**
	 * setupViews reads the drawable id back to skin the bottom bar; the no-animation flag pairs
	 * with the finish override, so the screen swaps in and out without a transition.
	 */
	public static Intent createIntent(Context context, int bottomDrawableRes) {
		Intent intent = new Intent(context, ConsultationActivity.class);
		intent.putExtra("extra_bottom_drawable_res", bottomDrawableRes);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		return intent;
	}

	private void setupViews() {
		binding.actionButton.thirdTab.setVisibility(View.VISIBLE);
		// -1 marks a missing extra and leaves the layout's default bar background; a failure to
		// load the given drawable is swallowed with the same result.
		int bottomResId = getIntent().getIntExtra("extra_bottom_drawable_res", -1);
		if (bottomResId != -1) {
			try {
				binding.actionButton.bottomBar.setBackground(ContextCompat.getDrawable(this, bottomResId));
			} catch (Exception ignored) {
			}
		}
		ImageBinder.loadResourceCentered(binding.actionButton.todayIcon, R.raw.ic_today);
		ImageBinder.loadResourceCentered(binding.actionButton.calendarIcon, R.raw.ic_calendar);
		ImageBinder.loadResourceCentered(binding.actionButton.chartIcon, R.raw.ic_bbt_chart);
		ImageBinder.loadResourceCentered(binding.actionButton.myBabyIcon, R.raw.ic_mybaby);
		ImageBinder.loadResourceCentered(binding.actionButton.moreIcon, R.raw.ic_more);

		// Setup button click action listeners
		binding.actionButton.firstTab.setOnClickListener(this::finishWithCode41);
		binding.actionButton.secondTab.setOnClickListener(this::finishWithCode42);
		binding.actionButton.thirdTab.setOnClickListener(this::finishWithCode43);
		binding.actionButton.fourthTab.setOnClickListener(this::finishWithCode44);
	}

	@Override
	public void onProgressChanged2(int newProgress) {
		binding.progressBar.setProgress(newProgress);
	}

	@Override
	public void finish() {
		super.finish();
		// Zero animation resources suppress the exit transition.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onBackPressed() {
		// The web fragment gets first chance at the back press; when handleBackPressed returns
		// true it has consumed the press and the activity stays open.
		if (fragment != null && fragment instanceof WebViewFragment) {
			if (((WebViewFragment)fragment).handleBackPressed()) {
				return;
			}
			finish();
		}
		super.onBackPressed();
		overridePendingTransition(0, 0);
	}

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A null or empty URL leaves nothing to show, so the activity finishes before any layout
		// is inflated and binding stays unset.
		token = Injector.INSTANCE.appComponent().getCycleDao().getPregnancyConsultationUrl();
		if (TextUtils.isEmpty(token)) {
			finish();
			return;
		}

		binding = DataBindingUtil.setContentView(this, com.tormezo.trocandofraldas.R.layout.activity_consultation);
		setupViews();

		// The fragment receives the URL at creation; the referral parameters are set on the same
		// instance right after the transaction is committed.
		fragment = WebViewFragment.newInstance(token);
		getSupportFragmentManager().beginTransaction()
				.replace(com.tormezo.trocandofraldas.R.id.container, fragment)
				.commit();
		if (fragment != null && fragment instanceof WebViewFragment) {
			((WebViewFragment)fragment).setUtmParams("utm_source=lena1&utm_medium=referral&utm_campaign=consulta-enfermeira");
		}
		binding.secondaryIcon.setOnClickListener(this::onBackButtonClicked);
		binding.icon.setOnClickListener(this::onFragmentButtonClicked);
	}

	@Override
	protected String getTrackingName() {
		return "Consultation";
	}

}
