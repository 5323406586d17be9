/*
 * Single-method callback that receives one selected episode of a movie result.
 */
package app.adapter;

import com.nornelix.daqiandy.bean.MovieResult;

public interface EpisodeSelectListener {

    void onEpisodeSelected(MovieResult.EpisodeBean episodeBean);
}
