/*
 * Builds the rate dialog's Dagger component on top of an AppComponent. The builder requires a
 * non-null parent. Every getter forwards to the same-named getter on that parent and throws
 * through Preconditions.checkNotNullFromComponent if the parent returns null. The two inject paths
 * copy parent values into fields of the application object or of RateAppDialogActivity through
 * static injector methods. Nothing is created or cached here: each call asks the parent again, so
 * callers get whatever scoping the parent applies. RateAppDialogActivity reaches this class with
 * builder().appComponent(...).build().inject(this).
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp;

import cycle.logic.CycleRecalcScheduler;
import cycle.logic.CycleUpdater;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ConsultationSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.ThemeStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.log.LogFileManager;
import com.tormezo.menstrualcycletfapp.notification.NotificationHelper;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class DaggerRateAppDialogComponent implements RateAppDialogActivity.RateAppDialogComponent {
   /**
    * This is the only dependency and every provision below reads from it. The private constructor
    * and Builder.build ensure it is non-null before any getter can run.
    */
   private final AppComponent component;

   private DaggerRateAppDialogComponent(AppComponent component) {
      this.component = component;
   }

   public static Builder builder() {
      return new Builder();
   }

   /**
    * Fills six fields of the application object, each from a parent getter that is checked for
    * null. The type each getter returns must match the parameter of the injector method it feeds,
    * so changing one means changing both. This runs only through injectApp.
    */
   private MenstrualCycleTFApp injectAppMembers(MenstrualCycleTFApp app) {
      MenstrualCycleTFAppMembersInjector.injectSettings(app, Preconditions.checkNotNullFromComponent(this.component.getActivityTracker()));
      MenstrualCycleTFAppMembersInjector.injectRepository(app, Preconditions.checkNotNullFromComponent(this.component.getSettings()));
      MenstrualCycleTFAppMembersInjector.injectWorkerFactory(app, Preconditions.checkNotNullFromComponent(this.component.getUpgradeStore()));
      MenstrualCycleTFAppMembersInjector.injectDatabaseHelper(app, Preconditions.checkNotNullFromComponent(this.component.getUpdateRequestStore()));
      MenstrualCycleTFAppMembersInjector.injectPreferences(app, Preconditions.checkNotNullFromComponent(this.component.getPregnancyDao()));
      MenstrualCycleTFAppMembersInjector.injectNotifier(app, Preconditions.checkNotNullFromComponent(this.component.getNotificationManager()));
      return app;
   }

   private RateAppDialogActivity injectActivityMembers(RateAppDialogActivity activity) {
      RateAppDialogActivity_MembersInjector.injectApiService(activity, Preconditions.checkNotNullFromComponent(this.component.getRestClient()));
      RateAppDialogActivity_MembersInjector.injectUserSession(activity, Preconditions.checkNotNullFromComponent(this.component.getSettings()));
      RateAppDialogActivity_MembersInjector.injectAppPreferences(activity, Preconditions.checkNotNullFromComponent(this.component.getUpdateRequestStore()));
      return activity;
   }

   /**
    * Each getter from here on fetches again from the parent on every call and fails fast on null.
    * No result is stored in this component.
    */
   @Override
   public SyncStateStore getPregnancyDao() {
      return Preconditions.checkNotNullFromComponent(this.component.getPregnancyDao());
   }

   @Override
   public StmPreferences getStmDatabase() {
      return Preconditions.checkNotNullFromComponent(this.component.getStmDatabase());
   }

   @Override
   public CycleUpdater getAlarmScheduler() {
      return Preconditions.checkNotNullFromComponent(this.component.getAlarmScheduler());
   }

   @Override
   public CycleRecalcScheduler getUpgradeStore() {
      return Preconditions.checkNotNullFromComponent(this.component.getUpgradeStore());
   }

   @Override
   public CoursePreferences getEventDao() {
      return Preconditions.checkNotNullFromComponent(this.component.getEventDao());
   }

   @Override
   public EventBus getEventBus() {
      return Preconditions.checkNotNullFromComponent(this.component.getEventBus());
   }

   @Override
   public UserSessionPreferences getSettings() {
      return Preconditions.checkNotNullFromComponent(this.component.getSettings());
   }

   @Override
   public ActivityTracker getActivityTracker() {
      return Preconditions.checkNotNullFromComponent(this.component.getActivityTracker());
   }

   @Override
   public SymptomSequenceStore getNotificationStore() {
      return Preconditions.checkNotNullFromComponent(this.component.getNotificationStore());
   }

   @Override
   public LastEventTimeStore getEventTracker() {
      return Preconditions.checkNotNullFromComponent(this.component.getEventTracker());
   }

   @Override
   public Context getContext() {
      return Preconditions.checkNotNullFromComponent(this.component.getContext());
   }

   @Override
   public WorkManager getWorkManager() {
      return Preconditions.checkNotNullFromComponent(this.component.getWorkManager());
   }

   @Override
   public MenstrualCyclePreferences getUpdateRequestStore() {
      return Preconditions.checkNotNullFromComponent(this.component.getUpdateRequestStore());
   }

   @Override
   public NotificationHelper getNotificationManager() {
      return Preconditions.checkNotNullFromComponent(this.component.getNotificationManager());
   }

   @Override
   public ApiRouter getRestClient() {
      return Preconditions.checkNotNullFromComponent(this.component.getRestClient());
   }

   @Override
   public DayRecordDao getStmCycleDao() {
      return Preconditions.checkNotNullFromComponent(this.component.getStmCycleDao());
   }

   @Override
   public LogFileManager getLogger() {
      return Preconditions.checkNotNullFromComponent(this.component.getLogger());
   }

   @Override
   public void injectApp(MenstrualCycleTFApp app) {
      this.injectAppMembers(app);
   }

   @Override
   public void inject(RateAppDialogActivity activity) {
      this.injectActivityMembers(activity);
   }

   @Override
   public CycleDao getStmRecordDao() {
      return Preconditions.checkNotNullFromComponent(this.component.getStmRecordDao());
   }

   @Override
   public ConsultationSettingsPreferences getCycleDao() {
      return Preconditions.checkNotNullFromComponent(this.component.getCycleDao());
   }

   @Override
   public ThemeStore getCycleStore() {
      return Preconditions.checkNotNullFromComponent(this.component.getCycleStore());
   }

   @Override
   public ReminderPreferences getPregnancyStore() {
      return Preconditions.checkNotNullFromComponent(this.component.getPregnancyStore());
   }

   @Override
   public PregnancyInfoRepository getDayDao() {
      return Preconditions.checkNotNullFromComponent(this.component.getDayDao());
   }

   /**
    * Holds the one required parent until build. appComponent(null) throws NullPointerException at
    * once. build throws IllegalStateException if appComponent was never called.
    */
   static final class Builder {
      private AppComponent appComponent;

      private Builder() {
      }

      public Builder appComponent(AppComponent appComponent) {
         this.appComponent = Preconditions.checkNotNull(appComponent);
         return this;
      }

      public RateAppDialogActivity.RateAppDialogComponent build() {
         Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
         return new DaggerRateAppDialogComponent(this.appComponent);
      }
   }
}
