/*
 * Opens the info screen from home and checks that it shows the info_text string resource
 * unchanged.
 */
package com.telderel.nestle.vitaflo

import android.widget.TextView
import com.nestle.es.vitaflo.vitafloinfo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoTest : AppTestSupport() {

    @Test
    fun infoScreenShowsTheAppsInformation() {
        start()
        click(R.id.btn_info)
        assertEquals(activity.getString(R.string.info_text), view<TextView>(R.id.tv_info).text.toString())
    }
}
