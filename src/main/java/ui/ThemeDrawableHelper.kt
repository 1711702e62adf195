/*
 * Reads the theme's list divider drawable from a one-attribute styled array, recycling the array
 * before returning the drawable, which may be null.
 */
package ui

import android.content.Context
import android.graphics.drawable.Drawable

object ThemeDrawableHelper {
    /** The theme's `android:listDivider`. */
    @JvmStatic
    fun getDrawable(context: Context): Drawable? {
        val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        val drawable = attributes.getDrawable(0)
        attributes.recycle()
        return drawable
    }
}
