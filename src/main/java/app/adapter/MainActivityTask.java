package app.adapter;

import com.nestle.es.vitaflo.vitafloinfo.R;
import com.telderel.nestle.vitaflo.MainActivity;

/**
 * Runnable for generic Activity tasks.
 */
public final class MainActivityTask implements Runnable
{
    /**
     * Action ID enumeration.
     * <p>
     * 0: navigateBack
     * 1: openProducts
     * 2: open legal link
     * 3: openCalculator
     * other: openSearch
     */
    public final int action;

    /// MainActivity instance reference.
    public final MainActivity activity;

    /**
     * Holds the activity strongly until the task runs, including while the task is posted with a
     * delay.
     */
    public MainActivityTask(MainActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Any unlisted action opens search, including the 4 that DelayedNavigationTask posts.
     */
    @Override public void run()
    {
        assert activity != null;

        switch (action)
        {
            case 0: // (Back)
                activity.navigateBack(); break;
            case 1: // (Products)
                activity.openProducts(); break;
            case 2: // (Legal)
                String legalUrl = activity.getString(R.string.link_legal);
                activity.openLink(legalUrl); break;
            case 3: // (Calculator)
                activity.openCalculator(); break;
            default: // (Search)
                activity.openSearch();
                break;
        }
    }
}
