/*
 * Wrapper that VersionedLiveData registers in place of a real observer. It forwards a change only
 * after the owner's version has moved past the one captured at registration, and it equals any
 * wrapper of the same inner observer.
 */
package app.livedata;

import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class VersionedObserver implements Observer {

    public final VersionedLiveData owner;
    public final Observer observer;
    public final int version;

    public VersionedObserver(VersionedLiveData vld, Observer ob, int ver) {
        owner = vld;
        observer = ob;
        version = ver;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && o.getClass() == VersionedObserver.class) {
            VersionedObserver other = (VersionedObserver) o;
            return Objects.equals(observer, other.observer);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{observer});
    }

    @Override
    public final void onChanged(Object o) {
        VersionedLiveData vld = owner;
        int prev = version;
        AtomicInteger ai = vld.version;
        // A late subscriber captures, say, 3; LiveData replays the current value while the version
        // is still 3, so that value is dropped. Null values are never forwarded.
        if (ai.get() > prev) {
            if (o == null) {
                return;
            } else {
                observer.onChanged(o);
            }
        }
    }

}
