package listener

import android.view.View
import com.telderel.nestle.vitaflo.DetailFragment
import com.telderel.nestle.vitaflo.NoAnimFragment
import com.telderel.nestle.vitaflo.Search2Fragment

/** Clears the search field of its fragment (1 detail, other Search 2) when it gains focus. */
class FoodFocusChangeListener(
    private val fragment: NoAnimFragment,
    private val action: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Losing focus leaves the text as it is.
        if (!hasFocus) return
        when (action) {
            // The cast follows the action: 1 needs a DetailFragment, any other a Search2Fragment,
            // or it throws.
            1 -> (fragment as DetailFragment).binding?.atvSearch?.setText("")
            else -> (fragment as Search2Fragment).binding?.atvSearch?.setText("")
        }
    }
}
