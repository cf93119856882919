/*
 * Lists every cycle as a row showing its number, start date, estimated end date and pregnancy
 * flag. It exports one cycle or all of them to PDF and then offers the file for sharing. Cycles
 * load on an IO thread and render on the main thread. A row tap or the download-all button goes
 * through exportCycles. That method either launches the PDF generator right away, or stores the
 * request and asks for storage permission, resuming in onRequestPermissionsResult. The generator
 * returns a file path, and sharePdf turns it into a share intent.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import cycle.logic.CycleHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import app.databinding.CycleListBinding;
import app.databinding.CycleReportItemBinding;
import app.formatting.DisplayUtils;
import app.formatting.ImageBinder;
import logging.Logger;

import dagger.Component;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class CycleReportActivity extends BaseActivity {

    @Component(dependencies = AppComponent.class)
    interface CycleReportComponent extends AppComponent {
        void inject(CycleReportActivity activity);
    }

    private CycleListBinding binding;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. Its
     * callback receives the generated PDF's path.
     */
    private final ActivityResultLauncher<Intent> pdfResultLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        this::onPdfResult
    );

    @Inject
    CycleDao cycleRepository;
    @Inject
    UserSessionPreferences cycleBasicInfoRepository;

    /**
     * Holds the last list shown or queued for export. The permission callback reads it after the
     * user answers.
     */
    private List<Cycle> cycles;
    /**
     * The export number waiting for permission: 0 from the download-all button, or a row's 1-based
     * position. It is reset to 0 once the export starts.
     */
    private int pendingExportIndex;
    private CycleBasicInfo cycleBasicInfo;

    @Override
    protected void initViews() {
        if (Injector.INSTANCE.appComponent() != null) {
            CycleReportSubcomponent.builder()
                .appComponent(Injector.INSTANCE.appComponent())
                .build()
                .inject(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cycle_report);
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.titleText.setText(R.string.title_cycle_report);
        ImageBinder.loadResourceCentered(binding.iconDownloadAll, R.raw.icon_download);
        // Read before loadCycles because addCycleRow needs these averages to estimate each row's
        // end date.
        cycleBasicInfo = cycleBasicInfoRepository.getCycleBasicInfo();
        loadCycles();
    }

    /**
     * Only a successful result that carries data leads to sharing. Cancelled or empty results are
     * ignored.
     */
    private void onPdfResult(ActivityResult result) {
        Intent intent = result.getData();
        if (result.getResultCode() == RESULT_OK && intent != null) {
            sharePdf(intent.getStringExtra("extra_result_pdf_path"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 12 matches the request code used in requestStoragePermission. If permission is still
        // missing, nothing runs and the pending number stays stored.
        if (requestCode == 12 && hasStoragePermission()) {
            startPdfGeneration(cycles, pendingExportIndex);
            pendingExportIndex = 0;
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void loadCycles() {
        disposables.add(cycleRepository.observeAllCycles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showCycles, this::onLoadError));
    }

    private void showCycles(List<Cycle> cycles) {
        if (cycles == null || cycles.isEmpty()) {
            showToastRes(R.string.cycles_empty);
            finish();
            return;
        }
        this.cycles = cycles;
        binding.progressBar.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.cycleListLayout.removeAllViews();
        // Rows are numbered from 1 in the order the cycles arrive. This screen does no sorting of
        // its own.
        for (int i = 0; i < cycles.size(); i++) {
            addCycleRow(cycles.get(i), i);
        }
        // The listener captures this emission's list, so download-all exports exactly the cycles
        // on screen.
        binding.actionDownloadAll.setOnClickListener(view -> onExportAllClicked(cycles, view));
    }

    private void addCycleRow(Cycle cycle, int cycleIndex) {
        CycleReportItemBinding item = CycleReportItemBinding.inflate(getLayoutInflater());
        item.setCycleNumber(cycleIndex + 1);
        item.setStartDayMillis(cycle.getStartDayMillis());
        // The shown end date is the start day plus the estimated cycle length.
        item.setEndDayMillis(CycleHelper.addDays(cycle.getStartDayMillis(),
                CycleHelper.estimateCycleLength(cycle, cycleBasicInfo)));
        item.setHasPregnancy(cycle.hasPregnancy());
        ImageBinder.loadResourceCentered(item.iconDownload, R.raw.icon_download_colored);
        // Each row captures its own index. The click adds one, so the export number matches the
        // number shown on the row.
        item.getRoot().setOnClickListener(view -> onCycleItemClicked(cycleIndex, view));
        binding.cycleListLayout.addView(item.getRoot());
    }

    private void onCycleItemClicked(int cycleIndex, View view) {
        exportCycle(cycleIndex + 1);
    }

    private void onExportAllClicked(List<Cycle> cycles, View view) {
        exportCycles(cycles, 0);
    }

    private void onLoadError(Throwable e) {
        Logger.d(e);
        showToastRes(R.string.error_load_cycle);
        finish();
    }

    private void exportCycle(int reportCycleNumber) {
        exportCycles(cycles, reportCycleNumber);
    }

    /**
     * When permission is missing, the list and number are saved before the request, because the
     * permission callback has no other way to know what to export.
     */
    private void exportCycles(List<Cycle> cycles, int reportCycleNumber) {
        if (hasStoragePermission()) {
            startPdfGeneration(cycles, reportCycleNumber);
            return;
        }
        this.cycles = cycles;
        pendingExportIndex = reportCycleNumber;
        requestStoragePermission();
    }

    private boolean hasStoragePermission() {
        // && binds tighter than ||. Below API 23 there are no runtime permissions, so the check
        // passes; otherwise both read and write must be granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both storage permissions are asked for in one request so a single callback can resume the
     * export.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        }, 12);
    }

    private void startPdfGeneration(List<Cycle> cycles, int reportCycleNumber) {
        pdfResultLauncher.launch(GenerateCycleReportPDFActivity.createIntent(this, cycles, reportCycleNumber));
    }

    /**
     * If the file at the returned path is missing, the method returns quietly without showing any
     * share sheet.
     */
    private void sharePdf(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        Intent intent = DisplayUtils.createShareIntent(this, getString(R.string.share_title), file);
        startActivity(intent);
    }

    @Override
    protected String getTrackingName() {
        return "Cycle PDF report list";
    }
}
