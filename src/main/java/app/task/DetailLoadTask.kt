package app.task

import com.telderel.nestle.vitaflo.AppExecutors
import com.telderel.nestle.vitaflo.DetailFragment
import com.telderel.nestle.vitaflo.database.VitafloDatabase

/**
 * Runs on the disk executor: 1 reads [food] for the detail's aminoprot and adds it to the other
 * foods on the main thread.
 */
class DetailLoadTask(
    val action: Int,
    private val fragment: DetailFragment,
    private val food: String,
) : Runnable {

    override fun run() {
        // A fragment no longer attached ends the task with nothing added.
        val context = fragment.context ?: return
        val database = VitafloDatabase.Provider.getDatabase(context.applicationContext)
        // A food the database doesn't find adds no row.
        val item = database.getEntryDao().getFood(food, fragment.calc) ?: return
        // The list and its notification are changed only on the main thread.
        AppExecutors.Provider.getInstance().mainThread.execute {
            val adapter = fragment.calcAdapter
            adapter.items.add(item)
            adapter.notifyItemInserted(adapter.items.size - 1)
        }
    }
}
