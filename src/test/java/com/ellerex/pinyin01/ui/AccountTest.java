/*
 * Drives the account screens end to end under Robolectric against the server that TestSupport
 * starts before each test: registration, log-in failures, input checks, log-out, account deletion,
 * and a silent log-in on a later start. Activities are opened through start, which records each
 * controller in STARTED so that tearDown can destroy them, replace the EventBus and stop the
 * server. The helpers find showing dialog fragments, click views inside them and read the latest
 * toast, idling the main looper so posted work has run before the assertions. State is read back
 * through the Mine tab's binding and through CacheUtils.
 */
package com.ellerex.pinyin01.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ellerex.pinyin01.TestSupport;
import com.ellerex.pinyin01.databinding.FragmentMineNewBinding;
import com.ellerex.pinyin01.dialog.DialogCancel;
import com.ellerex.pinyin01.dialog.DialogHintLogout;
import com.ellerex.pinyin01.dialog.DialogHttp;
import com.ellerex.pinyin01.dialog.PublicDialog;
import com.ellerex.pinyin01.net.CacheUtils;
import com.ellerex.pinyin01.net.common.dto.LoginDto;
import com.ellerex.pinyin01.server.StandInServer;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.xebz.pinyin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.util.SharedPrefs;

import static com.ellerex.pinyin01.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts: register, log in, the Mine tab's states, log out, delete account, silent
 * log-in on a later start, all against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Static and shared by every test. closeAll walks it and then clears it, so it only ever holds
     * the controllers that start opened during the current test.
     */
    static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The bus is reset before the server starts, so subscribers left registered by an earlier
        // test cannot receive this test's events.
        TestSupport.freshBus();
        TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    /** Destroys the activities a test started, leaves a new bus for the next test and stops the server. */
    static void closeAll() throws Exception {
        for (ActivityController<?> controller : STARTED) {
            // Runs each started activity down through pause, stop and destroy in that order,
            // whether it is still showing or already finishing.
            controller.pause().stop().destroy();
        }
        STARTED.clear();
        // A new bus is put in place once the activities are gone, and the server is stopped last.
        TestSupport.freshBus();
        StandInServer.stop();
    }

    static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be clicked at once; the intent carries no extras.
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent()).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** MainActivity on its fourth tab; gives the Mine tab's binding. */
    static FragmentMineNewBinding mineTab(MainActivity main) {
        // Clicking the tab and then idling lets the fragment transaction commit before the
        // fragment list is searched.
        main.viewBinding.tab4.performClick();
        TestSupport.idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineNewFragment) {
                // Tests keep this binding and read it again later, so it shows what the app
                // changes on log-in, log-out or deletion without looking the tab up again.
                return ((MineNewFragment) fragment).viewBinding;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        // Idles first so a dialog whose show was posted is already attached. Only a fragment whose
        // dialog exists and is showing counts, so a dismissed dialog still held by the manager
        // gives null.
        TestSupport.idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (T) fragment;
            }
        }
        return null;
    }

    static void click(DialogFragment dialog, int id) {
        // The view is looked up in the dialog's own window, not the activity's; idling afterwards
        // runs whatever the click posted.
        dialog.getDialog().findViewById(id).performClick();
        TestSupport.idle();
    }

    static String toast() {
        // Robolectric keeps the text of the most recent toast even when later steps show none, so
        // callers compare it against an expected text rather than expect it to be empty.
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /**
     * The logged-out state: the log-in button is visible, the logged-in block and both account
     * buttons are gone, and no user name is cached.
     */
    private static void assertLoggedOut(FragmentMineNewBinding mine) {
        assertEquals(View.VISIBLE, mine.btnLogin.getVisibility());
        assertEquals(View.GONE, mine.layoutLoggedIn.getVisibility());
        assertEquals(View.GONE, mine.btnLogout.getVisibility());
        assertEquals(View.GONE, mine.btnCancelAccount.getVisibility());
        assertNull(CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void registerThenAutomaticLogInReachesTheLoggedInMineTab() {
        // Fills the tables as a first start would, because MainActivity is opened directly here
        // without going through SplashActivity.
        TestSupport.seed();
        MainActivity main = start(MainActivity.class);
        FragmentMineNewBinding mine = mineTab(main);
        assertLoggedOut(mine);
        mine.btnLogin.performClick();
        // Robolectric records started activities but does not launch them, so the test checks the
        // recorded target and then starts that activity itself.
        assertEquals(LoginDH19Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        LoginDH19Activity login = start(LoginDH19Activity.class);
        login.viewBinding.registerButton.performClick();
        assertEquals(RegisterDH19Activity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        RegisterDH19Activity register = start(RegisterDH19Activity.class);
        type(register.viewBinding.etUsername, "lily");
        type(register.viewBinding.etPassword, "pw123");
        type(register.viewBinding.etPasswordConfirm, "pw123");
        register.viewBinding.linCheck.performClick();
        register.viewBinding.btnRegister.performClick();
        // Waits for both screens to finish. The success path is expected to close the register
        // screen and the log-in screen that opened it; the earlier Mine tab binding must then show
        // the new user.
        waitFor(() -> register.isFinishing() && login.isFinishing());
        assertEquals("注册成功", toast());
        assertEquals("lily", mine.tvUserName.getText().toString());
        assertEquals("普通用户", mine.tvUserType.getText().toString());
        // The badge is checked by the drawable resource its background was created from, which is
        // the non-VIP shape for a plain user.
        assertEquals(R.drawable.shape_vip18_not, shadowOf(mine.tvUserType.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, mine.btnLogin.getVisibility());
        assertEquals(View.VISIBLE, mine.btnBuyVip.getVisibility());
        assertEquals(View.VISIBLE, mine.btnLogout.getVisibility());
        assertEquals(View.VISIBLE, mine.btnCancelAccount.getVisibility());
    }

    @Test
    public void logInFailureShowsTheServersMessage() {
        // Registers directly through the API, so only the app's log-in path is exercised.
        TestSupport.api().register(new LoginDto("lily", "pw123"));
        LoginDH19Activity login = start(LoginDH19Activity.class);
        login.viewBinding.checkImage.performClick();
        // Each row holds a name, a password and the server's expected message: first a wrong
        // password, then an unknown user.
        String[][] cases = {{"lily", "wrong", "用户名或密码错误"}, {"nobody", "pw123", "用户不存在"}};
        for (String[] c : cases) {
            type(login.viewBinding.nameEdit, c[0]);
            type(login.viewBinding.passwordEdit, c[1]);
            login.viewBinding.loginButton.performClick();
            // The toast follows the server's answer, which arrives off the main thread, so the
            // test polls for it instead of asserting at once.
            waitFor(() -> c[2].equals(toast()));
            assertFalse(login.isFinishing());
            assertNull(dialog(login, BaseCircleDialog.class));
        }
        assertNull(CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void eachInputCheckStopsBeforeAnyRequest() {
        TestSupport.api().register(new LoginDto("lily", "pw123"));
        LoginDH19Activity login = start(LoginDH19Activity.class);
        // With both fields empty, the name check fires first. These checks toast during the click
        // itself, so the toast is read without waiting.
        login.viewBinding.loginButton.performClick();
        assertEquals("用户名不能为空", toast());
        type(login.viewBinding.nameEdit, "lily");
        login.viewBinding.loginButton.performClick();
        assertEquals("密码不能为空", toast());
        type(login.viewBinding.passwordEdit, "pw123");
        login.viewBinding.loginButton.performClick();
        // DialogHttp showing means every check passed and the request went out; the test does not
        // wait for the answer.
        assertTrue(dialog(login, DialogHttp.class) != null);
        assertNull(dialog(login, BaseCircleDialog.class));

        RegisterDH19Activity register = start(RegisterDH19Activity.class);
        // Each step fills one more field: an empty name, an empty password, an empty confirmation
        // (which gives the same message as an empty password), and finally a mismatch, whose text
        // comes from a string resource.
        String[][] steps = {{"", "", "", "用户名不能为空"}, {"amy", "", "", "密码不能为空"},
                {"amy", "pw1", "", "密码不能为空"}, {"amy", "pw1", "pw2", register.getString(R.string.two_input_inconformity)}};
        for (String[] step : steps) {
            type(register.viewBinding.etUsername, step[0]);
            type(register.viewBinding.etPassword, step[1]);
            type(register.viewBinding.etPasswordConfirm, step[2]);
            register.viewBinding.btnRegister.performClick();
            assertEquals(step[3], toast());
        }
        // The confirmation now matches, so the next click passes every check and sends the
        // request.
        type(register.viewBinding.etPasswordConfirm, "pw1");
        register.viewBinding.btnRegister.performClick();
        assertTrue(dialog(register, DialogHttp.class) != null);
        assertNull(dialog(register, BaseCircleDialog.class));
        assertNull(CacheUtils.getUserPassword().getUserName());
        // Asks the server directly; the test expects no account named amy to exist at this point.
        assertEquals("用户不存在", TestSupport.api().login(new LoginDto("amy", "pw1")).getMsg());
    }

    private static void deleteAccount(MainActivity main) {
        // The button is looked up from the activity, since the Mine tab's views are part of its
        // tree.
        main.findViewById(R.id.btnCancelAccount).performClick();
        DialogCancel note = dialog(main, DialogCancel.class);
        // The reason field has the id password. Any non-empty text gets past the check that, left
        // empty, gives the "please enter content" toast.
        type(note.getDialog().findViewById(R.id.password), "不再使用");
        click(note, R.id.tvClickYes);
        // Confirming the first dialog opens a second one, and only its yes button sends the
        // deletion.
        click(dialog(main, DialogHintLogout.class), R.id.tvClickYes);
    }

    @Test
    public void logOutAndDeleteAccountReturnToTheLoggedOutState() throws Exception {
        TestSupport.seed();
        // Logs in before MainActivity starts, so the Mine tab opens in the logged-in state.
        TestSupport.logIn("lily", "pw123");
        MainActivity main = start(MainActivity.class);
        FragmentMineNewBinding mine = mineTab(main);
        assertEquals("lily", mine.tvUserName.getText().toString());
        mine.btnLogout.performClick();
        PublicDialog confirm = dialog(main, PublicDialog.class);
        assertEquals("是否退出账户？", ((TextView) confirm.getDialog().findViewById(R.id.algin3)).getText().toString());
        click(confirm, R.id.tvClickYes);
        assertLoggedOut(mine);

        TestSupport.logIn("lily", "pw123");
        // The Mine tab learns of the new log-in asynchronously, so the test waits for the delete
        // button to reappear.
        waitFor(() -> mine.btnCancelAccount.getVisibility() == View.VISIBLE);
        mine.btnCancelAccount.performClick();
        // Confirming with the reason left empty only toasts, and no second dialog opens.
        click(dialog(main, DialogCancel.class), R.id.tvClickYes);
        assertEquals("请输入内容", toast());
        assertNull(dialog(main, DialogHintLogout.class));
        // Restarts the server. The following deletion is then expected to be answered as an
        // expired log-in while the app itself stays logged in, as the visible log-out button
        // shows.
        TestSupport.startServer();
        deleteAccount(main);
        waitFor(() -> "登录已失效，请重新登录".equals(toast()));
        assertEquals(View.VISIBLE, mine.btnLogout.getVisibility());
        // logIn registers lily again first, because the restarted server does not know the
        // account.
        TestSupport.logIn("lily", "pw123");
        deleteAccount(main);
        waitFor(() -> "注销成功".equals(toast()));
        assertLoggedOut(mine);
        // Deletion also removes the account on the server, so a direct log-in there now finds no
        // such user.
        assertEquals("用户不存在", TestSupport.api().login(new LoginDto("lily", "pw123")).getMsg());

        mine.btnUserAgreement.performClick();
        // The agreement and privacy screens are told apart only by the int extra type: 1 and 2.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        mine.btnPrivacyPolicy.performClick();
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void aLaterStartLogsInSilently() {
        TestSupport.seed();
        TestSupport.logIn("lily", "pw123");
        // Keeps the token from the first log-in; a different token later proves that a new log-in
        // request was made.
        String token = CacheUtils.getLoginData().getToken();
        // Marks the privacy notice as read, so SplashActivity is expected to go on without the
        // consent step of a first start.
        SharedPrefs.putPref("isReadPrivacy", true);
        // Runs CacheUtils.init again, as a new process start would, before SplashActivity opens.
        CacheUtils.init(TestSupport.app());
        start(SplashActivity.class);
        waitFor(() -> !token.equals(CacheUtils.getLoginData().getToken()));
        assertEquals("lily", CacheUtils.getUserPassword().getUserName());
    }
}
