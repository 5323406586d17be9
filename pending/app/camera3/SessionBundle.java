/*
 * Holds six untyped slots that unrelated groups of methods cast to different types. The groups are
 * a length-prefixed binary format for string-to-bytes maps, matching queued media periods against
 * the player's position, building a camera preview session, disconnecting a media browser, a cache
 * entry index with id allocation, persistence and release, and a cache of token tasks. An instance
 * only works with the methods whose casts match what was stored in its slots. Any other call
 * throws ClassCastException. Within the cache index, getOrCreateEntry, release, commit and clear2
 * share the id map and the flag sets.
 */
package app.camera3;

import cache.EntryRecord;
import cache.Persister;
import cache.SnapshotData;
import app.media2.CallbackDelegate;
import com.nornelix.daqiandy.ui.charactertopic.StringUtil;
import dispatch.AnimationStartTask;
import dispatch.SessionErrorCallback;
import dispatch.SurfaceSettings;
import app.events.ComponentInfo;
import futures.CallbackFuture;
import media.MediaTimeline;
import media.PeriodInfo;
import media.PlayerApi;
import app.ads.events.DeviceUnbindAction;
import navigation.AppNavigator;
import source.PeriodId;
import task.FutureHelper;
import app.task.TaskRunnable;
import util.CodecWrapper;

import android.content.BroadcastReceiver;
import android.graphics.SurfaceTexture;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Size;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Surface;

import androidx.camera.core.impl.a2_2;
import androidx.camera.core.impl.z1_2;
import androidx.media3.exoplayer.PlayerImplState;
import androidx.media3.exoplayer.PlaybackInfoSnapshot;

