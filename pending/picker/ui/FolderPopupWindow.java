/*
 * Popup listing media folders in a RecyclerView over a background view. setFolders loads the
 * adapter and chooses the list height. showAsDropDown shows the popup below an anchor only when
 * folders exist. It fades the background in, flips the title arrow through the ViewHolderState
 * held by callbackHolder, and marks folders that match the current selection. dismiss hides the
 * background, flips the arrow back and posts the real dismissal. The dismissing flag keeps
 * repeated dismiss calls from redoing that work until the next show.
 */
package picker.ui;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceUtils;
import app.picker.adapter.AlbumFolderAdapter;
import app.util.AppUtils;
import app.widget.listeners.ClickHandler;

import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler;
import com.hugewaves.vidiwave.R;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import selector.ViewHolderState;

import java.util.ArrayList;
import java.util.List;

import selection.MediaStore2;

public final class FolderPopupWindow extends PopupWindow
{
    public final AlbumFolderAdapter folderAdapter;
    public final RecyclerView folderList;
    public final View rootBackground;
    public final Context context;
    /**
     * Sixty percent of the usable screen height, truncated. A usable height of 2000 px gives 1200.
     */
    public final int maxHeight;
    
    /**
     * Set by dismiss and reset by showAsDropDown, so a second dismiss before the next show returns
     * at once.
     */
    public boolean dismissing;
    public FragmentRationaleHandler callbackHolder;
    
    public FolderPopupWindow(final Context context)
    {
        this.dismissing = false;
        this.context = context;
        this.setContentView(LayoutInflater.from(context).inflate(R.layout.ps_window_folder, null));
        this.setWidth(-1);
        this.setHeight(-2);
        this.setAnimationStyle(R.style.PictureThemeWindowStyle);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        int height = (int)(DeviceUtils.getUsableScreenHeight(context) * 0.6);
        this.maxHeight = height;
        this.folderList = (RecyclerView)this.getContentView().findViewById(R.id.folder_list);
        this.rootBackground = this.getContentView().findViewById(R.id.rootViewBg);
        this.folderList.setLayoutManager(new WrapContentLinearLayoutManager(context));
        this.folderAdapter = new AlbumFolderAdapter();
        this.folderList.setAdapter(this.folderAdapter);
        // A tap on the background is sent to ClickHandler with this popup and tag 15.
        this.rootBackground.setOnClickListener(new ClickHandler(this, 15));
        this.getContentView().findViewById(R.id.rootView).setOnClickListener(new NoOpClickListener());
    }
    
    public final void setFolders(final List<LocalMediaFolder> folders) {
        // The adapter gets its own copy, so later changes to the caller's list do not reach it.
        this.folderAdapter.folders = new ArrayList<>(folders);
        this.folderAdapter.notifyDataSetChanged();
        // More than 8 folders fix the list at maxHeight so it scrolls. With 8 or fewer the height
        // is set to -2.
        this.folderList.getLayoutParams().height = ((folders.size() > 8) ? this.maxHeight : -2);
    }
    
    @Override
    public final void dismiss() {
        if (this.dismissing) {
            return;
        }
        // The background vanishes at once, while the window itself closes in the posted task.
        this.rootBackground.setAlpha(0.0f);
        if (this.callbackHolder != null) {
            final ViewHolderState state = (ViewHolderState)this.callbackHolder.target;
            // The arrow is only animated when the config does not fix it.
            if (!state.config.arrowFixed) {
                AppUtils.animateFlip(state.titleBar.getImageArrow(), false);
            }
        }
        this.dismissing = true;
        // Posting runs the superclass dismissal later on the view's message queue. Calling this
        // class's dismiss there would return early, because the flag is already set.
        this.rootBackground.post(() -> {
            super.dismiss();
        });
    }
    
    @Override
    public final void showAsDropDown(final View view) {
        this.folderAdapter.getFolders();
        // With no folders nothing is shown, and the flag, arrow and background stay as they were.
        if (this.folderAdapter.getFolders().size() != 0) {
            // On API 24 the popup is placed at the anchor's window y plus its height. Other
            // versions use the standard drop-down.
            if (Build.VERSION.SDK_INT == 24) {
                // Place the popup directly below the anchor by its window position.
                final int[] array = new int[2];
                view.getLocationInWindow(array);
                this.showAtLocation(view, 0, 0, array[1] + view.getHeight());
            }
            else {
                super.showAsDropDown(view);
            }
            this.dismissing = false;
            if (this.callbackHolder != null) {
                final ViewHolderState state = (ViewHolderState)this.callbackHolder.target;
                if (!state.config.arrowFixed) {
                    AppUtils.animateFlip(state.titleBar.getImageArrow(), true);
                }
            }
            // The background reaches full opacity over 250 ms, after a 250 ms delay.
            this.rootBackground.animate().alpha(1.0f).setDuration(250L).setStartDelay(250L).start();
            final List<LocalMediaFolder> folders = this.folderAdapter.getFolders();
            // Each folder's f is cleared and then set when any selected item's B equals the
            // folder's b(), or when the folder's a is -1. A folder with a equal to -1 is marked
            // only when the selection is non-empty, since the check runs inside the inner loop.
            // Example: one selected item matching the second of three folders marks only that
            // folder.
            for (int i = 0; i < folders.size(); ++i) {
                final LocalMediaFolder value = folders.get(i);
                value.f = false;
                this.folderAdapter.notifyItemChanged(i);
                for (int j = 0; j < MediaStore2.selectedList.size(); ++j) {
                    final LocalMedia media = (LocalMedia)MediaStore2.getSelectedResult().get(j);
                    if (TextUtils.equals(value.b(), media.B) || value.a == -1L) {
                        value.f = true;
                        this.folderAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Returns the first folder, or null when the adapter holds none.
     */
    public final LocalMediaFolder getCurrentFolder() {
        if (this.folderAdapter.getFolders().size() > 0 && this.folderAdapter.getFolders().size() > 0) {
            return (LocalMediaFolder)this.folderAdapter.getFolders().get(0);
        }
        return null;
    }
}
