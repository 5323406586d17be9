/*
 * Feeds each frame of a float ValueAnimator into a MagicalView, with kind choosing the effect.
 * Kind 0 passes the animated value and eight stored fields of the view to i(false, ...). Any other
 * kind treats the value as an alpha: it marks o, stores the value in a and applies it to q. When a
 * v listener is attached, the same alpha also goes to the SelectorFragment's clickCancelled views.
 */
package app.magical;

import android.animation.ValueAnimator;
import android.view.View;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.widget.TitleBar;

import listener.FragmentListener;

import selector.SelectorFragment;

import java.util.ArrayList;

public final class MagicalViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final MagicalView magicalView;

    public MagicalViewUpdateListener(MagicalView magicalView, int kind) {
        this.kind = kind;
        this.magicalView = magicalView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Both branches cast getAnimatedValue() to Float, so the animator has to be built from
        // float values; any other type fails the cast on the first frame.
        switch (this.kind) {
            case 0:
                MagicalView magicalView = this.magicalView;
                magicalView.i(false, ((Float) valueAnimator.getAnimatedValue()).floatValue(), magicalView.c, magicalView.i, magicalView.b, magicalView.l, magicalView.e, magicalView.j, magicalView.d, magicalView.k);
                return;
            default:
                MagicalView magicalView2 = this.magicalView;
                magicalView2.o = true;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                magicalView2.a = floatValue;
                magicalView2.q.setAlpha(floatValue);
                LiveTvEmptyScrollListener liveTvEmptyScrollListener = magicalView2.v;
                if (liveTvEmptyScrollListener != null) {
                    float f = magicalView2.a;
                    ArrayList arrayList = ((SelectorFragment) ((FragmentListener) liveTvEmptyScrollListener).fragment).clickCancelled;
                    // TitleBar entries keep their own alpha. Every other element is cast to View,
                    // so the list must hold only views.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (!(arrayList.get(i) instanceof TitleBar)) {
                            ((View) arrayList.get(i)).setAlpha(f);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
