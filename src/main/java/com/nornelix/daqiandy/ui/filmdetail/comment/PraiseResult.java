/*
 * Serializable value that carries a praise outcome: the isPraise flag, a count and a position. Two
 * instances are equal only when all three fields match, and hashCode mixes the same three fields,
 * so instances can be used as keys or compared as data.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment;

import java.io.Serializable;

public final class PraiseResult implements Serializable {
   private final boolean isPraise;
   private final int count;
   private final int position;

   public PraiseResult(boolean isPraise, int count, int position) {
      this.isPraise = isPraise;
      this.count = count;
      this.position = position;
   }

   public final boolean isPraise() {
      return this.isPraise;
   }

   public final int getCount() {
      return this.count;
   }

   public final int getPosition() {
      return this.position;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PraiseResult)) {
         return false;
      } else {
         PraiseResult result = (PraiseResult)other;
         if (this.isPraise != result.isPraise) {
            return false;
         } else if (this.count != result.count) {
            return false;
         } else {
            return this.position == result.position;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false. For example, (true, 5, 2) hashes
      // to (1231*31 + 5)*31 + 2 = 38166*31 + 2 = 1183148.
      return (Boolean.hashCode(this.isPraise) * 31 + Integer.hashCode(this.count)) * 31 + Integer.hashCode(this.position);
   }

   @Override
   public final String toString() {
      boolean isPraise = this.isPraise;
      int count = this.count;
      int position = this.position;
      // The text starts with "Result(" rather than the class name, so log searches must use that
      // prefix.
      StringBuilder builder = new StringBuilder("Result(isPraise=");
      builder.append(isPraise);
      builder.append(", count=");
      builder.append(count);
      builder.append(", position=");
      builder.append(position);
      builder.append(")");
      return builder.toString();
   }
}
