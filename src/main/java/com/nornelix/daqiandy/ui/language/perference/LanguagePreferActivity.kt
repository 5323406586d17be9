/*
 * Shows a one-time page where the user picks a content language from a set of cards, or skips to
 * the default one. Tapping a card stores it in selectedPreference and calls refreshUi, which
 * restyles the cards and relabels the texts in the chosen language. Continue or skip saves the
 * preference locally right away, or, for a logged-in user, sends it through the view model and
 * saves it when preferenceUpdated fires. Both routes then close the page and may open the main
 * screen. Visible time is summed over resume and pause cycles and reported when the page is
 * destroyed.
 */
package com.nornelix.daqiandy.ui.language.perference

import app.analytics.EventTracker
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.room.DispatchTask
import app.input.NumberUtil
import app.binding.LanguagePreferBinding
import clicks.ClickUtils
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.LanguageItem
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.main.MainActivity
import com.hugewaves.vidiwave.R
import app.compat.CompatUtils
import compat.ColorCompat
import com.nornelix.daqiandy.app.AppDataManager
import app.logging2.AppHelper
import app.store.HttpPrefs

class LanguagePreferActivity : BaseMvvmActivity<LanguagePreferBinding, LanguagePreferViewModel>() {

    // Selectable language cards shown on this page
    @Suppress("UNCHECKED_CAST")
    private val languageItems: List<LanguageItem> by lazy(DispatchTask(this, 9) as () -> List<LanguageItem>)

    override val viewModel: LanguagePreferViewModel by viewModels()

    /**
     * Null until a card is tapped; while null the continue button is unclickable and refreshUi
     * labels the page in the app language.
     */
    var selectedPreference: LanguagePreference? = null
    /**
     * Set just before a server update so that the preferenceUpdated observer can report whether
     * continue or skip started it.
     */
    private var actionSource: String = "continue"
    /**
     * Clock reading from the last onResume, used by onPause to add the elapsed visible time to
     * duration in milliseconds.
     */
    private var resumeTime: Long = 0
    private var duration: Long = 0

    override fun swipeBackEnable(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page is marked as shown as soon as it is created, before any choice is made.
        AppHelper.putBooleanValue(
            ConfigKeys.mmkv,
            ConfigKeys.KEY_LANGUAGE_PREFER_SHOWN,
            true
        )
        EventTracker.reportLanguageSave(0)
    }

    override fun initData() {
        // A card click only selects and restyles; nothing is saved until continue or skip.
        languageItems.forEach { item ->
            ClickUtils.setSafeClickListener({
                selectedPreference = item.preference
                EventTracker.reportLanguageSave(5, 0, getPreferenceLabel(item.preference))
                refreshUi()
            }, item.container)
        }

        ClickUtils.setSafeTextClickListener({
            EventTracker.reportLanguageSave(2)
            onSkipClicked()
        }, binding.tvSkip)
        ClickUtils.setSafeTextClickListener({
            // With no card selected this click does nothing.
            selectedPreference?.let { preference ->
                EventTracker.reportLanguageSave(1, 0, getPreferenceLabel(preference))
                // Logged-in users save on the server first; the preferenceUpdated observer below
                // applies the preference and closes the page only when the view model posts it.
                if (viewModel.isLogin()) {
                    actionSource = "continue"
                    viewModel.updateContentLanguage(preference)
                } else {
                    applyLanguagePreference(preference)
                    EventTracker.reportLanguageSave(3, 0, getPreferenceLabel(preference), "continue")
                    finishAndOpenMainIfRequested()
                }
            }
        }, binding.tvContinue)

        // Shared completion path for both server-side updates; actionSource set before the request
        // tells which button triggered it.
        viewModel.preferenceUpdated.observe(this) { preference ->
            applyLanguagePreference(preference)
            EventTracker.reportLanguageSave(3, 0, getPreferenceLabel(preference), actionSource)
            finishAndOpenMainIfRequested()
        }

        refreshUi()
    }

    private fun onSkipClicked() {
        // Skipping always picks DEFAULT, which applyLanguagePreference stores as no preference.
        val preference = LanguagePreference.DEFAULT
        if (viewModel.isLogin()) {
            actionSource = "skip"
            viewModel.updateContentLanguage(preference)
        } else {
            applyLanguagePreference(preference)
            EventTracker.reportLanguageSave(3, 0, getPreferenceLabel(preference), "skip")
            finishAndOpenMainIfRequested()
        }
    }

