/*
 * Single-method callback that receives an integer index from its caller.
 */
package app.adapter;

public interface IndexCallback {

    void onIndexChanged(int index);
}
