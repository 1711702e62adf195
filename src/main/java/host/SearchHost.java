package host;

import android.view.View;

/** The activity that hosts the search fields: it knows the focused view and the input method. */
public interface SearchHost
{
    /**
     * null when no view has focus, as with Activity.
     */
    View getCurrentFocus();

    /**
     * Takes a Context service name, such as the input method one.
     */
    Object getSystemService(String name);
}
