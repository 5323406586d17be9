package app.typesystem;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.types.d1_2;

/**
 * Lookups and removals accept any Object, but anything that isn't a d1_2 is treated as absent and
 * never reaches the backing list.
 */
public final class TypeList extends ArrayList<d1_2> implements ArgumentListMarker {
   @Override
   public final boolean contains(Object o) {
      return o instanceof d1_2 ? super.contains((d1_2)o) : false;
   }

   @Override
   public final int indexOf(Object o) {
      return o instanceof d1_2 ? super.indexOf((d1_2)o) : -1;
   }

   @Override
   public final int lastIndexOf(Object o) {
      return o instanceof d1_2 ? super.lastIndexOf((d1_2)o) : -1;
   }

   @Override
   public final boolean remove(Object o) {
      return o instanceof d1_2 ? super.remove((d1_2)o) : false;
   }

   public TypeList(int initialCapacity) {
      super(initialCapacity);
   }
}
