/*
 * Runs once at class load: passes the executor from AppNavigator and a new e0_2 to v1_2.c's field
 * a through its method a. cameraConfig is volatile and never assigned in this class.
 */
package app.camera2;

import app.core.AppNavigator;
import app.dispatch.ErrorHandlerSuspendStub;
import app.executor.TaskExecutor;

import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.v1_2;
import androidx.camera.core.impl.w1_2;

public abstract class CameraDefaults {
    public static volatile w1_2 cameraConfig;

    static {
        v1_2 quirks = v1_2.c;
        TaskExecutor executor = AppNavigator.getExecutor();
        e0_2 configProvider = new e0_2(new ErrorHandlerSuspendStub(3), 1);
        quirks.a.a(executor, configProvider);
    }
}