import com.google.android.gms.common.api.internal.OnlineLoggerBuilder;
import com.google.android.gms.internal.firebase_auth_api.zzac;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.common.collect.k0_2;
import com.google.common.collect.k1_2;
import com.google.firebase.auth.FirebaseAuth;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SessionBundle {
    /**
     * Each slot means something different per method group; check every method's casts before
     * storing anything here.
     */
    public Object entries;
    public Object ids;
    public Object pending;
    public Object flags;
    public Object listener;
    public Object fallback;

    public SessionBundle(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        this.entries = obj;
        this.ids = obj2;
        this.pending = obj3;
        this.flags = obj4;
        this.listener = obj5;
        this.fallback = obj6;
    }

    /**
     * Format is an int entry count, then for each entry a UTF key, an int byte length and the
     * bytes. A later duplicate key replaces the earlier one. A stream that ends early makes
     * readFully throw.
     */
    public static SnapshotData readMap(DataInputStream dataInputStream) throws IOException {
        int readInt = dataInputStream.readInt();
        HashMap hashMap = new HashMap();
        for (int i = 0; i < readInt; i++) {
            String key = dataInputStream.readUTF();
            int valueSize = dataInputStream.readInt();
            if (valueSize < 0) {
                throw new IOException(StringUtil.concatInt(valueSize, "Invalid value size: "));
            }
            // Read the value in chunks so a corrupt size cannot allocate a huge buffer up front
            int min = Math.min(valueSize, 10485760);
            // A zero-length value skips the loop and keeps this shared empty array.
            byte[] value = ComponentInfo.EMPTY_BYTE_ARRAY;
            int offset = 0;
            // The buffer grows by at most 10485760 bytes per pass. For a size of 26214400 the
            // buffer grows to 10485760, then 20971520, then 26214400, reading 10485760, 10485760
            // and 5242880 bytes.
            while (offset != valueSize) {
                int end = offset + min;
                value = Arrays.copyOf(value, end);
                dataInputStream.readFully(value, offset, min);
                min = Math.min(valueSize - end, 10485760);
                offset = end;
            }
            hashMap.put(key, value);
        }
        return new SnapshotData(hashMap);
    }

    /**
     * Writes the format readMap expects, in the map's iteration order.
     */
    public static void writeMap(SnapshotData snapshotData, DataOutputStream dataOutputStream) throws IOException {
        Set entrySet = snapshotData.values.entrySet();
        dataOutputStream.writeInt(entrySet.size());
        for (Map.Entry entry : (Set<Map.Entry>) entrySet) {
            dataOutputStream.writeUTF((String) entry.getKey());
            byte[] value = (byte[]) entry.getValue();
            dataOutputStream.writeInt(value.length);
            dataOutputStream.write(value);
        }
    }

    /**
     * Finds the queued period that matches the player's current position. The index of the current
     * period is taken from the player's playback timeline, or 0 when that is empty. The uid at
     * that index is then taken from the timeline W() returns.
     */
    public static PeriodId findCurrentItem(PlayerApi playerApi, k0_2 queue, PeriodId playingId, PeriodInfo period) {
        int periodIndex;
        Object periodUid;
        PlayerImplState player = (PlayerImplState) playerApi;
        MediaTimeline timeline = player.W();
        player.A0();
        if (player.playbackInfo.timeline.isEmpty()) {
            periodIndex = 0;
        } else {
            PlaybackInfoSnapshot playbackInfo = player.playbackInfo;
            periodIndex = playbackInfo.timeline.indexOf(playbackInfo.periodId.uid);
        }
        if (timeline.isEmpty()) {
            // A null uid can never match, since a PeriodId uid's equals(null) is false, so an
            // empty timeline yields null.
            periodUid = null;
        } else {
            periodUid = timeline.getUidAt(periodIndex);
        }
        int groupIndex = -1;
        if (!player.d0() && !timeline.isEmpty()) {
            // The group index is only looked up when d0() is false. The position is converted from
            // milliseconds to microseconds and made relative to the period by subtracting
            // windowOffsetUs.
            groupIndex = timeline.getPeriodAt(periodIndex, period, false).findGroupIndex(ComponentInfo.msToUs(player.U()) - period.windowOffsetUs);
        }
        // The first queued match wins, even if later entries also match.
        for (int i = 0; i < queue.size(); i++) {
            PeriodId candidate = (PeriodId) queue.get(i);
            if (matchesItem(candidate, periodUid, player.d0(), player.R(), player.S(), groupIndex)) {
                return candidate;
            }
        }
        // playingId is only a fallback when the queue is empty; with a non-empty queue and no
        // match, null is returned.
        if (!queue.isEmpty() || playingId == null || !matchesItem(playingId, periodUid, player.d0(), player.R(), player.S(), groupIndex)) {
            return null;
        }
        return playingId;
    }

    /**
     * The uid must match first. If isPlayingAd is true, the group and index within the group must
     * both match. Otherwise the id must have groupIndex -1 and its nextGroupIndex must equal the
     * one passed in. For example, with isPlayingAd false, an id with groupIndex -1 and
     * nextGroupIndex 2 matches only when 2 is passed.
     */
    public static boolean matchesItem(PeriodId periodId, Object periodUid, boolean isPlayingAd, int groupIndex, int indexInGroup, int nextGroupIndex) {
        Object uid = periodId.uid;
        int idGroupIndex = periodId.groupIndex;
        if (uid.equals(periodUid)) {
            return (isPlayingAd && idGroupIndex == groupIndex && periodId.indexInGroup == indexInGroup) || (!isPlayingAd && idGroupIndex == -1 && periodId.nextGroupIndex == nextGroupIndex);
        }
        return false;
    }

    /**
     * Records the id with the given timeline when its uid is in it. Otherwise it uses the timeline
     * cached for that id in pending by an earlier update. A null id, or a miss in both, records
     * nothing.
     */
    public void notifyIfMatched(OnlineLoggerBuilder builder, PeriodId periodId, MediaTimeline timeline) {
        if (periodId != null) {
            if (timeline.indexOf(periodId.uid) != -1) {
                builder.t(periodId, timeline);
            } else {
                MediaTimeline cached = (MediaTimeline) ((k1_2) this.pending).get(periodId);
                if (cached != null) {
                    builder.t(periodId, cached);
                }
            }
        }
    }

    /**
     * Builds a session config backed by a surface of the size in flags. The surface completer
     * replaces entries, so later code sees only the newest surface.
     */
    public androidx.camera.core.impl.d2_2 createPreview() {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        Size size = (Size) this.flags;
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(surfaceTexture);

        z1_2 sessionBuilder = z1_2.d((ApkSignatureCheckSuspend) this.pending, size);
        sessionBuilder.b.a = 1;

        AnimationStartTask surfaceFutureCompleter = new AnimationStartTask(surface);
        this.entries = surfaceFutureCompleter;

        // Release the surface and its texture once the deferred surface is closed
        CallbackFuture closeFuture = FutureHelper.wrap(surfaceFutureCompleter.e);
        CodecWrapper codecWrapper = new CodecWrapper(surface, surfaceTexture, false, 28);
        // The listener runs on AppNavigator's executor after the close future completes, handing
        // the surface and texture to the CodecWrapper task.
        closeFuture.addListener(new TaskRunnable(closeFuture, codecWrapper, 0), AppNavigator.getExecutor());

        sessionBuilder.b((AnimationStartTask) this.entries, SurfaceSettings.DEFAULT, -1);

        // An error listener from an earlier call gets b() before the new one is stored, so
        // fallback only ever holds the newest listener.
        a2_2 previousListener = (a2_2) this.fallback;
        if (previousListener != null) {
            previousListener.b();
        }

        a2_2 errorListener = new a2_2(new SessionErrorCallback(this, 3));
        this.fallback = errorListener;
        sessionBuilder.f = errorListener;

        return sessionBuilder.c();
    }

    /**
     * The message is sent only when both the action and the messenger exist. A RemoteException is
     * swallowed so that the browser disconnect and the PendingResult finish still run.
     */
    public void disconnect() {
        android.support.v4.media.c_2 browserState = ((android.support.v4.media.e_2) this.fallback).a;
        DeviceUnbindAction deviceUnbindAction = browserState.f;
        if (deviceUnbindAction != null) {
            Messenger messenger = browserState.g;
            if (messenger != null) {
                try {
                    deviceUnbindAction.sendMessage(7, null, messenger);
                } catch (RemoteException unused) {
                }
            }
        }
        browserState.b.disconnect();
        ((BroadcastReceiver.PendingResult) this.listener).finish();
    }

    public EntryRecord getEntry(String str) {
        HashMap hashMap = (HashMap) this.entries;
        return (EntryRecord) hashMap.get(str);
    }

    /**
     * Copies under the ids monitor so callers can iterate the result without holding the lock.
     */
    public ArrayList copyPending() {
        ArrayList arrayList;
        Object obj = this.ids;
        synchronized (obj) {
            arrayList = new ArrayList((LinkedHashSet) this.pending);
        }
        return arrayList;
    }

    /**
     * Returns the existing entry for the key or creates one. A new id is one past the largest key;
     * SparseArray keys are sorted, so keys {0, 1, 5} give 6.
     */
    public EntryRecord getOrCreateEntry(String str) {
        EntryRecord entryRecord;
        HashMap hashMap = (HashMap) this.entries;
        entryRecord = (EntryRecord) hashMap.get(str);
        if (entryRecord == null) {
            SparseArray sparseArray = (SparseArray) this.ids;
            int size = sparseArray.size();
            int i = 0;
            int id = size == 0 ? 0 : sparseArray.keyAt(size - 1) + 1;
            // On overflow, take the lowest id that is not in use
            if (id < 0) {
                while (i < size && i == sparseArray.keyAt(i)) {
                    i++;
                }
                id = i;
            }
            entryRecord = new EntryRecord(id, str, SnapshotData.EMPTY);
            hashMap.put(str, entryRecord);
            sparseArray.put(id, str);
            ((SparseBooleanArray) this.flags).put(id, true);
            ((Persister) this.listener).onEntryAdded(entryRecord);
        }
        return entryRecord;
    }

    /**
     * Lists pending items first, then the items in listener. The inner lock is on the same
     * monitor, which Java allows because monitors are reentrant.
     */
    public ArrayList listAll() {
        ArrayList arrayList;
        Object obj = this.ids;
        synchronized (obj) {
            arrayList = new ArrayList();
            arrayList.addAll(copyPending());
            ArrayList others;
            synchronized (this.ids) {
                others = new ArrayList((LinkedHashSet) this.listener);
            }
            arrayList.addAll(others);
        }
        return arrayList;
    }

    /**
     * Both persisters are initialized with the same storage id. Data is migrated from fallback
     * only when the main store has nothing and fallback does; otherwise the main store is loaded.
     * Either way fallback is then deleted and cleared, so later commits use the main store only.
     */
    public void commit(long storageId) throws IOException {
        SparseArray sparseArray = (SparseArray) this.ids;
        HashMap hashMap = (HashMap) this.entries;
        Persister persister = (Persister) this.listener;
        persister.initialize(storageId);
        Persister persister2 = (Persister) this.fallback;
        if (persister2 != null) {
            persister2.initialize(storageId);
        }
        Persister previous;
        if (!persister.exists() && (previous = (Persister) this.fallback) != null && previous.exists()) {
            ((Persister) this.fallback).load(hashMap, sparseArray);
            persister.storeAll(hashMap);
        } else {
            persister.load(hashMap, sparseArray);
        }
        Persister persister3 = (Persister) this.fallback;
        if (persister3 != null) {
            persister3.delete();
            this.fallback = null;
        }
    }

    /**
     * Removes an entry only when it has no contents and no locks. An id created since the last
     * store is freed at once. A stored id stays in the map with a null value and is marked in
     * pending, so getOrCreateEntry cannot reuse it before clear2 stores the change.
     */
    public void release(String str) {
        SparseArray sparseArray = (SparseArray) this.ids;
        SparseBooleanArray sparseBooleanArray = (SparseBooleanArray) this.flags;
        HashMap hashMap = (HashMap) this.entries;
        EntryRecord entryRecord = (EntryRecord) hashMap.get(str);
        if (entryRecord != null && entryRecord.contents.isEmpty() && entryRecord.locks.isEmpty()) {
            hashMap.remove(str);
            int id = entryRecord.id;
            boolean isNew = sparseBooleanArray.get(id);
            ((Persister) this.listener).onEntryRemoved(entryRecord, isNew);
            if (isNew) {
                sparseArray.remove(id);
                sparseBooleanArray.delete(id);
            } else {
                sparseArray.put(id, null);
                ((SparseBooleanArray) this.pending).put(id, true);
            }
        }
    }

    /**
     * Stores the changes before freeing the released ids, so a stored id is freed only after the
     * store call. Then the pending marks and the new-entry flags are both reset.
     */
    public void clear2() throws IOException {
        ((Persister) this.listener).storeChanges((HashMap) this.entries);
        SparseBooleanArray sparseBooleanArray = (SparseBooleanArray) this.pending;
        int size = sparseBooleanArray.size();
        for (int i = 0; i < size; i++) {
            ((SparseArray) this.ids).remove(sparseBooleanArray.keyAt(i));
        }
        sparseBooleanArray.clear();
        ((SparseBooleanArray) this.flags).clear();
    }

    /**
     * Rebuilds the map from period id to timeline. With an empty queue it checks listener,
     * fallback and flags, skipping repeats. Otherwise it checks every queued id and adds flags if
     * the queue lacks it. Lookups in this pass still read the previous map, which only gets
     * replaced at the end.
     */
    public void update(MediaTimeline timeline) {
        OnlineLoggerBuilder builder = new OnlineLoggerBuilder(4);
        if (((k0_2) this.ids).isEmpty()) {
            notifyIfMatched(builder, (PeriodId) this.listener, timeline);
            if (!Objects.equals((PeriodId) this.fallback, (PeriodId) this.listener)) {
                notifyIfMatched(builder, (PeriodId) this.fallback, timeline);
            }
            if (!Objects.equals((PeriodId) this.flags, (PeriodId) this.listener) && !Objects.equals((PeriodId) this.flags, (PeriodId) this.fallback)) {
                notifyIfMatched(builder, (PeriodId) this.flags, timeline);
            }
        } else {
            for (int i = 0; i < ((k0_2) this.ids).size(); i++) {
                notifyIfMatched(builder, (PeriodId) ((k0_2) this.ids).get(i), timeline);
            }
            if (!((k0_2) this.ids).contains((PeriodId) this.flags)) {
                notifyIfMatched(builder, (PeriodId) this.flags, timeline);
            }
        }
        this.pending = builder.b(true);
    }

    /**
     * Returns a cached task for the key unless bool is true, which forces a new one. When
     * zzac.zzc(str) holds, the key "*" is used. The result is always chained through a
     * CallbackDelegate for the given action.
     */
    public Task fetchToken(String str, Boolean bool, RecaptchaAction recaptchaAction) {
        if (zzac.zzc(str)) {
            str = "*";
        }
        Task task = getTask(str);
        if (bool.booleanValue() || task == null) {
            if (zzac.zzc(str)) {
                str = "*";
            }
            if (bool.booleanValue() || (task = getTask(str)) == null) {
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.listener;
                task = firebaseAuth.e.zza(firebaseAuth.i, "RECAPTCHA_ENTERPRISE").continueWithTask(new DeviceUnbindAction(this, str));
            }
        }
        return task.continueWithTask(new CallbackDelegate(this, recaptchaAction));
    }

    /**
     * Looks up ids while holding the entries monitor, so entries must be non-null here.
     */
    public Task getTask(String str) {
        synchronized (this.entries) {
            return (Task) ((HashMap) this.ids).get(str);
        }
    }

    /**
     * Leaves every slot null; each method needs its slots filled before it is called.
     */
    public SessionBundle() {
    }
}
