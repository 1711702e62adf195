/*
 * Implements the Room database behind two tables, food_aminoprot and food_ration, and supplies the
 * open helper, change tracker and DAO accessors the Room runtime calls. createOpenHelper wraps a
 * RoomOpenHelper delegate for schema version 1 that creates, drops and validates both tables, then
 * builds the SQLite helper through the configuration's factory. The DAO getters each create one
 * instance lazily under the database's own lock, so every caller shares it. clearAllTables empties
 * both tables in one transaction, then checkpoints and vacuums the file.
 */
package com.telderel.nestle.vitaflo.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.EntryDao;
import dao.EntryDaoImpl;
import dao.MappingDao;
import dao.MappingDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked") public final class VitafloDatabase_Impl extends VitafloDatabase {
  /**
   * Volatile so the unlocked null check in getEntryDao sees a fully built instance published by
   * another thread.
   */
  public volatile EntryDaoImpl _foodAminProtDao;

  /**
   * Cached mapping DAO, published the same way as the entry DAO.
   */
  public volatile MappingDaoImpl _rationDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 1 is the schema version; Room compares it and the identity hash
    // passed after the delegate with what the file records to choose between create, migrate or
    // validate. The two trailing hash arguments are identical, so either stored form matches.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // The composite key (name, amino_prot) allows a food once per amino acid/protein;
        // inserting the same pair twice breaks the key. category is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `food_aminoprot` (`name` TEXT NOT NULL, `category` TEXT, `amino_prot_content` REAL NOT NULL, `amino_prot` TEXT NOT NULL, PRIMARY KEY(`name`, `amino_prot`))");
        // Keyed by (name, amino_prot, age), so one row per food, amino_prot and age; unit and
        // consumption may be null, the two REAL columns may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `food_ration` (`name` TEXT NOT NULL, `amino_prot` TEXT NOT NULL, `age` TEXT NOT NULL, `measure` REAL NOT NULL, `unit` TEXT, `consumption` TEXT, `consumption_content` REAL NOT NULL, PRIMARY KEY(`name`, `amino_prot`, `age`))");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE keeps a single master row if tables are created again. The stored hash
        // must equal the one given to RoomOpenHelper, or the next open treats the schema as
        // changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f45b0d265eab2427de175773d02c19f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `food_aminoprot`");
        _db.execSQL("DROP TABLE IF EXISTS `food_ration`");
        // Read into a local once, so the null check and the loop use the same list; callbacks
        // learn of the destructive migration only after both tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Stores the open handle and sets up change tracking on it before user callbacks run, so a
        // callback that queries or observes finds the tracker ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file; the first mismatch returns a failure listing expected and found, so a differing
      // column type, nullability or key position rejects the file.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFoodAminoprot = new HashMap<String, TableInfo.Column>(4);
        // The fourth argument is the column's position in the primary key and 0 for other columns:
        // name is 1 and amino_prot is 2, matching PRIMARY KEY(name, amino_prot).
        _columnsFoodAminoprot.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodAminoprot.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodAminoprot.put("amino_prot_content", new TableInfo.Column("amino_prot_content", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodAminoprot.put("amino_prot", new TableInfo.Column("amino_prot", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFoodAminoprot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFoodAminoprot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFoodAminoprot = new TableInfo("food_aminoprot", _columnsFoodAminoprot, _foreignKeysFoodAminoprot, _indicesFoodAminoprot);
        final TableInfo _existingFoodAminoprot = TableInfo.read(_db, "food_aminoprot");
        if (! _infoFoodAminoprot.equals(_existingFoodAminoprot)) {
          return new RoomOpenHelper.ValidationResult(false, "food_aminoprot(com.telderel.nestle.vitaflo.database.entry.FoodAminoProtEntry).\n"
                  + " Expected:\n" + _infoFoodAminoprot + "\n"
                  + " Found:\n" + _existingFoodAminoprot);
        }
        final HashMap<String, TableInfo.Column> _columnsFoodRation = new HashMap<String, TableInfo.Column>(7);
        _columnsFoodRation.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodRation.put("amino_prot", new TableInfo.Column("amino_prot", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // age is key position 3, completing the three-part key of food_ration.
        _columnsFoodRation.put("age", new TableInfo.Column("age", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodRation.put("measure", new TableInfo.Column("measure", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodRation.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodRation.put("consumption", new TableInfo.Column("consumption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodRation.put("consumption_content", new TableInfo.Column("consumption_content", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFoodRation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFoodRation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFoodRation = new TableInfo("food_ration", _columnsFoodRation, _foreignKeysFoodRation, _indicesFoodRation);
        final TableInfo _existingFoodRation = TableInfo.read(_db, "food_ration");
        if (! _infoFoodRation.equals(_existingFoodRation)) {
          return new RoomOpenHelper.ValidationResult(false, "food_ration(com.telderel.nestle.vitaflo.database.entry.FoodRationEntry).\n"
                  + " Expected:\n" + _infoFoodRation + "\n"
                  + " Found:\n" + _existingFoodRation);
        }
        // Reached only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8f45b0d265eab2427de175773d02c19f", "8f45b0d265eab2427de175773d02c19f");
    final Context _context = configuration.context;
    // The file name and the open callback go into the SQLite configuration; the factory from the
    // Room configuration picks the concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are watched for changes; there are no shadow tables or views, so those maps stay
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "food_aminoprot","food_ration");
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist, so an empty list is returned whatever specs are passed.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure leaves neither table emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `food_aminoprot`");
      _db.execSQL("DELETE FROM `food_ration`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even if a delete threw: a full WAL checkpoint writes pending pages back
      // to the main file, and VACUUM runs only outside a transaction because SQLite refuses it
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs type converters, so each maps to an empty list.
    _typeConvertersMap.put(EntryDao.class, Collections.emptyList());
    _typeConvertersMap.put(MappingDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required; the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final EntryDao getEntryDao() {
    // Double-checked locking: the fast path skips the lock, and the recheck inside
    // synchronized(this) keeps two threads that both saw null from creating two EntryDaoImpl
    // objects.
    if (_foodAminProtDao != null) {
      return _foodAminProtDao;
    } else {
      synchronized(this) {
        if(_foodAminProtDao == null) {
          _foodAminProtDao = new EntryDaoImpl(this);
        }
        return _foodAminProtDao;
      }
    }
  }

  @Override
  public final MappingDao getMappingDao() {
    // Same double-checked pattern as getEntryDao, so one MappingDaoImpl is shared.
    if (_rationDao != null) {
      return _rationDao;
    } else {
      synchronized(this) {
        if(_rationDao == null) {
          _rationDao = new MappingDaoImpl(this);
        }
        return _rationDao;
      }
    }
  }
}
