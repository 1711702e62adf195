package app.adapter;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import common.NavigationFlags;
import com.nestle.es.vitaflo.vitafloinfo.R;
import com.telderel.nestle.vitaflo.HomeFragment;
import com.telderel.nestle.vitaflo.InfoFragment;
import com.telderel.nestle.vitaflo.MainActivity;
import com.telderel.nestle.vitaflo.Search1Fragment;

/**
 * Runnable that opens search (action 0) or info (any other action), starting from whatever
 * fragment fills R.id.content.
 */
public final class DelayedNavigationTask implements Runnable
{
    /**
     * Action ID enumeration.
     * <p>
     * 0: open search
     * other: open info
     */
    public final int action;

    /// @param activity MainActivity instance reference.
    public final MainActivity activity;

    /// @param handler Handler reference for repost Runnable to replay navigation after delay.
    public final Handler handler;

    public DelayedNavigationTask(MainActivity activity, Handler handler, int action) { this.action = action; this.activity = activity; this.handler = handler; }

    @Override public void run()
    {
        assert activity != null; assert handler != null;

        switch (action)
        {
            case 0: // (Open search)
                // An empty container gives a null fragment, which skips both checks and takes the
                // go-back path below.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content);
                if(fragment != null)
                {
                    if (fragment instanceof Search1Fragment) return; // (Already on the search screen)
                    if(fragment instanceof HomeFragment) { activity.openSearch(); return; } // (On the home screen, open directly)
                }
                // The flag is raised before navigateBack so that the back step is marked, and
                // BackStackResetListener clears it on the next back stack change. Search opens 250
                // ms later because action 4 falls into MainActivityTask's default case.
                NavigationFlags.skipNavigation = true; activity.navigateBack(); handler.postDelayed(new MainActivityTask(activity, 4), 250); break; // (Go back first, then open after a delay)
            default: // (Open info)
                Fragment fragment1 = activity.getSupportFragmentManager().findFragmentById(R.id.content);
                if(fragment1 != null)
                {
                    if (fragment1 instanceof InfoFragment) return; // (Already on the info screen)
                    if(fragment1 instanceof HomeFragment) { activity.openInfo(); return; } // (On the home screen, open directly)
                }
                // Same sequence for info: action 2 falls into MainActivityLinkTask's default case,
                // which calls openInfo.
                NavigationFlags.skipNavigation = true; activity.navigateBack(); handler.postDelayed(new MainActivityLinkTask(activity, 2), 250); // (Go back first, then open after a delay)
                break;
        }
    }
}
