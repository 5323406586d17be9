package ads;

import app.adapter.BluetoothDeviceAdapter;
import app.adapter.TransferAdapter;

import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository;
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicRepository;
import com.nornelix.daqiandy.ui.collection.CollectionRepository;
import com.nornelix.daqiandy.ui.device.DeviceRepository;
import com.nornelix.daqiandy.ui.download.DownloadRepository;
import com.nornelix.daqiandy.ui.filmdetail.FilmDetailViewModel;
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository;
import com.nornelix.daqiandy.ui.homepage.HomeRepository;
import com.nornelix.daqiandy.ui.livetv.LiveTvRepository;
import com.nornelix.daqiandy.ui.login.frg.LoginRepository;
import com.nornelix.daqiandy.ui.mine.MineSettingsRepository;
import com.nornelix.daqiandy.ui.setting.SettingRequests;
import com.nornelix.daqiandy.ui.vip.VipRepository;
import com.hugewaves.vidiwave.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.chad.library.adapter.base.BaseQuickAdapter;

import reward.RewardAdHelper;
import rewardads.RewardAdLoader;

/**
 * Builds whichever object kind selects, and each call creates a new instance. Kinds 0 to 28 are
 * listed. Any other value falls through to a TransferAdapter. Kinds 5, 15, 17, 20 and 24 all build
 * SettingRequests.
 */
public final class ComponentFactory implements Function0 {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new InterstitialAdListener();
            case 1:
                return new RewardVideoListener();
            case 2:
                return new RewardAdHelper();
            case 3:
                return new RewardAdLoader();
            case 4:
                // Kind 4 builds nothing and returns Unit.
                return Unit.INSTANCE;
            case 5:
                return new SettingRequests();
            case 6: {
                return new AdUserGroupRepository();
            }
            case 7: {
                return new HomeRepository();
            }
            case 8: {
                // Starts with no data, and only tv_send is registered as a clickable child view.
                BaseQuickAdapter globalRepository = new BluetoothDeviceAdapter(R.layout.adapter_bluetooth_device_item, null);
                globalRepository.addChildClickViewIds(R.id.tv_send);
                return globalRepository;
            }
            case 9: {
                return new LiveTvRepository();
            }
            case 10: {
                return new CharacterTopicRepository();
            }
            case 11: {
                return new CollectionRepository();
            }
            case 12: {
                return new AdUserGroupRepository();
            }
            case 13: {
                return new HomeRepository();
            }
            case 14: {
                return new CharacterTopicRepository();
            }
            case 15:
                return new SettingRequests();
            case 16:
                return new LoginRepository();
            case 17:
                return new SettingRequests();
            case 18:
                return new LibraryRepository();
            case 19: {
                return new CollectionRepository();
            }
            case 20: {
                return new SettingRequests();
            }
            case 21: {
                return new DeviceRepository();
            }
            case 22: {
                return new MineSettingsRepository();
            }
            case 23: {
                return new VipRepository();
            }
            case 24: {
                return new SettingRequests();
            }
            case 25: {
                return new DownloadRepository();
            }
            case 26: {
                return new DownloadRepository();
            }
            case 27: {
                return new FilmDetailViewModel();
            }
            case 28: {
                return new AdUserGroupRepository();
            }
        }
        // Reached by every kind not matched above, including negative values. Three child views
        // are registered as clickable, and selectedIndex starts at -1, outside any valid position.
        TransferAdapter globalRepository2 = new TransferAdapter(R.layout.adapter_bluetooth_tran_item, null);
        globalRepository2.addChildClickViewIds(R.id.img_select, R.id.llDetailInfo, R.id.tv_status);
        globalRepository2.selectedIndex = -1;
        return globalRepository2;
    }
}
