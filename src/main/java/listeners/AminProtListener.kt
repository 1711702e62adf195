/*
 * Stores the picked aminoprot on Search 3 and its adapter, then searches again.
 */
package listeners

import android.view.View
import android.widget.AdapterView
import com.telderel.nestle.vitaflo.Search3Fragment
import data.AminProtData

/** Search 3's aminoprot spinner: another aminoprot of the disease runs the search again. */
class AminProtListener(private val fragment: Search3Fragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes the disease's aminoprot array; a disease not in the map makes the
        // pick a no-op.
        val aminProt = AminProtData.aminProts[fragment.disease]?.get(position) ?: return
        // A pick of the current aminoprot, as at first layout, runs no search.
        if (aminProt == fragment.aminProt) return
        fragment.aminProt = aminProt
        fragment.foodAminProtListAdapter.aminProtIndex = position
        fragment.viewModel.search(fragment.category, fragment.aminProt, fragment.orderBy)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
