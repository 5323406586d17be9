/*
 * Wraps activity_language_prefer, a LinearLayout root, in a binding that exposes eighteen typed
 * views as public final fields. inflate creates the tree and passes it to bind. bind runs one long
 * nested chain of lookups, and each must return a non-null view before the next one runs. If every
 * lookup succeeds, a subset of the found views goes to the constructor in a fixed order. The first
 * null result leaves the chain, and bind throws an exception that names the resource of the view
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hugewaves.vidiwave.R;

import util.ViewFinder;

/**
 * Every field is set once by the constructor and never reassigned. Callers read views straight
 * from the fields instead of searching the tree themselves.
 */
public final class LanguagePreferBinding implements ViewBinding {
    /**
     * root is the same view that was passed to bind, cast to LinearLayout, and getRoot returns it.
     */
    public final LinearLayout root;
    /**
     * The four FrameLayout fields come from the first four lookups in bind, so they are also the
     * first views whose absence can be reported.
     */
    public final FrameLayout flEnglishHindi;
    public final FrameLayout flMalayalam;
    public final FrameLayout flTamil;
    public final FrameLayout flTelugu;
    /**
     * The four heart ImageView fields are filled from lookups that come right after each matching
     * ShapeableImageView lookup in bind.
     */
    public final ImageView ivEnglishHindiHeart;
    public final ImageView ivMalayalamHeart;
    public final ImageView ivTamilHeart;
    public final ImageView ivTeluguHeart;
    /**
     * The five TextView fields are stored in alphabetical order of their names, which differs from
     * the order in which bind finds them. The constructor arguments have to line up with this
     * field order.
     */
    public final TextView tvContinue;
    public final TextView tvDesc;
    public final TextView tvNotice;
    public final TextView tvSkip;
    public final TextView tvTitle;
    /**
     * The border fields are typed as plain View, so bind looks them up without any cast and any
     * view class at those ids is accepted.
     */
    public final View vEnglishHindiBorder;
    public final View vMalayalamBorder;
    public final View vTamilBorder;
    public final View vTeluguBorder;

    /**
     * Arguments are positional. The first four FrameLayouts, four ImageViews, five TextViews and
     * four Views fill the fields in declaration order. For example, the third TextView argument
     * becomes tvNotice and the fifth becomes tvTitle, so any change to the parameter order must be
     * matched in bind.
     */
    public LanguagePreferBinding(LinearLayout rootView, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view, View view2, View view3, View view4) {
        this.root = rootView;
        this.flEnglishHindi = frameLayout;
        this.flMalayalam = frameLayout2;
        this.flTamil = frameLayout3;
        this.flTelugu = frameLayout4;
        this.ivEnglishHindiHeart = imageView;
        this.ivMalayalamHeart = imageView2;
        this.ivTamilHeart = imageView3;
        this.ivTeluguHeart = imageView4;
        this.tvContinue = textView;
        this.tvDesc = textView2;
        this.tvNotice = textView3;
        this.tvSkip = textView4;
        this.tvTitle = textView5;
        this.vEnglishHindiBorder = view;
        this.vMalayalamBorder = view2;
        this.vTamilBorder = view3;
        this.vTeluguBorder = view4;
    }

