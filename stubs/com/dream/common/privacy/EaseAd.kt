// Stand-in for the app's ad service settings (com.dream.common.privacy.EaseAd): no ad service here.
package com.dream.common.privacy

object EaseAd {
    @JvmField
    var AD_openHighConfigM = false
}
