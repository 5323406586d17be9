package com.nornelix.daqiandy.ui.device;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.dispatch.MiscHelpers;
import com.nornelix.daqiandy.bean.DeviceBean;
import com.hugewaves.vidiwave.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Click handler for device rows; kind 0 and every other kind react only to ll_delete.
 */
public final class DeviceClickListener implements OnItemChildClickListener {
    public final DeviceActivity activity;

    public final int kind;

    public DeviceClickListener(DeviceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter viewHolder, View view, int position) {
        switch (kind) {
            case 0:
                int i = DeviceActivity.clinitMarker;
                DeviceActivity this$0 = activity;
                int id2 = MiscHelpers.checkedViewId(viewHolder, "adapter", view, "view");
                // Clicks on any other view in the row are ignored.
                if (id2 != R.id.ll_delete) {
                    return;
                }
                DeviceViewModel viewModel = this$0.getViewModel();
                MutableLiveData<Object> stateLiveData2 = viewModel.loadStateLiveData;
                // selectedPosition is stored before setValue, because setValue notifies active
                // observers at once and they may read it.
                viewModel.selectedPosition = position;
                // position must index deviceList, or get throws IndexOutOfBoundsException.
                Integer self = ((DeviceBean) viewModel.deviceList.get(position)).isSelf();
                // A null isSelf counts as not this device, giving state 1; only isSelf == 1 gives
                // 0.
                if (self == null || self.intValue() != 1) {
                    stateLiveData2.setValue(1);
                    return;
                } else {
                    stateLiveData2.setValue(0);
                    return;
                }
            default:
                int i10 = DeviceActivity.clinitMarker;
                DeviceActivity this$02 = activity;
                if (MiscHelpers.checkedViewId(viewHolder, "adapter", view, "view") == R.id.ll_delete) {
                    // Passes the clicked position on unchanged; this path does not touch
                    // selectedPosition.
                    this$02.getViewModel().refreshLiveData.setValue(Integer.valueOf(position));
                    return;
                }
                return;
        }
    }
}
