/*
 * A base fragment for detail screens that turns the age, disease, calc and food strings into a
 * working calculator screen. onCreate reads those strings from the arguments, and saved state
 * overrides food, calc and content. onViewCreated then builds the shared layout: two spinners, two
 * calculator fields, a search box and a result list. Last, it asks a view model to load data, and
 * observers feed results back into this fragment. Listener and observer classes receive `this` and
 * reach shared state through these public fields. calcHelper and calcAdapter are only assigned in
 * onViewCreated, and onSaveInstanceState reads both.
 */
package com.telderel.nestle.vitaflo

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.nestle.es.vitaflo.vitafloinfo.R

import app.adapter.ClickListener
import app.adapter.DetailAminProtAdapter
import app.adapter.DetailAminProtSelectListener
import app.adapter.DetailFoodTextUpdater
import app.adapter.DetailItemClickListener
import app.adapter.DetailTypefaceAdapter
import app.adapter.FoodItemSelectedListener
import app.adapter.FoodListObserver
import app.adapter.SpinnerTouchListener
import app.adapter.ViewModelObserver
import app.food.aminprot.AutoCompleteAdapter
import app.food.aminprot.CalcResultAdapter
import listener.FoodFocusChangeListener

import analytics.Analytics
import data.AminProtData
import databinding.FragmentDetailBinding
import com.telderel.nestle.vitaflo.database.VitafloDatabase
import entity.AminProtItem
import model.FoodItem
import calc.CalcHelper
import calc.ItemDecoration
import ui.ThemeDrawableHelper
import viewmodel.DetailViewModel
import viewmodel.DetailViewModelFactory

import java.text.DecimalFormat

/**
 * Subclasses supply only the header layout through getLayoutResId; all wiring is shared.
 */
abstract class DetailFragment : NoAnimFragment() {

    /**
     * ARGS keys are read from the fragment arguments in onCreate. STATE keys are written in
     * onSaveInstanceState and read back in onCreate and onViewCreated.
     */
    companion object {
        const val ARGS_AGE = "DetailFragment.args.age"
        const val ARGS_DISEASE = "DetailFragment.args.disease"
        const val ARGS_CALC = "DetailFragment.args.calc"
        const val ARGS_FOOD = "DetailFragment.args.food"

        const val STATE_FOOD = "DetailFragment.state.food"
        const val STATE_CALC = "DetailFragment.state.calc"
        const val STATE_CONTENT = "DetailFragment.state.content"
        const val STATE_OTHER_LIST = "DetailFragment.state.other_list"
    }

    /**
     * Always prints exactly two decimals, so 1.5 becomes "1.50".
     */
    internal val decimalFormat = DecimalFormat("0.00")

    lateinit var viewModel: DetailViewModel
    var listener: Analytics? = null
    internal var age = ""
    /**
     * Starts as "100" and is replaced only from saved state, which also falls back to "100".
     */
    var content = "100"
    lateinit var foodAdapter: DetailTypefaceAdapter
    lateinit var aminProtAdapter: DetailAminProtAdapter
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! below assumes the
     * view exists.
     */
    @JvmField var binding: FragmentDetailBinding? = null
    internal lateinit var calcAdapter: CalcResultAdapter
    lateinit var calcHelper: CalcHelper
    var currentFood: FoodItem? = null
    var disease = ""
    internal var calc = ""
    var food = ""
    internal var initialized: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement Analytics fails right away instead of later
        // at the first tracking call.
        if (context is Analytics) {
            listener = context
        } else {
            throw RuntimeException("$context must implement Analytics")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are applied first, so saved state can then override them; age and disease come
        // only from arguments. The elvis fallback also covers a key that is present with a null
        // value.
        arguments?.let {
            age = it.getString(ARGS_AGE, "") ?: ""
            disease = it.getString(ARGS_DISEASE, "") ?: ""
            calc = it.getString(ARGS_CALC, "") ?: ""
            food = it.getString(ARGS_FOOD, "") ?: ""
        }
        savedInstanceState?.let {
            food = it.getString(STATE_FOOD, "") ?: ""
            calc = it.getString(STATE_CALC, "") ?: ""
            content = it.getString(STATE_CONTENT, "100") ?: "100"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_detail, container, false)

        binding = FragmentDetailBinding.bind(view)

        // inflate per concrete Detail screen.
        val header = binding!!.clHeader
        // Attaches the subclass layout as a child of the shared header container.
        inflater.inflate(getLayoutResId(), header, true)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment lives
        // on.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_FOOD, food)
        outState.putString(STATE_CALC, calc)
        // Saves the calculator's current text rather than the content field, so user edits
        // survive.
        outState.putString(STATE_CONTENT, calcHelper.getContentText())
        // Copies the adapter items into an ArrayList to fit putParcelableArrayList; onViewCreated
        // restores them.
        val otherList = ArrayList(calcAdapter.items)
        outState.putParcelableArrayList(STATE_OTHER_LIST, otherList)
    }

