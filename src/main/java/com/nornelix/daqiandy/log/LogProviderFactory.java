/*
 * Function0 that hands out a logging or data object chosen by a fixed index. The index is set once
 * in the constructor and never changes, so every invoke on one instance yields the same kind of
 * object. Indexes 0 to 2 return objects obtained from LogEventManager or LogEventResponse. Indexes
 * 3 through 28 and every other index construct a new object on each call, so two invokes on the
 * same instance give two distinct references.
 */
package com.nornelix.daqiandy.log;

import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository;
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureRepository;
import com.nornelix.daqiandy.member.RenewRemindListenerImpl;
import com.nornelix.daqiandy.member.VipManager;
import com.nornelix.daqiandy.member.VipFilmHelper;
import com.nornelix.daqiandy.ui.ads.AdsConfigHelper;
import com.nornelix.daqiandy.ui.collection.CollectionRepository;
import com.nornelix.daqiandy.ui.download.DownloadRepository;
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository;
import com.nornelix.daqiandy.ui.filter.FilterRepository;
import com.nornelix.daqiandy.ui.homepage.HomeViewModel;
import com.nornelix.daqiandy.ui.homepage.HomeRepository;
import com.nornelix.daqiandy.ui.main.MainViewModel;
import com.nornelix.daqiandy.ui.mine.MineSettingsRepository;
import com.nornelix.daqiandy.ui.rewardcenter.RewardCenterRepository;
import com.nornelix.daqiandy.ui.setting.SettingRequests;
import com.nornelix.daqiandy.ui.splash.SplashViewModel;
import com.nornelix.daqiandy.ui.sportcircket.SportCircleRepository;
import com.nornelix.daqiandy.ui.sports.SportsRemoteSource;
import com.nornelix.daqiandy.ui.vip.VipRepository;

import java.util.concurrent.atomic.AtomicBoolean;

import animation.AnimationStateRef;
import functions.Function0;

public final class LogProviderFactory implements Function0 {
    /**
     * Selects the switch case in invoke; values outside 0 to 28 are not rejected and fall to the
     * default.
     */
    public final int index;

    public LogProviderFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Each case returns directly, so no case falls through into the next; a new case needs a
        // number that no existing case uses.
        switch (this.index) {
            case 0:
                // Returns whatever LogEventManager.getInstance gives, without building anything
                // here.
                return LogEventManager.getInstance();
            case 1:
                // Goes through the manager on every call, so the result follows whatever
                // getMLogEventUtils returns at that moment.
                return LogEventManager.getInstance().getMLogEventUtils();
            case 2:
                // Returns LogEventResponse's static INSTANCE field rather than constructing one.
                return LogEventResponse.INSTANCE;
            case 3: {
                // The helper's own initialisers set its timer map and removal flag before it is
                // handed out, so callers never see them unset.
                VipFilmHelper vipfilmhelper1 = new VipFilmHelper();
                return vipfilmhelper1;
            }
            case 4: {
                // Builds a new VipManager on each call, so two invokes return distinct references.
                VipManager vipmanager = new VipManager();
                return vipmanager;
            }
            case 5: {
                VipRepository dataSource8;
                // VipRepository is also built by cases 15 and 24; each of them produces its own
                // new instance.
                dataSource8 = new VipRepository();
                return dataSource8;
            }
            case 6: {
                // Declared as Object but returned unchanged, so the caller still receives an
                // AdUserGroupRepository, as from cases 8, 14, 22 and 28.
                Object dataSource21 = new AdUserGroupRepository();
                return dataSource21;
            }
            case 7: {
                // Also typed as Object; the result is an AdsConfigHelper, and this is the only
                // case that produces one.
                Object dataSource15 = new AdsConfigHelper();
                return dataSource15;
            }
            case 8: {
                AdUserGroupRepository dataSource18 = new AdUserGroupRepository();
                return dataSource18;
            }
            case 9: {
                // Cases 8 to 28 and the default may build the same type as other cases, such as
                // AdUserGroupRepository or VipRepository.
                FilterRepository dataSource20 = new FilterRepository();
                return dataSource20;
            }
            case 10: {
                // Cases 10 and 12 both yield a new HomeRepository.
                HomeRepository dataSource23 = new HomeRepository();
                return dataSource23;
            }
            case 11: {
                // Cases 11 and 20 both yield a new SettingRequests.
                SettingRequests dataSource7 = new SettingRequests();
                return dataSource7;
            }
            case 12: {
                HomeRepository dataSource22 = new HomeRepository();
                return dataSource22;
            }
            case 13: {
                // Cases 13 and 21 both yield a new LibraryRepository.
                LibraryRepository dataSource19 = new LibraryRepository();
                return dataSource19;
            }
            case 14: {
                AdUserGroupRepository dataSource17 = new AdUserGroupRepository();
                return dataSource17;
            }
            case 15: {
                VipRepository dataSource11 = new VipRepository();
                return dataSource11;
            }
            case 16: {
                SportCircleRepository dataSource10 = new SportCircleRepository();
                return dataSource10;
            }
            case 17: {
                SportsRemoteSource dataSource3 = new SportsRemoteSource();
                return dataSource3;
            }
            case 18: {
                CollectionRepository dataSource6 = new CollectionRepository();
                return dataSource6;
            }
            case 19: {
                // PhoneDataFeatureRepository is produced here, by case 27 and by the default.
                PhoneDataFeatureRepository dataSource2 = new PhoneDataFeatureRepository();
                return dataSource2;
            }
            case 20: {
                SettingRequests dataSource14 = new SettingRequests();
                return dataSource14;
            }
            case 21: {
                LibraryRepository dataSource9 = new LibraryRepository();
                return dataSource9;
            }
            case 22: {
                // Reuses the name dataSource20 from case 9, and case 23 reuses dataSource19; each
                // case body is its own block, so these declarations do not clash.
                Object dataSource20 = new AdUserGroupRepository();
                return dataSource20;
            }
            case 23: {
                MineSettingsRepository dataSource19 = new MineSettingsRepository();
                return dataSource19;
            }
            case 24: {
                VipRepository dataSource = new VipRepository();
                return dataSource;
            }
            case 25: {
                DownloadRepository dataSource11 = new DownloadRepository();
                return dataSource11;
            }
            case 26: {
                RewardCenterRepository dataSource13 = new RewardCenterRepository();
                return dataSource13;
            }
            case 27: {
                PhoneDataFeatureRepository dataSource5 = new PhoneDataFeatureRepository();
                return dataSource5;
            }
            case 28: {
                AdUserGroupRepository dataSource18 = new AdUserGroupRepository();
                return dataSource18;
            }
            // Catches every index outside 0 to 28; for example, index 29 or -1 yields a new
            // PhoneDataFeatureRepository.
            default: {
                PhoneDataFeatureRepository dataSource3 = new PhoneDataFeatureRepository();
                return dataSource3;
            }
        }
    }
}
