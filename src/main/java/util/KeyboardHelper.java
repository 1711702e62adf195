/*
 * Hides the soft keyboard by passing the focused view's window token to the input method service,
 * which is obtained through the host.
 */
package util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import host.SearchHost;

public final class KeyboardHelper
{
    /** Hides the soft keyboard of the host's focused view. */
    public static void hideKeyboard(SearchHost host)
    {
        View view = host.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If nothing has focus or the service is unavailable, nothing happens.
        if (view != null && manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
