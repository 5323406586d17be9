package com.nornelix.daqiandy.widgets

import android.widget.ArrayAdapter
import app.binding.FragmentBuildConfigDialogBinding
import com.nornelix.base.bean.ServerUrlBean
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.app.AppDataManager
import com.nornelix.daqiandy.config.ServerUrlCache

/**
 * The debug choice of the server the app talks to: the servers of the current environment in a
 * spinner, the one in use selected. OK keeps the chosen one for the next requests and start.
 */
class ServerSwitchDialogFragment : BaseDialogFragment<FragmentBuildConfigDialogBinding>() {
    private var servers: List<ServerUrlBean> = emptyList()

    override fun initView() {
        servers = ServerUrlCache.getServerCandidates()
        binding.spinnerServer.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            servers.map { listOfNotNull(it.name, it.createApiUrl()).joinToString(" ") }
        )
        val current = if (servers.isEmpty()) -1 else servers.indexOf(ServerUrlCache.getCurrentServer())
        if (current >= 0) binding.spinnerServer.setSelection(current)
    }

    override fun initListener() {
        binding.ok.setOnClickListener(DialogClickListener(this, 0))
        binding.cancel.setOnClickListener(DialogClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun applySelectedServer(dialog: ServerSwitchDialogFragment) {
            val position = dialog.binding.spinnerServer.selectedItemPosition
            dialog.servers.getOrNull(position)?.let { ServerUrlCache.saveSelectedServer(it); AppDataManager.saveBaseUrlConfig(it) }
            dialog.dismiss()
        }
    }
}
