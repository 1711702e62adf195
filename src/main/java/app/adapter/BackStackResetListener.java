package app.adapter;

import androidx.fragment.app.FragmentManager;

import common.NavigationFlags;

/**
 * Listener implementation for BackStack changes.
 *
 * Resets the [NavigationFlags.skipNavigation] static flag to false once the back stack has changed.
 */
public final class BackStackResetListener implements FragmentManager.OnBackStackChangedListener
{
    /**
     * Any back stack change closes the skip window that DelayedNavigationTask opens before it
     * calls navigateBack.
     */
    @Override public final void onBackStackChanged() { NavigationFlags.skipNavigation = false; }
}
