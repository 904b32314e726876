package com.ellerex.pinyin01.net;

import com.ellerex.pinyin01.net.common.CommonApiService;
import com.ellerex.pinyin01.net.common.dto.LoginDto;
import com.ellerex.pinyin01.net.common.vo.LoginVO;
import com.ellerex.pinyin01.net.event.AutoLoginEvent;

import org.greenrobot.eventbus.EventBus;

public class NetManager {
    /**
     * Logs in in the background and posts one {@link AutoLoginEvent}: on success the login data,
     * name and password are saved first; on failure it carries the server's or the
     * network's message.
     */
    public static void logNet(String userName, String password) {
        // The login call blocks, so it runs off the calling thread. The event is posted from that
        // background thread.
        AppExecutors.runNetworkIO(() -> {
            DataResponse<LoginVO> response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .login(new LoginDto(userName, password));
            if (response.success()) {
                // Saving happens before the post, so subscribers already see the new login data.
                CacheUtils.setLoginData(response.getData());
                CacheUtils.setUserPassword(userName, password);
            }
            // Posted whether or not the login worked, so a subscriber always gets exactly one
            // answer.
            EventBus.getDefault().post(new AutoLoginEvent(response.success(), response.getMsg()));
        });
    }
}
