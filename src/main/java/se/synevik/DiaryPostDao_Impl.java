/*
 * Implements the diary post store on a Room database, with one row per day keyed by a date string.
 * Writes go through an insertion adapter or one of three reusable shared statements. Each write
 * runs in its own transaction that is marked successful only after the statement runs, so an
 * exception rolls it back. Reads return LiveData that Room's invalidation tracker re-queries
 * whenever the DIARYPOSTENTITY table changes, and rows are rebuilt into entities by column name.
 * The date crosses the boundary as a Long through LocalDateConverter in both directions, and the
 * breathing-exercise flag as 1 or 0.
 */
package se.synevik;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import se.synevik.Database.LocalDateConverter;

public final class DiaryPostDao_Impl implements DiaryPostDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DiaryPostEntity> __insertionAdapterOfDiaryPostEntity;

  /**
   * Each shared statement compiles its SQL once and is handed out by acquire and taken back by
   * release, so every method that acquires one releases it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDiaryPost;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDiaryPostExerciseStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DiaryPostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiaryPostEntity = new EntityInsertionAdapter<DiaryPostEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a second post with the same diaryPostDateId, which is the primary key,
        // replaces that day's earlier post. The column order here fixes bind indexes 1 to 6 below.
        return "INSERT OR REPLACE INTO `DiaryPostEntity` (`date`,`diaryPostDateId`,`diaryPostText`,`diaryPostAudioPath`,`moodStatus`,`hasPerformedBreathingExercise`) VALUES (?,?,?,?,?,?)";
      }

      // Bind indexes must match the column order in the INSERT. Nullable references get bindNull
      // rather than a string, while the int mood is bound as it is.
      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryPostEntity value) {
        final Long _tmp;
        // The Date becomes a Long through LocalDateConverter, and a null result stores SQL NULL in
        // the date column.
        _tmp = LocalDateConverter.INSTANCE.fromDate(value.diaryPostDate);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        if (value.diaryPostDateId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.diaryPostDateId);
        }
        if (value.diaryPostText == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.diaryPostText);
        }
        if (value.diaryPostAudioPath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.diaryPostAudioPath);
        }
        stmt.bindLong(5, value.moodStatus);
        final int _tmp_1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0, matching the != 0
        // test on read.
        _tmp_1 = value.hasPerformedBreathingExercise ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteDiaryPost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DIARYPOSTENTITY WHERE diaryPostDateId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDiaryPostExerciseStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DIARYPOSTENTITY SET hasPerformedBreathingExercise =? WHERE diaryPostDateId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DIARYPOSTENTITY";
        return _query;
      }
    };
  }

  /**
   * Even a single insert gets its own transaction. If the adapter throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back.
   */
  @Override
  public void insert(final DiaryPostEntity diaryPostEntity) {
    // Fails fast if this blocking call is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiaryPostEntity.insert(diaryPostEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDiaryPost(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and released after endTransaction in
    // the finally block, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDiaryPost.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and since diaryPostDateId = NULL is never true in SQL, no row is
    // deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDiaryPost.release(_stmt);
    }
  }

  @Override
  public void updateDiaryPostExerciseStatus(final String id, final boolean hasExercised) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDiaryPostExerciseStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = hasExercised ? 1 : 0;
    // The flag fills placeholder 1 and the id fills placeholder 2, following the order of ? in the
    // UPDATE. Swapping them would write the id into the flag column and look up a day by 0 or 1.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The changed-row count returned here is discarded, so updating a day that has no post
      // passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDiaryPostExerciseStatus.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // One statement removes every row; the table stays but is left empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DiaryPostEntity>> getAllDiaryPosts() {
    // Rows come back sorted by the stored Long in the date column, highest first.
    final String _sql = "SELECT * FROM DIARYPOSTENTITY ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker to re-run the callable after any write to
    // DIARYPOSTENTITY, such as an insert, a delete or the exercise update.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DIARYPOSTENTITY"}, true, new Callable<List<DiaryPostEntity>>() {
      @Override
      public List<DiaryPostEntity> call() throws Exception {
        // Reading inside a transaction keeps the cursor count used to size the list and the rows
        // walked afterwards from the same state of the table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once per query, so the mapping does not
            // depend on the table's column order, and a missing column throws.
            final int _cursorIndexOfDiaryPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDiaryPostDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryPostDateId");
            final int _cursorIndexOfDiaryPostText = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryPostText");
            final int _cursorIndexOfDiaryPostAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryPostAudioPath");
            final int _cursorIndexOfMoodStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "moodStatus");
            final int _cursorIndexOfHasPerformedBreathingExercise = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPerformedBreathingExercise");
            final List<DiaryPostEntity> _result = new ArrayList<DiaryPostEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final String _tmpDiaryPostText;
              final String _tmpDiaryPostAudioPath;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfDiaryPostDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfDiaryPostDate);
              }
              final Date _tmpDiaryPostDate;
              _tmpDiaryPostDate = LocalDateConverter.INSTANCE.toDate(_tmp);
              if (_cursor.isNull(_cursorIndexOfDiaryPostText)) {
                _tmpDiaryPostText = null;
              } else {
                _tmpDiaryPostText = _cursor.getString(_cursorIndexOfDiaryPostText);
              }
              if (_cursor.isNull(_cursorIndexOfDiaryPostAudioPath)) {
                _tmpDiaryPostAudioPath = null;
              } else {
                _tmpDiaryPostAudioPath = _cursor.getString(_cursorIndexOfDiaryPostAudioPath);
              }
              final int _tmpMoodStatus;
              _tmpMoodStatus = _cursor.getInt(_cursorIndexOfMoodStatus);
              final DiaryPostEntity _item;
              // The four-argument constructor derives diaryPostDateId by formatting the date. That
              // value is replaced just below with the stored key, so the row's own id wins.
              _item = new DiaryPostEntity(_tmpDiaryPostText,_tmpMoodStatus,_tmpDiaryPostDate,_tmpDiaryPostAudioPath);
              if (_cursor.isNull(_cursorIndexOfDiaryPostDateId)) {
                _item.diaryPostDateId = null;
              } else {
                _item.diaryPostDateId = _cursor.getString(_cursorIndexOfDiaryPostDateId);
              }
              final boolean _tmpHasPerformedBreathingExercise;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasPerformedBreathingExercise);
              // Any nonzero integer reads as true, which mirrors the 1 or 0 written by bind.
              _tmpHasPerformedBreathingExercise = _tmp_1 != 0;
              _item.hasPerformedBreathingExercise = _tmpHasPerformedBreathingExercise;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Once the callable is garbage collected, finalize hands the pooled RoomSQLiteQuery back. It
      // is not released after each run because every re-query reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DiaryPostEntity> getDiaryPost(final String id) {
    final String _sql = "SELECT * FROM DIARYPOSTENTITY WHERE diaryPostDateId =?";
    // Acquired with one argument slot. The id is bound once here, and every re-run of the callable
    // reuses that binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Unlike the list query, this passes false and opens no transaction around its read of at most
    // one row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DIARYPOSTENTITY"}, false, new Callable<DiaryPostEntity>() {
      @Override
      public DiaryPostEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDiaryPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDiaryPostDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryPostDateId");
          final int _cursorIndexOfDiaryPostText = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryPostText");
          final int _cursorIndexOfDiaryPostAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryPostAudioPath");
          final int _cursorIndexOfMoodStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "moodStatus");
          final int _cursorIndexOfHasPerformedBreathingExercise = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPerformedBreathingExercise");
          final DiaryPostEntity _result;
          // Only the first row is read, and because the id is the primary key at most one can
          // match. With no row the LiveData emits null, so observers must handle a day without a
          // post.
          if(_cursor.moveToFirst()) {
            final String _tmpDiaryPostText;
            final String _tmpDiaryPostAudioPath;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDiaryPostDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDiaryPostDate);
            }
            final Date _tmpDiaryPostDate;
            _tmpDiaryPostDate = LocalDateConverter.INSTANCE.toDate(_tmp);
            if (_cursor.isNull(_cursorIndexOfDiaryPostText)) {
              _tmpDiaryPostText = null;
            } else {
              _tmpDiaryPostText = _cursor.getString(_cursorIndexOfDiaryPostText);
            }
            if (_cursor.isNull(_cursorIndexOfDiaryPostAudioPath)) {
              _tmpDiaryPostAudioPath = null;
            } else {
              _tmpDiaryPostAudioPath = _cursor.getString(_cursorIndexOfDiaryPostAudioPath);
            }
            final int _tmpMoodStatus;
            _tmpMoodStatus = _cursor.getInt(_cursorIndexOfMoodStatus);
            _result = new DiaryPostEntity(_tmpDiaryPostText,_tmpMoodStatus,_tmpDiaryPostDate,_tmpDiaryPostAudioPath);
            if (_cursor.isNull(_cursorIndexOfDiaryPostDateId)) {
              _result.diaryPostDateId = null;
            } else {
              _result.diaryPostDateId = _cursor.getString(_cursorIndexOfDiaryPostDateId);
            }
            final boolean _tmpHasPerformedBreathingExercise;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasPerformedBreathingExercise);
            _tmpHasPerformedBreathingExercise = _tmp_1 != 0;
            _result.hasPerformedBreathingExercise = _tmpHasPerformedBreathingExercise;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports no converter classes for Room to supply; the converter in this class is reached
   * through its INSTANCE field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
