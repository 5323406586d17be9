/*
 * Concrete DataSourceException that passes its reason code, message and cause straight to the
 * parent.
 */
package app.datasource;

public final class DataSourceFailure extends DataSourceException {
   public DataSourceFailure(int reason, String message, Exception cause) {
      super(reason, message, cause);
   }
}
