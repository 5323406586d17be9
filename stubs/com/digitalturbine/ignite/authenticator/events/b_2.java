// Stands in for the Digital Turbine Ignite SDK (com.digitalturbine.ignite), not served: an app-install
// ad service. An Ignite error kind.
package com.digitalturbine.ignite.authenticator.events;

public enum b_2 {
    IGNITE_SERVICE_UNAVAILABLE
}
