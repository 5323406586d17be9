package app.support

import android.content.IntentFilter
import android.os.Bundle
import androidx.core.view.d1_2
import androidx.viewpager2.widget.ViewPager2
import app.access.AccessibilityAction
import app.cache.CachedResource
import app.cache.Resource
import app.cache.ResourceEngine
import app.cache.ResourceRef
import app.cache.CacheKey
import app.pager.PageScrollCommand
import app.route.RouteDescriptor
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.util.SparseArray
import androidx.work.impl.WorkDatabase_Impl
import app.cache.CacheThreadFactory
import app.collection.CompactArray
import app.collection.CompactMap
import app.common.FirebaseAppHolder
import app.core.Checks
import app.coroutine.BackgroundContext
import app.emoji.MetadataTable
import app.factory.BindingFactory
import app.factory.InstanceBinding
import app.inject.InstanceSource
import versioning.VersionInfo
import app.name.ClassIdentifier
import app.output.TextOutput
import app.proto.ClassProto
import app.proto.PackageProto
import app.provide.ValueFactory
import app.provide.ValueSource
import app.sync.TransportSync
import app.transport.TransportStore
import app.workdb.RecordInserter
import app.workdb.RecordStatement
import app.workdb.WorkEntryDao
import app.workdb.WorkRecord
import app.workdb.WorkRecordDao
import com.google.firebase.sessions.x0
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.reflect.jvm.internal.impl.descriptors.v0_2

/**
 * The kinds of [MixedHolder] and their members: Firebase sessions' and a transport's injected
 * factories, Glide's active-resource tracking, the media router's route-descriptor building,
 * ViewPager2's accessibility page actions, WorkManager's record DAOs, emoji2's metadata reading,
 * Kotlin reflection's class lookup and Firebase messaging's permission checks. Nothing in the app
 * constructs a MixedHolder or calls them; the libraries hold them, so this file stays out of the
 * build.
 */
class MixedHolderLibraryInternals : ValueFactory, BindingFactory, kotlin.reflect.jvm.internal.impl.serialization.deserialization.i_2, WorkRecordDao, WorkEntryDao {
    var kind: Int = 0
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var quaternary: Any? = null
    /**
     * Putting a key that is already present clears the old reference and drops its resource. Only
     * the newest reference then holds the value.
     */
    @Synchronized
    fun trackReference(key: CacheKey, value: CachedResource) {
        val ref = ResourceRef(key, value, tertiary as ReferenceQueue<CachedResource>)
        val removed = (secondary as HashMap<CacheKey, ResourceRef>).put(key, ref)
        removed?.let {
            it.resource = null
            it.clear()
        }
    }

    /**
     * A null list throws IllegalArgumentException. Null filters and ones already held are skipped,
     * keeping the order of first appearance.
     */
    fun addFilters(list: ArrayList<IntentFilter?>?) {
        if (list == null) {
            throw IllegalArgumentException("filters must not be null")
        }
        if (!list.isEmpty()) {
            for (filter in list) {
                if (filter != null && !(tertiary as ArrayList<IntentFilter>).contains(filter)) {
                    (tertiary as ArrayList<IntentFilter>).add(filter)
                }
            }
        }
    }

    /**
     * Copies each list into the bundle as it is at this moment. allowedPackages comes from a
     * HashSet, so its order is not fixed.
     */
    fun build(): RouteDescriptor {
        (primary as Bundle).putParcelableArrayList("controlFilters", ArrayList(tertiary as ArrayList<IntentFilter>))
        (primary as Bundle).putStringArrayList("groupMemberIds", ArrayList(secondary as ArrayList<String>))
        (primary as Bundle).putStringArrayList("allowedPackages", ArrayList(quaternary as HashSet<String>))
        return RouteDescriptor(primary as Bundle)
    }

