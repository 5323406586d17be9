package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.exoplayer.f_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ResolutionAdapter
import app.adapter.TrackLanguageAdapter
import app.view.hooks.installSafeClick
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.VideoBean
import com.hugewaves.vidiwave.R
import app.binding.SelectAudioDialogBinding
import lazyinit.LazyFactory
import app.common.setThrottledLongClick
import app.logging2.AppHelper
import app.util3.RecyclerUtils

/**
 * AudioSelectDialogFragment's init block: nothing in the app opens the dialog, and the block builds a
 * LazyInitializer(20), which stands nowhere in the tree, and drops the lazy value it makes.
 */
class AudioSelectDialogFragmentUnstarted {
    init {
        LazyFactory.create(LazyInitializer(20))
    }
}
