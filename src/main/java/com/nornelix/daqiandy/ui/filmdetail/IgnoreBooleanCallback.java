/*
 * A single shared callback that accepts a Boolean, discards it and returns Unit; a null or
 * non-Boolean argument makes the unboxing throw.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class IgnoreBooleanCallback implements kotlin.jvm.functions.Function1 {
   public static final IgnoreBooleanCallback INSTANCE = new IgnoreBooleanCallback();

   @Override
   public final Object invoke(Object value) {
      ((Boolean) value).booleanValue();
      return kotlin.Unit.INSTANCE;
   }
}
