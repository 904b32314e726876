package com.ellerex.pinyin01.net;

import com.ellerex.pinyin01.net.common.CommonApiService;
import com.ellerex.pinyin01.net.common.dto.LoginDto;
import com.ellerex.pinyin01.net.common.vo.LoginVO;
import com.ellerex.pinyin01.net.event.AutoLoginEvent;

import org.greenrobot.eventbus.EventBus;

public class NetManager {
    /**
     * Logs in in the background and posts one {@link AutoLoginEvent}: on success the name,
     * password and login data are saved first; on failure it carries the server's or the
     * network's message.
     */
    public static void logNet(String userName, String password) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<LoginVO> response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .login(new LoginDto(userName, password));
            if (response.success()) {
                CacheUtils.setUserPassword(userName, password);
                CacheUtils.setLoginData(response.getData());
            }
            EventBus.getDefault().post(new AutoLoginEvent(response.success(), response.getMsg()));
        });
    }
}
