/*
 * Supplies auto-complete suggestions. Its filter reads matching food names from the database for
 * the trimmed text and replaces the adapter's contents with them.
 */
package app.food.aminprot

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import com.telderel.nestle.vitaflo.AppExecutors
import com.telderel.nestle.vitaflo.database.VitafloDatabase
import java.util.concurrent.FutureTask

/** Suggests the names of the foods in the database that contain the typed text. */
class AutoCompleteAdapter(context: Context) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, ArrayList()) {

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // The text is trimmed, so "  rice " queries "rice"; null and blank text both become
            // empty.
            val text = constraint?.toString()?.trim().orEmpty()
            // The database is read on the app's disk executor, whichever thread filters
            val query = FutureTask { VitafloDatabase.Provider.getDatabase(context).getEntryDao().findNames(text) }
            if (text.isNotEmpty()) AppExecutors.Provider.getInstance().diskIo.execute(query)
            // performFiltering runs on the filter's worker thread, so waiting on get() until the
            // disk query ends does not hold up the UI. Empty text skips the query and gives no
            // suggestions.
            val names = if (text.isEmpty()) emptyList() else query.get()
            return FilterResults().apply {
                values = names
                count = names.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Each result replaces the previous suggestions instead of adding to them.
            clear()
            @Suppress("UNCHECKED_CAST")
            addAll(results.values as List<String>)
        }
    }

    override fun getFilter() = filter
}
