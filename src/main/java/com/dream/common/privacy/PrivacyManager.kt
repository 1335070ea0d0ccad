package com.dream.common.privacy

import androidx.room.SwitchFunction1
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AppUtils
import com.dream.common.api.model.PolicyLinksResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.GET

object PrivacyManager {
    /** The policy links in use: the last loaded, else the stored ones (SwitchFunction1 6 and 7). */
    var policyLinks: PolicyLinksResponse? = null

    interface PolicyApi {
        @GET("policy/links")
        suspend fun getPolicyLinks(): PolicyLinksResponse
    }

    /**
     * Loads the policy links; success keeps and stores them (SwitchFunction1 branch 6), failure
     * falls back to the stored ones (branch 7). Both run on the main thread.
     */
    fun loadPolicyLinks() {
        AppUtils.launchCoroutine {
            try {
                val links = NetworkClient.retrofit.create(PolicyApi::class.java).getPolicyLinks()
                withContext(Dispatchers.Main) { SwitchFunction1(6).invoke(links) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { SwitchFunction1(7).invoke(e.message ?: e.toString()) }
            }
        }
    }

    /** The user agreement's address: the loaded link, else the page beside the API. */
    fun userAgreementUrl(): String =
        policyLinks?.userAgreementUrl ?: NetworkClient.retrofit.baseUrl().resolve("policy/user_agreement.html")?.toString().orEmpty()

    /** The privacy policy's address: the loaded link, else the page beside the API. */
    fun privacyPolicyUrl(): String =
        policyLinks?.privacyPolicyUrl ?: NetworkClient.retrofit.baseUrl().resolve("policy/privacy_policy.html")?.toString().orEmpty()
}