    /**
     * Builds the content label. The unit is the protein string when the selected food's type is
     * "PROTEIN", otherwise the other-unit string, including when no food is selected. isFruit
     * picks which format the unit is substituted into.
     */
    fun updateContentLabel(isFruit: Boolean) {
        val ctx = requireContext()
        val food = viewModel.selectedFood.value
        val unit = if (food?.type == "PROTEIN") {
            ctx.getString(R.string.aminprot_protein_unit)
        } else {
            ctx.getString(R.string.aminprot_other_unit)
        }

        val format = if (isFruit) {
            getString(R.string.detail_content_leu_fruit)
        } else {
            getString(R.string.detail_content_leu)
        }

        binding!!.tvLabelContentAminprot.text = String.format(format, unit)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageButton>(R.id.ibtn_back).setOnClickListener(ClickListener(this, 0))

        // A disease or age key missing from its name map leaves the layout's default text in
        // place.
        if (disease.isNotEmpty()) {
            AminProtData.DiseaseNameMap[disease]?.let {
                view.findViewById<TextView>(R.id.tv_disease).text = getString(it)
            }
        }

        if (age.isNotEmpty()) {
            AminProtData.AgeNameMap[age]?.let {
                view.findViewById<TextView>(R.id.tv_age).text = getString(it)
            }
        }

        val ctx = requireContext()
        foodAdapter = DetailTypefaceAdapter(this, ctx)
        foodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spFood.adapter = foodAdapter
        binding!!.spFood.onItemSelectedListener = FoodItemSelectedListener(this)
        binding!!.spFood.setOnTouchListener(SpinnerTouchListener(this, 1))

        // Lists the aminprot items for this disease. When calc is set, the spinner preselects its
        // default position, and -1 means no match, which keeps the spinner's initial selection.
        val dataList = AminProtData.aminprotsFor(requireContext(), disease)
        aminProtAdapter = DetailAminProtAdapter(dataList, this, requireContext())
        aminProtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spAminprot.adapter = aminProtAdapter
        if (calc.isNotEmpty()) {
            val position = AminProtData.defaultAminprotPosition(requireContext(), disease, calc)
            if (position > -1) {
                binding!!.spAminprot.setSelection(position)
            }
        }
        binding!!.spAminprot.onItemSelectedListener = DetailAminProtSelectListener(this)
        binding!!.spAminprot.setOnTouchListener(SpinnerTouchListener(this, 1))

        // Wires the two calculator fields to the analytics listener, which may be null, and to a
        // text updater that calls back into this fragment.
        calcHelper = CalcHelper()
        calcHelper.setup(
            requireContext(),
            binding!!.etCalculator1, binding!!.etCalculator2,
            listener,
            DetailFoodTextUpdater(this)
        )

        val adapter = AutoCompleteAdapter(requireContext().applicationContext)
        binding!!.atvSearch.setAdapter(adapter)
        binding!!.atvSearch.onItemClickListener = DetailItemClickListener(this)

        // Below API 24 (N), the search dropdown is forced to wrap its content.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            binding!!.atvSearch.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding!!.atvSearch.setOnClickListener(ClickListener(this, 1))
        binding!!.atvSearch.onFocusChangeListener = FoodFocusChangeListener(this, 1)

        binding!!.rvList.layoutManager = LinearLayoutManager(context)
        binding!!.rvList.setHasFixedSize(false)
        // Nested scrolling is off, so the list moves with its scrolling parent instead of
        // scrolling by itself.
        binding!!.rvList.isNestedScrollingEnabled = false
        // The divider is added only when the theme helper returns a drawable.
        ThemeDrawableHelper.getDrawable(requireContext())?.let {
            val divider =
                ItemDecoration(it)
            binding!!.rvList.addItemDecoration(divider)
        }
        // Disabling change animations stops updated rows from cross-fading when their values
        // change.
        val itemAnimator = binding!!.rvList.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Restores the saved result list. API 33+ uses the type-checked overload and older
        // versions use the deprecated one. On a fresh start the adapter receives null.
        val list = if (savedInstanceState != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelableArrayList(
                    STATE_OTHER_LIST,
                    AminProtItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelableArrayList<AminProtItem>(STATE_OTHER_LIST)
            }
        } else {
            null
        }
        calcAdapter = CalcResultAdapter(list, calc)
        binding!!.rvList.adapter = calcAdapter

        // The view model is scoped to this fragment, so it survives configuration changes. Its
        // observers use viewLifecycleOwner and stop when the view is destroyed, which keeps them
        // in step with the binding's lifetime.
        val database = VitafloDatabase.Provider.getDatabase(requireContext().applicationContext)
        val factory = DetailViewModelFactory(database)
        viewModel = ViewModelProvider(this, factory)[DetailViewModel::class.java]
        viewModel.foodData.observe(
            viewLifecycleOwner,
            FoodListObserver(this)
        )
        viewModel.selectedFood.observe(
            viewLifecycleOwner,
            ViewModelObserver(this, 0)
        )
        // Starts loading with food, calc and age; disease is not passed. Results arrive through
        // the two observers above.
        viewModel.load(food, calc, age)
    }

    /**
     * Must return a layout resource; onCreateView inflates it into the header container.
     */
    @LayoutRes
    abstract fun getLayoutResId(): Int
}
