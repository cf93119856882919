/*
 * Opens the app's SQLite database through ORMLite, and on first creation builds the week-page
 * table and then the article table. The schema version is 1, and onUpgrade and onDowngrade have
 * empty bodies, so a version change leaves existing tables as they are.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.util.AppUtils;

import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.data.model.Article;
import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PregnancyDatabaseHelper extends OrmLiteSqliteOpenHelper {
  @Inject
  public PregnancyDatabaseHelper(Context context) {
    // The null cursor factory selects default cursors, and the final argument 1 is the schema
    // version compared on open.
    super(context, "PregnancyTracker.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db, ConnectionSource cs) {
    createTables(cs);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, ConnectionSource cs, int oldVersion, int newVersion) {

  }

  private void createTables(ConnectionSource cs) {
    try {
      TableUtils.createTable(cs, WeekPage.class);
      TableUtils.createTable(cs, Article.class);
    } catch (SQLException e) {
      // If creating either table fails, the app's data is cleared using the context from the
      // injector's component, and then the error is logged.
      AppUtils.clearAppData(PTInjector.INSTANCE.ptComponent().context());
      AppUtils.logError(e);
    }
  }


  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }
}
