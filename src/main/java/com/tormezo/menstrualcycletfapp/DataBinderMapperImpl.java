/*
 * Turns a layout resource id and its inflated root view into the binding object for that layout,
 * on behalf of the data binding runtime. A static block fills one shared SparseIntArray with each
 * R.layout id and a local code from 1 to 144. This happens once, when the class is loaded, and
 * afterwards the table is only read. The single-view getDataBinder looks up that code and requires
 * the root view's tag to equal the one string expected for that layout. It then constructs the
 * matching binding class, or returns null for ids the table lacks. collectDependencies returns
 * three further mappers that the runtime can consult for layouts not listed here.
 */
package com.tormezo.menstrualcycletfapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityAddAverageCycleLengthBinding;
import app.databinding.ActivityAddContraceptiveReminderBinding;
import app.databinding.ActivityAddExamsBinding;
import app.databinding.ActivityAddHormonalContraceptionBinding;
import app.databinding.ActivityAddUltrasoundBinding;
import app.databinding.ActivityAddUserPurposeBinding;
import app.databinding.ActivityChapterBinding2;
import app.databinding.ActivityCycleAndPeriodLengthBinding;
import app.databinding.ActivityDeactivatePregnancyModeBinding;
import app.databinding.ActivityEditPregnancyModeBinding;
import app.databinding.ActivityLogPeriodCalendarBinding;
import app.databinding.ActivityOldPregnancyInfoSettingsBinding;
import app.databinding.ActivityPregnancyModeBinding;
import app.databinding.ActivityRestoreDataBinding;
import app.databinding.ActivitySelectPregnancyEndDateBinding;
import app.databinding.ActivitySetAccessCodeBinding;
import app.databinding.ActivitySplashScreenBinding;
import app.databinding.ActivityUpdateUserPurposeBinding;
import app.databinding.ActivityWebUrlViewBinding;
import app.databinding.BodySignalsBinding;
import app.databinding.CalendarBindingImpl;
import app.databinding.ChangePasswordBindingImpl;
import app.databinding.CourseDetailBindingImpl;
import app.databinding.CourseOverviewBinding;
import app.databinding.CoursePagerBindingImpl;
import app.databinding.CoursesBinding;
import app.databinding.CycleDayBinding;
import app.databinding.CycleDayInfoBinding;
import app.databinding.CycleGraphBindingImpl;
import app.databinding.CycleGraphsBinding;
import app.databinding.CycleHomeBinding;
import app.databinding.CycleListBindingImpl;
import app.databinding.CycleSettingsBinding;
import app.databinding.CyclesScreenBindingImpl;
import app.databinding.DatePickerBinding2;
import app.databinding.DayInfoActivitiesBindingImpl;
import app.databinding.DayInfoBinding;
import app.databinding.DayInfoBinding2;
import app.databinding.DayInfoBinding3;
import app.databinding.DayInfoCardBinding;
import app.databinding.DayInfoCardBinding2;
import app.databinding.DayInfoCardBinding3;
import app.databinding.DayInfoCardBinding4;
import app.databinding.DayInfoCardCompactBinding;
import app.databinding.DayInfoNameOfDayBindingImpl;
import app.databinding.DayInfoSymptomItemBindingImpl;
import app.databinding.DayInfoSymptomsBinding;
import app.databinding.DayInfoSymptomsBinding2;
import app.databinding.DayInfoSymptomsBinding3;
import app.databinding.DaySymptomsBinding;
import app.databinding.DialogAskForgetCodeBackupBinding;
import app.databinding.DialogBinding;
import app.databinding.DialogCalculatedAgeDueDateBinding;
import app.databinding.DialogChartSignalBinding;
import app.databinding.DialogHintUpdateAppIconBinding;
import app.databinding.DialogNDatePickerBinding;
import app.databinding.DialogRateAppPlayStoreBinding;
import app.databinding.DueDateBinding;
import app.databinding.EmailInputBindingImpl;
import app.databinding.EmailVerifyBinding;
import app.databinding.ExamResultsBinding;
import app.databinding.FragmentCalendarBinding;
import app.databinding.FragmentMyAccountBinding;
import app.databinding.FragmentWebViewBinding;
import app.databinding.GraphReportsBinding;
import app.databinding.HomeCycleBinding;
import app.databinding.IconTextBinding;
import app.databinding.IconTextItemBinding;
import app.databinding.ImageContainerBinding;
import app.databinding.InputDialogBinding;
import app.databinding.ItemDayInfoHoursOfSleepBinding;
import app.databinding.LanguageSelectionBinding;
import app.databinding.LayoutBottomNavigationBarBinding;
import app.databinding.LayoutCalendarWeekHomeBinding;
import app.databinding.LayoutChartSymptomDialogBinding;
import app.databinding.LayoutChartUltrasoundDialogBinding;
import app.databinding.LayoutCycleViewTemperatureBinding;
import app.databinding.LayoutDayInfoCervicalMucusBinding;
import app.databinding.LayoutDayInfoContraceptiveInjectionBinding;
import app.databinding.LayoutDayInfoContraceptiveVaginalRingBinding;
import app.databinding.LayoutDayInfoDigestionBinding;
import app.databinding.LayoutDayInfoLifestyleBinding;
import app.databinding.LayoutDayInfoOralContraceptivesBinding;
import app.databinding.LayoutDayInfoPDiscomfortBinding;
import app.databinding.LayoutDayInfoPSimpleBinding;
import app.databinding.LayoutDayInfoPainBinding;
import app.databinding.LayoutDayInfoSleepBinding;
import app.databinding.LayoutDayInfoSpottingBinding;
import app.databinding.LayoutDayInfoVitaminWeightBinding;
import app.databinding.LayoutInternetErrorBinding;
import app.databinding.LayoutIntro3Binding;
import app.databinding.LayoutMedicationDatePickerBinding;
import app.databinding.LayoutMenuSyllabusChapterBinding;
import app.databinding.LayoutNPregnancyCycleViewBinding;
import app.databinding.LayoutSyllabusChapterBinding;
import app.databinding.LayoutTimePickerBinding;
import app.databinding.ListItemCourseBinding;
import app.databinding.ListItemCycleReportBinding;
import app.databinding.LoginBinding2;
import app.databinding.LogoutDialogBinding2;
import app.databinding.MainContentBinding;
import app.databinding.MessageDialogBindingImpl;
import app.databinding.MonthLabelBinding;
import app.databinding.OnboardingBinding;
import app.databinding.OnboardingStepBinding;
import app.databinding.OnboardingStepBinding2;
import app.databinding.OnboardingStepBinding3;
import app.databinding.OtpPasswordBinding;
import app.databinding.PeriodLengthBinding;
import app.databinding.PhotoBinding;
import app.databinding.PinKeypadBinding;
import app.databinding.PregnancyCycleViewInfoBindingImpl;
import app.databinding.ProfileSettingsBinding;
import app.databinding.ProgressAnimationBindingImpl;
import app.databinding.ProgressAnimationBindingImpl2;
import app.databinding.ProgressLineItemBinding;
import app.databinding.QuestionsBinding;
import app.databinding.RatingDialogBinding;
import app.databinding.RegisterBinding;
import app.databinding.RemainingDaysBinding;
import app.databinding.ReminderDetailBinding;
import app.databinding.ReminderItemBinding;
import app.databinding.ReminderSettingsBinding2;
import app.databinding.RestoreDataBinding;
import app.databinding.ScrollContainerBinding;
import app.databinding.SecuritySettingsBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SymptomActionSettingsBindingImpl;
import app.databinding.SymptomCardBinding;
import app.databinding.SymptomEditorBinding;
import app.databinding.SymptomListBinding;
import app.databinding.SymptomsDayInfoBinding;
import app.databinding.SymptomsSettingsBinding;
import app.databinding.SyllabusChapterTopicBindingImpl;
import app.databinding.SyncDataDialogBinding;
import app.databinding.SyncStatusBinding;
import app.databinding.TemperatureDialogBinding;
import app.databinding.ThemeSelectionBinding;
import app.databinding.TimePickerDialogBinding;
import app.databinding.ToolbarBinding2;
import app.databinding.WeekPickerBinding;
import app.databinding.WebContentBinding;
import app.databinding.WebDialogBinding;
import app.databinding.WebViewBinding2;

