/*
 * Passes the bound AudioService to clients through this Binder; the field and the getter return
 * the same reference set in the constructor.
 */
package app.player;

import android.os.Binder;

import com.cyvalio.mflsd.splash.service.AudioService;

/**
 * 音频Service绑定器
 * 持有Service实例供绑定者使用
 */
public final class AudioBinder extends Binder {

    public final AudioService service;

    /**
     * 创建Binder
     * @param service AudioService实例
     */
    public AudioBinder(AudioService service) {
        this.service = service;
    }

    public AudioService getService() {
        return service;
    }
}
