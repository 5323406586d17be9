/*
 * Runs one comment-list action for a SportVideoCommentFragment when invoked. Reply actions open a
 * CommentSendDialog with param1 set to 0 and param2 set to the target comment's nickname. Each
 * reply shows the dialog on the fragment's child fragment manager, then attaches a
 * CommentMenuHandler that carries the position, a handler code and the item. Like actions call
 * toggleThumbsUp on the fragment and pass its result, with the comment id, to the view model's
 * updateCommentStatus. Every branch returns Unit.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment;

import android.os.Bundle;

import com.nornelix.daqiandy.bean.MultipleSportCommendItem;
import com.nornelix.daqiandy.bean.SportComment;

public final class CommentActionTask implements kotlin.jvm.functions.Function0 {
    /**
     * Any value outside 0 to 3 takes the default branch, which toggles the child comment's like.
     */
    public final int action;
    public final MultipleSportCommendItem item;
    public final SportVideoCommentFragment fragment;
    /**
     * Row index that is passed on to the handler and to updateCommentStatus.
     */
    public final int position;

    public CommentActionTask(int position, int action, MultipleSportCommendItem item, SportVideoCommentFragment fragment) {
        this.action = action;
        this.item = item;
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * Fixes action at 0, so the reply target is decided later from the item type and not by the
     * caller.
     */
    public CommentActionTask(SportVideoCommentFragment fragment, MultipleSportCommendItem item, int position) {
        this.action = 0;
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // 0: reply chosen by item type, 1/2: reply to parent/child, 3/4: toggle like on parent/child
        switch (this.action) {
            case 0: {
                MultipleSportCommendItem item = this.item;
                int itemType = item.getItemType();
                SportVideoCommentFragment fragment = this.fragment;
                int position = this.position;
                // Item type 0 replies to the parent with handler code 3, and type 1 replies to the
                // child with code 4. Any other type, such as 2, shows no dialog and just returns
                // Unit.
                if (itemType != 0) {
                    if (itemType == 1) {
                        SportComment childData = item.getChildData();
                        // A missing child comment gives a null nickname, but the dialog is still
                        // shown.
                        String nickname = childData != null ? childData.getNickname() : null;
                        CommentSendDialog dialog = new CommentSendDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("param1", 0);
                        bundle.putString("param2", nickname);
                        dialog.setArguments(bundle);
                        dialog.show(fragment.getChildFragmentManager(), "SportCommentSendFragment");
                        // The handler codes here are 3 and 4, unlike the 1 and 2 that the explicit
                        // parent and child reply actions use.
                        dialog.listener = new CommentMenuHandler(position, 4, item, fragment);
                    }
                } else {
                    SportComment parentData = item.getParentData();
                    String nickname = parentData != null ? parentData.getNickname() : null;
                    CommentSendDialog dialog = new CommentSendDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("param1", 0);
                    bundle.putString("param2", nickname);
                    dialog.setArguments(bundle);
                    dialog.show(fragment.getChildFragmentManager(), "SportCommentSendFragment");
                    dialog.listener = new CommentMenuHandler(position, 3, item, fragment);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Replies to the parent comment whatever the item type is. A null parent puts a null
            // nickname in param2.
            case 1: {
                MultipleSportCommendItem item = this.item;
                SportComment parentData = item.getParentData();
                String nickname = parentData != null ? parentData.getNickname() : null;
                CommentSendDialog dialog = new CommentSendDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("param1", 0);
                bundle.putString("param2", nickname);
                dialog.setArguments(bundle);
                SportVideoCommentFragment fragment = this.fragment;
                dialog.show(fragment.getChildFragmentManager(), "SportCommentSendFragment");
                dialog.listener = new CommentMenuHandler(this.position, 1, item, fragment);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                MultipleSportCommendItem item = this.item;
                SportComment childData = item.getChildData();
                String nickname = childData != null ? childData.getNickname() : null;
                CommentSendDialog dialog = new CommentSendDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("param1", 0);
                bundle.putString("param2", nickname);
                dialog.setArguments(bundle);
                SportVideoCommentFragment fragment = this.fragment;
                dialog.show(fragment.getChildFragmentManager(), "SportCommentSendFragment");
                dialog.listener = new CommentMenuHandler(this.position, 2, item, fragment);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                SportComment parentData = this.item.getParentData();
                SportVideoCommentFragment fragment = this.fragment;
                int position = this.position;
                // toggleThumbsUp is called even when the parent comment is null. Only the view
                // model update needs a non-null comment, because it reads the id.
                boolean liked = fragment.toggleThumbsUp(parentData, position);
                if (parentData != null) {
                    fragment.getViewModel().updateCommentStatus(position, parentData.getId(), liked);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Reached by action 4 and by any other unmatched value, such as 7 or -1. Each of these
            // toggles the child comment's like.
            default: {
                SportComment childData = this.item.getChildData();
                SportVideoCommentFragment fragment = this.fragment;
                int position = this.position;
                boolean liked = fragment.toggleThumbsUp(childData, position);
                if (childData != null) {
                    fragment.getViewModel().updateCommentStatus(position, childData.getId(), liked);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
