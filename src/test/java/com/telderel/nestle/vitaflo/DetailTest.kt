/*
 * Drives the detail screen, opened directly through onFoodSelected. It checks the labels, the
 * two-way calculator between grams and content, and the added foods with the grams that hold the
 * entered amount. It also checks that state survives recreation and that aminProt and food can be
 * switched. Leaving while a food is still loading must raise nothing, and a non-numeric amount
 * counts as zero.
 */
package com.telderel.nestle.vitaflo

import android.os.Looper
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import com.nestle.es.vitaflo.vitafloinfo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class DetailTest : AppTestSupport() {

    /**
     * Sets a field and then settles, so recalculation and background reads finish before the
     * assertions run.
     */
    private fun type(id: Int, value: String) {
        view<EditText>(id).setText(value)
        settle()
    }

    @Test
    fun detailShowsContentRationCalculatorAndOtherFoods() {
        start()
        activity.onFoodSelected("1-4", "PKU", "PHE", "Manzana")
        settle()
        assertEquals("Fenilcetonuria (PKU)", text(R.id.tv_disease))
        assertEquals("1-4 años", text(R.id.tv_age))
        assertEquals("6.00", text(R.id.tv_content_aminprot))
        assertEquals("mg por 100 g de porción comestible", text(R.id.tv_label_content_aminprot))
        // 5.40 is the 90 g ration at 6.00 per 100 g.
        assertEquals("Ración habitual: 1 pieza mediana (90.00 g), contenido 5.40", text(R.id.tv_ration))
        assertEquals("6", text(R.id.et_calculator_2))

        // 200 g at 6.00 per 100 g gives 12. Typing 30 in the content field works back to 500 g.
        type(R.id.et_calculator_1, "200")
        assertEquals("12", text(R.id.et_calculator_2))
        type(R.id.et_calculator_2, "30")
        assertEquals("500", text(R.id.et_calculator_1))

        suggest("Pláta")
        suggest("Naranj")
        assertEquals("30 mg de Fenilalanina se encuentran en:", text(R.id.tv_result))
        // Each row gives the grams of that food that hold 30 mg. Plátano, at 49 mg per 100 g,
        // needs 30 / 49 × 100 ≈ 61.2 g, and Naranja, at 31 mg, needs about 96.8 g.
        assertEquals(listOf("Plátano 61.2 g", "Naranja 96.8 g"), rows())

        recreate()
        assertEquals("500", text(R.id.et_calculator_1))
        assertEquals(listOf("Plátano 61.2 g", "Naranja 96.8 g"), rows())

        pick(R.id.sp_aminprot, 1)
        assertEquals("0.26", text(R.id.tv_content_aminprot))
        assertEquals("g por 100 g de porción comestible", text(R.id.tv_label_content_aminprot))
        // Switching to the second aminProt clears the added foods.
        assertEquals(emptyList<String>(), rows())

        pick(R.id.sp_food, 0)
        assertEquals("Fresa", (screen() as DetailFragment).food)
        assertEquals("0.67", text(R.id.tv_content_aminprot))
    }

    @Test
    fun leavingTheDetailBeforeAnAddedFoodIsReadDoesNotCrash() {
        start()
        activity.onFoodSelected("1-4", "PKU", "PHE", "Manzana")
        settle()
        val errors = mutableListOf<Throwable>()
        // Errors thrown on threads without their own handler are collected here, and the list must
        // still be empty at the end.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> errors.add(error) }
        val gate = CountDownLatch(1)
        // Blocks the disk executor so that the added food's read is still pending when the screen
        // is left.
        AppExecutors.Provider.getInstance().diskIo.execute { gate.await() }
        val field = view<AutoCompleteTextView>(R.id.atv_search)
        field.onItemClickListener.onItemClick(ListView(activity).apply { adapter = ArrayAdapter(activity, 0, listOf("Plátano")) }, null, 0, 0)
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        gate.countDown()
        settle()
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun anAmountThatIsNotANumberCountsAsZero() {
        start()
        activity.onFoodSelected("1-4", "PKU", "PHE", "Manzana")
        settle()
        suggest("Pláta")
        type(R.id.et_calculator_2, "abc")
        assertEquals(listOf("Plátano 0 g"), rows())
    }
}
