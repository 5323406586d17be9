// Stands in for the Digital Turbine Ignite SDK (com.digitalturbine.ignite), not served: an app-install
// ad service. An Ignite event name.
package com.digitalturbine.ignite.authenticator.events;

public enum c_2 {
    ONE_DT_GENERAL_ERROR
}
