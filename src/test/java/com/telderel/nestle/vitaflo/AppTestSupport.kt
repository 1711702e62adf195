package com.telderel.nestle.vitaflo

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.nestle.es.vitaflo.vitafloinfo.R
import com.telderel.nestle.vitaflo.database.VitafloDatabase
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/** Starts MainActivity on a fresh install and waits for the app's background work. */
open class AppTestSupport {

    lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    fun start(): MainActivity {
        // Closing and forgetting the singletons lets each test open a fresh database and executors
        // instead of an earlier test's.
        VitafloDatabase.instance?.close()
        VitafloDatabase.instance = null
        AppExecutors.instance = null
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        settle()
        return activity
    }

    fun recreate() {
        controller.recreate()
        // recreate() makes a new activity, so the reference must be read again.
        activity = controller.get()
        settle()
    }

    /** Runs [block] on the app's disk executor, where the database is read. */
    fun <T> onDisk(block: () -> T): T = FutureTask(block).also { AppExecutors.Provider.getInstance().diskIo.execute(it) }.get()

    /** Lets the disk executor and the main thread finish what they were given, animations included. */
    fun settle() {
        // Four rounds are run because disk work posts to the main thread, which can queue more
        // disk work. 600 ms of clock lets animations end.
        repeat(4) {
            val latch = CountDownLatch(1)
            AppExecutors.Provider.getInstance().diskIo.execute { latch.countDown() }
            // After 20 s the round goes on whether or not the latch fell.
            latch.await(20, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
    }

    /**
     * The current screen is whichever fragment sits in R.id.content.
     */
    fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.content)

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        settle()
    }

    fun text(id: Int) = view<TextView>(id).text.toString()

    /** Touches a spinner, as the user does, and picks [position] in it. */
    fun pick(spinnerId: Int, position: Int) {
        val spinner = view<Spinner>(spinnerId)
        // The touch comes before setSelection, as in a user's pick.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        spinner.setSelection(position)
        settle()
    }

    /** Name and content of the rows of the screen's list, from [first] on. */
    fun rows(first: Int = 0): List<String> {
        val list = view<RecyclerView>(R.id.rv_list)
        return (first until list.adapter!!.itemCount).map {
            // Throws if the row is not laid out. Rows beyond the visible area have no view holder.
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.tv_name).text.toString() + " " + row.findViewById<TextView>(R.id.tv_content).text
        }
    }

    fun tapRow(position: Int) {
        view<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    /** Types in the screen's search field and picks the first suggestion, as its drop-down does. */
    fun suggest(text: String): String {
        val field = view<AppCompatAutoCompleteTextView>(R.id.atv_search)
        field.setText(text)
        // Suggestions arrive after filtering, so this polls up to 50 times, 100 ms each, about 5
        // s.
        repeat(50) {
            if (field.adapter.count == 0) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // With still no suggestion, getItem(0) throws and the test fails.
        val name = field.adapter.getItem(0) as String
        // Calls the click listener directly, with a throwaway ListView holding the adapter.
        field.onItemClickListener.onItemClick(ListView(activity).apply { adapter = field.adapter }, null, 0, 0)
        settle()
        return name
    }
}
