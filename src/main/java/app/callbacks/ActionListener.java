/*
 * Single-method callback interface; implementers supply onRefresh, which takes no arguments and
 * returns nothing.
 */
package app.callbacks;

public interface ActionListener {
    public void onRefresh();
}
