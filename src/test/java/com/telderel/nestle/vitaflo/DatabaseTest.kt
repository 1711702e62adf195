/*
 * Checks the data layer on a fresh install: table sizes after the first fill, a second populate
 * adding nothing, how single foods and rations are stored, the passphrase persisting, and food
 * lists following four orders.
 */
package com.telderel.nestle.vitaflo

import com.telderel.nestle.vitaflo.database.VitafloDatabase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import security.PassphraseProvider

@RunWith(RobolectricTestRunner::class)
class DatabaseTest : AppTestSupport() {

    /**
     * Counts a table's rows with raw SQL on the disk executor, without going through the DAOs.
     */
    private fun count(table: String) = onDisk {
        VitafloDatabase.Provider.getDatabase(activity).openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
    }

    @Test
    fun firstStartFillsTheTablesFromTheCsvFilesAndASecondOpenAddsNothing() {
        start()
        // 28 foods in each of the 3 files; 6 rations each, but for the adults' Kétchup
        assertEquals(84, count("food_aminoprot"))
        // 84 foods with 6 rations each make 504; the 3 missing adult Kétchup rations leave 501.
        assertEquals(501, count("food_ration"))

        // A second populate on already filled tables must leave both counts unchanged.
        onDisk { VitafloDatabase.Provider.getDatabase(activity).populate(activity) }
        assertEquals(84, count("food_aminoprot"))
        assertEquals(501, count("food_ration"))
    }

    @Test
    fun rowsFollowTheirSectionNcIsStoredAsMinusOneAndAnEmptyRationLabelAddsNoRation() {
        start()
        val database = VitafloDatabase.Provider.getDatabase(activity)
        val apple = onDisk { database.getEntryDao().getFood("Manzana", "PHE")!! }
        assertEquals("FRUIT", apple.category)
        assertEquals(6.0, apple.aminProtContent, 0.0)
        assertEquals(0.26, onDisk { database.getEntryDao().getFood("Manzana", "PROTEIN")!! }.aminProtContent, 1e-9)
        // Cacao en polvo's LEU content is stored as -1.0, the value kept for nc entries.
        assertEquals(-1.0, onDisk { database.getEntryDao().getFood("Cacao en polvo", "LEU")!! }.aminProtContent, 0.0)
        val ration = onDisk { database.getMappingDao().getRation("Manzana", "PHE", "4-6")!! }
        assertEquals("1 pieza mediana", ration.consumption)
        assertEquals(108.0, ration.measure, 1e-9)
        // 6.48 is the 108 g ration at 6 mg per 100 g: 108 × 6 / 100.
        assertEquals(6.48, ration.consumptionContent, 1e-9)
        assertNull(onDisk { database.getMappingDao().getRation("Kétchup", "PHE", "ADULT") })
    }

    @Test
    fun thePassphraseIsMadeOnceAndKept() {
        start()
        val passphrase = PassphraseProvider.getPassphrase(activity)
        assertEquals(32, passphrase.size)
        // Asking again through the application context returns the same bytes, so the stored value
        // is read back rather than made again.
        assertArrayEquals(passphrase, PassphraseProvider.getPassphrase(activity.applicationContext))
    }

    @Test
    fun foodsComeInTheKnownOrdersOnly() {
        start()
        val dao = VitafloDatabase.Provider.getDatabase(activity).getEntryDao()
        fun names(order: String) = onDisk { dao.getFoods("FRUIT", "PHE", order).map { it.name } }
        assertEquals(listOf("Fresa", "Manzana", "Naranja", "Plátano"), names("name ASC"))
        assertEquals(listOf("Plátano", "Naranja", "Manzana", "Fresa"), names("name DESC"))
        assertEquals(listOf("Manzana", "Fresa", "Naranja", "Plátano"), names("amino_prot_content ASC"))
        assertEquals(listOf("Plátano", "Naranja", "Fresa", "Manzana"), names("amino_prot_content DESC"))
        // An order outside the four known ones gives the same list as name ASC, and the table is
        // still there to be read.
        assertEquals(names("name ASC"), names("name; DROP TABLE food_aminoprot"))
    }
}
