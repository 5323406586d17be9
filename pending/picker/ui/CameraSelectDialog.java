/*
 * Bottom dialog fragment offering photo, video and cancel choices. A photo or video click has
 * NavHelper request camera permissions for the CropLauncher held in presenterHolder, with a
 * callback tagged 20 for photo or 19 for video. It then clears shouldRefresh and dismisses. On
 * dismiss, the CropLauncher in listenerHolder exits only if its config asks to exit on cancel and
 * no capture choice was made. Both holders are public fields. When either is null, its step is
 * skipped, so a click only dismisses or the dismiss never exits.
 */
package picker.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import app.device.DeviceUtils;

import com.nornelix.daqiandy.ui.vip.TaggedDelegate;
import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler;
import com.nornelix.daqiandy.ui.web.MultiTargetAdapter;
import com.nornelix.daqiandy.ui.web.TaggedHolder;
import com.hugewaves.vidiwave.R;

import media.util.CropLauncher;

import navigation.NavHelper;
import navigation.PermissionList;

public class CameraSelectDialog extends DialogFragment implements View.OnClickListener
{
    public FragmentRationaleHandler presenterHolder;
    public TaggedHolder listenerHolder;
    /**
     * Stays true unless photo or video is chosen. onDismiss reads it to treat any other way of
     * closing as a cancel.
     */
    public boolean shouldRefresh;
    
    public CameraSelectDialog() {
        this.shouldRefresh = true;
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        if (this.getDialog() != null) {
            this.getDialog().requestWindowFeature(1);
            if (this.getDialog().getWindow() != null) {
                this.getDialog().getWindow().setBackgroundDrawableResource(17170445);
            }
        }
        // Inflates the three-option layout whose text views are wired up in onViewCreated.
        return layoutInflater.inflate(R.layout.ps_dialog_camera_selected, viewGroup);
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final TextView textView = (TextView)view.findViewById(R.id.ps_tv_photo);
        final TextView textView2 = (TextView)view.findViewById(R.id.ps_tv_video);
        final TextView textView3 = (TextView)view.findViewById(R.id.ps_tv_cancel);
        textView2.setOnClickListener((View.OnClickListener)this);
        textView.setOnClickListener((View.OnClickListener)this);
        textView3.setOnClickListener((View.OnClickListener)this);
    }
    
    @Override
    public final void onClick(final View view) {
        final int id = view.getId();
        // Without presenterHolder no permission request is made, yet the dialog still dismisses
        // below.
        if (this.presenterHolder != null) {
            final CropLauncher cropLauncher = (CropLauncher)this.presenterHolder.target;
            final String[] permissions = PermissionList.cameraPermissions;
            if (id == R.id.ps_tv_photo) {
                NavHelper.getInstance().requestPermissions(cropLauncher, permissions, new TaggedDelegate(cropLauncher, 20));
                // Cleared before dismissing, because onDismiss runs next and would otherwise exit
                // the launcher while the camera flow starts.
                this.shouldRefresh = false;
            }
            else if (id == R.id.ps_tv_video) {
                NavHelper.getInstance().requestPermissions(cropLauncher, permissions, new MultiTargetAdapter(cropLauncher, 19));
                this.shouldRefresh = false;
            }
        }
        // Runs for every click, cancel included, and allows state loss, so it does not fail after
        // the host state is saved.
        this.dismissAllowingStateLoss();
    }
    
    @Override
    public final void show(final FragmentManager fragmentManager, final String s) {
        // Add this dialog to the fragment manager and commit allowing state loss.
        final a_2 transaction = new a_2(fragmentManager);
        transaction.d(0, this, s);
        transaction.f(true);
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Runs on every start once the dialog window exists. It sizes the window to the
                // DeviceUtils screen width, pins it with gravity 80 and applies the picker
                // animation style.
                window.setLayout(DeviceUtils.getScreenWidth(this.getContext()), -2);
                window.setGravity(80);
                window.setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
            }
        }
    }
    
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (this.listenerHolder != null) {
            // Example: exitOnCancel true with cancel tapped keeps shouldRefresh true, so the
            // launcher exits. With photo tapped, shouldRefresh is false and nothing exits.
            final boolean shouldRefresh = this.shouldRefresh;
            final CropLauncher cropLauncher = (CropLauncher)this.listenerHolder.value;
            if (cropLauncher.config.exitOnCancel && shouldRefresh) {
                cropLauncher.exit();
            }
        }
    }
}
