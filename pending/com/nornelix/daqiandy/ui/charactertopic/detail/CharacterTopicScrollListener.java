/*
 * Fades the detail screen's title bar and its background layout in as the page scrolls down,
 * mapping the vertical scroll offset to one alpha value applied to both views.
 */
package com.nornelix.daqiandy.ui.charactertopic.detail;

import android.view.View;

import app.binding.ActivityCharacterTopicDetailBinding;
import app.util3.AppHelper;

public final class CharacterTopicScrollListener implements View.OnScrollChangeListener {
    public final CharacterTopicDetailActivity activity;

    public CharacterTopicScrollListener(CharacterTopicDetailActivity characterTopicDetailActivity) {
        this.activity = characterTopicDetailActivity;
    }


    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        CharacterTopicDetailActivity characterTopicDetailActivity = this.activity;
        // the title bar fades in over the first 90dp of scrolling
        int alpha = 0;
        if (scrollY > 0 && scrollY <= AppHelper.dpToPx(90.0f)) {
            // Linear ramp: if 90dp is 270px, scrollY 135 gives (135 / 270) * 255 = 127, about half
            // opacity; scrollY of 0 or less keeps alpha at 0.
            alpha = (int) (((scrollY * 1.0d) / AppHelper.dpToPx(90.0f)) * 255);
        } else if (scrollY > 0) {
            // Beyond 90dp the bar stays fully opaque.
            alpha = 255;
        }
        ((ActivityCharacterTopicDetailBinding) characterTopicDetailActivity.getBinding()).titleBar.rootView.setAlpha(alpha / 255.0f);
        ((ActivityCharacterTopicDetailBinding) characterTopicDetailActivity.getBinding()).titleBgLayout.setAlpha(alpha / 255.0f);
    }
}
