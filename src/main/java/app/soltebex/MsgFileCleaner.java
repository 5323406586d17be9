/*
 * Closing releases the tracked directory under the object's own lock, deleting the directory
 * itself only when it holds no .msg files.
 */
package app.soltebex;

import app.resource.ResourceCloseable;
import app.resource.ResourceException;

import java.io.File;

public final class MsgFileCleaner implements ResourceCloseable {
   /**
    * Created on the first close that needs it and then shared by every instance.
    */
   public static MsgFilenameFilter FILTER;
   public File directory;

   @Override
   public final void close() throws ResourceException {
      synchronized(this) {
         File dir = this.directory;
         // Because directory is cleared at the end, a second close, or one before a directory is
         // set, throws.
         if (dir == null) {
            throw new ResourceException(0);
         }

         if (FILTER == null) {
            FILTER = new MsgFilenameFilter();
         }

         File[] files = dir.listFiles(FILTER);
         // listFiles returns null when the path cannot be listed as a directory, which is treated
         // as a failure.
         if (files == null) {
            throw new ResourceException(0);
         }

         // Remove the directory once no message files are left in it.
         if (files.length == 0) {
            this.directory.delete();
         }

         this.directory = null;
      }
   }
}
