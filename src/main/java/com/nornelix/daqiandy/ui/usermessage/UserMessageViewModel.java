/*
 * Holds the profile-editing screen's state in LiveData (user info, chosen file path, avatar, name
 * suggestions, finish and edit events) and a lazily obtained UserMessageRepository. The static
 * onMediaSelected takes the first picked media item, works out its best path and its size, and
 * then either posts a toast or publishes the path to filePath.
 */
package com.nornelix.daqiandy.ui.usermessage;

import androidx.lifecycle.MutableLiveData;

import app.logging2.AppHelper;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.app.AppContextHelper;
import com.nornelix.daqiandy.app.DqApplication;
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScorecardFactory;
import com.nornelix.daqiandy.utils.CommonUtils;
import com.hugewaves.vidiwave.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

import lazyinit.LazyFactory;
import kotlin.Lazy;

public final class UserMessageViewModel extends BaseViewModel {

    /**
     * Starts at -1, which is below every valid list index.
     */
    public int selectedIndex;

    public final MutableLiveData userInfo;
    public final MutableLiveData<String> filePath;
    public final MutableLiveData avatarLiveData;
    public final MutableLiveData recommendNicknames;
    public final MutableLiveData finishEvent;
    public final MutableLiveData<Boolean> editState = new MutableLiveData<>();
    public final Lazy<UserMessageRepository> userRepository;

    public static final int $stable = 0;

    public UserMessageViewModel() {
        selectedIndex = -1;
        userInfo = new MutableLiveData();
        filePath = new MutableLiveData<>();
        avatarLiveData = new MutableLiveData();
        recommendNicknames = new MutableLiveData();
        finishEvent = new MutableLiveData();
        // No repository is built until the Lazy is first read.
        userRepository = LazyFactory.lazy(new ScorecardFactory(26));
    }

    /**
     * Reads only element 0; get(0) runs before the try, so an empty list throws
     * IndexOutOfBoundsException to the caller instead of being logged.
     */
    public static final void onMediaSelected(UserMessageViewModel userMessageViewModel, ArrayList arrayList) {
        LocalMedia localMedia = (LocalMedia) arrayList.get(0);
        if (localMedia != null) {
            // The first true check decides: the cropped path if cut, else the compressed path if
            // compressed, else the picked path.
            String path = localMedia.isCut() ? localMedia.getCutPath() : localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
            // Any exception from sizing or logging is sent to logCrash, and filePath is then left
            // as it was.
            try {
                long availableBytes = CommonUtils.getFileAvailableBytes(new File(path));
                StringBuilder sb = new StringBuilder("path==");
                sb.append(path);
                sb.append("   formatSize==");
                sb.append(CommonUtils.formatFileSize(availableBytes));
                AppHelper.logInfoTagged(sb.toString());
                // Files larger than 2 MB are rejected
                if (availableBytes > 2097152) {
                    // The toast text goes out with postValue, which any thread may call.
                    MutableLiveData mutableLiveData = userMessageViewModel.getToastStr();
                    DqApplication.Companion.getClass();
                    mutableLiveData.postValue(AppContextHelper.getApp().getString(R.string.usr_message_file_limit_2m));
                    return;
                }
                // setValue must run on the main thread, so a successful call of this method has to
                // happen there.
                userMessageViewModel.filePath.setValue(path);
            } catch (Exception e) {
                AppHelper.logCrash(e);
            }
        }
    }
}
