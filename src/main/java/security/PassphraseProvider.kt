/*
 * Returns a 32-byte database passphrase. The first call makes it with SecureRandom and stores it
 * Base64-encoded in preferences, and later calls decode that stored copy.
 */
package security

import android.content.Context
import android.util.Base64
import prefs.Preferences
import java.security.SecureRandom

/** The database passphrase: made at random once, then kept in the app's preferences. */
object PassphraseProvider {
    private const val KEY = "prefs.db_passphrase"

    @JvmStatic
    fun getPassphrase(context: Context): ByteArray {
        val prefs = Preferences(context.applicationContext).sharedPreferences
        val stored = prefs.getString(KEY, null)
        if (stored != null) return Base64.decode(stored, Base64.NO_WRAP)
        val passphrase = ByteArray(32).also { SecureRandom().nextBytes(it) }
        // NO_WRAP matches the decode in the stored branch, so the string decodes back to exactly
        // these bytes.
        prefs.edit().putString(KEY, Base64.encodeToString(passphrase, Base64.NO_WRAP)).apply()
        return passphrase
    }
}
