/*
 * Gives a ColorDrawable an intrinsic width of a fixed dp size, converted against whichever owner
 * mType selects. Type 0 casts target to a FilmRankActivity and uses it directly as the context; 1
 * and 2 are live TV fragments; 3 is a cricket scorecard fragment; 4 is a RinkTabLayout. Any other
 * value reads a LiveTvChannelPopWindow's context field.
 */
package com.nornelix.daqiandy.ui.filmrank;

import android.graphics.drawable.ColorDrawable;

import com.nornelix.daqiandy.ui.livetv.LiveTvFragment;
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment2;
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.CricketScoreCardFragment;
import com.nornelix.daqiandy.widgets.RinkTabLayout;

import app.listener.LiveTvChannelPopWindow;

import kotlin.collections.ScreenHelpers;

public final class TextWidthDrawable extends ColorDrawable {
    public final int mType;
    public final Object target;

    public TextWidthDrawable(Object obj, int type) {
        this.mType = type;
        this.target = obj;
    }

    // Width in pixels, converted from dp using the owner's context
    @Override
    public final int getIntrinsicWidth() {
        switch (this.mType) {
            case 0:
                return ScreenHelpers.dpToPx((FilmRankActivity) this.target, 15.0d);
            case 1:
                // requireContext throws when the fragment is not attached, so the width has to be
                // read while it is.
                return ScreenHelpers.dpToPx(((LiveTvFragment2) this.target).requireContext(), 15.0d);
            case 2:
                return ScreenHelpers.dpToPx(((LiveTvFragment) this.target).requireContext(), 15.0d);
            case 3:
                // Only the scorecard owner gets 12 dp; every other case uses 15 dp.
                return ScreenHelpers.dpToPx(((CricketScoreCardFragment) this.target).requireContext(), 12.0d);
            case 4:
                return ScreenHelpers.dpToPx(((RinkTabLayout) this.target).getContext(), 15.0d);
            default:
                return ScreenHelpers.dpToPx(((LiveTvChannelPopWindow) this.target).context, 15.0d);
        }
    }
}
