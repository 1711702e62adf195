/*
 * Passes a tapped food's name, with Search 3's age, disease and aminoprot, to the fragment's
 * listener; without a listener nothing happens.
 */
package listeners

import app.food.aminprot.AminProtAdapter
import com.telderel.nestle.vitaflo.Search3Fragment
import entity.AminProtItem

/** Search 3's rows: a food opens its detail. */
class ItemListener(private val fragment: Search3Fragment) : AminProtAdapter.ItemClickListener {

    override fun onItemClick(item: AminProtItem) {
        fragment.listener?.onFoodSelected(fragment.age, fragment.disease, fragment.aminProt, item.name)
    }
}
