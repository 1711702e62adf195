/*
 * Walks through the calculator: it picks the first disease row, chooses a food by suggestion,
 * checks that the result follows both the quantity and the aminProt, then opens the detail from an
 * age row.
 */
package com.telderel.nestle.vitaflo

import android.widget.EditText
import com.nestle.es.vitaflo.vitafloinfo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalculatorTest : AppTestSupport() {

    @Test
    fun calculatorGoesFromDiseaseToFoodAndAgeToTheDetail() {
        start()
        click(R.id.btn_calculator)
        tapRow(0)
        assertEquals("Cantidad de alimento (g) y contenido en mg", text(R.id.tv_quantity_label))
        suggest("Manza")
        assertEquals("6.00 mg", text(R.id.tv_result))
        // Entering 50 turns 6.00 mg into 3.00 mg, so the result scales linearly with the grams
        // entered.
        view<EditText>(R.id.et_quantity).setText("50")
        settle()
        assertEquals("3.00 mg", text(R.id.tv_result))

        pick(R.id.sp_aminprot, 1)
        assertEquals("100", text(R.id.et_quantity))
        assertEquals("0.26 g", text(R.id.tv_result))

        click(R.id.btn_next)
        tapRow(1)
        val detail = screen() as DetailFragment
        assertEquals(listOf("Manzana", "PROTEIN", "PKU", "4-6"), listOf(detail.food, detail.calc, detail.disease, detail.age))
    }
}
