/*
 * Builds one object on each invoke, picked by the kind fixed in the constructor. Most kinds return
 * a new repository or SettingRequests. Other kinds return a 1x1 bitmap, a Wi-Fi device adapter, an
 * AudioFocusHelper, an empty list or a BenchPlayerAdapter. Kind 8 posts an event, and both kind 8
 * and kind 4 return Unit. The factory keeps no cache, so each call gives a new instance, and any
 * sharing has to come from the caller, for example a Lazy around it.
 */
package com.nornelix.daqiandy.ui.videofeature;

import android.graphics.Bitmap;

import app.adapter.BenchPlayerAdapter;
import app.adapter.WifiDeviceAdapter;
import app.support2.LiveEventBus2;

import com.nornelix.daqiandy.activities.ActivitiesRepository;
import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository;
import com.nornelix.daqiandy.ui.collection.CollectionRepository;
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository;
import com.nornelix.daqiandy.ui.homepage.HomeRepository;
import com.nornelix.daqiandy.ui.language.FilmLanguageRepository;
import com.nornelix.daqiandy.ui.login.frg.LoginRepository;
import com.nornelix.daqiandy.ui.message.MessageRepository;
import com.nornelix.daqiandy.ui.setting.SettingRequests;
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseTaskHolder;
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity;
import com.nornelix.daqiandy.ui.vip.VipPurchaseViewModel;
import com.nornelix.daqiandy.ui.vip.VipRepository;
import com.nornelix.daqiandy.ui.vip.VipViewModel;
import com.nornelix.daqiandy.ui.vip.VipViewModel2;
import com.nornelix.daqiandy.ui.vip.VipViewModel3;
import com.nornelix.daqiandy.ui.watchlist.WatchlistRepository;
import com.nornelix.daqiandy.ui.watchlist.WatchlistViewModel;
import com.nornelix.daqiandy.ui.web.InviteUserViewModel;
import com.nornelix.daqiandy.ui.web.WebStateViewModel;
import com.nornelix.daqiandy.ui.web.WebViewModel;
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectScanActivity;
import com.nornelix.daqiandy.utils.AudioFocusHelper;
import com.nornelix.daqiandy.widgets.SoccerLineupView;
import com.hugewaves.vidiwave.R;

import functions.Function0;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.Unit;

import java.util.ArrayList;

public final class VideoFeatureObjectFactory implements Function0 {
    /**
     * The only state; it never changes after construction, so a given instance always takes the
     * same branch.
     */
    public final int kind;

    public VideoFeatureObjectFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Kinds 4 and 8 return this shared Unit instead of a new object.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                int defaultFlag = VideoFeatureViewModel.DEFAULT_FLAG;
                return new CollectionRepository();
            }
            case 1: {
                int defaultFlag = VideoFeatureViewModel.DEFAULT_FLAG;
                return new HomeRepository();
            }
            case 2: {
                int defaultFlag = VideoFeatureViewModel.DEFAULT_FLAG;
                return new AdUserGroupRepository();
            }
            // Kinds 3, 6, 7, 9, 10 and 13 each give their own new VipRepository, so they share no
            // state through this factory.
            case 3:
                return new VipRepository();
            case 4: {
                int defaultIntValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
                // Returns Unit with no other effect.
                return unit;
            }
            case 5: {
                int defaultCode = VipViewModel2.defaultCode;
                return new FilmLanguageRepository();
            }
            case 6: {
                int defaultCode = VipViewModel2.defaultCode;
                return new VipRepository();
            }
            case 7: {
                int initialState = VipViewModel.INITIAL_STATE;
                return new VipRepository();
            }
            case 8:
                // Posts TRUE on the "vip_redeem_code_success" key of LiveEventBus2, so whatever
                // observes that key receives it; the return value carries no data.
                LiveEventBus2.INSTANCE.get("vip_redeem_code_success").postValue(Boolean.TRUE);
                return unit;
            case 9: {
                int stateIdle = VipViewModel3.STATE_IDLE;
                return new VipRepository();
            }
            case 10: {
                int defaultValue = PremiumPurchaseTaskHolder.DEFAULT_VALUE;
                return new VipRepository();
            }
            case 11: {
                int defaultValue = PremiumPurchaseTaskHolder.DEFAULT_VALUE;
                return new SettingRequests();
            }
            case 12: {
                int zero = VipPurchaseViewModel.ZERO;
                return new SettingRequests();
            }
            case 13: {
                int zero = VipPurchaseViewModel.ZERO;
                return new VipRepository();
            }
            case 14: {
                int zero = VipPurchaseViewModel.ZERO;
                return new ActivitiesRepository();
            }
            case 15: {
                int initialPage = WatchlistViewModel.INITIAL_PAGE;
                return new WatchlistRepository();
            }
            case 16: {
                int initialPage = WatchlistViewModel.INITIAL_PAGE;
                return new LibraryRepository();
            }
            case 17: {
                int initialPage = WatchlistViewModel.INITIAL_PAGE;
                return new CollectionRepository();
            }
            case 18: {
                int initialValue = InviteUserViewModel.INITIAL_VALUE;
                return new LoginRepository();
            }
            case 19: {
                int initialValue = InviteUserViewModel.INITIAL_VALUE;
                return new MessageRepository();
            }
            case 20: {
                int initialValue = WebStateViewModel.INITIAL_VALUE;
                return new SettingRequests();
            }
            case 21: {
                // 1x1 transparent placeholder bitmap
                Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                // eraseColor(0) sets every pixel to ARGB 0, so the single pixel is fully
                // transparent.
                createBitmap.eraseColor(0);
                return createBitmap;
            }
            case 22: {
                int unset = WebViewModel.UNSET;
                return new MessageRepository();
            }
            case 23: {
                int defaultFlags = WifiDirectScanActivity.DEFAULT_FLAGS;
                // The adapter starts with the device-item layout and null data, so items must be
                // supplied later.
                BaseQuickAdapter adapter = new WifiDeviceAdapter(R.layout.adapter_bluetooth_device_item, null);
                // Registers tv_send so that taps on it reach the adapter's child-click listener.
                adapter.addChildClickViewIds(R.id.tv_send);
                return adapter;
            }
            case 24:
                return new AudioFocusHelper();
            case 25:
                // Kinds 25 and 26 each return a new empty list, so callers never share one list.
                return new ArrayList();
            case 26:
                return new ArrayList();
            case 27: {
                int defaultValue = SoccerLineupView.DEFAULT_VALUE;
                // Kinds 27 and 28 each give a new BenchPlayerAdapter.
                return new BenchPlayerAdapter();
            }
            case 28: {
                int defaultValue = SoccerLineupView.DEFAULT_VALUE;
                return new BenchPlayerAdapter();
            }
            default:
                // A negative kind or one above 28 gets a HomeRepository, as kind 1 does, without
                // any error.
                return new HomeRepository();
        }
    }
}
