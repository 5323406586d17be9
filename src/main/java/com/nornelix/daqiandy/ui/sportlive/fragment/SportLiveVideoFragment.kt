/*
 * Shows a match's team lineups. onCreate reads the match id from the "param1" argument; it stays
 * null without arguments, and a bundle lacking that key yields 0. initData observes dataLiveData
 * with the fragment as lifecycle owner and hands each emission to TransferService mode 26. When an
 * id exists, it then starts loadMatch, passing the second callback's value to toastMessage. The
 * base class reaches the same fragment-scoped view model through viewModel.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.base.BaseViewModel
import app.binding.SportLiveSquadsBinding
import app.adapter.TransferService

class SportLiveVideoFragment : BaseMvvmFragment<SportLiveSquadsBinding, BaseViewModel>() {

    private var targetId: Long? = null
    override val viewModel: BaseViewModel get() = sportLiveViewModel

    private val sportLiveViewModel : SportLiveFragmentViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            targetId = it.getLong("param1")
        }
    }
    override fun initData() {
        // The match's fixtures show both teams' lineups, or the no-data view when it has none.
        sportLiveViewModel.dataLiveData.observe(this) { TransferService(this, 26).invoke(it) }
        targetId?.let { id ->
            sportLiveViewModel.launch(
                { sportLiveViewModel.loadMatch(id) },
                { sportLiveViewModel.toastMessage(it) },
                { },
                false,
                false
            )
        }
    }
}
