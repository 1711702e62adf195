/*
 * Runs the food_aminoprot queries against a RoomDatabase. Each read acquires a RoomSQLiteQuery,
 * binds its arguments, runs it through DBUtil.query and maps the cursor, then closes the cursor
 * and releases the statement in finally. getFoods and getFood share __queryItems, which builds
 * whole rows, while findNames and getNamesOfCategory share __queryNames, which reads one name
 * column. insert writes a whole list in one transaction through an INSERT OR REPLACE adapter, so a
 * row that conflicts with a stored one replaces it.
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

import java.util.ArrayList;
import java.util.List;

import data.AminProtData;
import entity.AminProtItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntryDaoImpl implements EntryDao {
  private final RoomDatabase __db;

  // Built once per DAO; bind fills the four placeholders in the column order of its INSERT: name,
  // category, amino_prot_content, amino_prot.
  private final EntityInsertionAdapter<AminProtItem> __insertionAdapterOfAminProtItem;

  public EntryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAminProtItem = new EntityInsertionAdapter<AminProtItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `food_aminoprot` (`name`,`category`,`amino_prot_content`,`amino_prot`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AminProtItem entity) {
        statement.bindString(1, entity.name);
        // category is the only nullable field of AminProtItem, so it alone needs bindNull.
        if (entity.category == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.category);
        }
        statement.bindDouble(3, entity.aminProtContent);
        statement.bindString(4, entity.aminProt);
      }
    };
  }

  @Override
  public void insert(final List<AminProtItem> items) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAminProtItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM food_aminoprot";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields one row even for an empty table, giving 0; the fallback only covers a
      // cursor with no row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AminProtItem> getFoods(final String category, final String aminProt, final String orderBy) {
    // ORDER BY takes no bound argument: only the known orderings reach the SQL
    final String _order = AminProtData.orderByResources.containsKey(orderBy) ? orderBy : "name ASC";
    // For example "amino_prot_content DESC" is spliced in as is, while null or "content DESC"
    // becomes ORDER BY name ASC.
    final String _sql = "SELECT * FROM food_aminoprot WHERE category = ? AND amino_prot = ? ORDER BY " + _order;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, category);
    _statement.bindString(2, aminProt);
    return __queryItems(_statement);
  }

  @Override
  public List<String> findNames(final String text) {
    // The text is wrapped in % in SQL, so it may match anywhere in the name, and DISTINCT keeps
    // one copy of a name that is stored once per aminoprot.
    final String _sql = "SELECT DISTINCT name FROM food_aminoprot WHERE name LIKE '%' || ? || '%' ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, text);
    return __queryNames(_statement);
  }

  @Override
  public AminProtItem getFood(final String name, final String aminProt) {
    final String _sql = "SELECT * FROM food_aminoprot WHERE name = ? AND amino_prot = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, name);
    _statement.bindString(2, aminProt);
    final List<AminProtItem> _result = __queryItems(_statement);
    // No matching row gives null; if several match, the first in cursor order wins.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<String> getNamesOfCategory(final String category, final String aminProt) {
    final String _sql = "SELECT name FROM food_aminoprot WHERE category = ? AND amino_prot = ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, category);
    _statement.bindString(2, aminProt);
    return __queryNames(_statement);
  }

  // Column indexes are looked up by name once, before the loop, and getColumnIndexOrThrow fails if
  // the query lacks any of the four columns.
  private List<AminProtItem> __queryItems(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfAminProtContent = CursorUtil.getColumnIndexOrThrow(_cursor, "amino_prot_content");
      final int _cursorIndexOfAminProt = CursorUtil.getColumnIndexOrThrow(_cursor, "amino_prot");
      final List<AminProtItem> _result = new ArrayList<AminProtItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // category can be NULL in the table, matching the bindNull on insert.
        final String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
        _result.add(new AminProtItem(_cursor.getString(_cursorIndexOfName), _tmpCategory,
            _cursor.getDouble(_cursorIndexOfAminProtContent), _cursor.getString(_cursorIndexOfAminProt)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads column 0 of each row, so the query must select the name as its first column.
  private List<String> __queryNames(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
