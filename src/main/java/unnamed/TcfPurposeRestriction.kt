package unnamed

/**
 * a Purpose Restriction contains a Purpose Id and a Restriction Type.
 *
 *
 * This Restriction Type defines how the publisher would like to restrict the specified Purpose.
 */
class TcfPurposeRestriction() {

    /**
     * @return Returns a Purpose Id associated with a Purpose Restriction
     */
    var purposeId: Int? = null

    /**
     * @return Returns the Restriction Type associated with a Purpose Restriction
     */
    lateinit var restrictionType: RestrictionType

    /**
     * The no-argument constructor leaves restrictionType unset. Reading hashKey then throws
     * UninitializedPropertyAccessException.
     */
    constructor(purposeId: Int?, restrictionType: RestrictionType) : this() {
        this.purposeId = purposeId
        this.restrictionType = restrictionType
    }

    /**
     * Calculate and return the hashkey that would uniquely identify this [TcfPurposeRestriction]
     * @return This method returns the Purpose Id followed by Restriction type
     */
    val hashKey: String
        get() {
            val invalid = this.restrictionType != RestrictionType.NOT_ALLOWED
                    && restrictionType != RestrictionType.REQUIRE_CONSENT
                    && restrictionType != RestrictionType.REQUIRE_LI

            // Throws a plain Throwable, which a catch of Exception does not catch. For purposeId
            // 3, the key is "3-" followed by restrictionType.value.
            if ((purposeId == null || purposeId!! <= 0) || invalid) {
                throw Throwable("cannot hash invalid PurposeRestriction")
            }

            return "$purposeId-${restrictionType.value}"
        }

    companion object
}
