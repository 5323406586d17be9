package app.listener;

import com.nornelix.daqiandy.bean.SportVideo;

/**
 * Single-method callback handed one SportVideo, as passed to RelationPopup.
 */
public interface VideoSelectListener {
    void onVideoSelected(SportVideo sv);
}
