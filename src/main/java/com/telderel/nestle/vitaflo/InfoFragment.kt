/*
 * Inflates the information layout and does nothing else: it has no arguments, state or listeners.
 */
package com.telderel.nestle.vitaflo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nestle.es.vitaflo.vitafloinfo.R

/** The information screen. */
class InfoFragment : NoAnimFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_info, container, false)
}
