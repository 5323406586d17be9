package app.task;

import com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule.RefreshTask;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import castui.CastUpdateTarget;
import adsupport.AdHolder;
import anr.VerbAnrWatchdog;
import app.common.FirebaseAppHolder;
import castclient.ComplianceOptionsHolder;
import castclient.ComplianceWrapper;
import castclient.DeviceEventListener;
import castdevice.DeviceCallback;
import app.tasks.ComplianceHolder;
import castsupport.DeviceStatusUpdater;
import castsupport.ValueUtils;
import compat.ColorCompat;
import completion.ResultSink;
import concurrent.ResultFuture;
import app.logging2.AppHelper;
import holder.AppNavigatorHolder;
import launcher.ActivityLauncher;
import liveupdate.LiveUpdater;
import loader.LoadRequest;
import logging.LogSink;
import mediabrowser.ConnectionRecord;
import navigation.LiveTvNavigatorHelper;
import navigator.AppNavigator;
import playercore.PlayerSurface;
import preload.PreloadSource;
import preload.PreloadTask;
import preloadspec.PreloadSpec;
import preview.MagicalHost;
import proxy.KeyExtractor;
import proxy.ProxyCacheServer;
import proxy.ProxyException;
import proxy.ProxyRequest;
import proxy.RequestProcessor;
import recreate.RecreateHelper;
import recreate.ResultHolder;
import referrer.ReferrerRequest;
import registry.ReceiverRegistry;
import session.SessionManager;
import sessiondata.SessionItem;
import app.startup2.StartupTracker;
import app.support2.AppUtils;
import auth.TokenRefresher;
import util.NumberUtil;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.exoplayer.v1_2;
import androidx.work.u_2;
import cn.jzvd.JZMediaInterface;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zzac;
import com.google.android.gms.cast.zzat;
import com.google.android.gms.common.internal.ClientPreconditions;
import com.google.android.gms.internal.measurement.zzbq;
import com.google.android.gms.internal.measurement.zzcu;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.measurement.zzin;
import com.google.android.gms.internal.measurement.zzqp;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.measurement.internal.zzw;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.nornelix.daqiandy.bean.VideoBean;
import com.nornelix.daqiandy.download.AdDownloader;
import com.nornelix.daqiandy.ui.homepage.HomePageFragment;
import com.nornelix.daqiandy.ui.main.MainActivity;
import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler;
import com.nornelix.daqiandy.ui.web.TaggedHolder;
import com.nornelix.daqiandy.widgets.ads.PlayerController;
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView;
import com.nornelix.daqiandy.widgets.player.DetailPlayer;
import com.nornelix.daqiandy.widgets.player.PlayerListener;
import com.hugewaves.vidiwave.R;
import com.luck.picture.lib.magical.MagicalView;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.SocketException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.p_2;
import retrofit2.v_2;
import measurement.AdUnlockContinuation;
import measurement.AnimeRenderer;
import measurement.ApkSignatureCheckSuspend;
import measurement.ClickListener;
import measurement.ConsentSettings;
import measurement.ConsentState;
import measurement.ConsentUpdateTask;
import measurement.ContentLanguageTask;
import app.ads.events.DefaultValues;
import measurement.DelayedDismissRunnable;
import measurement.DmaConsent;
import measurement.DomainMonitorContinuation;
import measurement.EventDispatcher;
import measurement.FilterListener;
import measurement.HeartbeatHolder;
import measurement.InviteRewardCoroutine;
import measurement.JobSchedulerHolder;
import measurement.JzVideoListener;
import measurement.LaunchCompleteHandler;
import measurement.LaunchErrorHandler;
import measurement.LiveTvViewModel;
import measurement.LoginFinishHandler;
import measurement.PendingTaskQueue;
import com.nornelix.daqiandy.widgets.player.PlayerEventHandler;
import measurement.PrefChangeListener;
import measurement.RenewVipViewModel;
import measurement.SettingLaunchBlock;
import measurement.StartupParams;
import measurement.TransferService;
import measurement.UnlockErrorHandler;
import measurement.UnlockFinishHandler;
import measurement.ViewModelStoreLambda;

/**
 * The ids of {@link TaskRunnable} that only libraries' own code creates (CameraX futures and
 * sessions, Play services' install referrer, measurement and token refresh, ad queues, media
 * sessions, servers, the cast controller's refresh...), with their constructors, moved out of
 * TaskRunnable, which keeps its fields, two general constructors and the app's ids. This file stays out of the
 * build.
 */
public final class TaskRunnableLibraryInternals implements Runnable {

   /**
    * Selects the branch in run(). Ids 0 to 28 have their own cases. Any other id, such as the 29
    * set by one constructor, falls into the default branch, which expects a queue and a Runnable.
    */
   public final int taskId;

   public final Object first;

   public final Object second;