    fun releaseReference(ref: ResourceRef) {
        var resource: Resource? = null
        // The map entry is removed under the lock, but the engine is called outside it.
        synchronized(this) {
            (secondary as HashMap<CacheKey, Any>).remove(ref.key)
            if (ref.isCacheable) {
                resource = ref.resource
            }
        }
        // Only a cacheable reference that still has a resource is reported. quaternary must hold
        // the ResourceEngine by then.
        resource?.let {
            val ntb = CachedResource(it, true, false, ref.key, quaternary as ResourceEngine)
            (quaternary as ResourceEngine).onResourceReleased(ref.key, ntb)
        }
    }

    fun updateAccessibilityActions() {
        val vp = quaternary as ViewPager2
        d1_2.j(android.R.id.accessibilityActionPageLeft, vp)
        d1_2.g(0, vp)
        d1_2.j(android.R.id.accessibilityActionPageRight, vp)
        d1_2.g(0, vp)
        d1_2.j(android.R.id.accessibilityActionPageUp, vp)
        d1_2.g(0, vp)
        d1_2.j(android.R.id.accessibilityActionPageDown, vp)
        d1_2.g(0, vp)

        // Actions are added back only with an adapter, at least one item and vp.r set.
        if (vp.adapter != null) {
            val itemCount = vp.adapter!!.itemCount
            if (itemCount != 0 && vp.r) {
                // Orientation 0 is horizontal; any other value uses the page up and down ids.
                if (vp.orientation == 0) {
                    // Layout direction 1 is right-to-left, where paging forward moves left, so the
                    // left and right ids swap.
                    val rtl = vp.g.getLayoutDirection() == 1
                    val pageForwardKeyId = if (rtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
                    val pageBackwardKeyId = if (rtl) android.R.id.accessibilityActionPageRight else android.R.id.accessibilityActionPageLeft
                    // Forward is offered only below the last index and backward only above 0. With
                    // 5 items, forward is added while vp.d < 4.
                    if (vp.d < itemCount - 1) {
                        d1_2.k(vp, AccessibilityAction(pageForwardKeyId), primary as PageScrollCommand)
                    }
                    if (vp.d > 0) {
                        d1_2.k(vp, AccessibilityAction(pageBackwardKeyId), secondary as PageScrollCommand)
                    }
                } else {
                    if (vp.d < itemCount - 1) {
                        d1_2.k(vp, AccessibilityAction(android.R.id.accessibilityActionPageDown), primary as PageScrollCommand)
                    }
                    if (vp.d > 0) {
                        d1_2.k(vp, AccessibilityAction(android.R.id.accessibilityActionPageUp), secondary as PageScrollCommand)
                    }
                }
            }
        }
    }


    /**
     * Kind 2 builds a Firebase sessions object from four injected sources. Any other kind builds a
     * kind 4 holder from an executor, store, output and sync.
     */
    override fun get(): Any {
        when (kind) {
            2 -> {
                val app = (primary as InstanceBinding).instance as FirebaseAppHolder
                val settings = (secondary as InstanceSource).get() as com.google.firebase.sessions.settings.m_2
                val bg = (tertiary as InstanceSource).get() as BackgroundContext
                val appInfo = (quaternary as ValueSource).get() as x0
                return com.google.firebase.sessions.p_2(app, settings, bg, appInfo)
            }
            else -> {
                val executor = (primary as InstanceSource).get() as Executor
                val transport = (secondary as InstanceSource).get() as TransportStore
                val logging = (tertiary as TextOutput).get() as TextOutput
                val json = (quaternary as InstanceSource).get() as TransportSync
                return MixedHolder(executor, transport, logging, json, 4)
            }
        }
    }

    /**
     * Kind 3 fills all four slots with empty containers, and kind 12 sets up the reference cache.
     * Every other kind, including the shared kind 0 instance, leaves the first three slots null
     * and holds an ArrayDeque.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                primary = CompactMap(0)
                secondary = SparseArray<Any>()
                tertiary = CompactArray()
                quaternary = CompactMap(0)
            }
            12 -> {
                val exec = Executors.newSingleThreadExecutor(CacheThreadFactory())
                primary = exec
                secondary = HashMap<CacheKey, ResourceRef>()
                tertiary = ReferenceQueue<CachedResource>()
                // The background task receives this holder, so it is started only after the
                // executor, map and queue are in place.
                exec.execute(com.bumptech.glide.m_2(this, 3))
            }
            else -> {
                primary = null
                secondary = null
                tertiary = null
                quaternary = ArrayDeque<Any>()
            }
        }
    }

    /**
     * Kind 8: indexes the package's classes by identifier for lookups in g.
     */
    constructor(appContext: PackageProto, nameResolver: kotlin.reflect.jvm.internal.impl.serialization.deserialization.OaidLookup, metadataVersion: VersionInfo, tracker: kotlin.reflect.jvm.internal.impl.serialization.deserialization.p_2) {
        kind = 8
        primary = nameResolver
        secondary = metadataVersion
        tertiary = tracker
        // primary must already be set, since the key lambda reads it. associateBy keeps the last
        // class when two share an identifier, and it returns a LinkedHashMap, which g casts to.
        quaternary = appContext.getClass_List().associateBy {
            com.facebook.appevents.cloudbridge.c_2.V(primary as kotlin.reflect.jvm.internal.impl.serialization.deserialization.OaidLookup, it.fqName)
        }
    }

    /**
     * Kind 9 builder. A null id or name throws NullPointerException, after the empty containers
     * are already created.
     */
    constructor(s: String?, s1: String?) {
        kind = 9
        primary = Bundle()
        secondary = ArrayList<String>()
        tertiary = ArrayList<IntentFilter>()
        quaternary = HashSet<String>()
        if (s == null) {
            throw NullPointerException("id must not be null")
        }
        (primary as Bundle).putString("id", s)
        if (s1 == null) {
            throw NullPointerException("name must not be null")
        }
        (primary as Bundle).putString("name", s1)
    }

    /**
     * Kind 9 builder seeded from an existing descriptor. Its bundle is copied, so changes here
     * leave that descriptor's bundle unchanged.
     */
    constructor(descriptor: RouteDescriptor) {
        kind = 9
        primary = Bundle(descriptor.bundle)
        secondary = descriptor.getGroupMemberIds()
        tertiary = descriptor.getControlFilters()
        quaternary = descriptor.getAllowedPackages()
    }

    /**
     * Kind 6: quaternary must hold the pager before the two commands are made. primary serves the
     * forward direction and secondary the backward one.
     */
    constructor(e: ViewPager2) {
        kind = 6
        quaternary = e
        primary = PageScrollCommand(this, 0)
        secondary = PageScrollCommand(this, 1)
    }

    /**
     * kind takes the passed value. 11 selects inserter variant 2 with statements 2 and 3; any
     * other value selects inserter 1 with statements 0 and 1.
     */
    constructor(b: WorkDatabase_Impl, fieldCount: Int) {
        this.kind = fieldCount
        when (fieldCount) {
            11 -> {
                primary = b
                secondary = RecordInserter(b, 2)
                tertiary = RecordStatement(b, 2)
                quaternary = RecordStatement(b, 3)
            }
            else -> {
                primary = b
                secondary = RecordInserter(b, 1)
                tertiary = RecordStatement(b, 0)
                quaternary = RecordStatement(b, 1)
            }
        }
    }

    /**
     * Kind 1: reads the emoji metadata table. Each entry's id is stored as chars in secondary and
     * the entry is handed to tertiary.
     */
    constructor(emojiTypeface: Typeface, table: MetadataTable) {
        kind = 1
        primary = table
        quaternary = emojiTypeface
        tertiary = androidx.emoji2.text.s_2(1024)
        // Field 6 points to the metadata list vector; its length is read through that offset
        val listField = table.offset(6)
        // An offset of 0 means the field is absent, giving 0 entries. Otherwise the field holds a
        // relative offset to the vector, whose first int is its length. For example, with
        // listField 8 and position 100, fieldPos is 108; if 20 is stored there, the length is read
        // at 128.
        val l = if (listField != 0) {
            val fieldPos = listField + table.position
            val vectorPos = (table.buffer as ByteBuffer).getInt(fieldPos) + fieldPos
            (table.buffer as ByteBuffer).getInt(vectorPos)
        } else 0
        // Two chars per entry leave room for an id outside the Basic Multilingual Plane, which
        // toChars writes as a surrogate pair.
        secondary = CharArray(l * 2)
        val lenField = table.offset(6)
        // Read the same way as l, so i * 2 always stays within secondary.
        val len = if (lenField != 0) {
            val fieldPos = lenField + table.position
            val vectorPos = (table.buffer as ByteBuffer).getInt(fieldPos) + fieldPos
            (table.buffer as ByteBuffer).getInt(vectorPos)
        } else 0
        for (i in 0 until len) {
            val readerEntry = androidx.emoji2.text.o_2(this, i)
            val idItem = readerEntry.b()
            val idField = idItem.a(4)
            // An entry without an id field is written as code point 0.
            Character.toChars(if (idField != 0) (idItem.d as ByteBuffer).getInt(idField + idItem.a) else 0, secondary as CharArray, i * 2)
            val lengthItem = readerEntry.b()
            val lengthField = lengthItem.a(16)
            val codepointsLength = if (lengthField != 0) {
                val fieldPos = lengthField + lengthItem.a
                val vectorPos = (lengthItem.d as ByteBuffer).getInt(fieldPos) + fieldPos
                (lengthItem.d as ByteBuffer).getInt(vectorPos)
            } else 0
            // Every entry must have a positive code point length.
            Checks.checkArgument(codepointsLength > 0, "invalid metadata codepoint length")
            val nodeItem = readerEntry.b()
            val nodeField = nodeItem.a(16)
            val nodeLength = if (nodeField != 0) {
                val fieldPos = nodeField + nodeItem.a
                val vectorPos = (nodeItem.d as ByteBuffer).getInt(fieldPos) + fieldPos
                (nodeItem.d as ByteBuffer).getInt(vectorPos)
            } else 0
            (tertiary as androidx.emoji2.text.s_2).a(
                readerEntry,
                0,
                nodeLength - 1
            )
        }
    }

    companion object {
        @JvmField
        var sharedInstance: MixedHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): MixedHolder {
            // Synchronized, so concurrent first calls still create only one kind 0 instance.
            if (sharedInstance == null) {
                sharedInstance = MixedHolder(0)
            }
            return sharedInstance!!
        }
    }

