package com.nornelix.daqiandy.ui.login.frg;

import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository;
import com.nornelix.daqiandy.commonrepository.GameRepository;
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureRepository;
import com.nornelix.daqiandy.ui.download.DownloadRepository;
import com.nornelix.daqiandy.ui.filmdetail.FilmDetailViewModel;
import com.nornelix.daqiandy.ui.history.HistoryRepository;
import com.nornelix.daqiandy.ui.homepage.HomeRepository;
import com.nornelix.daqiandy.ui.login.frg.authorize.AuthorizeOtherDeviceViewModel;
import com.nornelix.daqiandy.ui.login.fragment.email.EmailViewModel;
import com.nornelix.daqiandy.ui.login.phone.PhoneCountdownViewModel;
import com.nornelix.daqiandy.ui.login.phone.PhoneResendViewModel;
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppCountdownViewModel;
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppResendViewModel;
import com.nornelix.daqiandy.ui.logoff.LogOffApiClient;
import com.nornelix.daqiandy.ui.logoff.LogoffCountdownViewModel;
import com.nornelix.daqiandy.ui.main.MainViewModel2;
import com.nornelix.daqiandy.ui.message.MessageRepository;
import com.nornelix.daqiandy.ui.message.MessageViewModel;
import com.nornelix.daqiandy.ui.message.reply.ReplyViewModel;
import com.nornelix.daqiandy.ui.mine.MineSettingsRepository;
import com.nornelix.daqiandy.ui.mine.MineViewModel;
import com.nornelix.daqiandy.ui.personal.PersonalLikeRepository;
import com.nornelix.daqiandy.ui.setting.SettingRequests;
import com.nornelix.daqiandy.ui.vip.VipRepository;

import app.network.FilmService;
import appconfig.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.logging2.AppHelper;

/**
 * Lazy initializer chosen by index. Each case builds one repository or client, and every call
 * constructs a fresh instance. Any sharing comes only from the Lazy that wraps this factory.
 * Indexes 0 to 28 are mapped, and any other value, negatives included, falls to the default.
 */
public final class ScreenFactory implements Function0 {
    public final int index;

    public ScreenFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                int defaultFlag = BottomLoginViewModel.DEFAULT_FLAG;
                return new LoginRepository();
            }
            case 1: {
                int defaultMode = AuthorizeOtherDeviceViewModel.DEFAULT_MODE;
                return new LoginRepository();
            }
            case 2: {
                int defaultMode = AuthorizeOtherDeviceViewModel.DEFAULT_MODE;
                // This case returns Unit, not a repository, so a caller expecting a repository
                // from index 2 would fail on the cast.
                return Unit.INSTANCE;
            }
            case 3: {
                // Index 3 is the one EmailViewModel passes for its lazy repository. Reading
                // EMAIL_PAGE_ID triggers that class's static initializer.
                int emailPageId = EmailViewModel.EMAIL_PAGE_ID;
                return new LoginRepository();
            }
            case 4: {
                int initialState = PhoneResendViewModel.INITIAL_STATE;
                // This is the fully qualified ui.login LoginRepository, a different class from the
                // frg LoginRepository built in cases 0, 1, 3, 6 and 11.
                return new com.nornelix.daqiandy.ui.login.LoginRepository();
            }
            case 5: {
                int initialState = PhoneResendViewModel.INITIAL_STATE;
                return new SettingRequests();
            }
            case 6: {
                int initialState = PhoneCountdownViewModel.INITIAL_STATE;
                return new LoginRepository();
            }
            case 7: {
                int initialState = PhoneCountdownViewModel.INITIAL_STATE;
                return new com.nornelix.daqiandy.ui.login.LoginRepository();
            }
            case 8: {
                int initialState = PhoneCountdownViewModel.INITIAL_STATE;
                return new SettingRequests();
            }
            case 9: {
                int initialState = WhatsAppResendViewModel.INITIAL_STATE;
                return new com.nornelix.daqiandy.ui.login.LoginRepository();
            }
            case 10: {
                int initialState = WhatsAppResendViewModel.INITIAL_STATE;
                return new SettingRequests();
            }
            case 11: {
                int initialState = WhatsAppCountdownViewModel.INITIAL_STATE;
                return new LoginRepository();
            }
            case 12: {
                int initialState = WhatsAppCountdownViewModel.INITIAL_STATE;
                return new com.nornelix.daqiandy.ui.login.LoginRepository();
            }
            case 13: {
                int initialState = WhatsAppCountdownViewModel.INITIAL_STATE;
                return new SettingRequests();
            }
            case 14: {
                int initialState = LogoffCountdownViewModel.INITIAL_STATE;
                return new com.nornelix.daqiandy.ui.login.LoginRepository();
            }
            case 15: {
                int initialState = LogoffCountdownViewModel.INITIAL_STATE;
                // This is the only case that configures its product before returning. apiService
                // is created from the shared API client for FilmService.
                LogOffApiClient logOffApiClient = new LogOffApiClient();
                String baseUrl = AppConfig.Companion.getBaseUrl();
                logOffApiClient.apiService = (FilmService) AppHelper.getApiClient().create(FilmService.class);
                return logOffApiClient;
            }
            case 16: {
                int initialState = LogoffCountdownViewModel.INITIAL_STATE;
                return new DownloadRepository();
            }
            case 17: {
                int initialState = LogoffCountdownViewModel.INITIAL_STATE;
                return new MineSettingsRepository();
            }
            case 18: {
                int initialState = MainViewModel2.INITIAL_STATE;
                return new PhoneDataFeatureRepository();
            }
            case 19: {
                int initialState = MessageViewModel.INITIAL_STATE;
                return new MessageRepository();
            }
            case 20: {
                int firstPage = ReplyViewModel.FIRST_PAGE;
                return new MessageRepository();
            }
            case 21: {
                int initialCount = MineViewModel.INITIAL_COUNT;
                return new MineSettingsRepository();
            }
            case 22: {
                int initialCount = MineViewModel.INITIAL_COUNT;
                return new GameRepository();
            }
            case 23: {
                int initialCount = MineViewModel.INITIAL_COUNT;
                return new AdUserGroupRepository();
            }
            case 24: {
                int initialCount = MineViewModel.INITIAL_COUNT;
                return new PersonalLikeRepository();
            }
            case 25: {
                int initialCount = MineViewModel.INITIAL_COUNT;
                return new HomeRepository();
            }
            case 26: {
                int initialCount = MineViewModel.INITIAL_COUNT;
                return new VipRepository();
            }
            case 27: {
                int initialCount = MineViewModel.INITIAL_COUNT;
                // This case yields a FilmDetailViewModel rather than a repository, unlike its
                // neighbours.
                return new FilmDetailViewModel();
            }
            case 28: {
                int initialCount = MineViewModel.INITIAL_COUNT;
                return new HistoryRepository();
            }
            default: {
                int initialCount = MineViewModel.INITIAL_COUNT;
                // Out-of-range indexes give a DownloadRepository, the same as case 16, instead of
                // failing.
                return new DownloadRepository();
            }
        }
    }
}
