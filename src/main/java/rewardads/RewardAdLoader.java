/*
 * Keeps a lazily created shared value and a preload method that only logs a line.
 */
package rewardads;

import ads.ComponentFactory;

import app.logging2.AppHelper;

import kotlin.LazyThreadSafetyMode;

import lazyinit.LazyFactory;

public final class RewardAdLoader {

   public static final Object lock;

   static {
      ComponentFactory factory = new ComponentFactory(3);
      // SYNCHRONIZED mode builds the value at most once across threads.
      lock = LazyFactory.create(LazyThreadSafetyMode.SYNCHRONIZED, factory);
   }

   public static void preLoadRewardAd() {
      AppHelper.logPlain("AdmobRewardView ===preLoadRewardAd===start");
   }
}
