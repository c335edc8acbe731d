/*
 * Single-method callback interface; implementers supply onDismiss, which takes no arguments and
 * returns nothing.
 */
package app.callbacks;

public interface DismissListener {
    public void onDismiss( );
}
