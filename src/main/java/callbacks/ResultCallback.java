/*
 * Callback with one method that receives a ResultHolder.
 */
package callbacks;

public interface ResultCallback {
   void onResult(ResultHolder resultHolder);
}
