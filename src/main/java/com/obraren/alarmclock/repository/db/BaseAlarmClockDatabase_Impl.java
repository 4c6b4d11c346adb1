/*
 * Builds the SQLite open helper for the alarm database and supplies its DAO. createOpenHelper
 * wraps a RoomOpenHelper delegate whose hooks create or drop the tables, forward lifecycle events
 * to registered callbacks, and check the stored table against the expected schema. The delegate's
 * onOpen records the connection and starts the invalidation tracker that createInvalidationTracker
 * supplies. getAlarmDao hands this instance to a lazily built DAO.
 */
package com.obraren.alarmclock.repository.db;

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

import unnamed.AlarmClockDao;
import unnamed.AlarmClockDaoImpl;
import unnamed.StringDecoder;

public final class BaseAlarmClockDatabase_Impl extends BaseAlarmClockDatabase {
  /**
   * Cached DAO, volatile so the unlocked read in getAlarmDao sees an object fully built by another
   * thread.
   */
  private volatile AlarmClockDao alarmDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the version declared on the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Called only when the database is first created; the three statements run in the order
        // written.
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(""));
        // Callbacks hear of the destructive migration only after the drop; mCallbacks is null when
        // none were registered.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker set up before user callbacks run,
        // so queries from those callbacks already go through a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of eight columns, capacity 8 so the map never resizes. Each column gives
        // name, type, not-null flag and primary key position; only the first has position 1,
        // making it the sole key column.
        final HashMap<String, TableInfo.Column> _columnsAlarmClockTable = new HashMap<String, TableInfo.Column>(8);
        _columnsAlarmClockTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmClockTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmClockTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmClockTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmClockTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These two columns are the only nullable ones.
        _columnsAlarmClockTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmClockTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmClockTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmClockTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarmClockTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarmClockTable = new TableInfo(StringDecoder.decode(""), _columnsAlarmClockTable, _foreignKeysAlarmClockTable, _indicesAlarmClockTable);
        final TableInfo _existingAlarmClockTable = TableInfo.read(_db, StringDecoder.decode(""));
        // TableInfo.equals compares columns, foreign keys and indices; any difference fails
        // validation, and the message shows the expected table, then the one found.
        if (! _infoAlarmClockTable.equals(_existingAlarmClockTable)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoAlarmClockTable + StringDecoder.decode("") + _existingAlarmClockTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(""), StringDecoder.decode(""));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables and no views, so only the named table is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The statement runs in a transaction that commits only if it completes; an exception skips
      // setTransactionSuccessful, so endTransaction rolls back.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a query is run and its cursor closed at once; the last
      // statement runs only when no outer transaction is still open here.
      _db.query(StringDecoder.decode("")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(""));
      }
    }
  }

  @Override
  public AlarmClockDao getAlarmDao() {
    // Fast path: once built, the DAO is returned without locking.
    if (alarmDao != null) {
      return alarmDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two racing threads create only one AlarmClockDaoImpl.
        if(alarmDao == null) {
          alarmDao = new AlarmClockDaoImpl(this);
        }
        return alarmDao;
      }
    }
  }
}
