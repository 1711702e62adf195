/*
 * Click handler for the home screen that passes a tap to the fragment's HomeListener: action 0
 * opens the calculator, and any other value opens products.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.telderel.nestle.vitaflo.HomeFragment;

import listener.HomeListener;

public final class HomeActionClickListener implements View.OnClickListener
{
    public HomeActionClickListener(@NonNull HomeFragment fragment, int action)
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
            case 0: // (Calculator)
                // The listener is read from the fragment when the tap happens, not when this
                // object is built. When it is null, the tap does nothing.
                listener = fragment.listener;
                if(listener != null) listener.openCalculator(); break;
            default: // (Products)
                listener = fragment.listener;
                if(listener != null) listener.openProducts();
                break;
        }
    }
}
