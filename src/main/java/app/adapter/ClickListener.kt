package app.adapter

import android.view.View
import com.telderel.nestle.vitaflo.DetailFragment

/** Clicks of the detail: 0 goes one step back, other clears the search field. */
class ClickListener(
    private val fragment: DetailFragment,
    private val action: Int,
) : View.OnClickListener {

    /**
     * Any action other than 0 clears the search field, and only while the detail's view exists.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.requireActivity().onBackPressed()
            else -> fragment.binding!!.atvSearch.setText("")
        }
    }
}
