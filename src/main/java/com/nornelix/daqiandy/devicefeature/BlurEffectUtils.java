/*
 * Provides static wrappers over the Android graphics API: createBlurEffect builds a blur with
 * CLAMP edge tiling, and applyRenderEffect attaches any effect to a RenderNode.
 */
package com.nornelix.daqiandy.devicefeature;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;

public abstract class BlurEffectUtils {
    public static RenderEffect createBlurEffect(float radiusX, float radiusY) {
        // CLAMP repeats the edge pixels past the bounds, so the blur does not fade toward
        // transparency at the borders.
        return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.CLAMP);
    }

    public static void applyRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }
}