    fun hasNetworkPermission(context: Context): Boolean {
        // tertiary caches the result, with null meaning not yet checked. This needs a holder whose
        // tertiary starts null, such as the shared instance. 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (tertiary == null) {
            tertiary = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        if (tertiary as Boolean) {}
        else if (Log.isLoggable("FirebaseMessaging", 3)) {}
        return tertiary as Boolean
    }

    fun hasWakeLockPermission(context: Context): Boolean {
        // Same caching as the network check, kept in secondary.
        if (secondary == null) {
            secondary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (secondary as Boolean) {}
        else if (Log.isLoggable("FirebaseMessaging", 3)) {}
        return secondary as Boolean
    }

    fun insertInTransaction(g: WorkRecord) {
        val db = primary as WorkDatabase_Impl
        // Checked before the transaction opens. If insert throws, endTransaction runs without
        // setTransactionSuccessful, so the insert is rolled back.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (secondary as RecordInserter).insert(g)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun g(cid: ClassIdentifier): kotlin.reflect.jvm.internal.impl.serialization.deserialization.h_2? {
        // An unknown identifier returns null without notifying the tracker.
        val classProto = (quaternary as LinkedHashMap<ClassIdentifier, ClassProto>)[cid] ?: return null
        val nameResolver = primary as kotlin.reflect.jvm.internal.impl.serialization.deserialization.OaidLookup
        val metadataVersion = secondary as VersionInfo
        val tracker = tertiary as kotlin.reflect.jvm.internal.impl.serialization.deserialization.p_2
        tracker.invoke(cid)
        return kotlin.reflect.jvm.internal.impl.serialization.deserialization.h_2(nameResolver, classProto, metadataVersion, v0_2.z7)
    }
}
