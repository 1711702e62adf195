/*
 * Click handler for the food-filter controls of Search2Fragment, where each instance holds one
 * action code. Most actions first hide the soft keyboard through the host activity. They then ask
 * the fragment's OnSearchInteractionListener to open a category, passing the fragment's age,
 * disease and calc values with a fixed category key. Action 0 only clears the search field, action
 * 4 hands control to fragment.isEmbedded(), and action 6 switches the visible menu to the protein
 * submenu instead of navigating.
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

public final class Search2FilterClickListener implements View.OnClickListener
{
    /**
     * The action code is stored unchanged. Values outside 0 to 7 are not rejected and fall through
     * to the eggs branch.
     */
    public Search2FilterClickListener(@NonNull Search2Fragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    public final int action;
    public final Search2Fragment fragment;

    @Override public void onClick(@NonNull View v)
    {
        // Each category branch reads this from the fragment at click time, so a listener set after
        // this object was built is still used.
        OnSearchInteractionListener listener;

        switch (action)
        {
            // Only the query text is cleared. The keyboard is left as it is and no listener is
            // called.
            case 0: // (Clear search text)
                assert fragment.binding != null;
                fragment.binding.atvSearch.setText(""); break;
            case 1: // (filterFruit)
                // getActivity() returns null while the fragment is detached, and the host may not
                // implement SearchHost. In either case the conditional yields null and the
                // keyboard step is skipped, but the category is still opened if a listener exists.
                FragmentActivity activity1 = fragment.getActivity();
                SearchHost searchHost1 = activity1 instanceof SearchHost ? (SearchHost) activity1 : null;
                if(searchHost1 != null) KeyboardHelper.hideKeyboard(searchHost1);
                listener = fragment.listener;
                // The keyboard is hidden before this call. The age, disease and calc values are
                // passed as they stand on the fragment at the moment of the click, together with a
                // fixed upper-case category key.
                if(listener != null) listener.openCategory(fragment.age, fragment.disease, fragment.calc, "FRUIT");
                break;
            case 2: // (filterNuts)
                FragmentActivity activity2 = fragment.getActivity();
                SearchHost searchHost2 = activity2 instanceof SearchHost ? (SearchHost) activity2 : null;
                if(searchHost2 != null) KeyboardHelper.hideKeyboard(searchHost2);
                listener = fragment.listener;
                if(listener != null) listener.openCategory(fragment.age, fragment.disease, fragment.calc, "NUTS");
                break;
            case 3: // (filterSugar)
                FragmentActivity activity3 = fragment.getActivity();
                SearchHost searchHost3 = activity3 instanceof SearchHost ? (SearchHost) activity3 : null;
                if(searchHost3 != null) KeyboardHelper.hideKeyboard(searchHost3);
                listener = fragment.listener;
                if(listener != null) listener.openCategory(fragment.age, fragment.disease, fragment.calc, "SUGAR");
                break;
            case 4: // (isEmbedded)
                FragmentActivity activity4 = fragment.getActivity();
                SearchHost searchHost4 = activity4 instanceof SearchHost ? (SearchHost) activity4 : null;
                if(searchHost4 != null) KeyboardHelper.hideKeyboard(searchHost4);
                // Unlike the category branches, this one does not call the listener. What happens
                // after the keyboard is hidden is left to the fragment.
                fragment.isEmbedded(); break;
            case 5: // (filterCereals)
                FragmentActivity activity5 = fragment.getActivity();
                SearchHost searchHost5 = activity5 instanceof SearchHost ? (SearchHost) activity5 : null;
                if(searchHost5 != null) KeyboardHelper.hideKeyboard(searchHost5);
                listener = fragment.listener;
                if(listener != null) listener.openCategory(fragment.age, fragment.disease, fragment.calc, "CEREALS");
                break;
            case 6: // (filterProteins)
                FragmentActivity activity6 = fragment.getActivity();
                SearchHost searchHost6 = activity6 instanceof SearchHost ? (SearchHost) activity6 : null;
                if(searchHost6 != null) KeyboardHelper.hideKeyboard(searchHost6);
                assert fragment.binding != null;
                // The protein submenu root from the binding is passed to switchMenu. This keeps
                // the user on this screen rather than opening a category.
                ConstraintLayout proteinsLayout = fragment.binding.clFoodProteicMenu.root;
                fragment.switchMenu(proteinsLayout); break;
            case 7: // (filterMeat)
                FragmentActivity activity7 = fragment.getActivity();
                SearchHost searchHost7 = activity7 instanceof SearchHost ? (SearchHost) activity7 : null;
                if(searchHost7 != null) KeyboardHelper.hideKeyboard(searchHost7);
                listener = fragment.listener;
                if(listener != null) listener.openCategory(fragment.age, fragment.disease, fragment.calc, "MEAT");
                break;
            default: // (filterEggs)
                // Any action value other than 0 to 7 lands here and opens the EGGS category.
                FragmentActivity activity = fragment.getActivity();
                SearchHost searchHost8 = activity instanceof SearchHost ? (SearchHost) activity : null;
                if(searchHost8 != null) KeyboardHelper.hideKeyboard(searchHost8);
                listener = fragment.listener;
                if(listener != null) listener.openCategory(fragment.age, fragment.disease, fragment.calc, "EGGS");
                break;
        }
    }
}
