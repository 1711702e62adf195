/*
 * Shows the disease list for the calculator and reports the chosen disease to the listener
 * inherited from CalculatorFragment. onCreateView builds a CalculatorBinding by hand after
 * confirming that the layout holds the list and a label. onViewCreated then fills that list from
 * AminProtData, and onDestroyView drops the binding, so the binding!! uses only hold between those
 * two points.
 */
package com.telderel.nestle.vitaflo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import aminprot.AminprotAdapter
import model.AminprotEntry
import data.AminProtData
import databinding.CalculatorBinding
import ui.DividerDecoration
import androidx.viewbinding.ViewBindings
import com.nestle.es.vitaflo.vitafloinfo.R

class Calculator1Fragment : CalculatorFragment() {

    private var binding: CalculatorBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_calculator_1, container, false)
        val root = v as ConstraintLayout
        // Tracks which required view is being checked, so the exception below names the first one
        // not found.
        var missingId = R.id.rv_list
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(v, R.id.rv_list)
        if (recyclerView != null) {
            missingId = R.id.tv_1
            if (ViewBindings.findChildViewById<TextView>(v, R.id.tv_1) != null) {
                val b = CalculatorBinding(root, recyclerView, 0)
                binding = b
                return b.root
            }
        }
        val resourceName = v.resources.getResourceName(missingId)
        // For example, if rv_list is present but tv_1 is absent, missingId is already tv_1 and the
        // message names it.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the screen is reported again each time the fragment becomes
        // visible.
        listener?.trackScreen("calculadora 1", "calculadora", "calculadora", "selección enfermedad")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val diseaseList = AminProtData.diseases(requireContext())

        val adapter = AminprotAdapter(diseaseList)
        adapter.itemClickListener = object : AminprotAdapter.ItemClickListener {
            override fun onItemClick(entry: AminprotEntry) {
                // The cast assumes a String value; any other type throws ClassCastException.
                listener?.onDiseaseSelected(entry.value as String)
            }
        }

        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.setHasFixedSize(false)
        binding!!.recyclerView.addItemDecoration(DividerDecoration(resources.getDimensionPixelSize(R.dimen.calc_list_divider_size), 0))
        (binding!!.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding!!.recyclerView.adapter = adapter
    }
}
