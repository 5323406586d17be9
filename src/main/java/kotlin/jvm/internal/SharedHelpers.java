package kotlin.jvm.internal;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.camera.core.impl.DeferrableSurface;

import app.adapter.Subscription;
import basics.Outcomes;
import kotlin.collections.builders.ListBuilder;
import kotlin.reflect.KClass;
import com.google.android.gms.internal.firebase_auth_api.zzahs;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.sessions.SharedSessionRepository;
import com.nornelix.daqiandy.ui.livetv.LiveTvHelper;
import com.hugewaves.vidiwave.R;
import com.google.firebase.FirebaseApp;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.ResultKt;
import grouping.WidgetCluster;
import app.dispatch.MiscHelpers;
import helpers.StringHelpers;
import app.dispatch.TitleDecoder;
import jvmsignatures.FieldSignature;
import jvmsignatures.MethodSignature;
import measure.MeasureCallback;
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import mediafiles.FileNames;
import mediafiles.StorageDirs;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.ExoPlaybackException;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import app.util4.CommonUtils;
import output.OutputTarget;
import paths.PathNode;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;
import recaptcha.RecaptchaContinuation;
import signatures.IndexedMarker;
import signatures.MarkerPair;
import solver.SolverSystem;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import storage.LiveTvNavigator;
import subtitle.CueBuilder;
import support.BuilderUtils;
import support.RecaptchaManager;
import timeout.TimeoutResolver;
import androidx.media3.exoplayer.video.MediaCodecVideoDecoderException;
import webfeatures.BaseFeature;
import webfeatures.FeatureFlag;
import webfeatures.FeatureGroup;
import webfeatures.FeatureRegistry;
import widgets.BarrierWidget;
import widgets.GuideWidget;
import widgets.HelperBase;
import widgets.LayoutWidget;
import widgets.VirtualWidget;
import widgets.WidgetAnchor;
import widgets.WidgetContainer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDeclaration;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributeSets;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SharedHelpers {
    /**
     * Filled on the first successful call to refreshSessionRepository() and reused by later calls.
     */
    public static SharedSessionRepository sessionRepository;
    /**
     * Noise paint built on the first call to drawNoise() and reused by every later call, whatever Context
     * or size is passed.
     */
    public static Paint noisePaint;

    /**
     * Merges one more value into a slot that holds nothing, a single value or an ArrayList of
     * values. A null existing returns value as is. An ArrayList existing gets value appended in
     * place and is returned itself. Any other existing becomes a new list holding both. Example:
     * null then "a" gives "a"; adding "b" gives ["a", "b"]; adding "c" appends to that same list.
     * If the first value stored is itself an ArrayList, later values are appended into it rather
     * than wrapping it.
     */
    public static final Object accumulateValue(Object existing, Object value) {
        if (existing == null) {
            return value;
        }
        if (existing instanceof ArrayList) {
            ((ArrayList) existing).add(value);
            return existing;
        }
        ArrayList list = new ArrayList<>(4);
        list.add(existing);
        list.add(value);
        return list;
    }

    /**
     * Writes the last failure of the fallback chain as the top-level decoder fields, and writes
     * every visited failure, starting with the given one, into the decoder_init_failures array.
     */
    public static void putDecoderInitFailure(JSONObject object, DecoderInitializationException exception) throws JSONException {
        ArrayList<DecoderInitializationException> failures = new ArrayList<>();
        // The chain walk stops at a null link, after 16 entries, or when the same failure object
        // comes up again, so a cyclic fallback chain cannot loop forever. Example: if A falls back
        // to B and B falls back to A, the list is [A, B].
        Set<DecoderInitializationException> visited = Collections.newSetFromMap(new IdentityHashMap<>());
        for (DecoderInitializationException current = exception;
                current != null && failures.size() < 16 && visited.add(current);
                current = current.fallbackDecoderInitializationException) {
            failures.add(current);
        }
        // The first iteration always adds a non-null exception, so the list is not empty here, and
        // reported is the deepest fallback reached. Example: chain A to B to C reports C at the
        // top level, while the array holds A, B and C in that order.
        DecoderInitializationException reported = CollectionsKt.last(failures);
        object.put("secure_decoder_required", reported.secureDecoderRequired);
        MediaCodecInfo codecInfo = reported.codecInfo;
        putOrNull(object, "decoder_name", codecInfo != null ? codecInfo.name : null);
        object.put("decoder_type", codecAccelerationName(reported.codecInfo));
        putOrNull(object, "diagnostic_info", reported.diagnosticInfo);
        // Only a MediaCodec.CodecException cause yields an error code, and a code of 0 is written
        // as JSON null; each array entry below follows the same rule.
        Throwable cause = reported.getCause();
        MediaCodec.CodecException codecException =
                cause instanceof MediaCodec.CodecException ? (MediaCodec.CodecException) cause : null;
        Integer errorCode = null;
        if (codecException != null) {
            int code = codecException.getErrorCode();
            if (code != 0) {
                errorCode = code;
            }
        }
        putOrNull(object, "codec_error_code", errorCode);
        JSONArray array = new JSONArray();
        for (DecoderInitializationException failure : failures) {
            MediaCodecInfo failureCodecInfo = failure.codecInfo;
            // Each entry repeats decoder name, decoder type, diagnostic info and error code for
            // one failure, and adds cause_class, which is the runtime class name of its cause or
            // null.
            JSONObject entry = putOrNull(new JSONObject(), "decoder_name", failureCodecInfo != null ? failureCodecInfo.name : null)
                    .put("decoder_type", codecAccelerationName(failure.codecInfo));
            Intrinsics.checkNotNullExpressionValue(entry, "put(...)");
            entry = putOrNull(entry, "diagnostic_info", failure.diagnosticInfo);
            Throwable failureCause = failure.getCause();
            MediaCodec.CodecException failureCodecException = failureCause instanceof MediaCodec.CodecException
                    ? (MediaCodec.CodecException) failureCause : null;
            Integer failureErrorCode = null;
            if (failureCodecException != null) {
                int code = failureCodecException.getErrorCode();
                if (code != 0) {
                    failureErrorCode = code;
                }
            }
            entry = putOrNull(entry, "codec_error_code", failureErrorCode);
            Throwable causeForClass = failure.getCause();
            array.put(putOrNull(entry, "cause_class", causeForClass != null ? causeForClass.getClass().getName() : null));
        }
        object.put("decoder_init_failures", array);
    }

    /**
     * Writes the decoder fields for a decoder failure. An error code of 0 is stored as JSON null,
     * and surface_valid appears only for MediaCodecVideoDecoderException.
     */
    public static void putDecoderFailure(JSONObject object, MediaCodecDecoderException exception) throws JSONException {
        MediaCodecInfo codecInfo = exception.codecInfo;
        putOrNull(object, "decoder_name", codecInfo != null ? codecInfo.name : null);
        // codecAccelerationName gives UNKNOWN when codecInfo is null, so decoder_type is always a
        // string.
        object.put("decoder_type", codecAccelerationName(exception.codecInfo));
        putOrNull(object, "diagnostic_info", exception.diagnosticInfo);
        int errorCode = exception.errorCode;
        putOrNull(object, "codec_error_code", errorCode != 0 ? Integer.valueOf(errorCode) : null);
        if (exception instanceof MediaCodecVideoDecoderException) {
            object.put("surface_valid", ((MediaCodecVideoDecoderException) exception).isSurfaceValid);
        }
    }

    /**
     * Stores value under name, replacing a Java null with JSONObject.NULL so the key stays
     * present; org.json's put with a null value removes the key instead. Returns the same object
     * so calls can be chained. Any exception from put, such as a JSONException for a NaN or
     * infinite number, is rethrown unchanged through sneakyThrow even though this method declares
     * no checked exception.
     */
    public static JSONObject putOrNull(JSONObject object, String name, Object value) {
        try {
            JSONObject result = object.put(name, value == null ? JSONObject.NULL : value);
            Intrinsics.checkNotNullExpressionValue(result, "put(...)");
            return result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Always writes track type, renderer name, MIME type, codecs and bitrate. When the MIME type
     * maps to a video track it also writes size, frame rate, luma bit depth and color transfer.
     * Format support comes last. Values that the Format marks as unset with -1 are written as JSON
     * null.
     */
    public static void putRendererFailure(JSONObject object, ExoPlaybackException renderer, Format format,
            String sampleMimeType) throws JSONException {
        int trackType = MimeTypes.getTrackType(sampleMimeType);
        String colorTransfer = "UNKNOWN";
        // Track types 1, 2 and 3 map to AUDIO, VIDEO and TEXT, and any other value is written as
        // UNKNOWN.
        object.put("track_type", trackType != 1 ? trackType != 2 ? trackType != 3 ? "UNKNOWN" : "TEXT" : "VIDEO" : "AUDIO");
        String formatSupport = null;
        putOrNull(object, "renderer_name", renderer != null ? renderer.rendererName : null);
        putOrNull(object, "sample_mime", sampleMimeType);
        putOrNull(object, "codecs", format != null ? format.codecs : null);
        Integer bitrate = null;
        if (format != null && format.bitrate != -1) {
            bitrate = format.bitrate;
        }
        putOrNull(object, "bitrate", bitrate);
        if (MimeTypes.getTrackType(sampleMimeType) == 2) {
            Integer width = null;
            if (format != null && format.width != -1) {
                width = format.width;
            }
            putOrNull(object, "width", width);
            Integer height = null;
            if (format != null && format.height != -1) {
                height = format.height;
            }
            putOrNull(object, "height", height);
            Float frameRate = null;
            // The frame rate test is > 0 rather than != -1, so both unset and zero rates become
            // null.
            if (format != null && format.frameRate > 0.0F) {
                frameRate = format.frameRate;
            }
            putOrNull(object, "frame_rate", frameRate);
            Integer lumaBitDepth = null;
            if (format != null) {
                ColorInfo colorDescription = format.colorInfo;
                if (colorDescription != null && colorDescription.lumaBitdepth != -1) {
                    lumaBitDepth = colorDescription.lumaBitdepth;
                }
            }
            putOrNull(object, "luma_bit_depth", lumaBitDepth);
            ColorInfo colorDescription;
            Integer transfer;
            if (format != null && (colorDescription = format.colorInfo) != null) {
                transfer = colorDescription.colorTransfer;
            } else {
                transfer = null;
            }
            // A missing colorInfo, or a transfer of -1, writes null. A listed transfer writes its
            // name, for example 6 writes ST2084. Any other set value keeps the initial UNKNOWN.
            if (transfer != null && transfer.intValue() != -1) {
                if (transfer.intValue() == 1) {
                    colorTransfer = "LINEAR";
                } else if (transfer.intValue() == 3) {
                    colorTransfer = "SDR";
                } else if (transfer.intValue() == 2) {
                    colorTransfer = "SRGB";
                } else if (transfer.intValue() == 10) {
                    colorTransfer = "GAMMA_2_2";
                } else if (transfer.intValue() == 6) {
                    colorTransfer = "ST2084";
                } else if (transfer.intValue() == 7) {
                    colorTransfer = "HLG";
                }
            } else {
                colorTransfer = null;
            }
            putOrNull(object, "color_transfer", colorTransfer);
        }
        // format_support stays null when format or renderer is null, or when the support level
        // falls outside 0 to 4. Otherwise levels 4 down to 0 map, in the order listed, to HANDLED
        // through UNSUPPORTED_TYPE.
        if (format != null) {
            Integer support = renderer != null ? Integer.valueOf(renderer.rendererFormatSupport) : null;
            if (support != null && support.intValue() == 4) {
                formatSupport = "HANDLED";
            } else if (support != null && support.intValue() == 3) {
                formatSupport = "EXCEEDS_CAPABILITIES";
            } else if (support != null && support.intValue() == 2) {
                formatSupport = "UNSUPPORTED_DRM";
            } else if (support != null && support.intValue() == 1) {
                formatSupport = "UNSUPPORTED_SUBTYPE";
            } else if (support != null && support.intValue() == 0) {
                formatSupport = "UNSUPPORTED_TYPE";
            }
        }
        putOrNull(object, "format_support", formatSupport);
    }

    /**
     * Turns the rows of a foreign-key list query into ForeignKeyWithSequence items and returns
     * them sorted by their natural order. Column indexes are looked up by name once before
     * stepping, and ids and sequence numbers are narrowed from long to int. The statement is
     * stepped to its end but not closed here, so the caller keeps ownership of it.
     */
    public static final List readForeignKeyColumns(SQLiteStatement statement) {
        int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "id");
        int seqColumn = SQLiteStatementUtil.getColumnIndex(statement, "seq");
        int fromColumn = SQLiteStatementUtil.getColumnIndex(statement, "from");
        int toColumn = SQLiteStatementUtil.getColumnIndex(statement, "to");
        ListBuilder keys = new ListBuilder();
        while (statement.step()) {
            keys.add(new androidx.room.util.ForeignKeyWithSequence((int) statement.getLong(idColumn), (int) statement.getLong(seqColumn),
                    statement.getText(fromColumn), statement.getText(toColumn)));
        }
        return CollectionsKt.sorted(keys.build());
    }

    public static final TableInfo.Index readIndex(SQLiteConnection connection, String tableName, boolean unique) {
        SQLiteStatement statement = connection.prepare("PRAGMA index_xinfo(`" + tableName + "`)");
        TableInfo.Index indexInfo;
        try {
            int seqnoColumn = SQLiteStatementUtil.getColumnIndex(statement, "seqno");
            int cidColumn = SQLiteStatementUtil.getColumnIndex(statement, "cid");
            int nameColumn = SQLiteStatementUtil.getColumnIndex(statement, "name");
            int descColumn = SQLiteStatementUtil.getColumnIndex(statement, "desc");
            if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                indexInfo = null;
            } else {
                LinkedHashMap columnsBySeq = new LinkedHashMap<>();
                LinkedHashMap ordersBySeq = new LinkedHashMap<>();
                while (statement.step()) {
                    // Rows with a negative cid are skipped; index_xinfo reports such rows for the
                    // rowid and for expression columns, which are not named table columns.
                    if ((int) statement.getLong(cidColumn) < 0) {
                        continue;
                    }
                    int seqno = (int) statement.getLong(seqnoColumn);
                    String columnName = statement.getText(nameColumn);
                    // Any positive desc value marks the column as descending, and 0 marks it as
                    // ascending.
                    String order = statement.getLong(descColumn) > 0L ? "DESC" : "ASC";
                    // Both maps are keyed by seqno, so a repeated seqno would let the later row
                    // replace the earlier one.
                    columnsBySeq.put(seqno, columnName);
                    ordersBySeq.put(seqno, order);
                }
                Set columnEntries = columnsBySeq.entrySet();
                // The two maps are sorted by seqno separately. Because both receive the same keys,
                // position i in columns and in orders describes the same index column. Example:
                // rows with seqno 1 "b" DESC and seqno 0 "a" ASC give columns [a, b] and orders
                // [ASC, DESC].
                Iterable sortedColumns = (Iterable) CollectionsKt.sortedWith(columnEntries, Map.Entry.comparingByKey());
                ArrayList columnNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedColumns, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedColumns) {
                    columnNames.add((String) entry.getValue());
                }
                List columns = CollectionsKt.toList(columnNames);
                Set orderEntries = ordersBySeq.entrySet();
                Iterable sortedOrders = (Iterable) CollectionsKt.sortedWith(orderEntries, Map.Entry.comparingByKey());
                ArrayList orderNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedOrders, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
                    orderNames.add((String) entry.getValue());
                }
                List orders = CollectionsKt.toList(orderNames);
                indexInfo = new TableInfo.Index(tableName, unique, columns, orders);
            }
        } catch (Throwable e) {
            kotlin.jdk7.AutoCloseableKt.closeFinally(statement, e);
            throw e;
        }
        kotlin.jdk7.AutoCloseableKt.closeFinally(statement, null);
        return indexInfo;
    }

    /**
     * Removes every text size from a cue: it sets textSize and textSizeType to their unset
     * markers, then strips AbsoluteSizeSpan and RelativeSizeSpan from styled text. Text that is
     * Spanned but not Spannable is first copied into a SpannableString so its spans can be
     * removed, and textCache is cleared because the text object changed. Plain unstyled text such
     * as a String is left as is.
     */
    public static void clearTextSizes(CueBuilder cue) {
        // The lowest float value is the unset marker for a size; cueTextSizeInPixels returns it unchanged.
        cue.textSize = -3.4028235E38F;
        cue.textSizeType = Integer.MIN_VALUE;
        CharSequence text = cue.text;
        if (text instanceof Spanned) {
            if (!(text instanceof Spannable)) {
                cue.text = SpannableString.valueOf(text);
                cue.textCache = null;
            }
            Spannable spannable = (Spannable) cue.text;
            int length = spannable.length();
            for (Object span : spannable.getSpans(0, length, Object.class)) {
                if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
                    spannable.removeSpan(span);
                }
            }
        }
    }

    /**
     * Returns attributes with its annotations attribute replaced by one for annotations. If the
     * current annotations are the very same object, the input is returned unchanged. Otherwise any
     * existing annotations attribute is filtered out first. A new one is added only when
     * annotations is non-empty and the annotations slot is then free, so empty annotations simply
     * remove the old attribute.
     */
    public static final TypeAttributeSet withAnnotations(TypeAttributeSet attributes, kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations annotations) {
        Intrinsics.checkNotNullParameter(attributes, "<this>");
        if (kotlin.reflect.jvm.internal.impl.types.AnnotationsAttributeReader.annotationsOf(attributes) == annotations) {
            return attributes;
        }
        kotlin.reflect.jvm.internal.impl.types.TypeAnnotationsAttribute existing = (kotlin.reflect.jvm.internal.impl.types.TypeAnnotationsAttribute)
                kotlin.reflect.jvm.internal.impl.types.AnnotationsAttributeReader.ACCESSOR.getValue(attributes, kotlin.reflect.jvm.internal.impl.types.AnnotationsAttributeReader.PROPERTIES[0]);
        if (existing != null) {
            TypeAttributeSet filtered;
            if (!attributes.isEmpty()) {
                Iterable items = attributes.slots;
                ArrayList list = new ArrayList<>();
                for (Object item : items) {
                    if (!Intrinsics.areEqual(item, existing)) {
                        list.add(item);
                    }
                }
                // A new set is built only when filtering removed something; an unchanged count
                // keeps the original instance.
                if (list.size() != attributes.slots.count()) {
                    filtered = TypeAttributeSets.create(list);
                } else {
                    filtered = attributes;
                }
            } else {
                filtered = attributes;
            }
            if (filtered != null) {
                attributes = filtered;
            }
        }
        if (annotations.iterator().hasNext() || !annotations.isEmpty()) {
            kotlin.reflect.jvm.internal.impl.types.TypeAnnotationsAttribute attribute = new kotlin.reflect.jvm.internal.impl.types.TypeAnnotationsAttribute(annotations);
            kotlin.reflect.jvm.internal.impl.util.AttributeKeyRegistry registry = TypeAttributeSet.REGISTRY;
            KClass key = kotlin.reflect.jvm.internal.impl.types.TypeAnnotationsAttribute.key();
            String keyName = key.getQualifiedName();
            Intrinsics.checkNotNull(keyName);
            // The slot index comes from the registry, keyed by the attribute class's qualified
            // name, so each attribute kind has one fixed slot.
            int index = registry.idOf(keyName);
            if (attributes.slots.get(index) == null) {
                // Adding to an empty set wraps the single attribute directly. Otherwise the
                // existing attributes plus the new one go through TypeAttributeSets.create.
                if (attributes.isEmpty()) {
                    return new TypeAttributeSet(CollectionsKt.listOf(attribute));
                }
                return TypeAttributeSets.create(CollectionsKt.plus(CollectionsKt.toList(attributes), attribute));
            }
        }
        return attributes;
    }

    // Converts a cue text size to pixels according to its size type.
    public static float cueTextSizeInPixels(int sizeType, float size, int rawHeight, int paddedHeight) {
        // The unset marker passes through untouched. Size type 0 scales by paddedHeight, type 1 by
        // rawHeight, and type 2 is already in pixels; any other type yields the unset marker.
        // Example: type 0, size 0.05 and paddedHeight 1080 give 54 pixels, while type 2 with size
        // 30 gives 30.
        if (size == -3.4028235E38F) {
            return -3.4028235E38F;
        }
        float scale;
        if (sizeType != 0) {
            if (sizeType != 1) {
                if (sizeType != 2) {
                    return -3.4028235E38F;
                }
                return size;
            }
            scale = rawHeight;
        } else {
            scale = paddedHeight;
        }
        return size * scale;
    }

    /**
     * Tries to size a container whose dimension behaviour is 2 on an axis by splitting its
     * children into independent clusters per axis and measuring each cluster. Children are sorted
     * into guidelines, helpers and widgets with no constraints on an axis. Clusters grow from
     * these and from the container's own anchor dependents via addToCluster, and clusters of
     * children with behaviour 3 on both axes are merged across axes. Returns true only when there
     * are at least two clusters and some cluster gives a positive wrap size, which then fixes the
     * container's size.
     */
    public static boolean measureWrapByClusters(WidgetContainer container, MeasureCallback measurer) {
        ArrayList children = container.children;
        SolverSystem system = container.system;
        int[] behaviour = container.dimensionBehaviour;
        int size = children.size();
        // Every child has to pass isValidInGroup and must not be a VirtualWidget; a single failing child makes
        // the whole method return false before any cluster is built.
        for (int i = 0; i < size; i++) {
            LayoutWidget child = (LayoutWidget) children.get(i);
            int[] childBehaviour = child.dimensionBehaviour;
            if (!isValidInGroup(behaviour[0], behaviour[1], childBehaviour[0], childBehaviour[1]) || child instanceof VirtualWidget) {
                return false;
            }
        }
        // Each list stays null until its first member is found, so the cluster phase below can
        // skip empty categories.
        ArrayList verticalGuidelines = null;
        ArrayList horizontalHelpers = null;
        ArrayList horizontalGuidelines = null;
        ArrayList verticalHelpers = null;
        ArrayList horizontalFree = null;
        ArrayList verticalFree = null;
        for (int i = 0; i < size; i++) {
            LayoutWidget child = (LayoutWidget) children.get(i);
            int[] childBehaviour = child.dimensionBehaviour;
            if (!isValidInGroup(behaviour[0], behaviour[1], childBehaviour[0], childBehaviour[1])) {
                WidgetContainer.measure(child, measurer, container.measureParams);
            }
            // A guideline with orientation 0 joins horizontalGuidelines and one with orientation 1
            // joins verticalGuidelines. The horizontal ones later seed axis 1 clusters and the
            // vertical ones seed axis 0 clusters.
            boolean isGuideline = child instanceof GuideWidget;
            if (isGuideline) {
                GuideWidget guideline = (GuideWidget) child;
                if (guideline.orientation == 0) {
                    if (horizontalGuidelines == null) {
                        horizontalGuidelines = new ArrayList<>();
                    }
                    horizontalGuidelines.add(guideline);
                }
                if (guideline.orientation == 1) {
                    if (verticalGuidelines == null) {
                        verticalGuidelines = new ArrayList<>();
                    }
                    verticalGuidelines.add(guideline);
                }
            }
            // A barrier is filed under one axis according to its orientation, while any other
            // helper is filed under both axes.
            if (child instanceof HelperBase) {
                if (child instanceof BarrierWidget) {
                    BarrierWidget barrier = (BarrierWidget) child;
                    if (barrier.getOrientation() == 0) {
                        if (horizontalHelpers == null) {
                            horizontalHelpers = new ArrayList<>();
                        }
                        horizontalHelpers.add(barrier);
                    }
                    if (barrier.getOrientation() == 1) {
                        if (verticalHelpers == null) {
                            verticalHelpers = new ArrayList<>();
                        }
                        verticalHelpers.add(barrier);
                    }
                } else {
                    HelperBase helper = (HelperBase) child;
                    if (horizontalHelpers == null) {
                        horizontalHelpers = new ArrayList<>();
                    }
                    horizontalHelpers.add(helper);
                    if (verticalHelpers == null) {
                        verticalHelpers = new ArrayList<>();
                    }
                    verticalHelpers.add(helper);
                }
            }
            // A widget with no targets on either side of an axis, and which is not a guideline or
            // barrier, counts as free on that axis. The vertical test also requires no baseline
            // target. A free widget either joins the cluster it already belongs to or starts a new
            // one.
            if (child.left.target == null && child.right.target == null && !isGuideline && !(child instanceof BarrierWidget)) {
                if (horizontalFree == null) {
                    horizontalFree = new ArrayList<>();
                }
                horizontalFree.add(child);
            }
            if (child.top.target == null && child.bottom.target == null && child.baseline.target == null && !isGuideline
                    && !(child instanceof BarrierWidget)) {
                if (verticalFree == null) {
                    verticalFree = new ArrayList<>();
                }
                verticalFree.add(child);
            }
        }
        // Order matters: horizontal seeding runs before vertical. Within each axis, guidelines and
        // helpers seed first, then widgets hanging off the container's own anchors, then free
        // widgets, because addToCluster keeps each widget in the first cluster that reaches it and
        // merges later ones into it.
        ArrayList clusters = new ArrayList<>();
        if (verticalGuidelines != null) {
            for (GuideWidget guideline : (ArrayList<GuideWidget>) verticalGuidelines) {
                addToCluster(guideline, 0, clusters, null);
            }
        }
        if (horizontalHelpers != null) {
            for (HelperBase helper : (ArrayList<HelperBase>) horizontalHelpers) {
                WidgetCluster cluster = addToCluster(helper, 0, clusters, null);
                helper.addDependents(0, cluster, clusters);
                cluster.cleanup(clusters);
            }
        }
        HashSet leftDependents = container.getAnchor(2).dependents;
        if (leftDependents != null) {
            for (WidgetAnchor anchor : (HashSet<WidgetAnchor>) leftDependents) {
                addToCluster(anchor.owner, 0, clusters, null);
            }
        }
        HashSet rightDependents = container.getAnchor(4).dependents;
        if (rightDependents != null) {
            for (WidgetAnchor anchor : (HashSet<WidgetAnchor>) rightDependents) {
                addToCluster(anchor.owner, 0, clusters, null);
            }
        }
        // The dependents of this same anchor are seeded on both axes: here for axis 0 and again
        // further down for axis 1.
        HashSet centerDependents = container.getAnchor(7).dependents;
        if (centerDependents != null) {
            for (WidgetAnchor anchor : (HashSet<WidgetAnchor>) centerDependents) {
                addToCluster(anchor.owner, 0, clusters, null);
            }
        }
        if (horizontalFree != null) {
            for (LayoutWidget widget : (ArrayList<LayoutWidget>) horizontalFree) {
                addToCluster(widget, 0, clusters, null);
            }
        }
        if (horizontalGuidelines != null) {
            for (GuideWidget guideline : (ArrayList<GuideWidget>) horizontalGuidelines) {
                addToCluster(guideline, 1, clusters, null);
            }
        }
        if (verticalHelpers != null) {
            for (HelperBase helper : (ArrayList<HelperBase>) verticalHelpers) {
                WidgetCluster cluster = addToCluster(helper, 1, clusters, null);
                helper.addDependents(1, cluster, clusters);
                cluster.cleanup(clusters);
            }
        }
        // Vertical seeding mirrors the horizontal order: guidelines, helpers, then top, baseline,
        // bottom and center dependents, and free widgets last.
        HashSet topDependents = container.getAnchor(3).dependents;
        if (topDependents != null) {
            for (WidgetAnchor anchor : (HashSet<WidgetAnchor>) topDependents) {
                addToCluster(anchor.owner, 1, clusters, null);
            }
        }
        HashSet baselineDependents = container.getAnchor(6).dependents;
        if (baselineDependents != null) {
            for (WidgetAnchor anchor : (HashSet<WidgetAnchor>) baselineDependents) {
                addToCluster(anchor.owner, 1, clusters, null);
            }
        }
        HashSet bottomDependents = container.getAnchor(5).dependents;
        if (bottomDependents != null) {
            for (WidgetAnchor anchor : (HashSet<WidgetAnchor>) bottomDependents) {
                addToCluster(anchor.owner, 1, clusters, null);
            }
        }
        HashSet centerVerticalDependents = container.getAnchor(7).dependents;
        if (centerVerticalDependents != null) {
            for (WidgetAnchor anchor : (HashSet<WidgetAnchor>) centerVerticalDependents) {
                addToCluster(anchor.owner, 1, clusters, null);
            }
        }
        if (verticalFree != null) {
            for (LayoutWidget widget : (ArrayList<LayoutWidget>) verticalFree) {
                addToCluster(widget, 1, clusters, null);
            }
        }
        // A child with behaviour 3 on both axes links its two clusters. The horizontal cluster is
        // moved into the vertical one, which becomes orientation 2 and counts on both axes, and
        // the horizontal cluster is dropped from the list. Clusters are found by id through linear
        // scans.
        for (int i = 0; i < size; i++) {
            LayoutWidget child = (LayoutWidget) children.get(i);
            int[] childBehaviour = child.dimensionBehaviour;
            if (childBehaviour[0] == 3 && childBehaviour[1] == 3) {
                int horizontalGroup = child.horizontalGroup;
                int horizontalCount = clusters.size();
                WidgetCluster horizontalCluster = null;
                for (int index = 0; index < horizontalCount; index++) {
                    WidgetCluster candidate = (WidgetCluster) clusters.get(index);
                    if (horizontalGroup == candidate.id) {
                        horizontalCluster = candidate;
                        break;
                    }
                }
                int verticalGroup = child.verticalGroup;
                int verticalCount = clusters.size();
                WidgetCluster verticalCluster = null;
                for (int index = 0; index < verticalCount; index++) {
                    WidgetCluster candidate = (WidgetCluster) clusters.get(index);
                    if (verticalGroup == candidate.id) {
                        verticalCluster = candidate;
                        break;
                    }
                }
                if (horizontalCluster != null && verticalCluster != null) {
                    horizontalCluster.moveTo(0, verticalCluster);
                    verticalCluster.orientation = 2;
                    clusters.remove(horizontalCluster);
                }
            }
        }
        // With one cluster or none, the method returns false and leaves the container unchanged.
        // Otherwise each axis in behaviour 2 takes the largest positive measureWrap among clusters
        // whose orientation is not the opposite axis, then switches that axis to behaviour 1 with
        // that size. Example: horizontal clusters measuring 120 and 300 set the width to 300.
        if (clusters.size() > 1) {
            WidgetCluster horizontalWinner = null;
            if (behaviour[0] == 2) {
                int best = 0;
                for (WidgetCluster cluster : (ArrayList<WidgetCluster>) clusters) {
                    if (cluster.orientation == 1) {
                        continue;
                    }
                    int measured = cluster.measureWrap(system, 0);
                    if (measured > best) {
                        horizontalWinner = cluster;
                        best = measured;
                    }
                }
                if (horizontalWinner != null) {
                    container.setHorizontalBehaviour(1);
                    container.setWidth(best);
                }
            }
            WidgetCluster verticalWinner = null;
            if (behaviour[1] == 2) {
                int best = 0;
                for (WidgetCluster cluster : (ArrayList<WidgetCluster>) clusters) {
                    if (cluster.orientation == 0) {
                        continue;
                    }
                    int measured = cluster.measureWrap(system, 1);
                    if (measured > best) {
                        verticalWinner = cluster;
                        best = measured;
                    }
                }
                if (verticalWinner != null) {
                    container.setVerticalBehaviour(1);
                    container.setHeight(best);
                }
            }
            if (horizontalWinner != null || verticalWinner != null) {
                return true;
            }
        }
        return false;
    }

    // Counts the UTF-8 encoded length of the string.
    public static long utf8Length(String s) {
        int length = s.length();
        Intrinsics.checkNotNullParameter(s, "<this>");
        if (length < 0) {
            String message = StringHelpers.formatPair(length, 0, "endIndex < beginIndex: ", " < ");
            throw new IllegalArgumentException(message.toString());
        }
        if (length > s.length()) {
            String message = StringHelpers.startBuilder(length, "endIndex > string.length: ", " > ")
                    .append(s.length()).toString();
            throw new IllegalArgumentException(message.toString());
        }
        // Bytes per char follow UTF-8. A char below U+0080 takes one byte and a char below U+0800
        // takes two. A high surrogate followed by a low surrogate takes four bytes for the pair,
        // and any other char takes three. Example: "a", "é", "€" and one emoji give 1 + 2 + 3 + 4
        // = 10.
        long byteCount = 0L;
        int i = 0;
        while (i < length) {
            char current = s.charAt(i);
            if (current < '\u0080') {
                byteCount += 1L;
            } else {
                int width;
                if (current < '\u0800') {
                    width = 2;
                } else {
                    if (current >= '\ud800' && current <= '\udfff') {
                        int next = i + 1;
                        char low;
                        if (next < length) {
                            low = s.charAt(next);
                        } else {
                            // At the end of the string, a missing low surrogate is read as '\0'.
                            // That fails the range test, so a trailing lone high surrogate counts
                            // as one byte.
                            low = '\0';
                        }
                        if (current <= '\udbff' && low >= '\udc00' && low <= '\udfff') {
                            byteCount += (long) 4;
                            i += 2;
                            continue;
                        }
                        // A lone low surrogate, or a high surrogate not followed by a low one,
                        // counts one byte and advances by a single char, so the following char is
                        // measured on its own.
                        byteCount += 1L;
                        i = next;
                        continue;
                    }
                    width = 3;
                }
                byteCount += (long) width;
            }
            i++;
        }
        return byteCount;
    }

    /**
     * Waits on all surfaces in the DeferrableSurface list together. Each surface future is wrapped
     * with nonCancellationPropagating, so cancelling the combined result does not cancel the
     * surfaces themselves. successfulAsList completes with null in place of any failed surface
     * instead of failing as a whole. The combined future, 5000 and the scheduler go to
     * TimeoutResolver, and the resulting future, the executor, the list and 3 go to Subscription;
     * CallbackToFutureAdapter wraps each step.
     */
    public static ListenableFuture waitForSurfaces(List surfaces, Executor executor, ScheduledExecutorService scheduler) {
        ArrayList surfaceFutures = new ArrayList<>();
        Iterator iterator = surfaces.iterator();
        while (iterator.hasNext()) {
            surfaceFutures.add(Futures.nonCancellationPropagating(((DeferrableSurface) iterator.next()).getSurface()));
        }
        ListenableFuture combined = Futures.successfulAsList(new ArrayList<ListenableFuture<Object>>(surfaceFutures));
        ListenableFuture pending = CallbackToFutureAdapter.getFuture(new TimeoutResolver(5000L, combined, scheduler));
        return CallbackToFutureAdapter.getFuture(new Subscription(pending, executor, surfaces, 3));
    }

    public static final IndexedMarker indexedMarker(MarkerPair marker, int index) {
        return new IndexedMarker(marker.first, marker.second, index);
    }

    /**
     * Builds attributes holding only annotations. Empty annotations give the shared TypeAttributeSet.EMPTY
     * instance instead of a new one.
     */
    public static final TypeAttributeSet attributesOfAnnotations(kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations annotations) {
        Intrinsics.checkNotNullParameter(annotations, "<this>");
        if (annotations.isEmpty()) {
            return TypeAttributeSet.EMPTY;
        }
        List list = CollectionsKt.listOf(new kotlin.reflect.jvm.internal.impl.types.TypeAnnotationsAttribute(annotations));
        return TypeAttributeSets.create(list);
    }

    /**
     * A child fits a group when either axis passes. An axis passes when the child's behaviour on
     * it is 1 or 2, or 4 while the parent's behaviour on the same axis is not 2. Example: child
     * (4, 3) under parent (1, 2) passes on the horizontal axis, but child (4, 3) under parent (2,
     * 2) fails.
     */
    public static boolean isValidInGroup(int parentHorizontal, int parentVertical, int childHorizontal, int childVertical) {
        return (childHorizontal == 1 || childHorizontal == 2 || (childHorizontal == 4 && parentHorizontal != 2))
                || (childVertical == 1 || childVertical == 2 || (childVertical == 4 && parentVertical != 2));
    }

    /**
     * Copies input to output in 1024-byte chunks, then flushes. Returns true on success; any
     * Exception is printed and gives false. Both buffered wrappers are closed in finally, and
     * closing a buffered wrapper closes the stream it wraps, so the caller's input and output are
     * closed in either case.
     */
    public static boolean copyStream(InputStream input, OutputStream output) {
        InputStream bufferedInput = null;
        BufferedOutputStream bufferedOutput = null;
        try {
            bufferedInput = new BufferedInputStream(input);
            bufferedOutput = new BufferedOutputStream(output);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = bufferedInput.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(bufferedInput);
            closeQuietly(bufferedOutput);
        }
    }

    /**
     * Joins node labels, each followed by "-->", then appends the label of last when last is
     * non-null. Example: list [a, b] with last c gives "a-->b-->c", and with last null gives
     * "a-->b-->". A null or empty list gives "" even when last is set.
     */
    public static final String joinPathLabels(ArrayList list, PathNode last) {
        if (list != null && !list.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (PathNode node : (ArrayList<PathNode>) list) {
                builder.append(node.label);
                builder.append("-->");
            }
            if (last != null) {
                builder.append(last.label);
            }
            String result = builder.toString();
            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
            return result;
        }
        return "";
    }

    public static final boolean isNotEmpty(HashSet set) {
        return !set.isEmpty();
    }

    /**
     * Fills the rectangle from (0, 0) to width by height with a repeating blue_noise tile. On
     * first use the resource is redrawn into an ARGB_8888 bitmap at alpha 38 of 255, about 15
     * percent, and wrapped in a REPEAT BitmapShader. SRC_ATOP keeps the noise only where the
     * canvas already has pixels and follows their alpha, so it tints existing content and leaves
     * empty areas empty. Later calls reuse noisePaint and ignore context.
     */
    public static void drawNoise(Canvas canvas, Context context, int width, int height) {
        if (noisePaint == null) {
            Bitmap noise = BitmapFactory.decodeResource(context.getResources(), R.drawable.blue_noise);
            Bitmap tile = Bitmap.createBitmap(noise.getWidth(), noise.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas tileCanvas = new Canvas(tile);
            Paint paint = new Paint();
            paint.setAlpha(38);
            tileCanvas.drawBitmap(noise, 0.0F, 0.0F, paint);
            noisePaint = new Paint();
            noisePaint.setAntiAlias(true);
            noisePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            noisePaint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        canvas.drawRect(0.0F, 0.0F, width, height, noisePaint);
    }

    // Reads a little-endian 32-bit integer.
    public static int readIntLittleEndian(byte[] bytes) {
        // Bytes 0 and 1 are masked to form the low 16 bits. Byte 2 is shifted to the top and back
        // down with >>> 8, so it lands in bits 16 to 23 with no sign bits. Byte 3 then fills bits
        // 24 to 31 with its sign. Example: {0x01, 0x02, 0x03, 0x04} gives 0x04030201. Only the
        // first four bytes are read.
        int lower = bytes[0] & 0xff | bytes[1] << 8 & 0xff00 | bytes[2] << 24 >>> 8;
        return bytes[3] << 24 | lower;
    }

    public static int e(BitmapFactory.Options options) {
        Integer height = options.outHeight;
        Integer width = options.outWidth;
        kotlin.Pair size = new kotlin.Pair(height, width);
        ((Number) size.getFirst()).intValue();
        ((Number) size.getSecond()).intValue();
        return 1;
    }

    /**
     * Checks a permission for this process and then its app op. Returns 0 when both allow it, -1
     * when the permission is refused or no package name can be found, and -2 when the app op is
     * not allowed. A permission with no app op returns 0 after the permission check alone.
     */
    public static int checkPermissionAndOp(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, myPid, myUid) != -1) {
            String op = AppOpsManager.permissionToOp(permission);
            if (op != null) {
                if (packageName == null) {
                    // When the context gives no package name, the first package registered for
                    // this uid is used instead.
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return -1;
                    }
                    packageName = packagesForUid[0];
                }
                int currentUid = android.os.Process.myUid();
                String currentPackageName = context.getPackageName();
                int mode;
                // When the resolved package is the context's own package on API 29 and later, the
                // op is checked for the Binder calling uid and, if that allows it, again for this
                // uid under the op package name. A missing AppOpsManager counts as mode 1, which
                // is not allowed. In the other cases, noteProxyOpNoThrow records and checks the op
                // in one call.
                if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                        int callingUid = Binder.getCallingUid();
                        if (appOpsManager == null) {
                            mode = 1;
                        } else {
                            mode = appOpsManager.checkOpNoThrow(op, callingUid, packageName);
                        }
                        if (mode == 0) {
                            String opPackageName = context.getOpPackageName();
                            mode = appOpsManager != null ? appOpsManager.checkOpNoThrow(op, myUid, opPackageName) : 1;
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                }
                // AppOpsManager mode 0 is MODE_ALLOWED; any other mode, such as ignored or
                // errored, gives -2.
                if (mode != 0) {
                    return -2;
                }
            }
            return 0;
        }
        return -1;
    }

    /**
     * The instanceof test also rejects null, so a null argument does nothing; exceptions from
     * close are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable instanceof Closeable) {
            try {
                closeable.close();
            } catch (Exception e) {
                // Closing failures are ignored.
            }
        }
    }

    /**
     * Chooses a directory and returns a File in it; only directories are created, never the file
     * itself. With no customPath and mounted external storage, the directory is Camera under the
     * public DCIM directory. Without mounted storage it comes from StorageDirs.getDirectoryPath
     * for mediaType. A customPath is itself the directory, and its parent must be non-null.
     */
    public static File createMediaFile(Context context, String fileName, String extension, int mediaType, String customPath) {
        Context applicationContext = context.getApplicationContext();
        File directory;
        if (TextUtils.isEmpty(customPath)) {
            File rootDirectory;
            if (TextUtils.equals("mounted", Environment.getExternalStorageState())) {
                rootDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                String separator = File.separator;
                directory = new File(BuilderUtils.appendAll(new StringBuilder().append(rootDirectory.getAbsolutePath()),
                        separator, "Camera", separator));
            } else {
                String path = StorageDirs.getDirectoryPath(mediaType, applicationContext);
                rootDirectory = new File(path);
                directory = new File(rootDirectory.getAbsolutePath() + File.separator);
            }
            if (!rootDirectory.exists()) {
                rootDirectory.mkdirs();
            }
        } else {
            directory = new File(customPath);
            File parentFile = directory.getParentFile();
            Objects.requireNonNull(parentFile);
            if (!parentFile.exists()) {
                directory.getParentFile().mkdirs();
            }
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // A given fileName is used verbatim, with no extension added. Otherwise mediaType 2 gives
        // a FileNames.timestampedName("VID_") name with .mp4, 3 gives an AUD_ name with .amr, and
        // any other type gives an IMG_ name with extension, or .jpg when extension is empty.
        // Example: mediaType 1, an empty name and extension ".png" give an IMG_ name ending in
        // .png.
        boolean empty = TextUtils.isEmpty(fileName);
        if (mediaType != 2) {
            if (mediaType != 3) {
                String suffix = TextUtils.isEmpty(extension) ? ".jpg" : extension;
                String name = empty ? FileNames.timestampedName("IMG_") + suffix : fileName;
                return new File(directory, name);
            }
            String name = empty ? FileNames.timestampedName("AUD_") + ".amr" : fileName;
            return new File(directory, name);
        }
        String name = empty ? FileNames.timestampedName("VID_") + ".mp4" : fileName;
        return new File(directory, name);
    }

    /**
     * Maps each type parameter constructor of from to the default type of to's parameter at the
     * same position, wrapped as a projection. zip pairs the lists by position and stops at the
     * shorter one, so extra parameters on either side get no entry. Example: from with A, B and to
     * with X give a map of A to X only.
     */
    public static final TypeParameterSubstitution typeParameterSubstitution(kotlin.reflect.jvm.internal.impl.descriptors.ClassifierWithTypeParameters from,
            kotlin.reflect.jvm.internal.impl.descriptors.ClassifierWithTypeParameters to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        from.declaredTypeParameters().size();
        to.declaredTypeParameters().size();
        List fromParameters = from.declaredTypeParameters();
        Intrinsics.checkNotNullExpressionValue(fromParameters, "getDeclaredTypeParameters(...)");
        ArrayList constructors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) fromParameters, 10));
        for (TypeParameterDeclaration parameter : (Iterable<TypeParameterDeclaration>) fromParameters) {
            constructors.add(parameter.typeConstructor());
        }
        List toParameters = to.declaredTypeParameters();
        Intrinsics.checkNotNullExpressionValue(toParameters, "getDeclaredTypeParameters(...)");
        ArrayList projections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) toParameters, 10));
        for (TypeParameterDeclaration parameter : (Iterable<TypeParameterDeclaration>) toParameters) {
            SimpleType defaultType = parameter.defaultType();
            Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
            projections.add(TitleDecoder.asProjection(defaultType));
        }
        Map map = MapsKt.toMap(CollectionsKt.zip(constructors, projections));
        return new TypeParameterSubstitution(map, 1);
    }

    /**
     * Hardware acceleration is checked first, so a codec flagged both ways reports HARDWARE. Null
     * info, or neither flag set, gives UNKNOWN.
     */
    public static String codecAccelerationName(MediaCodecInfo codecInfo) {
        if (codecInfo != null && codecInfo.hardwareAccelerated) {
            return "HARDWARE";
        }
        if (codecInfo != null && codecInfo.softwareOnly) {
            return "SOFTWARE";
        }
        return "UNKNOWN";
    }

    /**
     * Puts widget into a cluster for one axis and returns that cluster. Axis 0 uses
     * horizontalGroup and axis 1 uses verticalGroup, with -1 meaning unassigned. Clusters are
     * merged when the widget already belongs to another one. A newly added widget takes the
     * cluster's id and pulls in its anchors' dependents through findDependents, which is given the
     * same list, so connected widgets end up together.
     */
    public static WidgetCluster addToCluster(LayoutWidget widget, int orientation, ArrayList list, WidgetCluster cluster) {
        int groupId;
        if (orientation == 0) {
            groupId = widget.horizontalGroup;
        } else {
            groupId = widget.verticalGroup;
        }
        // A widget already grouped elsewhere wins: the passed cluster, if any, is moved into the
        // widget's existing cluster and removed from list. Example: a widget in cluster 5 reached
        // from cluster 2 moves cluster 2 into 5. A widget already in the passed cluster returns at
        // once, which keeps the recursion from revisiting it.
        if (groupId != -1 && (cluster == null || groupId != cluster.id)) {
            for (int index = 0; index < list.size(); index++) {
                WidgetCluster candidate = (WidgetCluster) list.get(index);
                if (candidate.id == groupId) {
                    if (cluster != null) {
                        cluster.moveTo(orientation, candidate);
                        list.remove(cluster);
                    }
                    cluster = candidate;
                    break;
                }
            }
        } else if (groupId != -1) {
            return cluster;
        }
        // With no cluster yet, a helper adopts the cluster of its first member that is already
        // grouped on this axis. Otherwise a new cluster takes the next id from the static
        // WidgetCluster.count counter.
        if (cluster == null) {
            if (widget instanceof HelperBase) {
                HelperBase helper = (HelperBase) widget;
                int helperGroupId = -1;
                for (int index = 0; index < helper.widgetCount; index++) {
                    LayoutWidget member = helper.widgets[index];
                    if (orientation == 0 && member.horizontalGroup != -1) {
                        helperGroupId = member.horizontalGroup;
                        break;
                    }
                    if (orientation == 1 && member.verticalGroup != -1) {
                        helperGroupId = member.verticalGroup;
                        break;
                    }
                }
                if (helperGroupId != -1) {
                    for (int index = 0; index < list.size(); index++) {
                        WidgetCluster candidate = (WidgetCluster) list.get(index);
                        if (candidate.id == helperGroupId) {
                            cluster = candidate;
                            break;
                        }
                    }
                }
            }
            if (cluster == null) {
                cluster = new WidgetCluster();
                // A fresh cluster starts with an empty widget list, no results and moveToId -1,
                // and its orientation is the axis it was created for.
                cluster.widgets = new ArrayList<>();
                cluster.results = null;
                cluster.moveToId = -1;
                cluster.id = WidgetCluster.count++;
                cluster.orientation = orientation;
            }
            list.add(cluster);
        }
        int clusterId = cluster.id;
        // Dependents are explored only when add reports the widget as new. A guideline also
        // follows its own anchor under the opposite orientation index.
        if (cluster.add(widget)) {
            if (widget instanceof GuideWidget) {
                GuideWidget guideline = (GuideWidget) widget;
                guideline.anchor.findDependents(guideline.orientation == 0 ? 1 : 0, cluster, list);
            }
            if (orientation == 0) {
                widget.horizontalGroup = clusterId;
                widget.left.findDependents(orientation, cluster, list);
                widget.right.findDependents(orientation, cluster, list);
            } else {
                widget.verticalGroup = clusterId;
                widget.top.findDependents(orientation, cluster, list);
                widget.baseline.findDependents(orientation, cluster, list);
                widget.bottom.findDependents(orientation, cluster, list);
            }
            // The center anchor's dependents are followed on both axes.
            widget.center.findDependents(orientation, cluster, list);
        }
        return cluster;
    }

    /**
     * Formats a size in decimal units: below 1000 in B, below 1,000,000 in KB, below 1,000,000,000
     * in MB, and GB above that, dividing by 1000, 1E6 or 1E9. Example: 2000 gives 2 with KB, and
     * 1500 gives 1.50 with KB. Negative input throws IllegalArgumentException.
     */
    public static String formatDecimalSize(long byteSize) {
        if (byteSize < 0L) {
            throw new IllegalArgumentException("byteSize shouldn't be less than zero!");
        }
        if (byteSize < 1000L) {
            String formatted = String.format("%.2f", Double.valueOf(byteSize));
            double value = CommonUtils.parseDoubleSafe(formatted);
            // The two-decimal text is parsed back and compared with its rounding. A whole number
            // replaces the text; otherwise the text itself is passed on, so trailing zeros such as
            // in 1.50 stay. Rounding can reach the next step: 999999 formats as 1000.00, which
            // becomes 1000 with KB rather than 1 with MB.
            long round = Math.round(value);
            StringBuilder builder = new StringBuilder();
            return MiscHelpers.appendObjectString(round - value == 0.0 ? Long.valueOf(round) : formatted, "B", builder);
        }
        if (byteSize < 1000000L) {
            String formatted = String.format("%.2f", Double.valueOf(byteSize / 1000.0));
            double value = CommonUtils.parseDoubleSafe(formatted);
            long round = Math.round(value);
            StringBuilder builder = new StringBuilder();
            return MiscHelpers.appendObjectString(round - value == 0.0 ? Long.valueOf(round) : formatted, "KB", builder);
        }
        if (byteSize < 1000000000L) {
            String formatted = String.format("%.2f", Double.valueOf(byteSize / 1E06));
            double value = CommonUtils.parseDoubleSafe(formatted);
            long round = Math.round(value);
            StringBuilder builder = new StringBuilder();
            return MiscHelpers.appendObjectString(round - value == 0.0 ? Long.valueOf(round) : formatted, "MB", builder);
        }
        String formatted = String.format("%.2f", Double.valueOf(byteSize / 1E09));
        double value = CommonUtils.parseDoubleSafe(formatted);
        long round = Math.round(value);
        StringBuilder builder = new StringBuilder();
        return MiscHelpers.appendObjectString(round - value == 0.0 ? Long.valueOf(round) : formatted, "GB", builder);
    }

    /**
     * Same as formatDecimalSize but with binary steps of 1024. Example: 1536 gives 1.50 with KB and 2048 gives 2
     * with KB.
     */
    public static String formatBinarySize(long byteSize) {
        if (byteSize < 0L) {
            throw new IllegalArgumentException("byteSize shouldn't be less than zero!");
        }
        // The steps are 1024, 1048576 and 1073741824, with matching divisors. Negative input
        // throws, as in the decimal version.
        if (byteSize < 1024L) {
            String formatted = String.format("%.2f", Double.valueOf(byteSize));
            double value = CommonUtils.parseDoubleSafe(formatted);
            long round = Math.round(value);
            StringBuilder builder = new StringBuilder();
            return MiscHelpers.appendObjectString(round - value == 0.0 ? Long.valueOf(round) : formatted, "B", builder);
        }
        if (byteSize < 1048576L) {
            String formatted = String.format("%.2f", Double.valueOf(byteSize / 1024.0));
            double value = CommonUtils.parseDoubleSafe(formatted);
            long round = Math.round(value);
            StringBuilder builder = new StringBuilder();
            return MiscHelpers.appendObjectString(round - value == 0.0 ? Long.valueOf(round) : formatted, "KB", builder);
        }
        if (byteSize < 1073741824L) {
            String formatted = String.format("%.2f", Double.valueOf(byteSize / 1.048576E06));
            double value = CommonUtils.parseDoubleSafe(formatted);
            long round = Math.round(value);
            StringBuilder builder = new StringBuilder();
            return MiscHelpers.appendObjectString(round - value == 0.0 ? Long.valueOf(round) : formatted, "MB", builder);
        }
        String formatted = String.format("%.2f", Double.valueOf(byteSize / 1.073741824E09));
        double value = CommonUtils.parseDoubleSafe(formatted);
        long round = Math.round(value);
        StringBuilder builder = new StringBuilder();
        return MiscHelpers.appendObjectString(round - value == 0.0 ? Long.valueOf(round) : formatted, "GB", builder);
    }

    public static kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignatureText fieldSignature(String name, String desc) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        return new kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignatureText(name + "#" + desc);
    }

    /**
     * Method signatures are name followed directly by descriptor; field signatures go through fieldSignature.
     * Any other signature type throws.
     */
    public static kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignatureText memberSignature(com.bumptech.glide.c_2 signature) {
        if (signature instanceof MethodSignature) {
            MethodSignature method = (MethodSignature) signature;
            String name = method.name;
            String desc = method.desc;
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            return new kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignatureText(name.concat(desc));
        }
        if (!(signature instanceof FieldSignature)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        FieldSignature field = (FieldSignature) signature;
        return fieldSignature(field.name, field.desc);
    }

    /**
     * Looks up name and descriptor by their indexes in nameResolver and joins them with no
     * separator, the same way as method signatures in memberSignature.
     */
    public static kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignatureText methodSignature(NameResolver nameResolver, JvmProtoBuf.JvmMethodSignature signature) {
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        String name = nameResolver.getString(signature.getName());
        String desc = nameResolver.getString(signature.getDesc());
        return new kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignatureText(name.concat(desc));
    }

    /**
     * Appends '@' and the index to an existing signature's text. Example: "foo(I)V" with index 0
     * gives "foo(I)V@0".
     */
    public static kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignatureText indexedSignature(kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignatureText signature,
            int index) {
        return new kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignatureText(signature.signature + "@" + index);
    }

    /**
     * Returns the _data column of the first matching row. Returns "" when the query gives no
     * cursor or no rows, or when it throws IllegalArgumentException, which getColumnIndexOrThrow
     * does when the column is absent. The value itself can be null if the row stores null. The
     * cursor is closed in finally on every path.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (IllegalArgumentException e) {
            Locale.getDefault();
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * getValue creates the instance held by LiveTvHelper.lazyInstance on first use and returns
     * that same instance afterwards.
     */
    public static LiveTvHelper liveTvHelper() {
        return (LiveTvHelper) ((kotlin.Lazy) LiveTvHelper.lazyInstance).getValue();
    }

    /**
     * Returns the navigation bar height in pixels, or 0 when the platform dimen is missing or the
     * bar is judged to take no space. isPortrait picks which dimen name is looked up.
     */
    public static int navigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int identifier = resources.getIdentifier(isPortrait(activity) ? "navigation_bar_height"
                : "navigation_bar_height_landscape", "dimen", "android");
        if (identifier > 0) {
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics realMetrics = new DisplayMetrics();
            defaultDisplay.getRealMetrics(realMetrics);
            int realHeight = realMetrics.heightPixels;
            int realWidth = realMetrics.widthPixels;
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            int height = metrics.heightPixels;
            // If the real display size equals the app's usable size on both axes, no space is
            // reserved for a bar and 0 is returned.
            if (realWidth - metrics.widthPixels <= 0 && realHeight - height <= 0) {
                return 0;
            }
            Display windowDisplay = activity.getWindow().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            windowDisplay.getRealSize(point);
            View decorView = activity.getWindow().getDecorView();
            // Orientation 2 is landscape, where the bar counts only when the content view is
            // narrower than the real width. In portrait it counts only when the visible frame ends
            // above the real bottom. Example: a real height of 2400 and a visible bottom of 2274
            // return the dimen size.
            if (2 == activity.getResources().getConfiguration().orientation) {
                View content = decorView.findViewById(android.R.id.content);
                if (content == null || point.x == content.getWidth()) {
                    return 0;
                }
            } else {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                if (rect.bottom == point.y) {
                    return 0;
                }
            }
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * Resolves a Uri to a file path string and returns "" when no branch applies. Document URIs
     * from the external storage, downloads and media providers each take their own branch. Other
     * content URIs go to queryDataColumn, except Google Photos ones, which return their last path
     * segment. File URIs give their path.
     */
    public static String pathFromUri(Context context, Uri uri) {
        Context applicationContext = context.getApplicationContext();
        boolean documentUri = DocumentsContract.isDocumentUri(applicationContext, uri);
        Uri contentUri = null;
        if (documentUri) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Only primary volume ids are resolved. The part after ':' is placed under the
                // app's external Pictures directory when LiveTvNavigator.useAppSpecificDir() is
                // true, or under the external storage root otherwise. Other volumes fall through
                // to "". Example: id primary:DCIM/a.jpg gives the root followed by "/DCIM/a.jpg".
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(parts[0])) {
                    if (LiveTvNavigator.useAppSpecificDir()) {
                        return applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + parts[1];
                    }
                    return Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            } else {
                if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // The download document id is parsed as a number and appended to the public
                    // downloads content URI, whose _data column is then queried.
                    String documentId = DocumentsContract.getDocumentId(uri);
                    return queryDataColumn(applicationContext,
                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            CommonUtils.parseLongSafe(documentId)), null, null);
                }
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // Media document ids have the form type:id. The type picks the images, video
                    // or audio table, and the id is bound to the _id=? selection. An unknown type
                    // returns "".
                    String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                    String type = parts[0];
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    if (contentUri == null) {
                        return "";
                    }
                    return queryDataColumn(applicationContext, contentUri, "_id=?", new String[]{parts[1]});
                }
            }
        } else {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                    return uri.getLastPathSegment();
                }
                return queryDataColumn(applicationContext, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return "";
    }

    /**
     * Finds every registered feature whose featureName matches and returns true if any of them is
     * supported by the framework or by the WebView. An unknown name throws RuntimeException
     * instead of returning false.
     */
    public static boolean isWebFeatureSupported(String featureName) {
        FeatureGroup defaultGroup = FeatureRegistry.defaultGroup;
        Collection features = Collections.unmodifiableSet(BaseFeature.allFeatures);
        HashSet matching = new HashSet<>();
        for (FeatureFlag feature : (Collection<FeatureFlag>) features) {
            if (((BaseFeature) feature).featureName.equals(featureName)) {
                matching.add(feature);
            }
        }
        if (matching.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(featureName));
        }
        for (FeatureFlag feature : (HashSet<FeatureFlag>) matching) {
            BaseFeature baseFeature = (BaseFeature) feature;
            if (!baseFeature.isSupportedByFramework() && !baseFeature.isSupportedByWebView()) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Orientation 1 is Configuration.ORIENTATION_PORTRAIT; landscape or undefined gives false.
     */
    public static boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == 1;
    }

    /**
     * Parses json, writes each entry of fields into it and returns the result as text. Null or
     * unparsable json starts from an empty object. Existing keys are overwritten, and null values
     * are stored as JSON null through putOrNull.
     */
    public static String putJsonFields(String json, Map fields) {
        Object parsed;
        try {
            parsed = new JSONObject(json == null ? "" : json);
        } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
        }
        // The catch wraps the thrown error with ResultKt.createFailure, so parsed is either a
        // JSONObject or a failure value. exceptionOrNull tells the two apart, and a null json
        // fails because "" is not a JSON object.
        JSONObject object = (JSONObject) (Outcomes.exceptionOrNull(parsed) != null ? new JSONObject() : parsed);
        for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
            putOrNull(object, (String) entry.getKey(), entry.getValue());
        }
        String result = object.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Fetches the shared instance once, caches it in sessionRepository, and calls its b() when its i flag is set.
     * Every exception is swallowed, so a failure here never reaches the caller.
     */
    public static final void refreshSessionRepository() {
        try {
            if (sessionRepository == null) {
                SharedSessionRepository created = ((com.google.firebase.sessions.FirebaseSessionsComponentImpl) FirebaseApp.getInstance()
                        .get(com.google.firebase.sessions.FirebaseSessionsComponent.class)).sharedSessionRepositoryProvider.get();
                Intrinsics.checkNotNullParameter(created, "<set-?>");
                sessionRepository = created;
            }
            SharedSessionRepository repository = sessionRepository;
            if (repository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedSessionRepository");
                throw null;
            }
            if (repository.i) {
                repository.b();
            }
        } catch (Exception e) {
            // Session tracking failures are ignored.
        }
    }

    /**
     * When reCAPTCHA is enforced for the email and password provider, verification runs first and
     * its continuation and the next step follow. Otherwise the chain starts from startRequest(null) with the
     * fallback continuation.
     */
    public Task startWithRecaptcha(FirebaseAuth auth, String email, RecaptchaAction action) {
        RecaptchaContinuation continuation = new RecaptchaContinuation();
        continuation.owner = this;
        RecaptchaManager manager;
        // auth.j is read while holding auth's monitor, and the config while holding manager.lock,
        // so each read happens under its owner's lock.
        synchronized (auth) {
            manager = auth.j;
        }
        if (manager != null) {
            boolean enforced;
            synchronized (manager.lock) {
                zzahs config = (zzahs) manager.config;
                // A null config counts as not enforced, so the request takes the fallback path
                // below.
                enforced = config != null && config.zzc("EMAIL_PASSWORD_PROVIDER");
            }
            if (enforced) {
                Task task = manager.verify(email, Boolean.FALSE, action);
                info.mqtt.android.service.room.RecaptchaRequestStep next = new info.mqtt.android.service.room.RecaptchaRequestStep(email, manager, action, continuation, 5);
                return task.continueWithTask(continuation).continueWithTask(next);
            }
        }
        Task task = startRequest(null);
        info.mqtt.android.service.room.RecaptchaRequestStep fallback = new info.mqtt.android.service.room.RecaptchaRequestStep(4, false);
        fallback.action = action;
        fallback.c = auth;
        fallback.email = email;
        fallback.continuation = continuation;
        return task.continueWithTask(fallback);
    }

    /**
     * Starts the task that the non-reCAPTCHA path in startWithRecaptcha continues from; startWithRecaptcha passes null.
     */
    public abstract Task startRequest(String value);

    public abstract void writeElement(OutputTarget target, kotlinx.serialization.json.internal.WritableJsonElement element);

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original Throwable unchanged,
        // whether checked or not. The RuntimeException return type exists only so callers can
        // write throw sneakyThrow(e) and end the path for the compiler.
        throw (T) thrown;
    }
}
