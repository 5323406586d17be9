/*
 * Ends a MagicalView animation with an action picked by kind. Kind 0 calls the view's g(). Any
 * other kind passes control to the SelectorFragment reached through the view's v listener, which
 * either closes itself or closes only its preview.
 */
package app.magical;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.magical.MagicalView;

import listener.FragmentListener;

import selector.SelectorFragment;

public final class MagicalViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final MagicalView magicalView;

    public MagicalViewAnimatorListener(MagicalView magicalView, int kind) {
        this.kind = kind;
        this.magicalView = magicalView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                int i = MagicalView.w;
                this.magicalView.g();
                return;
            default:
                MagicalView magicalView = this.magicalView;
                LiveTvEmptyScrollListener liveTvEmptyScrollListener = magicalView.v;
                // With no listener attached, the end of the animation does nothing more.
                if (liveTvEmptyScrollListener != null) {
                    SelectorFragment selectorFragment = (SelectorFragment) ((FragmentListener) liveTvEmptyScrollListener).fragment;
                    // The whole fragment closes only when three conditions all hold:
                    // finishWhenDone is set, the host is one of the two selector activity types,
                    // and isExitReady() returns true. If any one fails, only the preview is
                    // closed.
                    if (selectorFragment.finishWhenDone && ((selectorFragment.getActivity() instanceof PictureSelectorSupporterActivity) || (selectorFragment.getActivity() instanceof PictureSelectorTransparentActivity)) && selectorFragment.isExitReady()) {
                        selectorFragment.closeSelf();
                        return;
                    } else {
                        selectorFragment.closePreview();
                        return;
                    }
                }
                return;
        }
    }
}
