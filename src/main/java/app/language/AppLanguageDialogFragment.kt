/*
 * Shows a non-cancelable language picker whose options arrive as a JSON list in the "param1"
 * argument. onCreate parses that JSON into languages, initData preselects the entry matching the
 * system locale (or else the default entry) and hands the list to languageAdapter, and
 * initListener wires the cancel, confirm and row clicks. onStart opens the "language_selection"
 * startup step and dismiss closes it, also marking guides as shown. The host to notify is taken
 * from the parent fragment or else the attached context.
 */
package app.language

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppLanguageDialogBinding
import app.compat.CompatUtils
import app.components.ItemClickListener
import app.startup2.StartupTracker
import app.util3.GuideManager
import app.util3.RecyclerUtils
import com.google.gson.Gson
import com.nornelix.base.bean.LanguageBean
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.app.AppContextHelper
import com.hugewaves.vidiwave.R

class AppLanguageDialogFragment : BaseDialogFragment<AppLanguageDialogBinding>() {
    var listener: AppLanguageFragmentDialogListener? = null

    /**
     * Row chosen in the list; the confirm button acts on it, and while it is null confirming does
     * nothing.
     */
    var selectedLanguage: LanguageBean? = null
    var currentLanguage: LanguageBean? = null  // Language matching the current system locale


    val languageAdapter = LanguageAdapter(R.layout.item_app_language, mutableListOf())

    // 存储从 JSON 解析出来的对象列表
    val languages = ArrayList<LanguageBean>()

    /**
     * Both buttons in LanguageClickListener dismiss through here, which ends the step that onStart
     * started.
     */
    override fun dismiss() {
        // 统计这个键值
        StartupTracker.endStep("language_selection",true)
        super.dismiss()
        // 标记引导已显示
        GuideManager.getInstance().addGuidesShown(true)
    }

    fun showLanguageDialog(fm: FragmentManager) {
        super.show(fm, "AppLanguageFragmentDial");
    }

    /**
     * 自动识别当前语言并预选项目
     */
    override fun initData() {
        super.initData()
        val context = AppContextHelper.getApp()
        // 获取系统语言
        val systemLocale = CompatUtils.getSystemLocale(context)

        val adapter = languageAdapter
        val dataList = languages
        // Every matching entry is visited without breaking, so if two share the locale tag the
        // later one stays selected; e.g. tag "en-US" against values "en-US", "en-US" selects index
        // 1.
        var isFound = false

        // 默认选中当前系统语言
        for ((index, item) in dataList.withIndex()) {
            if (systemLocale?.toLanguageTag() == item.value) {
                adapter.selectedPosition = index // 选中当前系统语言
                selectedLanguage = item
                currentLanguage = item
                isFound = true
            }
        }
        // 如果未找到，则默认选择默认语言
        if (!isFound) {
            // This fallback leaves currentLanguage null, so confirming any choice is treated as a
            // language change.
            for ((index, item) in dataList.withIndex()) {
                if (item.isDefault == true) {
                    adapter.selectedPosition = index // 选中默认语言
                    selectedLanguage = item
                }
            }
        }

        // 赋值
        adapter.setNewData(dataList)
    }

    /**
     * Action 0 makes the click listener cancel and 1 makes it confirm.
     */
    override fun initListener() {
        super.initListener()

        // 取消按钮
        binding.cancel.setOnClickListener(
            LanguageClickListener(this, 0)
        )
        // 确定按钮
        binding.report.setOnClickListener(
            LanguageClickListener(this, 1)
        )
        // 列表条目点击事件
        languageAdapter.setOnItemClickListener(ItemClickListener(
            this,
            11
        ))


    }

    /**
     * The list background's corner radius is 8dp in pixels, e.g. a density of 2.75 gives 22.
     */
    override fun initView() {
        super.initView()
        binding.recycler.layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.recycler.adapter = languageAdapter

        // 设置 Recycler 背景颜色，圆角为 8dp
        RecyclerUtils.setRoundedBackground(
            binding.recycler,
            Color.parseColor("#2d2d37"),
            (requireContext().resources.displayMetrics.density * 8).toInt()
        )
    }

    /**
     * Runs on every start, so the tracked step is reopened whenever the dialog comes back to the
     * foreground; the window takes the full screen width.
     */
    override fun onStart() {
        super.onStart()
        StartupTracker.startStep("language_selection")
        dialog?.let {
            it.setCancelable(false)
        }
        dialog?.window?.let {
            val params = it.attributes
            params.width = RecyclerUtils.getScreenWidth()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
            it.setGravity(Gravity.CENTER)
        }
    }

    override fun onResume() {
        super.onResume()
        CanceledOnTouchOutside()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the listener takes precedence over the activity; if
        // neither does, no callbacks are sent.
        listener = if (parentFragment is AppLanguageFragmentDialogListener) {
            parentFragment as AppLanguageFragmentDialogListener
        } else if (context is AppLanguageFragmentDialogListener) {
            context
        } else {
            null
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing first keeps a repeated onCreate from duplicating entries; a missing or empty
        // "param1" leaves the list empty, so nothing is shown or preselected.
        arguments?.let {
            languages.clear()
            val jsonStr = it.getString("param1")
            if (!jsonStr.isNullOrEmpty()) {
                val gson = Gson()
                val listTokenType = LanguageListTypeToken().type
                languages.addAll(gson.fromJson<ArrayList<LanguageBean>>(jsonStr, listTokenType))
            }
        }
    }
}
