package com.singular.sdk.internal

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import java.util.concurrent.ConcurrentHashMap

/**
 * Thin facade over a Preferences DataStore that mirrors a subset of the legacy
 * [android.content.SharedPreferences] API used by the SDK: synchronous reads with caller-supplied
 * defaults, fire-and-forget writes, `contains`, `remove`, and `preload`.
 *
 * After the first read the cache is a plain [cache] field read on the caller's thread, so sync reads
 * don't launch a coroutine.
 *
 * Migration: on first open the backing file is seeded from the legacy SharedPreferences(name) via
 * [SharedPreferencesMigration]. If the store can't be opened, reads/writes fall back to the legacy
 * SharedPreferences file.
 */
internal class SingularDataStore private constructor(context: Context, private val name: String) {

    private val appContext: Context = context.applicationContext

    /**
     * The SupervisorJob keeps one failed child, such as a failed preload, from cancelling the
     * scope the DataStore itself runs in.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @OptIn(ExperimentalCoroutinesApi::class)
    private val writeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    /** Snapshot of the store, used as a fast read cache. It is loaded and replaced under `synchronized(this)`. */
    @Volatile
    private var cache: Preferences? = null

    /** True when the store could not be opened and we read/write through the legacy SharedPreferences instead. */
    @Volatile
    private var usingLegacyPrefs = false

    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        migrations = listOf(SharedPreferencesMigration(appContext, name)),
        scope = scope,
        produceFile = { appContext.preferencesDataStoreFile(name) },
    )

    private fun loadInitialSnapshot(): Preferences =
        try {
            // This blocks the calling thread until the first snapshot arrives, which includes
            // running the SharedPreferences migration on first open.
            val snapshot = runBlocking { dataStore.data.first() }
            usingLegacyPrefs = false
            snapshot
        } catch (t: Throwable) {
            logger.error("SingularDataStore init failed for '$name'; falling back to SharedPreferences", t)
            // The flag is set before the cache is published, so any write that sees a loaded cache
            // also sees the right backend.
            usingLegacyPrefs = true
            readLegacyPreferences(name)
        }

    /**
     * This is double-checked loading on the volatile cache. The snapshot is taken once per
     * instance, so the DataStore-or-legacy choice made then holds for the rest of the process.
     */
    private fun loadedCache(): Preferences =
        cache ?: synchronized(this) {
            cache ?: loadInitialSnapshot().also { cache = it }
        }

    private fun removeLegacyPreferences(keys: List<String>) {
        try {
            appContext.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
                .apply { keys.forEach { remove(it) } }
                .apply()
        } catch (t: Throwable) {
            logger.error("SharedPreferences remove failed for '$name'", t)
        }
    }

    /**
     * This uses the same monitor as loadedCache(), so the nested synchronized block is reentrant
     * and the cache is replaced atomically.
     */
    @Synchronized
    private fun <T> write(key: Preferences.Key<T>, value: T) {
        // Write through to the in-memory cache so subsequent reads observe the latest value immediately.
        cache = loadedCache().toMutablePreferences().apply { this[key] = value }
        // The cache is already updated, so reads see the new value even if persisting it later
        // fails. In that case the value is lost on restart.
        if (usingLegacyPrefs) {
            writeLegacyPreference(key.name, value)
        } else {
            // Best-effort, fire-and-forget persistence: the write isn't awaited, and failures are logged
            // rather than rethrown.
            writeScope.launch {
                try {
                    dataStore.edit { it[key] = value }
                } catch (t: Throwable) {
                    logger.error("DataStore write failed", t)
                }
            }
        }
    }

    /**
     * Only the name is matched, so a key stored under any value type counts.
     */
    fun contains(key: String): Boolean = loadedCache().asMap().keys.any { it.name == key }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = loadedCache()[booleanPreferencesKey(key)] ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int = loadedCache()[intPreferencesKey(key)] ?: defaultValue

    fun getLong(key: String, defaultValue: Long): Long = loadedCache()[longPreferencesKey(key)] ?: defaultValue

    fun getString(key: String, defaultValue: String?): String? = loadedCache()[stringPreferencesKey(key)] ?: defaultValue

    fun putBoolean(key: String, value: Boolean) = write(booleanPreferencesKey(key), value)

    fun putInt(key: String, value: Int) = write(intPreferencesKey(key), value)

    fun putLong(key: String, value: Long) = write(longPreferencesKey(key), value)

    fun putString(key: String, value: String) = write(stringPreferencesKey(key), value)

    @Synchronized
    fun remove(key: String) {
        // Resolve names by scanning the cached key set.
        val keys = loadedCache().asMap().keys.filter { it.name == key }
        // An absent key returns here without touching the cache or launching a disk edit.
        if (keys.isEmpty()) return
        cache = loadedCache().toMutablePreferences().apply { keys.forEach { remove(it) } }
        if (usingLegacyPrefs) {
            removeLegacyPreferences(keys.map { it.name })
        } else {
            writeScope.launch {
                try {
                    dataStore.edit { mutable -> keys.forEach { mutable.remove(it) } }
                } catch (t: Throwable) {
                    logger.error("DataStore remove failed", t)
                }
            }
        }
    }

    fun preload() {
        // This returns at once. The load runs on IO, and a later sync read either finds the cache
        // ready or waits on the same lock.
        scope.launch {
            try {
                // Routing through loadedCache() keeps the synchronized single-load invariant.
                loadedCache()
            } catch (t: Throwable) {
                logger.error("SingularDataStore preload failed for '$name'", t)
            }
        }
    }

    /** Reads the full preference map from the legacy SharedPreferences(name), dropping unsupported value types. */
    private fun readLegacyPreferences(name: String): Preferences =
        try {
            val prefs = appContext.getSharedPreferences(name, Context.MODE_PRIVATE)
            // Float and Set<String> values are skipped, so those keys read as their defaults.
            mutablePreferencesOf().also { prefsMap ->
                prefs.all.forEach { (key, value) ->
                    when (value) {
                        is String -> prefsMap[stringPreferencesKey(key)] = value
                        is Long -> prefsMap[longPreferencesKey(key)] = value
                        is Int -> prefsMap[intPreferencesKey(key)] = value
                        is Boolean -> prefsMap[booleanPreferencesKey(key)] = value
                    }
                }
            }
        } catch (t: Throwable) {
            logger.error("Reading legacy SharedPreferences failed for '$name'", t)
            // With an empty snapshot, every getter returns its caller-supplied default.
            emptyPreferences()
        }

    /** Mirrors [write] into the legacy SharedPreferences when the DataStore is unavailable. */
    private fun writeLegacyPreference(key: String, value: Any?) {
        try {
            appContext.getSharedPreferences(name, Context.MODE_PRIVATE).edit().apply {
                when (value) {
                    is String -> putString(key, value)
                    is Long -> putLong(key, value)
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                }
            }.apply()
        } catch (t: Throwable) {
            logger.error("SharedPreferences write failed for '$name'", t)
        }
    }

    companion object {
        private val instances = ConcurrentHashMap<String, SingularDataStore>()

        /**
         * Returns the shared instance for [name], creating it on first use. Store objects are cached for the
         * process lifetime in a [ConcurrentHashMap].
         */
        @JvmStatic
        fun get(context: Context, name: String): SingularDataStore =
            instances[name] ?: synchronized(instances) {
                // Only one DataStore may be active per file, so each name maps to exactly one
                // instance. The context passed on later calls for an existing name is ignored.
                instances[name] ?: SingularDataStore(context, name).also { instances[name] = it }
            }
    }
}
