/*
 * Runnable that hides one of Search2Fragment's food menus by setting its root view to GONE, so the
 * menu also stops taking layout space. Action 0 hides the main food menu and 2 hides the protein
 * menu. Any other value, including 1, hides the others menu.
 */
package app.adapter;

import android.view.View;

import com.telderel.nestle.vitaflo.Search2Fragment;

public final class Search2HideTask implements Runnable
{
    public Search2HideTask(Search2Fragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    public final int action;
    public final Search2Fragment fragment;

    @Override public void run()
    {
        assert fragment.binding != null;

        switch (action)
        {
            case 0: // (clFoodMenu)
                fragment.binding.clFoodMenu.root.setVisibility(View.GONE);
                break;
            case 2: // (clFoodProteicMenu)
                fragment.binding.clFoodProteicMenu.root.setVisibility(View.GONE);
                break;
            default: // (clFoodOthersMenu)
                fragment.binding.clFoodOthersMenu.root.setVisibility(View.GONE);
                break;
        }
    }
}
