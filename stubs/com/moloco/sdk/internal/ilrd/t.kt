// Stand-in for the Moloco SDK's revenue-data domain states: t is the state, q failed (with its
// reason a), r not available, s ready.
package com.moloco.sdk.internal.ilrd

sealed class t

class q(@JvmField val a: String) : t()

object r : t()

object s : t()
