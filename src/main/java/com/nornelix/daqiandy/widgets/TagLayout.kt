/*
 * A flow layout of search-filter tags whose child views match the tags list index for index. Each
 * tag is inflated from filter_tag_item and shown by its type: type 0 as header text, type 1 as a
 * selected filter name, and any other type as an underlined footer. judgeTagPosition rebuilds the
 * list when a filter at a position is picked or reset. setTags and renderTags report the whole
 * list through onTagsChanged. removeTag reports the removed tag through onTagSelected(tag, null).
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.logging2.AppHelper
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClick
import com.nornelix.daqiandy.bean.SearchCondition
import com.nornelix.daqiandy.bean.SearchConditionTag
import com.nornelix.daqiandy.ui.vip.LambdaDispatcher
import com.hugewaves.vidiwave.R

class TagLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FlowLayout(context, attrs) {

    companion object {
        //默认值
        const val DEFAULT_VALUE = 0
    }

    /**
     * Invariant: tags[i] belongs to child view i; removeTag depends on this to remove the matching
     * view by index.
     */
    val tags = arrayListOf<SearchConditionTag>()
    var tagChangeListener: SearchFilterListener? = null
        private set

    init {
        // Styleable indexes 0 and 1 give the horizontal and vertical spacing in pixels, 0 if
        // unset; recycle frees the typed array after reading.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TAG_LAYOUT)
        this.horizontalSpacing = a.getDimensionPixelSize(0, 0)
        this.verticalSpacing = a.getDimensionPixelSize(1, 0)
        a.recycle()
    }

    fun setOnTagChangeListener(listener: SearchFilterListener?) {
        tagChangeListener = listener
    }

    //添加标签（防重复）
    fun addTag(data: SearchConditionTag) {
        // Duplicates are detected through SearchConditionTag's equals, and a duplicate adds
        // neither a list entry nor a view.
        if (tags.contains(data)) return
        tags.add(data)

        // Inflated with attachToRoot false and added later with addView, so the view is appended
        // at the end, matching the list order.
        val tagView =
            LayoutInflater.from(context).inflate(R.layout.filter_tag_item, this, false)

        val tvType1 = tagView.findViewById<TextView>(R.id.tv_type1)
        val llType2 = tagView.findViewById<LinearLayout>(R.id.ll_type2)
        val tvType2Txt = tagView.findViewById<TextView>(R.id.tv_type2_txt)
        val imgType2 = tagView.findViewById<ImageView>(R.id.img_type2)

        when (data.type) {
            0 -> {//搜索条件选择
                tvType1.visibility = View.VISIBLE
                llType2.visibility = View.INVISIBLE
                data.headStr?.let {
                    tvType1.text = it
                }
            }
            1 -> {//搜索筛选的选中
                tvType1.visibility = View.INVISIBLE
                llType2.visibility = View.VISIBLE
                // A type-1 tag with null data keeps the layout's default text.
                data.data?.let {
                    tvType2Txt.text = it.name
                }
            }
            else -> {
                //2 和其它，带下划线
                tvType1.visibility = View.VISIBLE
                llType2.visibility = View.INVISIBLE
                data.footStr?.let {
                    val attrData = SpannableString(it)
                    val unSpan = UnderlineSpan()
                    attrData.setSpan(unSpan, 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvType1.text = attrData
                    // Tapping the underlined footer clears every tag and tells the listener
                    // (null, null), its clear-all: the picks go and the films load unfiltered.
                    tvType1.installSafeClick(LambdaDispatcher(this, 7))
                }
            }
        }

        // The remove click is bound for every tag type and goes through removeTag, so it also
        // notifies the listener.
        imgType2.setSafeClick {
            removeTag(data)
        }

        addView(tagView)
    }

    //移除标签
    fun removeTag(text: SearchConditionTag) {
        val index = tags.indexOf(text)
        if (index != -1) {
            // The same index removes both the list entry and the child view, which keeps them
            // aligned.
            tags.removeAt(index)
            removeViewAt(index)
            //标签移除监听
            tagChangeListener?.onTagSelected(text, null)
        }
    }

    //清空所有 tag
    fun clearTags() {
        // Unlike setTags and renderTags, clearing does not notify the listener.
        tags.clear()
        removeAllViews()
    }

    //全部tag赋值
    fun setTagsData(list: List<SearchConditionTag>) {
        // Same rebuild as setTags, but silent: onTagsChanged is not called.
        tags.clear()
        removeAllViews()
        list.forEach {
            addTag(it)
        }
    }

    //全部tag赋值
    fun setTags(list: List<SearchConditionTag>) {
        tags.clear()
        removeAllViews()
        list.forEach {
            addTag(it)
        }
        //标签改变监听
        tagChangeListener?.onTagsChanged(tags)
    }

    //修改标签
    fun judgeTagPosition(condition: SearchCondition, position: Int, str: String, isFirst: Boolean) {
        AppHelper.logInfoTagged("judgeTagPosition====111===$position====isFirst=${isFirst}===tags=${tags.size}==${condition}")
        // With no tags, a reset (isFirst) does nothing; a pick builds header, selected filter and
        // footer in one go.
        if (tags.isEmpty()) {
            if (!isFirst) {
                val renderList = mutableListOf<SearchConditionTag>()
                renderList.add(SearchConditionTag(0,context.getString(R.string.active)))
                renderList.add(SearchConditionTag(1, null, null, condition, position,str))
                renderList.add(SearchConditionTag(2, footStr = context.getString(R.string.clean_all)))
                AppHelper.logInfoTagged("judgeTagPosition====222===$renderList")
                setTags(renderList)
            }
            return
        }

        val renderList = mutableListOf<SearchConditionTag>()
        var tagPositionHad = false //是否有当前位置的tag
        var tagNeedUpDate = false //是否需要更新当前位置的tag
        // A tag whose parentPosition matches is updated in place when the picked name differs. It
        // is left out of the new list when isFirst. Every type-2 footer is dropped here and
        // appended again at the end.
        tags.forEach { tag ->//区分是否有当前位置的tag
            var need = false
            if (tag.parentPosition !=null && tag.parentPosition == position) {//有当前位置的tag
                tagPositionHad = true
                if ((tag.data?.name) != condition.name) {//点击选择不是这个元素
                    tagNeedUpDate = true
                    tag.data = condition
                }
                if (isFirst) {
                    need = true
                }
            }
            if (tag.type != 2) {//判断是否移除 类型2 的tag
                if (!need) {//如果当前位置的元素是需要重置状态（如第一个）则不添加到列表中，独立出来
                    renderList.add(tag)
                }
            }
        }
        val tagPositionSize = renderList.size
        AppHelper.logInfoTagged("judgeTagPosition====333===tagHas==${tagPositionHad}==tagUpdate==${tagNeedUpDate}===$isFirst===$tagPositionSize")
        // For example, tags [header, A@0, footer] and a new pick B at position 2 render as
        // [header, A@0, B@2, footer]. On a reset the old list is rebuilt with only the footer
        // re-added.
        if (!tagPositionHad) {
            if (isFirst) {
                renderList.add(SearchConditionTag(2, footStr = context.getString(R.string.clean_all)))
                renderTags(renderList)
            } else {
                renderList.add(SearchConditionTag(1, null, null, condition,position, str))
                renderList.add(SearchConditionTag(2, footStr = context.getString(R.string.clean_all)))
                renderTags(renderList)
            }
        } else {
            // If a tag existed at the position with the same name and this is not a reset, nothing
            // is re-rendered and the listener hears nothing.
            if (isFirst || tagNeedUpDate) {
                renderList.add(SearchConditionTag(2, footStr = context.getString(R.string.clean_all)))
                renderTags(renderList)
            }
        }
    }

    //重新渲染tags
    private fun renderTags(list: MutableList<SearchConditionTag>) {
        // Rebuilding through addTag reapplies its duplicate check and restores the index alignment
        // between tags and views.
        tags.clear()
        removeAllViews()
        list.forEach {
            addTag(it)
        }
        requestLayout()

         tagChangeListener?.onTagsChanged(tags)
    }

    //获取tags
    fun getTags(): List<SearchConditionTag> = tags.toList()

}
