/*
 * Function0 whose invoke picks its result by the id fixed at construction: 1 gives a new
 * ServiceHolder, 2 the current time in milliseconds as a Long, and any other id throws
 * IllegalArgumentException.
 */
package com.nornelix.daqiandy.widgets.ads;


import functions.Function0;

public final class ServiceSupplier implements Function0 {
    public final int id;

    public ServiceSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 1:
                return new ServiceHolder();
            case 2:
                return Long.valueOf(System.currentTimeMillis());
        }
        throw new IllegalArgumentException("ServiceSupplier id " + this.id);
    }
}
