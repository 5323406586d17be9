/*
 * LiveData that withholds values set before an observer subscribed. setValue bumps a counter, and
 * each observer is wrapped with the counter's value at registration, so only later values pass
 * through.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 版本liveData
 */
public final class VersionedLiveData<T> extends LiveData<T> {

    /**
     * Starts at -1 so an observer registered before any setValue still sees the first value: it
     * captures -1, setValue makes the counter 0, and 0 > -1.
     */
    public final AtomicInteger version = new AtomicInteger(-1);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        int ver = version.get();
        super.observe(owner, new VersionedObserver(this, observer, ver));
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        int ver = version.get();
        super.observeForever(new VersionedObserver(this, observer, ver));
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        if (observer.getClass().isAssignableFrom(VersionedObserver.class)) {
            super.removeObserver(observer);
        } else {
            // A throwaway wrapper finds the registered one because wrapper equality compares only
            // the inner observer.
            super.removeObserver(new VersionedObserver(this, observer, -1));
        }
    }

    @Override
    public void postValue(T value) {
        // LiveData's posted runnable calls setValue on the main thread, so posted values bump the
        // version too.
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        version.getAndIncrement();
        super.setValue(value);
    }

}
