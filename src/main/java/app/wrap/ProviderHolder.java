/*
 * Wraps one Provider, set at construction, in a public final field.
 */
package app.wrap;

import provider.Provider;

public final class ProviderHolder {
    public final Provider delegate;

    public ProviderHolder(Provider delegate) {
        this.delegate = delegate;
    }
}
