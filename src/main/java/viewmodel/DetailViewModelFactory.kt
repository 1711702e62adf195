/*
 * Returns a new DetailViewModel over the given database on each call, ignoring modelClass, so the
 * cast to T is unchecked.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telderel.nestle.vitaflo.database.VitafloDatabase

class DetailViewModelFactory(private val database: VitafloDatabase) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DetailViewModel(database) as T
}
