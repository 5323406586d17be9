/*
 * Runnable that calls setupBottomSheet on a CategoryOptionFragment. Both switch branches make the
 * same call, so type does not change what run does.
 */
package com.nornelix.daqiandy.ui.homepage.option;

public final class OptionTask implements Runnable {

    public final int type;

    public final CategoryOptionFragment target;


    public OptionTask(CategoryOptionFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.target.setupBottomSheet();
                return;
            default:
                this.target.setupBottomSheet();
                return;
        }
    }
}
