package app.typesystem;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.types.TypeArgumentProjection;

/**
 * Lookups and removals accept any Object, but anything that isn't a TypeArgumentProjection is treated as absent and
 * never reaches the backing list.
 */
public final class TypeList extends ArrayList<TypeArgumentProjection> implements ArgumentListMarker {
   @Override
   public final boolean contains(Object o) {
      return o instanceof TypeArgumentProjection ? super.contains(o) : false;
   }

   @Override
   public final int indexOf(Object o) {
      return o instanceof TypeArgumentProjection ? super.indexOf(o) : -1;
   }

   @Override
   public final int lastIndexOf(Object o) {
      return o instanceof TypeArgumentProjection ? super.lastIndexOf(o) : -1;
   }

   @Override
   public final boolean remove(Object o) {
      return o instanceof TypeArgumentProjection ? super.remove(o) : false;
   }

   public TypeList(int initialCapacity) {
      super(initialCapacity);
   }
}
