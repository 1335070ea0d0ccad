package app.player;

import com.cyvalio.mflsd.splash.bean.Data;

/**
 * 数据回调
 */
public interface DataCallback {
    /**
     * 数据回调
     * @param data 要传递的数据
     */
    void onData(Data data);
}
