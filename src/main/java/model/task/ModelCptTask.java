/*
 * Runnable that applies one static ModelCpt operation to the stored cpt, chosen by action: 0 runs
 * ModelCpt.f, and any other value runs ModelCpt.g.
 */
package model.task;

import com.mbridge.msdk.config.component.model.ModelCpt;

public final class ModelCptTask implements Runnable {
    public ModelCptTask(ModelCpt modelCpt, int action) {
        this.action = action;
        this.cpt = modelCpt;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ModelCpt.f(cpt);
                break;
            default:
                ModelCpt.g(cpt);
        }
    }

    public final int action;
    public final ModelCpt cpt;
}
