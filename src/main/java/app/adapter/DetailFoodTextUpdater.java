package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.nestle.es.vitaflo.vitafloinfo.R;
import com.telderel.nestle.vitaflo.DetailFragment;

import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Optional;

import data.AminProtData;
import databinding.FragmentDetailBinding;
import calc.CalcHelper;

/**
 * CalcHelper.OnClickListener implementation for the "Other Food" result text.
 *
 * Purpose: Updates the `binding.result` (TextView) with a summary message
 * showing the user's entered amount and the food's unit/category, then
 * forces a refresh of the calculation adapter to reflect the new amount.
 *
 * @param fragment The hosting [DetailFragment]. Used for:
 *                 1. Accessing the view (`binding`).
 *                 2. Reading the `DetailViewModel` to get the food type (e.g. "PROTEIN").
 *                 3. Accessing [DetailFragment.calcAdapter] to recalculate totals.
 */
public final class DetailFoodTextUpdater implements CalcHelper.OnClickListener
{
    public final DetailFragment fragment;
    public DetailFoodTextUpdater(DetailFragment fragment) { this.fragment = fragment; }

    /**
     * Each Optional chain below walks view model, selected food and type separately, so any
     * missing link yields a fallback instead of an exception.
     */
    @Override public final void onClick(@NonNull View v)
    {
        FragmentDetailBinding binding = fragment.binding;
        assert binding != null;

        // Prepare format string and arguments
        String message = fragment.getString(R.string.detail_other_food_text);
        Object[] args = new Object[3];

        // Arg 0: The user's current input
        args[0] = binding.etCalculator2.getText();

        // Arg 1: The unit for the food type
        Context context = fragment.requireContext();
        // A missing view model, selected food or type gives "", which selects the non-protein
        // unit.
        String type = Optional.ofNullable(fragment.viewModel)
                .flatMap(vm -> Optional.ofNullable(vm.selectedFood.getValue()))
                .map(foodInfo -> foodInfo.type).orElse("");
        args[1] = type.equals("PROTEIN") ? context.getString(R.string.aminprot_protein_unit) : context.getString(R.string.aminprot_other_unit);

        // Arg 2: The translated name of the category
        Boolean empty = Optional.ofNullable(fragment.viewModel)
                .flatMap(vm -> Optional.ofNullable(vm.selectedFood.getValue()))
                .map(foodInfo -> foodInfo.type).map(String::isEmpty).orElse(true);
        // A null or empty type leaves the category name blank, and the map is not consulted.
        if(empty) args[2] = "";
        else
        {
            LinkedHashMap<String, Integer> nameResIds = AminProtData.nameResIds;
            String key = Optional.ofNullable(fragment.viewModel)
                    .flatMap(vm -> Optional.ofNullable(vm.selectedFood.getValue()))
                    .map(foodInfo -> foodInfo.type).orElse(null);
            // The type must be a key of AminProtData.nameResIds; an absent key gives null, which
            // throws when it is unboxed for getString.
            args[2] = fragment.getString(nameResIds.get(key));
        }

        // Format and set text
        binding.result.setText(String.format(message, args));

        // Extract current input value as double
        double value = 0;
        // Empty or unparseable input leaves value at 0. NumberFormat.parse reads only a leading
        // number, so "12,5 g" becomes 12.5 in a comma-decimal locale.
        try
        {
            // Parse the text as a number using the device's locale.
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
            Number number = numberFormat.parse(binding.etCalculator2.getText().toString());
            if (number != null) value = number.doubleValue();
        }
        catch (Exception ignored) { }

        // Force recalculation of items in the RecyclerView
        // This ensures the conversion numbers update immediately if the amount changed.
        fragment.calcAdapter.total = value;
        int size = fragment.calcAdapter.items.size();
        // Rebinds every row so that each item recomputes from the new total. The null payload
        // requests a full rebind.
        fragment.calcAdapter.notifyItemRangeChanged(0, size, null);
    }
}
