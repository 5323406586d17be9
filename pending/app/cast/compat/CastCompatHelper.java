/*
 * Packs several unrelated helpers into one class whose four general fields (kind, uri, extra,
 * target) mean different things depending on which constructor filled them. Each method works only
 * on an instance built for it, and it casts the fields to the types it expects, so a field of the
 * wrong type fails at the first cast. The kind code fixed at construction steers accept, which
 * fills a Parcel and sends it to a remote service object. The other methods correct camera output
 * sizes with a per-format cache, encode values through a class-to-encoder map, skip telemetry
 * sends for a while after a failure, or hand fields back through interface getters.
 */
package app.cast.compat;

import app.dispatch.MiscHelpers;

import app.tasks.CastLogger;
import app.tasks.RequestIdSource;
import app.tasks.ServiceClient;

import android.content.ClipDescription;
import android.content.Context;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Size;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.ads.events.AdEventSink;
import app.ads.events.JzVideoListener;
import app.ads.events.SearchViewModel;
import app.camera.QuirkRegistry;
import app.castclient.ChannelCallback;
import app.castclient.ComplianceOptionsHolder;
import app.castmedia.MediaChannelOwner;
import app.dispatch2.AppUtils;
import app.encoders.EncodingException;
import app.encoders.ObjectEncoder;
import app.encoders.ValueEncoder;
import app.inputcontent.ContentInfoSource;
import app.listeners.FailureCallback;
import app.protobuf.ProtobufDataEncoder;
import app.task3.TaggedHolder;
import app.tasks.ServiceInterface;
import app.telemetry.TelemetryLogClient;
import app.viewcompat.Api33Impl;
import app.viewcompat.Api34Impl;
import app.viewcompat.ViewFeatureCallback;

public final class CastCompatHelper implements RemoteCall, ContentInfoSource, SearchViewModel {

    public static CastCompatHelper sInstance;
    /**
     * Selects the path in accept: 1 and 2 take the two paths that store a pending task source, and
     * any other value takes the channel path. The special-purpose constructors fix it to 0, 4, 7
     * or 9.
     */
    public final int kind;
    /**
     * The meaning depends on the constructor: a Uri for the getter, a LaunchOptions, session
     * string or callback for accept, the per-format size cache for camera correction, the failure
     * timestamp for telemetry, or the event sink for logResponse.
     */
    public final Object uri;
    public final Object extra;
    public Object target;

