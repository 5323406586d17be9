package ads;

import app.adapter.BluetoothDeviceAdapter;
import app.adapter.TransferAdapter;

import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository;
import com.nornelix.daqiandy.ui.ads.BannerViewModel;
import com.nornelix.daqiandy.ui.bluetooth.BluetoothScanActivity;
import com.nornelix.daqiandy.ui.channel.ChannelViewModel;
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicRepository;
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicViewModel;
import com.nornelix.daqiandy.ui.charactertopic.detail.CharacterTopicDetailViewModel;
import com.nornelix.daqiandy.ui.collection.CollectionRepository;
import com.nornelix.daqiandy.ui.collection.CollectionViewModel;
import com.nornelix.daqiandy.ui.country.CountryScreen;
import com.nornelix.daqiandy.ui.device.DeviceRepository;
import com.nornelix.daqiandy.ui.device.DeviceViewModel;
import com.nornelix.daqiandy.ui.download.DownloadRepository;
import com.nornelix.daqiandy.ui.download.DownloadViewModel;
import com.nornelix.daqiandy.ui.download.DownloadViewModel2;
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
                int state = BannerViewModel.state;
                return new AdUserGroupRepository();
            }
            case 7: {
                int state = BannerViewModel.state;
                return new HomeRepository();
            }
            case 8: {
                int state = BluetoothScanActivity.state;
                // Starts with no data, and only tv_send is registered as a clickable child view.
                BaseQuickAdapter globalRepository = new BluetoothDeviceAdapter(R.layout.adapter_bluetooth_device_item, null);
                globalRepository.addClickViewIds(R.id.tv_send);
                return globalRepository;
            }
            case 9: {
                int state = ChannelViewModel.state;
                return new LiveTvRepository();
            }
            case 10: {
                int state = CharacterTopicViewModel.state;
                return new CharacterTopicRepository();
            }
            case 11: {
                int state = CharacterTopicViewModel.state;
                return new CollectionRepository();
            }
            case 12: {
                int state = CharacterTopicViewModel.state;
                return new AdUserGroupRepository();
            }
            case 13: {
                int state = CharacterTopicViewModel.state;
                return new HomeRepository();
            }
            case 14: {
                int state = CharacterTopicDetailViewModel.state;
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
                int state = CollectionViewModel.state;
                return new CollectionRepository();
            }
            case 20: {
                int state = CountryScreen.state;
                return new SettingRequests();
            }
            case 21: {
                int state = DeviceViewModel.state;
                return new DeviceRepository();
            }
            case 22: {
                int state = DeviceViewModel.state;
                return new MineSettingsRepository();
            }
            case 23: {
                int state = DeviceViewModel.state;
                return new VipRepository();
            }
            case 24: {
                int state = DeviceViewModel.state;
                return new SettingRequests();
            }
            case 25: {
                int state = DownloadViewModel.state;
                return new DownloadRepository();
            }
            case 26: {
                boolean enabled = DownloadViewModel2.enabled;
                return new DownloadRepository();
            }
            case 27: {
                boolean enabled = DownloadViewModel2.enabled;
                return new FilmDetailViewModel();
            }
            case 28: {
                boolean enabled = DownloadViewModel2.enabled;
                return new AdUserGroupRepository();
            }
        }
        // Reached by every kind not matched above, including negative values. Three child views
        // are registered as clickable, and selectedIndex starts at -1, outside any valid position.
        TransferAdapter globalRepository2 = new TransferAdapter(R.layout.adapter_bluetooth_tran_item, null);
        globalRepository2.addClickViewIds(R.id.img_select, R.id.llDetailInfo, R.id.tv_status);
        globalRepository2.selectedIndex = -1;
        return globalRepository2;
    }
}
