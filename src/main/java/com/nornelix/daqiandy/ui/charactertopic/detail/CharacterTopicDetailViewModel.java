/*
 * State for a character topic detail screen: the detail LiveData, a scope built lazily by
 * ComponentFactory(14), and the topic id, which is 0 until set.
 */
package com.nornelix.daqiandy.ui.charactertopic.detail;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;

import ads.ComponentFactory;
import kotlin.Lazy;

public final class CharacterTopicDetailViewModel extends BaseViewModel {

    public final MutableLiveData detailLiveData = new MutableLiveData();
    public final Lazy scope = kotlin.LazyKt.lazy(new ComponentFactory(14));
    public long topicId;
}
