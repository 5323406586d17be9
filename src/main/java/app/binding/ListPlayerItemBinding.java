/*
 * Binds one item of the list player RecyclerView layout. bind checks sixteen children in a fixed
 * order: the bottom bar, the head background, several images, the list_player_root frame, and a
 * run of text views ending with the expandable description and the tip. Only head_bg and the root
 * are kept. The first absent child ends the chain, and its resource name goes into the thrown
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.hugewaves.vidiwave.R;

import util.ViewLookup;
import viewbinding2.RootBinding;

public final class ListPlayerItemBinding implements RootBinding {
    /**
     * The only child kept besides the root. It is typed as a plain View, so no cast is applied to
     * it.
     */
    public final View headBg;
    public final FrameLayout root;

    /**
     * Parameters come in the order headBg, then root, which is the reverse of the root-first
     * constructors in the other bindings here.
     */
    public ListPlayerItemBinding(View headBg, FrameLayout root) {
        this.root = root;
        this.headBg = headBg;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ListPlayerItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ListPlayerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.layout_list_player_recyclerview_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ListPlayerItemBinding bind(View rootView) {
        // Lookups follow the order ctl_bottom, head_bg, img_attention, img_avt, img_head,
        // img_play, img_thumb, list_player_root, then tv_comment through tv_tip. If several views
        // are missing, this order decides which id gets reported.
        int id = R.id.ctl_bottom;
        if (((ConstraintLayout) ViewLookup.findChildView(id, rootView)) != null) {
            int id2 = R.id.head_bg;
            View headBg = ViewLookup.findChildView(id2, rootView);
            if (headBg != null) {
                int id3 = R.id.img_attention;
                if (((ImageView) ViewLookup.findChildView(id3, rootView)) != null) {
                    int id4 = R.id.img_avt;
                    if (((ImageView) ViewLookup.findChildView(id4, rootView)) != null) {
                        int id5 = R.id.img_head;
                        if (((ImageView) ViewLookup.findChildView(id5, rootView)) != null) {
                            int id6 = R.id.img_play;
                            if (((ImageView) ViewLookup.findChildView(id6, rootView)) != null) {
                                int id7 = R.id.img_thumb;
                                if (((ImageView) ViewLookup.findChildView(id7, rootView)) != null) {
                                    int id8 = R.id.list_player_root;
                                    // list_player_root only has to exist. The binding's root is
                                    // the cast rootView, not this child.
                                    if (((FrameLayout) ViewLookup.findChildView(id8, rootView)) != null) {
                                        // This cast sits between lookups, so a rootView that is
                                        // not a FrameLayout throws ClassCastException here, after
                                        // eight checks have passed and before tv_comment is looked
                                        // up.
                                        FrameLayout root = (FrameLayout) rootView;
                                        int id9 = R.id.tv_comment;
                                        if (((TextView) ViewLookup.findChildView(id9, rootView)) != null) {
                                            int id10 = R.id.tv_dislike;
                                            // tv_dislike is cast to ImageView, not TextView; a
                                            // layout that gives it another view type fails with
                                            // ClassCastException.
                                            if (((ImageView) ViewLookup.findChildView(id10, rootView)) != null) {
                                                int id11 = R.id.tv_like;
                                                if (((TextView) ViewLookup.findChildView(id11, rootView)) != null) {
                                                    int id12 = R.id.tv_movie_name;
                                                    if (((TextView) ViewLookup.findChildView(id12, rootView)) != null) {
                                                        int id13 = R.id.tv_name;
                                                        if (((TextView) ViewLookup.findChildView(id13, rootView)) != null) {
                                                            int id14 = R.id.tv_share;
                                                            if (((TextView) ViewLookup.findChildView(id14, rootView)) != null) {
                                                                int id15 = R.id.tv_subject_des;
                                                                // ExpandableTextView comes from an external library,
                                                                // and the cast requires the layout to declare that
                                                                // class or a subclass for tv_subject_des.
                                                                if (((ExpandableTextView) ViewLookup.findChildView(id15, rootView)) != null) {
                                                                    int id16 = R.id.tv_tip;
                                                                    if (((TextView) ViewLookup.findChildView(id16, rootView)) != null) {
                                                                        return new ListPlayerItemBinding(headBg, root);
                                                                    }
                                                                    // The else ladder copies the failing level's id back
                                                                    // into id, starting from the innermost level. For
                                                                    // example, if everything up to tv_share is present
                                                                    // and tv_subject_des is absent, the chain stops at
                                                                    // id15, so id = id15 and the message names
                                                                    // tv_subject_des.
                                                                    id = id16;
                                                                } else {
                                                                    id = id15;
                                                                }
                                                            } else {
                                                                id = id14;
                                                            }
                                                        } else {
                                                            id = id13;
                                                        }
                                                    } else {
                                                        id = id12;
                                                    }
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Reached only when some level failed, so id is the first missing view's id and never one
        // that was found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
