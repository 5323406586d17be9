package com.nornelix.daqiandy.ui.filmrank;

import android.view.View;
import android.widget.TextView;
import tasks.DelayedDismissRunnable;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.BottomNavBar;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.base.BaseIndicatorView;
import java.util.ArrayList;

/**
 * The library kinds' code moved out of PageChangeListener: 1 (the picture selector's preview),
 * 2 (BannerViewPager) and 3 or any other type (an indicator view). The app constructs only type 0,
 * so these branches never run in it; the file stays out of the build.
 */
final class PageChangeListenerLibraryInternals {
    public final int mType;
    public final Object target;

    public PageChangeListenerLibraryInternals(Object obj, int type) {
        this.mType = type;
        this.target = obj;
    }

    public void b(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.mType) {
            case 1: {
                im.p_2 previewFragment = (im.p_2) this.target;
                // A position at or past the end of k does nothing.
                if (previewFragment.k.size() > position) {
                    ArrayList list;
                    // Past half the width, the next page counts as the current one
                    if (positionOffsetPixels < previewFragment.A / 2) {
                        list = previewFragment.k;
                    } else {
                        list = previewFragment.k;
                        position++;
                    }
                    LocalMedia media = (LocalMedia) list.get(position);
                    TextView view = previewFragment.D;
                    // The selected state follows whether ym.a_2.b() contains this media.
                    view.setSelected(ym.a_2.b().contains(media));
                    previewFragment.O(media);
                    previewFragment.P(media);
                }
                return;
            }
            case 2: {
                BannerViewPager bannerViewPager = (BannerViewPager) this.target;
                int size = bannerViewPager.i.a.size();
                bannerViewPager.g.n();
                // realPosition is computed before the size check. The indicator hears about it
                // only when there is at least one item and an indicator is set.
                int realPosition = ig.a_2.s(position, size);
                if (size > 0) {
                    BaseIndicatorView baseIndicatorView = bannerViewPager.d;
                    if (baseIndicatorView != null) {
                        baseIndicatorView.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                    }
                }
                return;
            }
            case 3:
                ((BaseIndicatorView) this.target).onPageScrolled(position, positionOffset, positionOffsetPixels);
                return;
        }
    }

    public final void c(int position) {
        switch (this.mType) {
            case 1:
                im.p_2 previewFragment = (im.p_2) this.target;
                previewFragment.r = position;
                // The title is one-based: position 0 with z of 20 reads "1/20".
                previewFragment.p.setTitle((previewFragment.r + 1) + "/" + previewFragment.z);
                if (previewFragment.k.size() > position) {
                    LocalMedia localMedia = (LocalMedia) previewFragment.k.get(position);
                    previewFragment.P(localMedia);
                    // Only when N() holds, ub.t_2.J on the mime type chooses between K and J. The
                    // im.m_2 tag 0 or 1 tells the two callbacks apart.
                    if (previewFragment.N()) {
                        LocalMedia localMedia2 = (LocalMedia) previewFragment.k.get(position);
                        if (ub.t_2.J(localMedia2.o)) {
                            previewFragment.K(localMedia2, false, new im.m_2(previewFragment, position, 0));
                        } else {
                            previewFragment.J(localMedia2, false, new im.m_2(previewFragment, position, 1));
                        }
                    }
                    // With d.L off, B0 alone posts the runnable. With d.L on, s must also hold;
                    // otherwise the holder's view i is shown unless j() is true.
                    if (!previewFragment.d.L) {
                        if (previewFragment.d.B0) {
                            previewFragment.m.post(new DelayedDismissRunnable(previewFragment, position, 5));
                        }
                    } else {
                        if (previewFragment.s && previewFragment.d.B0) {
                            previewFragment.m.post(new DelayedDismissRunnable(previewFragment, position, 5));
                        } else {
                            km.b_2 holder = previewFragment.n.b(position);
                            if ((holder instanceof km.u_2) && !((km.u_2) holder).j()) {
                                ((km.u_2) holder).i.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    previewFragment.O(localMedia);
                    BottomNavBar bottomNavBar = previewFragment.o;
                    String mimeType = localMedia.o;
                    if (!ub.t_2.J(mimeType)) {
                        ub.t_2.E(mimeType);
                    }
                    // Value 8 is View.GONE, so b is hidden for every item whatever its mime type.
                    bottomNavBar.b.setVisibility(8);
                    // No further loading happens while w or s holds.
                    if (!previewFragment.w && !previewFragment.s) {
                        PictureSelectionConfig pictureSelectionConfig = previewFragment.d;
                        // Load the next page when nearing the end of the list
                        if (!pictureSelectionConfig.o0 && pictureSelectionConfig.e0 && previewFragment.q && (position == previewFragment.n.getItemCount() - 11 || position == previewFragment.n.getItemCount() - 1)) {
                            // With 60 items this fires at position 49 or 59. b is raised before it
                            // is passed to c.k.
                            previewFragment.b++;
                            previewFragment.c.k(previewFragment.C, previewFragment.b, previewFragment.d.d0, new im.e_2(previewFragment, 1));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                BannerViewPager bannerViewPager = (BannerViewPager) this.target;
                int size = bannerViewPager.i.a.size();
                boolean canLoop = bannerViewPager.g.n().b;
                int realPosition = ig.a_2.s(position, size);
                // a keeps the folded index, and that index, not the raw position, goes to the
                // indicator.
                bannerViewPager.a = realPosition;
                // Jump back to the middle when a looping banner reaches either edge
                if (size > 0 && canLoop && (position == 0 || position == 999)) {
                    if (bannerViewPager.d()) {
                        // 500 - 500 % size is a multiple of size, so the jump lands near the
                        // middle on the same folded index. With 3 items and realPosition 2 it goes
                        // to 500. The move is not animated.
                        bannerViewPager.f.d(500 - (500 % bannerViewPager.i.a.size()) + realPosition, false);
                    } else {
                        bannerViewPager.f.d(realPosition, false);
                    }
                }
                BaseIndicatorView baseIndicatorView = bannerViewPager.d;
                if (baseIndicatorView != null) {
                    baseIndicatorView.onPageSelected(bannerViewPager.a);
                    return;
                }
                return;
            default:
                ((BaseIndicatorView) this.target).onPageSelected(position);
                return;
        }
    }
}
