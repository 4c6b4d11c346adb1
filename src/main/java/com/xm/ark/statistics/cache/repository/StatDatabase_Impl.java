/*
 * Builds and serves a Room database with one table: createOpenHelper wires a RoomOpenHelper
 * callback that creates, drops, opens, migrates and checks that table's schema, and
 * createInvalidationTracker watches the same table. When the database opens, the callback stores
 * the connection and starts the tracker before any user callbacks run. clearAllTables and the
 * lazily created StatDao both act through this instance's open helper and transaction methods.
 * getRequiredTypeConverters, getRequiredAutoMigrationSpecs and getAutoMigrations report what Room
 * must supply or run for this schema.
 */
package com.xm.ark.statistics.cache.repository;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StatDao;
import unnamed.StatDao_Impl;
import unnamed.StringDecoder;

/**
 * @Desc : 统计数据
 */
public final class StatDatabase_Impl extends StatDatabase {
  /**
   * Volatile so that a thread seeing a non-null value on getStatDao's unlocked fast path also sees
   * a fully built StatDao_Impl.
   */
  public volatile StatDao statDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1; the two strings passed after it are the identity
    // hash and legacy hash, which RoomOpenHelper compares with the ones stored in the file to
    // detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a fresh database, before onCreate, executing the schema statements in this
        // order.
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive migration; callbacks hear onDestructiveMigration only after the
        // drop, so they see the emptied database.
        _db.execSQL(StringDecoder.decode(""));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker starts and before user onOpen callbacks, so
        // anything they query goes through this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Sync triggers are removed before migrations change tables; Room sets them up again when
        // the database opens.
        DBUtil.dropFtsSyncTriggers(_db);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        if (12 / 10 < 0) {
          System.out.println("no, I am going to eat launch");
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema: seven columns, where the one with primary-key position 1 is non-null,
        // the next three allow null and the last three are non-null; no foreign keys and one
        // unique single-column index.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
        _columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(1);
        _indices.add(new TableInfo.Index(StringDecoder.decode(""), true, Arrays.asList(StringDecoder.decode(""))));
        final TableInfo _info = new TableInfo(StringDecoder.decode(""), _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(_db, StringDecoder.decode(""));
        // Any difference in columns, keys or indices between the declared and on-disk table fails
        // validation; the message joins both descriptions, and RoomOpenHelper then throws instead
        // of opening.
        if (!_info.equals(_existing)) {
          if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
          }
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _info + StringDecoder.decode("") + _existing);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(""), StringDecoder.decode(""));
    // The context, name and callback come from Room's configuration; a null name gives an
    // in-memory database under the standard SQLite helper factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so the tracker
    // only observes the table name passed in.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    final InvalidationTracker _invalidationTracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return _invalidationTracker;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction so observers and other writers see the table emptied
      // at once or not at all.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(""));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // On failure endTransaction rolls back because setTransactionSuccessful was never reached;
      // the same follow-up query and statement then run as on success, and the original error is
      // rethrown.
      super.endTransaction();
      _db.query(StringDecoder.decode("")).close();
      // The follow-up statement is skipped while the connection is still inside an outer
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(""));
      }
      if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      throw e;
    }
    // Success path: ends the committed transaction and then runs the same follow-up steps as the
    // failure path.
    super.endTransaction();
    _db.query(StringDecoder.decode("")).close();
    if (!_db.inTransaction()) {
      _db.execSQL(StringDecoder.decode(""));
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lets Room check that every converter StatDao_Impl needs has been registered on the builder
    // before the DAO is used.
    _typeConvertersMap.put(StatDao.class, StatDao_Impl.getRequiredConverters());
    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set: this schema declares no auto-migration specs, so Room needs none from the
    // builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return _autoMigrationSpecs;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist at version 1, so the spec map is ignored.
    final List<Migration> _autoMigrations = Arrays.asList();
    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return _autoMigrations;
  }

  @Override
  public StatDao getStatDao() {
    // Fast path without locking once the DAO exists; it is safe to read because the field is
    // volatile.
    if (this.statDao != null) {
      final StatDao _statDao = this.statDao;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return _statDao;
    } else {
      // Lazily create the DAO once, guarded by this database instance.
      synchronized(this) {
        // Checked again under the lock so that two threads that both saw null still create only
        // one StatDao_Impl.
        if(this.statDao == null) {
          this.statDao = new StatDao_Impl(this);
        }
        final StatDao _statDao = this.statDao;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
        return _statDao;
      }
    }
  }
}
