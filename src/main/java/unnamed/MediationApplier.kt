package unnamed

/**
 * Passes consents on to the mediation partners. [registry] holds, second, the targets by template
 * id, third, the targets that take granular signals, and fourth, a [Quadruple] of the partner
 * applier (second), the purpose ids it takes (third) and its template id (fourth). Every outcome
 * is written to [logger].
 */
class MediationApplier(@JvmField val registry: Quadruple, @JvmField val logger: MediationLogger)
