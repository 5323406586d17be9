/*
 * Runnable that releases an ImageReaderHolder: kind 0 calls release directly and needs a non-null
 * target, while any other kind skips a null target.
 */
package app.camera;

import app.capture.ImageReaderHolder;

public final class SwitchRunnable implements Runnable {
   public final int kind;
   public final ImageReaderHolder target;

   public SwitchRunnable(ImageReaderHolder target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      // Kind 1 and the default branch behave identically.
      switch(kind) {
      case 0:
         target.release();
         break;
      case 1: {
         ImageReaderHolder holder = target;
         if (holder != null) {
            holder.release();
         }
         break;
      }
      default: {
         ImageReaderHolder holder = target;
         if (holder != null) {
            holder.release();
         }
      }
      }

   }
}
