/*
 * Keeps a mutable map of preference values behind a lock flag. Put, set and remove first call
 * ensureMutable, which fails once the flag is set. Reads hand out copies of byte arrays, so stored
 * arrays cannot be changed through them, and equality, hashing and text form treat arrays by
 * content.
 */
package unnamed

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class MutablePreferences(
  val preferences: LinkedHashMap<PreferencesKey<*>, Any>,
  value: Boolean
) : Preferences() {
  /**
   * Starts from the constructor value; every mutator checks its inner AtomicBoolean.
   */
  val locked = AtomicFlag(value)

  constructor(value: Boolean) : this(LinkedHashMap(), value)

  override val asMap: Map<PreferencesKey<*>, Any>
    get() = Collections.unmodifiableMap(
            preferences.mapValues { (_, value) ->
                if (value is ByteArray) value.copyOf() else value
            }
        )

  override fun <T : kotlin.Any?> get(key: PreferencesKey<T>): T? {
    val originalValue = preferences[key] as T?

    return when (originalValue) {
        is ByteArray -> originalValue.copyOf() as T?
        else -> originalValue
    }
  }

  fun ensureMutable() {
    if (!(locked.value as AtomicBoolean).get()) return

    Errors.fail("Do mutate preferences once returned to DataStore.")
  }

  fun <T : kotlin.Any?> remove(key: PreferencesKey<T>) {
    ensureMutable()
    preferences.remove(key)
  }

  override fun equals(other: Any?): Boolean {
    if (other !is MutablePreferences) return false

    val one = other.preferences
    val two = this.preferences

    if (one === two) return true
    if (one.size != two.size) return false
    if (one.isEmpty()) return true

    // Walks the other map's entries and looks each key up here; the sizes already match, so
    // finding every key with an equal value means both maps hold the same entries.
    return one.all { (key, value) ->
      val otherValue = two[key]

      when {
        otherValue == null -> false
        value is ByteArray -> {
          if (otherValue is ByteArray) value.contentEquals(otherValue)
          else false
        }
        else -> value == otherValue
      }
    }
  }

  fun <T : kotlin.Any?> set(key: PreferencesKey<T>, value: T?) {
    put(key, value)
  }

  fun <T : kotlin.Any?> put(key: PreferencesKey<T>, value: T?) {
    ensureMutable()

    when (value) {
        // A null value deletes the key instead of storing null.
        null -> remove(key)
        is Set<*> -> preferences[key] = Collections.unmodifiableSet(value.toSet())
        is ByteArray -> preferences[key] = value.copyOf()
        else -> preferences[key] = value
    }
  }

  override fun hashCode(): Int {
    // Sums value hashes only, so keys do not affect the result; two maps with the same values
    // under swapped keys hash alike.
    return preferences.entries.sumOf { (_, value) ->
      when (value) {
        is ByteArray -> value.contentHashCode()
        else -> value.hashCode()
      }
    }
  }

  override fun toString(): String {
    return preferences.entries.joinToString(",\n", "{\n", "\n}") { (key, value) ->
      "${key.name} = " + when (value) {
        is ByteArray -> value.contentToString()
        else -> value.toString()
      }
    }
  }
}
