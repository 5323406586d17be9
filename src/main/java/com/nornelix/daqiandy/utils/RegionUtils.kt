/*
 * Maps the app's distribution channel, read through AppUtils.getUmengChannel, onto a region and
 * picks region-specific formatting from it. Each isX check is a set lookup on that channel string.
 * The formatting methods chain those checks to choose a locale country or a money-unit string
 * resource, falling back to "IN" or the default unit. The regional sets share no entry, so the
 * order of the when branches never changes which region wins.
 */
package com.nornelix.daqiandy.utils

import android.content.Context
import com.nornelix.daqiandy.app.DqApplication
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.support2.AppUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object RegionUtils {

    /**
     * isBrazil tests membership here. "DoramaK" is also in doramaSources, so every Dorama channel
     * is treated as Brazil too.
     */
    val brazilSources = setOf(
        "OndaOrganic",
        "OndaPaid",
        "Cinegato",
        "FilmeTela",
        "CinegatoOrganic",
        "Cinegato2",
        "Cinegato3",
        "BRGoogle1",
        "BRGoogle2",
        "BRGoogle3",
        "BRGoogle4",
        "BRGoogle5",
        "BRGoogle6",
        "BRGoogle7",
        "BRGoogle8",
        "BRGoogle9",
        "BRGoogle10",
        "BRGoogle11",
        "BRGoogle12",
        "BRGoogle13",
        "BRGoogle14",
        "BRGoogle15",
        "BRGoogle16",
        "BRGoogle17",
        "BRGoogle18",
        "DoramaK",
        "BRGoogle19"
    )

    private val doramaSources = setOf(
        "DoramaK"
    )

    val bangladeshSources = setOf(
        "BD"
    )

    private val mexicoSources = setOf(
        "PeliFacil1",
        "OjoCine",
        "Cuevana",
        "MXGoogle1",
        "MXGoogle2",
        "MXGoogle3",
        "MXGoogle4"
    )

    val pakistanSources = setOf(
        "PakA"
    )

    private val indiaSources = setOf(
        "FoxA",
        "IndiaA",
        "INGoogle14"
    )

    /** The channels whose users choose a content language (Telugu, Tamil, Malayalam) first. */
    val languagePreferChannels get() = indiaSources

    /**
     * A subset of indiaSources, checked on its own by isIndiaPriority.
     */
    private val indiaPrioritySources = setOf(
        "FoxA",
        "INGoogle14"
    )

    fun formatPrice(d: Double, application: DqApplication): String {
        // Keeps the part before the first "-" of the stored language tag, so "pt-BR" yields "pt";
        // a missing or empty tag falls back to "en".
        val language = HttpPrefs.getLanguage()?.value?.takeIf { it.isNotEmpty() }
            ?.let { lang ->
                val strs = lang.split("-")
                strs.takeIf { it.isNotEmpty() }?.get(0) ?: "en"
            } ?: "en"

        // Any channel outside the four regional sets gets "IN", including India channels and an
        // unknown channel.
        val country = when {
            isBrazil(application) -> "BR"
            isMexico(application) -> "MX"
            pakistanSources.contains(AppUtils.getUmengChannel(application)) -> "PK"
            bangladeshSources.contains(AppUtils.getUmengChannel(application)) -> "BD"
            else -> "IN"
        }

        val localeTag = Pair(language, country)
        AppHelper.logDebugXLog("formatCurrencyDown locale:${localeTag.first}-${localeTag.second}")
        // Example: language "pt" on a Brazil channel builds Locale("pt","BR"), and 1234.567
        // formats as "1.234,56", with exactly two fraction digits truncated toward zero rather
        // than rounded.
        val format = NumberFormat.getNumberInstance(
            Locale(
                localeTag.first.toString(),
                localeTag.second.toString()
            )
        ) as DecimalFormat
        format.maximumFractionDigits = 2
        format.minimumFractionDigits = 2
        format.roundingMode = RoundingMode.DOWN
        return format.format(d)
    }

    /**
     * Formats freeCount with US grouping, so 12345 becomes "12,345", and inserts it into the
     * region's unit string. The region comes from the application singleton, and the given context
     * is used only for the string lookup.
     */
    fun getMoneyUnit(freeCount: Int, context: Context): String {
        return when {
            isBrazil(DqApplication.getApp()) -> context.getString(
                R.string.pt_money_unit_s,
                formatCount(freeCount)
            )
            pakistanSources.contains(AppUtils.getUmengChannel(DqApplication.getApp())) -> context.getString(
                R.string.pakistan_money_unit_s,
                formatCount(freeCount)
            )
            bangladeshSources.contains(AppUtils.getUmengChannel(DqApplication.getApp())) -> context.getString(
                R.string.bangladesh_money_unit_s,
                formatCount(freeCount)
            )
            isMexico(DqApplication.getApp()) -> context.getString(
                R.string.mexico_money_unit_s,
                formatCount(freeCount)
            )

            else -> context.getString(
                R.string.moeny_unit_s,
                formatCount(freeCount)
            )
        }
    }

    @JvmStatic
    fun formatMoneyUnit(context: Context,freeCount: String): String {
        return when {
            isBrazil(DqApplication.getApp()) -> context.getString(
                R.string.pt_money_unit_s,
                freeCount
            )
            pakistanSources.contains(AppUtils.getUmengChannel(DqApplication.getApp())) -> context.getString(
                R.string.pakistan_money_unit_s,
                freeCount
            )
            bangladeshSources.contains(AppUtils.getUmengChannel(DqApplication.getApp())) -> context.getString(
                R.string.bangladesh_money_unit_s,
                freeCount
            )

            isMexico(DqApplication.getApp()) -> context.getString(
                R.string.mexico_money_unit_s,
                freeCount
            )

            else -> context.getString(
                R.string.moeny_unit_s,
                freeCount
            )
        }
    }

    fun isBrazil(context: Context): Boolean {
        val channel = AppUtils.getUmengChannel(context)
        return brazilSources.contains(channel)
    }

    fun isBrazilOrMexico(context: Context):Boolean{
        return isBrazil(context) || isMexico(context)
    }

    fun isDorama(context: Context): Boolean {
        val channel = AppUtils.getUmengChannel(context)
        return doramaSources.contains(channel)
    }

    /**
     * Also true when the channel is missing or unknown, since it then matches none of the four
     * sets.
     */
    fun isOtherRegion(context: Context): Boolean {
        // 不属于巴西、巴基斯坦、孟加拉、墨西哥的区域
        return !isBrazil(context) && !pakistanSources.contains(AppUtils.getUmengChannel(context))
               && !bangladeshSources.contains(AppUtils.getUmengChannel(context))
               && !isMexico(context)
    }

    /**
     * True for the regional channels (Brazil, Pakistan, Bangladesh, Mexico): their builds list the
     * channel's own tags where the others list languages, and send their channel with the request.
     */
    fun needChannel(context: Context): Boolean = !isOtherRegion(context)

    fun isMexico(context: Context): Boolean {
        val channel = AppUtils.getUmengChannel(context)
        return mexicoSources.contains(channel)
    }

    /**
     * Only FoxA and INGoogle14 count; other India channels return false.
     */
    fun isIndiaPriority(application: DqApplication): Boolean {
        val channel = AppUtils.getUmengChannel(application)
        return indiaPrioritySources.contains(channel)
    }

    /**
     * Pinned to Locale.US so grouping always uses commas, whatever the device locale.
     */
    private fun formatCount(value: Int): String =
        String.format(Locale.US, "%,d", value)
}