   /**
    * Builds and wires the measurement components for task 23. Every component that finishes
    * initializing increments scion.counterMark. A second initialization of any of them throws
    * "Can't initialize twice". The order matters: the signature check is started first, and the
    * utils, prefs and identity are all set up before anything reads consent or the app id.
    */
   private void initializeMeasurement() {
      JzVideoListener scion = (JzVideoListener) this.second;
      StartupParams params = (StartupParams) this.first;
      ApkSignatureCheckSuspend signatureCheck = scion.signatureCheck;
      TransferService logger = scion.transferService;
      LaunchErrorHandler prefs = scion.launchError;
      LoginFinishHandler utils = scion.loginFinish;
      JzVideoListener.ensureValid(signatureCheck);
      signatureCheck.ensureStarted();
      EventDispatcher config = scion.eventDispatcher;
      ((JzVideoListener) config.owner).getClass();
      AdUnlockContinuation jobRunner = new AdUnlockContinuation(scion);
      jobRunner.setUp();
      scion.jobRunner = jobRunner;
      zzdd initParams = params.initParams;
      long initVersion = initParams == null ? 0L : initParams.zza;
      ContentLanguageTask identity = new ContentLanguageTask(scion, params.origin, initVersion);
      identity.initialize();
      scion.dataLoader = identity;
      FilterListener sessionTracker = new FilterListener(scion);
      sessionTracker.initialize();
      scion.sessionTracker = sessionTracker;
      UnlockFinishHandler clientPrefs = new UnlockFinishHandler(scion);
      clientPrefs.initialize();
      scion.clientPrefs = clientPrefs;
      boolean alreadyInitialized = utils.initialized;
      JzVideoListener utilsOwner = (JzVideoListener) utils.owner;
      if (alreadyInitialized) {
         throw new IllegalStateException("Can't initialize twice");
      }
      utils.ensureStarted();
      Random random = new SecureRandom();
      long nextLong = random.nextLong();
      // Zero counts as "no id", so a zero draw is retried once. If the second draw is also zero,
      // only a warning is logged, and zero is what gets stored.
      if (nextLong == 0) {
         nextLong = random.nextLong();
         if (nextLong == 0) {
            TransferService randomLogger = ((JzVideoListener) utils.owner).transferService;
            JzVideoListener.ensureValid(randomLogger);
            randomLogger.warnLog.log("Utils falling back to Random for random id");
         }
      }
      utils.randomSeed.set(nextLong);
      utilsOwner.counterMark.incrementAndGet();
      utils.initialized = true;
      if (prefs.initialized) {
         throw new IllegalStateException("Can't initialize twice");
      }
      // Reads has_been_opened and writes true on the first run only. Every later run reads true,
      // so this flag separates the very first start from the rest.
      prefs.hasBeenOpened = (prefs.preferences = ((JzVideoListener) prefs.owner).context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0)).getBoolean("has_been_opened", false);
      if (!prefs.hasBeenOpened) {
         SharedPreferences.Editor edit = prefs.preferences.edit();
         edit.putBoolean("has_been_opened", true);
         edit.apply();
      }
      // A negative configured window is clamped to zero. For example, -5 becomes 0.
      prefs.sessionWindow = new SettingLaunchBlock(prefs, Math.max(0L, ((Long) DefaultValues.sampleWindow.get(null)).longValue()));
      ((JzVideoListener) prefs.owner).counterMark.incrementAndGet();
      prefs.initialized = true;
      ContentLanguageTask dataLoader = scion.dataLoader;
      if (dataLoader.initialized) {
         throw new IllegalStateException("Can't initialize twice");
      }
      JzVideoListener identityOwner = (JzVideoListener) dataLoader.owner;
      TransferService versionLogger = identityOwner.transferService;
      TransferService identityLogger = identityOwner.transferService;
      JzVideoListener.ensureValid(versionLogger);
      versionLogger.noticeLog.log(dataLoader.sdkVersion, dataLoader.dynamiteVersion, "sdkVersion bundled with app, dynamiteVersion");
      Context appContext = identityOwner.context;
      String packageName = appContext.getPackageName();
      PackageManager packageManager = appContext.getPackageManager();
      String fallbackAppId = "";
      String versionName = "Unknown";
      String installer = "unknown";
      int versionCode;
      String appName;
      if (packageManager == null) {
         JzVideoListener.ensureValid(identityLogger);
         identityLogger.errorLog.log(TransferService.maskValue(packageName), "PackageManager is null, app identity information might be inaccurate. appId");
         // Integer.MIN_VALUE marks an unknown version code wherever package info could not be
         // read.
         versionCode = Integer.MIN_VALUE;
         appName = "Unknown";
         versionName = "Unknown";
      } else {
         try {
            // If the package is not known to the installer lookup, the exception is logged and
            // installer keeps "unknown". A null installer becomes "manual_install", and
            // com.android.vending is stored as the empty string.
            installer = packageManager.getInstallerPackageName(packageName);
         } catch (IllegalArgumentException e4) {
            JzVideoListener.ensureValid(identityLogger);
            identityLogger.errorLog.log(TransferService.maskValue(packageName), "Error retrieving app installer package name. appId");
         }
         if (installer == null) {
            installer = "manual_install";
         } else if ("com.android.vending".equals(installer)) {
            installer = "";
         }
         appName = "Unknown";
         try {
            PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
            if (packageInfo != null) {
               CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
               if (!TextUtils.isEmpty(applicationLabel)) {
                  appName = applicationLabel.toString();
               } else {
                  appName = "Unknown";
               }
               versionName = packageInfo.versionName;
               versionCode = packageInfo.versionCode;
            } else {
               versionCode = Integer.MIN_VALUE;
               appName = "Unknown";
               versionName = "Unknown";
            }
         } catch (PackageManager.NameNotFoundException e4) {
            JzVideoListener.ensureValid(identityLogger);
            identityLogger.errorLog.log(TransferService.maskValue(packageName), appName, "Error retrieving package info. appId, appName");
            versionCode = Integer.MIN_VALUE;
         }
      }
      dataLoader.packageName = packageName;
      dataLoader.installerPackageName = installer;
      dataLoader.versionName = versionName;
      dataLoader.versionCode = versionCode;
      dataLoader.appName = appName;
      dataLoader.installTimestamp = 0L;
      // The states follow the log lines below: 0 enabled, 1 deactivated via the manifest, 3
      // disabled by setAnalyticsCollectionEnabled(false), 4 disabled via the manifest, 6
      // deactivated via resources, 7 the global setting, 8 denied storage consent. Any other value
      // logs both "disabled" and "Invalid scion state".
      int state = identityOwner.getState();
      if (state != 0) {
         if (state != 1) {
            if (state != 3) {
               if (state != 4) {
                  if (state == 6) {
                     JzVideoListener.ensureValid(identityLogger);
                     identityLogger.verboseLog.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                  } else if (state != 7) {
                     if (state != 8) {
                        JzVideoListener.ensureValid(identityLogger);
                        identityLogger.infoLog.log("App measurement disabled");
                        JzVideoListener.ensureValid(identityLogger);
                        identityLogger.traceLog.log("Invalid scion state in identity");
                     } else {
                        JzVideoListener.ensureValid(identityLogger);
                        identityLogger.infoLog.log("App measurement disabled due to denied storage consent");
                     }
                  } else {
                     JzVideoListener.ensureValid(identityLogger);
                     identityLogger.infoLog.log("App measurement disabled via the global data collection setting");
                  }
               } else {
                  JzVideoListener.ensureValid(identityLogger);
                  identityLogger.infoLog.log("App measurement disabled via the manifest");
               }
            } else {
               JzVideoListener.ensureValid(identityLogger);
               identityLogger.infoLog.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
            }
         } else {
            JzVideoListener.ensureValid(identityLogger);
            identityLogger.infoLog.log("App measurement deactivated via the manifest");
         }
      } else {
         JzVideoListener.ensureValid(identityLogger);
         identityLogger.noticeLog.log("App measurement collection enabled");
      }
      // gmpAppId starts empty. It stays empty if the lookup fails or returns nothing, and the
      // later TextUtils.isEmpty checks on it decide which consent and upload branches run.
      dataLoader.gmpAppId = "";
      try {
         String googleAppId = AnimeRenderer.resolveGoogleAppId(appContext, identityOwner.appId);
         dataLoader.gmpAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : fallbackAppId;
         if (state == 0) {
            JzVideoListener.ensureValid(identityLogger);
            identityLogger.noticeLog.log(dataLoader.packageName, dataLoader.gmpAppId, "App measurement enabled for app package, google app id");
         }
      } catch (IllegalStateException e4) {
         JzVideoListener.ensureValid(identityLogger);
         identityLogger.errorLog.log(TransferService.maskValue(packageName), e4, "Fetching Google App Id failed with exception. appId");
      }
      List safelistedEvents = null;
      dataLoader.safelistedEvents = null;
      EventDispatcher metadataConfig = identityOwner.eventDispatcher;
      JzVideoListener metadataOwner = (JzVideoListener) metadataConfig.owner;
      String metadataKey = "analytics.safelisted_events";
      ClientPreconditions.checkNotEmpty(metadataKey);
      BaseBundle bundle = metadataConfig.getMetadataBundle();
      Integer resourceId = null;
      // A missing bundle is logged and a missing key is silent. In both cases no safelist is
      // loaded. A resource id that does not resolve is logged, and the list stays null.
      if (bundle == null) {
         TransferService metadataLogger = metadataOwner.transferService;
         JzVideoListener.ensureValid(metadataLogger);
         metadataLogger.errorLog.log("Failed to load metadata: Metadata bundle is null");
         resourceId = null;
      } else if (bundle.containsKey(metadataKey)) {
         resourceId = Integer.valueOf(bundle.getInt(metadataKey));
      }
      if (resourceId != null) {
         try {
            String[] stringArray = metadataOwner.context.getResources().getStringArray(resourceId.intValue());
            if (stringArray != null) {
               safelistedEvents = Arrays.asList(stringArray);
            }
         } catch (Resources.NotFoundException e4) {
            TransferService metadataLogger = metadataOwner.transferService;
            JzVideoListener.ensureValid(metadataLogger);
            metadataLogger.errorLog.log(e4, "Failed to load string array from metadata: resource not found");
         }
      }
      // The list is kept only when it is non-empty and every event name is valid, or when there is none.
      boolean keepList = true;
      if (safelistedEvents != null) {
         if (safelistedEvents.isEmpty()) {
            JzVideoListener.ensureValid(identityLogger);
            identityLogger.verboseLog.log("Safelisted event list is empty. Ignoring");
            keepList = false;
         } else {
            Iterator iterator = safelistedEvents.iterator();
            while (iterator.hasNext()) {
               String eventName = (String) iterator.next();
               LoginFinishHandler nameChecker = identityOwner.loginFinish;
               JzVideoListener.ensureNotNull(nameChecker);
               if (!nameChecker.checkName("safelisted event", eventName)) {
                  keepList = false;
                  break;
               }
            }
         }
      }
      if (keepList) {
         dataLoader.safelistedEvents = safelistedEvents;
      }
      // appType is 1 only when a PackageManager exists and the flag check passes. Otherwise it is
      // 0.
      if (packageManager != null) {
         dataLoader.appType = LiveTvNavigatorHelper.checkFlag(appContext) ? 1 : 0;
      } else {
         dataLoader.appType = 0;
      }
      ((JzVideoListener) dataLoader.owner).counterMark.incrementAndGet();
      dataLoader.initialized = true;
      JobSchedulerHolder jobSchedulerHolder = new JobSchedulerHolder(scion);
      jobSchedulerHolder.initialize();
      scion.jobScheduler = jobSchedulerHolder;
      if (jobSchedulerHolder.initialized) {
         throw new IllegalStateException("Can't initialize twice");
      }
      jobSchedulerHolder.scheduler = (JobScheduler) ((JzVideoListener) jobSchedulerHolder.owner).context.getSystemService("jobscheduler");
      ((JzVideoListener) jobSchedulerHolder.owner).counterMark.incrementAndGet();
      jobSchedulerHolder.initialized = true;
      JzVideoListener.ensureValid(logger);
      DomainMonitorContinuation debugLog = logger.debugLog;
      DomainMonitorContinuation infoLog = logger.infoLog;
      DomainMonitorContinuation noticeLog = logger.noticeLog;
      DomainMonitorContinuation errorLog = logger.errorLog;
      config.getAppVersion();
      infoLog.log(133005L, "App measurement initialized, version");
      JzVideoListener.ensureValid(logger);
      infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
      String appId = identity.getAppId();
      if (utils.matchesDebugApp(appId, config.debugAppPackage)) {
         JzVideoListener.ensureValid(logger);
         infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
      } else {
         JzVideoListener.ensureValid(logger);
         infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(appId)));
      }
      JzVideoListener.ensureValid(logger);
      debugLog.log("Debug-level message logging enabled");
      // Each initialize step above bumped counterMark. A shortfall is only logged: ready is still
      // set and startup continues.
      int expectedComponents = scion.counterMarkValue;
      AtomicInteger initializedComponents = scion.counterMark;
      if (expectedComponents != initializedComponents.get()) {
         JzVideoListener.ensureValid(logger);
         errorLog.log(scion.counterMarkValue, initializedComponents.get(), "Not all components initialized");
      }
      scion.ready = true;
      long startTime = scion.startTime;
      LiveTvViewModel liveTv = scion.liveTv;
      ApkSignatureCheckSuspend workerCheck = scion.signatureCheck;
      JzVideoListener.ensureValid(workerCheck);
      workerCheck.ensureStarted();
      JzVideoListener.ensureLoaded(scion.jobScheduler);
      zzin uploadEligibility = scion.jobScheduler.getUploadEligibility();
      zzin eligible = zzin.CLIENT_UPLOAD_ELIGIBLE;
      zzqp.zza();
      boolean triggersEnabled = config.isFlagEnabled(null, DefaultValues.triggerUris);
      boolean uploadEligible = uploadEligibility == eligible;
      boolean triggersSupported = false;
      if (triggersEnabled) {
         utils.ensureStarted();
         if (utils.getTriggerSupport() == 1L) {
            triggersSupported = true;
         }
      }
      // The receiver for the two broadcast actions is registered when either trigger URIs are
      // supported or uploads are eligible. An upload is scheduled only in the eligible case.
      if (triggersSupported || uploadEligible) {
         utils.ensureStarted();
         IntentFilter filter = new IntentFilter();
         filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
         filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
         zzw receiver = new zzw(utilsOwner);
         ColorCompat.registerReceiver(utilsOwner.context, receiver, filter, 2);
         TransferService receiverLogger = utilsOwner.transferService;
         JzVideoListener.ensureValid(receiverLogger);
         receiverLogger.debugLog.log("Registered app receiver");
         if (uploadEligible) {
            JzVideoListener.ensureLoaded(scion.jobScheduler);
            scion.jobScheduler.scheduleUpload((Long) DefaultValues.uploadDelay.get(null));
         }
      }
      AppNavigatorHolder instanceIdPref = prefs.instanceIdPref;
      ConsentSettings storedConsent = prefs.getConsentSettings();
      int storedSource = storedConsent.source;
      ClickListener adStorageDefault = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
      ClickListener analyticsStorageDefault = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
      ClickListener uninitialized = ClickListener.UNINITIALIZED;
      PlayerEventHandler analyticsStorage = PlayerEventHandler.ANALYTICS_STORAGE;
      ConsentSettings newConsent = null;
      // Manifest defaults are applied with source -10, and only if canOverride allows that against
      // the stored consent_source, which reads as 100 when absent. Failing that, when an app id
      // exists and the stored source is 0, 10, 30 or 40, the consent is replaced by an empty one
      // with source -10.
      if ((adStorageDefault != uninitialized || analyticsStorageDefault != uninitialized) && ConsentSettings.canOverride(-10, prefs.getPreferences().getInt("consent_source", 100))) {
         EnumMap enumMap = new EnumMap<>(PlayerEventHandler.class);
         enumMap.put(PlayerEventHandler.AD_STORAGE, adStorageDefault);
         enumMap.put(analyticsStorage, analyticsStorageDefault);
         newConsent = new ConsentSettings(enumMap, -10);
      } else if (!TextUtils.isEmpty(scion.getIdentity().getGmpAppId())) {
         if (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 40) {
            JzVideoListener.ensureActive(liveTv);
            liveTv.setConsent(new ConsentSettings(-10), false);
         }
      }
      if (newConsent != null) {
         JzVideoListener.ensureActive(liveTv);
         liveTv.setConsent(newConsent, true);
      } else {
         // When no new consent was built, the stored settings are re-applied as they are.
         newConsent = storedConsent;
      }
      JzVideoListener.ensureActive(liveTv);
      JzVideoListener liveTvOwner = (JzVideoListener) liveTv.owner;
      liveTv.applyConsent(newConsent);
      prefs.ensureStarted();
      int dmaSource = DmaConsent.fromString(prefs.getPreferences().getString("dma_consent_settings", null)).source;
      ClickListener adPersonalizationDefault = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
      if (adPersonalizationDefault != uninitialized) {
         JzVideoListener.ensureValid(logger);
         noticeLog.log(adPersonalizationDefault, "Default ad personalization consent from Manifest");
      }
      ClickListener adUserDataDefault = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
      // DMA consent comes from the first branch that matches. First, a manifest ad_user_data
      // default that may override the stored source. Second, with an app id and a stored source of
      // 0 or 30, an empty consent with source -10. Third, without an app id, the init-params
      // bundle with source 30.
      if (adUserDataDefault != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
         JzVideoListener.ensureActive(liveTv);
         EnumMap enumMap = new EnumMap<>(PlayerEventHandler.class);
         enumMap.put(PlayerEventHandler.AD_USER_DATA, adUserDataDefault);
         liveTv.setDmaConsent(new DmaConsent(enumMap, -10, null, null), true);
      } else if (!TextUtils.isEmpty(scion.getIdentity().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
         JzVideoListener.ensureActive(liveTv);
         liveTv.setDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), true);
      } else if (TextUtils.isEmpty(scion.getIdentity().getGmpAppId()) && initParams != null) {
         Bundle consentBundle = initParams.zzd;
         if (consentBundle != null && ConsentSettings.canOverride(30, dmaSource)) {
            DmaConsent bundleConsent = DmaConsent.fromBundle(30, consentBundle);
            boolean hasValue = false;
            Iterator it2 = bundleConsent.values.values().iterator();
            while (it2.hasNext()) {
               if (((ClickListener) it2.next()) != uninitialized) {
                  hasValue = true;
                  break;
               }
            }
            // The bundle consent is applied only if at least one purpose is set. An
            // all-UNINITIALIZED bundle leaves the stored consent untouched.
            if (hasValue) {
               JzVideoListener.ensureActive(liveTv);
               liveTv.setDmaConsent(bundleConsent, true);
            }
         }
      }
      Boolean tcfEnabled = config.getMetadataBoolean("google_analytics_tcf_data_enabled");
      // TCF handling is on unless the metadata value is explicitly false. A missing value counts
      // as enabled.
      if (tcfEnabled == null || tcfEnabled) {
         JzVideoListener.ensureValid(logger);
         debugLog.log("TCF client enabled.");
         JzVideoListener.ensureActive(liveTv);
         liveTv.ensureStarted();
         TransferService tcfLogger = liveTvOwner.transferService;
         JzVideoListener.ensureValid(tcfLogger);
         tcfLogger.debugLog.log("Register tcfPrefChangeListener.");
         // The runnable and the listener are created once and reused, so each registration passes
         // the same listener instance.
         if (liveTv.tcfListener == null) {
            liveTv.tcfRunnable = new InviteRewardCoroutine(liveTv, liveTvOwner, 2);
            liveTv.tcfListener = new PrefChangeListener(liveTv);
         }
         LaunchErrorHandler ownerPrefs = liveTvOwner.launchError;
         JzVideoListener.ensureNotNull(ownerPrefs);
         ownerPrefs.getTcfPreferences().registerOnSharedPreferenceChangeListener(liveTv.tcfListener);
         JzVideoListener.ensureActive(liveTv);
         liveTv.updateTcf();
      }
      v1_2 firstOpen = prefs.firstOpenTime;
      // First open is persisted only while the stored value is still 0. It is written again below
      // if the app id changes.
      if (firstOpen.e() == 0L) {
         JzVideoListener.ensureValid(logger);
         noticeLog.log(startTime, "Persisting first open");
         firstOpen.f(startTime);
      }
      JzVideoListener.ensureActive(liveTv);
      ConsentState consentState = liveTv.consentState;
      if (consentState.hasPending() && consentState.isRequired()) {
         LaunchErrorHandler statePrefs = consentState.owner.launchError;
         JzVideoListener.ensureNotNull(statePrefs);
         statePrefs.consentDiagnosticsPref.set(null);
      }
      if (scion.canUpload()) {
         if (!TextUtils.isEmpty(scion.getIdentity().getGmpAppId())) {
            String gmpAppId = scion.getIdentity().getGmpAppId();
            prefs.ensureStarted();
            String storedAppId = prefs.getPreferences().getString("gmp_app_id", null);
            boolean empty = TextUtils.isEmpty(gmpAppId);
            boolean empty1 = TextUtils.isEmpty(storedAppId);
            // An app id change is detected only when both the new and the stored id are non-empty.
            // The prefs are cleared, but measurement_enabled is kept when it was present. Storage
            // and client data are reset, first open is re-stamped, and the instance id is dropped.
            if (!empty && !empty1) {
               ClientPreconditions.checkNotNull(gmpAppId);
               if (!gmpAppId.equals(storedAppId)) {
                  JzVideoListener.ensureValid(logger);
                  infoLog.log("Rechecking which service to use due to a GMP App Id change");
                  prefs.ensureStarted();
                  prefs.ensureStarted();
                  Boolean measurementEnabled;
                  if (prefs.getPreferences().contains("measurement_enabled")) {
                     measurementEnabled = prefs.getPreferences().getBoolean("measurement_enabled", true);
                  } else {
                     measurementEnabled = null;
                  }
                  SharedPreferences.Editor edit = prefs.getPreferences().edit();
                  edit.clear();
                  edit.apply();
                  if (measurementEnabled != null) {
                     prefs.ensureStarted();
                     SharedPreferences.Editor edit2 = prefs.getPreferences().edit();
                     edit2.putBoolean("measurement_enabled", measurementEnabled);
                     edit2.apply();
                  }
                  scion.getStorage().resetData();
                  scion.clientPrefs.resetData();
                  scion.clientPrefs.reconnect();
                  firstOpen.f(startTime);
                  instanceIdPref.set(null);
               }
            }
            // The current id is stored after any reset, so the next start compares against it.
            String currentAppId = scion.getIdentity().getGmpAppId();
            prefs.ensureStarted();
            SharedPreferences.Editor edit3 = prefs.getPreferences().edit();
            edit3.putString("gmp_app_id", currentAppId);
            edit3.apply();
         }
         // Without analytics storage consent the cached instance id is cleared before it is read.
         if (!prefs.getConsentSettings().isGranted(analyticsStorage)) {
            instanceIdPref.set(null);
         }
         JzVideoListener.ensureActive(liveTv);
         String instanceId = instanceIdPref.get();
         liveTv.cachedAppInstanceId.set(instanceId);
         // The class is looked up by name only to test whether it is present. If it is absent, any
         // stored rollouts are cleared with a warning.
         try {
            utilsOwner.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
         } catch (ClassNotFoundException e5) {
            AppNavigatorHolder rolloutsPref = prefs.rolloutsPref;
            if (!TextUtils.isEmpty(rolloutsPref.get())) {
               JzVideoListener.ensureValid(logger);
               logger.warnLog.log("Remote config removed with active feature rollouts");
               rolloutsPref.set(null);
            }
         }
         if (!TextUtils.isEmpty(scion.getIdentity().getGmpAppId())) {
            boolean enabled = scion.isEnabled();
            SharedPreferences sharedPreferences = prefs.preferences;
            // Deferred collection is written only when neither the prefs key nor a config setting
            // exists. Null prefs count as "key absent".
            if ((sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection")) && !config.hasDeferredCollectionSetting()) {
               prefs.setDeferredCollection(!enabled);
            }
            if (enabled) {
               JzVideoListener.ensureActive(liveTv);
               liveTv.enableCollection();
            }
            HeartbeatHolder heartbeat = scion.heartbeat;
            JzVideoListener.ensureActive(heartbeat);
            heartbeat.session.start();
            scion.getClientPrefs().fetchAppInstanceId(new AtomicReference<>());
            scion.getClientPrefs().sendConsent(prefs.pendingDmaPref.get());
         }
      } else if (scion.isEnabled()) {
         if (!utils.hasPermission("android.permission.INTERNET")) {
            JzVideoListener.ensureValid(logger);
            errorLog.log("App is missing INTERNET permission");
         }
         if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
            JzVideoListener.ensureValid(logger);
            errorLog.log("App is missing ACCESS_NETWORK_STATE permission");
         }
         Context context = scion.context;
         if (!ReceiverRegistry.get(context).isRestricted() && !config.isDelegated()) {
            if (!LoginFinishHandler.isReceiverEnabled(context)) {
               JzVideoListener.ensureValid(logger);
               errorLog.log("AppMeasurementReceiver not registered/enabled");
            }
            if (!LoginFinishHandler.isServiceEnabled(context)) {
               JzVideoListener.ensureValid(logger);
               errorLog.log("AppMeasurementService not registered/enabled");
            }
         }
         JzVideoListener.ensureValid(logger);
         errorLog.log("Uploading is not possible. App measurement disabled");
      }
      zzqp.zza();
      if (config.isFlagEnabled(null, DefaultValues.triggerUris)) {
         utils.ensureStarted();
         if (utils.getTriggerSupport() == 1L) {
            // Delay = bootDelaySeconds × 1000 + jitter (0–4999 ms) − uptime, with a floor of 500
            // ms. For example, 60 s, 2000 ms of jitter and 45000 ms of uptime give 17000 ms. With
            // 10 minutes of uptime the sum is negative, so the delay is 500 ms.
            long bootDelay = ((Integer) DefaultValues.bootDelaySeconds.get(null)).intValue();
            int jitter = new Random().nextInt(5000);
            scion.clock.getClass();
            long delay = Math.max(500L, (bootDelay * 1000) + jitter - SystemClock.elapsedRealtime());
            if (delay > 500) {
               JzVideoListener.ensureValid(logger);
               noticeLog.log(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
            }
            JzVideoListener.ensureActive(liveTv);
            liveTv.ensureStarted();
            // The trigger fetcher is created once and rescheduled on each start.
            if (liveTv.triggerFetcher == null) {
               liveTv.triggerFetcher = new InviteRewardCoroutine(liveTv, liveTvOwner, 0);
            }
            liveTv.triggerFetcher.schedule(delay);
         }
      }
      // Written last, so it is set only after the whole startup has run without throwing.
      prefs.firstStartPref.set(true);
   }

    @Override
    public final void run() {
        int id = taskId;
        MainActivity activity = null;
        switch (id) {
            case 0: {
                FragmentOwnerProducer callback = (FragmentOwnerProducer) this.second;
                Object value;
                try {
                    // Forwards a finished future to the callback. An ExecutionException is
                    // unwrapped to its cause, or passed as-is when the cause is null. Runtime
                    // exceptions and errors go to onFailure unchanged, and onSuccess runs only
                    // after a normal return.
                    value = FilmByIdContinuation.getDone((Future) this.first);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        callback.onFailure(e);
                        return;
                    }
                    callback.onFailure(cause);
                    return;
                } catch (RuntimeException | Error e2) {
                    callback.onFailure(e2);
                    return;
                }
                callback.onSuccess(value);
                return;
            }
            case 1: {
                DeviceStatusUpdater deviceStatusUpdater = (DeviceStatusUpdater) this.first;
                zzac status = (zzac) this.second;
                ComplianceHolder logger = DeviceStatusUpdater.logger;
                ApplicationMetadata metadata = status.d;
                zzat deviceState = status.f;
                ApplicationMetadata applicationMetadata = deviceStatusUpdater.applicationMetadata;
                DeviceEventListener deviceEventListener = deviceStatusUpdater.listener;
                // Applies one device status update. The metadata callback fires only when the
                // metadata differs.
                if (!ValueUtils.areEqual(metadata, applicationMetadata)) {
                    deviceStatusUpdater.applicationMetadata = metadata;
                    deviceEventListener.onApplicationMetadataChanged(metadata);
                }
                double volume = status.a;
                boolean volumeChanged;
                // NaN volumes are ignored, and changes of 1e-7 or less count as unchanged. For
                // example, going from 0.5 to 0.50000005 fires nothing.
                if (!Double.isNaN(volume) && Math.abs(volume - deviceStatusUpdater.volume) > 1.0E-7d) {
                    deviceStatusUpdater.volume = volume;
                    volumeChanged = true;
                } else {
                    volumeChanged = false;
                }
                boolean muted = status.b;
                // A mute toggle is reported through the same volume callback.
                if (muted != deviceStatusUpdater.muted) {
                    deviceStatusUpdater.muted = muted;
                    volumeChanged = true;
                }
                Double.isNaN(status.g);
                ComplianceHolder statusLogger = DeviceStatusUpdater.logger;
                statusLogger.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", volumeChanged, deviceStatusUpdater.firstDeviceStatusUpdate);
                // On the first status update every callback fires even when nothing changed. The
                // flag is cleared at the end of this case so that this happens only once.
                if (deviceEventListener != null && (volumeChanged || deviceStatusUpdater.firstDeviceStatusUpdate)) {
                    deviceEventListener.onVolumeChanged();
                }
                int activeInput = status.c;
                boolean activeInputChanged = activeInput != deviceStatusUpdater.activeInputState;
                if (activeInputChanged) {
                    deviceStatusUpdater.activeInputState = activeInput;
                }
                statusLogger.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", activeInputChanged, deviceStatusUpdater.firstDeviceStatusUpdate);
                if (deviceEventListener != null && (activeInputChanged || deviceStatusUpdater.firstDeviceStatusUpdate)) {
                    deviceEventListener.onActiveInputStateChanged(deviceStatusUpdater.activeInputState);
                }
                int standby = status.e;
                boolean standbyChanged = standby != deviceStatusUpdater.standbyState;
                if (standbyChanged) {
                    deviceStatusUpdater.standbyState = standby;
                }
                statusLogger.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", standbyChanged, deviceStatusUpdater.firstDeviceStatusUpdate);
                if (deviceEventListener != null && (standbyChanged || deviceStatusUpdater.firstDeviceStatusUpdate)) {
                    deviceEventListener.onStandbyStateChanged(deviceStatusUpdater.standbyState);
                }
                if (!ValueUtils.areEqual(deviceStatusUpdater.deviceState, deviceState)) {
                    deviceStatusUpdater.deviceState = deviceState;
                }
                deviceStatusUpdater.firstDeviceStatusUpdate = false;
                return;
            }
            case 2: {
                p_2 continuation = (p_2) this.first;
                try {
                    // Resumes the coroutine with the future's result. If a throwable has no cause,
                    // the throwable itself is used. Cancellation goes through continuation.e, and
                    // every other failure resumes with a failure result.
                    continuation.resumeWith(((ResultFuture) this.second).get());
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        cause = th;
                    }
                    if (th instanceof CancellationException) {
                        continuation.e(cause);
                    } else {
                        continuation.resumeWith(AppUtils.createFailure(cause));
                    }
                }
                return;
            }
            case 3: {
                FirebaseAuth instance = FirebaseAuth.getInstance(FirebaseAppHolder.getInstance((String) this.first));
                FirebaseUser firebaseUser = instance.f;
                // A refresh starts only when a user is signed in. Failures go to the listener
                // built with this runnable.
                if (firebaseUser != null) {
                    Task task = instance.c(firebaseUser);
                    TokenRefresher.logger.verbose("Token refreshing started");
                    task.addOnFailureListener(new AdDownloader(this, 6));
                }
                return;
            }
            case 7:
                try {
                    // The library is loaded at most once, guarded by the shared lock and the
                    // loaded flag. Any Throwable, including a link error, marks the watchdog as
                    // not initialized instead of propagating.
                    synchronized (VerbAnrWatchdog.lock) {
                        VerbAnrWatchdog verbAnrWatchdog = (VerbAnrWatchdog) this.second;
                        if (!verbAnrWatchdog.loaded) {
                            System.loadLibrary("verbanr");
                            verbAnrWatchdog.loaded = true;
                        }
                        VerbAnrWatchdog.start((VerbAnrWatchdog) this.second, (AppNavigatorHolder) this.first);
                    }
                } catch (Throwable th2) {
                    NumberUtil.log("startVerb() >>> init verb anr failed. ");
                    ((VerbAnrWatchdog) this.second).initialized = false;
                    th2.toString();
                    th2.getMessage();
                }
                return;
            case 8: {
                ActivityLauncher.getInstance().getClass();
                Context applicationContext = ((Context) this.first).getApplicationContext();
                String message = (String) this.second;
                // The application context is used so that the toast does not hold an activity.
                // Duration 0 is Toast.LENGTH_SHORT. The message is kept as the last toast shown.
                Toast.makeText(applicationContext, message, 0).show();
                AppNavigator.lastToast = message;
                return;
            }
            case 9:
                try {
                    FilmDetailContinuation chain = (BannerListTypeToken) this.second;
                    // Forwards the completed future to the chain's sink when one is set.
                    // Cancellation cancels the chain without interrupting it, and a failure passes
                    // only its cause. pending is cleared on every path.
                    Object value = FilmByIdContinuation.getCompleted((ResultFuture) this.first);
                    ResultSink sink = chain.callback;
                    if (sink != null) {
                        sink.set(value);
                    }
                } catch (CancellationException e4) {
                    ((BannerListTypeToken) this.second).cancel(false);
                } catch (ExecutionException e5) {
                    FilmDetailContinuation chain = (BannerListTypeToken) this.second;
                    Throwable cause = e5.getCause();
                    ResultSink sink = chain.callback;
                    if (sink != null) {
                        sink.setException(cause);
                    }
                } finally {
                    ((BannerListTypeToken) this.second).pending = null;
                }
                return;
            case 10: {
                MagicalView magicalView = ((MagicalHost) this.second).magicalView;
                int[] position = (int[]) this.first;
                // Only the first two entries of the array are used.
                magicalView.k(position[0], position[1]);
                return;
            }
            case 11:
                ((ResultHolder) this.first).value = this.second;
                return;
            case 12: {
                Object token = this.second;
                Object activityThread = this.first;
                try {
                    // The stop method with a reason string is preferred. The older signature is
                    // the fallback when that method was not found.
                    Method method = RecreateHelper.stopWithReason;
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreateHelper.stopWithoutReason.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e5) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses, other messages and every other Throwable are
                    // swallowed.
                    if (e5.getClass() == RuntimeException.class && e5.getMessage() != null && e5.getMessage().startsWith("Unable to stop")) {
                        throw e5;
                    }
                } catch (Throwable th3) {
                }
                return;
            }
            case 13: {
                u_2 instance = u_2.a();
                int sessionCount = SessionManager.sessionCount;
                // Inserts exactly one item per task.
                SessionItem[] items = {(SessionItem) this.first};
                instance.getClass();
                ((SessionManager) this.second).store.insert(items);
                return;
            }
            case 14:
                // Always resumes with the exception as a failure, never with a value.
                com.bumptech.glide.c_2.E((v_2) this.first).resumeWith(AppUtils.createFailure((Exception) this.second));
                return;
            case 15: {
                ComplianceOptionsHolder complianceHolder = ((ComplianceWrapper) this.first).client;
                zzac status = (zzac) this.second;
                ComplianceHolder logger = ComplianceOptionsHolder.logger;
                ApplicationMetadata metadata = status.d;
                zzat deviceState = status.f;
                ApplicationMetadata applicationMetadata = complianceHolder.applicationMetadata;
                DeviceCallback deviceCallback = complianceHolder.listener;
                // Mirrors the status handling of case 1 for the compliance client, including the
                // first-update rule and the 1e-7 volume threshold.
                if (!ValueUtils.areEqual(metadata, applicationMetadata)) {
                    complianceHolder.applicationMetadata = metadata;
                    deviceCallback.onApplicationMetadataChanged(metadata);
                }
                double volume = status.a;
                boolean volumeChanged;
                if (!Double.isNaN(volume) && Math.abs(volume - complianceHolder.volume) > 1.0E-7d) {
                    complianceHolder.volume = volume;
                    volumeChanged = true;
                } else {
                    volumeChanged = false;
                }
                boolean muted = status.b;
                if (muted != complianceHolder.muted) {
                    complianceHolder.muted = muted;
                    volumeChanged = true;
                }
                ComplianceHolder statusLogger = ComplianceOptionsHolder.logger;
                statusLogger.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", volumeChanged, complianceHolder.firstDeviceStatusUpdate);
                if (deviceCallback != null && (volumeChanged || complianceHolder.firstDeviceStatusUpdate)) {
                    deviceCallback.onVolumeChanged();
                }
                Double.isNaN(status.g);
                int activeInput = status.c;
                boolean activeInputChanged = activeInput != complianceHolder.activeInputState;
                if (activeInputChanged) {
                    complianceHolder.activeInputState = activeInput;
                }
                statusLogger.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", activeInputChanged, complianceHolder.firstDeviceStatusUpdate);
                if (deviceCallback != null && (activeInputChanged || complianceHolder.firstDeviceStatusUpdate)) {
                    deviceCallback.onActiveInputStateChanged(complianceHolder.activeInputState);
                }
                int standby = status.e;
                boolean standbyChanged = standby != complianceHolder.standbyState;
                if (standbyChanged) {
                    complianceHolder.standbyState = standby;
                }
                statusLogger.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", standbyChanged, complianceHolder.firstDeviceStatusUpdate);
                if (deviceCallback != null && (standbyChanged || complianceHolder.firstDeviceStatusUpdate)) {
                    deviceCallback.onStandbyStateChanged(complianceHolder.standbyState);
                }
                if (!ValueUtils.areEqual(complianceHolder.deviceState, deviceState)) {
                    complianceHolder.deviceState = deviceState;
                }
                complianceHolder.firstDeviceStatusUpdate = false;
                return;
            }
            case 16: {
                PlayerController allController = (PlayerController) this.first;
                Typeface tf = (Typeface) this.second;
                AppUtils appUtils = (AppUtils) allController.fontTarget;
                // The typeface is applied only when a target is attached. Otherwise it is dropped.
                if (appUtils != null) {
                    appUtils.setTypeface(tf);
                }
                return;
            }
            case 17: {
                LoadRequest loadRequest = (LoadRequest) this.second;
                Object value = this.first;
                // A cancelled request only advances the queue, and only when it is the one being
                // cancelled. Its value is never delivered.
                if (loadRequest.cancelled.get()) {
                    LiveUpdater liveUpdater = loadRequest.updater;
                    if (liveUpdater.cancellingRequest == loadRequest) {
                        SystemClock.uptimeMillis();
                        liveUpdater.cancellingRequest = null;
                        liveUpdater.executeNext();
                    }
                } else {
                    LiveUpdater liveUpdater2 = loadRequest.updater;
                    if (liveUpdater2.activeRequest == loadRequest) {
                        // The value is delivered only by the active, non-abandoned request.
                        // setValue is used on the main thread and postValue elsewhere, because
                        // setValue may not be called off the main thread.
                        if (!liveUpdater2.abandoned) {
                            SystemClock.uptimeMillis();
                            liveUpdater2.activeRequest = null;
                            MutableLiveData mutableLiveData = liveUpdater2.liveData;
                            if (mutableLiveData != null) {
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    mutableLiveData.setValue(value);
                                } else {
                                    mutableLiveData.postValue(value);
                                }
                            }
                        }
                    } else if (liveUpdater2.cancellingRequest == loadRequest) {
                        SystemClock.uptimeMillis();
                        liveUpdater2.cancellingRequest = null;
                        liveUpdater2.executeNext();
                    }
                }
                // The request ends in state 3 on every path, including stale requests that match
                // neither slot.
                loadRequest.state = 3;
                return;
            }
            case 18: {
                IBinder binder = ((Messenger) ((TaggedHolder) this.first).messenger).getBinder();
                // Drops the connection record keyed by the client's binder and unlinks its death
                // recipient. If there is no record, nothing happens.
                ConnectionRecord record = (ConnectionRecord) ((MediaBrowserServiceCompat) ((FragmentRationaleHandler) this.second).service).d.remove(binder);
                if (record != null) {
                    binder.unlinkToDeath(record, 0);
                }
                return;
            }
            case 19: {
                PlayerSurface surface = (PlayerSurface) this.second;
                PlayerSurface.prepareSurface(surface);
                if (PlayerSurface.getHandler(surface) != null) {
                    // Message 110 carries the surface holder to the handler. It is sent only when
                    // a handler exists.
                    PlayerSurface.getHandler(surface).obtainMessage(110, (SurfaceHolder) this.first).sendToTarget();
                }
                return;
            }
            case 20: {
                ProxyCacheServer server = (ProxyCacheServer) this.second;
                Socket socket = (Socket) this.first;
                RequestProcessor processor = server.processor;
                LogSink log = ProxyCacheServer.logger;
                try {
                    try {
                        // Serves one proxied request. "ping" is answered directly, and anything
                        // else goes to the clients for that URL. The socket is closed in the
                        // finally block on every path.
                        ProxyRequest request = ProxyRequest.read(socket.getInputStream());
                        log.debug("Request to cache proxy:" + request);
                        String url = KeyExtractor.decode(request.uri);
                        processor.getClass();
                        if ("ping".equals(url)) {
                            RequestProcessor.respondToPing(socket);
                        } else {
                            server.getClients(url).processRequest(request, socket);
                        }
                    } catch (SocketException unused) {
                        log.debug("Closing socket… Socket is closed by client.");
                    } catch (ProxyException e6) {
                        ProxyException proxyException = new ProxyException("Error processing request", e6);
                        ProxyCacheServer.logger.error("HttpProxyCacheServer error", proxyException);
                    } catch (IOException e7) {
                        ProxyException proxyException2 = new ProxyException("Error processing request", e7);
                        ProxyCacheServer.logger.error("HttpProxyCacheServer error", proxyException2);
                    }
                } finally {
                    ProxyCacheServer.closeSocket(socket);
                    log.debug("Opened connections: " + server.getClientsCount());
                }
                return;
            }
            case 21: {
                ExpandedControllerActivity expandedControllerActivity = (ExpandedControllerActivity) ((RefreshTask) this.second).owner;
                CastUpdateTarget controllerEvent = (CastUpdateTarget) this.first;
                int controllerState = ExpandedControllerActivity.Q;
                expandedControllerActivity.i(controllerEvent);
                return;
            }
            case 22: {
                ReferrerRequest referrerRequest = (ReferrerRequest) this.second;
                JzVideoListener scion = (JzVideoListener) ((LaunchCompleteHandler) referrerRequest.connection).owner;
                ApkSignatureCheckSuspend check = scion.signatureCheck;
                JzVideoListener.ensureValid(check);
                check.ensureStarted();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", (String) referrerRequest.packageName);
                zzbq referrerService = (zzbq) this.first;
                try {
                    // A null response or an exception here is only logged. The case then always
                    // ends by throwing IllegalStateException.
                    if (referrerService.zze(bundle) == null) {
                        TransferService logger = scion.transferService;
                        JzVideoListener.ensureValid(logger);
                        logger.errorLog.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e8) {
                    TransferService logger = scion.transferService;
                    JzVideoListener.ensureValid(logger);
                    logger.errorLog.log(e8.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                ApkSignatureCheckSuspend check2 = scion.signatureCheck;
                JzVideoListener.ensureValid(check2);
                check2.ensureStarted();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 23:
                initializeMeasurement();
                return;
            case 24: {
                zzcu callback = (zzcu) this.first;
                LiveTvViewModel liveTvViewModel = (LiveTvViewModel) this.second;
                JzVideoListener scion = (JzVideoListener) liveTvViewModel.owner;
                JzVideoListener resultScion = (JzVideoListener) liveTvViewModel.owner;
                HeartbeatHolder heartbeatHolder = scion.heartbeat;
                JzVideoListener.ensureActive(heartbeatHolder);
                JzVideoListener heartbeatOwner = (JzVideoListener) heartbeatHolder.owner;
                LaunchErrorHandler launchErrorHandler = heartbeatOwner.launchError;
                JzVideoListener.ensureNotNull(launchErrorHandler);
                Long sessionId;
                // A session id is returned only with analytics storage consent, an unexpired
                // session and a non-zero stored id. In every other case null is sent.
                if (!launchErrorHandler.getConsentSettings().isGranted(PlayerEventHandler.ANALYTICS_STORAGE)) {
                    TransferService logger = heartbeatOwner.transferService;
                    JzVideoListener.ensureValid(logger);
                    logger.verboseLog.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    JzVideoListener.ensureNotNull(launchErrorHandler);
                    v1_2 sessionIdPref = launchErrorHandler.sessionIdPref;
                    heartbeatOwner.clock.getClass();
                    if (!launchErrorHandler.isSessionExpired(System.currentTimeMillis()) && sessionIdPref.e() != 0L) {
                        sessionId = sessionIdPref.e();
                    } else {
                        sessionId = null;
                    }
                }
                if (sessionId != null) {
                    LoginFinishHandler loginFinishHandler = resultScion.loginFinish;
                    JzVideoListener.ensureNotNull(loginFinishHandler);
                    loginFinishHandler.sendLong(callback, sessionId);
                } else {
                    try {
                        // The null reply can fail across the binder, and a RemoteException is
                        // logged rather than propagated.
                        callback.zzb(null);
                    } catch (RemoteException e10) {
                        TransferService logger = resultScion.transferService;
                        JzVideoListener.ensureValid(logger);
                        logger.errorLog.log(e10, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 25: {
                LiveTvViewModel liveTvViewModel = (LiveTvViewModel) this.second;
                JzVideoListener scion = (JzVideoListener) liveTvViewModel.owner;
                LaunchErrorHandler prefs = scion.launchError;
                TransferService logger = scion.transferService;
                JzVideoListener.ensureNotNull(prefs);
                prefs.ensureStarted();
                prefs.ensureStarted();
                DmaConsent stored = DmaConsent.fromString(prefs.getPreferences().getString("dma_consent_settings", null));
                DmaConsent proposed = (DmaConsent) this.first;
                int source = proposed.source;
                // The proposed DMA consent is stored only if its source may override the stored
                // one. Otherwise it is logged and ignored.
                if (ConsentSettings.canOverride(source, stored.source)) {
                    SharedPreferences.Editor editor = prefs.getPreferences().edit();
                    editor.putString("dma_consent_settings", proposed.serialized);
                    editor.apply();
                    JzVideoListener.ensureValid(logger);
                    logger.noticeLog.log(proposed, "Setting DMA consent(FE)");
                    JzVideoListener owner = (JzVideoListener) liveTvViewModel.owner;
                    // A service that supports DMA gets a dedicated update. Otherwise consent is
                    // sent only when the service is available.
                    if (owner.getClientPrefs().supportsDma()) {
                        UnlockFinishHandler client = owner.getClientPrefs();
                        client.ensureStarted();
                        client.ensureInitialized();
                        client.runOrQueue(new RenewVipViewModel(client, 1));
                    } else {
                        UnlockFinishHandler client = owner.getClientPrefs();
                        client.ensureStarted();
                        client.ensureInitialized();
                        if (client.isServiceAvailable()) {
                            zzr appMetadata = client.buildAppMetadata(false);
                            client.runOrQueue(new ConsentUpdateTask(client, appMetadata, 1));
                        }
                    }
                } else {
                    JzVideoListener.ensureValid(logger);
                    logger.infoLog.log(source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 26: {
                UnlockFinishHandler client = (UnlockFinishHandler) this.second;
                DelayedDismissRunnable service = client.service;
                JzVideoListener scion = (JzVideoListener) client.owner;
                if (service == null) {
                    TransferService logger = scion.transferService;
                    JzVideoListener.ensureValid(logger);
                    logger.errorLog.log("Failed to send current screen to service");
                } else {
                    try {
                        ViewModelStoreLambda screen = (ViewModelStoreLambda) this.first;
                        // A null screen is sent as id 0 with null name and class.
                        if (screen == null) {
                            service.setCurrentScreen(0L, null, null, scion.context.getPackageName());
                        } else {
                            service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, scion.context.getPackageName());
                        }
                        client.onServiceUpdated();
                    } catch (RemoteException e11) {
                        TransferService logger = scion.transferService;
                        JzVideoListener.ensureValid(logger);
                        logger.errorLog.log(e11, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 27:
                ((UnlockErrorHandler) this.second).client.onServiceDisconnected((ComponentName) this.first);
                return;
            case 28: {
                UnlockErrorHandler serviceConnection = (UnlockErrorHandler) this.second;
                // connecting is cleared under the connection's lock. The service is attached and
                // the queue processed only if the client was not already connected, so a duplicate
                // connect is ignored.
                synchronized (serviceConnection) {
                    serviceConnection.connecting = false;
                    UnlockFinishHandler client = serviceConnection.client;
                    if (!client.isConnected()) {
                        TransferService logger = ((JzVideoListener) client.owner).transferService;
                        JzVideoListener.ensureValid(logger);
                        logger.debugLog.log("Connected to remote service");
                        DelayedDismissRunnable service = (DelayedDismissRunnable) this.first;
                        client.ensureStarted();
                        ClientPreconditions.checkNotNull(service);
                        client.service = service;
                        client.onServiceUpdated();
                        client.processQueue();
                    }
                }
                UnlockFinishHandler connectedClient = ((UnlockErrorHandler) this.second).client;
                // The executor is shut down and dropped after the lock is released. When it is
                // already null this does nothing.
                ExecutorService executorService = connectedClient.executor;
                if (executorService != null) {
                    executorService.shutdownNow();
                    connectedClient.executor = null;
                }
                return;
            }
            default: {
                PendingTaskQueue queue = (PendingTaskQueue) this.first;
                queue.checkReady();
                Runnable runnable = (Runnable) this.second;
                queue.getScheduler().ensureStarted();
                // The pending list is created lazily and flushed right after each add.
                if (queue.pendingTasks == null) {
                    queue.pendingTasks = new ArrayList<>();
                }
                queue.pendingTasks.add(runnable);
                queue.flush();
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.taskId) {
            case 0:
                // Only id 0 has a custom description. Every other id uses the default from Object.
                return TaskRunnable.class.getSimpleName() + "," + ((FragmentOwnerProducer) this.second);
            default:
                return super.toString();
        }
    }

   public TaskRunnableLibraryInternals(ReferrerRequest request, zzbq referrerService, ReferrerRequest unusedRequest) {
      this.taskId = 22;
      this.first = referrerService;
      this.second = request;
   }

   public TaskRunnableLibraryInternals(TokenRefresher refresher, String appName) {
      this.taskId = 3;
      this.second = refresher;
      ClientPreconditions.checkNotEmpty(appName);
      this.first = appName;
   }

   /**
    * Id 29 has no case of its own, so it reaches the default branch of run(), which queues the
    * task on the queue. The holder is not stored.
    */
   public TaskRunnableLibraryInternals(AdHolder holder, PendingTaskQueue queue, Runnable task) {
      this.taskId = 29;
      this.first = queue;
      this.second = task;
   }

   public TaskRunnableLibraryInternals(LiveTvViewModel liveTv, zzcu callback) {
      this.taskId = 24;
      this.first = callback;
      Objects.requireNonNull(liveTv);
      this.second = liveTv;
   }

   public TaskRunnableLibraryInternals(UnlockFinishHandler client, ViewModelStoreLambda screen) {
      this.taskId = 26;
      this.first = screen;
      Objects.requireNonNull(client);
      this.second = client;
   }
}
