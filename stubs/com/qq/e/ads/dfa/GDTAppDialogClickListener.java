// Stand-in for the GDT ad SDK (com.qq.e), not served here: just the members the code calls.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int index);
}
