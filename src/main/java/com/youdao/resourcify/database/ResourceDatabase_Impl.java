/*
 * Sets up a Room database holding a single table of cache records at schema version 1. Room calls
 * these overrides. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates
 * and opens the table, and the invalidation tracker watches that same table. clearAllTables
 * empties the table inside a transaction, then checkpoints the write-ahead log and vacuums the
 * file. getDao returns the shared DAO, using double-checked locking on a volatile field.
 */
package com.youdao.resourcify.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

/**
 * Room database with a single `cacherecords` table at schema version 1. Its one DAO is created lazily
 * and then reused for the life of this instance.
 */
public final class ResourceDatabase_Impl extends ResourceDatabase {
  /**
   * Volatile so that a DAO assigned inside the synchronized block in getDao is visible to threads
   * that read it on the lock-free fast path.
   */
  private volatile ResourceDao resourceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version number given to the delegate and the two identity strings passed after it let
    // RoomOpenHelper judge whether an existing file matches this schema before it calls the
    // methods below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // resourceId is the only primary key, so two rows cannot share a resource id. Every column
        // is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cacherecords` (`fileName` TEXT NOT NULL, `basePath` TEXT NOT NULL, `resourceId` TEXT NOT NULL, `product` TEXT NOT NULL, `version` INTEGER NOT NULL, `touchTime` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`resourceId`))");
        // room_master_table stores the identity string that later opens compare against. INSERT OR
        // REPLACE on a fixed id keeps it to one row, and the value must equal the identity string
        // passed to RoomOpenHelper, or a later open reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9cfd1dc756c64095739c15a00548c575')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `cacherecords`");
        // mCallbacks is null when no callbacks were registered. Otherwise each one is told, in
        // order, that the data was wiped by a destructive migration.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored first because internalInitInvalidationTracker and any user onOpen
        // callback may use it.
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
        // Runs before any migration step so that full-text sync triggers do not fire while tables
        // are being rebuilt.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This must mirror the CREATE TABLE above. Primary-key position 1 marks resourceId as the
        // sole key column, and 0 marks the others.
        final HashMap<String, TableInfo.Column> _columnsResource = new HashMap<String, TableInfo.Column>(7);
        _columnsResource.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("basePath", new TableInfo.Column("basePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("product", new TableInfo.Column("product", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("touchTime", new TableInfo.Column("touchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResource = new TableInfo("cacherecords", _columnsResource, _foreignKeysResource, _indicesResource);
        // TableInfo.read takes the real column list from SQLite. equals compares names, types, NOT
        // NULL flags and key positions, so any drift between the entity and the stored table fails
        // validation with a message showing both.
        final TableInfo _existingResource = TableInfo.read(_db, "cacherecords");
        if (! _infoResource.equals(_existingResource)) {
          return new RoomOpenHelper.ValidationResult(false, "cacherecords(com.youdao.resourcify.database.ResourceDataInfo).\n"
                  + " Expected:\n" + _infoResource + "\n"
                  + " Found:\n" + _existingResource);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9cfd1dc756c64095739c15a00548c575", "a077753ff5d20c02d1b4f89d387e3dc1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `cacherecords` is observed, with no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cacherecords");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cacherecords`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction, so the deleted pages are written out of the WAL before VACUUM
      // compacts the file. VACUUM cannot run inside a transaction, so it is skipped when the
      // caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters the DAO needs, so Room can check them against those supplied to
    // the builder.
    _typeConvertersMap.put(ResourceDao.class, ResourceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist; both collections are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ResourceDao getDao() {
    // The fast path skips the lock once the DAO exists. The second check inside the lock stops two
    // racing threads from each building a DAO.
    if (resourceDao != null) {
      return resourceDao;
    } else {
      synchronized(this) {
        if(resourceDao == null) {
          resourceDao = new ResourceDao_Impl(this);
        }
        return resourceDao;
      }
    }
  }
}
