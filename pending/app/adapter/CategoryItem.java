package app.adapter;

import com.nornelix.daqiandy.bean.CategoryBean;

import entity.TypedItem;

/**
 * List entry whose view type is fixed at construction. Its category is set afterwards and stays
 * null until then.
 */
public final class CategoryItem implements TypedItem {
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
