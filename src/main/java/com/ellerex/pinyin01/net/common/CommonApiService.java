package com.ellerex.pinyin01.net.common;

import com.ellerex.pinyin01.net.BaseDto;
import com.ellerex.pinyin01.net.DataResponse;
import com.ellerex.pinyin01.net.common.dto.CreateOrderDto;
import com.ellerex.pinyin01.net.common.dto.DeleteUserDto;
import com.ellerex.pinyin01.net.common.dto.LoginDto;
import com.ellerex.pinyin01.net.common.dto.LookupDto;
import com.ellerex.pinyin01.net.common.dto.OrderStatusDto;
import com.ellerex.pinyin01.net.common.vo.LoginVO;
import com.ellerex.pinyin01.net.common.vo.OrderVO;
import com.ellerex.pinyin01.net.common.vo.ProductVO;
import com.ellerex.pinyin01.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

/**
 * The server's API; each method is POST to the server url plus its name (see HttpUtils).
 */
public interface CommonApiService {
    /**
     * Takes the same LoginDto as login.
     */
    DataResponse<Object> register(LoginDto dto);

    DataResponse<LoginVO> login(LoginDto dto);

    /**
     * The same string-valued configs that LoginVO carries.
     */
    DataResponse<Map<String, String>> configs(BaseDto dto);

    DataResponse<Object> deleteUser(DeleteUserDto dto);

    DataResponse<List<ProductVO>> products(BaseDto dto);

    /**
     * The returned orderNo is the key for polling orderStatus.
     */
    DataResponse<OrderVO> createOrder(CreateOrderDto dto);

    /**
     * Asks again for an order made by createOrder, to see its payStatus.
     */
    DataResponse<OrderVO> orderStatus(OrderStatusDto dto);

    DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto);

    /**
     * The first reading, with tone marks, of the one character in the request.
     */
    DataResponse<String> lookup(LookupDto dto);
}
