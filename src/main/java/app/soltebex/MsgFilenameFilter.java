/*
 * Accepts entries whose names end in .msg, case-sensitively, regardless of directory.
 */
package app.soltebex;

import java.io.File;
import java.io.FilenameFilter;

public final class MsgFilenameFilter implements FilenameFilter {
   @Override
   public final boolean accept(File dir, String name) {
      return name.endsWith(".msg");
   }
}
