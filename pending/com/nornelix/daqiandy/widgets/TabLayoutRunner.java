/*
 * Wraps one of RinkTabLayout's two gradient steps as a Runnable for posting: mode 0 applies the
 * gradient to the first radio text, and any other mode applies it to the second.
 */
package com.nornelix.daqiandy.widgets;

public final class TabLayoutRunner implements Runnable {
    public final int mode;
    public final RinkTabLayout layout;

    public TabLayoutRunner(RinkTabLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0 -> RinkTabLayout.applyGradientToTvRadio1(this.layout);
            default -> RinkTabLayout.applyGradientToTvRadio2(this.layout);
        }

    }
}
