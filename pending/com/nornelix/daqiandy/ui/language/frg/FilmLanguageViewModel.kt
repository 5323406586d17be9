package com.nornelix.daqiandy.ui.language.frg

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.FilmLanguageItem
import com.nornelix.daqiandy.ui.history.ProviderFactory
import com.nornelix.daqiandy.ui.language.FilmLanguageRepository

class FilmLanguageViewModel : BaseViewModel() {

    /**
     * Holds a default of 0 until the caller assigns it, as LanguageViewModel does for its own
     * fields.
     */
    var languageId = 0L

    var pageNum = 1

    @set:JvmName("setPageLoaded")
    var loaded = false

    val firstPageData = MutableLiveData<MutableList<FilmLanguageItem>>()

    val latestPageData = MutableLiveData<MutableList<FilmLanguageItem>>()

    val repository by lazy { ProviderFactory(5).invoke() as FilmLanguageRepository }

    /** The language (or, in the regional builds, the tag) whose films the page shows. */
    var itemId = 0L

    /** The movie type the regional builds narrow the films to. */
    var tagId = 1

    /** The first film of the language, which the page's header shows. */
    val rowsLiveData = MutableLiveData<MutableList<FilmLanguageItem>>()

    /** Posted once each load has finished. */
    val notifyLiveData = MutableLiveData<Boolean>()

    /**
     * Must be assigned before loadData runs; reading this lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifecycleOwner: LifecycleOwner

    fun loadLanguageItems(context: Context) {
        launch(

          lifecycleOwner,

          {
              LoadLanguageItems(this).run()
          },

          {
              toastCenterStr.postValue(it.errorMsg)
          },

          {
              NotifyTrueContinuation(this).run()
          }
        )
    }

    companion object {
        const val INITIAL_STATE = 0
        const val DEFAULT_PAGE = 1
    }
}
