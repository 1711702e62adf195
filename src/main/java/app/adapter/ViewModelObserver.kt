/*
 * Routes one view model value to a screen by action number. For 0 it shows a food in the detail
 * and gives its content to the calculator; for any other number it hands a food list to
 * Search3Fragment's adapter. The value arrives as Any? and is cast to the type that its action
 * expects.
 */
package app.adapter

import androidx.lifecycle.Observer
import com.nestle.es.vitaflo.vitafloinfo.R
import com.telderel.nestle.vitaflo.DetailFragment
import com.telderel.nestle.vitaflo.NoAnimFragment
import com.telderel.nestle.vitaflo.Search3Fragment
import entity.AminProtItem
import model.FoodItem

/** View model results: 0 the detail's food, other the food list of [Search3Fragment]. */
class ViewModelObserver(
    private val fragment: NoAnimFragment,
    private val action: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (action) {
            0 -> showFood(fragment as DetailFragment, value as FoodItem?)
            else -> @Suppress("UNCHECKED_CAST")
            (fragment as Search3Fragment).foodAminProtListAdapter.setItems(value as List<AminProtItem>)
        }
    }

    private fun showFood(fragment: DetailFragment, food: FoodItem?) {
        val binding = fragment.binding ?: return
        fragment.currentFood = food
        // With no food the content becomes -1.0, which CalcHelper treats as unknown, so it stops
        // converting.
        fragment.calcHelper.content = food?.content ?: -1.0
        binding.tvContentAminprot.text = if (food == null || food.content < 0) {
            fragment.getString(R.string.not_known)
        } else {
            fragment.decimalFormat.format(food.content)
        }
        fragment.updateContentLabel(food?.category == "FRUIT")
        val ration = food?.ration
        // With no ration the line is left empty; a negative ration content is shown as not known.
        binding.tvRation.text = if (ration == null) "" else fragment.getString(
            R.string.detail_ration,
            ration.consumption,
            fragment.decimalFormat.format(ration.measure),
            ration.unit,
            if (ration.consumptionContent < 0) fragment.getString(R.string.not_known)
            else fragment.decimalFormat.format(ration.consumptionContent),
        )
        // Rewriting the food grams fires CalcHelper's watcher, so the amount is computed again
        // with the new content.
        fragment.calcHelper.setContentText(fragment.content)
    }
}
