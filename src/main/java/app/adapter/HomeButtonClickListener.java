/*
 * Click handler that passes a home-screen tap to the fragment's HomeListener: action 0 opens
 * search, and every other value opens info.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.telderel.nestle.vitaflo.HomeFragment;

import listener.HomeListener;

public final class HomeButtonClickListener implements View.OnClickListener
{
    public HomeButtonClickListener(@NonNull HomeFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    public final int action;
    public final HomeFragment fragment;

    @Override
    public void onClick(@NonNull View v)
    {
        HomeListener listener;
        switch (action)
        {
            case 0: // (Search)
                // The listener is read at click time. If it is null, for example when no listener
                // is set on the fragment, the tap is ignored.
                listener = fragment.listener;
                if(listener != null) listener.openSearch(); break;
            default: // (Info)
                listener = fragment.listener;
                if(listener != null) listener.openInfo();
                break;
        }
    }
}
