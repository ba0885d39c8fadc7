package unnamed

import com.usercentrics.tcf.core.model.gvl.Declarations
import com.usercentrics.tcf.core.model.gvl.VendorList

/** The TCF data repository: fetches the vendor list and the declarations in a language, and keeps them. */
interface InterfaceAdRenderer {
    val declarations: Declarations?

    val vendorList: VendorList?

    suspend fun fetchDeclarations(language: String)

    suspend fun fetchVendorList()
}
