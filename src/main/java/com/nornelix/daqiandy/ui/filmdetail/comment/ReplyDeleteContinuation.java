/*
 * Resume frame for CommentRepository.saveComment. When resumed, it keeps the delivered result,
 * sets the sign bit of label and re-enters saveComment with this frame, so the save continues from
 * its recorded step.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment;

public final class ReplyDeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object L$0;
   int label;
   Object result;
   final CommentRepository this$0;

   public ReplyDeleteContinuation(CommentRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.saveComment(null, this);
   }
}
