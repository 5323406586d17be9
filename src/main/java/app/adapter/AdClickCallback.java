/*
 * Click listener for an owner-supplied banner ad in the short-video recommendation list. It opens
 * the banner's target through CommonUtils and, when the list has a recommendation host, reports
 * the click to that fragment's view model. Both values of kind run the same steps.
 */
package app.adapter;

import app.ui.controller.ActionHandler;

import com.nornelix.daqiandy.bean.BannerBean;
import com.nornelix.daqiandy.bean.ShortVideoCommendListBean;
import com.nornelix.daqiandy.ui.recommend.RecommendFragment;
import com.nornelix.daqiandy.widgets.ads.AdClickListener;

import com.nornelix.daqiandy.utils.CommonUtils;

public final class AdClickCallback implements AdClickListener {
    public final int kind;
    public final VideoMultiAdapter owner;
    public final ShortVideoCommendListBean bean;

    /**
     * Keeps the adapter and the row's bean, so click() reads the banner from the bean when the tap
     * happens rather than when the listener is built.
     */
    public AdClickCallback(VideoMultiAdapter owner, ShortVideoCommendListBean bean, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.bean =  bean;
    }

    @Override public void click() {
        switch (this.kind) {
            case 0:
                // Handles the owner banner through CommonUtils.handleBannerClick first. The click is reported only when an
                // action handler is attached.
                CommonUtils.INSTANCE.handleBannerClick(owner.getContext(), bean.getAds().getOwnerAds());
                // The host is cast to ActionHandler and its target to RecommendFragment, so a host
                // or target of another type throws ClassCastException. The report passes false
                // along with the banner.
                ActionHandler h = (ActionHandler) owner.getRecommendHost();
                if (h != null) {
                    BannerBean banner = bean.getAds().getOwnerAds();
                    ((RecommendFragment) h.target).getViewModel().clickBanner(banner, false);
                }
                return;
            default:
                CommonUtils.INSTANCE.handleBannerClick(owner.getContext(), bean.getAds().getOwnerAds());
                ActionHandler h2 = (ActionHandler) owner.getRecommendHost();
                if (h2 != null) {
                    BannerBean banner = bean.getAds().getOwnerAds();
                    ((RecommendFragment) h2.target).getViewModel().clickBanner(banner, false);
                }
                return;
        }
    }
}
