/*
 * Returns a new SearchViewModel over the given database on each call, ignoring modelClass, so the
 * cast to T is unchecked.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telderel.nestle.vitaflo.database.VitafloDatabase

class SearchViewModelFactory(private val database: VitafloDatabase) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchViewModel(database) as T
}
