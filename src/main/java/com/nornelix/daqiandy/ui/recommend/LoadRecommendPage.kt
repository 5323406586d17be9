/*
 * Same as loadRecommendData: it returns whatever fetchRecommendList produces, with no extra steps.
 */
package com.nornelix.daqiandy.ui.recommend

private suspend fun RecommendViewModel.loadRecommendPage() =
    fetchRecommendList()
