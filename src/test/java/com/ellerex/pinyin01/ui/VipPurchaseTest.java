/*
 * Robolectric tests of the VIP flow against StandInServer, which setUp starts alongside the seeded
 * data, with PayStandIn answering payments. Helpers borrowed from AccountTest start MainActivity,
 * find the Mine tab's binding and read dialogs and toasts. The local helpers find the showing
 * VipPayDialog, wait for its first plan and tell which resource a view's drawable was created
 * from. openMine sets main and mine, so a test can log in either before opening the screen or
 * after it, as its case needs.
 */
package com.ellerex.pinyin01.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerex.pinyin01.TestSupport;
import com.ellerex.pinyin01.databinding.FragmentMineNewBinding;
import com.ellerex.pinyin01.dialog.DialogVipHint;
import com.ellerex.pinyin01.dialog.PublicDialog;
import com.ellerex.pinyin01.net.CacheUtils;
import com.ellerex.pinyin01.net.InterfaceManager;
import com.ellerex.pinyin01.net.common.vo.LoginVO;
import com.ellerex.pinyin01.net.constants.FeatureEnum;
import com.ellerex.pinyin01.server.PayStandIn;
import com.ellerex.pinyin01.server.StandInServer;
import com.xebz.pinyin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog.VipPayDialog;