    /**
     * Assigns the arguments straight to fields with a kind chosen by the caller, so the caller
     * must pass objects of the types that the matching accept case or getter casts to.
     */
    public CastCompatHelper(Object uri, Serializable target, Object extra, int kind) {
        this.kind = kind;
        this.uri = uri;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Same assignment as the constructor above; only the parameter order and the declared type of
     * target differ.
     */
    public CastCompatHelper(Object target, Object extra, Object uri, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.uri = uri;
    }

    public CastCompatHelper(Context context, JzVideoListener jzVideoListener) {
        this.kind = 7;
        // -1 marks that no failure time has been recorded yet, which lets reportTelemetry send at
        // once.
        this.uri = new AtomicLong(-1L);
        com.google.android.gms.common.internal.q_2 loggingOptions = new com.google.android.gms.common.internal.q_2("measurement:api");
        com.google.android.gms.common.api.k settings = com.google.android.gms.common.api.k.c;
        com.google.android.gms.common.api.i_2 api = TelemetryLogClient.API;
        // The telemetry client is built with the shared API descriptor and the static settings
        // instance; reportTelemetry logs through it.
        this.extra = new TelemetryLogClient(context, null, api, loggingOptions, settings);
        this.target = jzVideoListener;
    }

    public CastCompatHelper(MediaChannelOwner owner) {
        this.kind = 4;
        this.uri = owner;
        // Seeds a counter from the low 16 bits of a random long times 10000, so the start lies in
        // 0..655350000 in steps of 10000; for example, a random value ending in 0x0003 gives
        // 30000.
        this.extra = new AtomicLong((RequestIdSource.random.nextLong() & 0xffffL) * 10000L);
    }

    /**
     * Sets up camera size correction: uri becomes the per-format cache read by
     * getCorrectedOutputSizes, target wraps the stream configuration map queried on a cache miss,
     * and extra carries the quirk holders.
     */
    public CastCompatHelper(StreamConfigurationMap streamConfigurationMap, TaggedHolder taggedHolder) {
        this.kind = 0;
        this.uri = new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        this.target = new FragmentRationaleHandler(streamConfigurationMap);
        this.extra = taggedHolder;
    }

    public CastCompatHelper(ViewFeatureCallback callback, View view) {
        this.kind = 9;
        int sdkInt = Build.VERSION.SDK_INT;
        // Picks an implementation by SDK level: 34 and up gets Api34Impl, 33 gets Api33Impl, and
        // anything older leaves target null.
        this.target = sdkInt >= 34 ? new Api34Impl() : sdkInt >= 33 ? new Api33Impl() : null;
        this.extra = callback;
        this.uri = view;
    }

    /**
     * Always returns null, whatever the fields hold.
     */
    @Override
    public Object getContentInfo() {
        return null;
    }

    /**
     * Runs with the remote client and a task source. Kinds 1 and 2 keep the source as the single
     * pending request, so a later reply can complete it, while every other kind completes it right
     * after sending.
     */
    @Override
    public void accept(Object remoteClient, Object completionSource) {
        // Any throwable, checked ones included, is rethrown unchanged through rethrow, so the
        // caller sees the original exception type rather than a wrapper.
        try {
            switch (kind) {
                case 1: {
                    ComplianceOptionsHolder castClient = (ComplianceOptionsHolder) target;
                    String applicationId = (String) extra;
                    LaunchOptions launchOptions = (LaunchOptions) uri;
                    com.google.android.gms.common.internal.g_2 gmsClient = (ServiceClient) remoteClient;
                    TaskCompletionSource source = (TaskCompletionSource) completionSource;
                    CastLogger logger = ComplianceOptionsHolder.logger;
                    // Stops before any parcel is built when the holder reports that it is not
                    // connected.
                    com.google.android.gms.common.internal.ClientPreconditions.checkState("Not connected to device", castClient.isConnected());
                    gmsClient.getContext();
                    Parcelable.Creator<ComplianceOptions> creator = ComplianceOptions.CREATOR;
                    // The metadata is built fresh on each call from fixed compliance values and is
                    // written after the call's own arguments.
                    ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
                    zza service = (ServiceInterface) gmsClient.getService();
                    ApiMetadata metadata = ApiMetadata.d(options);
                    // Parcels are read back by position, so the write order (string, launch
                    // options, metadata) must match what the receiver expects; reordering or
                    // dropping one write shifts every later field.
                    Parcel parcel = service.zza();
                    parcel.writeString(applicationId);
                    zzc.zzc(parcel, launchOptions);
                    zzc.zzc(parcel, metadata);
                    // Transaction code 13 identifies this call. It is sent before the source is
                    // stored, so a send that throws leaves any earlier pending request untouched.
                    service.zzd(13, parcel);
                    // Only one pending request is kept: an older source is failed with status 2477
                    // before it is replaced, so its waiter is not left hanging. The lock keeps
                    // this check-and-replace atomic against other users of requestLock.
                    synchronized (castClient.requestLock) {
                        if (castClient.pendingRequest != null) {
                            castClient.failPendingRequest(2477);
                        }
                        castClient.pendingRequest = source;
                    }
                    return;
                }
                case 2: {
                    ComplianceOptionsHolder castClient = (ComplianceOptionsHolder) target;
                    String applicationId = (String) extra;
                    String sessionId = (String) uri;
                    com.google.android.gms.common.internal.g_2 gmsClient = (ServiceClient) remoteClient;
                    TaskCompletionSource source = (TaskCompletionSource) completionSource;
                    CastLogger logger = ComplianceOptionsHolder.logger;
                    com.google.android.gms.common.internal.ClientPreconditions.checkState("Not connected to device", castClient.isConnected());
                    gmsClient.getContext();
                    Parcelable.Creator<ComplianceOptions> creator = ComplianceOptions.CREATOR;
                    ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
                    zza service = (ServiceInterface) gmsClient.getService();
                    ApiMetadata metadata = ApiMetadata.d(options);
                    Parcel parcel = service.zza();
                    parcel.writeString(applicationId);
                    parcel.writeString(sessionId);
                    // A null parcelable goes in the slot that case 1 fills with launch options,
                    // which keeps the same layout after two strings.
                    zzc.zzc(parcel, null);
                    zzc.zzc(parcel, metadata);
                    // Code 14; the pending-request handling below matches case 1.
                    service.zzd(14, parcel);
                    synchronized (castClient.requestLock) {
                        if (castClient.pendingRequest != null) {
                            castClient.failPendingRequest(2477);
                        }
                        castClient.pendingRequest = source;
                    }
                    return;
                }
                default: {
                    ComplianceOptionsHolder castClient = (ComplianceOptionsHolder) target;
                    String namespace = (String) extra;
                    ChannelCallback callback = (ChannelCallback) uri;
                    com.google.android.gms.common.internal.g_2 gmsClient = (ServiceClient) remoteClient;
                    TaskCompletionSource source = (TaskCompletionSource) completionSource;
                    // This path checks connectionState != 1 instead of isConnected, so it goes
                    // ahead in any state other than 1.
                    com.google.android.gms.common.internal.ClientPreconditions.checkState("Not active connection", castClient.connectionState != 1);
                    gmsClient.getContext();
                    Parcelable.Creator<ComplianceOptions> creator = ComplianceOptions.CREATOR;
                    ApiMetadata metadata = ApiMetadata.d(new ComplianceOptions(-1, -1, 0, true));
                    zza service = (ServiceInterface) gmsClient.getService();
                    Parcel parcel = service.zza();
                    parcel.writeString(namespace);
                    zzc.zzc(parcel, metadata);
                    // Code 12 is always sent with the namespace. The callback object itself is
                    // never written; only whether it is present decides if a second transaction,
                    // code 11, follows on a fresh parcel with the same namespace and metadata.
                    service.zzd(12, parcel);
                    if (callback != null) {
                        zza callbackService = (ServiceInterface) gmsClient.getService();
                        Parcel callbackParcel = callbackService.zza();
                        callbackParcel.writeString(namespace);
                        zzc.zzc(callbackParcel, metadata);
                        callbackService.zzd(11, callbackParcel);
                    }
                    // Completes the task at once with null, without waiting for any reply, unlike
                    // kinds 1 and 2.
                    source.setResult(null);
                    return;
                }
            }
        } catch (Throwable th) {
            // rethrow never returns normally; the throw keyword here only satisfies the compiler's
            // flow analysis.
            throw rethrow(th);
        }
    }

    @Override
    public Uri getTarget() {
        // Works only when target holds a Uri or null; any other type makes the cast throw.
        return (Uri) target;
    }

    @Override
    public void reset() {
    }

    @Override
    public Uri getUri() {
        // Works only when uri holds a Uri or null.
        return (Uri) uri;
    }

    /**
     * Looks up an encoder by the value's exact runtime class in the map held in uri, so a subclass
     * without its own entry is rejected even if its parent has one. The ProtobufDataEncoder wraps
     * the stream together with both maps and the ObjectEncoder in extra. It is created before the
     * null check, but a null value writes nothing.
     */
    public void encode(Object value, ByteArrayOutputStream outputStream) throws IOException {
        ProtobufDataEncoder protobufDataEncoder = new ProtobufDataEncoder(outputStream, (HashMap) uri, (HashMap) target, (ObjectEncoder) extra);
        if (value == null) {
            return;
        }
        ValueEncoder valueEncoder = (ObjectEncoder) ((HashMap) uri).get(value.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(value, protobufDataEncoder);
            return;
        }
        // Reached only when the map has no entry for the class; the message names that class.
        throw new EncodingException(MiscHelpers.appendClassName(value, new StringBuilder("No encoder for ")), 0);
    }

    /**
     * Returns the output sizes for a format after device-specific additions and exclusions,
     * caching the result per format in the map held in uri. Callers get a clone, so changing the
     * returned array cannot corrupt the cache. A null or empty answer from the stream map is
     * returned as it is and not cached, so the next call queries again.
     */
    public Size[] getCorrectedOutputSizes(int format) {
        Size[] sizeArr = null;
        // The key is the autoboxed Integer, matching the Integer.valueOf key used by the put
        // below; a null entry, if present, returns null without querying the map.
        if (((HashMap) uri).containsKey(format)) {
            if (((HashMap) uri).get(format) == null) {
                return null;
            }
            return (Size[]) ((Size[]) ((HashMap) uri).get(format)).clone();
        }
        try {
            // Any throwable from the platform query is logged and leaves sizeArr null, which falls
            // through to the warning path at the end.
            sizeArr = ((StreamConfigurationMap) ((FragmentRationaleHandler) target).configurationMap).getOutputSizes(format);
        } catch (Throwable unused) {
            AppUtils.logWarnSafe("StreamConfigurationMapCompat");
        }
        if (sizeArr != null && sizeArr.length != 0) {
            TaggedHolder taggedHolder = (TaggedHolder) extra;
            taggedHolder.getClass();
            // Copies into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the addAll and removeAll below must resize it.
            ArrayList sizeList = new ArrayList(Arrays.asList(sizeArr));
            // Extra sizes are added only when the quirk object is present, and then only for
            // format 34 on one exact brand and model pair; everywhere else the array is empty and
            // nothing is added.
            if (((ExtraSupportedOutputSizeQuirk) taggedHolder.primary) != null) {
                Size[] extraSizes = (format == 34 && "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL)) ? new Size[]{new Size(1440, 1080), new Size(960, 720)} : new Size[0];
                if (extraSizes.length > 0) {
                    sizeList.addAll(Arrays.asList(extraSizes));
                }
            }
            com.google.gson.internal.e_2 sizesContainer = (com.google.gson.internal.e_2) taggedHolder.secondary;
            sizesContainer.getClass();
            List excludedSizes;
            // There are no exclusions unless the quirk is registered. Otherwise the first matching
            // device check picks the list, with the camera id and format narrowing it, so a device
            // that matches an earlier check never reaches the later ones.
            if ((ExcludedSupportedSizesQuirk) QuirkRegistry.quirks.get(ExcludedSupportedSizesQuirk.class) == null) {
                excludedSizes = new ArrayList<>();
            } else {
                // The device branches call equals on this id, so it must be non-null whenever one
                // of them runs.
                String cameraId = sizesContainer.a;
                String brand = Build.BRAND;
                ArrayList deviceSizes;
                // Example: on this device, for camera "0" and format 256, a map answer of
                // [4160x3120, 4000x3000, 1920x1080] leaves [1920x1080].
                if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6".equalsIgnoreCase(Build.DEVICE)) {
                    deviceSizes = new ArrayList<>();
                    if (cameraId.equals("0") && format == 256) {
                        deviceSizes.add(new Size(4160, 3120));
                        deviceSizes.add(new Size(4000, 3000));
                    }
                    excludedSizes = deviceSizes;
                } else if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6T".equalsIgnoreCase(Build.DEVICE)) {
                    deviceSizes = new ArrayList<>();
                    if (cameraId.equals("0") && format == 256) {
                        deviceSizes.add(new Size(4160, 3120));
                        deviceSizes.add(new Size(4000, 3000));
                    }
                    excludedSizes = deviceSizes;
                } else if ("HUAWEI".equalsIgnoreCase(brand) && "HWANE".equalsIgnoreCase(Build.DEVICE)) {
                    deviceSizes = new ArrayList<>();
                    // Here formats 34 and 35 both exclude the same two square sizes for camera
                    // "0".
                    if (cameraId.equals("0") && (format == 34 || format == 35)) {
                        deviceSizes.add(new Size(720, 720));
                        deviceSizes.add(new Size(400, 400));
                    }
                    excludedSizes = deviceSizes;
                } else if (ExcludedSupportedSizesQuirk.e()) {
                    deviceSizes = new ArrayList<>();
                    if (cameraId.equals("0")) {
                        // The test is inverted: format 34 takes the else branch with the longer
                        // list, format 35 gets the shorter list, and any other format excludes
                        // nothing.
                        if (format != 34) {
                            if (format == 35) {
                                deviceSizes.add(new Size(4128, 2322));
                                deviceSizes.add(new Size(3088, 3088));
                                deviceSizes.add(new Size(3264, 2448));
                                deviceSizes.add(new Size(3264, 1836));
                                deviceSizes.add(new Size(2048, 1536));
                                deviceSizes.add(new Size(2048, 1152));
                                deviceSizes.add(new Size(1920, 1080));
                            }
                        } else {
                            deviceSizes.add(new Size(4128, 3096));
                            deviceSizes.add(new Size(4128, 2322));
                            deviceSizes.add(new Size(3088, 3088));
                            deviceSizes.add(new Size(3264, 2448));
                            deviceSizes.add(new Size(3264, 1836));
                            deviceSizes.add(new Size(2048, 1536));
                            deviceSizes.add(new Size(2048, 1152));
                            deviceSizes.add(new Size(1920, 1080));
                        }
                    } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                        deviceSizes.add(new Size(3264, 2448));
                        deviceSizes.add(new Size(3264, 1836));
                        deviceSizes.add(new Size(2448, 2448));
                        deviceSizes.add(new Size(1920, 1920));
                        deviceSizes.add(new Size(2048, 1536));
                        deviceSizes.add(new Size(2048, 1152));
                        deviceSizes.add(new Size(1920, 1080));
                    }
                    excludedSizes = deviceSizes;
                } else if (ExcludedSupportedSizesQuirk.d()) {
                    deviceSizes = new ArrayList<>();
                    if (cameraId.equals("0")) {
                        if (format != 34) {
                            if (format == 35) {
                                deviceSizes.add(new Size(2048, 1536));
                                deviceSizes.add(new Size(2048, 1152));
                                deviceSizes.add(new Size(1920, 1080));
                            }
                        } else {
                            deviceSizes.add(new Size(4128, 3096));
                            deviceSizes.add(new Size(4128, 2322));
                            deviceSizes.add(new Size(3088, 3088));
                            deviceSizes.add(new Size(3264, 2448));
                            deviceSizes.add(new Size(3264, 1836));
                            deviceSizes.add(new Size(2048, 1536));
                            deviceSizes.add(new Size(2048, 1152));
                            deviceSizes.add(new Size(1920, 1080));
                        }
                    } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                        deviceSizes.add(new Size(2576, 1932));
                        deviceSizes.add(new Size(2560, 1440));
                        deviceSizes.add(new Size(1920, 1920));
                        deviceSizes.add(new Size(2048, 1536));
                        deviceSizes.add(new Size(2048, 1152));
                        deviceSizes.add(new Size(1920, 1080));
                    }
                    excludedSizes = deviceSizes;
                } else if (!"REDMI".equalsIgnoreCase(brand) || !"joyeuse".equalsIgnoreCase(Build.DEVICE)) {
                    ArrayList quirkSizes;
                    // These two lists ignore the camera id and apply only to format 35.
                    if (ExcludedSupportedSizesQuirk.c()) {
                        quirkSizes = new ArrayList<>();
                        excludedSizes = quirkSizes;
                        if (format == 35) {
                            quirkSizes.add(new Size(3840, 2160));
                            quirkSizes.add(new Size(3264, 2448));
                            quirkSizes.add(new Size(3200, 2400));
                            quirkSizes.add(new Size(2688, 1512));
                            quirkSizes.add(new Size(2592, 1944));
                            quirkSizes.add(new Size(2592, 1940));
                            quirkSizes.add(new Size(1920, 1440));
                        }
                    } else if (ExcludedSupportedSizesQuirk.b()) {
                        quirkSizes = new ArrayList<>();
                        excludedSizes = quirkSizes;
                        if (format == 35) {
                            quirkSizes.add(new Size(4032, 3024));
                            quirkSizes.add(new Size(4000, 3000));
                            quirkSizes.add(new Size(3264, 2448));
                            quirkSizes.add(new Size(3200, 2400));
                            quirkSizes.add(new Size(3024, 3024));
                            quirkSizes.add(new Size(2976, 2976));
                            quirkSizes.add(new Size(2448, 2448));
                        }
                    } else {
                        // The quirk is registered but no device rule matched, so this logs a
                        // warning and excludes nothing.
                        AppUtils.logWarn("ExcludedSupportedSizesQuirk");
                        excludedSizes = Collections.EMPTY_LIST;
                    }
                } else {
                    deviceSizes = new ArrayList<>();
                    if (cameraId.equals("0") && format == 256) {
                        deviceSizes.add(new Size(9280, 6944));
                    }
                    excludedSizes = deviceSizes;
                }
            }
            if (!excludedSizes.isEmpty()) {
                // removeAll compares sizes by width and height, so it also drops any size added
                // above that appears in the exclusion list.
                sizeList.removeAll(excludedSizes);
            }
            // An empty result is still cached and returned; only a warning marks it.
            if (sizeList.isEmpty()) {
                AppUtils.logWarn("OutputSizesCorrector");
            }
            // Stored under an Integer key, so later calls for this format take the cache path at
            // the top.
            Size[] correctedSizes = (Size[]) sizeList.toArray(new Size[0]);
            ((HashMap) uri).put(Integer.valueOf(format), correctedSizes);
            return (Size[]) correctedSizes.clone();
        }
        // Null or empty answers are returned without being cached.
        AppUtils.logWarn("StreamConfigurationMapCompat");
        return sizeArr;
    }

    // Sends at most one telemetry record until a failure is seen, then waits 30 minutes after that failure.
    public synchronized void reportTelemetry(int statusCode, int latencyMillis, long startMillis, long endMillis) {
        ((JzVideoListener) target).clock.getClass();
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so setting
        // the clock cannot shorten or stretch the wait. The clock field above is only dereferenced
        // and is not the time source.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Holds -1 until a failure time is stored; the failure listener below receives this call's
        // timestamp.
        AtomicLong lastFailureTime = (AtomicLong) this.uri;
        // 1800000 ms is 30 minutes. While no failure is stored, every call sends. Example: with a
        // failure stored at 100000 ms, a call at 1000000 ms (900000 ms later) is dropped, while
        // one at 1900001 ms (1800001 ms later) is sent.
        if (lastFailureTime.get() == -1L || elapsedRealtime - lastFailureTime.get() > 1800000L) {
            ((TelemetryLogClient) this.extra)
                    .log(new TelemetryData(0,
                    Arrays.asList(new MethodInvocation[]{new MethodInvocation(36301, statusCode, 0, startMillis, endMillis, null, null, 0, latencyMillis)})))
                    .addOnFailureListener(new FailureCallback(this, elapsedRealtime, 6));
            return;
        }
    }

    @Override
    public ClipDescription getDescription() {
        // Works only when extra holds a ClipDescription or null.
        return (ClipDescription) this.extra;
    }

    @Override
    public void logResponse(String name, int status, Throwable error, byte[] body, Map headers) {
        // Ignores name and headers. It passes true with the status, error and body, plus target as
        // a String and extra as a list, to the sink held in uri.
        AdEventSink adEventSink = (AdEventSink) this.uri;
        adEventSink.onUploadComplete(true, status, error, body, (String) this.target, (ArrayList) this.extra);
    }

    /**
     * Relies on erasure: the cast to T is unchecked, so any Throwable, checked or not, is thrown
     * as it is without being declared. The RuntimeException return type exists only so callers can
     * write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
