package unnamed

import com.usercentrics.sdk.v2.consent.data.ConsentsDataDto

/** Maps the server's consents data to a restored session. */
object ConsentsDataMapper {
    @JvmStatic
    fun map(dto: ConsentsDataDto, settingsId: String): RestoredSession =
        RestoredSession(settingsId, dto.controllerId, dto.consents)
}
