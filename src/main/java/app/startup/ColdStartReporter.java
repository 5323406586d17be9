/*
 * Turns a cold-start snapshot into two analytics events. report stores the result on the session,
 * asks StartupTracker for its snapshot and calls reportColdStartPerformance only when one exists.
 * That method flattens the snapshot's timings and flags into a key/value map and copies the Long
 * and String entries into a bundle. It logs the bundle to Firebase as cold_start_performance and
 * sends the same bundle to ClickActionWrapper.handlePageClickEvent, then indexes the snapshot's
 * steps by name and repeats the pipeline for per-stage durations as cold_start_stage. The
 * init*Task methods each post a StartupTasks job through StartupTracker.runOnMain.
 */
package app.startup;

import app.dispatch.ClickActionWrapper;
import app.dispatch4.IndexedTask;
import app.background.DispatchTask;
import app.startup2.ColdStartSnapshot;
import app.startup2.StartupStep;
import app.startup2.StartupTracker;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nornelix.daqiandy.log.LogEventManager;
import com.unity3d.services.core.di.StartupTasks;

import kotlin.Lazy;
import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.SequencesKt;

import tracking.AnalyticsBundleBuilder;
import tracking.AnalyticsProvider;
import app.timing.StageDurations;

import lazyinit.LazyFactory;

public abstract class ColdStartReporter {
    public static final IndexedTask state = new IndexedTask(0);
    public static final Lazy<android.os.Handler> mainHandler = (Lazy) LazyFactory.create(new StartupTasks(22));
    /**
     * One shared instance: its first remainingBudget call fixes the start time for every later
     * caller.
     */
    public static final StartupBudget budget = new StartupBudget();
    public static final DispatchTask scheduler = new DispatchTask(15);

    /**
     * These five methods differ only in the int passed to StartupTasks, so those values must not be swapped
     * between them.
     */
    public static void initAdsTask() {
        StartupTracker.runOnMain(new StartupTasks(27));
    }

    public static void initSdkTask() {
        StartupTracker.runOnMain(new StartupTasks(25));
    }

    public static void initConfigTask() {
        StartupTracker.runOnMain(new StartupTasks(24));
    }

    public static void initLogTask() {
        StartupTracker.runOnMain(new StartupTasks(23));
    }

    public static void initNetworkTask() {
        StartupTracker.runOnMain(new StartupTasks(26));
    }

    /**
     * Reports the session's cold start with its result: the session keeps the result, and the
     * report is taken from the tracker's snapshot of it.
     */
    public static void report(app.startup2.StartupSession session, String startupResult) {
        // Set before the snapshot is read, so the session keeps the result even when nothing gets
        // reported.
        session.result = startupResult;
        ColdStartSnapshot snapshot = StartupTracker.INSTANCE.readColdStartSnapshot();
        if (snapshot != null) {
            reportColdStartPerformance(snapshot, startupResult);
        }
    }

    public static void reportColdStartPerformance(ColdStartSnapshot coldStartSnapshot, String startupResult) {
        // Absent timings become -1, except application_to_first_activity_ms, which becomes 0, and
        // flags become 1 or 0; for example a null mainFirstFrameMs is sent as -1.
        // backgroundDurationMs goes in unconverted, so it reaches the bundle only if it is a Long,
        // and a null value is dropped by the loop below.
        Map performance = MapsKt.mapOf(new Pair[]{new Pair("cold_start_id", coldStartSnapshot.coldStartId), new Pair("startup_result", startupResult), new Pair("application_total_ms", Long.valueOf(coldStartSnapshot.applicationTotalMs != null ? coldStartSnapshot.applicationTotalMs.longValue() : -1L)), new Pair("application_to_first_activity_ms", Long.valueOf(coldStartSnapshot.applicationToFirstActivityMs != null ? coldStartSnapshot.applicationToFirstActivityMs.longValue() : 0L)), new Pair("main_first_frame_ms", Long.valueOf(coldStartSnapshot.mainFirstFrameMs != null ? coldStartSnapshot.mainFirstFrameMs.longValue() : -1L)), new Pair("main_fully_drawn_ms", Long.valueOf(coldStartSnapshot.mainFullyDrawnMs != null ? coldStartSnapshot.mainFullyDrawnMs.longValue() : -1L)), new Pair("effective_main_fully_drawn_ms", Long.valueOf(coldStartSnapshot.effectiveMainFullyDrawnMs != null ? coldStartSnapshot.effectiveMainFullyDrawnMs.longValue() : -1L)), new Pair("splash_ad_shown", Long.valueOf(coldStartSnapshot.splashAdShown ? 1L : 0L)), new Pair("splash_ad_skipped", Long.valueOf(coldStartSnapshot.splashAdSkipped ? 1L : 0L)), new Pair("backgrounded_before_main", Long.valueOf(coldStartSnapshot.backgroundedBeforeMain ? 1L : 0L)), new Pair("background_at_ms", Long.valueOf(coldStartSnapshot.backgroundAtMs != null ? coldStartSnapshot.backgroundAtMs.longValue() : -1L)), new Pair("background_duration_ms", coldStartSnapshot.backgroundDurationMs), new Pair("returned_to_foreground", Long.valueOf(coldStartSnapshot.returnedToForeground ? 1L : 0L))});

        AnalyticsBundleBuilder builder = new AnalyticsBundleBuilder();

        for (Map.Entry entry : (Set<Map.Entry>) performance.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();

            // Only Long and String values are copied; anything else, null included, is left out
            // without error. Note that putLong takes the value before the key.
            if (value instanceof Long) {
                builder.putLong(((Number) value).longValue(), key);
            } else if (value instanceof String) {
                builder.putString(key, (String) value);
            }

        }

        FirebaseAnalytics analytics = AnalyticsProvider.get();
        Bundle bundle = builder.bundle;
        // The same bundle object is logged to Firebase and then handed to the click handler under
        // the same event name.
        analytics.logEvent("cold_start_performance", bundle);
        ClickActionWrapper.handlePageClickEvent(bundle, LogEventManager.Companion.getInstance(), "cold_start_performance");

        // Index the recorded steps by their name
        Iterable steps = (Iterable) coldStartSnapshot.steps;
        // Sized from the step count, or 10 when steps is not a Collection, and never below 16; for
        // example 5 steps give a computed capacity of 7, so 16 is used.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(steps, 10));
        LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object step : steps) {
            // A repeated step name overwrites the earlier step, so lookups see the last step with
            // that name.
            map.put(((StartupStep) step).name, step);
        }
        // Looked up separately because its success flag is reported: 1 when it succeeded, 0 when
        // it failed, -1 when no domain_check step was recorded.
        StartupStep domainCheck = (StartupStep) map.get("domain_check");

