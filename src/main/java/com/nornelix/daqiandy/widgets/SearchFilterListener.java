/*
 * Declares callbacks for a search filter: one for a tag selected with its index, and one for the
 * checked set changing.
 */
package com.nornelix.daqiandy.widgets;

import com.nornelix.daqiandy.bean.SearchConditionTag;

import java.util.ArrayList;

public interface SearchFilterListener {

    void onTagSelected(SearchConditionTag categoryWrapper, Integer index);

    void onTagsChanged(ArrayList checkedGroupWrappers);
}
