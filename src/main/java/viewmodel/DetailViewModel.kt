/*
 * Loads one food for the detail screen on the disk executor and posts two results: first the food
 * with its ration for the given age, then the names of the foods in its category for the same
 * aminProt.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telderel.nestle.vitaflo.AppExecutors
import com.telderel.nestle.vitaflo.database.VitafloDatabase
import model.FoodItem

/** The detail's food: its content of the aminoprot, its ration for the age, and its category's foods. */
class DetailViewModel(private val database: VitafloDatabase) : ViewModel() {

    @JvmField
    val selectedFood = MutableLiveData<FoodItem?>()

    @JvmField
    val foodData = MutableLiveData<List<String>>()

    fun load(food: String, aminProt: String, age: String) {
        AppExecutors.Provider.getInstance().diskIo.execute {
            val item = database.getEntryDao().getFood(food, aminProt)
            // An unknown food posts null and leaves foodData as it was, so observers of
            // selectedFood must handle null.
            if (item == null) {
                selectedFood.postValue(null)
                return@execute
            }
            val ration = database.getMappingDao().getRation(food, aminProt, age)
            selectedFood.postValue(FoodItem(item.name, item.category, item.aminProtContent, item.aminProt, ration))
            foodData.postValue(database.getEntryDao().getNamesOfCategory(item.category ?: "", aminProt))
        }
    }
}
