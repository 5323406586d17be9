/*
 * Routes the fans screen's item-child clicks, pull-to-refresh and load-more events to the
 * activity's FansViewModel. Each handler fetches the view model from the activity on every call.
 * Attention taps check login first, then either post the row position to attentionLiveData or call
 * toggleAttention directly. The paging handlers set isRefresh and page, then pick loadMoreFans or
 * refreshFans by totalCount.
 */
package com.nornelix.daqiandy.ui.fans;

import android.view.View;

import androidx.lifecycle.MutableLiveData;


import com.nornelix.daqiandy.bean.FansBean;
import com.hugewaves.vidiwave.R;

import app.login.LoginViewModel;

public final class FansListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final FansActivity activity;

    public FansListener(FansActivity fansActivity) {
        this.activity = fansActivity;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        int code = FansActivity.DEFAULT_CODE;
        int id = view.getId();
        // Only a tap on tv_attention gets past this test. Taps on the head image and on every
        // other id do nothing.
        if (id != R.id.img_head && id != R.id.tvHeadDefault && id == R.id.tv_attention) {
            FansActivity fansActivity = this.activity;
            FansViewModel viewModel = fansActivity.getViewModel();
            MutableLiveData<Integer> mutableLiveData = viewModel.attentionLiveData;
            if (!viewModel.isLogin()) {
                LoginViewModel.showLoginDialog(fansActivity, null);
                return;
            }
            // When totalCount is 1, the row's isAttentions decides: exactly 1 posts the position,
            // while null or any other value toggles at once.
            if (viewModel.totalCount == 1) {
                Integer isAttentions = ((FansBean) viewModel.fans.get(position)).isAttentions();
                if (isAttentions == null || isAttentions.intValue() != 1) {
                    viewModel.toggleAttention(position);
                    return;
                } else {
                    mutableLiveData.postValue(Integer.valueOf(position));
                    return;
                }
            }
            // Otherwise pageCount alone decides, without looking at the row.
            if (viewModel.pageCount == 1) {
                mutableLiveData.postValue(Integer.valueOf(position));
            } else {
                viewModel.toggleAttention(position);
            }
        }
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        int code = FansActivity.DEFAULT_CODE;
        FansViewModel viewModel = this.activity.getViewModel();
        viewModel.isRefresh = true;
        // Paging restarts at 1 and isRefresh is set before the load call. These two fields are all
        // that differ from onLoadMore, since both handlers pick the loader the same way.
        viewModel.page = 1;
        if (viewModel.totalCount == 1) {
            viewModel.loadMoreFans();
        } else {
            viewModel.refreshFans();
        }
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        int code = FansActivity.DEFAULT_CODE;
        FansViewModel viewModel = this.activity.getViewModel();
        viewModel.isRefresh = false;
        // Advances one page before loading, for example from 2 to 3.
        viewModel.page++;
        if (viewModel.totalCount == 1) {
            viewModel.loadMoreFans();
        } else {
            viewModel.refreshFans();
        }
    }
}
