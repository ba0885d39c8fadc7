package unnamed

/** The consent storage: its key-value store of settings. */
class StorageHolder(@JvmField val keyValueStore: ConsentSettingsHolder.Storage)
