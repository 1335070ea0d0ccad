// Stand-in for the GDT ad SDK (com.qq.e), not served here: just the members the code calls.
package com.qq.e.ads.nativ;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(com.qq.e.comm.util.AdError error);

    void onADStatusChanged();
}
