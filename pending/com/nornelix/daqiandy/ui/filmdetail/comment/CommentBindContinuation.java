/*
 * Resume frame for CommentUploadViewModel.uploadImage. When the coroutine resumes, invokeSuspend
 * stores the delivered result, sets the sign bit of label and calls uploadImage again with this
 * object, so the upload goes on from the step recorded in label.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment;

public final class CommentBindContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object L$0;
   Object L$1;
   int label;
   Object result;
   final CommentUploadViewModel this$0;

   public CommentBindContinuation(CommentUploadViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return CommentUploadViewModel.uploadImage(this.this$0, null, null, this);
   }
}
