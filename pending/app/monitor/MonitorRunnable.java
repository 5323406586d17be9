/*
 * Holds a monitor and a task id; run passes the monitor to the static method a when the id is 0
 * and to b otherwise.
 */
package app.monitor;

public final class MonitorRunnable implements Runnable {
    public final int taskId;
    public final com.mbridge.msdk.config.component.midi.monitor.a_2 monitor;

    public MonitorRunnable(com.mbridge.msdk.config.component.midi.monitor.a_2 monitor, int taskId) {
        this.taskId = taskId;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        // Any id other than 0, negative included, takes the default branch.
        switch (taskId) {
            case 0:
                com.mbridge.msdk.config.component.midi.monitor.a_2.a(this.monitor);
                break;
            default:
                com.mbridge.msdk.config.component.midi.monitor.a_2.b(this.monitor);
                break;
        }
    }
}
