/*
 * Runs the food query for a category, aminProt and order on the disk executor and posts the list
 * to results, which observers receive on the main thread.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telderel.nestle.vitaflo.AppExecutors
import com.telderel.nestle.vitaflo.database.VitafloDatabase
import entity.AminProtItem

/** Search 3's food list. */
class SearchViewModel(private val database: VitafloDatabase) : ViewModel() {

    @JvmField
    val results = MutableLiveData<List<AminProtItem>>()

    fun search(category: String, aminProt: String, orderBy: String) {
        AppExecutors.Provider.getInstance().diskIo.execute {
            results.postValue(database.getEntryDao().getFoods(category, aminProt, orderBy))
        }
    }
}
