package common;

/** Navigation flags shared by the screens. */
public final class NavigationFlags
{
    /** Set while the screens are popped back to home, so that fragments play no animation. */
    public static boolean skipNavigation = false;
}
