/*
 * A touch listener that only raises a flag on its fragment, picked by the action number, so that
 * the spinner's next selection counts as the user's own.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.telderel.nestle.vitaflo.Calculator2Fragment
import com.telderel.nestle.vitaflo.DetailFragment
import com.telderel.nestle.vitaflo.NoAnimFragment
import com.telderel.nestle.vitaflo.Search1Fragment

/**
 * Marks that the user touched a spinner, so that its next selection is acted on:
 * 0 [Calculator2Fragment.pendingLoad], 1 [DetailFragment.initialized],
 * other [Search1Fragment.ignoreDiseaseSelection].
 */
class SpinnerTouchListener(
    private val fragment: NoAnimFragment,
    private val action: Int,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (action) {
            // The fragment must be of the type the action names; any other type makes the cast
            // throw ClassCastException.
            0 -> (fragment as Calculator2Fragment).pendingLoad = true
            1 -> (fragment as DetailFragment).initialized = true
            else -> (fragment as Search1Fragment).ignoreDiseaseSelection = true
        }
        // Returning false leaves the touch unconsumed, so the spinner still opens its drop-down.
        return false
    }
}
