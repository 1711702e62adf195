package com.telderel.nestle.vitaflo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.nestle.es.vitaflo.vitafloinfo.R;

import app.food.aminprot.AminProtAdapter;

import analytics.Analytics;

import data.AminProtData;

import databinding.FoodAminProtSearchBinding;

import com.telderel.nestle.vitaflo.database.VitafloDatabase;

import ui.DividerDecoration;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import listeners.AminProtListener;
import listeners.CategoryListener;
import listeners.ItemListener;
import listeners.OrderByListener;
import app.adapter.ViewModelObserver;

import viewmodel.SearchViewModel;
import viewmodel.SearchViewModelFactory;

/**
 * Implementation of {@link SearchFragment}
 * <p>
 * Lists foods filtered by category and amino acid/protein, sorted by the
 * selected order, using a {@link SearchViewModel} to run the search.
 */
public final class Search3Fragment extends SearchFragment {
	public FoodAminProtSearchBinding binding;

	public AminProtAdapter foodAminProtListAdapter;

	public SearchViewModel viewModel;
	public String category = "";
	public String orderBy = "";
	public String aminProt = "";

	/**
	 * <p>
	 * Calls superclass implementation, then restores the fragment state from the
	 * provided {@link Bundle}.
	 * <p>
	 * Expects that:
	 * <ul>
	 * <li>category is stored under {@code "Search3Fragment.state.category"}</li>
	 * <li>order key is stored under {@code "Search3Fragment.state.order_by"}</li>
	 * <li>aminProt query is stored under {@code "Search3Fragment.state.aminprot"}</li>
	 * </ul>
	 * If there is no saved state, reads the category from the fragment arguments
	 * and falls back to defaults:
	 * <ul>
	 * <li>{@link #category} is the empty string if no argument is given</li>
	 * <li>{@link #orderBy} defaults to sorting by name, ascending</li>
	 * <li>{@link #aminProt} takes the value of {@link #calc}</li>
	 * </ul>
	 *
	 * @param savedInstanceState The last saved instance state of the Fragment,
	 *                           or null if this is a freshly created Fragment.
	 */
	@Override
	public void onCreate(
			@Nullable
			Bundle savedInstanceState
	) {
		// Must run first, because it fills calc and disease, which the defaults below and
		// onViewCreated read.
		super.onCreate(
				savedInstanceState
		);

		// Saved state takes priority over the arguments, so a category, order or query changed by
		// the user survives recreation. The arguments only seed the first creation.
		if(
				savedInstanceState != null
		) {
			category = savedInstanceState.getString(
					"Search3Fragment.state.category",
					""
			);

			orderBy = savedInstanceState.getString(
					"Search3Fragment.state.order_by",
					"name ASC"

			);

			// Falls back to calc only when the key is absent, for example with state saved before
			// a query was chosen.
			aminProt = savedInstanceState.getString(
					"Search3Fragment.state.aminprot",
					calc
			);
		} else {
			final Bundle args = getArguments();

			category = (
					(
							args != null
					) ? args.getString(
							"Search3Fragment.args.category",
							""
					) : null
			);

			// With a default given, getString does not return null, so null here means the
			// fragment has no arguments at all.
			if(
					category == null
			) {
				category = "";
			}

			orderBy = "name ASC";
			aminProt = calc;
		}
	}

	/**
	 * Inflates its layout and binds its {@link View} items into a
	 * {@link FoodAminProtSearchBinding}.
	 *
	 * @param inflater           The LayoutInflater object that can be used to inflate
	 *                           any views in the fragment,
	 * @param container          If non-null, this is the parent view that the fragment's
	 *                           UI should be attached to.  The fragment should not add the view itself,
	 *                           but this can be used to generate the LayoutParams of the view.
	 * @param savedInstanceState If non-null, this fragment is being re-constructed
	 *                           from a previous saved state as given here.
	 * @return {@code View}
	 * @throws NullPointerException if the layout has no list view
	 */
	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
		final View view = inflater.inflate(
				R.layout.fragment_search_3,
				container,
				false
		);

		// The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
		final ConstraintLayout root = (ConstraintLayout) view;

		final RecyclerView recyclerView = ViewBindings.findChildViewById(
				view,
				R.id.rv_list
		);

		// Fails immediately with the resource name instead of a later, harder-to-trace
		// NullPointerException in onViewCreated.
		if(
				recyclerView == null
		) {
			final String resourceName = view.getResources().getResourceName(
					R.id.rv_list
			);

			throw new NullPointerException(
					"Missing required view with ID: ".concat(resourceName)
			);
		}

		binding = new FoodAminProtSearchBinding(
				root,
				recyclerView
		);

