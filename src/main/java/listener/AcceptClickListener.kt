package listener

import android.view.View
import com.telderel.nestle.vitaflo.Search1Fragment
import com.telderel.nestle.vitaflo.SearchFragment

/** Buttons of the search screens: 7 accepts the choices of Search 1, other goes one step back. */
class AcceptClickListener(
    private val fragment: SearchFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Action 7 needs a Search1Fragment, or the cast throws.
            7 -> (fragment as Search1Fragment).run {
                // Nothing happens while listener is null. A missing choice is passed as "".
                listener?.openFoodMenu(
                    getSelectedAge() ?: "", getSelectedDisease() ?: "", getSelectedAminprots() ?: ""
                )
            }
            else -> fragment.requireActivity().onBackPressed()
        }
    }
}
