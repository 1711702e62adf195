package tasks

import android.content.Context
import com.telderel.nestle.vitaflo.database.VitafloDatabase

/**
 * Runs from the database callbacks (1: open, 2: create): fills the food tables from the
 * assets when they are empty.
 */
class ContextTask(private val context: Context, val action: Int) : Runnable {
    override fun run() {
        // Both actions run the same populate call.
        VitafloDatabase.Provider.getDatabase(context).populate(context)
    }
}
