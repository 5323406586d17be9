package app.components

import android.view.View
import app.language.AppLanguageDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * A list's item taps, by kind: 11 the app-language dialog, where the tapped language becomes the
 * dialog's choice (marked in the list) until it is confirmed.
 */
class ItemClickListener(private val target: Any, private val kind: Int) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dialog = target as AppLanguageDialogFragment
        dialog.languageAdapter.selectedPosition = position
        dialog.selectedLanguage = dialog.languageAdapter.data[position]
        dialog.languageAdapter.notifyDataSetChanged()
    }
}
