package app.ignite;

import android.content.ServiceConnection;
import android.content.Context;

/** The connection to the Ignite service of the package that provides it; binding happens under {@link #lock}. */
public abstract class IgniteServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public final String servicePackage;
    public Context context;

    protected IgniteServiceConnection(Context context, String servicePackage) {
        this.context = context;
        this.servicePackage = servicePackage;
    }
}
