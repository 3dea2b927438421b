/*
 * Builds and opens the SQLite database behind LocalAppDB. createOpenHelper gives Room a delegate
 * that creates the two entity tables and the master table holding the identity hash. On open, the
 * delegate stores the database and starts the invalidation tracker before the registered callbacks
 * run. The tracker watches DiaryPostEntity and LocalizedTextsEntity, so LiveData queries from the
 * DAOs learn when either table changes. Each DAO is built lazily, once per database object, behind
 * double-checked locking on a volatile field, and clearAllTables empties both tables in one
 * transaction before it checkpoints and vacuums the file.
 */
package se.synevik.Database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.synevik.DiaryPostDao;
import se.synevik.DiaryPostDao_Impl;
import se.synevik.LocalizedTextsDao;
import se.synevik.LocalizedTextsDao_Impl;

/**
 * Room implementation of LocalAppDB, written in the form of the generated DAO classes. The tables
 * and columns are those the DAO SQL uses.
 */
public final class LocalAppDB_Impl extends LocalAppDB {
  /**
   * Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
   * both the identity hash and the legacy hash, which it checks against the stored row when it
   * opens an existing file.
   */
  private static final String IDENTITY_HASH = "6a1f4e0c3b2d47a58e9c0b1d2f3a4c5e";

  /**
   * Built on the first call of DiaryPostDao(). It is volatile so that a thread reading it outside
   * the lock sees a fully constructed DAO.
   */
  private volatile DiaryPostDao _diaryPostDao;

  private volatile LocalizedTextsDao _localizedTextsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 1 matches the version in LocalAppDB's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The day id text is the primary key, so the table holds at most one row per id, while the
        // date column may be null. Booleans are stored as INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiaryPostEntity` (`date` INTEGER, `diaryPostDateId` TEXT NOT NULL, `diaryPostText` TEXT, `diaryPostAudioPath` TEXT, `moodStatus` INTEGER NOT NULL, `hasPerformedBreathingExercise` INTEGER NOT NULL, PRIMARY KEY(`diaryPostDateId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocalizedTextsEntity` (`locale` TEXT NOT NULL, `texts` TEXT, PRIMARY KEY(`locale`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id together with INSERT OR REPLACE keeps a single hash row however often this
        // runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped, so room_master_table stays in place.
        db.execSQL("DROP TABLE IF EXISTS `DiaryPostEntity`");
        db.execSQL("DROP TABLE IF EXISTS `LocalizedTextsEntity`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Copied to a local so that the null check and the loop both work on the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set before the tracker starts and before the callbacks run, so all of them see the
        // database as open.
        mDatabase = db;
        // The tracker needs the open database before any LiveData query can observe a table.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before a migration. createAllTables creates none.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder configuration, which LocalAppDB.GetDB fills with
    // DB_NAME.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views, so only the two named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DiaryPostEntity", "LocalizedTextsEntity");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DiaryPostEntity`");
      _db.execSQL("DELETE FROM `LocalizedTextsEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so that a failed delete still ends the transaction, which then rolls back
      // because setTransactionSuccessful was never reached.
      super.endTransaction();
      // The full checkpoint moves the WAL contents into the main file so that VACUUM can shrink
      // it. VACUUM cannot run inside a transaction, hence the check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, for Room to
    // match against the converters it has.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DiaryPostDao.class, DiaryPostDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalizedTextsDao.class, LocalizedTextsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because the schema is at version 1 and has no auto-migrations.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public DiaryPostDao DiaryPostDao() {
    // Fast path without the lock. The second null check inside the lock stops two threads from
    // each building a DAO.
    if (_diaryPostDao != null) {
      return _diaryPostDao;
    } else {
      synchronized(this) {
        if(_diaryPostDao == null) {
          _diaryPostDao = new DiaryPostDao_Impl(this);
        }
        return _diaryPostDao;
      }
    }
  }

  @Override
  public LocalizedTextsDao LocalizedTextsDao() {
    // Same double-checked pattern as DiaryPostDao().
    if (_localizedTextsDao != null) {
      return _localizedTextsDao;
    } else {
      synchronized(this) {
        if(_localizedTextsDao == null) {
          _localizedTextsDao = new LocalizedTextsDao_Impl(this);
        }
        return _localizedTextsDao;
      }
    }
  }
}
