/*
 * Runnable that calls setupBottomSheet on the given CategoryDislikeFragmentDialog when run.
 */
package com.nornelix.daqiandy.ui.homepage.dislike;

public final class DislikeTask implements Runnable {

    public final int type;

    public final CategoryDislikeFragmentDialog target;


    public DislikeTask(CategoryDislikeFragmentDialog target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so the type value has no effect on what run does.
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
