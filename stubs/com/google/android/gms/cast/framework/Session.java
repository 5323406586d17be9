// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. A session with a cast device.
package com.google.android.gms.cast.framework;

public abstract class Session {
}
