package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import entity.AminProtItem;

/** Queries of the `food_aminoprot` table. */
@Dao
public interface EntryDao
{
    @Query("SELECT COUNT(*) FROM food_aminoprot")
    int count();

    /**
     * REPLACE: an item that clashes with a stored row on a unique key overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<AminProtItem> items);

    /** The foods of a category for an aminoprot, in one of the orders of {@code AminProtData.orderByResources}. */
    List<AminProtItem> getFoods(String category, String aminProt, String orderBy);

    /**
     * Matches names that contain the text anywhere, so an empty text matches every name.
     */
    @Query("SELECT DISTINCT name FROM food_aminoprot WHERE name LIKE '%' || :text || '%' ORDER BY name")
    List<String> findNames(String text);

    @Query("SELECT * FROM food_aminoprot WHERE name = :name AND amino_prot = :aminProt")
    AminProtItem getFood(String name, String aminProt);

    @Query("SELECT name FROM food_aminoprot WHERE category = :category AND amino_prot = :aminProt ORDER BY name")
    List<String> getNamesOfCategory(String category, String aminProt);
}
