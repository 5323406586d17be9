/*
 * Each invocation posts TRUE on the LiveEventBus key movie_comment_btn_click for its observers,
 * then returns Unit.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class MovieCommentClickAction implements kotlin.jvm.functions.Function0 {
   @Override
   public final Object invoke() {
      LiveEventBus.get("movie_comment_btn_click").post(Boolean.TRUE);
      return kotlin.Unit.INSTANCE;
   }
}
