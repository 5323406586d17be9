/*
 * Binds the dialog_fragment_search_video_report layout: a ConstraintLayout root with cancel and
 * report TextViews, an error tip, three EditTexts for country, language and movie name, and a
 * divider view. inflate produces the tree, and bind checks seven IDs in the same order the
 * constructor takes them. bind throws on the first absent ID, so each field of a binding it
 * returns refers to a view that was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hugewaves.vidiwave.R;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

public final class DialogSearchVideoReportBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView cancelView;

    public final TextView errorTipView;

    public final EditText countryEdit;

    public final EditText languageEdit;

    public final EditText movieNameEdit;

    /**
     * Typed as a plain View, so bind stores the value returned for R.id.line without a cast.
     */
    public final View lineView;

    public final TextView reportView;

    public DialogSearchVideoReportBinding(ConstraintLayout rootLayout, TextView cancelView,
            TextView errorTipView, EditText countryEdit,
            EditText languageEdit, EditText movieNameEdit, View lineView,
            TextView reportView) {
        this.rootLayout = rootLayout;
        this.cancelView = cancelView;
        this.errorTipView = errorTipView;
        this.countryEdit = countryEdit;
        this.languageEdit = languageEdit;
        this.movieNameEdit = movieNameEdit;
        this.lineView = lineView;
        this.reportView = reportView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static DialogSearchVideoReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added with
     * parent.addView after inflation.
     */
    public static DialogSearchVideoReportBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_search_video_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSearchVideoReportBinding bind(View rootView) {
        int id;
        id = R.id.cancel;
        TextView cancel = (TextView) s_2.i(R.id.cancel, rootView);
        if (cancel != null) {
            id = R.id.error_tip;
            TextView errorTip = (TextView) s_2.i(R.id.error_tip, rootView);
            if (errorTip != null) {
                id = R.id.et_country;
                EditText etCountry = (EditText) s_2.i(R.id.et_country, rootView);
                if (etCountry != null) {
                    id = R.id.et_language;
                    EditText etLanguage = (EditText) s_2.i(R.id.et_language, rootView);
                    if (etLanguage != null) {
                        id = R.id.et_movie_name;
                        EditText etMovieName = (EditText) s_2.i(R.id.et_movie_name, rootView);
                        if (etMovieName != null) {
                            id = R.id.line;
                            View line = s_2.i(R.id.line, rootView);
                            if (line != null) {
                                id = R.id.report;
                                TextView report = (TextView) s_2.i(R.id.report, rootView);
                                if (report != null) {
                                    return new DialogSearchVideoReportBinding((ConstraintLayout) rootView,
                                            cancel, errorTip, etCountry, etLanguage, etMovieName, line,
                                            report);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:id/entry resource name. The
        // message therefore reads, for example, as ending in id/et_language rather than a bare
        // integer.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
