package com.nornelix.daqiandy.ui.shortvideo;

import androidx.lifecycle.Observer;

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
                // This branch reads the list player view from the fragment binding, and only does
                // so when the value is null.
                if (obj == null) {
                    ShortVideoBinding binding = (ShortVideoBinding) fragment.getBinding();
                    listPlayerView = binding.listPlayerView;
                    throw null;
                }
                throw new ClassCastException();
            default:
                if (obj == null) {
                    ShortVideoBinding binding2 = (ShortVideoBinding) fragment.getBinding();
                    listPlayerView = binding2.listPlayerView;
                    throw null;
                }
                throw new ClassCastException();
        }
    }
}
