package com.dream.common.api.model

/**
 * The addresses of the policy documents, as the policy-links request answers them. Kept under
 * "PRIVACY_POLICY" (androidx.room.SwitchFunction1 branches 6 and 7) and compared by value there.
 */
data class PolicyLinksResponse(
    val userAgreementUrl: String? = null,
    val privacyPolicyUrl: String? = null,
)
