package ads;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.app.DqApplication;

/**
 * The kinds 2 (the base view model's global repository) and 18 (the application's activity
 * lifecycle callbacks) of {@link ObjectFactory#invoke}, which no app code constructs (those lazy
 * values are built in Kotlin by BaseViewModel and DqApplication themselves) and which call members
 * that stand nowhere in the tree. They stay out of the build, unchanged, until code builds an
 * ObjectFactory of such a kind.
 */
final class ObjectFactoryUnstarted {
    final int kind;

    ObjectFactoryUnstarted(int kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 2:
                return BaseViewModel.createGlobalRepository();
            case 18:
                return DqApplication.createActivityLifecycleCallbacks();
        }
        return null;
    }
}
