/*
 * Wraps one page of FilmLanguageItem rows with its paging counts. Equality compares all five
 * fields. The rows are compared element by element, so it inherits FilmLanguageItem's id-only
 * equality.
 */
package com.nornelix.daqiandy.bean

data class FilmLanguageItemBean(
    var page: Int?,
    var pages: Int?,
    var rows: List<FilmLanguageItem>?,
    var size: Int?,
    var total: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilmLanguageItemBean) return false

        if (page != other.page) return false
        if (pages != other.pages) return false
        if (rows != other.rows) return false
        if (size != other.size) return false
        if (total != other.total) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0. For page 1, pages 2, null rows, size 10 and total 15, the result is
        // 983428.
        var result = page ?: 0
        result = 31 * result + (pages ?: 0)
        result = 31 * result + (rows?.hashCode() ?: 0)
        result = 31 * result + (size ?: 0)
        result = 31 * result + (total ?: 0)
        return result
    }
}
