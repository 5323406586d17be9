/*
 * Holds a constant fidoFlag of 0 and creates one zzab and one zzaa at class load.
 */
package fido.support;

import com.google.android.gms.internal.fido.zzaa;
import com.google.android.gms.internal.fido.zzab;

public abstract class FidoSupport
{
    public static final int fidoFlag;

    static
    {
        fidoFlag = 0;
        new zzab();
        new zzaa();
    }
}
