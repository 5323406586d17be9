/*
 * Runs the profile-editing screen. initData fills the views from the session user and sets up the
 * nickname suggestion list. It subscribes UserMessageCallback instances to the view model's
 * LiveData and to the "select_gender" bus event, and installs click handlers that each map to a
 * callback type. The avatar comes from openGalleryPicker or launchPicker, which the permission
 * results for codes 19 and 20 open once access is granted. Save starts disabled; setSubmitEnabled
 * turns it on from the gender and avatar callbacks and from enableViewState.
 */
package com.nornelix.daqiandy.ui.usermessage

import app.adapter.NameRecommendAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.InputFilter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ImagePicker
import androidx.camera.lifecycle.GlideImageEngine
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import callbacks.PickResultCallback
import app.view.hooks.installSafeClick
import com.google.android.flexbox.FlexboxLayoutManager
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.ui.login.fragment.email.LayoutChangeListener
import com.nornelix.daqiandy.ui.setting.FunctionObserver
import com.nornelix.daqiandy.utils.ImagePickEngine
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.ads.GalleryContext
import com.hugewaves.vidiwave.R
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import app.util3.AppHelper
import app.util3.AppHelpers
import app.binding.UserMessageBinding
import app.common.setThrottledLongClick
import fragments.PictureFragment
import launcher.PageSource
import permissions.dispatcher.PermissionUtils
import picker.GallerySelectionModel
import results.GalleryResultCallback
import app.store.UserSession
import app.support2.LiveEventBus2
import support.NicknameInputFilter
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import java.lang.ref.SoftReference

class UserMessageActivity : BaseMvvmActivity<UserMessageBinding, UserMessageViewModel>() {

    /**
     * Activity-scoped view model from the viewModels() delegate, so it survives configuration
     * changes. The base class and the callbacks reach it through the viewModel override below.
     */
    private val messageViewModel: UserMessageViewModel by viewModels()
    /**
     * Created on first use and reached only through getAdapter, so the list, its item listener and
     * callback type 10 all work on the same data and selection.
     */
    private val nameAdapter: NameRecommendAdapter by lazy { NameRecommendAdapter() }
    /**
     * Assigned in initData, and launchPicker reads it on API 33 and above, so launchPicker must
     * not run before initData.
     */
    lateinit var imagePicker: ImagePicker

    override val viewModel: UserMessageViewModel get() = messageViewModel

    /**
     * Order matters here: userInfo is set before its observer is added. LiveData hands its current
     * value to a new active observer, so callback type 6 still draws the session user.
     */
    override fun initData() {
        //数据回显
        UserSession.getCurrentUser()?.let {
            viewModel.userInfo.value = it
        }
        binding.edNickName.filters = arrayOf<InputFilter>(NicknameInputFilter(this, 26))

        binding.title.tvTitle.text = getString(R.string.user_message_title)
        // Shows the stored avatar at once. Type 6 loads it again when userInfo is delivered, and
        // only that path hides the letter placeholder.
        UserSession.getCurrentUser()?.userImg?.let {
            AppHelper.loadImage(
                binding.imgHead,
                this,
                it,
                R.mipmap.icon_user_head,
                68
            )
        }

        // This is the adapter that callback type 10 later fills with suggestions.
        binding.rlRecommend.adapter = getAdapter()
        //流布局
        val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = 1
            flexDirection = 0
            alignItems = 4
        }
        binding.rlRecommend.layoutManager = flexboxLayoutManager
        // UserMessageListener type 0 handles the item events: it marks the picked suggestion and
        // copies its text into the nickname field.
        getAdapter().setThrottledLongClick(UserMessageListener(this, 0))

