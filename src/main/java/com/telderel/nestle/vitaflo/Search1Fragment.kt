/*
 * Builds a search screen of three dropdowns (age, disease, aminoprot) whose lists come from
 * AminProtData, each with a placeholder entry appended last. onViewCreated takes earlier choices
 * from the saved-state bundle when one is given, or else from fields filled in onDestroyView, maps
 * them to list positions, and then clears those fields. A disease selection made while
 * ignoreDiseaseSelection is set rebuilds the aminprot list through populateAminprots. Every
 * selection change re-runs updateAcceptButton. onSaveInstanceState writes the live choices when a
 * view exists and the kept fields otherwise.
 */
package com.telderel.nestle.vitaflo

import app.adapter.Search1AgeAdapter
import app.adapter.Search1AminprotAdapter
import app.adapter.Search1DiseaseAdapter
import app.adapter.SpinnerTouchListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.nestle.es.vitaflo.vitafloinfo.R
import data.AminProtData
import databinding.Search1Binding
import listener.AcceptClickListener

/**
 * Displays options to search by age, disease, or aminoprot content.
 */
class Search1Fragment : SearchFragment() {

    /**
     * Reset to false for each new view and after every disease selection event, so only the
     * disease selection that follows its being set rebuilds the aminprot list; the selections made
     * in onViewCreated run with it false and leave the restored aminprot choice alone.
     */
    var ignoreDiseaseSelection = false
    /**
     * Hold the Pair.first key of each chosen entry across the gap between onDestroyView and the
     * next onViewCreated; they are null while a view exists, since onViewCreated clears them after
     * use.
     */
    var savedAge: String? = null
    var savedDisease: String? = null
    var savedCalc: String? = null

    private var _binding: Search1Binding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = Search1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the choices for the view made when the fragment comes back from the back stack
        savedAge = getSelectedAge(); savedDisease = getSelectedDisease(); savedCalc = getSelectedAminprots()
        // Cleared only after the three getters above have run, because each of them reads through
        // binding.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        listener?.trackScreen("búsqueda 1", "busqueda", "busqueda", "selección")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ignoreDiseaseSelection = false

        // A bundle, when present, replaces any values kept from onDestroyView, with null for any
        // key it lacks.
        if (savedInstanceState != null) {
            savedAge = savedInstanceState.getString("Search1Fragment.state.age", null)
            savedDisease = savedInstanceState.getString("Search1Fragment.state.disease", null)
            savedCalc = savedInstanceState.getString("Search1Fragment.state.calc", null)
        }

        binding.run {
            with(AminProtData) {
                // Finds the saved key's index by comparing Pair.first; a key no longer listed
                // gives -1 from indexOf, and no saved key also gives -1.
                val age = savedAge?.let {
                    ageEntries(this@Search1Fragment.requireContext())
                        .map { age ->
                            age.first
                        }
                        .indexOf(it)
                } ?: -1
                val disease = savedDisease?.let {
                    diseaseEntries(this@Search1Fragment.requireContext())
                        .map { dis ->
                            dis.first
                        }
                        .indexOf(it)
                } ?: -1
                // This position is passed to populateAminprots, which ignores it when it is out of
                // range.
                val calc = defaultAminprotPosition(
                    this@Search1Fragment.requireContext(),
                    savedDisease,
                    savedCalc,
                )

                ageEntries(this@Search1Fragment.requireContext())
                    .apply {
                        // The placeholder goes after the real entries, so the indices computed
                        // above still point at the same items.
                        add(Pair("", getString(R.string.select)))
                    }
                    .let { list ->
                        Search1AgeAdapter(list, this@Search1Fragment,
                            this@Search1Fragment.requireContext())
                            .apply {
                                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                                spAge.adapter = this
                                // Example: three age entries make a four-item list. A saved index
                                // of 1 is selected directly, while -1 falls to position count,
                                // which updateAcceptButton treats as unselected because it needs a
                                // position below count. With one real entry (list size 2), no
                                // selection is made here.
                                if (age in 0 until count) {
                                    spAge.setSelection(age)
                                } else if (list.size > 2) {
                                    spAge.setSelection(count)
                                }
                            }
                    }
                diseaseEntries(this@Search1Fragment.requireContext())
                    .apply {
                        add(Pair("", getString(R.string.select)))
                    }
                    .let { list ->
                        Search1DiseaseAdapter(list, this@Search1Fragment,
                            this@Search1Fragment.requireContext())
                            .apply {
                                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                                spDisease.adapter = this
                                if (disease in 0 until count) {
                                    spDisease.setSelection(disease)
                                } else if (list.size > 2) {
                                    spDisease.setSelection(count)
                                }
                            }
                    }

                // Built after the disease spinner so the aminprot list matches the restored
                // disease; a null disease is passed on to aminprotsFor as is.
                populateAminprots(calc, savedDisease)

                // Cleared so that, while this view lives, onSaveInstanceState writes only the
                // spinners' live choices and not stale ones.
                savedAge = null
                savedDisease = null
                savedCalc = null
            }
        }

