/*
 * Runs one deferred action chosen by kind, with target and argument as its two operands. Every
 * case casts those operands to the types its kind expects, so a task built with the wrong pair or
 * the wrong constructor order fails with ClassCastException only when run executes. Cases 5, 8 and
 * 21 can hand this same instance back to a view or a scheduler, so one object can run many times
 * until its stop condition holds. The constructors differ only in parameter order and in a boolean
 * they ignore. Only kind 0 gets its own toString.
 */
package app.task4;

// Outside libraries' internals, whole: the kinds of this DispatchTask serve Play services'
// measurement and Cast, WorkManager, a video cache proxy, an ad SDK's authenticator, the material
// swipe-dismiss behaviour and Glide's hardware bitmaps. No app code constructs it. Two kinds are the
// app's: 3 (a feed video's 1 MB preload, which AliyunCacheManager runs through cachePreload) and 5 (the detail
// player's clarity-switch countdown, on a binding view that stands nowhere; DetailPlayer's
// startChangeVipResolution shows the tip); nothing posts them. This file stays out of the build.

import adapter.ViewHolderState;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.util.SparseArray;
import android.view.View;

import androidx.core.view.d1_2;
import androidx.media.MediaBrowserServiceCompat;
import androidx.room.q0_2;
import androidx.work.Worker;
import androidx.work.impl.constraints.m_2;
import androidx.work.u_2;

import bitmap.HardwareBitmapState;

import cache.BannerClickStore;
import cache.FilmExtraContinuation;

import callbacks.FetchConfigDone;

import com.bumptech.glide.manager.d_2;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.common.internal.ClientPreconditions;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.nornelix.daqiandy.ui.web.CallbacksHolder;
import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler;
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView;
import com.nornelix.daqiandy.widgets.player.DetailPlayer;
import com.hugewaves.vidiwave.R;

import common.CommonUtils;
import app.tasks.ComplianceHolder;
import common.LogOffConfirmViewModel;
import common.PendingCallback;

import concurrent.ReflectionUtils;

import drag.DragHelper;

import events.DelayedDismissRunnable;
import events.DelayedRunner;
import app.ads.events.DeviceUnbindAction;
import events.EventInterceptor;
import events.IdentityStore;
import events.JzVideoListener;
import events.LaunchErrorHandler;
import events.LiveTvViewModel;
import events.LoadMoreOnError;
import events.LoginFinishHandler;
import events.MeasurementWorker;
import events.ProgressUpdateTask;
import events.TransferService;
import events.UnlockErrorHandler;
import events.UnlockFinishHandler;

import executor.TaskExecutor;

import function.ValueConsumer;

import glideutil.AppConfig;

import holders.TaggedHolder;

import ignite.IgniteAuthenticator;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import json.VersionParser;

import kotlinx.coroutines.n1_2;
import kotlinx.coroutines.p_2;

import lifecycle.LifecycleCallbacks;

import app.logging2.AppHelper;

import logs.IgniteLogger;

import media.ConnectionRecord;

import org.json.JSONObject;

import proxy.ProxyCacheException;
import proxy.ProxyServer;

import render.RenderController;

import scheduler.ConstraintScheduler;

import session.ComplianceOptionsHolder;
import session.SessionHolder;
import session.StatusListener;

import app.task.TaskRunnable;

import zip.ResourceHolder;

import threadpool.AsyncTask;

import threads.MainHandler;

import upstream.DataSpec;

import workfutures.CancelledMarker;
import workfutures.ResultFuture;

import workids.LiveTvNavigator;

import workimpl.WorkProcessor;
import workimpl.WorkerWrapper;

import workmodel.WorkDescriptor;

import workutil.ClickListener2;
import workutil.ForegroundRunnable;

public final class DispatchTask implements Runnable
{
    // kind selects the deferred action to run; target and argument are its operands
    public final int kind;
    /**
     * Neither operand is checked for null; a null that a case dereferences throws inside run, on
     * whatever thread runs the task.
     */
    public final Object target;
    public final Object argument;

