/*
 * Stores and reads localized text bundles in Room, one row per locale. StringMapConverter flattens
 * each texts map into a single string on write and rebuilds it on read. A batch insert replaces
 * existing rows with the same locale inside one transaction. The lookup returns LiveData that
 * re-queries whenever the LOCALIZEDTEXTSENTITY table changes.
 */
package se.synevik;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import se.synevik.Database.StringMapConverter;

public final class LocalizedTextsDao_Impl implements LocalizedTextsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalizedTextsEntity> __insertionAdapterOfLocalizedTextsEntity;

  public LocalizedTextsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalizedTextsEntity = new EntityInsertionAdapter<LocalizedTextsEntity>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, inserting a locale again overwrites its stored texts instead of
        // failing on the primary key.
        return "INSERT OR REPLACE INTO `LocalizedTextsEntity` (`locale`,`texts`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalizedTextsEntity value) {
        if (value.locale == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.locale);
        }
        final String _tmp;
        // The map becomes one string for the texts column, and if the converter returns null the
        // column stores NULL.
        _tmp = StringMapConverter.INSTANCE.fromStringMap(value.texts);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
  }

  /**
   * Every entity in the list is inserted in one transaction, so an exception on any of them rolls
   * back the whole batch. An empty list commits with no rows written.
   */
  @Override
  public void insert(final List<? extends LocalizedTextsEntity> ltes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalizedTextsEntity.insert(ltes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<LocalizedTextsEntity> getLocalizedTexts(final String locale) {
    final String _sql = "SELECT * FROM LOCALIZEDTEXTSENTITY WHERE locale =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    // The false flag means this single-row read runs without a transaction, and the table name
    // makes any insert trigger a re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LOCALIZEDTEXTSENTITY"}, false, new Callable<LocalizedTextsEntity>() {
      @Override
      public LocalizedTextsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "texts");
          final LocalizedTextsEntity _result;
          // With no row for the locale the LiveData emits null. Otherwise the stored string, even
          // a NULL one, goes through StringMapConverter.fromString before the entity is built.
          if(_cursor.moveToFirst()) {
            final String _tmpLocale;
            final Map<String, String> _tmpTexts;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTexts)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTexts);
            }
            _tmpTexts = StringMapConverter.INSTANCE.fromString(_tmp);
            _result = new LocalizedTextsEntity(_tmpLocale,_tmpTexts);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query with its bound locale is released only when the callable is collected,
      // because each re-query reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
