// Stand-in for the GDT ad SDK (com.qq.e), not served here: just the members the code calls.
package com.qq.e.ads.nativ;

public interface NativeADUnifiedListener {
    void onADLoaded(java.util.List list);

    void onNoAD(com.qq.e.comm.util.AdError error);
}
