/*
 * Shows a mobile-data reminder panel over a player and sends its button clicks to the player
 * through `callback`. The device orientation at construction picks the landscape or portrait
 * layout, which is inflated into this view. Each click handler does nothing until `callback` is
 * set, and it casts `callback` to `PlayerController`. Cancel leaves fullscreen or finishes the
 * host Activity. Continue resumes playback. In landscape the reminded button flips the icon's
 * selected state, while in portrait the no-reminder text selects the icon and resumes.
 */
package com.nornelix.daqiandy.widgets.player

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.jzvd.Jzvd
import app.view.hooks.setSafeClickListener
import com.nornelix.daqiandy.widgets.ads.PlayerController
import com.hugewaves.vidiwave.R

class NoWifiView : LinearLayout, View.OnClickListener {
    var llCenterInfoOtherNoWifi: LinearLayout? = null
    private var tvNoWifiCancel: TextView? = null
    private var tvNoWifiChooseQuality: TextView? = null
    private var tvNoWifiContinue: TextView? = null
    private var ivNoWifiRemindedButton: LinearLayout? = null
    var ivNoWifiRemindedIcon: ImageView? = null
    private var tvNoWifiRemindedText: TextView? = null
    private var tvNoWifiNoRemindedText: TextView? = null
    var callback: NoWifiCallback? = null
    /**
     * Set only by the constructor or `setLand`, and read by `initViews` to decide which reminder
     * control gets the click listener.
     */
    private var land: Boolean = false

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        // Orientation is read once here, so rotating later does not re-inflate the panel.
        if(context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE){
            removeAllViews()
            land = true
            initViews(R.layout.layout_player_center_info_no_wifi_land)
        }else{
            removeAllViews()
            land = false
            initViews(R.layout.layout_player_center_info_no_wifi)
        }
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout.
     * Any id missing from the layout leaves its field null, and the safe calls below skip it.
     */
    fun initViews(id: Int) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        LayoutInflater.from(context)?.inflate(id, this, true)
        llCenterInfoOtherNoWifi = findViewById(R.id.llCenterInfoOtherNoWifi)
        tvNoWifiCancel = findViewById(R.id.tvNoWifiCancel)
        tvNoWifiChooseQuality = findViewById(R.id.tvNoWifiChooseQuality)
        tvNoWifiContinue = findViewById(R.id.tvNoWifiContinue)
        ivNoWifiRemindedButton = findViewById(R.id.ivNoWifiRemindedButton)
        ivNoWifiRemindedIcon = findViewById(R.id.ivNoWifiRemindedIcon)
        tvNoWifiRemindedText = findViewById(R.id.tvNoWifiRemindedText)
        tvNoWifiNoRemindedText = findViewById(R.id.tvNoWifiNoRemindedText)

        tvNoWifiCancel?.setSafeClickListener(this)
        tvNoWifiChooseQuality?.setSafeClickListener(this)
        tvNoWifiContinue?.setSafeClickListener(this)
        // Only one reminder control is wired: in landscape a click on `tvNoWifiNoRemindedText`
        // never reaches `onClick`, and in portrait a click on `ivNoWifiRemindedButton` never does.
        if(land){
            ivNoWifiRemindedButton?.setSafeClickListener(this)
        }else{
            tvNoWifiNoRemindedText?.setSafeClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Needs `callback` to be a `PlayerController` whose `player` is a `NormalPlayer`; any
            // other type throws ClassCastException here.
            R.id.tvNoWifiCancel -> callback?.let {
                val player = (it as PlayerController).player as NormalPlayer
                // In fullscreen, cancel only backs out of fullscreen; otherwise it closes the
                // hosting Activity. `onNetworkChanged` is then sent in both cases.
                if (player.screen == Jzvd.SCREEN_FULLSCREEN) {
                    player.clickBack()
                } else if (player.context is Activity) {
                    (player.context as Activity).finish()
                }
                player.jzVideoListener?.onNetworkChanged()
            }
            R.id.tvNoWifiChooseQuality -> {
                callback?.let {
                    val player = (it as PlayerController).player as NormalPlayer
                    player.jzVideoListener?.onLoadingChanged(true)
                }
            }
            R.id.tvNoWifiContinue -> {
                callback?.let {
                    (it as PlayerController).continuePlay()
                }
            }
            R.id.ivNoWifiRemindedButton -> {
                // The icon's selected flag is the only record of this choice in this class; each
                // tap flips it.
                ivNoWifiRemindedIcon?.let { imageView ->
                    imageView.isSelected = !imageView.isSelected
                }
            }
            R.id.tvNoWifiNoRemindedText -> {
                // Unlike the landscape toggle, this always sets selected to true and then resumes
                // immediately.
                ivNoWifiRemindedIcon?.isSelected = true
                callback?.let {
                    (it as PlayerController).continuePlay()
                }
            }
        }
    }

    fun setChooseQualityVisible(isShown: Boolean) {
        if (isShown) {
            tvNoWifiChooseQuality?.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no space in the row.
            tvNoWifiChooseQuality?.visibility = View.GONE
        }
    }

    /**
     * Changes only the flag; listeners already bound in `initViews` stay as they are until
     * `initViews` runs again.
     */
    fun setLand(land: Boolean) {
        this.land = land
    }

    fun setTitle(title: CharSequence?) {
        // A null title keeps the text already shown.
        title?.let {
            tvNoWifiRemindedText?.text = it
        }
    }
}
