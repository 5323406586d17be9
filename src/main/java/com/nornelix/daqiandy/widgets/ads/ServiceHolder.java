/*
 * Static delegate built by LazyFactory.create in SYNCHRONIZED mode, fed by ServiceSupplier id 1,
 * which makes a ServiceHolder.
 */
package com.nornelix.daqiandy.widgets.ads;

import kotlin.LazyThreadSafetyMode;
import lazyinit.LazyFactory;

public final class ServiceHolder {

    public static final Object instanceDelegate = LazyFactory.create(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceSupplier(1));

}
