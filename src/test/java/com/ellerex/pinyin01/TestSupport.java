package com.ellerex.pinyin01;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellerex.pinyin01.net.BaseDto;
import com.ellerex.pinyin01.net.CacheUtils;
import com.ellerex.pinyin01.net.HttpUtils;
import com.ellerex.pinyin01.net.InterfaceManager;
import com.ellerex.pinyin01.net.NetManager;
import com.ellerex.pinyin01.net.common.CommonApiService;
import com.ellerex.pinyin01.net.common.dto.CreateOrderDto;
import com.ellerex.pinyin01.net.common.dto.LoginDto;
import com.ellerex.pinyin01.net.common.vo.ProductVO;
import com.ellerex.pinyin01.net.constants.FeatureEnum;
import com.ellerex.pinyin01.net.constants.PayTypeEnum;
import com.ellerex.pinyin01.server.PayStandIn;
import com.ellerex.pinyin01.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.ContentLoader;
import app.util.MathProblemLoader;
import app.util.PoemSeeder;
import app.util.SpellDataLoader;

import com.ellerex.pinyin01.entity.splite.PoemLite;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers the tests share: the stand-in server, the first-run data, and waiting for work that the
 * app runs on its background executors and posts back to the main thread.
 */
public final class TestSupport {
    public static final int PORT = 18765;

    private TestSupport() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Call before each test. The default EventBus outlives a test: subscribers of finished tests
     * stay registered, and a post to the main thread still pending when a test ends is dropped
     * with the looper's messages, leaving the bus's main poster marked busy for good.
     */
    public static void freshBus() {
        try {
            // Nulling the static default instance makes the next EventBus.getDefault() build a
            // new, empty bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void startServer() throws Exception {
        // Stopping first frees the port when a server from an earlier test is still running.
        StandInServer.stop();
        StandInServer.start(PORT);
    }

    public static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    /**
     * Registers the user on the stand-in server and logs in through the app's own login.
     */
    public static void logIn(String name, String password) {
        api().register(new LoginDto(name, password));
        NetManager.logNet(name, password);
        // The login finishes asynchronously. Waiting on the cached user name means this returns
        // only once the app has stored the login.
        waitFor(() -> name.equals(CacheUtils.getUserPassword().getUserName()));
    }

    /**
     * The logged-in user buys the first product: the test's own call makes the payment stand-in
     * pay, then the app renews its login data as it does after a purchase.
     */
    public static void becomeVip() {
        // Always buys the first product the server lists. An empty list fails here with an index
        // exception.
        ProductVO product = api().products(new BaseDto()).getData().get(0);
        String orderNo = api().createOrder(new CreateOrderDto(product.getId(), PayTypeEnum.WXPAY_APP)).getData().getOrderNo();
        // The paid answer is switched on only around this one call. The finally block turns it off
        // again even if pay throws, so later payments are not paid.
        PayStandIn.setAnswerPaid(true);
        try {
            PayStandIn.pay(orderNo);
        } finally {
            PayStandIn.setAnswerPaid(false);
        }
        // VIP access only shows after the app fetches its login data again, so the wait is on the
        // feature becoming usable.
        InterfaceManager.LoginNet.resetLoginDate();
        waitFor(() -> CacheUtils.canUse(FeatureEnum.PINYIN_SHIZI));
    }

    /**
     * Fills the tables the way SplashActivity does on a first start, and waits for the poems.
     */
    public static void seed() {
        ContentLoader.loadLearnData(app());
        ContentLoader.loadVegetableData(app());
        ContentLoader.loadFruitsData(app());
        SpellDataLoader.initSpellData(app());
        MathProblemLoader.seedDatabase();
        PoemSeeder.seedDatabaseIfEmpty();
        // Only the poem table is waited on: it is what the description above marks as filled
        // later.
        waitFor(() -> LitePal.count(PoemLite.class) > 0);
    }

    /**
     * Runs the main looper until the condition holds, letting background threads go on; fails
     * after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Deadline of ten seconds from now.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each round runs the tasks posted to the main thread before checking. The 20 ms sleep
            // lets background executors move on between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition met in the last round
            // still passes.
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts of the shown TextViews under a view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view hides its whole subtree, so its children are skipped as well. TextViews
        // with empty text are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
