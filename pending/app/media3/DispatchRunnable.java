/*
 * Runs one of two actions on a BluetoothOwner: mode 0 calls flushPending, and any other mode calls
 * finish(false). Both fields are final, so the action is fixed at construction.
 */
package app.media3;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final BluetoothOwner target;
    public DispatchRunnable(BluetoothOwner holder, int mode) {
        this.mode = mode;
        this.target = holder;
    }

    @Override
    public final void run() {
        int dispatchMode = this.mode;
        final BluetoothOwner holder = target;

        switch (dispatchMode) {
            case 0:
                holder.flushPending();
                break;
            default:
                holder.finish(false);
                break;
        }
    }
}
