/*
 * Runs the food_ration queries against a RoomDatabase. insert writes a list in one transaction
 * through an INSERT OR REPLACE adapter, and getRation binds name, aminoprot and age into a SELECT
 * and maps the first matching row to an AgeGroupItem, or returns null. The cursor is closed and
 * the statement released in finally, even when mapping throws.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import entity.AgeGroupItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MappingDaoImpl implements MappingDao {
  private final RoomDatabase __db;

  // Built once per DAO; bind fills the seven placeholders in the column order of its INSERT.
  private final EntityInsertionAdapter<AgeGroupItem> __insertionAdapterOfAgeGroupItem;

  public MappingDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAgeGroupItem = new EntityInsertionAdapter<AgeGroupItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `food_ration` (`name`,`amino_prot`,`age`,`measure`,`unit`,`consumption`,`consumption_content`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AgeGroupItem entity) {
        statement.bindString(1, entity.name);
        statement.bindString(2, entity.aminProt);
        statement.bindString(3, entity.age);
        statement.bindDouble(4, entity.measure);
        // unit and consumption are the only nullable String fields, so they alone may be bound as
        // NULL.
        if (entity.unit == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.unit);
        }
        if (entity.consumption == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.consumption);
        }
        statement.bindDouble(7, entity.consumptionContent);
      }
    };
  }

  @Override
  public void insert(final List<AgeGroupItem> items) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the list: a throw skips setTransactionSuccessful, so endTransaction
    // rolls back every row written so far.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAgeGroupItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AgeGroupItem getRation(final String name, final String aminProt, final String age) {
    final String _sql = "SELECT * FROM food_ration WHERE name = ? AND amino_prot = ? AND age = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, name);
    _statement.bindString(2, aminProt);
    _statement.bindString(3, age);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row for that name, aminoprot and age gives null, which callers must handle as a missing
      // ration.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // These two indexes are kept in variables because each is used twice, for the isNull test
      // and for getString.
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption");
      // Only the first row is read; further rows with the same keys are ignored.
      return new AgeGroupItem(
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "amino_prot")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "age")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "measure")),
          _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit),
          _cursor.isNull(_cursorIndexOfConsumption) ? null : _cursor.getString(_cursorIndexOfConsumption),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_content")));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
