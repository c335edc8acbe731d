package app.ui;

/**
 * The states a Resource can be in; ERROR and LOADING come from its loading() and error() factories.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
