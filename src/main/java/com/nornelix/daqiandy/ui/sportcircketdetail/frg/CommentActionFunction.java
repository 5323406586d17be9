/*
 * Zero-argument click action for one comment row of SportCricketCommentFragment, bound at
 * construction to the row's item, its position and a mode. Reply modes open a CommentSendDialog
 * carrying the parent or child comment's nickname and attach a CommentMenuListener whose own mode
 * records which of the four reply cases it came from. Thumbs-up modes call the fragment's
 * toggleThumbsUp and pass the comment id and the returned flag to the view model. Each branch
 * returns Unit so the object satisfies Kotlin's Function0.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg;

import android.os.Bundle;

import com.nornelix.daqiandy.bean.MultipleSportCommendItem;
import com.nornelix.daqiandy.bean.SportComment;
import com.nornelix.daqiandy.ui.sportvideo.fragment.CommentSendDialog;

import kotlin.Unit;

public final class CommentActionFunction implements kotlin.jvm.functions.Function0 {
    public final MultipleSportCommendItem item;
    public final int mode;
    public final int position;
    public final SportCricketCommentFragment fragment;

    /**
     * Parameter order differs from field order: position comes first, then mode, item and
     * fragment.
     */
    public CommentActionFunction(int position, int mode, MultipleSportCommendItem multipleSportCommendItem, SportCricketCommentFragment sportCricketCommentFragment) {
        this.mode = mode;
        this.item = multipleSportCommendItem;
        this.fragment = sportCricketCommentFragment;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // Modes 0, 1, 4 and 5 open the reply dialog; modes 2 and 3 toggle the thumbs-up.
        switch (this.mode) {
            case 0:
                MultipleSportCommendItem multipleSportCommendItem = this.item;
                SportComment parentData = multipleSportCommendItem.getParentData();
                String nickname = parentData != null ? parentData.getNickname() : null;
                CommentSendDialog commentSendDialog = new CommentSendDialog();
                Bundle bundle = new Bundle();
                // Arguments are set before show so the dialog has them when it is created; param1
                // is 0 in every reply branch and param2 is null when the parent comment is absent.
                bundle.putInt("param1", 0);
                bundle.putString("param2", nickname);
                commentSendDialog.setArguments(bundle);
                SportCricketCommentFragment sportCricketCommentFragment = this.fragment;
                commentSendDialog.show(sportCricketCommentFragment.getChildFragmentManager(), "SportCommentSendFragment");
                // The listener is assigned right after show; listener mode 1 marks a parent reply
                // that started from mode 0.
                commentSendDialog.listener = new CommentMenuListener(this.position, 1, multipleSportCommendItem, sportCricketCommentFragment);
                return Unit.INSTANCE;
            case 1:
                MultipleSportCommendItem multipleSportCommendItem2 = this.item;
                SportComment childData = multipleSportCommendItem2.getChildData();
                String nickname2 = childData != null ? childData.getNickname() : null;
                CommentSendDialog commentSendDialog2 = new CommentSendDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("param1", 0);
                bundle2.putString("param2", nickname2);
                commentSendDialog2.setArguments(bundle2);
                SportCricketCommentFragment sportCricketCommentFragment2 = this.fragment;
                commentSendDialog2.show(sportCricketCommentFragment2.getChildFragmentManager(), "SportCommentSendFragment");
                // Listener mode 2 marks a reply to the child comment that started from mode 1.
                commentSendDialog2.listener = new CommentMenuListener(this.position, 2, multipleSportCommendItem2, sportCricketCommentFragment2);
                return Unit.INSTANCE;
            case 2:
                SportComment parentData2 = this.item.getParentData();
                SportCricketCommentFragment sportCricketCommentFragment3 = this.fragment;
                // toggleThumbsUp is called even when parentData is null, but the view model hears
                // of the change only for a non-null comment.
                boolean parentThumbsUp = SportCricketCommentFragment.toggleThumbsUp(sportCricketCommentFragment3, parentData2, this.position);
                if (parentData2 != null) {
                    // The boolean returned by toggleThumbsUp goes to initListener unchanged,
                    // together with the same position and the parent comment's id.
                    sportCricketCommentFragment3.getViewModel().initListener(this.position, parentData2.getId(), parentThumbsUp);
                }
                return Unit.INSTANCE;
            case 3:
                SportComment childData2 = this.item.getChildData();
                SportCricketCommentFragment sportCricketCommentFragment4 = this.fragment;
                // This mirrors mode 2 but uses the child comment, so a row's reply and its parent
                // can be liked separately.
                boolean childThumbsUp = SportCricketCommentFragment.toggleThumbsUp(sportCricketCommentFragment4, childData2, this.position);
                if (childData2 != null) {
                    sportCricketCommentFragment4.getViewModel().initListener(this.position, childData2.getId(), childThumbsUp);
                }
                return Unit.INSTANCE;
            case 4:
                MultipleSportCommendItem multipleSportCommendItem3 = this.item;
                SportComment parentData3 = multipleSportCommendItem3.getParentData();
                String nickname3 = parentData3 != null ? parentData3.getNickname() : null;
                CommentSendDialog commentSendDialog3 = new CommentSendDialog();
                Bundle bundle3 = new Bundle();
                bundle3.putInt("param1", 0);
                bundle3.putString("param2", nickname3);
                commentSendDialog3.setArguments(bundle3);
                SportCricketCommentFragment sportCricketCommentFragment5 = this.fragment;
                commentSendDialog3.show(sportCricketCommentFragment5.getChildFragmentManager(), "SportCommentSendFragment");
                // Mode 4 repeats mode 0's parent reply but tags the listener with mode 3, so the
                // listener can tell the two entry points apart.
                commentSendDialog3.listener = new CommentMenuListener(this.position, 3, multipleSportCommendItem3, sportCricketCommentFragment5);
                return Unit.INSTANCE;
            // Any mode other than 0 to 4 lands here, opening a reply to the child comment with
            // listener mode 4.
            default:
                MultipleSportCommendItem multipleSportCommendItem4 = this.item;
                SportComment childData3 = multipleSportCommendItem4.getChildData();
                String nickname4 = childData3 != null ? childData3.getNickname() : null;
                CommentSendDialog commentSendDialog4 = new CommentSendDialog();
                Bundle bundle4 = new Bundle();
                bundle4.putInt("param1", 0);
                bundle4.putString("param2", nickname4);
                commentSendDialog4.setArguments(bundle4);
                SportCricketCommentFragment sportCricketCommentFragment6 = this.fragment;
                commentSendDialog4.show(sportCricketCommentFragment6.getChildFragmentManager(), "SportCommentSendFragment");
                commentSendDialog4.listener = new CommentMenuListener(this.position, 4, multipleSportCommendItem4, sportCricketCommentFragment6);
                return Unit.INSTANCE;
        }
    }
}
