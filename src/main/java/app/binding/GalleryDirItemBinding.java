/*
 * Binds the layout_media_item_gallery_dir layout for one list entry. bind insists on six views,
 * from sort_video_layout to video_right_brachet, yet keeps only the root LinearLayout. Callers
 * therefore reach those views through getRoot. Both inflate overloads inflate the layout
 * unattached and route its root through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;

public final class GalleryDirItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public GalleryDirItemBinding(LinearLayout root) {
        this.rootView = root;
    }

    /**
     * Each level's else branch records the id that failed, so the exception names the first absent
     * view in this order: sort_video_layout, thumb_image, video_dir_name, video_file_count,
     * video_left_brachet, video_right_brachet. If only video_file_count is missing, binding stops
     * there and the two bracket lookups are skipped.
     */
    public static GalleryDirItemBinding bind(View view) {
        int id;
        LinearLayout sortVideoLayout = (LinearLayout) m6.s_2.i(R.id.sort_video_layout, view);
        if (sortVideoLayout != null) {
            ImageView thumbImage = (ImageView) m6.s_2.i(R.id.thumb_image, view);
            if (thumbImage != null) {
                TextView videoDirName = (TextView) m6.s_2.i(R.id.video_dir_name, view);
                if (videoDirName != null) {
                    TextView videoFileCount = (TextView) m6.s_2.i(R.id.video_file_count, view);
                    if (videoFileCount != null) {
                        TextView videoLeftBrachet = (TextView) m6.s_2.i(R.id.video_left_brachet, view);
                        if (videoLeftBrachet != null) {
                            TextView videoRightBrachet = (TextView) m6.s_2.i(R.id.video_right_brachet, view);
                            if (videoRightBrachet != null) {
                                // The root cast comes last, so a root of the wrong type shows up
                                // as a ClassCastException only after all six views are found.
                                return new GalleryDirItemBinding((LinearLayout) view);
                            }
                            id = R.id.video_right_brachet;
                        } else {
                            id = R.id.video_left_brachet;
                        }
                    } else {
                        id = R.id.video_file_count;
                    }
                } else {
                    id = R.id.video_dir_name;
                }
            } else {
                id = R.id.thumb_image;
            }
        } else {
            id = R.id.sort_video_layout;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GalleryDirItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is added to it by hand
     * after an unattached inflate.
     */
    public static GalleryDirItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_media_item_gallery_dir, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
