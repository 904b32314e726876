/*
 * Request for lookup; text holds the character to be read.
 */
package com.ellerex.pinyin01.net.common.dto;

import com.ellerex.pinyin01.net.BaseDto;

public class LookupDto extends BaseDto {
    private final String text;

    public LookupDto(String text) {
        this.text = text;
    }
}
