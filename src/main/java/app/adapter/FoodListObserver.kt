package app.adapter

import androidx.lifecycle.Observer
import com.telderel.nestle.vitaflo.DetailFragment

/** Fills the detail's food spinner with the foods of the same category, the current one selected. */
class FoodListObserver(
    private val fragment: DetailFragment,
) : Observer<List<String>> {

    override fun onChanged(value: List<String>) {
        fragment.foodAdapter.clear()
        fragment.foodAdapter.addAll(value)
        // A food missing from the list gives -1, coerced to select the first entry.
        fragment.binding?.spFood?.setSelection(value.indexOf(fragment.food).coerceAtLeast(0))
    }
}