        binding.spAge.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long)
            {
                updateAcceptButton()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spDisease.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long)
            {
                // Rebuilds only when the flag is set and the position is below the DiseaseNameMap
                // key count, passing -1 so that populateAminprots picks its own default.
                if (ignoreDiseaseSelection &&
                    position < AminProtData.DiseaseNameMap.keys.size)
                {
                    val disease = getSelectedDisease()

                    if (disease != null) {
                        populateAminprots(-1, disease)
                    }
                }

                // Cleared on every event, handled or not, so later selections do not rebuild the
                // list until the flag is set again.
                ignoreDiseaseSelection = false

                updateAcceptButton()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spDisease.setOnTouchListener(SpinnerTouchListener(this, 2))
        binding.spAminprots.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long)
            {
                updateAcceptButton()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.btnAccept.setOnClickListener(AcceptClickListener(this,7))

        // Runs once at setup so the button matches the restored selections before any listener
        // fires.
        updateAcceptButton()
    }

    override public fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Set only while the view is gone; the view's own choices replace them below
        outState.putString("Search1Fragment.state.age", savedAge)
        outState.putString("Search1Fragment.state.disease", savedDisease)
        outState.putString("Search1Fragment.state.calc", savedCalc)

        // _binding is null when state is saved while the view is destroyed; then only the kept
        // fields written above remain.
        _binding?.run {
            if (spAge.selectedItemPosition >= 0 &&
                spAge.selectedItemPosition < spAge.adapter.count)
            {
                getSelectedAge()?.let {
                    outState.putString("Search1Fragment.state.age", it)
                }
            }

            if (spDisease.selectedItemPosition >= 0 &&
                spDisease.selectedItemPosition < spDisease.adapter.count)
            {
                getSelectedDisease()?.let {
                    outState.putString("Search1Fragment.state.disease", it)

                    // The aminprot choice is written only together with a disease, since the
                    // aminprot list is built for a given disease.
                    if (spAminprots.selectedItemPosition >= 0 &&
                        spAminprots.selectedItemPosition < spAminprots.adapter.count)
                    {
                        getSelectedAminprots()?.let {
                            outState.putString("Search1Fragment.state.calc", it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the Pair.first key of the selected age entry, or null when that key is not a String;
     * an item that is not a Pair makes the cast throw.
     */
    fun getSelectedAge(): String? {
        return binding.spAge.adapter.getItem(binding.spAge.selectedItemPosition)
            .let { it as Pair<*, *> }
            .first as? String
    }

    /**
     * Same lookup as getSelectedAge, on the disease spinner.
     */
    fun getSelectedDisease(): String? {
        return binding.spDisease.adapter.getItem(binding.spDisease.selectedItemPosition)
            .let { it as Pair<*, *> }
            .first as? String
    }

    /**
     * Same lookup as getSelectedAge, on the aminprot spinner.
     */
    fun getSelectedAminprots(): String? {
        return binding.spAminprots.adapter.getItem(binding.spAminprots.selectedItemPosition)
            .let { it as Pair<*, *> }
            .first as? String
    }

    /**
     * Fills the aminprot spinner for disease and selects position when it is in range. Example
     * with position -1: one aminprot gives [a, placeholder], size 2, so a is selected; three give
     * size 4 and fall to the placeholder; none gives ["-", placeholder] with the spinner disabled.
     */
    fun populateAminprots(position: Int, disease: String?) {
        AminProtData.aminprotsFor(this@Search1Fragment.requireContext(), disease)
            .let {
                // res records whether the disease had any aminprots before the extra entries are
                // appended; the later size check of 2 counts the placeholder.
                val res = it.size > 0

                if (!res) {
                    it.add(Pair("-", "-"))
                }

                it.add(Pair("", getString(R.string.select)))

                Search1AminprotAdapter(it, this@Search1Fragment,
                    this@Search1Fragment.requireContext())
                    .apply {
                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                        binding.spAminprots.adapter = this
                        binding.spAminprots.isEnabled = res
                        if (res && position >= 0 && position < count) {
                            binding.spAminprots.setSelection(position)
                        } else if (res && it.size == 2) {
                            binding.spAminprots.setSelection(0)
                        } else {
                            // Falls back to the trailing "select" placeholder entry
                            binding.spAminprots.setSelection(binding.spAminprots.adapter.count)
                        }
                    }
            }
    }

    /**
     * Enables accept only when each spinner's position is at least 0 and below its adapter's
     * count; a spinner on the placeholder at position count, or with no selection, keeps it
     * disabled.
     */
    fun updateAcceptButton() {
        binding.run {
            val res = spAge.selectedItemPosition >= 0 &&
                    spAge.selectedItemPosition < spAge.adapter.count &&
                    spDisease.selectedItemPosition >= 0 &&
                    spDisease.selectedItemPosition < spDisease.adapter.count &&
                    spAminprots.selectedItemPosition >= 0 &&
                    spAminprots.selectedItemPosition < spAminprots.adapter.count

            btnAccept.isEnabled = res
        }
    }
}