    /**
     * Returns only when every required child is found. It never returns null, and it reports a
     * missing view by throwing. Each lookup sits inside the previous one's null check, so once a
     * view is missing no later lookup runs.
     */
    public static LanguagePreferBinding bind(View rootView) {
        // id is updated before every lookup so it always holds the most recent id tried. When a
        // null check fails, it names the view that was missing.
        int id = R.id.flEnglishHindi;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.flEnglishHindi, rootView);
        if (frameLayout != null) {
            id = R.id.flMalayalam;
            FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(R.id.flMalayalam, rootView);
            if (frameLayout2 != null) {
                id = R.id.flTamil;
                FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findChildViewById(R.id.flTamil, rootView);
                if (frameLayout3 != null) {
                    id = R.id.flTelugu;
                    FrameLayout frameLayout4 = (FrameLayout) ViewFinder.findChildViewById(R.id.flTelugu, rootView);
                    if (frameLayout4 != null) {
                        id = R.id.ivEnglishHindi;
                        // Casting null is legal in Java, so a missing view reaches the null check.
                        // A view of a different class at this id would instead throw
                        // ClassCastException on the cast, before any missing-view message.
                        ShapeableImageView shapeableImageView =(ShapeableImageView) ViewFinder.findChildViewById(R.id.ivEnglishHindi, rootView);
                        if (shapeableImageView != null) {
                            id = R.id.ivEnglishHindiHeart;
                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.ivEnglishHindiHeart, rootView);
                            if (imageView != null) {
                                id = R.id.ivMalayalam;
                                ShapeableImageView shapeableImageView2 =(ShapeableImageView) ViewFinder.findChildViewById(R.id.ivMalayalam, rootView);
                                if (shapeableImageView2 != null) {
                                    id = R.id.ivMalayalamHeart;
                                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.ivMalayalamHeart, rootView);
                                    if (imageView2 != null) {
                                        id = R.id.ivTamil;
                                        ShapeableImageView shapeableImageView3 =(ShapeableImageView) ViewFinder.findChildViewById(R.id.ivTamil, rootView);
                                        if (shapeableImageView3 != null) {
                                            id = R.id.ivTamilHeart;
                                            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(R.id.ivTamilHeart, rootView);
                                            if (imageView3 != null) {
                                                id = R.id.ivTelugu;
                                                ShapeableImageView shapeableImageView4 =(ShapeableImageView) ViewFinder.findChildViewById(R.id.ivTelugu, rootView);
                                                if (shapeableImageView4 != null) {
                                                    id = R.id.ivTeluguHeart;
                                                    ImageView imageView4 =(ImageView)ViewFinder.findChildViewById(R.id.ivTeluguHeart, rootView);
                                                    if (imageView4 != null) {
                                                        id = R.id.llContent;
                                                        // Container layouts take part in the same chain, so
                                                        // a layout file that lacks llContent or
                                                        // llLanguageGrid fails bind just as a missing text
                                                        // view would.
                                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.llContent, rootView);
                                                        if (linearLayout != null) {
                                                            id = R.id.llLanguageGrid;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(R.id.llLanguageGrid, rootView);
                                                            if (linearLayout2 != null) {
                                                                // The root cast sits inside the chain after
                                                                // llLanguageGrid is found. A root that is not a
                                                                // LinearLayout therefore fails here only after all
                                                                // earlier lookups have succeeded.
                                                                LinearLayout linearLayout3 = (LinearLayout) rootView;
                                                                id = R.id.svContent;
                                                                // The ScrollView is checked with the same rule as
                                                                // the other views. It is required for bind to
                                                                // succeed.
                                                                ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(R.id.svContent, rootView);
                                                                if (scrollView != null) {
                                                                    id = R.id.tvContinue;
                                                                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tvContinue, rootView);
                                                                    if (textView != null) {
                                                                        id = R.id.tvDesc;
                                                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tvDesc, rootView);
                                                                        if (textView2 != null) {
                                                                            id = R.id.tvEnglishHindi;
                                                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tvEnglishHindi, rootView);
                                                                            if (textView3 != null) {
                                                                                id = R.id.tvMalayalam;
                                                                                TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.tvMalayalam, rootView);
                                                                                if (textView4 != null) {
                                                                                    id = R.id.tvNotice;
                                                                                    // The local names count up in lookup order, not
                                                                                    // field order. This textView5 is the one passed for
                                                                                    // tvNotice, and textView6 and textView9 below are
                                                                                    // passed for tvSkip and tvTitle.
                                                                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(R.id.tvNotice, rootView);
                                                                                    if (textView5 != null) {
                                                                                        id = R.id.tvSkip;
                                                                                        TextView textView6 = (TextView) ViewFinder.findChildViewById(R.id.tvSkip, rootView);
                                                                                        if (textView6 != null) {
                                                                                            id = R.id.tvTamil;
                                                                                            TextView textView7 = (TextView) ViewFinder.findChildViewById(R.id.tvTamil, rootView);
                                                                                            if (textView7 != null) {
                                                                                                id = R.id.tvTelugu;
                                                                                                TextView textView8 = (TextView) ViewFinder.findChildViewById(R.id.tvTelugu, rootView);
                                                                                                if (textView8 != null) {
                                                                                                    id = R.id.tvTitle;
                                                                                                    TextView textView9 = (TextView) ViewFinder.findChildViewById(R.id.tvTitle, rootView);
                                                                                                    if (textView9 != null) {
                                                                                                        id = R.id.vEnglishHindiBorder;
                                                                                                        // The findChildViewById result is already a View, so
                                                                                                        // the four border lookups need no cast and can only
                                                                                                        // fail by being absent.
                                                                                                        View view = ViewFinder.findChildViewById(R.id.vEnglishHindiBorder, rootView);
                                                                                                        if (view != null) {
                                                                                                            id = R.id.vMalayalamBorder;
                                                                                                            View view2 = ViewFinder.findChildViewById(R.id.vMalayalamBorder, rootView);
                                                                                                            if (view2 != null) {
                                                                                                                id = R.id.vTamilBorder;
                                                                                                                View view3 = ViewFinder.findChildViewById(R.id.vTamilBorder, rootView);
                                                                                                                if (view3 != null) {
                                                                                                                    id = R.id.vTeluguBorder;
                                                                                                                    View view4 = ViewFinder.findChildViewById(R.id.vTeluguBorder, rootView);
                                                                                                                    if (view4 != null) {
                                                                                                                        // The text arguments are textView, textView2,
                                                                                                                        // textView5, textView6 and textView9. These are the
                                                                                                                        // results of the tvContinue, tvDesc, tvNotice,
                                                                                                                        // tvSkip and tvTitle lookups, and they fill those
                                                                                                                        // fields in the constructor's parameter order.
                                                                                                                        return new LanguagePreferBinding(linearLayout3, frameLayout, frameLayout2, frameLayout3, frameLayout4, imageView, imageView2, imageView3, imageView4, textView, textView2, textView5, textView6, textView9, view, view2, view3, view4);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached from whichever null check failed first. If both tvSkip and tvTitle
        // were absent, the tvSkip check fails first, id still holds R.id.tvSkip, and only that
        // name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException carrying the resource
        // name, not as a null binding or a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent and false, so the new root gets no layout params from a parent and
     * stays detached; the caller must add getRoot to a hierarchy itself.
     */
    public static LanguagePreferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the stored root, which is the same object bind received from the inflater or the
     * caller.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    public static LanguagePreferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater derive layout params from
        // parent without adding the view; attaching happens only in the branch below.
        View root = inflater.inflate(R.layout.activity_language_prefer, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so the same missing-view checks apply whether or not the
        // view was added to parent.
        return bind(root);
    }
}
