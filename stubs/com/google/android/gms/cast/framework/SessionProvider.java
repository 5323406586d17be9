// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. Makes sessions of another kind than Cast's.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
