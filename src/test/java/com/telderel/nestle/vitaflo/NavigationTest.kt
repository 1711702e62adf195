/*
 * Checks navigation. Home buttons open their fragments or a link, and back returns home. Menu
 * items clear deeper screens before opening their own, and picking the same item again adds no
 * back-stack entry. NoAnimFragment drops animations while NavigationFlags.skipNavigation is set.
 */
package com.telderel.nestle.vitaflo

import android.content.Intent
import com.nestle.es.vitaflo.vitafloinfo.R
import common.NavigationFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest : AppTestSupport() {

    /**
     * Clicks an options-menu item through Robolectric's shadow, then settles.
     */
    private fun menu(id: Int) {
        shadowOf(activity).clickMenuItem(id)
        settle()
    }

    /**
     * Takes the next started activity, asserts that it is a view intent and returns its URI
     * string, or null if no activity was started.
     */
    private fun openedLink() = shadowOf(activity).nextStartedActivity?.let {
        assertEquals(Intent.ACTION_VIEW, it.action)
        it.dataString
    }

    @Test
    fun homeButtonsOpenTheirScreensAndBackReturnsHome() {
        start()
        click(R.id.btn_search)
        assertTrue(screen() is Search1Fragment)
        activity.onBackPressed()
        settle()
        assertTrue(screen() is HomeFragment)
        click(R.id.btn_info)
        assertTrue(screen() is InfoFragment)
        activity.onBackPressed()
        settle()
        click(R.id.btn_calculator)
        assertTrue(screen() is Calculator1Fragment)
        activity.onBackPressed()
        settle()
        click(R.id.btn_products)
        // Products opens a link rather than a fragment.
        assertEquals(activity.getString(R.string.link_products), openedLink())
    }

    @Test
    fun menuSearchFromADeepScreenGoesHomeFirstThenOpensSearchAlone() {
        start()
        activity.openFoodMenu("1-4", "PKU", "PHE")
        activity.openCategory("1-4", "PKU", "PHE", "FRUIT")
        settle()
        // From a category two screens deep, search returns home first and leaves search as the
        // single back-stack entry, with the skip flag cleared afterwards.
        menu(R.id.menu_search)
        assertTrue(screen() is Search1Fragment)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertFalse(NavigationFlags.skipNavigation)
        // Picking search while already on search adds no entry.
        menu(R.id.menu_search)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        menu(R.id.menu_home)
        assertTrue(screen() is HomeFragment)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun menuInfoOpensInfoOnceAndTheOtherItemsTheirScreensOrLinks() {
        start()
        menu(R.id.menu_info)
        assertTrue(screen() is InfoFragment)
        // Picking info twice still leaves a single entry.
        menu(R.id.menu_info)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        menu(R.id.menu_calculator)
        assertTrue(screen() is Calculator1Fragment)
        for ((item, link) in listOf(
            R.id.menu_products to R.string.link_products, R.id.menu_legal to R.string.link_legal,
            R.id.menu_privacy to R.string.link_privacy, R.id.menu_contact to R.string.link_contact,
        )) {
            menu(item)
            assertEquals(activity.getString(link), openedLink())
        }
    }

    @Test
    fun noAnimationWhileNavigationIsSkipped() {
        val fragment = NoAnimFragment()
        // With the flag set, a requested animation comes back with zero duration. With the flag
        // cleared and no animation resource, the result is null.
        NavigationFlags.skipNavigation = true
        val animation = fragment.onCreateAnimation(0, true, android.R.anim.fade_in)
        assertNotNull(animation)
        assertEquals(0L, animation!!.duration)
        NavigationFlags.skipNavigation = false
        assertNull(fragment.onCreateAnimation(0, true, 0))
    }
}
