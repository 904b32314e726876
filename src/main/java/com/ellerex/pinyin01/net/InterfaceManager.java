package com.ellerex.pinyin01.net;

import android.app.Activity;
import android.text.TextUtils;

import com.ellerex.pinyin01.net.common.CommonApiService;
import com.ellerex.pinyin01.net.common.dto.CreateOrderDto;
import com.ellerex.pinyin01.net.common.dto.DeleteUserDto;
import com.ellerex.pinyin01.net.common.vo.LoginVO;
import com.ellerex.pinyin01.net.common.vo.OrderVO;
import com.ellerex.pinyin01.net.common.vo.ProductVO;
import com.ellerex.pinyin01.net.constants.PayTypeEnum;
import com.ellerex.pinyin01.net.event.DeleteUserEvent;
import com.ellerex.pinyin01.net.event.PayEvent;
import com.ellerex.pinyin01.server.PayStandIn;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Account and pay requests; each runs in the background and answers on the event bus.
 */
public class InterfaceManager {

    /**
     * Each call builds a new proxy. It holds no state, so nothing needs caching.
     */
    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    public static class LoginNet {
        /**
         * Caches the anonymous configs in the login data.
         */
        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                // BaseDto carries the token if there is one, but configs do not depend on it.
                DataResponse<Map<String, String>> response = api().configs(new BaseDto());
                if (response.success()) {
                    // Written into the existing login data so the token and features are kept. A
                    // failed request leaves the cached configs unchanged.
                    LoginVO data = CacheUtils.getLoginData();
                    data.setConfigs(response.getData());
                    CacheUtils.setLoginData(data);
                }
            });
        }

        /**
         * Deletes the account with the user's note; posts a {@link DeleteUserEvent} and, on
         * success, forgets the login.
         */
        public static void logoutAccount(String note) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Object> response = api().deleteUser(new DeleteUserDto(note));
                if (response.success()) {
                    // Cleared before the event is posted, so subscribers already see the
                    // logged-out state.
                    CacheUtils.exitLogin();
                }
                // Posted from the network thread. Subscribers that touch views need a main-thread
                // mode.
                EventBus.getDefault().post(new DeleteUserEvent(response.success(), response.getMsg()));
            });
        }

        /**
         * Renews the login data after a purchase: logs in again with the stored account, so
         * token, configs and features come fresh from the server.
         */
        public static void resetLoginDate() {
            // Without a stored user name there is nobody to log in again, and nothing happens.
            CacheUtils.UserPassword user = CacheUtils.getUserPassword();
            if (!TextUtils.isEmpty(user.getUserName())) {
                NetManager.logNet(user.getUserName(), user.getPassword());
            }
        }
    }

    public static class PayInterface {
        /**
         * Posts the products as an {@code ArrayList<ProductVO>}, empty on failure.
         */
        public static void getProductList() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<List<ProductVO>> response = api().products(new BaseDto());
                // Always posts an ArrayList, because EventBus delivers by event class and
                // subscribers listen for ArrayList.
                EventBus.getDefault().post(response.success()
                        ? new ArrayList<>(response.getData()) : new ArrayList<ProductVO>());
            });
        }

        /**
         * Creates an order on the server, has the payment service pay it, then posts a
         * {@link PayEvent}: the order number on success, the reason on failure. The two extra
         * strings are always empty from the app and are not used.
         */
        public static void pay(Activity activity, ProductVO product, PayTypeEnum payType, String extra1, String extra2) {
            AppExecutors.runNetworkIO(() -> {
                // Only the product id and pay type reach the server. The extra strings are never
                // sent.
                DataResponse<OrderVO> response = api().createOrder(new CreateOrderDto(product.getId(), payType));
                if (!response.success()) {
                    // The order number is null because no order was created.
                    EventBus.getDefault().post(new PayEvent(false, null, response.getMsg()));
                    return;
                }
                String orderNo = response.getData().getOrderNo();
                // A null refusal means the order is paid. Otherwise it is the reason shown to the
                // user.
                String refusal = PayStandIn.pay(orderNo);
                // The order number is posted even when payment is refused, so subscribers can
                // match the event to its order.
                EventBus.getDefault().post(new PayEvent(refusal == null, orderNo, refusal));
            });
        }
    }
}
