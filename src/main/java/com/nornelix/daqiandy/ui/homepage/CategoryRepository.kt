package com.nornelix.daqiandy.ui.homepage

import app.logging2.AppHelper
import com.king.retrofit.retrofithelper.annotation.DomainName
import com.nornelix.base.BaseRepository
import com.nornelix.base.Success
import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CategoryBean
import com.nornelix.daqiandy.bean.PageBean
import retrofit2.http.GET
import retrofit2.http.Url

/** The home rows behind a category/home2 address that already holds its query. */
class CategoryRepository : BaseRepository() {
    private val service = AppHelper.getInstance().create(HomeUrlApi::class.java)

    suspend fun getHomeCategoryList(url: String): MutableList<CategoryBean>? =
        when (val result = executeResp(service.getHomeCategories(url))) {
            is Success -> result.data?.rows
            else -> null
        }
}

/** The banner behind a banner/getBannerByClientAndLocation address that already holds its query. */
class BannerRepository : BaseRepository() {
    private val service = AppHelper.getInstance().create(HomeUrlApi::class.java)

    suspend fun getBannerList(url: String): List<BannerBean>? =
        when (val result = executeResp(service.getBanner(url))) {
            is Success -> result.data?.let { listOf(it) }
            else -> null
        }
}

/** Home calls whose address is built in full by the caller. */
interface HomeUrlApi {
    @DomainName("domainName")
    @GET
    suspend fun getHomeCategories(@Url url: String): BaseResp<PageBean<CategoryBean>>

    @DomainName("domainName")
    @GET
    suspend fun getBanner(@Url url: String): BaseResp<BannerBean>
}
