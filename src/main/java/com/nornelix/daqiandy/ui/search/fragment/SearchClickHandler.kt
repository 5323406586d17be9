package com.nornelix.daqiandy.ui.search.fragment

import android.view.View
import app.binding.SearchApplyBinding

// Mode 0 clears the apply form; any other mode checks the name field and submits the form.
class SearchClickHandler(
    fragment: SearchFragment,
    mode: Int,
) : Function1<Any?, Unit> {
    val mode = mode
    val fragment = fragment

    /**
     * The cast to SearchApplyBinding throws if the fragment's binding is of another type.
     */
    override operator fun invoke(p1: Any?)  {
        when (mode) {
            0 -> {
                with(fragment.binding as SearchApplyBinding) {
                    applyStub.etMovieName.text.clear()
                    applyStub.etCountry.text.clear()
                    applyStub.etLanguage.text.clear()
                }
            }
            else -> {
                with(fragment.binding as SearchApplyBinding) {
                    // A null text counts as empty. Length is checked after trimming, so a name of
                    // only spaces is rejected like an empty one.
                    if ((applyStub.etMovieName.text?.trim()?.length ?: 0) > 0) {
                        applyStub.etMovieName.isSelected = false
                        applyStub.errorTip.visibility = View.GONE
                        // The length check above guarantees non-null text here, which the later
                        // name!! relies on.
                        val name = applyStub.etMovieName.text?.toString()?.trim()
                        // Source and grade are optional and fall back to empty strings.
                        val source = applyStub.etCountry.text?.toString()?.trim() ?: ""
                        val grade = applyStub.etLanguage.text?.toString()?.trim() ?: ""
                        val viewModel = fragment.viewModel
                        viewModel.launch(
                            { MovieSourceApplyLambda(viewModel, name!!, source, grade).submit() },
                            {},
                            {},
                            false,
                            false
                        )
                    } else {
                        // The selected state and the visible hint mark the missing name; a valid
                        // submit resets both.
                        applyStub.etMovieName.isSelected = true
                        applyStub.errorTip.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
