package com.nornelix.daqiandy.widgets.frameanimation.frameview;

import frameassets.FrameAssetLoader;
import frameassets.FrameAssetRegistry;

/**
 * The asset-loader step of FrameRunnable's mode 0 (loading the parsed frame list's assets before
 * the queues are reset), out of the build: nothing in the tree sets the view's flag that turns it
 * on, and it reads frameassets.FrameAssetLoader/FrameAssetRegistry and FrameConfig's path, width,
 * height and frameCount, which stand nowhere in the tree. It stays out, unchanged, until code
 * switches the asset loader on.
 */
final class FrameRunnableUnstarted {
    static void loadAssets(FrameTextureView view) {
                        if (view.useAssetLoader) {
                            FrameAssetLoader loader = FrameAssetRegistry.INSTANCE;
                            FrameConfig config = view.frameConfig;
                            String path = (String) config.path;
                            view.assetHandle = loader.load(config.width, config.height, config.frameCount, path);
                        }
    }
}
