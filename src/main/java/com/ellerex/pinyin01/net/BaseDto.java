package com.ellerex.pinyin01.net;

/**
 * Request body base: carries the token of the current login, by which the server knows the user.
 */
public class BaseDto {
    /**
     * Read once, when the DTO is built. Build it right before the request so it carries the
     * current token.
     */
    private final String token = CacheUtils.getLoginData().getToken();
}