/**
 * The three overrides make up the whole contract with the library's DataBinderMapper: find a
 * binding for one root view, find one for an array of root views, and list further mappers. The
 * class keeps no instance state. Every method reads only the static layoutCodes table, so separate
 * instances give identical answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a key that was never
     * put. getDataBinder treats any result above 0 as a layout this class owns. The codes run from
     * 1 to 144 without gaps. Each one is put into layoutCodes exactly once and has exactly one
     * switch case below.
     */
    private static final int LAYOUT_ACTIVITYACCESSCODE = 1;
    private static final int LAYOUT_ACTIVITYADDAVERAGECYCLELENGTH = 2;
    /**
     * The constant is named after the layout, activity_add_average_period_length, not after its
     * binding class, which the switch shows is PeriodLengthBinding. Look up entries here by layout
     * name, never by the class a caller expects back.
     */
    private static final int LAYOUT_ACTIVITYADDAVERAGEPERIODLENGTH = 3;
    private static final int LAYOUT_ACTIVITYADDBIRTHDAY = 4;
    private static final int LAYOUT_ACTIVITYADDCONTRACEPTIVEREMINDER = 5;
    private static final int LAYOUT_ACTIVITYADDDAYSIGNALS = 6;
    private static final int LAYOUT_ACTIVITYADDEXAMS = 7;
    private static final int LAYOUT_ACTIVITYADDHORMONALCONTRACEPTION = 8;
    private static final int LAYOUT_ACTIVITYADDLASTPERIODINFO = 9;
    private static final int LAYOUT_ACTIVITYADDPILLREMINDER = 10;
    private static final int LAYOUT_ACTIVITYADDPREGNANCYDUEDATE = 11;
    private static final int LAYOUT_ACTIVITYADDULTRASOUND = 12;
    private static final int LAYOUT_ACTIVITYADDUSERPURPOSE = 13;
    private static final int LAYOUT_ACTIVITYBODYSIGNALINFO = 14;
    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 15;
    private static final int LAYOUT_ACTIVITYCHAPTER = 16;
    private static final int LAYOUT_ACTIVITYCONFIGURECYCLEPROGRESS = 17;
    private static final int LAYOUT_ACTIVITYCONSULTATION = 18;
    private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 19;
    private static final int LAYOUT_ACTIVITYCOURSES = 20;
    private static final int LAYOUT_ACTIVITYCYCLEANDPERIODLENGTH = 21;
    private static final int LAYOUT_ACTIVITYCYCLEDURATIONGRAPH = 22;
    private static final int LAYOUT_ACTIVITYCYCLEREPORT = 23;
    private static final int LAYOUT_ACTIVITYDATAUPGRADE = 24;
    private static final int LAYOUT_ACTIVITYDEACTIVATEPREGNANCYMODE = 25;
    private static final int LAYOUT_ACTIVITYEDITPREGNANCYMODE = 26;
    private static final int LAYOUT_ACTIVITYEDITSYMPTOMSEQUENCE = 27;
    private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 28;
    private static final int LAYOUT_ACTIVITYGENERATECYCLEREPORTPDF = 29;
    private static final int LAYOUT_ACTIVITYGRAPH = 30;
    private static final int LAYOUT_ACTIVITYGRAPHSANDREPORTS = 31;
    private static final int LAYOUT_ACTIVITYIMAGEGALLERY = 32;
    private static final int LAYOUT_ACTIVITYINTRODUCTION = 33;
    private static final int LAYOUT_ACTIVITYLOGPERIODCALENDAR = 34;
    private static final int LAYOUT_ACTIVITYLOGIN = 35;
    /**
     * Code 36 belongs to activity_main, but the binding built for it is CyclesScreenBindingImpl.
     * The binding class names below do not reliably repeat the layout name, so this table plus the
     * switch is the only place that fixes which class each layout yields.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 36;
    private static final int LAYOUT_ACTIVITYMYPROFILE = 37;
    private static final int LAYOUT_ACTIVITYOLDPREGNANCYINFOSETTINGS = 38;
    private static final int LAYOUT_ACTIVITYPREGNANCYMODE = 39;
    private static final int LAYOUT_ACTIVITYREGISTERUSER = 40;
    private static final int LAYOUT_ACTIVITYREMINDERS = 41;
    private static final int LAYOUT_ACTIVITYRESETPASSWORD = 42;
    private static final int LAYOUT_ACTIVITYRESTOREDATA = 43;
    private static final int LAYOUT_ACTIVITYSAVEDATAATSERVER = 44;
    private static final int LAYOUT_ACTIVITYSELECTDATE = 45;
    private static final int LAYOUT_ACTIVITYSELECTLANGUAGE = 46;
    private static final int LAYOUT_ACTIVITYSELECTPREGNANCYENDDATE = 47;
    private static final int LAYOUT_ACTIVITYSELECTPREGNANCYWEEK = 48;
    private static final int LAYOUT_ACTIVITYSETACCESSCODE = 49;
    private static final int LAYOUT_ACTIVITYSETSECURITYQUESTION = 50;
    private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 51;
    private static final int LAYOUT_ACTIVITYUPDATEUSERPURPOSE = 52;
    private static final int LAYOUT_ACTIVITYUPGRADETOPAULA = 53;
    private static final int LAYOUT_ACTIVITYVERIFYACCESSCODE = 54;
    private static final int LAYOUT_ACTIVITYVERIFYLOGININFO = 55;
    private static final int LAYOUT_ACTIVITYWEBURLVIEW = 56;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 57;
    /**
     * dialog_alert and dialog_alert2 are two separate layouts with separate codes, 58 and 59. They
     * resolve to different classes, DialogBinding and MessageDialogBindingImpl, so a caller must
     * cast according to which layout it inflated.
     */
    private static final int LAYOUT_DIALOGALERT = 58;
    private static final int LAYOUT_DIALOGALERT2 = 59;
    private static final int LAYOUT_DIALOGASKFORGETCODEBACKUP = 60;
    private static final int LAYOUT_DIALOGBBTRECORDED = 61;
    private static final int LAYOUT_DIALOGCALCULATEDAGEDUEDATE = 62;
    private static final int LAYOUT_DIALOGCALCULATEDDUEDATE = 63;
    private static final int LAYOUT_DIALOGCHARTSIGNAL = 64;
    private static final int LAYOUT_DIALOGHINTUPDATEAPPICON = 65;
    private static final int LAYOUT_DIALOGINFO = 66;
    private static final int LAYOUT_DIALOGINPUT = 67;
    private static final int LAYOUT_DIALOGLOGOUT = 68;
    private static final int LAYOUT_DIALOGNDATEPICKER = 69;
    private static final int LAYOUT_DIALOGNTIMEPICKER = 70;
    private static final int LAYOUT_DIALOGPROGRESS = 71;
    private static final int LAYOUT_DIALOGRATEAPP = 72;
    private static final int LAYOUT_DIALOGRATEAPPPLAYSTORE = 73;
    private static final int LAYOUT_DIALOGSELECTTHEME = 74;
    /**
     * The fragment_ codes, 75 to 78, fall between the dialog and item codes only because the
     * constants follow the order of the layout names: activity, dialog, fragment, item, layout,
     * list. The numbers mean nothing beyond being distinct, positive and matched by a case.
     */
    private static final int LAYOUT_FRAGMENTCALENDAR = 75;
    private static final int LAYOUT_FRAGMENTHOME = 76;
    private static final int LAYOUT_FRAGMENTMYACCOUNT = 77;
    private static final int LAYOUT_FRAGMENTWEBVIEW = 78;
    private static final int LAYOUT_ITEMADDEDBODYSIGNAL = 79;
    private static final int LAYOUT_ITEMADDEDBODYSIGNALSMALL = 80;
    private static final int LAYOUT_ITEMCHARTSIGNALICONDIALOG = 81;
    private static final int LAYOUT_ITEMDAYINFOHOURSOFSLEEP = 82;
    private static final int LAYOUT_ITEMDAYINFOSETREMINDERS = 83;
    private static final int LAYOUT_ITEMDAYINFOSYMPTOM = 84;
    /**
     * The layout_ group is the largest, with 57 codes from 85 through 141. It includes both
     * layout_added_day_body_signals and layout_cal_added_day_body_signals, two separate layouts
     * with separate codes and separate binding classes.
     */
    private static final int LAYOUT_LAYOUTADDEDDAYBODYSIGNALS = 85;
    private static final int LAYOUT_LAYOUTBOTTOMNAVIGATIONBAR = 86;
    private static final int LAYOUT_LAYOUTCALADDEDDAYBODYSIGNALS = 87;
    private static final int LAYOUT_LAYOUTCALENDARWEEKHOME = 88;
    private static final int LAYOUT_LAYOUTCHARTEXAMSDIALOG = 89;
    private static final int LAYOUT_LAYOUTCHARTSYMPTOMDIALOG = 90;
    private static final int LAYOUT_LAYOUTCHARTULTRASOUNDDIALOG = 91;
    private static final int LAYOUT_LAYOUTCYCLEVIEWLATEDAYS = 92;
    private static final int LAYOUT_LAYOUTCYCLEVIEWPREGNANCYCHANCE = 93;
    private static final int LAYOUT_LAYOUTCYCLEVIEWREMAININGDAYS = 94;
    private static final int LAYOUT_LAYOUTCYCLEVIEWTEMPERATURE = 95;
    private static final int LAYOUT_LAYOUTDATEPICKER = 96;
    private static final int LAYOUT_LAYOUTDAYINFOACTIVITIES = 97;
    private static final int LAYOUT_LAYOUTDAYINFOBBT = 98;
    private static final int LAYOUT_LAYOUTDAYINFOCERVICALMUCUS = 99;
    private static final int LAYOUT_LAYOUTDAYINFOCERVIX = 100;
    private static final int LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEINJECTION = 101;
    private static final int LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEPATCH = 102;
    private static final int LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEVAGINALRING = 103;
    private static final int LAYOUT_LAYOUTDAYINFODIGESTION = 104;
    private static final int LAYOUT_LAYOUTDAYINFOEMOTIONS = 105;
    private static final int LAYOUT_LAYOUTDAYINFOHYGIENEPRODUCTS = 106;
    private static final int LAYOUT_LAYOUTDAYINFOILLNESS = 107;
    private static final int LAYOUT_LAYOUTDAYINFOLIFESTYLE = 108;
    private static final int LAYOUT_LAYOUTDAYINFOMEDICATION = 109;
    private static final int LAYOUT_LAYOUTDAYINFONAMEOFDAY = 110;
    private static final int LAYOUT_LAYOUTDAYINFONOTE = 111;
    private static final int LAYOUT_LAYOUTDAYINFOORALCONTRACEPTIVES = 112;
    private static final int LAYOUT_LAYOUTDAYINFOOVULATIONTEST = 113;
    private static final int LAYOUT_LAYOUTDAYINFOPDISCOMFORT = 114;
    private static final int LAYOUT_LAYOUTDAYINFOPMOVEMENTS = 115;
    private static final int LAYOUT_LAYOUTDAYINFOPSIMPLE = 116;
    private static final int LAYOUT_LAYOUTDAYINFOPAIN = 117;
    private static final int LAYOUT_LAYOUTDAYINFOPERIODSTRENGTH = 118;
    private static final int LAYOUT_LAYOUTDAYINFOPREGNANCYTEST = 119;
    private static final int LAYOUT_LAYOUTDAYINFOSEX = 120;
    private static final int LAYOUT_LAYOUTDAYINFOSLEEP = 121;
    private static final int LAYOUT_LAYOUTDAYINFOSPOTTING = 122;
    private static final int LAYOUT_LAYOUTDAYINFOSYMPTOM = 123;
    private static final int LAYOUT_LAYOUTDAYINFOSYMPTOMACTIONSETTINGS = 124;
    private static final int LAYOUT_LAYOUTDAYINFOVITAMINWEIGHT = 125;
    private static final int LAYOUT_LAYOUTIMAGEGALLERY = 126;
    private static final int LAYOUT_LAYOUTINTERNETERROR = 127;
    private static final int LAYOUT_LAYOUTINTRO2 = 128;
    private static final int LAYOUT_LAYOUTINTRO3 = 129;
    private static final int LAYOUT_LAYOUTMEDICATIONDATEPICKER = 130;
    private static final int LAYOUT_LAYOUTMENUCOURSEOVERVIEW = 131;
    private static final int LAYOUT_LAYOUTMENUSYLLABUSCHAPTER = 132;
    private static final int LAYOUT_LAYOUTMENUSYLLABUSCHAPTERTOPIC = 133;
    private static final int LAYOUT_LAYOUTNCYCLEVIEW = 134;
    private static final int LAYOUT_LAYOUTNPREGNANCYCYCLEVIEW = 135;
    private static final int LAYOUT_LAYOUTPREGNANCYCYCLEVIEWINFO = 136;
    private static final int LAYOUT_LAYOUTPREGNANCYCYCLEVIEWMOMINFO = 137;
    private static final int LAYOUT_LAYOUTSYLLABUSCHAPTER = 138;
    private static final int LAYOUT_LAYOUTSYLLABUSCHAPTERTOPIC = 139;
    private static final int LAYOUT_LAYOUTTIMEPICKER = 140;
    private static final int LAYOUT_LAYOUTTOOLBAR = 141;
    private static final int LAYOUT_LISTITEMCOURSE = 142;
    private static final int LAYOUT_LISTITEMCYCLEREPORT = 143;
    /**
     * Code 144 is the highest and equals both the number of puts below and the initial capacity of
     * layoutCodes. A new layout would take 145, needs its own put and case, and would push the
     * table one entry past that initial capacity.
     */
    private static final int LAYOUT_LISTITEMREMINDER = 144;

    // Maps layout resource ids to the local layout indices above
    private static final SparseIntArray layoutCodes;

    static {
        // The capacity of 144 matches the 144 put calls that follow, so the internal arrays are
        // sized once. SparseIntArray keeps its keys sorted, so each later get is a binary search
        // over the layout ids rather than a hash lookup. Filling the table in a static initializer
        // means it is complete before any getDataBinder call can read it.
        layoutCodes = new SparseIntArray(144);
        // Each put pairs one resource id with one local code. Layout resource ids are distinct, so
        // no put replaces another. If two puts ever used the same key, SparseIntArray would keep
        // only the later code, and the earlier layout would land in the wrong switch case.
        layoutCodes.put(R.layout.activity_access_code, LAYOUT_ACTIVITYACCESSCODE);
        layoutCodes.put(R.layout.activity_add_average_cycle_length, LAYOUT_ACTIVITYADDAVERAGECYCLELENGTH);
        layoutCodes.put(R.layout.activity_add_average_period_length, LAYOUT_ACTIVITYADDAVERAGEPERIODLENGTH);
        layoutCodes.put(R.layout.activity_add_birthday, LAYOUT_ACTIVITYADDBIRTHDAY);
        layoutCodes.put(R.layout.activity_add_contraceptive_reminder, LAYOUT_ACTIVITYADDCONTRACEPTIVEREMINDER);
        layoutCodes.put(R.layout.activity_add_day_signals, LAYOUT_ACTIVITYADDDAYSIGNALS);
        layoutCodes.put(R.layout.activity_add_exams, LAYOUT_ACTIVITYADDEXAMS);
        layoutCodes.put(R.layout.activity_add_hormonal_contraception, LAYOUT_ACTIVITYADDHORMONALCONTRACEPTION);
        layoutCodes.put(R.layout.activity_add_last_period_info, LAYOUT_ACTIVITYADDLASTPERIODINFO);
        layoutCodes.put(R.layout.activity_add_pill_reminder, LAYOUT_ACTIVITYADDPILLREMINDER);
        layoutCodes.put(R.layout.activity_add_pregnancy_due_date, LAYOUT_ACTIVITYADDPREGNANCYDUEDATE);
        layoutCodes.put(R.layout.activity_add_ultrasound, LAYOUT_ACTIVITYADDULTRASOUND);
        layoutCodes.put(R.layout.activity_add_user_purpose, LAYOUT_ACTIVITYADDUSERPURPOSE);
        layoutCodes.put(R.layout.activity_body_signal_info, LAYOUT_ACTIVITYBODYSIGNALINFO);
        layoutCodes.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        layoutCodes.put(R.layout.activity_chapter, LAYOUT_ACTIVITYCHAPTER);
        layoutCodes.put(R.layout.activity_configure_cycle_progress, LAYOUT_ACTIVITYCONFIGURECYCLEPROGRESS);
        layoutCodes.put(R.layout.activity_consultation, LAYOUT_ACTIVITYCONSULTATION);
        layoutCodes.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
        layoutCodes.put(R.layout.activity_courses, LAYOUT_ACTIVITYCOURSES);
        layoutCodes.put(R.layout.activity_cycle_and_period_length, LAYOUT_ACTIVITYCYCLEANDPERIODLENGTH);
        layoutCodes.put(R.layout.activity_cycle_duration_graph, LAYOUT_ACTIVITYCYCLEDURATIONGRAPH);
        layoutCodes.put(R.layout.activity_cycle_report, LAYOUT_ACTIVITYCYCLEREPORT);
        layoutCodes.put(R.layout.activity_data_upgrade, LAYOUT_ACTIVITYDATAUPGRADE);
        layoutCodes.put(R.layout.activity_deactivate_pregnancy_mode, LAYOUT_ACTIVITYDEACTIVATEPREGNANCYMODE);
        layoutCodes.put(R.layout.activity_edit_pregnancy_mode, LAYOUT_ACTIVITYEDITPREGNANCYMODE);
        layoutCodes.put(R.layout.activity_edit_symptom_sequence, LAYOUT_ACTIVITYEDITSYMPTOMSEQUENCE);
        layoutCodes.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
        layoutCodes.put(R.layout.activity_generate_cycle_report_pdf, LAYOUT_ACTIVITYGENERATECYCLEREPORTPDF);
        layoutCodes.put(R.layout.activity_graph, LAYOUT_ACTIVITYGRAPH);
        layoutCodes.put(R.layout.activity_graphs_and_reports, LAYOUT_ACTIVITYGRAPHSANDREPORTS);
        layoutCodes.put(R.layout.activity_image_gallery, LAYOUT_ACTIVITYIMAGEGALLERY);
        layoutCodes.put(R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
        layoutCodes.put(R.layout.activity_log_period_calendar, LAYOUT_ACTIVITYLOGPERIODCALENDAR);
        // activity_login is stored under 35, one above activity_log_period_calendar at 34. The two
        // names share the prefix activity_log, but their keys and codes are independent, so
        // neither lookup can reach the other's case.
        layoutCodes.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutCodes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutCodes.put(R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
        layoutCodes.put(R.layout.activity_old_pregnancy_info_settings, LAYOUT_ACTIVITYOLDPREGNANCYINFOSETTINGS);
        layoutCodes.put(R.layout.activity_pregnancy_mode, LAYOUT_ACTIVITYPREGNANCYMODE);
        layoutCodes.put(R.layout.activity_register_user, LAYOUT_ACTIVITYREGISTERUSER);
        layoutCodes.put(R.layout.activity_reminders, LAYOUT_ACTIVITYREMINDERS);
        layoutCodes.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
        layoutCodes.put(R.layout.activity_restore_data, LAYOUT_ACTIVITYRESTOREDATA);
        layoutCodes.put(R.layout.activity_save_data_at_server, LAYOUT_ACTIVITYSAVEDATAATSERVER);
        layoutCodes.put(R.layout.activity_select_date, LAYOUT_ACTIVITYSELECTDATE);
        layoutCodes.put(R.layout.activity_select_language, LAYOUT_ACTIVITYSELECTLANGUAGE);
        layoutCodes.put(R.layout.activity_select_pregnancy_end_date, LAYOUT_ACTIVITYSELECTPREGNANCYENDDATE);
        layoutCodes.put(R.layout.activity_select_pregnancy_week, LAYOUT_ACTIVITYSELECTPREGNANCYWEEK);
        layoutCodes.put(R.layout.activity_set_access_code, LAYOUT_ACTIVITYSETACCESSCODE);
        layoutCodes.put(R.layout.activity_set_security_question, LAYOUT_ACTIVITYSETSECURITYQUESTION);
        layoutCodes.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
        layoutCodes.put(R.layout.activity_update_user_purpose, LAYOUT_ACTIVITYUPDATEUSERPURPOSE);
        layoutCodes.put(R.layout.activity_upgrade_to_paula, LAYOUT_ACTIVITYUPGRADETOPAULA);
        layoutCodes.put(R.layout.activity_verify_access_code, LAYOUT_ACTIVITYVERIFYACCESSCODE);
        layoutCodes.put(R.layout.activity_verify_login_info, LAYOUT_ACTIVITYVERIFYLOGININFO);
        layoutCodes.put(R.layout.activity_web_url_view, LAYOUT_ACTIVITYWEBURLVIEW);
        layoutCodes.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        // The dialog_ entries take codes 58 to 74. Their binding classes often do not echo the
        // layout name: dialog_info resolves to WebDialogBinding and dialog_bbt_recorded to
        // TemperatureDialogBinding, as the switch below shows.
        layoutCodes.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
        layoutCodes.put(R.layout.dialog_alert2, LAYOUT_DIALOGALERT2);
        layoutCodes.put(R.layout.dialog_ask_forget_code_backup, LAYOUT_DIALOGASKFORGETCODEBACKUP);
        layoutCodes.put(R.layout.dialog_bbt_recorded, LAYOUT_DIALOGBBTRECORDED);
        layoutCodes.put(R.layout.dialog_calculated_age_due_date, LAYOUT_DIALOGCALCULATEDAGEDUEDATE);
        layoutCodes.put(R.layout.dialog_calculated_due_date, LAYOUT_DIALOGCALCULATEDDUEDATE);
        layoutCodes.put(R.layout.dialog_chart_signal, LAYOUT_DIALOGCHARTSIGNAL);
        layoutCodes.put(R.layout.dialog_hint_update_app_icon, LAYOUT_DIALOGHINTUPDATEAPPICON);
        layoutCodes.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
        layoutCodes.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
        layoutCodes.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
        layoutCodes.put(R.layout.dialog_n_date_picker, LAYOUT_DIALOGNDATEPICKER);
        layoutCodes.put(R.layout.dialog_n_time_picker, LAYOUT_DIALOGNTIMEPICKER);
        layoutCodes.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
        layoutCodes.put(R.layout.dialog_rate_app, LAYOUT_DIALOGRATEAPP);
        layoutCodes.put(R.layout.dialog_rate_app_play_store, LAYOUT_DIALOGRATEAPPPLAYSTORE);
        layoutCodes.put(R.layout.dialog_select_theme, LAYOUT_DIALOGSELECTTHEME);
        layoutCodes.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
        layoutCodes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutCodes.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
        layoutCodes.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
        // The item_ entries, codes 79 to 84, are resolved exactly like whole screens.
        // getDataBinder draws no distinction between row layouts and activity layouts. Only the
        // layout id, its code and the root tag decide the result.
        layoutCodes.put(R.layout.item_added_body_signal, LAYOUT_ITEMADDEDBODYSIGNAL);
        layoutCodes.put(R.layout.item_added_body_signal_small, LAYOUT_ITEMADDEDBODYSIGNALSMALL);
        layoutCodes.put(R.layout.item_chart_signal_icon_dialog, LAYOUT_ITEMCHARTSIGNALICONDIALOG);
        layoutCodes.put(R.layout.item_day_info_hours_of_sleep, LAYOUT_ITEMDAYINFOHOURSOFSLEEP);
        layoutCodes.put(R.layout.item_day_info_set_reminders, LAYOUT_ITEMDAYINFOSETREMINDERS);
        layoutCodes.put(R.layout.item_day_info_symptom, LAYOUT_ITEMDAYINFOSYMPTOM);
        layoutCodes.put(R.layout.layout_added_day_body_signals, LAYOUT_LAYOUTADDEDDAYBODYSIGNALS);
        layoutCodes.put(R.layout.layout_bottom_navigation_bar, LAYOUT_LAYOUTBOTTOMNAVIGATIONBAR);
        layoutCodes.put(R.layout.layout_cal_added_day_body_signals, LAYOUT_LAYOUTCALADDEDDAYBODYSIGNALS);
        layoutCodes.put(R.layout.layout_calendar_week_home, LAYOUT_LAYOUTCALENDARWEEKHOME);
        layoutCodes.put(R.layout.layout_chart_exams_dialog, LAYOUT_LAYOUTCHARTEXAMSDIALOG);
        layoutCodes.put(R.layout.layout_chart_symptom_dialog, LAYOUT_LAYOUTCHARTSYMPTOMDIALOG);
        layoutCodes.put(R.layout.layout_chart_ultrasound_dialog, LAYOUT_LAYOUTCHARTULTRASOUNDDIALOG);
        layoutCodes.put(R.layout.layout_cycle_view_late_days, LAYOUT_LAYOUTCYCLEVIEWLATEDAYS);
        layoutCodes.put(R.layout.layout_cycle_view_pregnancy_chance, LAYOUT_LAYOUTCYCLEVIEWPREGNANCYCHANCE);
        layoutCodes.put(R.layout.layout_cycle_view_remaining_days, LAYOUT_LAYOUTCYCLEVIEWREMAININGDAYS);
        layoutCodes.put(R.layout.layout_cycle_view_temperature, LAYOUT_LAYOUTCYCLEVIEWTEMPERATURE);
        layoutCodes.put(R.layout.layout_date_picker, LAYOUT_LAYOUTDATEPICKER);
        layoutCodes.put(R.layout.layout_day_info_activities, LAYOUT_LAYOUTDAYINFOACTIVITIES);
        layoutCodes.put(R.layout.layout_day_info_bbt, LAYOUT_LAYOUTDAYINFOBBT);
        layoutCodes.put(R.layout.layout_day_info_cervical_mucus, LAYOUT_LAYOUTDAYINFOCERVICALMUCUS);
        layoutCodes.put(R.layout.layout_day_info_cervix, LAYOUT_LAYOUTDAYINFOCERVIX);
        layoutCodes.put(R.layout.layout_day_info_contraceptive_injection, LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEINJECTION);
        layoutCodes.put(R.layout.layout_day_info_contraceptive_patch, LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEPATCH);
        layoutCodes.put(R.layout.layout_day_info_contraceptive_vaginal_ring, LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEVAGINALRING);
        layoutCodes.put(R.layout.layout_day_info_digestion, LAYOUT_LAYOUTDAYINFODIGESTION);
        layoutCodes.put(R.layout.layout_day_info_emotions, LAYOUT_LAYOUTDAYINFOEMOTIONS);
        layoutCodes.put(R.layout.layout_day_info_hygiene_products, LAYOUT_LAYOUTDAYINFOHYGIENEPRODUCTS);
        layoutCodes.put(R.layout.layout_day_info_illness, LAYOUT_LAYOUTDAYINFOILLNESS);
        layoutCodes.put(R.layout.layout_day_info_lifestyle, LAYOUT_LAYOUTDAYINFOLIFESTYLE);
        layoutCodes.put(R.layout.layout_day_info_medication, LAYOUT_LAYOUTDAYINFOMEDICATION);
        layoutCodes.put(R.layout.layout_day_info_name_of_day, LAYOUT_LAYOUTDAYINFONAMEOFDAY);
        layoutCodes.put(R.layout.layout_day_info_note, LAYOUT_LAYOUTDAYINFONOTE);
        layoutCodes.put(R.layout.layout_day_info_oral_contraceptives, LAYOUT_LAYOUTDAYINFOORALCONTRACEPTIVES);
        layoutCodes.put(R.layout.layout_day_info_ovulation_test, LAYOUT_LAYOUTDAYINFOOVULATIONTEST);
        layoutCodes.put(R.layout.layout_day_info_p_discomfort, LAYOUT_LAYOUTDAYINFOPDISCOMFORT);
        layoutCodes.put(R.layout.layout_day_info_p_movements, LAYOUT_LAYOUTDAYINFOPMOVEMENTS);
        layoutCodes.put(R.layout.layout_day_info_p_simple, LAYOUT_LAYOUTDAYINFOPSIMPLE);
        layoutCodes.put(R.layout.layout_day_info_pain, LAYOUT_LAYOUTDAYINFOPAIN);
        layoutCodes.put(R.layout.layout_day_info_period_strength, LAYOUT_LAYOUTDAYINFOPERIODSTRENGTH);
        layoutCodes.put(R.layout.layout_day_info_pregnancy_test, LAYOUT_LAYOUTDAYINFOPREGNANCYTEST);
        layoutCodes.put(R.layout.layout_day_info_sex, LAYOUT_LAYOUTDAYINFOSEX);
        layoutCodes.put(R.layout.layout_day_info_sleep, LAYOUT_LAYOUTDAYINFOSLEEP);
        layoutCodes.put(R.layout.layout_day_info_spotting, LAYOUT_LAYOUTDAYINFOSPOTTING);
        layoutCodes.put(R.layout.layout_day_info_symptom, LAYOUT_LAYOUTDAYINFOSYMPTOM);
        layoutCodes.put(R.layout.layout_day_info_symptom_action_settings, LAYOUT_LAYOUTDAYINFOSYMPTOMACTIONSETTINGS);
        layoutCodes.put(R.layout.layout_day_info_vitamin_weight, LAYOUT_LAYOUTDAYINFOVITAMINWEIGHT);
        layoutCodes.put(R.layout.layout_image_gallery, LAYOUT_LAYOUTIMAGEGALLERY);
        layoutCodes.put(R.layout.layout_internet_error, LAYOUT_LAYOUTINTERNETERROR);
        // layout_intro_2 and layout_intro_3 have neighbouring codes, 128 and 129, but bind through
        // unrelated classes, ScrollContainerBinding and LayoutIntro3Binding. Code that treats them
        // as interchangeable would fail its cast.
        layoutCodes.put(R.layout.layout_intro_2, LAYOUT_LAYOUTINTRO2);
        layoutCodes.put(R.layout.layout_intro_3, LAYOUT_LAYOUTINTRO3);
        layoutCodes.put(R.layout.layout_medication_date_picker, LAYOUT_LAYOUTMEDICATIONDATEPICKER);
        layoutCodes.put(R.layout.layout_menu_course_overview, LAYOUT_LAYOUTMENUCOURSEOVERVIEW);
        layoutCodes.put(R.layout.layout_menu_syllabus_chapter, LAYOUT_LAYOUTMENUSYLLABUSCHAPTER);
        layoutCodes.put(R.layout.layout_menu_syllabus_chapter_topic, LAYOUT_LAYOUTMENUSYLLABUSCHAPTERTOPIC);
        layoutCodes.put(R.layout.layout_n_cycle_view, LAYOUT_LAYOUTNCYCLEVIEW);
        layoutCodes.put(R.layout.layout_n_pregnancy_cycle_view, LAYOUT_LAYOUTNPREGNANCYCYCLEVIEW);
        layoutCodes.put(R.layout.layout_pregnancy_cycle_view_info, LAYOUT_LAYOUTPREGNANCYCYCLEVIEWINFO);
        layoutCodes.put(R.layout.layout_pregnancy_cycle_view_mom_info, LAYOUT_LAYOUTPREGNANCYCYCLEVIEWMOMINFO);
        layoutCodes.put(R.layout.layout_syllabus_chapter, LAYOUT_LAYOUTSYLLABUSCHAPTER);
        layoutCodes.put(R.layout.layout_syllabus_chapter_topic, LAYOUT_LAYOUTSYLLABUSCHAPTERTOPIC);
        layoutCodes.put(R.layout.layout_time_picker, LAYOUT_LAYOUTTIMEPICKER);
        layoutCodes.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
        layoutCodes.put(R.layout.list_item_course, LAYOUT_LISTITEMCOURSE);
        layoutCodes.put(R.layout.list_item_cycle_report, LAYOUT_LISTITEMCYCLEREPORT);
        // This is the last put: list_item_reminder takes code 144. Once the static block ends,
        // nothing writes to layoutCodes again, so every later access is a read.
        layoutCodes.put(R.layout.list_item_reminder, LAYOUT_LISTITEMREMINDER);
    }

    /**
     * Returns the other mappers the data binding runtime may consult, which reach layouts not
     * listed in layoutCodes. The capacity of 3 matches the three adds. Each call builds a fresh
     * list and fresh mapper instances, because nothing is cached in a field.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The base adapters mapper comes from the androidx data binding library itself. It is
        // added first, and the list keeps the order of the adds, so the caller sees it before the
        // two package-local mappers.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The next two entries are DataBinderMapperImpl classes from two other packages. Any
        // layout they own is missing from layoutCodes, so getDataBinder here returns null for it,
        // and it can be bound only through these entries.
        result.add(new com.tormezo.flexiblelistcalendar.DataBinderMapperImpl());
        result.add(new com.tormezo.pregnancytracker.DataBinderMapperImpl());
        return result;
    }

    /**
     * There are three outcomes. A known layout whose tag matches gives a new binding. A known
     * layout with a missing or different tag throws. A layout id absent from layoutCodes returns
     * null. Example: layoutId R.layout.activity_login looks up code 35 and selects case
     * LAYOUT_ACTIVITYLOGIN, and a root tagged layout/activity_login_0 yields a new LoginBinding2
     * constructed with the given component and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For an id that was never put, get returns 0, which is why no code is 0. Example: an id
        // owned by one of the dependency packages, or any id that is not a layout listed above,
        // gives 0. It skips the tag check entirely and ends at the final return null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Only layouts this class knows reach the tag check. An unknown id paired with an untagged
        // view returns null rather than throwing, so other mappers still get a chance at that
        // view.
        if(localizedLayoutId > 0) {
            // The root view's tag is read once and used by whichever case matches. If a caller
            // replaces the root's tag with its own object before binding, that object reaches the
            // equals test below and fails it. The result is an IllegalArgumentException whose
            // message shows the object's toString.
            final Object tag = view.getTag();
            // A missing tag raises a plain RuntimeException, while a present but wrong tag raises
            // IllegalArgumentException inside the cases. The two failures can therefore be told
            // apart by exception type as well as by message.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every code the table can return, 1 to 144, has a case here, and every case either
            // returns or throws. Control therefore never leaves the switch normally. A code put
            // into the table without a matching case would fall out of the switch and reach return
            // null. The caller could not tell that from an unknown layout.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYACCESSCODE: {
                    // The literal is on the left of equals, so a tag that is not a String simply
                    // compares false and moves on to the throw. Each layout accepts exactly one
                    // tag string, its name wrapped as layout/<name>_0. Any other variant, such as
                    // a different suffix, is rejected.
                    if ("layout/activity_access_code_0".equals(tag)) {
                        // activity_access_code yields SecuritySettingsBinding, a class whose name
                        // does not repeat the layout. Code that casts the returned ViewDataBinding
                        // for this layout must cast to this type.
                        return new SecuritySettingsBinding(bindingComponent, view);
                    }
                    // Worked failure: layoutId R.layout.activity_access_code with a root tagged
                    // layout/activity_set_access_code_0 reaches this line. It throws with the
                    // message The tag for activity_access_code is invalid. Received:
                    // layout/activity_set_access_code_0. The case is chosen by id alone, and the
                    // tag never redirects to another case.
                    throw new IllegalArgumentException("The tag for activity_access_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDAVERAGECYCLELENGTH: {
                    if ("layout/activity_add_average_cycle_length_0".equals(tag)) {
                        return new ActivityAddAverageCycleLengthBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_average_cycle_length is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDAVERAGEPERIODLENGTH: {
                    if ("layout/activity_add_average_period_length_0".equals(tag)) {
                        // activity_add_average_period_length is bound by PeriodLengthBinding. The
                        // neighbouring activity_add_average_cycle_length and
                        // activity_cycle_and_period_length each have their own class, so the three
                        // length layouts produce three different types.
                        return new PeriodLengthBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_average_period_length is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDBIRTHDAY: {
                    // OnboardingStepBinding, OnboardingStepBinding2 and OnboardingStepBinding3
                    // serve three different layouts: activity_add_birthday here,
                    // activity_add_last_period_info at code 9 and activity_add_pregnancy_due_date
                    // at code 11. The numeric suffix is tied to one layout each, so moving a class
                    // to another case would build the wrong type for a valid tag.
                    if ("layout/activity_add_birthday_0".equals(tag)) {
                        return new OnboardingStepBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_birthday is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDCONTRACEPTIVEREMINDER: {
                    if ("layout/activity_add_contraceptive_reminder_0".equals(tag)) {
                        return new ActivityAddContraceptiveReminderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_contraceptive_reminder is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDDAYSIGNALS: {
                    if ("layout/activity_add_day_signals_0".equals(tag)) {
                        // activity_add_day_signals builds SymptomsDayInfoBinding. The day_info
                        // layouts further down, such as layout_day_info_symptom, resolve to other
                        // classes, so this type appears only for this layout.
                        return new SymptomsDayInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_day_signals is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDEXAMS: {
                    if ("layout/activity_add_exams_0".equals(tag)) {
                        return new ActivityAddExamsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_exams is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDHORMONALCONTRACEPTION: {
                    if ("layout/activity_add_hormonal_contraception_0".equals(tag)) {
                        return new ActivityAddHormonalContraceptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_hormonal_contraception is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDLASTPERIODINFO: {
                    if ("layout/activity_add_last_period_info_0".equals(tag)) {
                        return new OnboardingStepBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_last_period_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDPILLREMINDER: {
                    if ("layout/activity_add_pill_reminder_0".equals(tag)) {
                        // activity_add_pill_reminder resolves to ReminderDetailBinding.
                        // activity_add_contraceptive_reminder, five codes earlier, uses
                        // ActivityAddContraceptiveReminderBinding, so the two reminder-adding
                        // layouts do not share a binding type.
                        return new ReminderDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_pill_reminder is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDPREGNANCYDUEDATE: {
                    if ("layout/activity_add_pregnancy_due_date_0".equals(tag)) {
                        return new OnboardingStepBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_pregnancy_due_date is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDULTRASOUND: {
                    if ("layout/activity_add_ultrasound_0".equals(tag)) {
                        return new ActivityAddUltrasoundBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_ultrasound is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDUSERPURPOSE: {
                    if ("layout/activity_add_user_purpose_0".equals(tag)) {
                        return new ActivityAddUserPurposeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_user_purpose is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBODYSIGNALINFO: {
                    if ("layout/activity_body_signal_info_0".equals(tag)) {
                        // activity_body_signal_info is bound by WebContentBinding. When tracing
                        // which binding a screen receives, follow this case rather than guessing
                        // from the class name.
                        return new WebContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_body_signal_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                    if ("layout/activity_change_password_0".equals(tag)) {
                        // ChangePasswordBindingImpl is one of several *Impl classes constructed
                        // directly in these cases. The mapper instantiates whatever concrete class
                        // each case names and hands it back typed only as ViewDataBinding.
                        return new ChangePasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHAPTER: {
                    if ("layout/activity_chapter_0".equals(tag)) {
                        return new ActivityChapterBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chapter is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONFIGURECYCLEPROGRESS: {
                    if ("layout/activity_configure_cycle_progress_0".equals(tag)) {
                        // ProgressAnimationBindingImpl serves activity_configure_cycle_progress,
                        // and ProgressAnimationBindingImpl2 serves dialog_progress at code 71. The
                        // trailing 2 ties each class to its own layout, so the two cannot be
                        // swapped without changing which layout each tag builds.
                        return new ProgressAnimationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_configure_cycle_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONSULTATION: {
                    if ("layout/activity_consultation_0".equals(tag)) {
                        // activity_consultation yields MainContentBinding, while activity_main at
                        // code 36 yields CyclesScreenBindingImpl. Only these cases, not the names,
                        // say which class belongs to which layout.
                        return new MainContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_consultation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOURSEDETAIL: {
                    if ("layout/activity_course_detail_0".equals(tag)) {
                        return new CourseDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOURSES: {
                    if ("layout/activity_courses_0".equals(tag)) {
                        return new CoursesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_courses is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCYCLEANDPERIODLENGTH: {
                    if ("layout/activity_cycle_and_period_length_0".equals(tag)) {
                        return new ActivityCycleAndPeriodLengthBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cycle_and_period_length is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCYCLEDURATIONGRAPH: {
                    if ("layout/activity_cycle_duration_graph_0".equals(tag)) {
                        // activity_cycle_duration_graph is bound by GraphReportsBinding, while
                        // activity_graphs_and_reports, at code 31, is bound by
                        // CycleSettingsBinding. The two graph-related layouts each have a class
                        // whose name matches the other's layout more closely, so cast by case, not
                        // by name.
                        return new GraphReportsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cycle_duration_graph is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCYCLEREPORT: {
                    if ("layout/activity_cycle_report_0".equals(tag)) {
                        return new CycleListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cycle_report is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDATAUPGRADE: {
                    if ("layout/activity_data_upgrade_0".equals(tag)) {
                        // activity_data_upgrade builds SyncStatusBinding.
                        // activity_save_data_at_server, at code 44, builds SyncDataDialogBinding,
                        // a separate class.
                        return new SyncStatusBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_data_upgrade is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEACTIVATEPREGNANCYMODE: {
                    if ("layout/activity_deactivate_pregnancy_mode_0".equals(tag)) {
                        return new ActivityDeactivatePregnancyModeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_deactivate_pregnancy_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITPREGNANCYMODE: {
                    if ("layout/activity_edit_pregnancy_mode_0".equals(tag)) {
                        return new ActivityEditPregnancyModeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_pregnancy_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITSYMPTOMSEQUENCE: {
                    if ("layout/activity_edit_symptom_sequence_0".equals(tag)) {
                        return new SymptomsSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_symptom_sequence is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
                    if ("layout/activity_forgot_password_0".equals(tag)) {
                        // activity_forgot_password builds EmailInputBindingImpl.
                        // activity_verify_login_info builds EmailVerifyBinding at code 55, and
                        // activity_reset_password builds OtpPasswordBinding at code 42. The three
                        // layouts each produce a distinct binding type.
                        return new EmailInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGENERATECYCLEREPORTPDF: {
                    if ("layout/activity_generate_cycle_report_pdf_0".equals(tag)) {
                        // activity_generate_cycle_report_pdf yields CycleGraphsBinding.
                        // activity_graph yields CycleGraphBindingImpl, and activity_cycle_report
                        // yields CycleListBindingImpl. CycleGraphsBinding and
                        // CycleGraphBindingImpl differ only by the plural and the Impl suffix but
                        // are distinct classes for distinct layouts.
                        return new CycleGraphsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_generate_cycle_report_pdf is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGRAPH: {
                    if ("layout/activity_graph_0".equals(tag)) {
                        return new CycleGraphBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_graph is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGRAPHSANDREPORTS: {
                    if ("layout/activity_graphs_and_reports_0".equals(tag)) {
                        // Several *Settings bindings are spread across layouts with unrelated
                        // names. CycleSettingsBinding serves activity_graphs_and_reports,
                        // SymptomsSettingsBinding serves activity_edit_symptom_sequence,
                        // ProfileSettingsBinding serves activity_my_profile and
                        // SecuritySettingsBinding serves activity_access_code.
                        return new CycleSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_graphs_and_reports is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIMAGEGALLERY: {
                    if ("layout/activity_image_gallery_0".equals(tag)) {
                        // activity_image_gallery maps to CoursePagerBindingImpl, while
                        // layout_image_gallery at code 126 maps to PhotoBinding. The two gallery
                        // layouts differ only in their prefix, and their codes, 32 and 126, keep
                        // them in separate cases.
                        return new CoursePagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_gallery is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINTRODUCTION: {
                    if ("layout/activity_introduction_0".equals(tag)) {
                        // activity_introduction is bound by RestoreDataBinding, whereas
                        // activity_restore_data, at code 43, is bound by
                        // ActivityRestoreDataBinding. A cast to RestoreDataBinding succeeds only
                        // for the introduction layout.
                        return new RestoreDataBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGPERIODCALENDAR: {
                    if ("layout/activity_log_period_calendar_0".equals(tag)) {
                        return new ActivityLogPeriodCalendarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_log_period_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        // Both checks name the same layout, activity_login. Code 35 with tag
                        // layout/activity_login_0 builds LoginBinding2. Code 35 with the tag of
                        // any other layout, for example layout/activity_main_0, falls to the throw
                        // below and reports that received tag.
                        return new LoginBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new CyclesScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYPROFILE: {
                    if ("layout/activity_my_profile_0".equals(tag)) {
                        return new ProfileSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOLDPREGNANCYINFOSETTINGS: {
                    if ("layout/activity_old_pregnancy_info_settings_0".equals(tag)) {
                        return new ActivityOldPregnancyInfoSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_old_pregnancy_info_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPREGNANCYMODE: {
                    if ("layout/activity_pregnancy_mode_0".equals(tag)) {
                        return new ActivityPregnancyModeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pregnancy_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGISTERUSER: {
                    if ("layout/activity_register_user_0".equals(tag)) {
                        return new RegisterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register_user is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREMINDERS: {
                    if ("layout/activity_reminders_0".equals(tag)) {
                        // activity_reminders is bound by ReminderSettingsBinding2. The list rows
                        // it may hold, list_item_reminder at code 144, use ReminderItemBinding, a
                        // separate type.
                        return new ReminderSettingsBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reminders is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESETPASSWORD: {
                    if ("layout/activity_reset_password_0".equals(tag)) {
                        return new OtpPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESTOREDATA: {
                    if ("layout/activity_restore_data_0".equals(tag)) {
                        return new ActivityRestoreDataBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_restore_data is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSAVEDATAATSERVER: {
                    if ("layout/activity_save_data_at_server_0".equals(tag)) {
                        return new SyncDataDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_save_data_at_server is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTDATE: {
                    if ("layout/activity_select_date_0".equals(tag)) {
                        // activity_select_date resolves to CalendarBindingImpl. fragment_calendar,
                        // at code 75, uses FragmentCalendarBinding, and
                        // activity_log_period_calendar uses its own class. Three calendar-named
                        // layouts therefore give three types.
                        return new CalendarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_date is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTLANGUAGE: {
                    if ("layout/activity_select_language_0".equals(tag)) {
                        return new LanguageSelectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTPREGNANCYENDDATE: {
                    if ("layout/activity_select_pregnancy_end_date_0".equals(tag)) {
                        return new ActivitySelectPregnancyEndDateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_pregnancy_end_date is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTPREGNANCYWEEK: {
                    if ("layout/activity_select_pregnancy_week_0".equals(tag)) {
                        // activity_select_pregnancy_week builds WeekPickerBinding. The other
                        // pregnancy selection layout, activity_select_pregnancy_end_date, keeps a
                        // class named after itself, so the pair does not share a type.
                        return new WeekPickerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_pregnancy_week is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETACCESSCODE: {
                    if ("layout/activity_set_access_code_0".equals(tag)) {
                        return new ActivitySetAccessCodeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_access_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETSECURITYQUESTION: {
                    if ("layout/activity_set_security_question_0".equals(tag)) {
                        // activity_set_security_question yields QuestionsBinding. Its tag must be
                        // exactly layout/activity_set_security_question_0, because equals compares
                        // the whole string.
                        return new QuestionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_security_question is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASHSCREEN: {
                    if ("layout/activity_splash_screen_0".equals(tag)) {
                        return new ActivitySplashScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUPDATEUSERPURPOSE: {
                    if ("layout/activity_update_user_purpose_0".equals(tag)) {
                        return new ActivityUpdateUserPurposeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_update_user_purpose is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUPGRADETOPAULA: {
                    if ("layout/activity_upgrade_to_paula_0".equals(tag)) {
                        return new OnboardingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_upgrade_to_paula is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVERIFYACCESSCODE: {
                    if ("layout/activity_verify_access_code_0".equals(tag)) {
                        // activity_verify_access_code is bound by PinKeypadBinding.
                        // activity_set_access_code is bound by ActivitySetAccessCodeBinding and
                        // activity_access_code by SecuritySettingsBinding. The three access-code
                        // layouts use three different binding types.
                        return new PinKeypadBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verify_access_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVERIFYLOGININFO: {
                    if ("layout/activity_verify_login_info_0".equals(tag)) {
                        return new EmailVerifyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verify_login_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBURLVIEW: {
                    if ("layout/activity_web_url_view_0".equals(tag)) {
                        // activity_web_url_view and activity_web_view are separate layouts bound
                        // by ActivityWebUrlViewBinding and WebViewBinding2. fragment_web_view, at
                        // code 78, adds a third type, FragmentWebViewBinding.
                        return new ActivityWebUrlViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_url_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new WebViewBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGALERT: {
                    if ("layout/dialog_alert_0".equals(tag)) {
                        return new DialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGALERT2: {
                    if ("layout/dialog_alert2_0".equals(tag)) {
                        // dialog_alert2 builds MessageDialogBindingImpl, while dialog_alert one
                        // case above builds DialogBinding. The tags differ only by the 2, and
                        // equals tells them apart exactly: layout/dialog_alert_0 never matches
                        // this case.
                        return new MessageDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_alert2 is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGASKFORGETCODEBACKUP: {
                    if ("layout/dialog_ask_forget_code_backup_0".equals(tag)) {
                        return new DialogAskForgetCodeBackupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ask_forget_code_backup is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBBTRECORDED: {
                    if ("layout/dialog_bbt_recorded_0".equals(tag)) {
                        // dialog_bbt_recorded is bound by TemperatureDialogBinding.
                        // layout_cycle_view_temperature, at code 95, uses
                        // LayoutCycleViewTemperatureBinding, a separate class.
                        return new TemperatureDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bbt_recorded is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCALCULATEDAGEDUEDATE: {
                    if ("layout/dialog_calculated_age_due_date_0".equals(tag)) {
                        return new DialogCalculatedAgeDueDateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_calculated_age_due_date is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCALCULATEDDUEDATE: {
                    if ("layout/dialog_calculated_due_date_0".equals(tag)) {
                        // dialog_calculated_due_date builds DueDateBinding, while
                        // dialog_calculated_age_due_date just above builds
                        // DialogCalculatedAgeDueDateBinding. The names share most of their text,
                        // but each tag must match its own layout in full, or the throw is reached.
                        return new DueDateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_calculated_due_date is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCHARTSIGNAL: {
                    if ("layout/dialog_chart_signal_0".equals(tag)) {
                        return new DialogChartSignalBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_chart_signal is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGHINTUPDATEAPPICON: {
                    if ("layout/dialog_hint_update_app_icon_0".equals(tag)) {
                        return new DialogHintUpdateAppIconBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_hint_update_app_icon is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGINFO: {
                    if ("layout/dialog_info_0".equals(tag)) {
                        // dialog_info resolves to WebDialogBinding, a class whose name shares
                        // nothing with the layout. Callers inflating dialog_info must cast to this
                        // type.
                        return new WebDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGINPUT: {
                    if ("layout/dialog_input_0".equals(tag)) {
                        return new InputDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLOGOUT: {
                    if ("layout/dialog_logout_0".equals(tag)) {
                        // dialog_logout yields LogoutDialogBinding2. The suffix is simply part of
                        // the class name used here, and the mapper constructs exactly that class.
                        return new LogoutDialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNDATEPICKER: {
                    if ("layout/dialog_n_date_picker_0".equals(tag)) {
                        // dialog_n_date_picker builds DialogNDatePickerBinding, and
                        // dialog_n_time_picker builds TimePickerDialogBinding. layout_date_picker
                        // and layout_time_picker, at codes 96 and 140, have their own classes
                        // again, DatePickerBinding2 and LayoutTimePickerBinding.
                        return new DialogNDatePickerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_n_date_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNTIMEPICKER: {
                    if ("layout/dialog_n_time_picker_0".equals(tag)) {
                        return new TimePickerDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_n_time_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPROGRESS: {
                    if ("layout/dialog_progress_0".equals(tag)) {
                        // The second class of the ProgressAnimationBindingImpl pair. It is reached
                        // only through dialog_progress at code 71, never through
                        // activity_configure_cycle_progress.
                        return new ProgressAnimationBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGRATEAPP: {
                    if ("layout/dialog_rate_app_0".equals(tag)) {
                        // dialog_rate_app builds RatingDialogBinding. Its tag,
                        // layout/dialog_rate_app_0, is not a prefix match for
                        // layout/dialog_rate_app_play_store_0, because equals compares whole
                        // strings, so each rate layout reaches only its own class.
                        return new RatingDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGRATEAPPPLAYSTORE: {
                    if ("layout/dialog_rate_app_play_store_0".equals(tag)) {
                        return new DialogRateAppPlayStoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rate_app_play_store is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSELECTTHEME: {
                    if ("layout/dialog_select_theme_0".equals(tag)) {
                        // dialog_select_theme yields ThemeSelectionBinding. It is the last dialog_
                        // entry, code 74, and the fragment_ codes start right after it.
                        return new ThemeSelectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_theme is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCALENDAR: {
                    if ("layout/fragment_calendar_0".equals(tag)) {
                        // fragment_calendar is bound by FragmentCalendarBinding. This is the first
                        // of the four fragment_ cases, which follow the same tag rule as the
                        // activity layouts.
                        return new FragmentCalendarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        // fragment_home is built as HomeCycleBinding, the concrete subclass of the
                        // abstract HomeFragmentBinding that the fragment declares.
                        return new HomeCycleBinding(bindingComponent, view);
                    }
                    // A fragment_home root tagged with anything other than layout/fragment_home_0
                    // ends here. The subclass relationship does not widen the set of accepted
                    // tags.
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYACCOUNT: {
                    if ("layout/fragment_my_account_0".equals(tag)) {
                        return new FragmentMyAccountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWEBVIEW: {
                    if ("layout/fragment_web_view_0".equals(tag)) {
                        return new FragmentWebViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMADDEDBODYSIGNAL: {
                    if ("layout/item_added_body_signal_0".equals(tag)) {
                        // item_added_body_signal builds IconTextBinding, while
                        // item_added_body_signal_small, the next case, builds IconTextItemBinding.
                        // The small variant is a separate layout with a separate code and is not a
                        // flag on the same binding.
                        return new IconTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_added_body_signal is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMADDEDBODYSIGNALSMALL: {
                    if ("layout/item_added_body_signal_small_0".equals(tag)) {
                        return new IconTextItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_added_body_signal_small is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHARTSIGNALICONDIALOG: {
                    if ("layout/item_chart_signal_icon_dialog_0".equals(tag)) {
                        // item_chart_signal_icon_dialog yields ImageContainerBinding.
                        // dialog_chart_signal, at code 64, has its own class, so the dialog and
                        // its item rows are bound separately.
                        return new ImageContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chart_signal_icon_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDAYINFOHOURSOFSLEEP: {
                    if ("layout/item_day_info_hours_of_sleep_0".equals(tag)) {
                        // item_day_info_hours_of_sleep keeps a class named after itself.
                        // layout_day_info_sleep, at code 121, is bound by
                        // LayoutDayInfoSleepBinding, a different type for a different layout.
                        return new ItemDayInfoHoursOfSleepBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_day_info_hours_of_sleep is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDAYINFOSETREMINDERS: {
                    if ("layout/item_day_info_set_reminders_0".equals(tag)) {
                        // item_day_info_set_reminders is bound by SingleTextBinding. That name
                        // gives no hint of the layout, so this case is the reference for it.
                        return new SingleTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_day_info_set_reminders is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDAYINFOSYMPTOM: {
                    if ("layout/item_day_info_symptom_0".equals(tag)) {
                        // item_day_info_symptom builds DayInfoSymptomItemBindingImpl, while
                        // layout_day_info_symptom, at code 123, builds SymptomListBinding. The
                        // item_ and layout_ prefixes pick different layouts and different classes.
                        return new DayInfoSymptomItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_day_info_symptom is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTADDEDDAYBODYSIGNALS: {
                    if ("layout/layout_added_day_body_signals_0".equals(tag)) {
                        // layout_added_day_body_signals is bound by BodySignalsBinding, and
                        // layout_cal_added_day_body_signals, at code 87, is bound by
                        // DayInfoBinding3. The two body-signal layouts do not share a type.
                        return new BodySignalsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_added_day_body_signals is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTBOTTOMNAVIGATIONBAR: {
                    if ("layout/layout_bottom_navigation_bar_0".equals(tag)) {
                        return new LayoutBottomNavigationBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottom_navigation_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCALADDEDDAYBODYSIGNALS: {
                    if ("layout/layout_cal_added_day_body_signals_0".equals(tag)) {
                        return new DayInfoBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_cal_added_day_body_signals is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCALENDARWEEKHOME: {
                    if ("layout/layout_calendar_week_home_0".equals(tag)) {
                        return new LayoutCalendarWeekHomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_calendar_week_home is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCHARTEXAMSDIALOG: {
                    if ("layout/layout_chart_exams_dialog_0".equals(tag)) {
                        // layout_chart_exams_dialog builds ExamResultsBinding. The symptom and
                        // ultrasound chart dialogs that follow use classes named after their own
                        // layouts.
                        return new ExamResultsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chart_exams_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCHARTSYMPTOMDIALOG: {
                    if ("layout/layout_chart_symptom_dialog_0".equals(tag)) {
                        return new LayoutChartSymptomDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chart_symptom_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCHARTULTRASOUNDDIALOG: {
                    if ("layout/layout_chart_ultrasound_dialog_0".equals(tag)) {
                        return new LayoutChartUltrasoundDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chart_ultrasound_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCYCLEVIEWLATEDAYS: {
                    if ("layout/layout_cycle_view_late_days_0".equals(tag)) {
                        // The cycle view parts resolve to unrelated names. late_days gives
                        // CycleDayBinding, pregnancy_chance gives CycleDayInfoBinding,
                        // remaining_days gives RemainingDaysBinding, and temperature keeps
                        // LayoutCycleViewTemperatureBinding.
                        return new CycleDayBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_cycle_view_late_days is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCYCLEVIEWPREGNANCYCHANCE: {
                    if ("layout/layout_cycle_view_pregnancy_chance_0".equals(tag)) {
                        return new CycleDayInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_cycle_view_pregnancy_chance is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCYCLEVIEWREMAININGDAYS: {
                    if ("layout/layout_cycle_view_remaining_days_0".equals(tag)) {
                        return new RemainingDaysBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_cycle_view_remaining_days is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCYCLEVIEWTEMPERATURE: {
                    if ("layout/layout_cycle_view_temperature_0".equals(tag)) {
                        return new LayoutCycleViewTemperatureBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_cycle_view_temperature is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDATEPICKER: {
                    if ("layout/layout_date_picker_0".equals(tag)) {
                        return new DatePickerBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_date_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOACTIVITIES: {
                    if ("layout/layout_day_info_activities_0".equals(tag)) {
                        // layout_day_info_activities yields DayInfoActivitiesBindingImpl. It is
                        // the first of the layout_day_info_ group, codes 97 to 125, each of which
                        // has its own case.
                        return new DayInfoActivitiesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_activities is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOBBT: {
                    if ("layout/layout_day_info_bbt_0".equals(tag)) {
                        // The DayInfoBinding family is spread out. DayInfoBinding serves
                        // layout_day_info_period_strength at code 118, DayInfoBinding2 serves
                        // layout_day_info_bbt here at 98, and DayInfoBinding3 serves
                        // layout_cal_added_day_body_signals at 87. The suffix does not follow code
                        // order.
                        return new DayInfoBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_bbt is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOCERVICALMUCUS: {
                    if ("layout/layout_day_info_cervical_mucus_0".equals(tag)) {
                        return new LayoutDayInfoCervicalMucusBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_cervical_mucus is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOCERVIX: {
                    if ("layout/layout_day_info_cervix_0".equals(tag)) {
                        // layout_day_info_cervix is bound by DaySymptomsBinding, not by a class
                        // carrying the cervix name. Callers must cast to this type for this
                        // layout.
                        return new DaySymptomsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_cervix is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEINJECTION: {
                    if ("layout/layout_day_info_contraceptive_injection_0".equals(tag)) {
                        return new LayoutDayInfoContraceptiveInjectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_contraceptive_injection is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEPATCH: {
                    if ("layout/layout_day_info_contraceptive_patch_0".equals(tag)) {
                        // The DayInfoCardBinding family maps to four layouts. The plain class
                        // serves hygiene_products, 2 serves sex, 3 serves medication and 4 serves
                        // contraceptive_patch, here at code 102. layout_day_info_pregnancy_test
                        // uses DayInfoCardCompactBinding instead.
                        return new DayInfoCardBinding4(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_contraceptive_patch is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEVAGINALRING: {
                    if ("layout/layout_day_info_contraceptive_vaginal_ring_0".equals(tag)) {
                        return new LayoutDayInfoContraceptiveVaginalRingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_contraceptive_vaginal_ring is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFODIGESTION: {
                    if ("layout/layout_day_info_digestion_0".equals(tag)) {
                        return new LayoutDayInfoDigestionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_digestion is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOEMOTIONS: {
                    if ("layout/layout_day_info_emotions_0".equals(tag)) {
                        // The DayInfoSymptomsBinding family covers three layouts. The plain class
                        // serves emotions here, 2 serves illness and 3 serves p_movements. Each
                        // suffix stays with its one layout.
                        return new DayInfoSymptomsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_emotions is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOHYGIENEPRODUCTS: {
                    if ("layout/layout_day_info_hygiene_products_0".equals(tag)) {
                        return new DayInfoCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_hygiene_products is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOILLNESS: {
                    if ("layout/layout_day_info_illness_0".equals(tag)) {
                        return new DayInfoSymptomsBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_illness is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOLIFESTYLE: {
                    if ("layout/layout_day_info_lifestyle_0".equals(tag)) {
                        return new LayoutDayInfoLifestyleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_lifestyle is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOMEDICATION: {
                    if ("layout/layout_day_info_medication_0".equals(tag)) {
                        return new DayInfoCardBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_medication is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFONAMEOFDAY: {
                    if ("layout/layout_day_info_name_of_day_0".equals(tag)) {
                        return new DayInfoNameOfDayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_name_of_day is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFONOTE: {
                    if ("layout/layout_day_info_note_0".equals(tag)) {
                        // layout_day_info_note yields SymptomEditorBinding. The next symptom-named
                        // class, SymptomCardBinding, belongs to the ovulation test layout instead.
                        return new SymptomEditorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_note is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOORALCONTRACEPTIVES: {
                    if ("layout/layout_day_info_oral_contraceptives_0".equals(tag)) {
                        return new LayoutDayInfoOralContraceptivesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_oral_contraceptives is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOOVULATIONTEST: {
                    if ("layout/layout_day_info_ovulation_test_0".equals(tag)) {
                        // layout_day_info_ovulation_test builds SymptomCardBinding.
                        // SymptomListBinding and SymptomActionSettingsBindingImpl serve two other
                        // layouts, so the Symptom prefix alone does not identify a layout.
                        return new SymptomCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_ovulation_test is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOPDISCOMFORT: {
                    if ("layout/layout_day_info_p_discomfort_0".equals(tag)) {
                        // p_discomfort and p_simple keep classes named after their layouts.
                        // p_movements, between them at code 115, uses DayInfoSymptomsBinding3.
                        return new LayoutDayInfoPDiscomfortBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_p_discomfort is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOPMOVEMENTS: {
                    if ("layout/layout_day_info_p_movements_0".equals(tag)) {
                        return new DayInfoSymptomsBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_p_movements is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOPSIMPLE: {
                    if ("layout/layout_day_info_p_simple_0".equals(tag)) {
                        return new LayoutDayInfoPSimpleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_p_simple is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOPAIN: {
                    if ("layout/layout_day_info_pain_0".equals(tag)) {
                        return new LayoutDayInfoPainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_pain is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOPERIODSTRENGTH: {
                    if ("layout/layout_day_info_period_strength_0".equals(tag)) {
                        // layout_day_info_period_strength builds the plain DayInfoBinding, the
                        // base name of the family whose numbered members appear under codes 98 and
                        // 87.
                        return new DayInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_period_strength is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOPREGNANCYTEST: {
                    if ("layout/layout_day_info_pregnancy_test_0".equals(tag)) {
                        return new DayInfoCardCompactBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_pregnancy_test is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOSEX: {
                    if ("layout/layout_day_info_sex_0".equals(tag)) {
                        return new DayInfoCardBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_sex is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOSLEEP: {
                    if ("layout/layout_day_info_sleep_0".equals(tag)) {
                        return new LayoutDayInfoSleepBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_sleep is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOSPOTTING: {
                    if ("layout/layout_day_info_spotting_0".equals(tag)) {
                        return new LayoutDayInfoSpottingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_spotting is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOSYMPTOM: {
                    if ("layout/layout_day_info_symptom_0".equals(tag)) {
                        // layout_day_info_symptom yields SymptomListBinding. Note that the item_
                        // layout of the same stem, at code 84, yields
                        // DayInfoSymptomItemBindingImpl.
                        return new SymptomListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_symptom is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOSYMPTOMACTIONSETTINGS: {
                    if ("layout/layout_day_info_symptom_action_settings_0".equals(tag)) {
                        // layout_day_info_symptom_action_settings builds
                        // SymptomActionSettingsBindingImpl, one of the *Impl classes instantiated
                        // directly by this switch.
                        return new SymptomActionSettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_symptom_action_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAYINFOVITAMINWEIGHT: {
                    if ("layout/layout_day_info_vitamin_weight_0".equals(tag)) {
                        return new LayoutDayInfoVitaminWeightBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_day_info_vitamin_weight is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTIMAGEGALLERY: {
                    if ("layout/layout_image_gallery_0".equals(tag)) {
                        return new PhotoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_image_gallery is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTINTERNETERROR: {
                    if ("layout/layout_internet_error_0".equals(tag)) {
                        return new LayoutInternetErrorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_internet_error is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTINTRO2: {
                    if ("layout/layout_intro_2_0".equals(tag)) {
                        // layout_intro_2 is bound by ScrollContainerBinding, while layout_intro_3
                        // in the next case keeps LayoutIntro3Binding.
                        return new ScrollContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_intro_2 is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTINTRO3: {
                    if ("layout/layout_intro_3_0".equals(tag)) {
                        return new LayoutIntro3Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_intro_3 is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMEDICATIONDATEPICKER: {
                    if ("layout/layout_medication_date_picker_0".equals(tag)) {
                        return new LayoutMedicationDatePickerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_medication_date_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMENUCOURSEOVERVIEW: {
                    if ("layout/layout_menu_course_overview_0".equals(tag)) {
                        // The menu layouts split three ways. layout_menu_course_overview gives
                        // CourseOverviewBinding, layout_menu_syllabus_chapter gives
                        // LayoutMenuSyllabusChapterBinding, and layout_menu_syllabus_chapter_topic
                        // gives ProgressLineItemBinding.
                        return new CourseOverviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_menu_course_overview is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMENUSYLLABUSCHAPTER: {
                    if ("layout/layout_menu_syllabus_chapter_0".equals(tag)) {
                        return new LayoutMenuSyllabusChapterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_menu_syllabus_chapter is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMENUSYLLABUSCHAPTERTOPIC: {
                    if ("layout/layout_menu_syllabus_chapter_topic_0".equals(tag)) {
                        // layout_menu_syllabus_chapter_topic builds ProgressLineItemBinding. The
                        // non-menu layout_syllabus_chapter_topic, at code 139, builds
                        // SyllabusChapterTopicBindingImpl, so the two topic layouts differ in
                        // type.
                        return new ProgressLineItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_menu_syllabus_chapter_topic is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTNCYCLEVIEW: {
                    if ("layout/layout_n_cycle_view_0".equals(tag)) {
                        // layout_n_cycle_view is bound by CycleHomeBinding.
                        // layout_n_pregnancy_cycle_view, the next case, keeps a class named after
                        // itself.
                        return new CycleHomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_n_cycle_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTNPREGNANCYCYCLEVIEW: {
                    if ("layout/layout_n_pregnancy_cycle_view_0".equals(tag)) {
                        return new LayoutNPregnancyCycleViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_n_pregnancy_cycle_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPREGNANCYCYCLEVIEWINFO: {
                    if ("layout/layout_pregnancy_cycle_view_info_0".equals(tag)) {
                        return new PregnancyCycleViewInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_pregnancy_cycle_view_info is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPREGNANCYCYCLEVIEWMOMINFO: {
                    if ("layout/layout_pregnancy_cycle_view_mom_info_0".equals(tag)) {
                        // layout_pregnancy_cycle_view_mom_info builds MonthLabelBinding, while
                        // layout_pregnancy_cycle_view_info, the case before, builds
                        // PregnancyCycleViewInfoBindingImpl.
                        return new MonthLabelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_pregnancy_cycle_view_mom_info is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSYLLABUSCHAPTER: {
                    if ("layout/layout_syllabus_chapter_0".equals(tag)) {
                        return new LayoutSyllabusChapterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_syllabus_chapter is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSYLLABUSCHAPTERTOPIC: {
                    if ("layout/layout_syllabus_chapter_topic_0".equals(tag)) {
                        return new SyllabusChapterTopicBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_syllabus_chapter_topic is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTIMEPICKER: {
                    if ("layout/layout_time_picker_0".equals(tag)) {
                        return new LayoutTimePickerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_time_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTOOLBAR: {
                    if ("layout/layout_toolbar_0".equals(tag)) {
                        // layout_toolbar yields ToolbarBinding2. At code 141 it is the last of the
                        // layout_ group before the three list_item_ codes.
                        return new ToolbarBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMCOURSE: {
                    if ("layout/list_item_course_0".equals(tag)) {
                        return new ListItemCourseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_course is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMCYCLEREPORT: {
                    if ("layout/list_item_cycle_report_0".equals(tag)) {
                        // list_item_cycle_report builds ListItemCycleReportBinding, separate from
                        // CycleListBindingImpl, which activity_cycle_report at code 23 receives.
                        return new ListItemCycleReportBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_cycle_report is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMREMINDER: {
                    if ("layout/list_item_reminder_0".equals(tag)) {
                        return new ReminderItemBinding(bindingComponent, view);
                    }
                    // This is the final case. The switch closes without a default branch, so the
                    // return or throw of every case depends on the table holding only the codes 1
                    // to 144.
                    throw new IllegalArgumentException("The tag for list_item_reminder is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, meaning the layout id is not among the 144 put
        // above. Returning null instead of throwing leaves the layout to the other mappers. For a
        // layout in none of them, the caller receives null.
        return null;
    }

    // No layout here has merge roots; this only validates the tag of the first view
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same lookup as in the single-view overload, and 0 again means the layout does not
        // belong to this table.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is read. Any further roots in the array are not examined
            // at all.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // This throws the same RuntimeException as the single-view path. A known layout
                // with an untagged first root therefore fails the same way through either
                // overload.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here with null, including a known layout whose first
        // root is correctly tagged. This overload never constructs a binding.
        return null;
    }
}
