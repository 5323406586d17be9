/*
 * Bottom-sheet login chooser that shows a list of platform entries and a terms-and-privacy line
 * with two tappable parts, and signs in with Google through Firebase. initData observes the view
 * model's loginEvent and starts the first fetch. initView builds the list and the spanned text,
 * then observes loginResult and the "login_success" bus event. The Google path runs from
 * onActivityResult to firebaseAuthWithGoogle, whose Firebase task goes to a listener, while
 * firebaseSignInWithUser requests the user's ID token. When loginActivityHolder is set, closing
 * the sheet also finishes the host LoginActivity.
 */
package com.nornelix.daqiandy.ui.login.frg

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GoogleAuthProvider
import com.nornelix.base.BaseApplication
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.bean.PlatformBean
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.nornelix.daqiandy.ui.login.LoginActivity
import com.nornelix.daqiandy.widgets.WrapContentLinearLayoutManager
import com.hugewaves.vidiwave.R
import app.adapter.MultiItemAdapter
import app.analytics.EventTracker
import app.common.setThrottledLongClick
import compat.ColorCompat
import util.HashUtils
import app.decoration.ColorDividerDecoration
import app.dispatch.AppHelpers.logEvent
import app.logging2.AppHelper
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import app.support2.LiveEventBus2
import tracking.AnalyticsProvider
import tracking.AnalyticsBundleBuilder
import app.util3.AppHelpers
import app.binding.FragmentBottomLoginModelBinding

class BottomLoginFragment : BaseBootSheetDialogMvvmFragment<FragmentBottomLoginModelBinding, BottomLoginViewModel>() {


    /**
     * Set in onCreate from the "param1" argument; it stays null when the fragment has no arguments
     * bundle.
     */
    var paramPosition: Int? = null

    /**
     * Built in initView over the same platformItems list object, so the adapter shows whatever is
     * later put into that list.
     */
    var adapter: MultiItemAdapter? = null


    /**
     * Must be assigned before firebaseAuthWithGoogle runs; while it is null, the credential
     * sign-in is skipped without any message.
     */
    var firebaseAuth: FirebaseAuth?=null
    var googleSignInClient: GoogleSignInClient?=null
    /**
     * Kept after a successful Google result so the retry request code can authenticate again
     * without a new Google prompt.
     */
    var googleSignInAccount: GoogleSignInAccount?=null
    /**
     * Only tested for null in dismiss and onDestroyView, where a non-null value makes closing the
     * sheet finish the host activity.
     */
    var loginActivityHolder:(() -> Unit)?=null



    val platformItems = ArrayList<PlatformBean>()




    /**
     * Maps ids 1, 2, 4 and 7 to an icon, a label and the same id, and returns null for any other
     * id, so callers must filter out nulls.
     */
    fun createPlatformBean(id: Int): PlatformBean? {
        return when (id) {
            1 -> PlatformBean(R.drawable.ic_platform_phone, getString(R.string.use_phone), 1)
            2 -> PlatformBean(R.drawable.ic_platform_google, getString(R.string.continue_with_google), 2)
            4 -> PlatformBean(R.drawable.ic_platform_email, getString(R.string.continue_with_e_mail), 4)
            7 -> PlatformBean(R.drawable.ic_platform_whatsapp, getString(R.string.continue_with_whatsapp), 7)
            else -> null
        }
    }

    /**
     * Compared against requestCode in onActivityResult to pick the Google sign-in branch.
     */
    val GOOGLE_SIGN_IN_REQUEST_CODE = 10001
    val genderScope="https://www.googleapis.com/auth/user.gender.read"
    val phoneNumbersScope="https://www.googleapis.com/auth/user.phonenumbers.read"
    val birthdayScope="https://www.googleapis.com/auth/user.birthday.read"

    /**
     * A result with this code reruns firebaseAuthWithGoogle with the stored googleSignInAccount
     * and does nothing if that account is null.
     */
    val retry_REQUEST_CODE = 100002


    override fun initData() {
        super.initData()
        val viewModel=viewModel


        viewModel.loginEvent.observe(this, FunctionObserverAdapter(LoginPlatformListener(this,0), 7))

        // The first lambda sets isRequesting before fetching, and the error lambda clears it and
        // passes the error to ClearListCoroutine.
        viewModel.launch(
            {
                viewModel.isRequesting = true
                viewModel.fetchAndPost()
            },
            {
                viewModel.isRequesting = false
                ClearListCoroutine(viewModel).invoke(it)
            },
            {
            },
            false,
            false
        )


    }