        // failed_stages lists the names of steps whose success is false, comma-joined with no
        // length limit, for example splash,home_api. It is an empty string when every step
        // succeeded, and because it reads the raw step list, a duplicate name appears once per
        // step.
        Map stages = MapsKt.mapOf(new Pair[]{new Pair("cold_start_id", coldStartSnapshot.coldStartId), new Pair("startup_result", startupResult), new Pair("process_to_application_attach_ms", StageDurations.durationOf(map, "process_to_application_attach")), new Pair("base_attach_context_ms", StageDurations.durationOf(map, "base_attach_context")), new Pair("content_provider_phase_ms", StageDurations.durationOf(map, "content_provider_phase")), new Pair("base_on_create_ms", StageDurations.durationOf(map, "base_on_create")), new Pair("device_id_ms", StageDurations.durationOf(map, "device_identifier")), new Pair("max_ads_ms", StageDurations.durationOf(map, "max_ads")), new Pair("topon_ads_ms", StageDurations.durationOf(map, "topon_ads")), new Pair("channel_ads_ms", StageDurations.durationOf(map, "channel_ads")), new Pair("domain_check_ms", StageDurations.durationOf(map, "domain_check")), new Pair("domain_check_success", Long.valueOf(domainCheck != null ? (domainCheck.success ? 1L : 0L) : -1L)), new Pair("splash_ms", StageDurations.durationOf(map, "splash")), new Pair("main_activity_create_ms", StageDurations.durationOf(map, "main_activity_create")), new Pair("main_activity_to_home_interactive_ms", StageDurations.durationOf(map, "main_activity_to_home_interactive")), new Pair("language_selection_ms", StageDurations.durationOf(map, "language_selection")), new Pair("home_cache_ms", StageDurations.durationOf(map, "home_cache")), new Pair("home_api_ms", StageDurations.durationOf(map, "home_api")), new Pair("home_adapter_submit_ms", StageDurations.durationOf(map, "home_adapter_submit")), new Pair("home_content_draw_ms", StageDurations.durationOf(map, "home_content_draw")), new Pair("home_content_total_ms", StageDurations.durationOf(map, "home_content_total")), new Pair("failed_stages", SequencesKt.joinToString(new FilteringSequence(CollectionsKt.asSequence(steps), false, step -> ((StartupStep) step).success), ",", "", "", -1, "...", step -> ((StartupStep) step).name))});
        AnalyticsBundleBuilder stageBuilder = new AnalyticsBundleBuilder();
        for (Map.Entry entry1 : (Set<Map.Entry>) stages.entrySet()) {
            String stageKey = (String) entry1.getKey();
            Object stageValue = entry1.getValue();
            // Stage values that are neither Long nor String, null included, are dropped, so that
            // key simply does not appear in cold_start_stage.
            if (stageValue instanceof Long) {
                stageBuilder.putLong(((Number) stageValue).longValue(), stageKey);
            } else if (stageValue instanceof String) {
                stageBuilder.putString(stageKey, (String) stageValue);
            }
        }
        FirebaseAnalytics stageAnalytics = AnalyticsProvider.get();
        Bundle bundle1 = stageBuilder.bundle;
        // Sent only after the performance event, so both events carry the same cold_start_id and
        // startup_result.
        stageAnalytics.logEvent("cold_start_stage", bundle1);
        ClickActionWrapper.handlePageClickEvent(bundle1, LogEventManager.Companion.getInstance(), "cold_start_stage");
    }
}
