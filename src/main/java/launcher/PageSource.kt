package launcher

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

/** The launcher that a screen's image picker takes a photo through: its input is the photo's file URI. */
typealias PageSource = ActivityResultLauncher<Uri>
