/*
 * A shared, stateless DataSource that can never deliver data: open always throws an IOException
 * and read always throws UnsupportedOperationException, while adding a listener and close do
 * nothing and getUri returns null.
 */
package app.datasource;

import android.net.Uri;

import java.io.IOException;

public final class PlaceholderDataSource implements DataSource {
   public static final PlaceholderDataSource INSTANCE = new PlaceholderDataSource();

   @Override
   public final void addTransferListener(TransferListener transferListener) {
   }

   @Override
   public final long open(DataSpec dataSpec) {
      try {
         // The checked IOException leaves open, whose signature declares none, by way of
         // sneakyThrow.
         throw new IOException("PlaceholderDataSource cannot be opened");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void close() {
   }

   @Override
   public final Uri getUri() {
      return null;
   }

   @Override
   public final int read(byte[] buffer, int offset, int readLength) {
      throw new UnsupportedOperationException();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
