/*
 * Immutable library flag pair: whether the item is added, and whether the user caused the change.
 * Equality and hashing cover both fields.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

public final class LibraryState {
   public final boolean isAdded;
   public final boolean byUser;

   public LibraryState(boolean isAdded, boolean byUser) {
      this.isAdded = isAdded;
      this.byUser = byUser;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LibraryState)) {
         return false;
      } else {
         LibraryState state = (LibraryState)other;
         if (this.isAdded != state.isAdded) {
            return false;
         } else {
            return this.byUser == state.byUser;
         }
      }
   }

   @Override
   public final int hashCode() {
      // With 1231 for true and 1237 for false, (false, true) hashes to 1237*31 + 1231 = 39578.
      return Boolean.hashCode(this.isAdded) * 31 + Boolean.hashCode(this.byUser);
   }

   @Override
   public final String toString() {
      // The output begins with "LibraryData(", not the class name.
      return "LibraryData(isAdded=" + this.isAdded + ", byUser=" + this.byUser + ")";
   }
}
