// Stand-in for the consent SDK's TCF data repository: fetches the global vendor list and the declarations
// of a language from the consent backend and keeps them; the SDK loads them through its TCF loader
// (unnamed.TypedHolder kind 23), which turns any failure into a TcfDataException.
package com.usercentrics.sdk.services.tcf

import com.usercentrics.tcf.core.model.gvl.Declarations
import com.usercentrics.tcf.core.model.gvl.VendorList
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import unnamed.ConsentNetworkClient
import unnamed.InterfaceAdRenderer
import unnamed.TypedHolder

class TcfRepository(private val client: ConsentNetworkClient) : InterfaceAdRenderer {
    override var declarations: Declarations? = null

    override var vendorList: VendorList? = null

    override suspend fun fetchDeclarations(language: String) {
        val purposes = JSONObject(client.fetchTcfData("declarations/$language").body).getJSONObject("purposes")
        declarations = Declarations(language, purposes.keys().asSequence().associateWith { purposes.getString(it) })
    }

    override suspend fun fetchVendorList() {
        val json = JSONObject(client.fetchTcfData("vendor-list").body)
        val vendors = json.getJSONObject("vendors")
        vendorList = VendorList(json.getInt("vendorListVersion"), json.getInt("tcfPolicyVersion"),
            vendors.keys().asSequence().associateWith { vendors.getString(it) })
    }

    /** The vendor list and the declarations of the language, through the SDK's loader; a failure throws. */
    fun load(language: String): Pair<VendorList, Declarations> = runBlocking {
        val loader = TypedHolder(this@TcfRepository)
        Pair(loader.loadVendorList().getOrThrow(), loader.loadDeclarations(language).getOrThrow())
    }
}
