package app.util2

import android.text.TextUtils
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.work.impl.WorkDatabase_Impl
import app.coroutines.internal.BannerClickStore
import app.coroutines.internal.ExceptionHandlerRegistry
import app.support.MixedHolder
import classfinder.ClassFinder
import classfinder.FoundKotlinClass
import classnames.ClassIdentifier
import closeables.CloseUtil
import collectionbuilders.ListCollector
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzahy
import com.google.common.base.Supplier
import com.google.common.base.MemoizingSupplier
import com.google.common.base.NonSerializableMemoizingSupplier
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import descriptorload.FunctionLoader
import errors.LiveTvNavigator
import functions.FunctionDelegate
import functions.Pair2
import java.io.ByteArrayInputStream
import java.io.Serializable
import java.util.Arrays
import jvmmeta.BitDecoder
import jvmmeta.NameTable
import jvmmeta.ProtoUtil
import jvmmeta.VersionInfo
import kotlin.Metadata
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.u0
import kotlin.reflect.jvm.internal.impl.descriptors.z0_2
import kotlin.reflect.jvm.internal.k1_2
import kotlin.reflect.jvm.internal.s3
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext as i_2
import protometa.ClassProto
import androidx.sqlite.SQLiteConnection as SqlConnection
import sqlexec.SqlExecutor
import textutil.StringUtils2
import workmodel.BluetoothOwner
import workmodel.ConditionItemAdapter
import workmodel.FilmByIdContinuation

/**
 * WorkManager's system-id query, Room's FTS trigger cleanup, kotlinx.coroutines' exception
 * reporting, Kotlin reflection's metadata and type-alias helpers, Guava's serializable supplier,
 * Firebase Auth's multi-factor conversion and CameraX's combined capture callback, once folded into
 * [MediaHelper]. Nothing in the app calls them; the libraries hold them, so this file stays out of
 * the build.
 */
object MediaHelperLibraryInternals {
    fun getSystemIdInfo(database: FilmByIdContinuation, newlyCompletedId: ConditionItemAdapter): BluetoothOwner? {
        val workSpecId = newlyCompletedId.workSpecId
        val newlyCompletedGeneration = newlyCompletedId.generation
        val workDatabase = (database as MixedHolder).primary as WorkDatabase_Impl
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?",
            2
        )
        // A null workSpecId takes its own binding path. Placeholder indexes are 1-based.
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        statement.bindLong(2, newlyCompletedGeneration.toLong())

