package com.nornelix.daqiandy.ui.shortvideo;

import androidx.lifecycle.Observer;

import java.util.List;

import app.binding.ShortVideoBinding;

import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView;

public final class ShortVideoObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 takes the first case and any other value the second.
     */
    public final int kind;
    public final ShortVideoFragment fragment;

    public ShortVideoObserver(ShortVideoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AliyunListPlayerView listPlayerView;
        switch (this.kind) {
            case 0:
                // The first page of videos replaces what the list player view holds.
                ShortVideoBinding binding = (ShortVideoBinding) fragment.getBinding();
                listPlayerView = binding.listPlayerView;
                listPlayerView.setData((List<?>) obj);
                return;
            default:
                // A later page is added after what the list player view holds.
                ShortVideoBinding binding2 = (ShortVideoBinding) fragment.getBinding();
                listPlayerView = binding2.listPlayerView;
                listPlayerView.addData(obj);
                return;
        }
    }
}
