package com.nornelix.daqiandy.ui.language.frg

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.ui.history.ProviderFactory
import lazyinit.LazyFactory

class LanguageViewModel : BaseViewModel() {

    /**
     * Created on first access rather than when the view model is built.
     */
    val repository by LazyFactory.create(ProviderFactory(4))

    val firstPageData = MutableLiveData<Any>()
    val latestPageData = MutableLiveData<Any>()
    var pageNum: Int = 1
    var pageSize: Int = 1

    val tagsData = MutableLiveData<Any>()
    val trailerData = MutableLiveData<Any>()

    var loaded: Boolean = false

    companion object {
        const val DEFAULT_TAB = 0
    }

    var languageId: Long = 0
    /**
     * Must be assigned before loadData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewLifecycleOwner: LifecycleOwner
    var tabIndex = DEFAULT_TAB

    fun loadData(activity: FragmentActivity) {
        val labelIds = hashMapOf<Any, Any>()
        launch(
            viewLifecycleOwner,
            { },
            { },
            { }
        )

    }
}