import static com.ellerex.pinyin01.TestSupport.waitFor;
import static com.ellerex.pinyin01.ui.AccountTest.click;
import static com.ellerex.pinyin01.ui.AccountTest.dialog;
import static com.ellerex.pinyin01.ui.AccountTest.mineTab;
import static com.ellerex.pinyin01.ui.AccountTest.start;
import static com.ellerex.pinyin01.ui.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * VIP: the log-in/VIP gate, the pay dialog with the server's products, and payment
 * through the unpaid stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {
    private MainActivity main;
    private FragmentMineNewBinding mine;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshBus();
        TestSupport.startServer();
        TestSupport.seed();
    }

    @After
    public void tearDown() throws Exception {
        // PayStandIn keeps its answer in a static field that outlives the test, so it goes back to
        // unpaid here before the next test runs.
        PayStandIn.setAnswerPaid(false);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
        AccountTest.closeAll();
    }

    private void openMine() {
        main = start(MainActivity.class);
        mine = mineTab(main);
    }

    /** The Mine tab's gated 足迹 button, through the VIP hint, to the pay dialog with products. */
    private VipPayDialog gateToPayDialog() {
        // A logged-in user without VIP gets no new screen from this button, only the VIP hint
        // dialog.
        mine.btnFootExam.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        click(dialog(main, DialogVipHint.class), R.id.tvClickYes);
        return shownPayDialog();
    }

    private static VipPayDialog shownPayDialog() {
        VipPayDialog pay = payDialog();
        // The first plan's card bg1 becomes visible once products have loaded, so returning
        // earlier would expose an empty dialog.
        waitFor(() -> pay.bg1.getVisibility() == View.VISIBLE);
        return pay;
    }

    private static VipPayDialog payDialog() {
        // Returns the first VipPayDialog still showing; an AssertionError with a message fails the
        // test when there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof VipPayDialog && d.isShowing()) {
                return (VipPayDialog) d;
            }
        }
        throw new AssertionError("no pay dialog");
    }

    private static int drawn(View view) {
        // Uses an ImageView's own drawable and any other view's background; getCreatedFromResId
        // gives the resource it was loaded from, which is what the assertions compare with
        // R.mipmap and R.drawable ids.
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground())
                .getCreatedFromResId();
    }

    private static List<String> plans(VipPayDialog pay) {
        // Collects the texts under bg1's parent, so all three plan cards come back in layout
        // order, as in the list checked below.
        return TestSupport.texts((View) pay.bg1.getParent());
    }

    @Test
    public void theGateStopsAnUnpaidUserAndShowsTheServersProducts() {
        openMine();
        // Before any login the same button asks the user to log in instead.
        mine.btnFootExam.performClick();
        PublicDialog logIn = dialog(main, PublicDialog.class);
        assertEquals("还未登陆，是否立即登录？", ((TextView) logIn.getDialog().findViewById(R.id.algin3)).getText().toString());
        click(logIn, R.id.tvClickYes);
        assertEquals(LoginDH19Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logs in after the screen is open; the gate is tapped again on the same main activity.
        TestSupport.logIn("lily", "pw123");
        VipPayDialog pay = gateToPayDialog();
        // The three plans mirror StandInServer's product list in order: 9.9 for one month, 30 for
        // twelve months and 68 for life.
        assertEquals(Arrays.asList("1月会员", "¥", "9.9", "12月会员", "¥", "30", "终身会员", "¥", "68"), plans(pay));
        // The first plan is the one selected when the dialog opens.
        assertEquals(R.mipmap.vip_s, drawn(pay.bg1));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.linWx).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.linZfb).getVisibility());
        // Loading products grants nothing: the feature stays locked.
        assertFalse(CacheUtils.canUse(FeatureEnum.PINYIN_SHIZI));
    }

    @Test
    public void payingAsksForTheAgreementThenTheStandInAnswersUnpaid() {
        TestSupport.logIn("lily", "pw123");
        openMine();
        VipPayDialog pay = gateToPayDialog();
        // Selects the second plan, which stays selected until the login renewal further down.
        pay.bg2.performClick();
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // The saved network info is put back later; setting null makes the device look offline.
        shadowOf(network).setActiveNetworkInfo(null);
        pay.findViewById(R.id.tvPuys).performClick();
        assertEquals("请连接网络", toast());
        // Offline, the pay button only shows a toast; the agreement panel relRoots3 never opens.
        assertEquals(View.GONE, pay.findViewById(R.id.relRoots3).getVisibility());
        shadowOf(network).setActiveNetworkInfo(connected);
        pay.findViewById(R.id.tvPuys).performClick();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.relRoots3).getVisibility());
        pay.findViewById(R.id.tvClickYes).performClick();
        // Accepting closes the panel and the checkbox is drawn checked, after which payment goes
        // ahead.
        assertEquals(View.GONE, pay.findViewById(R.id.relRoots3).getVisibility());
        assertEquals(R.mipmap.check_c, drawn(pay.findViewById(R.id.checkbox)));
        // The toast carries the unpaid answer from PayStandIn; it comes after the button returns,
        // so the test waits for it.
        waitFor(() -> "支付未完成".equals(toast()));
        assertTrue(pay.isShowing());
        assertFalse(CacheUtils.canUse(FeatureEnum.PINYIN_SHIZI));
        assertEquals("普通用户", mine.tvUserType.getText().toString());

        // A login renewed while the dialog is open reloads the products on the first plan.
        assertEquals(R.mipmap.vip_s, drawn(pay.bg2));
        InterfaceManager.LoginNet.resetLoginDate();
        // Selection moves from bg2 back to bg1.
        waitFor(() -> drawn(pay.bg1) == R.mipmap.vip_s);
        assertEquals(R.mipmap.vip_n, drawn(pay.bg2));
    }

    @Test
    public void aTestMadePaymentTurnsTheUserVipAndOpensTheGatedScreen() {
        TestSupport.logIn("lily", "pw123");
        openMine();
        mine.btnBuyVip.performClick();
        VipPayDialog pay = shownPayDialog();
        pay.findViewById(R.id.tvClicks3).performClick();
        // Set while the dialog is open; only the payment request made by the next click reads it.
        PayStandIn.setAnswerPaid(true);
        pay.findViewById(R.id.tvPuys).performClick();
        // ProgressDialog is an AlertDialog too, so the wait ends only when a later, non-progress
        // dialog is the latest one.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付成功", shadowOf(done).getMessage().toString());
        // Every login on StandInServer issues a new random token, so a changed token shows the app
        // logged in again after payment.
        String token = CacheUtils.getLoginData().getToken();
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !token.equals(CacheUtils.getLoginData().getToken()));
        assertFalse(pay.isShowing());
        assertTrue(CacheUtils.canUse(FeatureEnum.PINYIN_SHIZI));
        assertEquals("VIP用户", mine.tvUserType.getText().toString());
        assertEquals(R.drawable.shape_vip18, shadowOf(mine.tvUserType.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, mine.btnBuyVip.getVisibility());
        mine.btnFootExam.performClick();
        // With VIP, the gate that stopped the user now opens FootExamActivity.
        assertEquals(FootExamActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutWeChatAndWithAlipayDisabledTheShownAlipayIsTheOneUsed() {
        TestSupport.logIn("lily", "pw123");
        LoginVO data = CacheUtils.getLoginData();
        Map<String, String> configs = new HashMap<>();
        // Overrides the server's default of false for disableAlipay in the cached login data,
        // before the screen is opened.
        configs.put("disableAlipay", "true");
        data.setConfigs(configs);
        CacheUtils.setLoginData(data);
        openMine();
        VipPayDialog pay = gateToPayDialog();
        assertEquals(View.GONE, pay.findViewById(R.id.linWx).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.linZfb).getVisibility());
        assertEquals(R.mipmap.newcheckbox_s, drawn(pay.findViewById(R.id.imgCheckBoxZfb)));
        // 2 is the value the dialog holds with the Alipay row checked.
        assertEquals(2, pay.payType);
    }

    @Test
    public void aFailedProductLoadOffersARetry() throws Exception {
        TestSupport.logIn("lily", "pw123");
        // With the server stopped, the product request fails and the dialog has no plans.
        StandInServer.stop();
        openMine();
        mine.btnFootExam.performClick();
        click(dialog(main, DialogVipHint.class), R.id.tvClickYes);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("初始化数据失败，请重试！", shadowOf(retry).getMessage().toString());
        VipPayDialog pay = payDialog();
        // agreed is set directly to skip the agreement step, so the pay button reaches the product
        // check and reports that none is chosen.
        pay.agreed = true;
        pay.findViewById(R.id.tvPuys).performClick();
        assertEquals("请选择商品", toast());
        // start clears all users and orders, but the products request needs no token, so the retry
        // can still load them.
        StandInServer.start(TestSupport.PORT);
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The third card appearing shows that the retry loaded all the products.
        waitFor(() -> pay.bg3.getVisibility() == View.VISIBLE);
    }
}
