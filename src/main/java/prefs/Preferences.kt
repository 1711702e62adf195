/*
 * Opens one private SharedPreferences file by name; every instance reaches the same file.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences file. */
class Preferences(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("vitaflo_prefs", Context.MODE_PRIVATE)
}