    fun refreshUi() {
        // DEFAULT keeps Hindi when the app runs in Hindi and otherwise uses English, but the text
        // lookups below handle only ta, te and ml. Example: app language "hi" with DEFAULT
        // selected gives "hi", which falls to the else branches and shows the English strings.
        val appLanguage = when (selectedPreference) {
            null -> getAppLanguage()
            LanguagePreference.DEFAULT -> if (getAppLanguage() == "hi") "hi" else "en"
            LanguagePreference.TELUGU -> "te"
            LanguagePreference.TAMIL -> "ta"
            LanguagePreference.MALAYALAM -> "ml"
        }
        binding.tvSkip.setText(
            when (appLanguage) {
                "ta" -> R.string.language_skip_ta
                "te" -> R.string.language_skip_te
                "ml" -> R.string.language_skip_ml
                else -> R.string.language_skip_en
            }
        )
        binding.tvContinue.setText(
            when (appLanguage) {
                "ta" -> R.string.language_continue_ta
                "te" -> R.string.language_continue_te
                "ml" -> R.string.language_continue_ml
                else -> R.string.language_continue_en
            }
        )
        // Cards whose preference equals the selection are highlighted; the rest are dimmed to 0.7
        // alpha and given the normal shapes.
        val selected = selectedPreference != null
        languageItems.forEach { item ->
            val isSelected = item.preference == selectedPreference
            item.container.alpha = if (isSelected) 1f else 0.7f
            item.container.setBackgroundResource(
                if (isSelected) {
                    R.drawable.shape_language_prefer_card_selected
                } else {
                    R.drawable.shape_language_prefer_card_normal
                }
            )
            item.border.setBackgroundResource(
                if (isSelected) {
                    R.drawable.shape_language_prefer_selected_border
                } else {
                    R.drawable.shape_language_prefer_normal_border
                }
            )
            item.heart.setImageResource(if (isSelected) R.drawable.ic_content_lang_selected else R.drawable.ic_content_lang_unselected)
        }
        binding.tvContinue.isSelected = selected
        binding.tvContinue.isClickable = selected
        binding.tvContinue.setTextColor(ColorCompat.getColor(this, if (selected) R.color.black else R.color.color_565664))
        binding.tvTitle.setText(
            when (appLanguage) {
                "ta" -> R.string.language_prefer_title_ta
                "te" -> R.string.language_prefer_title_te
                "ml" -> R.string.language_prefer_title_ml
                else -> R.string.language_prefer_title_en
            }
        )
        binding.tvDesc.setText(
            when (appLanguage) {
                "ta" -> R.string.language_prefer_desc_ta
                "te" -> R.string.language_prefer_desc_te
                "ml" -> R.string.language_prefer_desc_ml
                else -> R.string.language_prefer_desc_en
            }
        )
        binding.tvNotice.setText(
            when (appLanguage) {
                "ta" -> R.string.language_prefer_notice_ta
                "te" -> R.string.language_prefer_notice_te
                "ml" -> R.string.language_prefer_notice_ml
                else -> R.string.language_prefer_notice_en
            }
        )
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The back key is consumed: the ACTION_UP event triggers a skip and the ACTION_DOWN event
        // is swallowed, so back acts as skip instead of just closing the page.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                onSkipClicked()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onBackPressed() {
        onSkipClicked()
    }

    override fun onDestroy() {
        // Milliseconds are rounded to the nearest second, with a floor of 1. Example: 1499 ms
        // gives 1, 1500 ms gives 2, and 300 ms gives 0, which is reported as 1.
        val seconds = ((duration + 500) / 1000).toInt()
        EventTracker.reportLanguageSave(6, if (seconds < 1) 1 else seconds)
        super.onDestroy()
    }

    override fun onPause() {
        // Adds the time since the last onResume; resumeTime is reset until the next resume.
        duration += SystemClock.elapsedRealtime() - resumeTime
        resumeTime = 0L
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumeTime = SystemClock.elapsedRealtime()
    }

    private fun finishAndOpenMainIfRequested() {
        // The main screen opens only for callers that set this extra; the page finishes either
        // way.
        if (intent.getBooleanExtra("extra_open_main_after_finish", false)) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    private fun getPreferenceLabel(preference: LanguagePreference): String {
        // DEFAULT is reported with a fixed label; other preferences use their tab string resource,
        // resolved in the current resource locale.
        return if (preference == LanguagePreference.DEFAULT) {
            "mainstream"
        } else {
            getString(preference.tabRes)
        }
    }

    companion object {

        fun getAppLanguage(): String {
            val language = HttpPrefs.getLanguage()?.value
            // Until an app language has been chosen, the system locale is used; afterwards the
            // stored language is used.
            val actionLanguage = if (!ConfigKeys.isAppLanguageSet()) {
                CompatUtils.getSystemLocale(AppContextHelper.getApp())?.language
            } else {
                language
            }

            AppHelper.logInfoTagged("getAppLanguageSetting:$language actionLanguage:$actionLanguage")
            if (actionLanguage != null) {
                // Reduces the tag to a lowercase base code: "en-US" gives "en" and "pt_BR" gives
                // "pt"; a null language returns "", which refreshUi's lookups treat as English.
                return actionLanguage.substringBefore("-").substringBefore("_").lowercase()
            }
            return ""
        }

        private fun applyLanguagePreference(preference: LanguagePreference) {
            // DEFAULT is stored as null, which clears any specific preference.
            ConfigKeys.setLanguagePreference(if (preference == LanguagePreference.DEFAULT) null else preference)
            // The banner is reloaded only for a specific language, and only with a network.
            if (NumberUtil.isConnected(DqApplication.getApp()) && preference != LanguagePreference.DEFAULT) {
                AppHelper.logInfoTagged("update getBannerByClientAndLocation banner on LanguagePreferActivity :" + preference.key)
                AppDataManager.instance.loadHomeData()
            }
        }
    }
}
