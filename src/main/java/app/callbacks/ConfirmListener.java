/*
 * Single-method callback interface; implementers supply onConfirm, which takes no arguments and
 * returns nothing.
 */
package app.callbacks;

public interface ConfirmListener {
    public void onConfirm( );
}
