package app.ui;

/**
 * Resource.Companion.success is the only factory shown and uses SUCCESS.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
