/*
 * Click handler for a second set of Search2Fragment food-menu entries, where each instance holds
 * one action code. The category actions hide the soft keyboard when the activity is a SearchHost.
 * They then ask the fragment's OnSearchInteractionListener to open a category, passing the
 * fragment's age, disease and calc values with a fixed key. Action 0 hides the keyboard and defers
 * to fragment.isEmbedded(), and action 5 shows the others submenu through switchMenu instead of
 * navigating. No branch here clears the search text.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.telderel.nestle.vitaflo.Search2Fragment;

import host.SearchHost;
import listener.OnSearchInteractionListener;
import util.KeyboardHelper;

/**
 * View click listener for Search2Fragment.
 *
 * 0: isEmbedded:
 * 1: filterOil:
 * 2: filterOthers:
 * 3: filterVegetables:
 * 4: filterLegumes:
 * 5: filterFoodOthers:
 * 6: filterFish:
 * other: filterMilk:
 */
public final class Search2MenuClickListener implements View.OnClickListener
{
    /**
     * The action code is not validated. Any value other than 0 to 6 reaches the milk branch.
     */
    public Search2MenuClickListener(@NonNull Search2Fragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    public final int action;
    public final Search2Fragment fragment;

    @Override public void onClick(@NonNull View v)
    {
        // Each branch fills this from the fragment field at click time. If it is null, the
        // keyboard is still hidden but no category opens.
        OnSearchInteractionListener listener;

        switch (action)
        {
            case 0: // (isEmbedded)
                    // getActivity() returns null once the fragment is detached, and instanceof on
                    // null is false. In that case the keyboard step is skipped without an
                    // exception.
                    FragmentActivity activity = fragment.getActivity();
                    SearchHost searchHost = activity instanceof SearchHost ? (SearchHost) activity : null;
                    if(searchHost != null) KeyboardHelper.hideKeyboard(searchHost);
                    fragment.isEmbedded(); break;
            case 1: // (filterOil)
                FragmentActivity oilActivity = fragment.getActivity();
                SearchHost oilHost = oilActivity instanceof SearchHost ? (SearchHost) oilActivity : null;
                if(oilHost != null) KeyboardHelper.hideKeyboard(oilHost);
                listener = fragment.listener;
                // The keyboard is closed first, and then OIL is opened with the fragment's current
                // age, disease and calc. Changes made to those fields after this listener was
                // built are therefore picked up.
                if(listener != null) listener.openCategory(fragment.age, fragment.disease, fragment.calc, "OIL");
                break;
            case 2: // (filterOthers)
                FragmentActivity otherActivity = fragment.getActivity();
                SearchHost otherHost = otherActivity instanceof SearchHost ? (SearchHost) otherActivity : null;
                if(otherHost != null) KeyboardHelper.hideKeyboard(otherHost);
                listener = fragment.listener;
                // OTHERS here is a category opened directly through the listener. It differs from
                // action 5, which only shows the others submenu on this screen.
                if(listener != null) listener.openCategory(fragment.age, fragment.disease, fragment.calc, "OTHERS");
                break;
            case 3: // (filterVegetables)
                FragmentActivity activity3 = fragment.getActivity();
                SearchHost searchHost3 = activity3 instanceof SearchHost ? (SearchHost) activity3 : null;
                if(searchHost3 != null) KeyboardHelper.hideKeyboard(searchHost3);
                listener = fragment.listener;
                if(listener != null) listener.openCategory(fragment.age, fragment.disease, fragment.calc, "VEGETABLES");
                break;
            case 4: // (filterLegumes)
                FragmentActivity activity4 = fragment.getActivity();
                SearchHost searchHost4 = activity4 instanceof SearchHost ? (SearchHost) activity4 : null;
                if(searchHost4 != null) KeyboardHelper.hideKeyboard(searchHost4);
                listener = fragment.listener;
                if(listener != null) listener.openCategory(fragment.age, fragment.disease, fragment.calc, "LEGUMES");
                break;
            case 5: // (filterFoodOthers)
                FragmentActivity activity5 = fragment.getActivity();
                SearchHost searchHost5 = activity5 instanceof SearchHost ? (SearchHost) activity5 : null;
                if(searchHost5 != null) KeyboardHelper.hideKeyboard(searchHost5);
                assert fragment.binding != null;
                // Switching to the others submenu keeps the user on this fragment. Search2HideTask
                // with any action other than 0 or 2 hides this same layout.
                ConstraintLayout othersLayout = fragment.binding.clFoodOthersMenu.root;
                fragment.switchMenu(othersLayout); break;
            case 6: // (filterFish)
                FragmentActivity activity6 = fragment.getActivity();
                SearchHost searchHost6 = activity6 instanceof SearchHost ? (SearchHost) activity6 : null;
                if(searchHost6 != null) KeyboardHelper.hideKeyboard(searchHost6);
                listener = fragment.listener;
                if(listener != null) listener.openCategory(fragment.age, fragment.disease, fragment.calc, "FISH");
                break;
            // Every action value not listed above ends here and opens the MILK category.
            default: // (filterMilk)
                FragmentActivity activity8 = fragment.getActivity();
                SearchHost searchHost8 = activity8 instanceof SearchHost ? (SearchHost) activity8 : null;
                if(searchHost8 != null) KeyboardHelper.hideKeyboard(searchHost8);
                listener = fragment.listener;
                if(listener != null) listener.openCategory(fragment.age, fragment.disease, fragment.calc, "MILK");
                break;
        }
    }
}
