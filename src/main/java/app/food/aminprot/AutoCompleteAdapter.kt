package app.food.aminprot

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import com.telderel.nestle.vitaflo.database.VitafloDatabase

/** Suggests the names of the foods in the database that contain the typed text. */
class AutoCompleteAdapter(context: Context) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, ArrayList()) {

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val names = if (constraint.isNullOrBlank()) emptyList() else
                VitafloDatabase.Provider.getDatabase(context).getEntryDao().findNames(constraint.toString().trim())
            return FilterResults().apply {
                values = names
                count = names.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            clear()
            @Suppress("UNCHECKED_CAST")
            addAll(results.values as List<String>)
        }
    }

    override fun getFilter() = filter
}
