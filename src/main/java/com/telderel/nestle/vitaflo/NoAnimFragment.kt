package com.telderel.nestle.vitaflo

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import common.NavigationFlags

/** A fragment that plays no enter or exit animation while the screens are popped back to home. */
open class NoAnimFragment : Fragment() {

    /**
     * A zero-length animation that keeps full opacity replaces the default, so the screen changes
     * with no visible transition.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (NavigationFlags.skipNavigation) {
            return AlphaAnimation(1f, 1f).apply { duration = 0 }
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }
}
