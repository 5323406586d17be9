package com.nornelix.daqiandy.ui.filmdetail.fragment;

import com.nornelix.daqiandy.bean.FilmCommentBean;

/**
 * Arguments for one comment row: the parent fragment, the bean, its list position, a listener and
 * a type code.
 */
public final class CommentItemArgs {
   public final int type;
   public final MovieCommentFragment parent;
   public final FilmCommentBean bean;
   public final int position;
   public final g.c_2 listener;

   public CommentItemArgs(MovieCommentFragment parent, FilmCommentBean bean, int position, g.c_2 listener, int type) {
      this.type = type;
      this.parent = parent;
      this.bean = bean;
      this.position = position;
      this.listener = listener;
   }
}
