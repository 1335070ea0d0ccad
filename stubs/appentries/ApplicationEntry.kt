// Stand-in for the permission library's manifest application entry, merged into parseManifestXml of
// kotlinx/coroutines/AppHelpers.kt.
package appentries

class ApplicationEntry(val kind: Int) {
    var name: String = ""
    var requestLegacyExternalStorage: Boolean = false
}
