/*
 * Static flags with no instances; both start false and are shared by every caller in the process.
 */
package app.fragments;

/**
 * busy is true while the activity is stopped and can't change screens; a navigation asked for
 * meanwhile is marked queued and tried again later.
 */
public final class NavigationState {
    public static boolean busy;
    public static boolean navigationQueued;

    private NavigationState() {
    }
}
