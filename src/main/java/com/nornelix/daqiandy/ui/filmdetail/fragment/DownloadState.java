/*
 * Immutable pair of download flags with value equality over both fields. It lets two download
 * states be compared as data.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

public final class DownloadState {
   public final boolean isDownloading;
   public final boolean showNotify;

   public DownloadState(boolean isDownloading, boolean showNotify) {
      this.isDownloading = isDownloading;
      this.showNotify = showNotify;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DownloadState)) {
         return false;
      } else {
         DownloadState state = (DownloadState)other;
         if (this.isDownloading != state.isDownloading) {
            return false;
         } else {
            return this.showNotify == state.showNotify;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false. For example, (true, false) hashes
      // to 1231*31 + 1237 = 39398.
      return Boolean.hashCode(this.isDownloading) * 31 + Boolean.hashCode(this.showNotify);
   }

   @Override
   public final String toString() {
      // The output begins with "DownloadData(", not the class name.
      return "DownloadData(isDownloading=" + this.isDownloading + ", showNotify=" + this.showNotify + ")";
   }
}
