// Stand-in for the permission library's manifest entries, merged into parseManifestXml of
// kotlinx/coroutines/AppHelpers.kt: just the fields that parser fills.
package manifestentries

class PermissionEntry {
    var name: String? = null
    var maxSdkVersion: Int = Int.MAX_VALUE
    var usesPermissionFlags: Int = 0
}

class ActivityEntry {
    var name: String? = null
    var supportsPictureInPicture: Boolean = false
}

class ServiceEntry {
    var name: String = ""
    var permission: String? = null
}

class ReceiverEntry {
    var name: String = ""
    var permission: String? = null
}
