package com.nornelix.daqiandy.widgets.player;

import cn.jzvd.JZMediaInterface;

/**
 * 基类
 */
public abstract class MediaInterfaceBase extends JZMediaInterface implements androidx.media3.common.Player.Listener {

    /**
     * Abstract base over JZMediaInterface and media3's Player.Listener. The base constructor receives null.
     */
    protected MediaInterfaceBase() {
        super(null);
    }

}
