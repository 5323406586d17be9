/*
 * Keeps one process-wide record of the last channel picked and the language and category it was
 * picked under. selectLiveTvChannel sets all three; the two query methods answer only for that
 * same language and category and log each answer. Until a selection is made every field is 0, so a
 * query for language 0 and category 0 matches.
 */
package com.nornelix.daqiandy.ui.livetv;

import com.nornelix.daqiandy.ui.charactertopic.StringUtil;
import com.nornelix.daqiandy.ui.history.ProviderFactory;

import app.logging2.AppHelper;

public final class LiveTvHelper {
    public static final Object lazyInstance;
    public long channelId;
    public long language;
    public long liveTvCategoryId;

    static {
        // The lazy builds its value only once even when several threads call getInstance first;
        // getInstance casts that value to LiveTvHelper.
        kotlin.LazyThreadSafetyMode lazyThreadSafetyMode = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;
        lazyInstance = kotlin.LazyKt.lazy(lazyThreadSafetyMode, new ProviderFactory(7));
    }

    /** The one helper, made on first use. */
    public static LiveTvHelper getInstance() {
        return (LiveTvHelper) ((kotlin.Lazy<?>) lazyInstance).getValue();
    }

    /**
     * Both keys must match, e.g. after selecting (2, 5, 40), asking for (2, 5) gives 40 and asking
     * for (2, 6) gives -1.
     */
    public final long getSelectCategoryChannelId(long language, long liveTvCategoryId) {
        if (language != this.language) {
            AppHelper.logInfoTagged("LiveTvHelper====getSelectCategoryChannelId====-1L");
            return -1L;
        }
        if (liveTvCategoryId != this.liveTvCategoryId) {
            AppHelper.logInfoTagged("LiveTvHelper====getSelectCategoryChannelId====-1L");
            return -1L;
        }
        StringUtil.logLong(this.channelId, "LiveTvHelper====getSelectCategoryChannelId====");
        return this.channelId;
    }

    public final boolean isSelectCategory(long language, long liveTvCategoryId) {
        if (language != this.language) {
            AppHelper.logInfoTagged("LiveTvHelper====isSelectCategory====false");
            return false;
        }
        androidx.media3.exoplayer.f_2.v("LiveTvHelper====isSelectCategory====", liveTvCategoryId == this.liveTvCategoryId);
        return liveTvCategoryId == this.liveTvCategoryId;
    }

    public final void selectLiveTvChannel(long language, long liveTvCategoryId, long channelId) {
        this.language = language;
        this.liveTvCategoryId = liveTvCategoryId;
        this.channelId = channelId;
        StringBuilder sb2 = new StringBuilder("LiveTvHelper===selectLiveTvChannel=====language===");
        sb2.append(language);
        sb2.append("===liveTvCategoryId===");
        sb2.append(liveTvCategoryId);
        sb2.append("===channelId===");
        sb2.append(channelId);
        AppHelper.logInfoTagged(sb2.toString());
    }
}
