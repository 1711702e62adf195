/*
 * Handles a selection in Calculator2Fragment's spinner only while the fragment's pendingLoad flag
 * is set. It stores the chosen key, relabels the quantity field with a unit, resets the quantity
 * to "100", fetches data and then clears the flag, so later selections do nothing until the
 * fragment sets it again.
 */
package app.adapter

import android.view.View
import android.widget.AdapterView
import com.nestle.es.vitaflo.vitafloinfo.R
import com.telderel.nestle.vitaflo.Calculator2Fragment

class AminProtSelectListener(
    private val fragment: Calculator2Fragment,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (fragment.pendingLoad) {
            // A key that is not a String becomes an empty string, which then gets the non-protein
            // unit below.
            fragment.selectedAminProt =
                (fragment.aminProtAdapter.getItem(position) as Pair<*, *>).first as? String
                    ?: ""

            fragment.binding!!.quantityLabel.text = String.format(
                fragment.getString(R.string.calculator_quantity),
                when (fragment.selectedAminProt) {
                    "PROTEIN" -> fragment.requireContext()
                        .getString(R.string.aminprot_protein_unit)
                    else -> fragment.requireContext().getString(R.string.aminprot_other_unit)
                }
            )

            fragment.contentFood = "100"
            fragment.fetchData()
            fragment.pendingLoad = false
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
