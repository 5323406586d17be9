/*
 * Gathers the string keys used as event parameter names, grouped loosely by feature. Each one is a
 * compile-time String that can key a MutableMap<String, T>, for example through param. Lookups on
 * such keys are case-sensitive, so TYPE ("type") and TYPE1 ("Type") are two separate keys, and
 * every key must be copied exactly.
 */
package com.nornelix.daqiandy.log

/**
 * Holding only const vals, the object keeps no state. References to these constants are inlined as
 * literals at compile time, so a changed value only reaches callers once they are recompiled.
 */
object LogParamsConstant {

    /**
     * 事件上传次数
     */
    const val COUNT = "count"

    /**
     * 时间
     */
    const val TIME = "time"
    /**
     * EVENT_ID and REMOVE_TYPE use snake_case, while later keys such as PAGE_COUNT use camelCase;
     * a map key matches the stored text, not the constant name.
     */
    const val EVENT_ID = "event_id"
    const val REMOVE_TYPE = "remove_type"

    /**
     * 影视ID
     */
    const val MOVIE_ID = "movie_id"

    /**
     * 影视类型
     */
    const val TYPE = "type"

    /**
     * 专题ID
     */
    const val TYPE_ID = "type_id"

    /**
     * 合集ID
     */
    const val COLLECTION_ID = "collection_id"

    /**
     * 榜单、推荐栏位、搜索列表筛选
     */
    const val FLAG = "flag"

    /**
     * 1.榜单、推荐栏位、
     * 2.合集：收藏夹型ID （16）
     */
    const val ID = "id"

    /**
     * 板块名称
     */
    const val NAME = "name"

    /**
     * 页面类型：视频详情页面Type（2，3）
     * 分享型： 单个影视（7），专题（8）
     */
    const val TYPE1 = "Type"
    /**
     * TAB, INDEX and LINK are plain lowercase keys, and nothing here documents a range for their
     * values.
     */
    const val TAB = "tab"
    const val INDEX = "index"
    const val LINK = "link"

    /**
     * 章节播放信息：1介绍，0.1章节列表
     */
    const val IS_SORT = "isSort"

    /**
     * 分页查询时的条数
     */
    const val PAGE_COUNT = "pageCount"
    /**
     * Among the keys from RATE to QUALITY, PLAYCOUNT holds "playCount", with a capital C that the
     * constant name does not show.
     */
    const val RATE = "rate"
    const val LINE = "line"
    const val PLAYCOUNT = "playCount"
    const val QUALITY = "quality"

    /**
     * 播放期数
     */
    const val SECTION = "section"
    const val SECTION_INDEX = "section_index"

    /**
     * 缓存or在线,Download(redownload)、Cache 、Playing。
     */
    const val TITLE = "title"

    /**
     * : Vod_ID（3） /专题ID（5） /栏目ID（6）/影视ID（7）/Tag_ID(11) /合集ID（16）/推荐模块 ID（20）
     */
    const val FEATUREID = "Featureid"

    /**
     * //Home_Icon,Cate_explore,Tag_ClickList,Search_button,Search_Khistory,Search_RemoveKHistory
     * Rec_hotsearch,Vod_horizon,Vod_column,Topic_clicklist,Col_Coll,Col_Share,Col_Create,Col_addVid,
     * Col_Removevideo,Col_MoreTag,Col_AddIcon,Col_Delete,Col_Delvideo,Col_Editcancel,Col_Remove,Col_login,
     * Col_TanLogin,Vodinfo_Column,Vodinfo_Join,Vodinfo_Col,Vodinfo_Coltag,Vodinfo_RateMsg,Vodinfo_SubtitleList,
     * Vodinfo_ActorClick,Actor_Vase,VIP_Join,Vip_Join0,Vip_Pop,Vip_Pop0,Vip_Pop1,Vip_Pop2,
     * Vip_SucJoin,Recom_horizon,Recom_column,Recom_episodes,Vod_Guess,Vod_Recentseen,Vod_Array,
     * Pop_NFTlist,Navi_Icon
     */
    const val FROM = "From"
    /**
     * FROM_TYPE is "Fromtype", with only its first letter capital, like FROM's "From"; neither one
     * matches a lowercase "from".
     */
    const val FROM_TYPE = "Fromtype"
    const val MATCH_ID = "matchid"

