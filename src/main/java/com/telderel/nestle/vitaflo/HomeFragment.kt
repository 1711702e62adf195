/*
 * Shows the home layout and, once its view exists, gives each of the four buttons a click listener
 * object built with this fragment and an action number. Two listener classes handle the buttons,
 * two buttons each. While the fragment is attached, listener holds the activity if the activity
 * implements HomeListener.
 */
package com.telderel.nestle.vitaflo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.HomeActionClickListener
import app.adapter.HomeButtonClickListener
import com.nestle.es.vitaflo.vitafloinfo.R
import listener.HomeListener

/** The home screen: Search, Info, Calculator and Products. */
class HomeFragment : NoAnimFragment() {

    @JvmField
    var listener: HomeListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the activity does not implement HomeListener; it is cleared again on detach,
        // so a detached fragment keeps no reference to the activity.
        listener = context as? HomeListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_search).setOnClickListener(HomeButtonClickListener(this, 0))
        view.findViewById<View>(R.id.btn_info).setOnClickListener(HomeButtonClickListener(this, 1))
        view.findViewById<View>(R.id.btn_calculator).setOnClickListener(HomeActionClickListener(this, 0))
        view.findViewById<View>(R.id.btn_products).setOnClickListener(HomeActionClickListener(this, 1))
    }
}
