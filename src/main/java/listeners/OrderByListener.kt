/*
 * Stores the order picked in Search 3's spinner on the fragment and its adapter, then searches
 * again.
 */
package listeners

import android.view.View
import android.widget.AdapterView
import com.telderel.nestle.vitaflo.Search3Fragment
import data.AminProtData

/** Search 3's order spinner: another order runs the search again. */
class OrderByListener(private val fragment: Search3Fragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // E.g. position 3 gives "amino_prot_content DESC"; only keys of orderByResources pass
        // getFoods' check unchanged.
        val orderBy = AminProtData.orderByResources.keys.elementAt(position)
        if (orderBy == fragment.orderBy) return
        fragment.orderBy = orderBy
        fragment.foodAminProtListAdapter.orderIndex = position
        fragment.viewModel.search(fragment.category, fragment.aminProt, fragment.orderBy)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
