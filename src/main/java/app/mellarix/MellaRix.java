package app.mellarix;

public final class MellaRix {
   // CRC-32 lookup table for the reflected polynomial 0xEDB88320.
   public static final int[] CRC_TABLE;
   public final int[] state = new int[3];

   static {
      CRC_TABLE = new int[256];

      for(int index = 0; index < 256; ++index) {
         int value = index;

         for(int bit = 0; bit < 8; ++bit) {
            if ((value & 1) == 1) {
               value = value >>> 1 ^ -306674912;
            } else {
               value >>>= 1;
            }
         }

         CRC_TABLE[index] = value;
      }

   }

   // Derives the next output byte from the third state word.
   public final byte nextByte() {
      // OR with 2 keeps temp nonzero. With state[2] = 0, temp is 2 and 2 * 3 = 6, so 6 >>> 8 gives
      // byte 0.
      int temp = this.state[2] | 2;
      return (byte)(temp * (temp ^ 1) >>> 8);
   }

   // Mixes one byte into the three state words.
   public final void update(byte value) {
      int[] keys = this.state;
      int key0 = keys[0];
      int[] table = CRC_TABLE;
      // Order matters: key1 uses the new key0, and key2 uses the new key1's top byte. Swapping
      // these steps changes every later output.
      int newKey0 = keys[0] = table[(value ^ key0) & 255] ^ key0 >>> 8;
      int newKey1 = keys[1] = (keys[1] + (newKey0 & 255)) * 134775813 + 1;
      int key2 = keys[2];
      keys[2] = table[(key2 ^ (byte)(newKey1 >> 24)) & 255] ^ key2 >>> 8;
   }
}