    /**
     * 清晰度(仅限online）：尺码大小，例：SD、HD
     */
    const val CLARITY = "clarity"
    const val IS_SAME = "isSame"

    /**
     * 是否是我喜欢
     */
    const val IS_ME = "IsMe"

    /**
     * 点击次数
     * CLICK
     */
    const val CLICK_NUMBER = "Click_number"

    /**
     * 分享类型：HomeClickShare(1)
     * FeatureShare(2)
     * Home_Recom.(3)
     * ComShare(4)   合集界面分享
     * Rank.(5)
     * VodBlock.(6)
     * VodInfo.(7)
     * Topic.(8)
     * Col.(9)   cllection 合集
     * NFTPop.(10)   分享nft奖励
     */
    const val SHARE_TYPE = "share_type"

    /**
     * 订阅：
     * HomeClickIcon(1)
     * FeatureSub(2)
     * Home_Hover(3)
     * VodBlock.(4)
     * VodInfo.(5)
     */
    const val CLICK_TYPE = "click_type"

    /////////////////////////推送提醒////////////////////////

    //结果，null or 1     0失败 1 成功
    const val AI_RESULT_STATUS = "ai_result_status"

    //0编辑 ，1点击
    const val ACTIVITY_TYPE = "activity_type"
    /**
     * IS_PREMIUM sits among the push reminder keys, but unlike the 0/1 keys around it, no value
     * set is documented for it.
     */
    const val IS_PREMIUM = "is_premium"

    //开关       1开    0关
    const val AUTH_TYPE = "auth_type"
    const val CODE_MSG = "code_msg"
    const val CONTENTLANG = "contentLang"

    //点击事件，点击了哪一个栏位 item    0推送 1消息页 2秀Show！
    const val POSITION = "position"
    /**
     * APP_VERSION holds "appVer" and APP_VER_NAME holds "appVerName", so the stored text is
     * shorter than the constant names and in camelCase, while APP_CHANNEL and APP_MD5 use
     * snake_case.
     */
    const val APP_CHANNEL = "app_channel"
    const val APP_VERSION = "appVer"
    const val APP_VER_NAME = "appVerName"
    const val APP_MD5 = "app_md5"

    //屏幕上报
    const val SCREEN_CLASS = "screen_class"
    const val SCREEN_NAME = "screen_name"
    const val SCREEN_VIEW = "screen_view"

    //新用户友好引导弹窗
    const val HAS_NOTIFICATION = "has_notification"
    const val NOTIFICATION_ID = "notification_id"
    const val POPUP_ID = "popup_id"

    //引导弹窗    0喜欢主动授权，1 tag升级提醒
    const val SAVE_ACTION = "save_action"

    //推送消息, 上传消息的id       1红点，2 push消息
    const val SUGGESTION_COUNT = "suggestion_count"
    /**
     * APP_SHA1 and APP_SHA256 keep the same app_ prefix and snake_case form as APP_MD5.
     */
    const val APP_SHA1 = "app_sha1"
    const val APP_SHA256 = "app_sha256"
    const val DURATION = "duration"
    const val IS_PREFERENCE_INSERTED = "is_preference_inserted"
    const val PREFERENCE_CODE = "preference_code"
    const val GUEST_ID = "guest_id"
    const val UID = "uid"
    const val FREE_COUNT_LEFT = "free_count_left"
    const val MATCH_LANGUAGE = "match_language"
    const val SEED = "seed"
    const val PAYMENT_ID = "payment_id"
    const val PAYMENT_NAME = "payment_name"
    const val HIT_SOURCE = "hit_source"
    /**
     * SOURCE ("source") and HIT_SOURCE ("hit_source") are distinct keys, so a value stored under
     * one is not found under the other.
     */
    const val SOURCE = "source"
}
