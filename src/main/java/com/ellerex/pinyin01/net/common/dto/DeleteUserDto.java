/*
 * Request for deleteUser, carrying a single note string besides the BaseDto part.
 */
package com.ellerex.pinyin01.net.common.dto;

import com.ellerex.pinyin01.net.BaseDto;

public class DeleteUserDto extends BaseDto {
    private final String note;

    public DeleteUserDto(String note) {
        this.note = note;
    }
}
