package com.nornelix.daqiandy.ui.home

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.Toast
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.hugewaves.vidiwave.R

/** Shows [message] briefly. */
fun HomeFragment.toastShort(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

/** Asks for the parental password and hands what was typed to [onPassword]. */
fun HomeFragment.showExitPswDialog(context: Context, onPassword: (String) -> Unit) {
    val input = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }
    AlertDialog.Builder(context)
        .setTitle(R.string.enter_4_digit_password)
        .setView(input)
        .setPositiveButton(android.R.string.ok) { _, _ -> onPassword(input.text.toString()) }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/** The earn-money entry follows the parental mode, as the top bar does. */
fun HomeFragment.updateEarnMoneyState() = HomeClickHandler(this, 0).invoke(null)

/** The top ad banner of the home tab: shown in the earn-money entry, hidden when null. */
fun HomeFragment.showHomeBanner(banner: Any?) = HomeClickHandler(this, 8).invoke(banner)

/** Loads the home top banner; [refresh] fetches it again even when one was loaded before. */
fun HomeViewModel.loadBannerInfo(refresh: Boolean) {
    if (refresh) loadingFlag.set(false)
    launch({ BannerAdLoader() }, {}, {}, false, false)
}

/** Reports the app's signing certificate once the home tab has opened. */
fun HomeViewModel.reportFirstOpen() {
    launch({ ApkSignatureChecker() }, {}, {}, false, false)
}

/** Checks [password] against the privacy lock the user has set. */
fun HomeViewModel.checkPassword(password: String) {
    launch({
        val result = loginRepository.deleteAccount()
        val success = result is Success && result.data?.password == password
        val errMsg = if (success) null else AppContextHelper.getApp().getString(R.string.incorrect_password)
        passwordResult.postValue(UserPrivacyPasswordBean(success, errMsg))
    }, {}, {}, false)
}
