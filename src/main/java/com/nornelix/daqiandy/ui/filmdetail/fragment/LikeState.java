/*
 * Immutable like state: an int like code plus whether the user caused the change. Equality needs
 * the same int and the same flag.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

public final class LikeState {
   public final int isLike;
   public final boolean byUser;

   public LikeState(int isLike, boolean byUser) {
      this.isLike = isLike;
      this.byUser = byUser;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LikeState)) {
         return false;
      } else {
         LikeState state = (LikeState)other;
         if (this.isLike != state.isLike) {
            return false;
         } else {
            return this.byUser == state.byUser;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the value itself, so (1, true) hashes to 1*31 + 1231 = 1262.
      return Integer.hashCode(this.isLike) * 31 + Boolean.hashCode(this.byUser);
   }

   @Override
   public final String toString() {
      // The output begins with "LikeData(", not the class name.
      return "LikeData(isLike=" + this.isLike + ", byUser=" + this.byUser + ")";
   }
}
