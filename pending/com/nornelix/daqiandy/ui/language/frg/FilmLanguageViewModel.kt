package com.nornelix.daqiandy.ui.language.frg

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.FilmLanguageItem
import com.nornelix.daqiandy.ui.history.ProviderFactory

class FilmLanguageViewModel : BaseViewModel() {

    /**
     * Holds a default of 0 until the caller assigns it, as LanguageViewModel does for its own
     * fields.
     */
    var languageId = 0L

    var pageNum = 1

    var loaded = false

    val firstPageData = MutableLiveData<MutableList<FilmLanguageItem>>()

    val latestPageData = MutableLiveData<MutableList<FilmLanguageItem>>()

    val repository by lazy(ProviderFactory(5))

    /**
     * Must be assigned before loadData runs; reading this lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewLifecycleOwner: LifecycleOwner

    fun loadData(context: Context) {
        launch(

          mViewLifecycleOwner,

          {
          },

          {
          },

          {
          }
        )
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
