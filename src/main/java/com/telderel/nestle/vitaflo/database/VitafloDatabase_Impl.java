package com.telderel.nestle.vitaflo.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked") public final class VitafloDatabase_Impl extends VitafloDatabase {
  public static final int defaultId = 0;

  public volatile EntryDaoImpl _foodAminProtDao;

  public volatile MappingDaoImpl _rationDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate() {
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFoodAminoprot = new HashMap<String, TableInfo.Column>(4);
        _columnsFoodAminoprot.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodAminoprot.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodAminoprot.put("amino_prot_content", new TableInfo.Column("amino_prot_content", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodAminoprot.put("amino_prot", new TableInfo.Column("amino_prot", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFoodAminoprot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFoodAminoprot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFoodAminoprot = new TableInfo("food_aminoprot", _columnsFoodAminoprot, _foreignKeysFoodAminoprot, _indicesFoodAminoprot);
        final TableInfo _existingFoodAminoprot = TableInfo.read(_db, "food_aminoprot");
        if (! _infoFoodAminoprot.equals(_existingFoodAminoprot)) {
          return new RoomOpenHelper.ValidationResult("food_aminoprot(com.telderel.nestle.vitaflo.database.entry.FoodAminoProtEntry).\n"
                  + " Expected:\n" + _infoFoodAminoprot + "\n"
                  + " Found:\n" + _existingFoodAminoprot, false);
        }
        final HashMap<String, TableInfo.Column> _columnsFoodRation = new HashMap<String, TableInfo.Column>(7);
        _columnsFoodRation.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodRation.put("amino_prot", new TableInfo.Column("amino_prot", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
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
          return new RoomOpenHelper.ValidationResult("food_ration(com.telderel.nestle.vitaflo.database.entry.FoodRationEntry).\n"
                  + " Expected:\n" + _infoFoodRation + "\n"
                  + " Found:\n" + _existingFoodRation, false);
        }
        return new RoomOpenHelper.ValidationResult(null, true);
      }
    });
    final Context _context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "food_aminoprot","food_ration");
  }

  @Override
  public final List getAutoMigrations(LinkedHashMap autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EntryDao.class, Collections.emptyList());
    _typeConvertersMap.put(MappingDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final EntryDao getEntryDao() {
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
