/*
 * When a suggestion row in DetailFragment is clicked, hides the keyboard if the activity is a
 * SearchHost, reads the row as a food name and clears the search field. It then runs a
 * DetailLoadTask with code 1 for that food on the disk I/O executor.
 */
package app.adapter

import android.view.View
import android.widget.AdapterView
import app.task.DetailLoadTask
import host.SearchHost
import util.KeyboardHelper
import com.telderel.nestle.vitaflo.AppExecutors
import com.telderel.nestle.vitaflo.DetailFragment

class DetailItemClickListener(
    private val fragment: DetailFragment,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        (fragment.activity as? SearchHost)?.let { KeyboardHelper.hideKeyboard(it) }

        // This cast throws if the adapter holds items that are not Strings.
        val food = parent.getItemAtPosition(position) as String
        fragment.binding!!.atvSearch.setText("")

        AppExecutors.Provider.getInstance().diskIo.execute(
            DetailLoadTask(
                1,
                fragment,
                food,
            )
        )
    }

}
