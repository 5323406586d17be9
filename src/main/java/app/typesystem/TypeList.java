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
      return o instanceof TypeArgumentProjection ? super.contains((TypeArgumentProjection)o) : false;
   }

   @Override
   public final int indexOf(Object o) {
      return o instanceof TypeArgumentProjection ? super.indexOf((TypeArgumentProjection)o) : -1;
   }

   @Override
   public final int lastIndexOf(Object o) {
      return o instanceof TypeArgumentProjection ? super.lastIndexOf((TypeArgumentProjection)o) : -1;
   }

   @Override
   public final boolean remove(Object o) {
      return o instanceof TypeArgumentProjection ? super.remove((TypeArgumentProjection)o) : false;
   }

   public TypeList(int initialCapacity) {
      super(initialCapacity);
   }
}
