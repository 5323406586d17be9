/*
 * A ResourceCloseable whose close has no effect and never throws.
 */
package app.soltebex;

import app.resource.ResourceCloseable;

public final class NoOpCloseable implements ResourceCloseable {
   @Override
   public final void close() {
   }
}
