/*
 * Checks that a fresh start lands on the home screen with its four labelled buttons and records
 * the app version in preferences.
 */
package com.telderel.nestle.vitaflo

import android.widget.Button
import com.nestle.es.vitaflo.vitafloinfo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTestSupport() {

    @Test
    fun startShowsHomeWithItsFourButtons() {
        start()
        assertTrue(screen() is HomeFragment)
        assertEquals(
            listOf("Buscar", "Info", "Calculadora", "Productos"),
            listOf(R.id.btn_search, R.id.btn_info, R.id.btn_calculator, R.id.btn_products).map { view<Button>(it).text.toString() },
        )
        // A fresh start must leave 7 under prefs.app_version; 0, the default, would mean nothing
        // was written.
        assertEquals(7, AppVitaflo.prefs.sharedPreferences.getInt("prefs.app_version", 0))
    }
}
