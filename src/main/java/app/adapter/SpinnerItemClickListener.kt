/*
 * Both branches hide the keyboard when the activity is a SearchHost and read the clicked item as a
 * String food name. The calculator branch stores the food, resets the quantity to "100" and
 * fetches data. The other branch passes age, disease, calc and the food to the fragment's listener
 * and does nothing when listener is null.
 */
package app.adapter

import android.view.View
import android.widget.AdapterView
import host.SearchHost
import util.KeyboardHelper
import com.telderel.nestle.vitaflo.Calculator2Fragment
import com.telderel.nestle.vitaflo.NoAnimFragment
import com.telderel.nestle.vitaflo.Search2Fragment

/**
 * Shared item click handler: an [action] of 0 serves [Calculator2Fragment],
 * any other value serves [Search2Fragment].
 */
class SpinnerItemClickListener(
    private val fragment: NoAnimFragment,
    private val action: Int,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (action) {
            0 -> {
                // This bare cast smart-casts fragment for the rest of the branch and throws
                // ClassCastException if action 0 is paired with any other fragment type.
                fragment as Calculator2Fragment
                (fragment.activity as? SearchHost)?.let { KeyboardHelper.hideKeyboard(it) }

                val food = parent.getItemAtPosition(position) as String
                fragment.selectedFood = food
                fragment.contentFood = "100"
                fragment.fetchData()
            }
            else -> {
                // In the same way, any non-zero action requires a Search2Fragment, or this line
                // throws.
                fragment as Search2Fragment
                (fragment.activity as? SearchHost)?.let { KeyboardHelper.hideKeyboard(it) }

                fragment.listener?.onFoodSelected(
                    fragment.age,
                    fragment.disease,
                    fragment.calc,
                    parent.getItemAtPosition(position) as String
                )
            }
        }
    }

}
