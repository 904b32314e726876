/*
 * Request for login and register; NetManager.logNet builds one from the name and password it is
 * given.
 */
package com.ellerex.pinyin01.net.common.dto;

import com.ellerex.pinyin01.net.BaseDto;

public class LoginDto extends BaseDto {
    private final String userName;
    private final String password;

    public LoginDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
