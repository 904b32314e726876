package com.ellerex.pinyin01.net;

import com.ellerex.pinyin01.net.common.CommonApiService;
import com.ellerex.pinyin01.net.common.dto.LoginDto;

public class HttpManager {
    /**
     * Registration result, called on a background thread: (user name, password) on success,
     * ("", the server's message) on failure.
     */
    public interface RegisCallback {
        void onResult(String result, String message);
    }

    /**
     * Returns at once. The callback runs on a network thread, so move to the main thread before
     * touching views.
     */
    public static void regis(String userName, String password, RegisCallback callback) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<Object> response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .register(new LoginDto(userName, password));
            if (response.success()) {
                callback.onResult(userName, password);
            } else {
                // An empty first value marks failure. The message is the server's text or the
                // connection error.
                callback.onResult("", response.getMsg());
            }
        });
    }
}
