/*
 * Hosts every screen as a fragment in R.id.content. It answers the screens' navigation callbacks
 * by building the next fragment with string arguments and replacing the current one on the back
 * stack. Menu choices become runnable task objects posted to a main-thread handler. The home
 * screen is the base entry that navigateBack returns to. Each time the activity is created, it
 * also touches the database once in the background.
 */
package com.telderel.nestle.vitaflo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.adapter.BackStackResetListener
import app.adapter.DelayedNavigationTask
import app.adapter.MainActivityLinkTask
import app.adapter.MainActivityTask
import com.nestle.es.vitaflo.vitafloinfo.R
import com.telderel.nestle.vitaflo.database.VitafloDatabase
import host.SearchHost
import listener.HomeListener
import listener.OnCalculatorInteractionListener
import listener.OnSearchInteractionListener

/** The launcher activity: hosts the screens in `R.id.content` and the main menu. */
class MainActivity : AppCompatActivity(), HomeListener, OnSearchInteractionListener,
    OnCalculatorInteractionListener, SearchHost {

    /**
     * Bound to the main looper, so posted tasks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        supportFragmentManager.addOnBackStackChangedListener(BackStackResetListener())
        // Only on a fresh start: after the activity is recreated, the fragment manager restores
        // the fragment that was shown, and adding Home again would place a second one on top.
        if (savedInstanceState == null) {
            // Home is added without addToBackStack, so it stays as the bottom screen when the back
            // stack is popped.
            supportFragmentManager.beginTransaction().add(R.id.content, HomeFragment()).commit()
        }
        // Opening the database fills it from the assets on a fresh install
        val database = VitafloDatabase.Provider.getDatabase(applicationContext)
        AppExecutors.Provider.getInstance().diskIo.execute { database.getEntryDao().count() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val task = when (item.itemId) {
            R.id.menu_home -> MainActivityTask(this, 0)
            R.id.menu_search -> DelayedNavigationTask(this, handler, 0)
            R.id.menu_calculator -> MainActivityTask(this, 3)
            R.id.menu_products -> MainActivityTask(this, 1)
            R.id.menu_info -> DelayedNavigationTask(this, handler, 1)
            R.id.menu_legal -> MainActivityTask(this, 2)
            R.id.menu_privacy -> MainActivityLinkTask(this, 0)
            R.id.menu_contact -> MainActivityLinkTask(this, 1)
            else -> return super.onOptionsItemSelected(item)
        }
        // Posting runs the task on a later pass of the main loop rather than inside this callback.
        handler.post(task)
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        // While the search screen reports that it is embedded, the back press is swallowed.
        if (fragment is SearchFragment && fragment.isEmbedded()) return
        super.onBackPressed()
    }

    /** Back to the home screen: pops the whole back stack. */
    fun navigateBack() {
        // A null name with INCLUSIVE pops every back stack entry, leaving only Home.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun openLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun open(fragment: Fragment, vararg args: Pair<String, String>) {
        // Each pair becomes a string argument; with no pairs the bundle is empty but is still set.
        fragment.arguments = Bundle().apply { args.forEach { putString(it.first, it.second) } }
        // Fades are used for enter, exit and both pop directions; addToBackStack lets back undo
        // the replace.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
            .replace(R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun openSearch() = open(Search1Fragment())

    override fun openInfo() = open(InfoFragment())

    override fun openCalculator() = open(Calculator1Fragment())

    override fun openProducts() = openLink(getString(R.string.link_products))

    /**
     * The Search2 and Search3 keys are literal strings here, while the detail and the calculator
     * keys come from constants on their fragments.
     */
    override fun openFoodMenu(age: String, disease: String, calc: String) = open(
        Search2Fragment(),
        "Search2Fragment.args.age" to age, "Search2Fragment.args.disease" to disease, "Search2Fragment.args.calc" to calc,
    )

    override fun openCategory(age: String, disease: String, calc: String, category: String) = open(
        Search3Fragment(),
        "Search3Fragment.args.age" to age, "Search3Fragment.args.disease" to disease,
        "Search3Fragment.args.calc" to calc, "Search3Fragment.args.category" to category,
    )

    override fun onFoodSelected(age: String, disease: String, calc: String, food: String) = open(
        FoodDetailFragment(),
        DetailFragment.ARGS_AGE to age, DetailFragment.ARGS_DISEASE to disease,
        DetailFragment.ARGS_CALC to calc, DetailFragment.ARGS_FOOD to food,
    )

    override fun onDiseaseSelected(disease: String) =
        open(Calculator2Fragment(), CalculatorFragment.ARGS_DISEASE to disease)

    override fun onCalculatorFoodSelected(disease: String, aminprot: String, food: String) = open(
        Calculator3Fragment(),
        CalculatorFragment.ARGS_DISEASE to disease, CalculatorFragment.ARGS_AMINPROT to aminprot,
        CalculatorFragment.ARGS_FOOD to food,
    )

    /**
     * Passes aminprot on as the calc argument, so the detail opens with that aminoprot as its
     * calculation.
     */
    override fun onAgeSelected(age: String, disease: String, aminprot: String, food: String) =
        onFoodSelected(age, disease, aminprot, food)

    /** No analytics service here: the screen view goes to the log. */
    override fun trackScreen(screen: String, section: String, category: String, action: String) {
        Log.i("Analytics", "screen_view: $screen / $section / $category / $action")
    }
}
