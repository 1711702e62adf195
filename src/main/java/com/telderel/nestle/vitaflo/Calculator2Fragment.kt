/*
 * Second calculator step: the user picks an aminoprot in a spinner, a food through the
 * auto-complete field and a quantity in grams, and the screen shows how much of the aminoprot that
 * quantity holds. fetchData takes a snapshot of the three choices, reads the food on the disk
 * executor and hands the result back to the main thread. There, showResult writes the result only
 * if the view still exists. The Next button passes the disease, aminoprot and food on to the
 * activity's listener.
 */
package com.telderel.nestle.vitaflo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.AminProtSelectListener
import app.adapter.ProteinUnitAdapter
import app.adapter.SpinnerItemClickListener
import app.adapter.SpinnerTouchListener
import app.food.aminprot.AutoCompleteAdapter
import com.nestle.es.vitaflo.vitafloinfo.R
import com.telderel.nestle.vitaflo.database.VitafloDatabase
import data.AminProtData
import databinding.Calculator2Binding
import entity.AminProtItem
import java.text.DecimalFormat

/** Calculator step 2: the aminoprot, the food and its quantity, and what that quantity holds. */
class Calculator2Fragment : CalculatorFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Code that may run after the view is gone
     * reads it as nullable.
     */
    @JvmField
    var binding: Calculator2Binding? = null
    lateinit var aminProtAdapter: ProteinUnitAdapter
    /** Set when the user touches the aminoprot spinner (and for its first selection). */
    var pendingLoad = true
    var selectedAminProt = ""
    var selectedFood = ""
    /**
     * The quantity in grams, kept as the typed text and starting at 100; fetchData and the
     * quantity watcher keep it equal to the field.
     */
    var contentFood = "100"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = Calculator2Binding.bind(inflater.inflate(R.layout.fragment_calculator_2, container, false))
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        listener?.trackScreen("calculadora 2", "calculadora", "calculadora", "selección alimento")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        aminProtAdapter = ProteinUnitAdapter(AminProtData.aminprotsFor(requireContext(), disease), this, requireContext())
        aminProtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        b.spinner.adapter = aminProtAdapter
        b.spinner.onItemSelectedListener = AminProtSelectListener(this)
        b.spinner.setOnTouchListener(SpinnerTouchListener(this, 0))

        b.atvSearch.setAdapter(AutoCompleteAdapter(requireContext().applicationContext))
        b.atvSearch.onItemClickListener = SpinnerItemClickListener(this, 0)

        // The field is filled before the watcher is added, so the initial text does not trigger a
        // fetch.
        b.etQuantity.setText(contentFood)
        b.etQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only a real change starts a fetch. When fetchData writes the same text into the
                // field, this comparison stops a second fetch.
                if (s.toString() != contentFood) {
                    contentFood = s.toString()
                    fetchData()
                }
            }
        })
        b.btnNext.setOnClickListener {
            // Nothing happens until a food has been chosen.
            if (selectedFood.isNotEmpty()) listener?.onCalculatorFoodSelected(disease, selectedAminProt, selectedFood)
        }
    }

    /** Reads the selected food's content of the aminoprot and shows what [contentFood] grams hold. */
    fun fetchData() {
        // The values are copied before the background work starts, so later edits cannot change
        // this query or the quantity its result is shown with.
        val food = selectedFood
        val aminProt = selectedAminProt
        val quantity = contentFood
        // Keeps the field in step when contentFood was changed from code.
        binding?.etQuantity?.let { if (it.text.toString() != quantity) it.setText(quantity) }
        // With no food chosen yet, only the field is brought in step.
        if (food.isEmpty()) return
        val database = VitafloDatabase.Provider.getDatabase(requireContext().applicationContext)
        val executors = AppExecutors.Provider.getInstance()
        executors.diskIo.execute {
            val item = database.getEntryDao().getFood(food, aminProt)
            // Views may only be changed on the main thread, hence the hand-off back to it.
            executors.mainThread.execute { showResult(item, quantity) }
        }
    }

    private fun showResult(item: AminProtItem?, quantity: String) {
        val b = binding ?: return
        val unit = getString(
            if (item?.aminProt == "PROTEIN") R.string.aminprot_protein_unit else R.string.aminprot_other_unit
        )
        b.tvResult.text = if (item == null || item.aminProtContent < 0) {
            getString(R.string.not_known)
        } else {
            val grams = quantity.toDoubleOrNull() ?: 0.0
            // The content per 100 g is scaled to the quantity: content 3.2 with "250" gives 3.2 ×
            // 250 / 100, shown as "8.00".
            getString(R.string.calculator_result, DecimalFormat("0.00").format(item.aminProtContent * grams / 100), unit)
        }
    }
}
