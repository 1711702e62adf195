/*
 * Checks the three search screens. The first requires an age, a disease and an aminProt before
 * accept is enabled; it preselects a disease's only aminProt and keeps choices across recreation.
 * The second switches between food menus and suggests foods. The third lists a category's foods
 * and opens a tapped row's detail.
 */
package com.telderel.nestle.vitaflo

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.nestle.es.vitaflo.vitafloinfo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTestSupport() {

    /**
     * Reads the text the spinner currently shows, which is Seleccionar before any choice.
     */
    private fun shown(spinnerId: Int) = (view<Spinner>(spinnerId).selectedView as TextView).text.toString()

    /**
     * Starts the app, opens search 1 and picks an age and a disease, then an aminProt when a
     * position is given. Null leaves the aminProt for diseases that set it themselves.
     */
    private fun search1(age: Int, disease: Int, aminprot: Int?) {
        start()
        click(R.id.btn_search)
        pick(R.id.sp_age, age)
        pick(R.id.sp_disease, disease)
        if (aminprot != null) pick(R.id.sp_aminprots, aminprot)
    }

    @Test
    fun search1AcceptsOnlyWhenAgeDiseaseAndAminprotAreChosen() {
        start()
        click(R.id.btn_search)
        assertEquals(listOf("Seleccionar", "Seleccionar", "Seleccionar"), listOf(R.id.sp_age, R.id.sp_disease, R.id.sp_aminprots).map(::shown))
        assertFalse(view<View>(R.id.btn_accept).isEnabled)
        pick(R.id.sp_age, 0)
        pick(R.id.sp_disease, 0)
        // The first disease offers two aminProts, so none is chosen yet and accept stays disabled.
        assertEquals(2, view<Spinner>(R.id.sp_aminprots).adapter.count)
        assertFalse(view<View>(R.id.btn_accept).isEnabled)
        pick(R.id.sp_aminprots, 0)
        assertTrue(view<View>(R.id.btn_accept).isEnabled)
        click(R.id.btn_accept)
        val menu = screen() as Search2Fragment
        assertEquals(listOf("1-4", "PKU", "PHE"), listOf(menu.age, menu.disease, menu.calc))
        // After recreation, going back from search 2 restores search 1 with the chosen labels
        // shown.
        recreate()
        activity.onBackPressed()
        settle()
        assertEquals(listOf("1-4 años", "Fenilcetonuria (PKU)", "Fenilalanina"), listOf(R.id.sp_age, R.id.sp_disease, R.id.sp_aminprots).map(::shown))
    }

    @Test
    fun aDiseaseWithOneAminprotPicksItAndChoicesSurviveRecreation() {
        search1(1, 2, null)
        // The third disease has a single aminProt, Proteína, which is preselected and enables
        // accept.
        assertEquals("Proteína", shown(R.id.sp_aminprots))
        assertTrue(view<View>(R.id.btn_accept).isEnabled)
        recreate()
        assertEquals(listOf("4-6 años", "Trastornos del ciclo de la urea", "Proteína"), listOf(R.id.sp_age, R.id.sp_disease, R.id.sp_aminprots).map(::shown))
    }

    @Test
    fun search2MenusOpenTheirCategoriesAndBackLeavesASubMenuFirst() {
        search1(0, 0, 0)
        click(R.id.btn_accept)
        click(R.id.ll_proteic)
        // Opening a sub-menu hides the main food menu, and back first closes the sub-menu instead
        // of leaving search 2.
        assertEquals(View.GONE, view<View>(R.id.cl_food_menu).visibility)
        activity.onBackPressed()
        settle()
        assertTrue(screen() is Search2Fragment)
        assertEquals(View.VISIBLE, view<View>(R.id.cl_food_menu).visibility)
        assertEquals(View.GONE, view<View>(R.id.cl_food_proteic_menu).visibility)
        click(R.id.ll_others)
        click(R.id.tv_menu_milk_back)
        assertEquals(View.GONE, view<View>(R.id.cl_food_others_menu).visibility)
        click(R.id.ll_proteic)
        click(R.id.ll_meat)
        assertEquals("MEAT", (screen() as Search3Fragment).category)
        assertEquals(listOf("Pechuga de pollo asada 1230.00 mg", "Ternera asada 1030.00 mg"), rows(1))
    }

    @Test
    fun search2SuggestsFoodsAndOpensTheDetailOfThePickedOne() {
        search1(0, 0, 0)
        click(R.id.btn_accept)
        // Suggestions ignore case: manz finds Manzana, and picking it opens the detail with the
        // search's aminProt and age.
        assertEquals("Manzana", suggest("manz"))
        val detail = screen() as DetailFragment
        assertEquals(listOf("Manzana", "PHE", "1-4"), listOf(detail.food, detail.calc, detail.age))
    }

    @Test
    fun search3ListsTheCategoryAndItsSpinnersChangeCategoryAminprotAndOrder() {
        search1(0, 0, 0)
        click(R.id.btn_accept)
        click(R.id.ll_fruits)
        assertEquals(listOf("Fresa 19.00 mg", "Manzana 6.00 mg", "Naranja 31.00 mg", "Plátano 49.00 mg"), rows(1))
        // Order position 3 sorts by content, highest first.
        pick(R.id.sp_order, 3)
        assertEquals(listOf("Plátano 49.00 mg", "Naranja 31.00 mg", "Fresa 19.00 mg", "Manzana 6.00 mg"), rows(1))
        // After the switch, the new category is still listed by content descending, so the chosen
        // order carries over.
        pick(R.id.sp_category, 0)
        assertEquals(listOf("Pan blanco 468.00 mg", "Pasta cocida 296.00 mg", "Arroz blanco cocido 143.00 mg"), rows(1))
        pick(R.id.sp_aminprot, 1)
        // Under the second aminProt, contents are shown in g instead of mg.
        assertEquals("Pan blanco 9.40 g", rows(1)[0])
        tapRow(1)
        assertEquals("Pan blanco", (screen() as DetailFragment).food)
    }
}