        workDatabase.assertNotSuspendingTransaction()
        var systemIdInfo: BluetoothOwner? = null
        val query = workDatabase.query(statement, null)
        try {
            val workSpecIdColumn = getColumnIndexOrThrow(query, "work_spec_id")
            val generationColumn = getColumnIndexOrThrow(query, "generation")
            val systemIdColumn = getColumnIndexOrThrow(query, "system_id")
            // Only the first matching row is used. null is returned when no row matches.
            if (query.moveToFirst()) {
                val rowWorkSpecId = if (query.isNull(workSpecIdColumn)) {
                    null
                } else {
                    query.getString(workSpecIdColumn)
                }
                val rowGeneration = query.getInt(generationColumn)
                val systemId = query.getInt(systemIdColumn)
                systemIdInfo = BluetoothOwner(rowWorkSpecId, rowGeneration, systemId)
            }
        } finally {
            query.close()
            statement.release()
        }
        return systemIdInfo
    }

    fun reportCoroutineException(context: i_2, exception: Throwable) {
        // Every registered handler gets the exception. A failing handler does not stop the
        // others, and its failure goes straight to the thread's uncaught-exception handler.
        for (handler in ExceptionHandlerRegistry.handlers as Collection<CoroutineExceptionHandler>) {
            try {
                handler.handleException(context, exception)
            } catch (throwable2: Throwable) {
                val thrown =
                    if (exception === throwable2) {
                        exception
                    } else {
                        val throwable = RuntimeException(
                            "Exception while trying to handle coroutine exception", throwable2
                        )
                        LiveTvNavigator.addSuppressed(throwable, exception)
                        throwable
                    }

                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, thrown)
            }
        }
        try {
            // Failures while attaching the context as a suppressed exception are ignored, so
            // the original exception is always delivered below.
            LiveTvNavigator.addSuppressed(exception, BannerClickStore(context))
        } catch (handlerException: Throwable) {
        }
        val currentThread = Thread.currentThread()
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
    }

    fun getJvmBuiltIns(): kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInTypes {
        return kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInTypes.INSTANCE
    }

    fun toSerializableMap(supplier: Supplier<Any?>): Supplier<Any?> {
        // Values that already are NonSerializableMemoizingSupplier or MemoizingSupplier come back unchanged, so the wrapping never nests.
        if (supplier is NonSerializableMemoizingSupplier) {
            return supplier
        }
        return if (supplier is MemoizingSupplier) {
            supplier
        } else if (supplier is Serializable) {
            MemoizingSupplier(supplier)
        } else {
            NonSerializableMemoizingSupplier(supplier)
        }
    }

    fun readKotlinClassMetadata(function: FunctionDelegate<*>): k1_2? {
        val annotation: Metadata? = function.javaClass.getAnnotation(
            Metadata::class.java
        )
        if (annotation == null) {
            return null
        }
        // An empty data1 is treated like a missing annotation.
        val data = annotation.data1.takeIf { p ->
            p.isNotEmpty()
        }
        if (data != null) {
            val strings = annotation.data2

            // The string table comes first in the decoded bytes and the class proto follows
            // it. Both are read from the same stream, so this order must stay.
            val stream = ByteArrayInputStream(BitDecoder.decodeBytes(data))
            val stringTableTypes = ProtoUtil.readNameResolver(stream, strings)
            val registry = ProtoUtil.extensionRegistry
            val parser = ClassProto.parser
            val input = kotlin.reflect.jvm.internal.impl.protobuf.f_2(stream)
            val message = parser.a(input, registry) as kotlin.reflect.jvm.internal.impl.protobuf.w_2
            // The parse must end cleanly. On failure, the partly built message is attached to
            // the exception before it is rethrown.
            try {
                input.a(0)
            } catch (e: kotlin.reflect.jvm.internal.impl.protobuf.s_2) {
                e.e(message)
                throw e
            }
            kotlin.reflect.jvm.internal.impl.protobuf.c_2.b(message)
            val descriptor = message as ClassProto

            val pair = Pair2(stringTableTypes, descriptor)
            val components = pair.first() as NameTable
            val proto = pair.second() as ClassProto
            val bytecodeMetadataVersion =
                VersionInfo(annotation.metadataVersion, (annotation.extraInt and 8) != 0)
            val klass = function.javaClass

            val typeTable = kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeTable(proto.getTypeTable())

            val functionDescriptor = s3.f(
                klass,
                proto,
                components,
                typeTable,
                bytecodeMetadataVersion,
                FunctionLoader.instance
            ) as u0

            return k1_2(kotlin.reflect.jvm.internal.e_2.b, functionDescriptor)
        }
        return null
    }

    fun toMultiFactorInfo(multiFactorInfo: zzahy?): MultiFactorInfo? {
        if (multiFactorInfo == null) {
            return null
        } else {
            // A non-empty zze() produces a phone factor and takes precedence over zzb(). When
            // neither is present, the result is null.
            if (!TextUtils.isEmpty(multiFactorInfo.zze())) {
                val uid = multiFactorInfo.zzd()
                val displayName = multiFactorInfo.zzc()
                val enrollmentTimestamp = multiFactorInfo.zza()
                val phoneInfo = multiFactorInfo.zze()
                Preconditions.checkNotEmpty(phoneInfo)
                return PhoneMultiFactorInfo(enrollmentTimestamp, uid, displayName, phoneInfo)
            } else if (multiFactorInfo.zzb() != null) {
                val uid = multiFactorInfo.zzd()
                val displayName = multiFactorInfo.zzc()
                val secondFactorIdentifier = multiFactorInfo.zza()
                val totpInfo = multiFactorInfo.zzb()
                Preconditions.checkNotNull(totpInfo, "totpInfo cannot be null.")
                return TotpMultiFactorInfo(uid, displayName, secondFactorIdentifier, totpInfo)
            } else {
                return null
            }
        }
    }

    fun dropFtsSyncTriggers(connection: SqlConnection) {
        val triggerNames = ListCollector<String>()
        val statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'")
        // Trigger names are collected and the statement closed before any DROP runs, so no
        // drop happens while the select is still open.
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0))
            }
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                CloseUtil.closeFinally(statement, e)
            }
        }
        CloseUtil.closeFinally(statement, null)
        val iterator = triggerNames.build().listIterator(0)
        while (iterator.hasNext()) {
            val triggerName = iterator.next()
            // The prefix match is case-sensitive. IF EXISTS keeps the drop from failing if the
            // trigger is already gone.
            if (StringUtils2.startsWith(triggerName, "room_fts_content_sync_", false)) {
                SqlExecutor.execute("DROP TRIGGER IF EXISTS " + triggerName, connection)
            }
        }
    }

    fun findKotlinClass(
        finder: ClassFinder,
        classId: ClassIdentifier,
        jvmMetadataVersion: VersionInfo
    ): FoundKotlinClass? {
        val result = finder.findClassOrContent(classId, jvmMetadataVersion)
        // A null result from the finder gives null.
        if (result != null) {
            return result.b as FoundKotlinClass?
        }
        return null
    }

    fun createTypeAliasExpansion(
        parent: info.mqtt.android.service.room.d_2?,
        typeAliasDescriptor: z0_2,
        arguments: List<*>
    ): info.mqtt.android.service.room.d_2 {
        val parameters = (typeAliasDescriptor as kotlin.reflect.jvm.internal.impl.descriptors.impl.h_2)
            .i.getParameters() as Iterable<*>
        val parameterList = ArrayList<Any?>(if (parameters is Collection<*>) parameters.size else 10)
        for (parameter in parameters) {
            parameterList.add((parameter as TypeParameterDeclaration).a())
        }
        // Parameters and arguments are paired by position. zip stops at the shorter list, so
        // extra entries on either side are dropped.
        val parameterToArgument = parameterList.zip(arguments).toMap()
        return info.mqtt.android.service.room.d_2(parent, typeAliasDescriptor, arguments, parameterToArgument, 21)
    }

    fun createComboCallback(
        vararg callbacks: androidx.camera.core.impl.n_2
    ): androidx.camera.core.impl.n_2 {
        val list = Arrays.asList(*callbacks)
        // No callbacks gives a fresh MemoizingSupplier. A single callback is returned without wrapping.
        if (list.isEmpty()) {
            return androidx.camera.core.impl.p_2()
        }
        if (list.size == 1) {
            return list[0]
        }
        return androidx.camera.core.impl.o_2(list)
    }

    fun toMultiFactorInfoList(multiFactorInfoList: List<zzahy>?): ArrayList<MultiFactorInfo?> {
        var multiFactorInfoListReturn: ArrayList<MultiFactorInfo?> = ArrayList()
        // The result is never null. Entries that convert to null are left out.
        if (multiFactorInfoList == null || multiFactorInfoList.isEmpty()) {
            return multiFactorInfoListReturn
        } else {
            multiFactorInfoListReturn = ArrayList()
            for (multiFactorInfo in multiFactorInfoList) {
                val info = toMultiFactorInfo(multiFactorInfo)
                if (info != null) {
                    multiFactorInfoListReturn.add(info)
                }
            }
            return multiFactorInfoListReturn
        }
    }
}