		return root;
	}

	/**
	 * Removes reference to {@link #binding}.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// The fragment can outlive its view, so binding is null between here and the next
		// onCreateView and must not be used then.
		binding = null;
	}

	/**
	 * Saves the state of the fragment, to be later restored in {@link #onCreate},
	 * when a non-empty {@code Bundle} is available.
	 * <p>
	 * Stores:
	 * <ul>
	 * <li>{@link #category} under {@code "Search3Fragment.state.category"}</li>
	 * <li>{@link #orderBy} under {@code "Search3Fragment.state.order_by"}</li>
	 * <li>{@link #aminProt} under {@code "Search3Fragment.state.aminprot"}</li>
	 * </ul>
	 *
	 * @param outState Bundle in which to place your saved state.
	 */
	@Override
	public void onSaveInstanceState(
			@NonNull
			Bundle outState
	) {
		super.onSaveInstanceState(
				outState
		);

		// The keys must match the ones read in onCreate exactly, or the state is silently replaced
		// by defaults.
		outState.putString(
				"Search3Fragment.state.category",
				category
		);

		outState.putString(
				"Search3Fragment.state.order_by",
				orderBy
		);

		outState.putString(
				"Search3Fragment.state.aminprot",
				aminProt
		);
	}

	@Override
	public void onStart() {
		super.onStart();

		final Analytics analytics = listener;

		// Not set while the fragment is detached
		if(
				analytics != null
		) {
			analytics.trackScreen(
					"b\u00fasqueda 3",
					"busqueda",
					"busqueda",
					"lista alimentos"
			);
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Sets up the list with a divider decoration and an {@link AminProtAdapter}
	 * whose listeners point back to this fragment.
	 * <p>
	 * Instantiates a new {@link SearchViewModelFactory} with the {@link VitafloDatabase}
	 * instance, creates a {@link SearchViewModel} from it, observes its results
	 * and starts the search.
	 *
	 * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
	 * @param savedInstanceState If non-null, this fragment is being re-constructed
	 *                           from a previous saved state as given here.
	 */
	@Override
	public void onViewCreated(
			@NonNull
			View view,
			@Nullable
			Bundle savedInstanceState
	) {
		super.onViewCreated(
				view,
				savedInstanceState
		);

		//noinspection ConstantConditions
		binding.recyclerView.setLayoutManager(
				new LinearLayoutManager(
						getContext()
				)
		);

		binding.recyclerView.addItemDecoration(
				new DividerDecoration(
						getResources().getDimensionPixelSize(
								R.dimen.food_list_divider_size
						),
						1
				)
		);

		final Context context = requireContext();

		// Null for a disease with no entry. Position -1 is then passed to the adapter.
		final String[] diseaseAminProts = AminProtData.aminProts.get(
				disease
		);

		// Positions follow the keySet iteration order of each map. indexOf gives -1 when the value
		// is absent, for example for the empty default category.
		foodAminProtListAdapter = new AminProtAdapter(
				context,
				CollectionsKt.indexOf(
						AminProtData.foodCategoriesResources.keySet(),
						category
				),
				disease,
				(
						diseaseAminProts != null
				) ? ArraysKt.indexOf(
						diseaseAminProts,
						aminProt
				) : -1,
				CollectionsKt.indexOf(
						AminProtData.orderByResources.keySet(),
						orderBy
				)
		);

		// Listeners are set before setAdapter, so they are already in place when the first rows
		// bind.
		foodAminProtListAdapter.itemListener = new ItemListener(this);

		foodAminProtListAdapter.categoryListener = new CategoryListener(this);

		foodAminProtListAdapter.orderByListener = new OrderByListener(this);

		foodAminProtListAdapter.aminProtListener = new AminProtListener(this);

		//noinspection ConstantConditions
		binding.recyclerView.setAdapter(
				foodAminProtListAdapter
		);

		// The ViewModel is scoped to this fragment and survives configuration changes. The factory
		// and database are only used when no ViewModel exists yet.
		viewModel = new ViewModelProvider(
				this,
				new SearchViewModelFactory(
						VitafloDatabase.Provider.getDatabase(
								requireContext().getApplicationContext()
						)
				)
		).get(
				SearchViewModel.class
		);

		// Tied to the view lifecycle, so no results are delivered after onDestroyView, when
		// binding is null.
		viewModel.results.observe(
				getViewLifecycleOwner(),
				new ViewModelObserver(this, 1)
		);

		// Runs on every onViewCreated, including after recreation, using the restored filters.
		viewModel.search(
				category,
				aminProt,
				orderBy
		);
	}
}
