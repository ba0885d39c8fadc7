package unnamed

/** A user session restored from the server: the settings it is for, its controller id and consents by template id. */
class RestoredSession(
    @JvmField val settingsId: String,
    @JvmField val controllerId: String,
    @JvmField val consents: Map<String, Boolean>
)