    /**
     * Takes argument before target, the reverse of the four-argument constructor, so callers must
     * pass them in this order for the casts in run to match.
     */
    public DispatchTask(final Object argument, final Object target, final int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Every branch returns and none loops here; repeated work happens only by reposting this same
     * instance.
     */
    @Override
    public final void run() {
        final int kind = this.kind;
        // Starts true. The cases that use it clear it to mean "unchanged" or "nothing scheduled",
        // and case 25 clears it when an interceptor is already set.
        boolean flag = true;
        switch (kind) {
            // Any kind without its own case lands here, including negatives and values above 27.
            // Under the handler's lock it first clears connecting; if the client already reports
            // connected it stops there. Otherwise service is assigned before onConnected and
            // flushPending run, so both of those calls see the new service.
            default: {
                final UnlockErrorHandler unlockErrorHandler = (UnlockErrorHandler)this.target;
                synchronized (unlockErrorHandler) {
                    unlockErrorHandler.connecting = false;
                    final UnlockFinishHandler client = unlockErrorHandler.client;
                    if (client.isConnected()) {
                        return;
                    }
                    final JzVideoListener host = (JzVideoListener)client.host;
                    final TransferService logger = host.logger;
                    JzVideoListener.checkLogger(logger);
                    logger.infoLog.log("Connected to service");
                    final DelayedDismissRunnable service = (DelayedDismissRunnable)this.argument;
                    client.checkThread();
                    client.service = service;
                    client.onConnected();
                    client.flushPending();
                }
                return;
            }
            case 27: {
                final LiveTvViewModel viewModel = (LiveTvViewModel)this.argument;
                final JzVideoListener host = (JzVideoListener)viewModel.host;
                final IdentityStore identity = host.identity();
                final String newId = (String)this.target;
                final String currentId = identity.currentId;
                // A new id replaces the old one, and the store is reset only when an old id
                // existed and differs. For example, null to "a" sets without a reset, "a" to "a"
                // changes nothing, and "a" to "b" resets.
                if (currentId == null || currentId.equals(newId)) {
                    flag = false;
                }
                identity.currentId = newId;
                if (flag) {
                    host.identity().reset();
                }
                return;
            }
            case 26: {
                final LiveTvViewModel viewModel = (LiveTvViewModel)this.argument;
                viewModel.checkThread();
                // Below API 30 the task returns with nothing queued. The thread check still runs
                // first.
                if (Build.VERSION.SDK_INT < 30) {
                    return;
                }
                final List triggers = (List)this.target;
                final JzVideoListener host = (JzVideoListener)viewModel.host;
                final LaunchErrorHandler store = host.store;
                JzVideoListener.checkComponent(store);
                final SparseArray timestamps = store.triggerTimestamps();
                for (final zzoh trigger : (List<zzoh>)triggers) {
                    final int id = trigger.c;
                    // A trigger is queued when there is no stored timestamp for its c, or when the
                    // stored one is lower than its b. With a stored 100 and b 150 it is queued;
                    // with a stored 200 it is skipped. processTriggers runs once, after the whole
                    // list.
                    if (!timestamps.contains(id) || (Long)timestamps.get(id) < trigger.b) {
                        viewModel.pendingTriggers().add(trigger);
                    }
                }
                viewModel.processTriggers();
                return;
            }
            case 25: {
                final LiveTvViewModel controller = ((AppMeasurementDynamiteService)this.target).a.eventController;
                JzVideoListener.checkActiveComponent(controller);
                final TaggedHolder interceptor = (TaggedHolder)this.argument;
                controller.checkThread();
                controller.checkActive();
                final EventInterceptor current = controller.interceptor;
                // Setting the same instance again leaves flag true. Replacing a different
                // interceptor clears flag only when one is already set, and that value goes to
                // checkState with the message. The assignment below runs only if checkState
                // returns.
                if (interceptor != current) {
                    if (current != null) {
                        flag = false;
                    }
                    ClientPreconditions.checkState("EventInterceptor already set.", flag);
                }
                controller.interceptor = interceptor;
                return;
            }
            case 24: {
                ((LiveTvViewModel)this.target).applyConsent((Boolean)this.argument, true);
                return;
            }
            case 23: {
                final LiveTvViewModel liveTvViewModel = (LiveTvViewModel)this.target;
                liveTvViewModel.checkThread();
                liveTvViewModel.checkActive();
                final Bundle bundle = (Bundle)this.argument;
                final String name = bundle.getString("name");
                // Name comes from the bundle and must be non-empty; all other values sent below
                // are read straight from the bundle's keys.
                ClientPreconditions.checkNotEmpty(name);
                final JzVideoListener listener = (JzVideoListener)liveTvViewModel.host;
                // While measurement is disabled the request is only logged, and nothing is built
                // or sent.
                if (!listener.isEnabled()) {
                    final TransferService logger = listener.logger;
                    JzVideoListener.checkLogger(logger);
                    logger.infoLog.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                final zzpl property = new zzpl(0L, null, name, "");
                final zzbg expiredEvent;
                try {
                    final LoginFinishHandler utils = listener.utils;
                    JzVideoListener.checkComponent(utils);
                    bundle.getString("app_id");
                    expiredEvent = utils.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                }
                catch (final IllegalArgumentException ex) {
                    return;
                }
                listener.serviceClient().sendConditional(new zzah(bundle.getString("app_id"), "", property, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent));
                return;
            }
            case 22: {
                final MeasurementWorker worker = ((LoadMoreOnError)this.target).service;
                worker.checkState();
                final zzah conditional = (zzah)this.argument;
                // Whether c.zza() is null picks applyWithValue or applyWithoutValue. Both branches
                // need a non-null app id, and nothing happens when findApp finds no app.
                if (conditional.c.zza() != null) {
                    worker.getClass();
                    final String appId = conditional.a;
                    ClientPreconditions.checkNotNull(appId);
                    final zzr app = worker.findApp(appId);
                    if (app != null) {
                        worker.applyWithValue(conditional, app);
                    }
                    return;
                }
                worker.getClass();
                final String appId = conditional.a;
                ClientPreconditions.checkNotNull(appId);
                final zzr app = worker.findApp(appId);
                if (app != null) {
                    worker.applyWithoutValue(conditional, app);
                }
                return;
            }
            case 21: {
                final ProgressUpdateTask progressUpdateTask = (ProgressUpdateTask)this.argument;
                progressUpdateTask.checkState();
                // While VideoUtil.r() is true, the same task is posted back to the scheduler and
                // this pass ends; the real work waits for a pass where it is false.
                if (org.slf4j.helpers.VideoUtil.r()) {
                    progressUpdateTask.scheduler().post(this);
                    return;
                }
                final DelayedRunner runner = (DelayedRunner)this.target;
                // A scheduledTime of 0 means nothing is pending. It is zeroed before execute, so a
                // later delivery with no new schedule finds 0 and skips execute.
                if (runner.scheduledTime == 0L) {
                    flag = false;
                }
                runner.scheduledTime = 0L;
                if (flag) {
                    runner.execute();
                }
                return;
            }
            case 20: {
                ((CountDownLatch)this.argument).countDown();
                final ProxyServer server = (ProxyServer)this.target;
                try {
                    // Each accepted socket goes to the executor as its own TaskRunnable, so this
                    // loop goes straight back to accept. Any IOException, including the one raised
                    // when the server socket is closed, ends the loop and is logged wrapped in
                    // ProxyCacheException.
                    while (!Thread.currentThread().isInterrupted()) {
                        final Socket socket = server.serverSocket.accept();
                        ProxyServer.LOG.debug("Accept new socket " + socket);
                        server.executor.submit(new TaskRunnable(server, socket, false, 20));
                    }
                }
                catch (final IOException ex) {
                    final ProxyCacheException error = new ProxyCacheException("Error during waiting connection", ex);
                    ProxyServer.LOG.error("HttpProxyCacheServer error", error);
                }
                return;
            }
            case 19: {
                final RenderController controller = (RenderController)this.target;
                // prepareHandler runs before the null check. If the handler is still null, message
                // 107 and its payload are dropped without notice.
                RenderController.prepareHandler(controller);
                if (RenderController.getHandler(controller) != null) {
                    RenderController.getHandler(controller).obtainMessage(107, (com.bykv.vk.openvk.ycx.ycx.ycx.sya.a_2)this.argument).sendToTarget();
                }
                return;
            }
            case 18: {
                final RenderController controller = (RenderController)this.target;
                // Same pattern as kind 19, with message code 111 carrying the SurfaceTexture.
                RenderController.prepareHandler(controller);
                if (RenderController.getHandler(controller) != null) {
                    RenderController.getHandler(controller).obtainMessage(111, (SurfaceTexture)this.argument).sendToTarget();
                }
                return;
            }
            case 17: {
                // The connection record is keyed by the callbacks' binder. Removing it and
                // unlinking its death recipient means no death notice comes for it later; a binder
                // with no record does nothing.
                final IBinder binder = ((Messenger)((CallbacksHolder)this.argument).value).getBinder();
                final FragmentRationaleHandler fragmentRationaleHandler = (FragmentRationaleHandler)this.target;
                final ConnectionRecord record = (ConnectionRecord)((MediaBrowserServiceCompat)fragmentRationaleHandler.owner).d.remove(binder);
                if (record != null) {
                    ((Messenger)record.callbacks.value).getBinder().unlinkToDeath(record, 0);
                }
                return;
            }
            case 16: {
                ((ValueConsumer)this.argument).accept(this.target);
                return;
            }
            case 15: {
                final ComplianceOptionsHolder session = ((SessionHolder)this.argument).session;
                final zza status = (zza)this.target;
                final ComplianceHolder log = ComplianceOptionsHolder.LOG;
                final String applicationStatus = status.a;
                // The new status is stored only when it differs. The listener is told on a change,
                // or on the first update even without one, and firstStatusUpdate is then cleared
                // either way. Example: a first update equal to the stored value still notifies,
                // and a second equal one does not.
                if (!CommonUtils.areEqual(applicationStatus, session.applicationStatus)) {
                    session.applicationStatus = applicationStatus;
                }
                else {
                    flag = false;
                }
                ComplianceOptionsHolder.LOG.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", flag, session.firstStatusUpdate);
                final FetchConfigDone listener = session.listener;
                if (listener != null && (flag || session.firstStatusUpdate)) {
                    listener.onApplicationStatusChanged();
                }
                session.firstStatusUpdate = false;
                return;
            }
            case 14: {
                final ForegroundRunnable foregroundRunnable = (ForegroundRunnable)this.target;
                // A future that is already cancelled skips all work. Otherwise get on the argument
                // blocks this thread until that result is ready.
                if (!(foregroundRunnable.future.value instanceof CancelledMarker)) {
                    try {
                        final androidx.work.j_2 foregroundInfo = (androidx.work.j_2)((ResultFuture)this.argument).get();
                        // A null result becomes an IllegalStateException. Like any other failure
                        // in this block, it is caught below and set on the future.
                        if (foregroundInfo == null) {
                            final StringBuilder sb = new StringBuilder("Worker was marked important (");
                            sb.append(foregroundRunnable.workSpec.workerClassName);
                            sb.append(") but did not provide ForegroundInfo");
                            throw new IllegalStateException(sb.toString());
                        }
                        final u_2 logger = u_2.a();
                        final int logId = ForegroundRunnable.logId;
                        final String workerClassName = foregroundRunnable.workSpec.workerClassName;
                        logger.getClass();
                        final ForegroundRunnable runnable = (ForegroundRunnable)this.target;
                        final ResultFuture future = runnable.future;
                        final ClickListener2 updater = runnable.updater;
                        final Context context = runnable.context;
                        final UUID id = runnable.worker.getId();
                        updater.getClass();
                        // The update runs on the background executor into a new ResultFuture, and
                        // setFuture makes the outer future finish with it.
                        final ResultFuture result = new ResultFuture();
                        updater.taskExecutor.executeOnBackground(new com.opensource.svgaplayer.j_2(updater, result, id, foregroundInfo, context, 1));
                        future.setFuture(result);
                    }
                    catch (final Throwable t) {
                        ((ForegroundRunnable)this.target).future.setException(t);
                    }
                }
                return;
            }
            case 13: {
                final WorkProcessor processor = ((ConstraintScheduler)this.target).runtime.processor;
                final String workId = (String)this.argument;
                final Object processorLock = processor.lock;
                WorkDescriptor spec;
                // The spec is read under the processor lock, and that lock is released before the
                // scheduler lock is taken, so this case never holds both locks together.
                synchronized (processorLock) {
                    final WorkerWrapper wrapper = processor.getWorker(workId);
                    if (wrapper != null) {
                        spec = wrapper.workSpec;
                    }
                    else {
                        spec = null;
                    }
                }
                // Only specs with constraints are tracked. The spec and its tracking job are
                // stored under the same id key, so later lookups by id find both.
                if (spec != null && spec.hasConstraints()) {
                    final Object schedulerLock = ((ConstraintScheduler)this.target).lock;
                    synchronized (schedulerLock) {
                        ((ConstraintScheduler)this.target).trackedSpecs.put(LiveTvNavigator.idOf(spec), spec);
                        final ConstraintScheduler scheduler = (ConstraintScheduler)this.target;
                        final n1_2 job = m_2.a(scheduler.constraintsTracker, spec, ((TaskExecutor)scheduler.taskExecutor).dispatcher, scheduler);
                        ((ConstraintScheduler)this.target).trackedJobs.put(LiveTvNavigator.idOf(spec), job);
                    }
                }
                return;
            }
            case 12: {
                // Unless cancelled, this waits for the argument future. A failure there, or a
                // throw from startWork, goes to resultFuture; on success, resultFuture follows the
                // future that startWork returns.
                if (!(((WorkerWrapper)this.target).resultFuture.value instanceof CancelledMarker)) {
                    try {
                        ((ListenableFuture)this.argument).get();
                        final u_2 logger = u_2.a();
                        final int logId = WorkerWrapper.logId;
                        final String workerClassName = ((WorkerWrapper)this.target).workSpec.workerClassName;
                        logger.getClass();
                        final WorkerWrapper workerWrapper = (WorkerWrapper)this.target;
                        workerWrapper.resultFuture.setFuture(workerWrapper.worker.startWork());
                    }
                    catch (final Throwable t) {
                        ((WorkerWrapper)this.target).resultFuture.setException(t);
                    }
                }
                return;
            }
            case 11: {
                ((Application)this.argument).unregisterActivityLifecycleCallbacks((LifecycleCallbacks)this.target);
                return;
            }
            case 10: {
                ((p_2)this.target).C((kotlinx.coroutines.e1_2)this.argument);
                return;
            }
            case 9: {
                ((ViewHolderState)this.target).submitItems((ArrayList)this.argument);
                return;
            }
            case 8: {
                final DragHelper dragHelper = ((SwipeDismissBehavior)this.target).a;
                // The task reposts itself on the view's next animation frame while the drag helper
                // keeps settling; a null helper or a finished settle ends the loop.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    final View view = (View)this.argument;
                    final WeakHashMap animatorMap = d1_2.a;
                    view.postOnAnimation(this);
                }
                return;
            }
            case 7: {
                final AsyncTask asyncTask = (AsyncTask)this.target;
                // The result is delivered before the task unregisters.
                asyncTask.onResult(this.argument);
                asyncTask.unregister();
                return;
            }
            case 6: {
                final IgniteAuthenticator authenticator = (IgniteAuthenticator)this.target;
                q0_2 versionInfo;
                resolve: {
                    // Only a bound service is asked, and its reply is parsed as JSON. When the
                    // service is unbound, or when the call or the parse throws, the fallback built
                    // from false and an empty string is used. The labelled break lets the success
                    // path skip that fallback.
                    if (authenticator.isServiceBound()) {
                        try {
                            final String version = authenticator.service.version();
                            versionInfo = VersionParser.parse(new JSONObject(version));
                            break resolve;
                        }
                        catch (final Exception ex) {
                            final Object[] args = new Object[2];
                            args[0] = "IgniteAuthenticationComponent";
                            com.digitalturbine.ignite.authenticator.events.a_2.a(com.digitalturbine.ignite.authenticator.events.c_2.ONE_DT_GENERAL_ERROR, ex);
                            args[1] = ex.toString();
                            IgniteLogger.logError("%s: resolveIgniteServiceVersion : unable to resolve version : %s", args);
                        }
                    }
                    versionInfo = new q0_2(false, "");
                }
                // The version is stored before the argument callback is posted to the main
                // handler, so that callback sees the resolved or fallback value.
                authenticator.serviceVersion = versionInfo;
                MainHandler.handler.post((PendingCallback)this.argument);
                return;
            }
            case 5: {
                final DetailPlayer detailPlayer = (DetailPlayer)this.argument;
                // This is a once-a-second countdown. While switchTime is positive it decrements,
                // shows the new value and reposts itself 1000 ms later. At 0 or below it resets to
                // the server time and switches clarity, which ends the loop. Example: from 3 it
                // shows 2, 1 and 0, and switches on the fourth run.
                if (detailPlayer.getSwitchTime() <= 0) {
                    detailPlayer.setSwitchTime(detailPlayer.getTimeServer());
                    detailPlayer.changeClarity(detailPlayer.getChangeSelectIndex());
                    return;
                }
                detailPlayer.setSwitchTime(detailPlayer.getSwitchTime() - 1);
                detailPlayer.getBinding().switchTimeText.setText(((Context)this.target).getString(R.string.switch_s, String.valueOf(detailPlayer.getSwitchTime())));
                detailPlayer.getBinding().switchTimeText.postDelayed(this, 1000L);
                return;
            }
            case 4: {
                final HardwareBitmapState state = HardwareBitmapState.getInstance();
                state.getClass();
                // Must run on the main thread. It removes the listener given as argument from the
                // target view's tree observer so that listener does not fire on later draws.
                AppConfig.assertMainThread();
                state.hardwareEnabled.set(true);
                ((d_2)this.target).b.b = true;
                final View view = ((d_2)this.target).a;
                final d_2 listener = (d_2)this.argument;
                view.getViewTreeObserver().removeOnDrawListener(listener);
                ((d_2)this.target).b.a.clear();
                return;
            }
            case 3: {
                final String url = (String)this.argument;
                try {
                    // The cache is set up with the view's context before each preload. Then the
                    // first 1048576 bytes of the url are cached; any exception is logged and
                    // swallowed.
                    AliyunListPlayerShortView.initCache(((AliyunListPlayerShortView)this.target).getContext());
                    final DataSpec dataSpec = new DataSpec(Uri.parse(url), 1048576L);
                    final BannerClickStore bannerClickStore = AliyunListPlayerShortView.cacheFactory.createDataSource();
                    new FilmExtraContinuation(bannerClickStore, dataSpec).cache();
                    AppHelper.logInfoTagged("short===mediaLoader====onCompleted==preloaded 1MB for " + url);
                }
                catch (final Exception ex) {
                    AppHelper.logError("Preload failed: " + ex.getMessage());
                }
                return;
            }
            case 2: {
                try {
                    final Worker worker = (Worker)this.target;
                    worker.getClass();
                    // This case always ends in this exception. It reaches the caller only through
                    // the argument future, never as a throw from run.
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                }
                catch (final Throwable t) {
                    ((ResultFuture)this.argument).setException(t);
                }
                return;
            }
            case 1: {
                final LogOffConfirmViewModel logOffConfirmViewModel = (LogOffConfirmViewModel)this.argument;
                final zza status = (zza)this.target;
                final ComplianceHolder log = LogOffConfirmViewModel.LOG;
                final String applicationStatus = status.a;
                if (!CommonUtils.areEqual(applicationStatus, logOffConfirmViewModel.applicationStatus)) {
                    logOffConfirmViewModel.applicationStatus = applicationStatus;
                }
                else {
                    flag = false;
                }
                LogOffConfirmViewModel.LOG.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", flag, logOffConfirmViewModel.firstStatusUpdate);
                final StatusListener listener = logOffConfirmViewModel.listener;
                if (listener != null && (flag || logOffConfirmViewModel.firstStatusUpdate)) {
                    listener.onApplicationStatusChanged();
                }
                logOffConfirmViewModel.firstStatusUpdate = false;
                return;
            }
            case 0: {
                final DeviceUnbindAction callback = (DeviceUnbindAction)this.target;
                final ListenableFuture future = (ListenableFuture)this.argument;
                try {
                    // An ExecutionException reports its cause, and any other throwable reports
                    // itself; both skip the success path. On success, registration is marked done
                    // (registering false, state 1), then logged, then triggers are processed.
                    ReflectionUtils.getDone(future);
                }
                catch (final ExecutionException ex) {
                    callback.onFailure(ex.getCause());
                    return;
                }
                catch (final Throwable t) {
                    callback.onFailure(t);
                    return;
                }
                final LiveTvViewModel liveTvViewModel = (LiveTvViewModel)callback.link;
                liveTvViewModel.checkThread();
                callback.onSucceeded();
                liveTvViewModel.registering = false;
                liveTvViewModel.state = 1;
                final JzVideoListener host = (JzVideoListener)liveTvViewModel.host;
                final TransferService logger = host.logger;
                JzVideoListener.checkLogger(logger);
                logger.debugLog.log(((zzoh)callback.value).a, "Successfully registered trigger URI");
                liveTvViewModel.processTriggers();
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets its own text, built by a helper named after this class with the
        // callback linked in as a value. Every other kind uses Object's toString.
        if (this.kind != 0) {
            return super.toString();
        }
        final ResourceHolder property = new ResourceHolder(DispatchTask.class.getSimpleName(), 5);
        final DeviceUnbindAction deviceUnbindAction = (DeviceUnbindAction)this.target;
        final DeviceUnbindAction secondary = new DeviceUnbindAction(23, false);
        ((DeviceUnbindAction)property.tertiary).link = secondary;
        property.tertiary = secondary;
        secondary.value = deviceUnbindAction;
        return property.toString();
    }

    /**
     * Target comes before argument here, and the boolean is ignored.
     */
    public DispatchTask(final Object target, final Object argument, final boolean flag, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind 8, the swipe settle loop. The boolean is ignored.
     */
    public DispatchTask(final SwipeDismissBehavior behavior, final View view, final boolean flag) {
        this.kind = 8;
        this.target = behavior;
        this.argument = view;
    }
}
