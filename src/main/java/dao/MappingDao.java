/*
 * Declares Room access to food_ration: a batch insert that replaces conflicting rows and a lookup
 * of one ration by food name, aminoprot and age.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import entity.AgeGroupItem;

/** Queries of the `food_ration` table. */
@Dao
public interface MappingDao
{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<AgeGroupItem> items);

    @Query("SELECT * FROM food_ration WHERE name = :name AND amino_prot = :aminProt AND age = :age")
    AgeGroupItem getRation(String name, String aminProt, String age);
}
