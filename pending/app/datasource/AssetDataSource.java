/*
 * Streams bytes from the app's bundled assets: open maps the request URI's path to an asset name,
 * skips to the requested position and works out how many bytes remain, read hands out at most that
 * many, and close releases the stream. The base class hooks run in the order transferInitializing,
 * transferStarted, bytesTransferred, transferEnded, with transferEnded fired only if open got as
 * far as setting opened. Failures surface as AssetDataSourceException with a numeric reason code,
 * and checked exceptions leave open and close unchecked through sneakyThrow.
 */
package app.datasource;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import app.media.MediaUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource {
   public final AssetManager assets;
   /**
    * -1 means the length is unknown and reads are not capped; 0 means the end has been reached.
    */
   public long bytesRemaining;
   public InputStream inputStream;
   /**
    * Set only at the end of a successful open, so close reports the end of a transfer only once
    * one has started.
    */
   public boolean opened;
   public Uri uri;

   public AssetDataSource(Context context) {
      super(false);
      this.assets = context.getAssets();
   }

   @Override
   public final long open(DataSpec dataSpec) {
      try {
         try {
            Uri requestUri = dataSpec.uri;
            long position = dataSpec.position;
            this.uri = requestUri;
            String path = requestUri.getPath();
            path.getClass();
            // A path of /android_asset/sound.mp3 and one of /sound.mp3 both become sound.mp3;
            // substring(15) drops exactly the 15-character prefix.
            if (path.startsWith("/android_asset/")) {
               path = path.substring(15);
            } else if (path.startsWith("/")) {
               path = path.substring(1);
            }

            this.transferInitializing();
            // A short skip means the asset ends before the requested position, which is reported
            // as reason 2008.
            if ((this.inputStream = this.assets.open(path, 1)).skip(position) < position) {
               throw new AssetDataSourceException(2008, null);
            }

            long length = dataSpec.length;
            if (length != -1L) {
               this.bytesRemaining = length;
            } else if ((this.bytesRemaining = this.inputStream.available()) == 2147483647L) {
               this.bytesRemaining = -1L;
            }
         } catch (AssetDataSourceException e) {
            throw e;
         } catch (IOException e) {
            // A missing asset gets a reason code distinct from other I/O failures.
            throw new AssetDataSourceException(e instanceof FileNotFoundException ? 2005 : 2000, e);
         }

         this.opened = true;
         this.transferStarted(dataSpec);
         return this.bytesRemaining;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void close() {
      try {
         uri = null;

         try {
            InputStream stream = inputStream;
            if (stream != null) {
               stream.close();
            }
         } catch (IOException e) {
            throw new AssetDataSourceException(2000, e);
         } finally {
            // Cleared in finally so that a failing stream close still leaves the source closed and
            // still ends the transfer.
            inputStream = null;
            if (opened) {
               opened = false;
               transferEnded();
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Uri getUri() {
      return uri;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws AssetDataSourceException {
      // A zero-length request returns 0 before any end-of-data check.
      if (length == 0) {
         return 0;
      }

      long remaining = bytesRemaining;
      if (remaining != 0L) {
         int read;
         try {
            // Caps the request by the remaining count when it is known: with 10 bytes left and a
            // length of 4096, at most 10 are read.
            int toRead = remaining != -1L ? (int)Math.min(remaining, length) : length;
            InputStream stream = inputStream;
            String deviceInfo = MediaUtil.DEVICE_INFO;
            read = stream.read(buffer, offset, toRead);
         } catch (IOException e) {
            throw new AssetDataSourceException(2000, e);
         }

         // The stream's -1 is passed on as end of data, as is a remaining count of 0, which
         // returns -1 without reading.
         if (read != -1) {
            long current = bytesRemaining;
            if (current != -1L) {
               bytesRemaining = current - read;
            }

            bytesTransferred(read);
            return read;
         }
      }

      return -1;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
