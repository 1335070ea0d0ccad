// Stand-in for the Pangle/GroMore ad SDK (com.bytedance), not served here: just the members the code calls.
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.proxy.model;

public class MediationViewInfo {
}
