/*
 * Stores the category picked in Search 3's spinner on the fragment and its adapter, then searches
 * again.
 */
package listeners

import android.view.View
import android.widget.AdapterView
import com.telderel.nestle.vitaflo.Search3Fragment
import data.AminProtData

/** Search 3's category spinner: a new category runs the search again. */
class CategoryListener(private val fragment: Search3Fragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Positions follow the map's insertion order: position 0 is CEREALS, position 3
        // VEGETABLES.
        val category = AminProtData.foodCategoriesResources.keys.elementAt(position)
        // Re-picking the current category runs no search.
        if (category == fragment.category) return
        fragment.category = category
        fragment.foodAminProtListAdapter.categoryIndex = position
        fragment.viewModel.search(fragment.category, fragment.aminProt, fragment.orderBy)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
