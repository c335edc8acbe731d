/*
 * Single-method callback interface; implementers supply onCancel, which takes no arguments and
 * returns nothing.
 */
package app.callbacks;

public interface CancelListener {
    public void onCancel( );
}
