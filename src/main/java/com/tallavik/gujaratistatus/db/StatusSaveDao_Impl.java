/*
 * Reads and writes rows of statusaveTbl through the database passed to the constructor. The
 * constructor prepares three reusable statements: an insert adapter, an update adapter keyed by
 * tbid, and a shared statement that sets isfav by statusid. Each write runs in its own transaction
 * on that database. Each query binds its arguments into a pooled RoomSQLiteQuery, reads the
 * cursor, and then closes the cursor and releases the query in finally.
 */
package com.tallavik.gujaratistatus.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatusSaveDao_Impl implements StatusSaveDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StatusSave> __insertionAdapterOfStatusSave;

  private final EntityDeletionOrUpdateAdapter<StatusSave> __updateAdapterOfStatusSave;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  public StatusSaveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatusSave = new EntityInsertionAdapter<StatusSave>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation aborts the statement and throws instead of
        // replacing an existing row.
        return "INSERT OR ABORT INTO `statusaveTbl` (`statusid`,`isfav`,`tbid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatusSave value) {
        stmt.bindLong(1, value.getStatusid());
        stmt.bindLong(2, value.getIsfav());
        // tbid is a nullable Integer. NULL is bound for a new row so SQLite picks the key.
        if (value.getTbid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTbid());
        }
      }
    };
    this.__updateAdapterOfStatusSave = new EntityDeletionOrUpdateAdapter<StatusSave>(__db) {
      @Override
      public String createQuery() {
        // The same tbid is bound to parameters 3 and 4, so the key value never changes. A NULL
        // tbid gives WHERE tbid = NULL, which matches no row in SQL, so nothing is updated.
        return "UPDATE OR ABORT `statusaveTbl` SET `statusid` = ?,`isfav` = ?,`tbid` = ? WHERE `tbid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatusSave value) {
        stmt.bindLong(1, value.getStatusid());
        stmt.bindLong(2, value.getIsfav());
        if (value.getTbid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTbid());
        }
        if (value.getTbid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTbid());
        }
      }
    };
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The match is on statusid, not tbid, so every row that carries that statusid gets the new
        // isfav value.
        final String _query = "UPDATE statusaveTbl SET isfav = ? WHERE statusid = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertStatus(final StatusSave dataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row. Because tbid is an INTEGER PRIMARY KEY, it aliases the
      // rowid, so this is the assigned tbid.
      long _result = __insertionAdapterOfStatusSave.insertAndReturnId(dataModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatus(final StatusSave dataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's row count is discarded, so a tbid that matches nothing changes no row and raises
      // no error.
      __updateAdapterOfStatusSave.handle(dataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFavorite(final int isfav, final int statusid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts. It is released in finally, even
    // on failure, so the next caller can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isfav);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, statusid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }

  @Override
  public boolean checkIsRecordExit(final int statusid, final int isfav) {
    // EXISTS always returns one row holding 0 or 1. For example, statusid 7 with isfav 1 stored
    // gives 1, which becomes true.
    final String _sql = "SELECT EXISTS(SELECT * FROM statusaveTbl WHERE statusid = ? AND isfav= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, statusid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isfav);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The missing-row branch is kept as a fallback and yields false.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StatusSave checkisFav(final int statusid) {
    // If several rows share the statusid, only the first row the cursor returns is mapped. If none
    // match, the result is null.
    final String _sql = "SELECT *from statusaveTbl WHERE statusid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, statusid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStatusid = CursorUtil.getColumnIndexOrThrow(_cursor, "statusid");
      final int _cursorIndexOfIsfav = CursorUtil.getColumnIndexOrThrow(_cursor, "isfav");
      final int _cursorIndexOfTbid = CursorUtil.getColumnIndexOrThrow(_cursor, "tbid");
      final StatusSave _result;
      if(_cursor.moveToFirst()) {
        final int _tmpStatusid;
        _tmpStatusid = _cursor.getInt(_cursorIndexOfStatusid);
        final int _tmpIsfav;
        _tmpIsfav = _cursor.getInt(_cursorIndexOfIsfav);
        // The constructor takes only statusid and isfav. tbid is set afterwards through its setter
        // and stays null when the column is NULL.
        _result = new StatusSave(_tmpStatusid,_tmpIsfav);
        final Integer _tmpTbid;
        if (_cursor.isNull(_cursorIndexOfTbid)) {
          _tmpTbid = null;
        } else {
          _tmpTbid = _cursor.getInt(_cursorIndexOfTbid);
        }
        _result.setTbid(_tmpTbid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
