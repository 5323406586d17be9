/*
 * Runs one tap action on a row of the sport comment list, chosen by actionId. Reply actions open a
 * CommentSendDialog prefilled with the nickname from the parent or child comment. They then attach
 * a CommentActionCallback that carries the same row position, item and fragment. Like actions
 * first flip the thumbs-up state in the fragment, then send the new state with the comment id to
 * the fragment's view model.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment;

import android.os.Bundle;

import com.nornelix.daqiandy.bean.MultipleSportCommendItem;
import com.nornelix.daqiandy.bean.SportComment;
import com.nornelix.daqiandy.ui.sportvideo.fragment.CommentSendDialog;

import functions.Function0;
import kotlin.Unit;

public final class SportCommentAction implements Function0<Unit> {
    public final int actionId;
    public final MultipleSportCommendItem item;
    public final SportCommentFragment fragment;
    public final int position;

    public /* synthetic */ SportCommentAction(int position, int actionId, MultipleSportCommendItem item, SportCommentFragment fragment) {
        this.actionId = actionId;
        this.item = item;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Unit invoke() {
        // Mapping: 0 replies to the parent, 1 replies to the child, 2 likes the parent, 3 likes
        // the child, 4 replies to the parent, and any other value replies to the child.
        switch (actionId) {
            case 0: {
                MultipleSportCommendItem item = this.item;
                SportComment parentData = item.getParentData();
                String nickname = parentData != null ? parentData.getNickname() : null;
                CommentSendDialog dialog = new CommentSendDialog();
                Bundle bundle = new Bundle();
                // param1 is always 0 here. param2 holds the nickname, which is null when the
                // matching comment data is missing.
                bundle.putInt("param1", 0);
                bundle.putString("param2", nickname);
                dialog.setArguments(bundle);
                SportCommentFragment fragment = this.fragment;
                // The dialog is shown under the child fragment manager with a fixed tag. Its
                // listener is assigned only after show returns.
                dialog.show(fragment.getChildFragmentManager(), "SportCommentSendFragment");
                // The code passed to the callback differs from actionId: 0 passes 1, 1 passes 2, 4
                // passes 3 and the default passes 4. So a reply sent from action 0 reaches the
                // callback as 1.
                dialog.listener = new CommentActionCallback(this.position, 1, item, fragment);
                return Unit.INSTANCE;
            }

            case 1: {
                MultipleSportCommendItem item = this.item;
                SportComment childData = item.getChildData();
                String nickname = childData != null ? childData.getNickname() : null;
                CommentSendDialog dialog = new CommentSendDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("param1", 0);
                bundle.putString("param2", nickname);
                dialog.setArguments(bundle);
                SportCommentFragment fragment = this.fragment;
                dialog.show(fragment.getChildFragmentManager(), "SportCommentSendFragment");
                dialog.listener = new CommentActionCallback(this.position, 2, item, fragment);
                return Unit.INSTANCE;
            }

            case 2: {
                SportComment parentData = item.getParentData();
                SportCommentFragment fragment = this.fragment;
                int position = this.position;
                // toggleThumbsUp runs even when parentData is null. Only the view-model submit is
                // skipped, and when it runs it receives the state the toggle returned.
                boolean toggleThumbsUp = fragment.toggleThumbsUp(parentData, position);
                if (parentData != null) {
                    fragment.getViewModel().submitThumbsUp(position, parentData.getId(), toggleThumbsUp);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            case 3: {
                SportComment childData = item.getChildData();
                SportCommentFragment fragment = this.fragment;
                int position = this.position;
                // Same order as the parent case: the local toggle runs first, then the submit uses
                // the returned state and the child comment's id.
                boolean toggleThumbsUp = fragment.toggleThumbsUp(childData, position);
                if (childData != null) {
                    fragment.getViewModel().submitThumbsUp(position, childData.getId(), toggleThumbsUp);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            case 4: {
                MultipleSportCommendItem item = this.item;
                SportComment parentData = item.getParentData();
                String nickname = parentData != null ? parentData.getNickname() : null;
                CommentSendDialog dialog = new CommentSendDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("param1", 0);
                bundle.putString("param2", nickname);
                dialog.setArguments(bundle);
                SportCommentFragment fragment = this.fragment;
                dialog.show(fragment.getChildFragmentManager(), "SportCommentSendFragment");
                dialog.listener = new CommentActionCallback(this.position, 3, item, fragment);
                return Unit.INSTANCE;
            }

            // Any actionId outside 0 to 4 lands here, for example 5 or -1.
            default: {
                MultipleSportCommendItem item = this.item;
                SportComment childData = item.getChildData();
                String nickname = childData != null ? childData.getNickname() : null;
                CommentSendDialog dialog = new CommentSendDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("param1", 0);
                bundle.putString("param2", nickname);
                dialog.setArguments(bundle);
                SportCommentFragment fragment = this.fragment;
                dialog.show(fragment.getChildFragmentManager(), "SportCommentSendFragment");
                dialog.listener = new CommentActionCallback(this.position, 4, item, fragment);
                return Unit.INSTANCE;
            }
        }
    }
}
