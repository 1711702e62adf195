/*
 * Runnable that performs one MainActivity navigation when run: it either opens a URL taken from a
 * string resource or opens the info screen. DelayedNavigationTask posts it with action 2, which
 * falls to the info branch once the back navigation has had time to finish.
 */
package app.adapter;

import com.nestle.es.vitaflo.vitafloinfo.R;
import com.telderel.nestle.vitaflo.MainActivity;

public final class MainActivityLinkTask implements Runnable
{
    public MainActivityLinkTask(MainActivity activity, int action) { this.action = action; this.activity = activity; }

    /// @param action Action ID enumeration. -> 0: Privacy, 1: Contact, other: Info
    public final int action;

    /// @param activity MainActivity instance reference.
    public final MainActivity activity;

    @Override public void run()
    {
        assert activity != null;
        switch (action)
        {
            case 0: // (Privacy)
                // The URL is resolved from resources at run time, so it follows the activity's
                // current configuration, such as its locale.
                String privateUrl = activity.getString(R.string.link_privacy);
                activity.openLink(privateUrl); break;
            case 1: // (Contact)
                String contactUrl = activity.getString(R.string.link_contact);
                activity.openLink(contactUrl); break;
            default: // (Info)
                activity.openInfo();
                break;
        }
    }
}