    override fun initView() {
        super.initView()


        EventTracker.logLoginEvent(0, null)

        // Cleared before the adapter is created, so a rebuilt view does not keep items from an
        // earlier one; the cast keeps the same list object and does not copy it.
        platformItems.clear()
        adapter = MultiItemAdapter(R.layout.item_bottom_login, platformItems as MutableList<Any>, 0)

        binding.rlvType.adapter = adapter
        binding.rlvType.layoutManager = WrapContentLinearLayoutManager(activity)
        // The divider height is 10dp turned into pixels, for example 10 × 2.0 density = 20 px.
        binding.rlvType.addItemDecoration(
            ColorDividerDecoration(
                ColorCompat.getColor(requireContext(), R.color.bottom_login_divide),
                (requireActivity().resources.displayMetrics.density * 10).toInt()
            )
        )

        adapter?.apply {
            setThrottledLongClick(LoginPlatformClickListener(this@BottomLoginFragment,0))
        }



        // The four strings are joined in this order, and the span offsets below depend on that
        // order.
        val privacy: String = String.format(getString(R.string.bottom_login_pliocy), getString(R.string.app_name))
        val terms: String = getString(R.string.web_title_service_regalations)
        val tw: String = getString(R.string.bottom_login_pliocy1)
        val pp: String = getString(R.string.web_title_privacy_agreement)


        val allStr: String = privacy + terms + tw + pp

        val ss = SpannableString(allStr)





        val colorText = ForegroundColorSpan(ColorCompat.getColor(requireContext(),R.color.bottom_login_privacy_text))
        val colorText1 = ForegroundColorSpan(ColorCompat.getColor(requireContext(),R.color.bottom_login_privacy_text))

        val clickType1 = AgreementClickableSpan(this,0)
        val clickType2 = AgreementClickableSpan(this,1)
        // For example, if privacy has 30 chars, terms 10 and tw 5, the terms span covers [30, 40)
        // and the privacy span covers [45, end); end offsets are exclusive.
        val tcStart: Int = privacy.length
        val tcEnd = tcStart + terms.length

        val pp1Start = tcEnd + tw.length

        // Index 0 is attached to the terms part and index 1 to the privacy part, each with its own
        // colour and underline.
        ss.setSpan(clickType1, tcStart, tcEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(clickType2, pp1Start, allStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(colorText, tcStart, tcEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(colorText1, pp1Start, allStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(UnderlineSpan(), tcStart, tcEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(UnderlineSpan(), pp1Start, allStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The spans only react to taps after LinkMovementMethod is set on the TextView.
        binding.tvPrivacy.text = ss
        // 设置链接文本点击功能
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()









        viewModel.loginResult.observe(this, FunctionObserverAdapter(LoginPlatformListener(this,1), 7))


        LiveEventBus2.get<Any>("login_success")
            .observe(this, FunctionObserverAdapter(LoginPlatformListener(this,2), 7))
    }


    /**
     * The loading dialog is dismissed for every request code, including ones this method does not
     * handle.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        dismissLoadingDialog()
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when Google sign-in failed, and the catch branch
                // below handles that case.
                val account = task.getResult(ApiException::class.java)!!
                googleSignInAccount = account
                AppHelper.logDebugXLog("googleLogin ---- onActivityResult ")

                firebaseAuthWithGoogle(account)
            } catch (e: ApiException) {
                AppHelper.logError("googleLogin Google sign in failed:$e")
                // The failure text is built as "failed:3--" + status code + "---" + message +
                // "---" + cause and is logged to both analytics sinks.
                val msg = "failed:3--" + e.statusCode + "---" + e.message + "---" + e.cause
                val params = AnalyticsBundleBuilder()
                params.param("code_msg", msg)
                AnalyticsProvider.get().logEvent("google_login_failed", params.bundle)
                logEvent(params.bundle, LogEventManager.instance, "google_login_failed")

                AppHelpers.showFragmentMessage(this,BaseApplication.instance
                    .getString(R.string.bottom_login_error))
            }
        } else if (requestCode == retry_REQUEST_CODE) {
            googleSignInAccount ?.let {
                firebaseAuthWithGoogle(it)
            }
        }
    }


    fun firebaseAuthWithGoogle(account: GoogleSignInAccount) {
        HashUtils.logValue("idToken==",account.idToken)
        val idToken = account.idToken
        // Only a non-null, non-empty ID token is exchanged for a Firebase credential, with a null
        // access token; otherwise an error message is shown and "idToken is null" is logged.
        if (idToken != null&&idToken.isNotEmpty()) {
            // Got an ID token from Google. Use it to authenticate with Firebase
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            (firebaseAuth?.signInWithCredential(credential) as Task<Any?>?)?.addOnCompleteListener(requireActivity(),
                LoginPlatformClickListener(this,1))
        } else {
            // handle the case where idToken is null
            AppHelpers.showFragmentMessage(this,BaseApplication.instance
                .getString(R.string.bottom_login_error))
            val params = AnalyticsBundleBuilder()
            params.param("code_msg", "idToken is null")
            AnalyticsProvider.get().logEvent("google_login_failed", params.bundle)
            logEvent(params.bundle, LogEventManager.instance, "google_login_failed")
        }
    }



    /**
     * The loading dialog is shown even when firebaseUser is null, and in that case no token
     * request follows.
     */
    fun firebaseSignInWithUser(firebaseUser: FirebaseUser?) {
        AppHelper.logDebugXLog("googleLogin getIdToken---")

        showLoadingDialog()
        // getIdToken(false) returns the cached token unless it has expired, and the result goes to
        // the listener built with index 2.
        firebaseUser?.let {
            (it.getIdToken(false) as Task<Any?>)
                .addOnCompleteListener(LoginPlatformClickListener(this,2))
        }

    }

    override val viewModel: BottomLoginViewModel by viewModels()


    /**
     * A bundle without "param1" gives 0, not null, because getInt falls back to 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramPosition = it.getInt("param1")
        }
    }


    /**
     * The cast needs the host to be a LoginActivity; an activity that is already finishing or
     * destroyed is not finished again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loginActivityHolder?.let { holder ->
            val parentActivity = requireActivity() as LoginActivity
            if(!parentActivity.isFinishing && !parentActivity.isDestroyed) {
                parentActivity.finish()
            }
        }
    }


    /**
     * Repeats the onDestroyView check so that dismissing the sheet also closes the host activity
     * when loginActivityHolder is set.
     */
    override fun dismiss() {
        super.dismiss()
        loginActivityHolder?.let { holder ->
            val parentActivity = requireActivity() as LoginActivity
            if(!parentActivity.isFinishing && !parentActivity.isDestroyed) {
                parentActivity.finish()
            }
        }
    }




}
