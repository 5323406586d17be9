package com.nornelix.daqiandy.widgets.player;

import cn.jzvd.JZMediaInterface;

/**
 * 基类
 */
public abstract class MediaInterfaceBase extends JZMediaInterface implements z2.h0_2 {

    /**
     * Abstract base over JZMediaInterface and z2.h0_2. The base constructor receives null.
     */
    protected MediaInterfaceBase() {
        super(null);
    }

}
