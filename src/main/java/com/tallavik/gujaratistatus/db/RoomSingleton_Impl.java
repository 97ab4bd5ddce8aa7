/*
 * Builds and opens the SQLite database that backs the status-save store, which holds one data
 * table, statusaveTbl. createOpenHelper wraps a RoomOpenHelper delegate for schema version 1. The
 * delegate creates, drops and validates that table, and forwards create, open and
 * destructive-migration events to any registered callbacks. createInvalidationTracker watches
 * statusaveTbl so observers learn of changes. clearAllTables empties the table off the main
 * thread, and StatusSaveDao lazily builds one DAO that all callers share.
 */
package com.tallavik.gujaratistatus.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomSingleton_Impl extends RoomSingleton {
  // Cached DAO instance. It is volatile so that an instance assigned under the lock in
  // StatusSaveDao() is fully visible to threads that read it without locking.
  private volatile StatusSaveDao _statusSaveDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version to 1. The two strings passed after the delegate are
    // checked against the value stored in room_master_table to decide whether the file's schema
    // matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // tbid is an INTEGER PRIMARY KEY AUTOINCREMENT that may be NULL, so inserting NULL makes
        // SQLite assign the next id. statusid and isfav reject NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statusaveTbl` (`statusid` INTEGER NOT NULL, `isfav` INTEGER NOT NULL, `tbid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on fixed id 42 keeps a single metadata row, whose stored hash is
        // compared when the database is opened again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '305aac2f329103fdb9e496abe584e1d9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table stays. Each callback is then told
        // about the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `statusaveTbl`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the invalidation tracker is set up and before callbacks
        // run, so that both use the connection just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Triggers that keep full-text tables in sync are removed before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns. The fourth argument is the position in the primary key: tbid (1) is
        // the only key column and is nullable, while statusid and isfav are NOT NULL and outside
        // the key (0).
        final HashMap<String, TableInfo.Column> _columnsStatusaveTbl = new HashMap<String, TableInfo.Column>(3);
        _columnsStatusaveTbl.put("statusid", new TableInfo.Column("statusid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusaveTbl.put("isfav", new TableInfo.Column("isfav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusaveTbl.put("tbid", new TableInfo.Column("tbid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatusaveTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatusaveTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatusaveTbl = new TableInfo("statusaveTbl", _columnsStatusaveTbl, _foreignKeysStatusaveTbl, _indicesStatusaveTbl);
        final TableInfo _existingStatusaveTbl = TableInfo.read(_db, "statusaveTbl");
        // On any difference in columns, foreign keys or indices, the open fails with a message
        // that shows both the expected and the found table.
        if (! _infoStatusaveTbl.equals(_existingStatusaveTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "statusaveTbl(com.tallavik.gujaratistatus.db.StatusSave).\n"
                  + " Expected:\n" + _infoStatusaveTbl + "\n"
                  + " Found:\n" + _existingStatusaveTbl);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "305aac2f329103fdb9e496abe584e1d9", "57f23ab4782637d4a7ee9116da243b25");
    // The helper receives the configured file name and the callback above. The configuration's
    // factory chooses the concrete SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only statusaveTbl is tracked; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "statusaveTbl");
  }

  @Override
  public void clearAllTables() {
    // The call is refused on the main thread because the delete, checkpoint and VACUUM can block
    // for a while.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `statusaveTbl`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies logged pages into the main file.
      // VACUUM runs only when no outer transaction is still open, because SQLite rejects VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StatusSaveDao StatusSaveDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside the lock stops two threads from each building a DAO.
    if (_statusSaveDao != null) {
      return _statusSaveDao;
    } else {
      synchronized(this) {
        if(_statusSaveDao == null) {
          _statusSaveDao = new StatusSaveDao_Impl(this);
        }
        return _statusSaveDao;
      }
    }
  }
}
