/*
 * Opens the app's SQLite database through OrmLite, creates the day-record, cycle and pregnancy
 * tables for a new file, and migrates older schemas in place by adding columns. The version passed
 * to the parent constructor drives the platform callbacks: a new file calls onCreate, a lower
 * stored version calls onUpgrade, and a higher one calls onDowngrade. resetDatabase drops the
 * tables and then reuses the same creation path, so the table list in createTables and the list of
 * drops must be kept in step. Failures are logged and passed to DisplayUtils rather than thrown.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.formatting.DisplayUtils;
import logging.Logger;

@Singleton
public class BabyAppDbHelper extends OrmLiteSqliteOpenHelper {

  @Inject
  public BabyAppDbHelper(Context context) {
    // Raising version 4 needs a matching new oldVersion block in onUpgrade; a device stored at
    // version 3 that opens this build runs only the oldVersion < 4 block. The null argument means
    // no cursor factory.
    super(context, "babyapp.db", null, 4);
  }

  /**
   * Used for a new file and by resetDatabase. The three creates share one try, so a failure on one
   * table skips the tables after it, and the error is reported through handleDatabaseFailure
   * before it is logged.
   */
  private void createTables(ConnectionSource connectionSource) {
    try {
      TableUtils.createTable(connectionSource, DayRecord.class);
      TableUtils.createTable(connectionSource, Cycle.class);
      TableUtils.createTable(connectionSource, PregnancyInfo.class);
    } catch (SQLException e) {
      DisplayUtils.handleDatabaseFailure(Injector.INSTANCE.appComponent().context());
      DisplayUtils.logException(e);
    }
  }

  /**
   * The true flag makes dropTable ignore errors, for example for a table that is absent. A drop
   * failure is only logged, so the tables are still recreated, empty.
   */
  public void resetDatabase() {
    try {
      TableUtils.dropTable(connectionSource, DayRecord.class, true);
      TableUtils.dropTable(connectionSource, Cycle.class, true);
      TableUtils.dropTable(connectionSource, PregnancyInfo.class, true);
    } catch (SQLException e) {
      DisplayUtils.logException(e);
    }
    // A null database is enough here because createTables uses only the connection source.
    onCreate(null, connectionSource);
  }

  @Override
  public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    createTables(connectionSource);
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // A stored schema newer than this build is not rolled back or rebuilt; the failure handler is
    // the only response and the tables stay as they are.
    DisplayUtils.handleDatabaseFailure(Injector.INSTANCE.appComponent().context());
  }

  @Override
  public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
      int newVersion) {
    // The blocks are cumulative, not else-if: an upgrade from 1 to 4 runs all three in order, and
    // one from 3 to 4 runs only the last. All of them share one try, so an SQLException in any
    // ALTER skips every later statement and block.
    try {
      if (oldVersion < 2) {
        // The name comes from OrmLite's own mapping of DayRecord, so the raw SQL matches whatever
        // table name the model declares; backticks quote it.
        String tableName =
            DatabaseTableConfig.extractTableName(connectionSource.getDatabaseType(), DayRecord.class);
        getDao(DayRecord.class).executeRaw(
            "ALTER TABLE `" + tableName + "` ADD COLUMN " + "cervicalMucusObj SERIALIZABLE;");
        getDao(DayRecord.class).executeRaw(
            "ALTER TABLE `" + tableName + "` ADD COLUMN " + "cervicalPositionObj SERIALIZABLE;");
        getDao(DayRecord.class).executeRaw("ALTER TABLE `"
            + tableName
            + "` ADD COLUMN "
            + "temperatureInterferenceObj SERIALIZABLE;");
        getDao(DayRecord.class).executeRaw(
            "ALTER TABLE `" + tableName + "` ADD COLUMN " + "hygieneProductsObj SERIALIZABLE;");
        getDao(DayRecord.class).executeRaw(
            "ALTER TABLE `" + tableName + "` ADD COLUMN " + "ovulationTestObj SERIALIZABLE;");
        getDao(DayRecord.class).executeRaw(
            "ALTER TABLE `" + tableName + "` ADD COLUMN " + "pregnancyTestObj SERIALIZABLE;");
        getDao(DayRecord.class).executeRaw(
            "ALTER TABLE `" + tableName + "` ADD COLUMN " + "illnessObj SERIALIZABLE;");
        getDao(DayRecord.class).executeRaw(
            "ALTER TABLE `" + tableName + "` ADD COLUMN " + "medicationObj SERIALIZABLE;");
        getDao(DayRecord.class).executeRaw(
            "ALTER TABLE `" + tableName + "` ADD COLUMN " + "notesObj SERIALIZABLE;");
        getDao(DayRecord.class).executeRaw(
            "ALTER TABLE `" + tableName + "` ADD COLUMN " + "emotionsObj SERIALIZABLE;");
        getDao(DayRecord.class).executeRaw(
            "ALTER TABLE `" + tableName + "` ADD COLUMN " + "activitiesObj SERIALIZABLE;");
        getDao(DayRecord.class).executeRaw(
            "ALTER TABLE `" + tableName + "` ADD COLUMN " + "oralContraceptives SERIALIZABLE;");
        // SQLite lets a NOT NULL column be added to a table that already has rows only if it has a
        // non-null default, so existing records get 0.
        getDao(DayRecord.class).executeRaw(
            "ALTER TABLE `" + tableName + "` ADD COLUMN " + "version INTEGER NOT NULL DEFAULT (0);"
        );
      }

      if (oldVersion < 3) {
        // PregnancyInfo has no table below version 3, so it is created here rather than altered;
        // new installs get it from createTables instead.
        TableUtils.createTable(connectionSource, PregnancyInfo.class);

        String cyclesTableName =
            DatabaseTableConfig.extractTableName(connectionSource.getDatabaseType(), Cycle.class);
        getDao(Cycle.class).executeRaw(
            "ALTER TABLE `" + cyclesTableName + "` ADD COLUMN " + "pregnancyInfoIds "
                + "SERIALIZABLE;"
        );
        String recordTableName =
            DatabaseTableConfig.extractTableName(connectionSource.getDatabaseType(),
                DayRecord.class);
        getDao(DayRecord.class).executeRaw(
            "ALTER TABLE `" + recordTableName + "` ADD COLUMN " + "pregnancySymptoms "
                + "SERIALIZABLE;");

        // Existing records start with 0, that is false.
        getDao(DayRecord.class).executeRaw(
            "ALTER TABLE `" + recordTableName + "` ADD COLUMN " + "isOCOff "
                + "BOOLEAN NOT NULL DEFAULT (0);");
      }

      if (oldVersion < 4) {
        String cyclesTableName =
                DatabaseTableConfig.extractTableName(connectionSource.getDatabaseType(), Cycle.class);
        // Existing cycles get 0 for both mode and version through the defaults.
        getDao(Cycle.class).executeRaw(
                "ALTER TABLE `" + cyclesTableName + "` ADD COLUMN " + "mode"
                        + " INT NOT NULL DEFAULT(0);"
        );
        getDao(Cycle.class).executeRaw(
                "ALTER TABLE `" + cyclesTableName + "` ADD COLUMN " + "version"
                        + " INT NOT NULL DEFAULT(0);"
        );

        String recordTableName =
                DatabaseTableConfig.extractTableName(connectionSource.getDatabaseType(),
                        DayRecord.class);
        getDao(DayRecord.class).executeRaw(
                "ALTER TABLE `" + recordTableName + "` ADD COLUMN " + "pExams"
                        + " SERIALIZABLE;"
        );
        getDao(DayRecord.class).executeRaw(
                "ALTER TABLE `" + recordTableName + "` ADD COLUMN " + "pUltrasound"
                        + " SERIALIZABLE;"
        );
        getDao(DayRecord.class).executeRaw(
                "ALTER TABLE `" + recordTableName + "` ADD COLUMN " + "digestion"
                        + " SERIALIZABLE;"
        );
        getDao(DayRecord.class).executeRaw(
                "ALTER TABLE `" + recordTableName + "` ADD COLUMN " + "pWeight"
                        + " SERIALIZABLE;"
        );
        getDao(DayRecord.class).executeRaw(
                "ALTER TABLE `" + recordTableName + "` ADD COLUMN " + "pMyBaby"
                        + " SERIALIZABLE;"
        );
        getDao(DayRecord.class).executeRaw(
                "ALTER TABLE `" + recordTableName + "` ADD COLUMN " + "pVitamin"
                        + " SERIALIZABLE;"
        );
        getDao(DayRecord.class).executeRaw(
                "ALTER TABLE `" + recordTableName + "` ADD COLUMN " + "pills"
                        + " SERIALIZABLE;"
        );
        getDao(DayRecord.class).executeRaw(
                "ALTER TABLE `" + recordTableName + "` ADD COLUMN " + "contraceptives"
                        + " SERIALIZABLE;"
        );
      }
    } catch (SQLException e) {
      // Both versions are logged because the blocks that ran depend on oldVersion, which narrows
      // down the failing step.
      Logger.e(e, "Database upgrade error : old Version %d, new Version %d", oldVersion,
          newVersion);
      DisplayUtils.logException(e);
      DisplayUtils.handleDatabaseFailure(Injector.INSTANCE.appComponent().context());
    }
  }
}
