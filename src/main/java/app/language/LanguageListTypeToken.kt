package app.language

import com.google.gson.reflect.TypeToken
import com.nornelix.base.bean.LanguageBean

/**
 * 语言列表的泛型解析辅助类
 * 用于解决 Gson 解析 ArrayList<LanguageBean> 时的泛型擦除问题
 */
class LanguageListTypeToken : TypeToken<ArrayList<LanguageBean>?>()
