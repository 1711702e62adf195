/*
 * Sets up process-wide state at start: creates the Preferences shared through the companion,
 * raises a stored version number, requests the Firebase installation id, and on API 30+ registers
 * AppOpsCallback to run on the main thread.
 */
package com.telderel.nestle.vitaflo

import android.app.AppOpsManager
import android.app.Application
import android.os.Build
import prefs.Preferences
import com.google.firebase.installations.FirebaseInstallations

class AppVitaflo : Application() {

    override fun onCreate() {
        super.onCreate()

        prefs = Preferences(applicationContext)

        val currentVersion = 7
        // A missing key reads as 0, so a fresh install or any stored value below 7 is set to 7,
        // while higher values stay as they are.
        if (prefs.sharedPreferences.getInt("prefs.app_version", 0) < currentVersion) {
            prefs.sharedPreferences.edit().putInt("prefs.app_version", currentVersion).apply()
        }

        FirebaseInstallations.getInstance().id.addOnCompleteListener { }

        // Registers a callback for app-op access notes on API 30+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val cb = AppOpsCallback()
            val am = this.getSystemService(AppOpsManager::class.java)
            am.setOnOpNotedCallback(mainExecutor, cb)
        }
    }

    companion object {
        lateinit var prefs: Preferences

        var appName = ""

    }
}
