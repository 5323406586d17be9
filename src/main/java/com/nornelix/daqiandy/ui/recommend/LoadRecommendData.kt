/*
 * Private alias that loads recommendations by returning fetchRecommendList's result unchanged.
 */
package com.nornelix.daqiandy.ui.recommend

private suspend fun RecommendViewModel.loadRecommendData() =
    fetchRecommendList()
