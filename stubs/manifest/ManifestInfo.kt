// Stand-in for the permission library's manifest model, merged into parseManifestXml of
// kotlinx/coroutines/AppHelpers.kt: just the fields that parser fills.
package manifest

import appentries.ApplicationEntry
import manifestentries.ActivityEntry
import manifestentries.PermissionEntry
import manifestentries.ReceiverEntry
import manifestentries.ServiceEntry

class ManifestInfo {
    var packageName: String = ""
    val permissions: MutableList<PermissionEntry> = ArrayList()
    val queries: MutableList<String> = ArrayList()
    var application: ApplicationEntry? = null
    val activities: MutableList<ActivityEntry> = ArrayList()
    val services: MutableList<ServiceEntry> = ArrayList()
    val receivers: MutableList<ReceiverEntry> = ArrayList()
}
