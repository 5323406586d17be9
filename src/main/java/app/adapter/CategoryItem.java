/*
 * Multi-type list entry that pairs a fixed view type with a category set after construction.
 */
package app.adapter;

import com.nornelix.daqiandy.bean.CategoryBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class CategoryItem implements MultiItemEntity {
    /**
     * Public and mutable; it stays null until assigned, and getCategory returns it as it is.
     */
    public CategoryBean category;
    public final int itemType;

    public CategoryItem(int type) {
        itemType = type;
    }

    public CategoryBean getCategory() {
        return category;
    }
    @Override public int getItemType() {
        return itemType;
    }
}
