/*
 * Reacts to the detail's food spinner only after a touch has set the fragment's initialized flag.
 * It then loads the chosen food through the view model and clears the flag again.
 */
package app.adapter

import android.view.View
import android.widget.AdapterView
import com.telderel.nestle.vitaflo.DetailFragment

/** The detail's food spinner: a food that the user picks is loaded. */
class FoodItemSelectedListener(
    private val fragment: DetailFragment,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Clearing the flag after the load keeps selections made from code, such as the one
        // FoodListObserver makes, from loading the food again.
        if (fragment.initialized) {
            fragment.food = fragment.foodAdapter.getItem(position) ?: fragment.food
            fragment.viewModel.load(fragment.food, fragment.calc, fragment.age)
            fragment.initialized = false
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
