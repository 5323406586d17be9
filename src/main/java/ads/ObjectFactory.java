/*
 * Function0 that builds one app-wide object per call, picked by its final kind: the ad placement
 * helper, Boolean.TRUE, activity repositories, popup managers and dialogs, lifecycle and data
 * managers, repositories, and data-platform reporters. AdPlacementHelper passes kind 0 to
 * LazyFactory.withMode, and kind 8 passes kinds 9 and 10 to LazyFactory.lazy. Kinds that repeat a
 * type, such as 3 and 5 or 15 and 20, still produce separate objects on each call. Kinds 2 and 18
 * have no case.
 */
package ads;

import com.nornelix.base.bean.GlobalRepository;
import com.nornelix.daqiandy.activities.ActivitiesRepository;
import com.nornelix.daqiandy.activities.CenterPopupDialog;
import com.nornelix.daqiandy.activities.CommonPopupManager;
import com.nornelix.daqiandy.activities.FlowBuffer;
import com.nornelix.daqiandy.activities.TopPopupDialog;
import com.nornelix.daqiandy.app.ActivityStackRegistry;
import com.nornelix.daqiandy.app.ApplicationLifecycleController;
import com.nornelix.daqiandy.app.AppDataManager;
import com.nornelix.daqiandy.app.TokenRefreshScheduler;
import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository;
import com.nornelix.daqiandy.dataplatform.BannerClickReporter;
import com.nornelix.daqiandy.dataplatform.UserBehaviorReporter;
import com.nornelix.daqiandy.dataplatform.DataPlatformStore;
import com.nornelix.daqiandy.dataplatform.FilmOrAdViewingTimeReporter;
import com.nornelix.daqiandy.dataplatform.UserActionReporter;
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureRepository;
import com.nornelix.daqiandy.ui.device.DeviceRepository;
import com.nornelix.daqiandy.ui.homepage.HomeRepository;
import com.nornelix.daqiandy.ui.setting.SettingRequests;
import com.nornelix.daqiandy.ui.vip.VipRepository;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import lazyinit.LazyFactory;

public final class ObjectFactory implements Function0 {
    /**
     * Fixed at construction; it selects which object invoke builds.
     */
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new AdPlacementHelper();
            case 1:
                // Kind 1 returns the shared Boolean.TRUE instead of constructing anything.
                return Boolean.TRUE;
            case 3:
                return new ActivitiesRepository();
            case 4:
                return new CommonPopupManager();
            case 5:
                return new ActivitiesRepository();
            case 6: {
                // Each of the four flows is a MutableSharedFlow with replay 0 and extra buffer 0
                // under SUSPEND. An emitter therefore suspends until every current subscriber has
                // taken the value. A value emitted while nothing is subscribed is dropped, so the
                // dialog must already be collecting when events are sent.
                CenterPopupDialog centerDialog = new CenterPopupDialog();
                // Each of the four dialog flows gets a separate shared flow created with identical
                // arguments. The same holds for the top dialog below.
                centerDialog.dialogFlow1 = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
                centerDialog.dialogFlow2 = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
                centerDialog.dialogFlow3 = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
                centerDialog.dialogFlow4 = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
                return centerDialog;
            }
            case 7: {
                TopPopupDialog topDialog = new TopPopupDialog();
                topDialog.dialogFlow1 = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
                topDialog.dialogFlow2 = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
                topDialog.dialogFlow3 = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
                topDialog.dialogFlow4 = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
                return topDialog;
            }
            case 8: {
                // The FlowBuffer gets one shared flow with the same setup as the dialogs: zero
                // replay, zero buffer and suspension.
                FlowBuffer flowBuffer = new FlowBuffer(0);
                flowBuffer.sharedFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
                // Before returning, passes ObjectFactory kinds 9 and 10, which build
                // AdUserGroupRepository and VipRepository, to LazyFactory.lazy. The results are
                // not stored in the FlowBuffer.
                LazyFactory.lazy(new ObjectFactory(9));
                LazyFactory.lazy(new ObjectFactory(10));
                return flowBuffer;
            }
            case 9:
                return new AdUserGroupRepository();
            case 10:
                return new VipRepository();
            case 11:
                return new ActivityStackRegistry();
            case 12:
                // Kind 12 gets its object from ApplicationLifecycleController.create() rather than
                // from a constructor.
                return ApplicationLifecycleController.create();
            case 13:
                return new AppDataManager();
            case 14:
                return new GlobalRepository();
            case 15:
                return new SettingRequests();
            case 16:
                return new HomeRepository();
            case 17:
                return new AdUserGroupRepository();
            case 19:
                return new TokenRefreshScheduler();
            case 20:
                return new SettingRequests();
            case 21:
                return new DeviceRepository();
            case 22:
                return new AdUserGroupRepository();
            case 23:
                return new HomeRepository();
            case 24:
                return new DataPlatformStore();
            case 25:
                return new UserBehaviorReporter();
            case 26:
                return new BannerClickReporter();
            case 27:
                return new FilmOrAdViewingTimeReporter();
            case 28:
                return new UserActionReporter();
            // Catches every kind without a case: 2, 18, anything above 28 and any negative value.
            default:
                return new PhoneDataFeatureRepository();
        }
    }
}
