package com.telderel.nestle.vitaflo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nestle.es.vitaflo.vitafloinfo.R;

import listener.OnSearchInteractionListener;

import listener.AcceptClickListener;

import data.AminProtData;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract base class for all search {@link Fragment}s.
 * <p>
 * Retrieves {@link #age}, {@link #disease} and {@link #calc} from the fragment
 * arguments.
 */
public abstract class SearchFragment extends NoAnimFragment {
	public OnSearchInteractionListener listener;
	public String age = "";
	public String disease = "";
	public String calc = "";
	/**
	 * Field initialisers use the runtime class, so keys read like "Search3Fragment.args.age".
	 * Callers must build arguments with the concrete subclass name.
	 */
	public final String ageArgKey = getClass().getSimpleName() + ".args.age";
	public final String diseaseArgKey = getClass().getSimpleName() + ".args.disease";
	public final String calcArgKey = getClass().getSimpleName() + ".args.calc";

	/**
	 * Stores reference to {@link #listener}.
	 *
	 * @param context reference to {@code Activity} attaching the {@code Fragment}
	 * @throws RuntimeException if {@code context} does not implement
	 *                          {@link OnSearchInteractionListener}
	 */
	@Override
	public final void onAttach(
			@NonNull
			@NotNull
			Context context
	) {
		// Final, so every subclass gets this check. Attaching to a host that does not implement
		// OnSearchInteractionListener always throws.
		super.onAttach(context);
		if(
				context instanceof OnSearchInteractionListener
		) {
			this.listener = (OnSearchInteractionListener) context;
		} else {
			throw new RuntimeException(
					context + " must implement OnSearchInteractionListener"
			);
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Reads {@link #age}, {@link #disease} and {@link #calc} from the fragment
	 * arguments.
	 *
	 * @param savedInstanceState If non-null, this fragment is being re-constructed
	 *                           from a previous saved state as given here.
	 */
	@CallSuper
	@Override
	public void onCreate(
			@Nullable
			Bundle savedInstanceState
	) {
		super.onCreate(savedInstanceState);

		// Each value ends up as the empty string when there are no arguments or the key is
		// missing, so none of the three is ever null after this method.
		Bundle args = getArguments();
		age = args != null ? args.getString(
				ageArgKey,
				"")
				: null;
		age = age != null ? age: "";

		args = getArguments();
		disease = args != null ? args.getString(
				diseaseArgKey,
				"")
				: null;
		disease = disease != null ? disease: "";

		args = getArguments();
		calc = args != null ? args.getString(
				calcArgKey,
				"")
				: null;
		calc = calc != null ? calc: "";
	}

	/**
	 * Removes reference to {@link #listener}.
	 *
	 * @see #listener
	 */
	@Override
	public final void onDetach() {
		super.onDetach();
		// Dropping the reference keeps a detached fragment from holding the activity. Users of
		// listener must null-check it, as onStart does.
		listener = null;
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Implementations should call super to set up the back button, and the
	 * disease and age labels, if they are present in the {@link View} hierarchy.
	 *
	 * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
	 * @param savedInstanceState If non-null, this fragment is being re-constructed
	 *                           from a previous saved state as given here.
	 */
	@CallSuper
	@Override
	public void onViewCreated(
			@NonNull
			@NotNull
			View view,
			@Nullable
			Bundle savedInstanceState
	) {
		super.onViewCreated(
				view,
				savedInstanceState
		);

		// The back button, disease label and age label are all optional in subclass layouts.
		// Missing views are skipped.
		if(
				view.findViewById(R.id.ibtn_back) != null
		) {
			((ImageButton) view.findViewById(R.id.ibtn_back)).setOnClickListener(
					new AcceptClickListener(this, 8)
			);
		}
		// An empty or unmapped disease leaves the label text from the layout unchanged.
		if(view.findViewById(R.id.tv_disease) != null && !(disease == null || disease.isEmpty())) {
			final Integer diseaseName = AminProtData.DiseaseNameMap.get(disease);
			if(diseaseName != null) {
				((TextView) view.findViewById(R.id.tv_disease)).setText(
						getString(
										diseaseName));
			}

		}
		if(view.findViewById(R.id.tv_age) != null && !(age == null ||
						age.isEmpty())) {
			final Integer ageName = AminProtData.AgeNameMap.get(age);
			if(ageName != null) {
				((TextView) view.findViewById(R.id.tv_age)).setText(getString(
						ageName));
			}

		}
	}

	/**
	 * Defaults to {@code false}.
	 *
	 * @return {@code boolean}
	 */
	public boolean isEmbedded() {
		// Subclasses override this to report embedding. The base value is false.
		return false;
	}
}
