/*
 * Keeps a shared static flag for whether the active network has validated internet access, and
 * announces changes. checkConnection counts the network as connected only when it has both the
 * internet and the validated capability. When the result differs from the stored flag, it posts
 * the new boolean on the "network_changed" event bus channel. While connectivityManager is null,
 * every check reports disconnected.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.player.DataCallback;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 网络连接状态检查
 */
public abstract class NetworkMonitor {

    /**
     * Starts true, so a first check that finds no connection posts false, while a first check that
     * finds one posts nothing.
     */
    public static final AtomicBoolean connected = new AtomicBoolean(true);
    public static DataCallback dataCallback;
    public static ConnectivityManager connectivityManager;

    public static void checkConnection() {
        boolean last = connected.get();
        boolean current = false;
        try {
            ConnectivityManager cm = connectivityManager;
            if (cm != null) {
                Network network = cm.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                    if (caps != null) {
                        if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            com.bumptech.glide.LogUtils.logAppDebug("网络无互联网连接能力");
                        }else if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                            com.bumptech.glide.LogUtils.logAppDebug("网络未验证");
                        }else {
                            current = true;
                        }
                    }
                }
            }
        }catch (Exception e)
        {
            com.bumptech.glide.LogUtils.logAppError("检查网络连接状态失败",e);
        }
        if (last != current) {
            connected.set(current);
            com.bumptech.glide.LogUtils.logAppDebug("网络状态更新: "+ current);
            LiveEventBus.get("network_changed").post(current);
        }
    }
}