        // Each LiveData gets its own callback type: userInfo 6, editState 7, the gender event 8,
        // filePath 9, suggestions 10 and finishEvent 11.
        viewModel.userInfo.observe(this, FunctionObserver(UserMessageCallback(this, 6), 20))
        //默认
        viewModel.editState.observe(this, FunctionObserver(UserMessageCallback(this, 7), 20))
        //性别选择回调
        LiveEventBus2.instance.get("select_gender")
            .observe(this, FunctionObserver(UserMessageCallback(this, 8), 20))
        viewModel.filePath.observe(this, FunctionObserver(UserMessageCallback(this, 9), 20))
        viewModel.recommendNicknames.observe(this, FunctionObserver(UserMessageCallback(this, 10), 20))
        viewModel.finishEvent.observe(this, FunctionObserver(UserMessageCallback(this, 11), 20))
        imagePicker = ImagePicker(this, this, 12)
        // Type 12 has no case of its own in UserMessageCallback, so the back row falls to its else
        // branch, which finishes the activity.
        installSafeClick(UserMessageCallback(this, 12), binding.title.llBack)
        // Click types: the read-only nickname row (0) turns on edit mode, the gender row (1) opens
        // the gender dialog, the avatar (2) opens the photo source sheet, and Save (3) builds and
        // sends the form.
        installSafeClick(UserMessageCallback(this, 0), binding.llUpdate)
        binding.edNickName.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutChangeListener(this, 3)
        )
        installSafeClick(UserMessageCallback(this, 1), binding.rlGender)
        installSafeClick(UserMessageCallback(this, 2), binding.imgHead)
        installSafeClick(UserMessageCallback(this, 3), binding.tvSave)
        // Save starts disabled; only a gender pick, a new avatar path or enableViewState turns it
        // on.
        setSubmitEnabled(false)
    }

    /**
     * Builds and launches the image selector with no camera entry. onRequestPermissionsResult
     * calls it once code 19 is granted.
     */
    fun openGalleryPicker() {
        val viewModel = viewModel
        val selectionModel = GallerySelectionModel(GalleryContext.create(this), SelectMimeType.ofImage())
        selectionModel.setSelectionMode(1)
        selectionModel.isDisplayCamera(false)
        selectionModel.setImageEngine(GlideImageEngine(17))
        // Type 1 crops with UserMessageGlideEngine.
        selectionModel.setCropEngine(UserMessageListener(this, 1))
        selectionModel.setCompressEngine(ImagePickEngine)
        // The result goes to GalleryResultCallback built on the view model, not to a callback type
        // of this screen.
        selectionModel.forResult(GalleryResultCallback(viewModel, 24))
    }

    /**
     * Takes a photo for the avatar and is called once code 20 is granted. On API 33 and above it
     * captures into a cache file through imagePicker. Below that, it opens the picture selector in
     * camera-only mode as a fragment inside this activity.
     */
    fun launchPicker() {
        if (Build.VERSION.SDK_INT > 32) {
            val picker = imagePicker
            // Set before launching so the capture result reaches callback type 5, which puts the
            // first returned file into filePath.
            picker.onResult = UserMessageCallback(this, 5)
            val context = picker.context
            val cameraDir = File(context.cacheDir, "camera")
            // mkdirs returns false when the folder already exists, and the result is not checked,
            // so later captures reuse the folder.
            cameraDir.mkdirs()
            // The name is camera_ followed by the current milliseconds and .jpg, which keeps each
            // capture in its own file.
            val outputFile = File(cameraDir, "camera_${System.currentTimeMillis()}.jpg")
            picker.photoFile = outputFile
            // The app must declare this authority, and the cache folder must be in the provider's
            // configured paths; otherwise getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", outputFile)
            (picker.takePhoto as PageSource).launch(uri, null)
        } else {
            val viewModel = viewModel
            val reference = SoftReference<Activity>(this)
            SoftReference<Fragment?>(null)
            val selectionConfig = SelectorConfig()
            SelectorProviders.getInstance().addSelectorConfigQueue(selectionConfig)
            selectionConfig.chooseMode = 1
            // isOnlyCamera limits the selector to the camera. Cropping goes through
            // UserMessageListener type 2, which uses UserMessageImageLoader, and the result goes
            // to PickResultCallback on the view model.
            selectionConfig.isOnlyCamera = true
            selectionConfig.isDisplayTimeAxis = false
            selectionConfig.isPreviewFullScreenMode = false
            selectionConfig.isPreviewZoomEffect = false
            selectionConfig.isOpenClickSound = false
            selectionConfig.imageEngine = GlideImageEngine(18)
            selectionConfig.isQuickCapture = true
            selectionConfig.cropFileEngine = UserMessageListener(this, 2)
            val resultCallback = PickResultCallback(viewModel, 27)
            // A fast repeat call skips opening the selector, so a double tap does not stack two
            // selectors.
            if (!DoubleUtils.isFastDoubleClick()) {
                val activity = reference.get()
                if (activity == null) {
                    throw NullPointerException("Activity cannot be null")
                }
                // With these flags the result is delivered to onResultCallListener instead of
                // through an activity result.
                selectionConfig.isResultListenerBack = true
                selectionConfig.isActivityResultBack = false
                selectionConfig.onResultCallListener = resultCallback
                val fragmentManager = if (activity is AppCompatActivity) {
                    activity.supportFragmentManager
                } else {
                    if (activity is FragmentActivity) activity.supportFragmentManager else null
                }
                if (fragmentManager == null) {
                    throw NullPointerException("FragmentManager cannot be null")
                }
                val tag = "a"
                val pictureSelectorFragment = fragmentManager.findFragmentByTag(tag)
                // Any earlier selector fragment under tag "a" is removed first, so only one sits
                // over the content.
                if (pictureSelectorFragment != null) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.remove(pictureSelectorFragment)
                    transaction.commitAllowingStateLoss()
                }
                PictureFragment.newInstance().let {
                    val transaction = fragmentManager.beginTransaction()
                    // Added over android.R.id.content and put on the back stack, so Back pops the
                    // selector. commitAllowingStateLoss does not throw after state is saved, but
                    // the change can then be lost on restore.
                    transaction.add(android.R.id.content, it, tag)
                    transaction.addToBackStack(tag)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    /** What the camera and the gallery ask for (their results come back under 20 and 19). */
    private val cameraPermissions get() = UserMessagePermissions.cameraPermissions
    /**
     * Read from UserMessagePermissions on each access. Here they are only used to ask whether a
     * rationale should be shown after a denial.
     */
    private val galleryPermissions get() = UserMessagePermissions.storagePermissions

    /**
     * The rows as the keyboard listener (LayoutChangeListener type 3) names them: the read-only
     * nickname row, the edit row, the nickname field and the nickname shown.
     */
    val UserMessageBinding.layoutNormalContent: LinearLayout get() = llUpdate
    val UserMessageBinding.etParentFeedback: LinearLayout get() = llSetting
    val UserMessageBinding.etFeedback: EditText get() = edNickName
    val UserMessageBinding.tvSubmit: TextView get() = tvNickName

    /** A typed nickname counts as a change: Save is enabled. */
    fun enableViewState(enabled: Boolean) = setSubmitEnabled(enabled)

    fun getAdapter(): NameRecommendAdapter {
        return nameAdapter
    }

    /**
     * Code 20 is camera and 19 is gallery. When permission is denied and shouldShowRequestPermissionRationale returns false, a
     * dialog offers the app settings page. Otherwise only a toast is shown.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // camera
            20 -> {
                // Granted camera access continues straight into launchPicker, so the user does not
                // have to tap again.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    launchPicker()
                } else {
                    // After a denial, false here is the case where the system will no longer show
                    // the prompt, so only the app details page can still grant access.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
                        ConfirmDialogFragment().showDialog(
                            supportFragmentManager,
                            getString(R.string.permission_tip8_1),
                            {},
                            {
                                // startActivity throws ActivityNotFoundException when nothing
                                // handles the intent. The catch leaves the dialog action doing
                                // nothing instead of crashing.
                                try {
                                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                        // The package: URI selects this app's own details page.
                                        data = "package:$packageName".toUri()
                                    })
                                } catch (_: Exception) {
                                }
                            },
                            confirmText = getString(R.string.permission_setting)
                        )
                    } else {
                        AppHelpers.showToastIfNotEmpty(this, getString(R.string.permission_denied))
                    }
                }
            }

            // gallery
            19 -> {
                // Same flow as the camera case, with the gallery permissions and
                // openGalleryPicker.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    openGalleryPicker()
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *galleryPermissions)) {
                        ConfirmDialogFragment().showDialog(
                            supportFragmentManager,
                            getString(R.string.permission_tip9_1),
                            {},
                            {
                                try {
                                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                        data = "package:$packageName".toUri()
                                    })
                                } catch (_: Exception) {
                                }
                            },
                            confirmText = getString(R.string.permission_setting)
                        )
                    } else {
                        AppHelpers.showToastIfNotEmpty(this, getString(R.string.permission_denied))
                    }
                }
            }
        }
    }
    /**
     * Called with false at the end of initData and with true by callback types 8 and 9 and by
     * enableViewState.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        // isClickable stops Save taps while it is disabled, and isSelected gives selector-based
        // styles the state to show. Both always change together.
        if (enabled) {
            binding.tvSave.isClickable = true
            binding.tvSave.isSelected = true
            binding.tvSave.isSelected = true
        } else {
            binding.tvSave.isClickable = false
            binding.tvSave.isSelected = false
            binding.tvSave.isSelected = false

        }
    }

    companion object {
        /**
         * Gender event value that callback type 8 compares against.
         */
        const val defaultIndex = 0
    }
}
