/*
 * Lets the user set the current pregnancy week and the baby's expected birth date, sends both to
 * the server and stores the server's answer locally. The week spinner and the date field are
 * preset from babyInfoProvider, and onClickSave validates both before calling saveWeekAndDate. If
 * the server reports an error, setError turns the screen into a choice between cancelling and
 * resubmitting with the override flag. On success saveDataInDB stores the result and finishes with
 * RESULT_OK, which AppMyProfileActivity picks up in onActivityResult.
 */
package com.tormezo.trocandofraldas.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.rest.RetrofitTransformer;
import com.garrovan.tfbasic.ui.BaseActivity;
import com.garrovan.tfbasic.utils.DateUtils;
import com.garrovan.tfbasic.utils.ProgressDialogHandler;
import com.tormezo.trocandofraldas.Injector;
import com.tormezo.trocandofraldas.R;
import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;
import com.tormezo.trocandofraldas.data.model.ChangeWeekResponse;
import com.tormezo.trocandofraldas.data.rest.AppApi;
import com.tormezo.trocandofraldas.databinding.ActivityChangeWeekBinding;
import com.fastaccess.datetimepicker.DatePickerFragmentDialog;
import com.fastaccess.datetimepicker.DateTimeBuilder;
import com.fastaccess.datetimepicker.callback.DatePickerCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ChangeWeekActivity extends BaseActivity implements DatePickerCallback {

    private ActivityChangeWeekBinding binding;
    private ProgressDialogHandler progressDialogHandler;
    /**
     * Spinner labels: a hint at index 0, then the weeks "4" to "40" at indexes 1 to 37.
     */
    private List<String> weeks;
    /**
     * Stays null until a date is picked or a valid stored date is preset; onClickSave refuses to
     * submit without it.
     */
    private Calendar birthDateCalendar;

    @Inject
    UserLogin userLogin;
    @Inject
    BabyInfoProvider babyInfoProvider;
    @Inject
    AppApi appApi;

    @Override
    protected void resolveDependencies() {
        Injector.INSTANCE.appComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_change_week);
        this.progressDialogHandler = new ProgressDialogHandler(this);

        initWeekSpinner();
        initBirthDateInput();

        // Both buttons take the same path and differ only in the override flag sent to the server.
        binding.actionSave.setOnClickListener(view -> onClickSave(false));

        binding.actionChangeWeekAnyway.setOnClickListener(view -> onClickSave(true));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initWeekSpinner() {
        weeks = new ArrayList<>();
        weeks.add(getString(R.string.hint_week));
        for (int i = 4; i <= 40; i++)
            weeks.add(String.valueOf(i));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                weeks.toArray(new String[weeks.size()]));
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        binding.weekSpinner.setAdapter(adapter);

        // A saved week of 10 matches index 7; a week outside 4 to 40 is not found (-1), so the
        // spinner stays on the hint and save shows the week error.
        int savedWeek = babyInfoProvider.getPregnancyWeek();
        int index = weeks.indexOf(String.valueOf(savedWeek));
        if (index != -1) {
            binding.weekSpinner.setSelection(index);
        }
    }

    private void initBirthDateInput() {
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.HOUR_OF_DAY, 0);
        maxDate.set(Calendar.MINUTE, 0);
        maxDate.set(Calendar.SECOND, 0);
        maxDate.set(Calendar.MILLISECOND, 0);
        // The latest selectable birth date is local midnight today plus 279 days.
        maxDate.add(Calendar.DAY_OF_MONTH, 279);

        // The earliest selectable date is the current time minus one minute, so past dates cannot
        // be picked.
        long minDate = Math.min(System.currentTimeMillis(), Calendar.getInstance().getTimeInMillis());
        minDate -= 1000 * 60;
        long selectedDate = 0;

        //
        // Selected Date
        //
        if (babyInfoProvider.getBabyInfo() != null) {
            selectedDate = babyInfoProvider.getBabyInfo().getBabyBirthDate();
        }
        // A stored date inside the allowed range is shown right away; anything else, including 0
        // when nothing is stored, only sets where the picker opens and leaves the field empty.
        if (selectedDate < minDate || selectedDate > maxDate.getTimeInMillis()) {
            selectedDate = minDate;
        } else {
            // Calling onDateSet fills the field and birthDateCalendar, so a valid stored date can
            // be submitted without opening the picker.
            onDateSet(selectedDate);
        }

        //
        // Get the min date
        //
        if (minDate >= maxDate.getTimeInMillis()) {
            minDate = maxDate.getTimeInMillis() - 1000 * 60;
        }

        // The lambda captures these values, so every time the picker opens it starts on the date
        // computed here, not on the last date picked.
        long finalSelectedDate = selectedDate;
        long finalMinDate = minDate;
        binding.birthDateEditText.setOnClickListener(view -> {
            try {
                DatePickerFragmentDialog datePickerFragmentDialog = DatePickerFragmentDialog
                        .newInstance(DateTimeBuilder.newInstance()
                                .withSelectedDate(finalSelectedDate)
                                .withMinDate(finalMinDate)
                                .withMaxDate(maxDate.getTimeInMillis())
                                .withTheme(R.style.DatePickerTheme));
                // The picker is not shown on a finishing activity, and state or argument
                // exceptions from building or showing it are ignored.
                if (!isFinishing()) {
                    datePickerFragmentDialog.show(getSupportFragmentManager(), "DatePickerFragmentDialog");
                }
            } catch (IllegalStateException | IllegalArgumentException ignored) {
            }
        });
    }

    @Override
    public void onDateSet(long date) {
        // A new Calendar is created on each pick and truncated to local midnight, and the field
        // shows that normalized date.
        birthDateCalendar = Calendar.getInstance();
        birthDateCalendar.setTimeInMillis(date);
        birthDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
        birthDateCalendar.set(Calendar.MINUTE, 0);
        birthDateCalendar.set(Calendar.SECOND, 0);
        birthDateCalendar.set(Calendar.MILLISECOND, 0);

        binding.birthDateEditText.setText(DateUtils.dateFormat(birthDateCalendar.getTimeInMillis()));
    }

    /**
     * Hides old error labels, then checks the week before the date, so only one error shows at a
     * time.
     */
    private void onClickSave(boolean changeWeekAnyway) {
        binding.errorWeek.setVisibility(View.GONE);
        binding.errorBirthDate.setVisibility(View.GONE);

        int selectedWeekIndex = binding.weekSpinner.getSelectedItemPosition();
        // Position 0 is the hint row, so no real week has been chosen.
        if (selectedWeekIndex == 0) {
            binding.errorWeek.setVisibility(View.VISIBLE);
        } else if (birthDateCalendar == null) {
            binding.errorBirthDate.setVisibility(View.VISIBLE);
        } else {
            saveWeekAndDate(weeks.get(selectedWeekIndex), birthDateCalendar.getTimeInMillis(), changeWeekAnyway);
        }
    }

    private void saveWeekAndDate(String week, long dateInMillis, boolean changeWeekAnyway) {
        progressDialogHandler.setProgress(true);
        subscriptions.add(appApi
                .changePregnancyWeek(userLogin.getEmail(), week, DateUtils.dateFormat2(dateInMillis), changeWeekAnyway ? "yes" : "no")
                .compose(new RetrofitTransformer<>())
                .doOnTerminate(() -> progressDialogHandler.setProgress(false))
                .subscribe(response -> {
                            if (response != null) {
                                // Success requires both a non-error response and non-null data;
                                // otherwise the server's message is shown through setError.
                                if (!response.isError() && response.getData() != null) {
                                    saveDataInDB(response.getData(), dateInMillis);
                                } else {
                                    setError(response.getMessage());
                                }
                            } else {
                                showToast(R.string.msg_server_error);
                            }
                        },
                        throwable -> {
                            showToast(throwable.getLocalizedMessage());
                        })
        );
    }

    /**
     * Shows the server's message and the "change anyway" button, which resubmits with the override
     * flag.
     */
    private void setError(String errorMessage) {
        binding.errorMessage.setText(errorMessage);
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.actionChangeWeekAnyway.setVisibility(View.VISIBLE);
        binding.actionSave.setText(R.string.action_cancel_change_week_error);
        binding.actionSave.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_grey));
        // The save button now acts as cancel and closes the screen, so after an error the only way
        // to resubmit is the override button.
        binding.actionSave.setOnClickListener(view -> finish());
    }

    private void saveDataInDB(ChangeWeekResponse data, long birthDateInMillis) {
        // When the server returns a different birth date than the one sent, the server's date is
        // parsed and used; if parsing fails, the local date is kept.
        if (!DateUtils.dateFormat2(birthDateInMillis).equals(data.getBirthdate())) {
            try {
                Date parsedDate = DateUtils.DATE_FORMAT_2.parse(data.getBirthdate());
                birthDateInMillis = parsedDate.getTime();
            } catch (Exception ignored) {
            }
        }
        // Stores the server's current day count with the birth date, then returns RESULT_OK so the
        // profile screen copies them back.
        babyInfoProvider.setPregnancyInfo(data.getCurrentDays(), birthDateInMillis);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar Up button behaves the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
