// Stand-in for the permission library's manifest application entry, merged into parseManifestXml of
// kotlinx/coroutines/o000u1a1o000u826u1a1_2.kt.
package appentries

class ApplicationEntry(val kind: Int) {
    var name: String = ""
    var requestLegacyExternalStorage: Boolean = false
}
