/*
 * Keeps language-screen state in LiveData fields and gives access to a lazily created
 * HomeRepository. fetchLanguages is the entry point, and it starts work only for users without an
 * active membership.
 */
package com.nornelix.daqiandy.ui.language;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.dispatch.AppHelpers;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.bean.FilmLanguageBean;
import com.nornelix.daqiandy.member.VipManager;
import com.nornelix.daqiandy.ui.homepage.HomeRepository;
import com.nornelix.daqiandy.ui.history.ProviderFactory;

import java.util.ArrayList;
import java.util.List;

public final class LanguageViewModel extends BaseViewModel {

    public static final int INITIAL_STATE = 0;

    public final kotlin.Lazy languageLazy = kotlin.LazyKt.lazy(new ProviderFactory(2));

    public final MutableLiveData<List<FilmLanguageBean>> languagesLiveData;

    public final ArrayList<FilmLanguageBean> languages;

    public final MutableLiveData<Boolean> selectedLanguage;

    public final MutableLiveData<Boolean> isLoading;


    public LanguageViewModel() {
        kotlin.LazyKt.lazy(new ProviderFactory(3));
        languagesLiveData = new MutableLiveData<>();
        languages = new ArrayList<>();
        selectedLanguage = new MutableLiveData<>();
        // isLoading starts as false, so observers get a value at once. The other LiveData fields
        // stay empty until they are set.
        isLoading = new MutableLiveData<>(Boolean.FALSE);
    }

    /** The repository that loads the language list (languageLazy's value). */
    public final HomeRepository getHomeRepository() {
        return (HomeRepository) languageLazy.getValue();
    }

    /**
     * The context argument is not used. When AppHelpers.isMemberActive() is true, the method
     * returns without launching anything.
     */
    public final void fetchLanguages(Context context) {
        if (AppHelpers.isMemberActive()) {
            return;
        }
        LoadAdsStateSuspendKt.launchAdsState(this);

    }
}
