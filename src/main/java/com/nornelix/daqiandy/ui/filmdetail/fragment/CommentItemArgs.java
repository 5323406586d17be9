/*
 * Immutable bundle of everything a comment item action needs: the owning MovieCommentFragment, the
 * comment bean, its list position, a result launcher and a type code. All fields are set once in
 * the constructor.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import com.nornelix.daqiandy.bean.FilmCommentBean;

public final class CommentItemArgs {
   public final int type;
   public final MovieCommentFragment parent;
   public final FilmCommentBean bean;
   public final int position;
   public final androidx.activity.result.ActivityResultLauncher listener;

   public CommentItemArgs(MovieCommentFragment parent, FilmCommentBean bean, int position, androidx.activity.result.ActivityResultLauncher listener, int type) {
      this.type = type;
      this.parent = parent;
      this.bean = bean;
      this.position = position;
      this.listener = listener;
   }
}
