/*
 * Handles a spinner selection in DetailFragment only while its initialized flag is true. It stores
 * the chosen key in calc, clears the calculation adapter's items, sets its total to zero and
 * redraws it. It then asks the view model to load for food, calc and age, and clears the flag, so
 * each time the flag is set it allows one reload.
 */
package app.adapter

import android.view.View
import android.widget.AdapterView
import com.telderel.nestle.vitaflo.DetailFragment

class DetailAminProtSelectListener(
    private val fragment: DetailFragment,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (fragment.initialized) {
            fragment.calc =
                (fragment.aminProtAdapter.getItem(position) as Pair<*, *>).first as? String
                    ?: ""

            fragment.calcAdapter.apply {
                aminProt = fragment.calc
                items.clear()
                total = 0.0
                notifyDataSetChanged()
            }
            fragment.viewModel.load(fragment.food, fragment.calc, fragment.age)

            fragment.initialized = false
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
