package com.ellerex.pinyin01.net.common.dto;

/**
 * How a scenic spot opens: Google panorama, Baidu page or a plain url.
 */
public enum OpenTypeEnum {
    /**
     * Enums are serialized by name, so renaming a constant breaks reading a serialized
     * ScenicSpotVO.
     */
    GOOGLE, BAIDU, URL
}
