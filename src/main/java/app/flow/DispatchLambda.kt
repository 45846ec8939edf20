/*
 * Packs many small no-argument actions into one function object: an integer kind picks the branch
 * of invoke, and a single captured argument is cast to the type that branch expects. The
 * constructors only fill those two fields, so each kind must be paired with an argument of the
 * matching type, or the cast in invoke fails with a ClassCastException. Most branches are one-line
 * reads, toggles or delegations. Kind 1 is long: it lists classpath roots and opens each jar found
 * through its manifest as a zip file system, by parsing the end record, the optional zip64 records
 * and the central directory.
 */
package app.flow

import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.layout.b_2
import app.base.FileProducer
import app.compose.content.ResetAction
import app.flow2.FlowSource
import app.flow2.FlowUtils
import app.ui.binding.MultiTypeHolder
import collection.ObjectList
import collection.ScatterMap
import coroutines.CancellableContinuationImpl
import coroutines.CoroutineScope
import coroutines.Disposable
import data.DaoProvider
import data.StatsProvider
import descriptors.ElementDescriptor
import fileio.BufferedSource
import fileio.SourceUtils
import fileio.ZipFileSystem
import geometry.Offset
import input.InputHost
import layout.LayoutUtils
import material.ContextUtils
import material.DateHolder
import multimap.MultiMap
import navigation.NavigationController
import navigation.NavigationEntry
import navigation.UriPattern
import overscroll.Holder
import overscroll.OverscrollConfig
import overscroll.OverscrollEffect
import overscroll.OverscrollKeys
import overscroll.OverscrollNode
import overscroll.ValueHolder
import paging.CounterHolder
import paths.PathUtils
import resources.ResourcePaths
import runtime.JoinedKey
import runtime.KeyInfo
import runtime.Pending
import runtime.RecomposeState
import runtime.Recomposer
import scroll.ScrollState
import scroll.ScrollTarget
import share.ShareHolder
import share.ShareNode
import snapshot.SnapshotUtils
import sqlitedb.FrameworkCallback
import sqlitedb.FrameworkOpenHelper
import sqlitedb.FrameworkSQLiteOpenHelper
import store.Registry
import tracking.PositionTracker
import units.Density
import zipfs.EocdRecord
import zipfs.ResourceFileSystem
import zipfs.ZipEntry
import zipfs.ZipFiles
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class DispatchLambda : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the branch taken by invoke; values 0 to 28 have their own branches and any other
     * value falls into the final else branch.
     */
    @JvmField
    val kind: Int

    /**
     * The only captured value; each branch casts it to its own expected type, so its runtime type
     * must match the kind.
     */
    @JvmField
    val arg: Any?

    // The third argument is accepted but not stored.
    constructor(kind: Int, arg: Any?, extra: Any?) : super(0) {
        this.kind = kind
        this.arg = arg
    }

    /**
     * The argument order is the reverse of the three-argument constructor: argument first, then
     * kind.
     */
    constructor(arg: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.arg = arg
    }

    /**
     * Wraps a plain function as kind 13, whose branch calls it and returns Unit, discarding the
     * function's own result.
     */
    constructor(function: Function0<*>) : super(0) {
        this.kind = 13
        this.arg = function
    }

    /**
     * Dispatches on kind; each branch reads arg and returns its result directly, with Unit
     * returned by branches that only cause side effects.
     */
    override operator fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // Returns an all-null array with one slot per descriptor, e.g. three descriptors
                // give an array of three nulls.
                return arrayOfNulls<ElementSlot>((arg as Array<ElementDescriptor>).size)
            }
            1 -> {
                // Collects classpath roots: plain directories first, then jars found via their manifests.
                val j = this.arg as ResourceFileSystem
                val loader = j.classLoader
                val systemFileSystem = j.systemFileSystem

                // An empty resource name yields the roots the loader exposes; only those with the
                // file protocol become directory roots, and the rest are dropped.
                val resources = loader.getResources("")
                val list = Collections.list(resources)
                val fileRoots = ArrayList<Pair<*, *>>()
                for (url in list) {
                    val root: Pair<*, *>? = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, PathUtils.fromFile(File(url.toURI())))
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }

                // Each jar is found through its manifest entry, whose URL has the form
                // jar:file:...!/META-INF/MANIFEST.MF.
                val manifests = Collections.list(loader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Pair<*, *>>()
                for (url in manifests) {
                    val s = url.toString()
                    var root: Pair<*, *>? = null
                    if (s.startsWith("jar:file:")) {
                        val separator = s.lastIndexOf("!")
                        if (separator != -1) {
                            // Dropping the leading jar: prefix (4 characters) and everything from
                            // the last ! leaves the jar's own file URI, e.g.
                            // jar:file:/a/b.jar!/META-INF/MANIFEST.MF gives file:/a/b.jar.
                            val zipPath = PathUtils.fromFile(File(URI.create(s.substring(4, separator))))
                            val handle = systemFileSystem.openReadOnly(zipPath)
                            val zipFileSystem = try {
                                // The end record is at least 22 bytes, so the last place it can
                                // start is 22 bytes before the end; a shorter file cannot be a
                                // zip.
                                var scanOffset = handle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // The record's trailing comment length is a 16-bit value, so the
                                // backward scan stops 65536 bytes before the last possible start,
                                // clamped at 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                lateinit var eocdSource: BufferedSource
                                var thisDisk = 0
                                var centralDirectoryDisk = 0
                                var entriesOnDisk = 0L
                                var totalEntries = 0L
                                // Scan backwards for the end of central directory signature.
                                while (true) {
                                    val source = SourceUtils.buffer(handle.source(scanOffset))
                                    try {
                                        // On a match the four 16-bit counts are read unsigned by
                                        // masking with 0xffff; the source stays open as eocdSource
                                        // for the rest of the record and is closed later.
                                        if (source.readIntLe() == 101010256) {
                                            thisDisk = source.readShortLe().toInt() and 0xffff
                                            centralDirectoryDisk = source.readShortLe().toInt() and 0xffff
                                            entriesOnDisk = (source.readShortLe().toInt() and 0xffff).toLong()
                                            totalEntries = (source.readShortLe().toInt() and 0xffff).toLong()
                                            eocdSource = source
                                            break
                                        }
                                    } catch (t: Throwable) {
                                        source.close()
                                        throw t
                                    }
                                    // On a miss the buffer is closed and the scan moves back one
                                    // byte; e.g. a 100-byte file starts at offset 78 and may step
                                    // down to 0 before throwing.
                                    source.close()
                                    scanOffset -= 1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }

                                var commentByteCount = 0
                                var record = try {
                                    // Multi-disk archives are rejected: entries on this disk must
                                    // equal total entries, and both disk numbers must be 0.
                                    if (entriesOnDisk != totalEntries || thisDisk != 0 || centralDirectoryDisk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the 4-byte central directory size, which is not used;
                                    // the 32-bit offset is then masked so it stays unsigned.
                                    eocdSource.skip(4L)
                                    val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                                    commentByteCount = eocdSource.readShortLe().toInt() and 0xffff
                                    val eocdRecord = EocdRecord(entriesOnDisk, commentByteCount, centralDirectoryOffset)
                                    // Reads past the comment; commentByteCount is kept because the
                                    // zip64 record carries no comment length of its own.
                                    eocdSource.readUtf8(commentByteCount)
                                    eocdRecord
                                } finally {
                                    eocdSource.close()
                                }

                                // A zip64 locator, if present, sits just before the end record.
                                val zip64LocatorOffset = scanOffset - 20
                                // Only offsets above 0 are probed; when no locator signature
                                // matches, the 32-bit record read above stays in use.
                                if (zip64LocatorOffset > 0L) {
                                    val locator = SourceUtils.buffer(handle.source(zip64LocatorOffset))
                                    try {
                                        // A matching locator gives the zip64 end record's offset;
                                        // the archive must report exactly one disk, and the
                                        // locator disk must be 0.
                                        if (locator.readIntLe() == 117853008) {
                                            val locatorDisk = locator.readIntLe()
                                            val zip64EocdOffset = locator.readLongLe()
                                            val totalDisks = locator.readIntLe()
                                            if (totalDisks != 1 || locatorDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            val zip64Source = SourceUtils.buffer(handle.source(zip64EocdOffset))
                                            val zip64Record = try {
                                                val signature = zip64Source.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipFiles.hex(101075792) +
                                                            " but was " + ZipFiles.hex(signature))
                                                }
                                                // Skips the 8-byte record size and two 2-byte
                                                // version fields, then reads the disk numbers and
                                                // two 64-bit entry counts, which must agree.
                                                zip64Source.skip(12L)
                                                val diskNumber = zip64Source.readIntLe()
                                                val directoryDisk = zip64Source.readIntLe()
                                                val entryCount = zip64Source.readLongLe()
                                                if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || directoryDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 8-byte central directory size; the new
                                                // record keeps the comment length from the 32-bit
                                                // end record but takes the 64-bit count and offset.
                                                zip64Source.skip(8L)
                                                val directoryOffset = zip64Source.readLongLe()
                                                EocdRecord(entryCount, commentByteCount, directoryOffset)
                                            } catch (t: Throwable) {
                                                // Close failures are attached as suppressed
                                                // exceptions, so the original read error is the one
                                                // that propagates; the locator, directory and handle
                                                // use the same pattern.
                                                try {
                                                    zip64Source.close()
                                                } catch (closeError: Throwable) {
                                                    t.addSuppressed(closeError)
                                                }
                                                throw t
                                            }
                                            zip64Source.close()
                                            record = zip64Record
                                        }
                                    } catch (t: Throwable) {
                                        try {
                                            locator.close()
                                        } catch (closeError: Throwable) {
                                            t.addSuppressed(closeError)
                                        }
                                        throw t
                                    }
                                    locator.close()
                                }

                                val entries = ArrayList<ZipEntry>()
                                val directory = SourceUtils.buffer(handle.source(record.centralDirectoryOffset))
                                try {
                                    val entryCount = record.entryCount
                                    var index = 0L
                                    // Reads exactly entryCount entries in order; each local header
                                    // must lie before the central directory, and only entries that
                                    // ResourcePaths.shouldKeep accepts are indexed.
                                    while (index < entryCount) {
                                        val entry = ZipFiles.readEntry(directory)
                                        if (entry.offset >= record.centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        if (ResourcePaths.shouldKeep(entry.canonicalPath)) {
                                            entries.add(entry)
                                        }
                                        index += 1L
                                    }
                                } catch (t: Throwable) {
                                    try {
                                        directory.close()
                                    } catch (closeError: Throwable) {
                                        t.addSuppressed(closeError)
                                    }
                                    throw t
                                }
                                directory.close()
                                val entryIndex = ZipFiles.buildIndex(entries)
                                // The file system is built from the jar path and the index rather
                                // than from the open handle, which is closed below.
                                ZipFileSystem(zipPath, systemFileSystem, entryIndex)
                            } catch (t: Throwable) {
                                try {
                                    handle.close()
                                } catch (closeError: Throwable) {
                                    t.addSuppressed(closeError)
                                }
                                throw t
                            }
                            // On success, a failure to close the handle is ignored so the built
                            // file system is still returned; on failure the handle was already
                            // closed in the catch above.
                            try {
                                handle.close()
                            } catch (ignored: Throwable) {
                            }
                            // Each jar contributes a pair of its zip file system and the shared
                            // root path.
                            root = Pair(zipFileSystem, ResourceFileSystem.ROOT)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // The result lists jar roots before directory roots, each group in the order the
                // loader returned them.
                return jarRoots + fileRoots
            }
            2 -> {
                val s = this.arg as ShareHolder
                // Flips the stored Boolean; the cast fails if the state holds anything other than
                // a Boolean.
                s.flagState.value = !(s.flagState.value as Boolean)
                return Unit
            }
            3 -> {
                LayoutUtils.invalidate(this.arg as ShareNode)
                return Unit
            }
            4 -> {
                return ContextUtils.fromContext((this.arg as CoroutineScope).coroutineContext)
            }
            5 -> {
                val j = this.arg as DateHolder
                val f = j.state
                // Copies the selected time from the state, or 0L when there is no state.
                j.millis = if (f != null) (f.selectedMillis.value as Number).toLong() else 0L
                return Unit
            }
            6 -> {
                (this.arg as ResetAction).invoke()
                // Returns true rather than Unit after running the action; kind 10 does the same.
                return true
            }
            7 -> {
                return (this.arg as Density).toPx(125)
            }
            8 -> {
                val e = Registry.activeFilesLock
                val j = this.arg as File

                // The absolute path is removed while holding Registry.activeFilesLock, so the
                // removal is ordered with any other code that holds that lock.
                synchronized(e) {
                    Registry.activeFiles
                        .remove(j.absolutePath)
                }
                return Unit
            }
            9 -> {
                (this.arg as Disposable).dispose()
                return Unit
            }
            10 -> {
                (this.arg as Holder).action.invoke()
                return true
            }
            11 -> {
                return SnapshotUtils.read((this.arg as ValueHolder).value)
            }
            12 -> {
                var o: OverscrollEffect? = null
                val j = this.arg as OverscrollNode
                val key = OverscrollKeys.stateKey
                // The configuration is stored even when null, and the effect is rebuilt from it
                // each time or set to null without one, so the two fields stay in step.
                val p = LayoutUtils.currentValueOf(j, key) as OverscrollConfig?
                j.configuration = p
                if (p != null) {
                    o = OverscrollEffect(p.context, p.density, p.tint, p.insets)
                }
                j.effect = o
                return Unit
            }
            13 -> {
                (this.arg as Function0<*>).invoke()
                return Unit
            }
            14 -> {
                val j = this.arg as CounterHolder
                val k = j.expected
                val h2 = j.counter
                // Increments only when the counter still equals the expected value: with expected
                // 3, a counter of 3 becomes 4, and a counter of 4 stays 4, so a repeated call
                // changes nothing.
                if (k == h2.intValue) {
                    h2.intValue = h2.intValue + 1
                }
                return Unit
            }
            15 -> {
                val h = (this.arg as FlowSource).e()
                // Resolves the source's value through FlowUtils and returns it as a nullable
                // ScrollTarget; any other non-null type fails the cast.
                return FlowUtils.resolve(h) as ScrollTarget?
            }
            16 -> {
                val intValue = (this.arg as ScrollState).value
                return intValue
            }
            17 -> {
                throw NullPointerException()
            }
            18 -> {
                // Groups key infos by key, or by key and object key when one is set.
                val j = this.arg as Pending
                // The map is sized for one key per key info; duplicate keys only leave it less
                // full.
                val size = j.keyInfos.size
                val map = ScatterMap(size)
                val keyInfos = j.keyInfos
                for (i in 0 until keyInfos.size) {
                    val keyInfo = keyInfos[i] as KeyInfo
                    var value: Any? = keyInfo
                    // With an object key, the lookup key combines both values, so equal keys with
                    // different object keys land in separate groups.
                    val key: Any = if (keyInfo.objectKey != null) {
                        JoinedKey(keyInfo.key, keyInfo.objectKey)
                    } else {
                        keyInfo.key
                    }
                    // A negative index means the key is absent and holds the free slot as its
                    // bitwise inverse, which inv() restores below.
                    val index = map.findInsertIndex(key)
                    val isNew = index < 0
                    val existing = if (isNew) null else map.values[index]
                    // A second match turns the stored key info into a two-element list, and later
                    // matches append to it; e.g. k1 and k2 with key A and k3 with key B map A to
                    // [k1, k2] and B to k3.
                    if (existing != null) {
                        if (existing is ObjectList) {
                            existing.add(value)
                            value = existing
                        } else {
                            val grouped = ObjectList(2)
                            grouped.add(existing)
                            grouped.add(value)
                            value = grouped
                        }
                    }
                    if (isNew) {
                        val slot = index.inv()
                        map.keys[slot] = key
                        map.values[slot] = value
                    } else {
                        map.values[index] = value
                    }
                }
                return MultiMap(map)
            }
            19 -> {
                val j = this.arg as Recomposer
                // The frame continuation is taken and the state checked while holding stateLock;
                // the continuation is resumed only after the lock is released.
                val u = synchronized(j.stateLock) {
                    val u = j.takeFrameContinuation()
                    val value = j.state.value as RecomposeState
                    // States that compare at or below ShuttingDown stop the frame: a
                    // CancellationException carrying closeCause as its cause is thrown instead of
                    // resuming.
                    if (value.compareTo(RecomposeState.ShuttingDown) <= 0) {
                        val d = j.closeCause
                        val cause = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        cause.initCause(d)
                        throw cause
                    }
                    u
                }
                // A null continuation means no awaiter was waiting, so nothing is resumed.
                if (u != null) {
                    (u as CancellableContinuationImpl).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            20 -> {
                val view = (this.arg as MultiTypeHolder).target as View
                val context = view.context
                // input_method is the platform's input method service name, so the context returns
                // an InputMethodManager for it.
                val systemService = context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            21 -> {
                val a = (this.arg as InputHost).view
                // The false flag creates the connection as not being a full editor.
                return BaseInputConnection(a, false)
            }
            22 -> {
                val j = this.arg as FileProducer
                val file = j.invoke() as File
                val name = file.name
                // Takes the text after the last dot, or an empty string when there is none; e.g.
                // settings.preferences_pb passes, while settings.pb or a name with no dot throws.
                val substringAfterLast = name.substringAfterLast('.', "")
                if (substringAfterLast != "preferences_pb") {
                    throw IllegalStateException(
                        (("File extension for file: " + file +
                            " does not match required extension for Preferences file: preferences_pb")
                            ).toString())
                }
                val absoluteFile = file.absoluteFile
                // The absolute form is returned so the path no longer depends on the working
                // directory.
                return absoluteFile
            }
            23 -> {
                val j = this.arg as FrameworkOpenHelper
                val path = j.name
                val context = j.context
                val frameworkSQLiteOpenHelper: SQLiteOpenHelper
                // The no-backup directory is used only when a name is set and useNoBackupDirectory
                // is true; otherwise the name, which may be null, is passed through unchanged.
                if (path != null && j.useNoBackupDirectory) {
                    val noBackupFilesDir = context.getNoBackupFilesDir()
                    val path2 = j.name
                    val file = File(noBackupFilesDir, path2)
                    val absolutePath = file.absolutePath
                    frameworkSQLiteOpenHelper = FrameworkSQLiteOpenHelper(context,
                        absolutePath,
                        FrameworkCallback(),
                        j.callback,
                        j.allowDataLossOnRecovery)
                } else {
                    val a = context
                    val dbRef = FrameworkCallback()
                    val b = j.name
                    frameworkSQLiteOpenHelper =
                        FrameworkSQLiteOpenHelper(a, b, dbRef, j.callback, j.allowDataLossOnRecovery)
                }
                // Write-ahead logging is set after construction, in both paths alike.
                frameworkSQLiteOpenHelper.setWriteAheadLoggingEnabled(j.writeAheadLoggingEnabled)
                return frameworkSQLiteOpenHelper
            }
            24 -> {
                val dao = (this.arg as DaoProvider).dao
                return dao
            }
            25 -> {
                val stats = (this.arg as StatsProvider).loadStats()
                return stats
            }
            26 -> {
                val j = this.arg as NavigationController
                return (NavigationEntry(j.source, j.state))
            }
            27 -> {
                val j = this.arg as String
                // Builds a pattern from the string alone, with its other two parameters left null.
                return (UriPattern(j, null, (null)))
            }
            28 -> {
                val j = this.arg as PositionTracker
                var o: Any? = null
                // 0x7FC000007FC00000: both packed coordinates are NaN.
                if ((j.position.value as Offset).packedValue != 9205357640488583168L) {
                    val c = j.position
                    // After the all-NaN value is ruled out, the position must also be specified
                    // before it is mapped; otherwise the result stays null.
                    val specified = Offset.isSpecified((c.value as Offset).packedValue)
                    if (specified) {
                        val packedValue = (c.value as Offset).packedValue
                        o = j.transform.map(packedValue)
                    }
                }
                return o
            }
            else -> {
                // Any kind outside 0 to 28 lands here, so arg must then be a b_2; invalidate is
                // skipped when its j is null.
                val j = (this.arg as b_2).j
                if (j != null) {
                    LayoutUtils.invalidate(j)
                }
                return Unit
            }
        }
    }
}
