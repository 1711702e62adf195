package com.telderel.nestle.vitaflo

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.nestle.es.vitaflo.vitafloinfo.R
import com.telderel.nestle.vitaflo.database.VitafloDatabase
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Starts MainActivity on a fresh install and waits for the app's background work. */
open class AppTestSupport {

    lateinit var activity: MainActivity

    fun start(): MainActivity {
        VitafloDatabase.instance?.close()
        VitafloDatabase.instance = null
        AppExecutors.instance = null
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return activity
    }

    /** Lets the disk executor and the main thread finish what they were given, animations included. */
    fun settle() {
        repeat(4) {
            val latch = CountDownLatch(1)
            AppExecutors.Provider.getInstance().diskIo.execute { latch.countDown() }
            latch.await(20, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
    }

    fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.content)

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        settle()
    }

    /** Touches a view as the user does before picking in a spinner. */
    fun touch(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    }
}
