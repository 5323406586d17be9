/*
 * Validates the item_normal_classification_short tree, a ConstraintLayout root, by requiring ten
 * child ids, from dstvItemScore through viewStubPremiumFirst, to give non-null results from
 * m6.s_2.i. Of those, only vClassificationShadow is kept, as classificationShadow, together with
 * the root; the others are checked and dropped. inflate builds the tree and always ends in bind,
 * so both entry points apply the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.nornelix.daqiandy.widgets.DINMittelschriftStdTextView;
import com.hugewaves.vidiwave.R;

public final class ShortClassificationItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Plain View: the vClassificationShadow result is stored without a cast, so any view class is
     * accepted there.
     */
    public final View classificationShadow;

    public ShortClassificationItemBinding(ConstraintLayout rootView2, View classificationShadow2) {
        this.rootView = rootView2;
        this.classificationShadow = classificationShadow2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ShortClassificationItemBinding bind(View rootView2) {
        // The ten checks run in a fixed order, with id updated before each. For example, if the
        // first six give views but tv_fire_num does not, the exception names tv_fire_num and later
        // ids are not checked.
        int id = R.id.dstvItemScore;
        if (((DINMittelschriftStdTextView) m6.s_2.i(R.id.dstvItemScore, rootView2)) != null) {
            id = R.id.group_short;
            // Each cast must match the view's class; for instance, a plain View under group_short
            // throws ClassCastException instead of the NullPointerException.
            if (((Group) m6.s_2.i(R.id.group_short, rootView2)) != null) {
                id = R.id.img_fire;
                if (((ImageView) m6.s_2.i(R.id.img_fire, rootView2)) != null) {
                    id = R.id.imgPremiumVip;
                    if (((ImageView) m6.s_2.i(R.id.imgPremiumVip, rootView2)) != null) {
                        id = R.id.img_short;
                        if (((ImageView) m6.s_2.i(R.id.img_short, rootView2)) != null) {
                            id = R.id.sdvItemCover;
                            if (((ImageView) m6.s_2.i(R.id.sdvItemCover, rootView2)) != null) {
                                id = R.id.tv_fire_num;
                                if (((DINMittelschriftStdTextView) m6.s_2.i(R.id.tv_fire_num, rootView2)) != null) {
                                    id = R.id.tv_name;
                                    if (((TextView) m6.s_2.i(R.id.tv_name, rootView2)) != null) {
                                        id = R.id.vClassificationShadow;
                                        // This is the only result held in a local, because it
                                        // becomes the classificationShadow field.
                                        View findChildViewById = m6.s_2.i(R.id.vClassificationShadow, rootView2);
                                        if (findChildViewById != null) {
                                            id = R.id.viewStubPremiumFirst;
                                            if (((ViewStub) m6.s_2.i(R.id.viewStubPremiumFirst, rootView2)) != null) {
                                                return new ShortClassificationItemBinding((ConstraintLayout) rootView2, findChildViewById);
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static ShortClassificationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShortClassificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true with a null parent throws from addView before any child is
        // checked.
        View root = inflater.inflate(R.layout.item_normal_classification_short, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
