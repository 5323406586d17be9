// Stands in for the Mintegral ads SDK (com.mbridge.msdk), not served: the config component that its
// deferred config task (model.task.ModelCptTask) calls; a plain stand-in, no ad config is fetched.
package com.mbridge.msdk.config.component.model;

public class ModelCpt {
    public static void f(ModelCpt cpt) {
    }

    public static void g(ModelCpt cpt) {
    }
}
