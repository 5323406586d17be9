package com.nornelix.base.bean

/**
 * @property telegram_url String?
 * @property whatsapp_url String?
 */
data class AllCountryContactUrl(
    var telegram_url: String?,
    var whatsapp_url: String?
) : BaseDictionaryData() {

}
