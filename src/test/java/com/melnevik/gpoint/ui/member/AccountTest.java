/*
 * Runs account flows through the app's screens against one StubServer that is started before the
 * class and stopped after it: registering, signing in and out, resetting and changing the
 * password, rebinding the phone, editing the profile and adding insurance members. The helpers
 * build on each other: phoneLogin launches the app and reaches password login, register starts
 * from there, and code fetches the verification code the server recorded for a phone. signInOk and
 * signOut flip the shared AppState login. The tests share the AppState and AppBootstrap singletons
 * and the server, and each registering test uses a different phone number. Accounts such as
 * 13900000003 with gpoint3 sign in without registering, so they must already exist on the server.
 */
package com.melnevik.gpoint.ui.member;

import static com.melnevik.gpoint.AppHost.text;
import static com.melnevik.gpoint.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.nineoldandroids.animation.ValueAnimator;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.CredentialEntity;
import com.melnevik.gpoint.server.StubServer;
import com.melnevik.gpoint.AppHost;
import com.melnevik.gpoint.LaunchTest;
import com.melnevik.gpoint.StandIn;
import com.melnevik.gpoint.ui.home.HomeActivity;
import com.melnevik.gpoint.ui.movement.pay.InsuranceMenberEditActivity;
import com.melnevik.gpoint.ui.setting.SettingActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Account jobs through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * One server for every test in the class, also asked by code for the last code it sent to a
     * phone.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.fresh();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Animations left running by an earlier test would stall this test's (their frame message is gone). */
    @Before
    public void clearAnimations() {
        ValueAnimator.clearAllAnimations();
    }

    static void waitToast(AppHost host, String text) {
        // Polls until the latest toast equals text exactly, so a different toast shown after it
        // hides it from this wait.
        host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T extends Activity> T open(Class<T> c) {
        // Builds and sets up the activity on its own, outside the host's chain of started screens.
        return Robolectric.buildActivity(c).setup().get();
    }

    static void tap(Activity a, int id) { a.findViewById(id).performClick(); }

    /** Asks for a code on the given button of the host's top screen and types what the server sent into the code field. */
    static void code(AppHost host, String phone, int button, int field) {
        // The code is read from the server only after the success toast, because that request is
        // what makes the server send it.
        tap(host.top(), button);
        waitToast(host, "验证码发送成功!");
        type(host.top(), field, server.lastCode(phone));
    }

    /** From the launcher, signed out, to the "mine" tab's 密码登录. */
    static AppHost phoneLogin() {
        AppHost host = new AppHost();
        host.launch();
        // passGuide gets past the first-run screens before the mine tab is tapped.
        LaunchTest.passGuide(host);
        host.tapOrFail("#tab_mine");
        host.tapOrFail("密码登录");
        assertTrue(host.top() instanceof PhoneLoginActivity);
        return host;
    }

    /** Registers through 密码登录's 注册; the host is left on the profile completion screen it opens. */
    static AppHost register(String phone, String nickname, String password) {
        AppHost host = phoneLogin();
        host.tapOrFail("注册");
        // The registration screen is kept so that nickname and password go to it; code works on
        // host.top(), which must still be this screen.
        Activity reg = host.top();
        type(reg, R.id.register_input_phone, phone);
        code(host, phone, R.id.register_get_code_btn, R.id.register_input_verify_code);
        type(reg, R.id.register_input_nickname, nickname);
        type(reg, R.id.register_input_password, password);
        host.tapOrFail("#register_btn");
        // A successful registration signs the member in at once and opens the profile completion
        // screen.
        assertTrue(AppState.getInstance().isLoggedIn());
        assertTrue(host.top() instanceof CompletionMemberActivity);
        return host;
    }

    /** Signs in on the 密码登录 screen the host shows; the mine tab comes back. */
    static void signInOk(AppHost host, String phone, String password) {
        StandIn.signIn(host, phone, password);
        assertTrue(host.top() instanceof HomeActivity);
    }

    static void signOut() {
        // Settings is opened directly rather than from the host. Logging out there clears the
        // login state synchronously and shows a toast.
        SettingActivity setting = open(SettingActivity.class);
        tap(setting, R.id.txt_logout);
        assertEquals("已退出账号", ShadowToast.getTextOfLatestToast());
        assertFalse(AppState.getInstance().isLoggedIn());
    }

    @Test
    public void registerSignOutSignInWithPasswordAndKeepSession() {
        AppHost host = register("13700000001", "小明", "secret1");
        Activity completion = host.top();
        ((android.widget.RadioButton) completion.findViewById(R.id.member_completion_sex_female)).setChecked(true);
        // Confirming the date dialog without changing anything gives 1990年01月01日, the picker's
        // starting date.
        tap(completion, R.id.member_completion_pick_date);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        assertEquals("1990年01月01日", text(completion, R.id.member_completion_pick_date));
        // nav_right saves. After 保存成功 the screen is finishing, and the member's sex reads 2 for
        // the female button.
        tap(completion, R.id.nav_right);
        waitToast(host, "保存成功");
        assertTrue(completion.isFinishing());
        assertEquals(2, AppState.getInstance().getMember().getSex());
        signOut();
        // Signing out also drops the credential held by the member API.
        assertEquals(null, AppBootstrap.getInstance().getMemberApi().getCredential());
        signInOk(phoneLogin(), "13700000001", "secret1");
        // The next start reads the stored credential.
        AppState.getInstance().setCredential(null);
        // With the in-memory credential cleared, onCreate has to restore the member from what
        // signing in stored, so the nickname 小明 comes back.
        AppBootstrap.getInstance().onCreate();
        assertEquals("小明", AppState.getInstance().getMember().getNickname());
    }

    @Test
    public void expiredSessionSignsOut() {
        // A credential kept from an earlier run whose session the server no longer knows.
        AppBootstrap.getInstance().getMemberApi().setCredential(new Gson().fromJson(
                "{token:'stale',member:{userId:3,phone:'13900000003',nickname:'阿青'}}", CredentialEntity.class));
        // Opening the member manager makes a server call with the stale token. The app is expected
        // to answer by signing out, toasting and clearing the credential.
        open(InsuranceMenberManagerActivity.class);
        // This host is only used for its waitFor polling; it launches nothing.
        AppHost host = new AppHost();
        host.waitFor(() -> !AppState.getInstance().isLoggedIn());
        waitToast(host, "登录已失效，请重新登录");
        assertEquals(null, AppBootstrap.getInstance().getMemberApi().getCredential());
    }

    /** Empty fields and a wrong password keep the screen; the right one signs in and the tab shows the member. */
    @Test
    public void signInWithPasswordOnTheMineTab() {
        AppHost host = phoneLogin();
        Activity login = host.top();
        // A password with an empty phone: the phone check comes first and its toast is shown.
        type(login, R.id.login_password_input, "x");
        tap(login, R.id.login_btn);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_tel_input, "13900000003");
        type(login, R.id.login_password_input, "");
        tap(login, R.id.login_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the login screen open and the app signed out.
        type(login, R.id.login_password_input, "wrong99");
        tap(login, R.id.login_btn);
        waitToast(host, "密码错误");
        assertFalse(login.isFinishing());
        assertFalse(AppState.getInstance().isLoggedIn());
        signInOk(host, "13900000003", "gpoint3");
        // The home screen's texts include the nickname of account 13900000003.
        assertTrue(host.texts().contains("阿青"));
    }

    @Test
    public void resetForgottenPasswordThenSignIn() {
        AppHost host = phoneLogin();
        // After the reset the host is back on password login. There the old password gpoint1 gets
        // 密码错误, and only second22 signs in.
        host.tapOrFail("忘记密码");
        Activity forget = host.top();
        type(forget, R.id.edt_tel, "13800000001");
        code(host, "13800000001", R.id.btn_verify_phone_code, R.id.edt_verify_phone_code);
        type(forget, R.id.edt_new_password, "second22");
        host.tapOrFail("#btn_reset_password");
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        type(host.top(), R.id.login_tel_input, "13800000001");
        type(host.top(), R.id.login_password_input, "gpoint1");
        host.tapOrFail("#login_btn");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        signInOk(host, "13800000001", "second22");
    }

    /** Signed in, settings' 修改密码 and 绑定手机 rows. */
    @Test
    public void changePasswordAndPhone() {
        AppHost host = phoneLogin();
        signInOk(host, "13900000004", "gpoint4");
        host.tapOrFail("#iv_setting");
        host.tapOrFail("修改密码");
        Activity pw = host.top();
        type(pw, R.id.edt_old_password, "nope999");
        type(pw, R.id.edt_new_password, "second22");
        type(pw, R.id.edt_verify_password, "second22");
        host.tapOrFail("#btn_commit");
        // A wrong old password leaves the change screen on top.
        assertTrue(host.top() == pw);
        type(pw, R.id.edt_old_password, "gpoint4");
        host.tapOrFail("#btn_commit");
        // With the right old password, the change toasts and returns to settings.
        assertEquals("密码已修改,请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof SettingActivity);

        host.tapOrFail("绑定手机");
        // The bind screen shows the current number before it is changed.
        assertTrue(host.texts().contains("13900000004"));
        host.tapOrFail("更换手机号");
        Activity phone = host.top();
        type(phone, R.id.edt_new_phone, "13900000044");
        // The verification code is sent to the new number.
        code(host, "13900000044", R.id.btn_verify_phone_code, R.id.edt_verify_phone_code);
        host.tapOrFail("#btn_commit");
        assertTrue(host.top() instanceof SettingActivity);
        // AppState's member carries the new phone. Signing out and then in with that phone and
        // second22 shows that both changes reached the server.
        assertEquals("13900000044", AppState.getInstance().getMember().getPhone());
        signOut();
        signInOk(phoneLogin(), "13900000044", "second22");
    }

    /** Edits the nickname from the "mine" tab; the tab shows the new name when it comes back. */
    @Test
    public void profileEditShowsOnTheMineTab() {
        AppHost host = register("13700000007", "阿六", "first11");
        // register leaves the profile completion screen on top, and nav_left leaves it for the
        // mine tab.
        host.tapOrFail("#nav_left");
        assertTrue(host.texts().contains("阿六"));
        host.tapOrFail("#txt_user_name");
        // The nickname row's editor takes the new name. layout_back_btn is tapped before anything
        // is saved.
        host.tapOrFail("#layout_nikename");
        type(host.top(), R.id.edt_singl, "六哥");
        host.tapOrFail("#layout_back_btn");
        // Turning the device keeps the edit that is not saved yet.
        host.recreate();
        // txt_commit saves and returns to HomeActivity, whose texts now include 六哥.
        host.tapOrFail("#txt_commit");
        assertTrue(host.top() instanceof HomeActivity);
        assertTrue(host.texts().contains("六哥"));
    }

    @Test
    public void addAndDeleteInsuranceMembers() {
        AppHost host = register("13700000006", "阿六", "first11");
        InsuranceMenberManagerActivity manager = open(InsuranceMenberManagerActivity.class);
        // The child tap is keyed on a three-character name, so 李小四 is marked as a child and 张三 is
        // not.
        String[][] people = {{"张三", "440101199001011234"}, {"李小四", "440101201501011234"}};
        for (int n = 1; n <= 2; n++) {
            String[] p = people[n - 1];
            tap(manager, R.id.txt_add_menber);
            Activity edit = AppHost.next(manager);
            type(edit, R.id.edt_name, p[0]);
            // A three-digit ID number is rejected with a toast before the real one is typed.
            type(edit, R.id.edt_id_code, "123");
            tap(edit, R.id.txt_finish);
            assertEquals("身份证格式有误", ShadowToast.getTextOfLatestToast());
            type(edit, R.id.edt_id_code, p[1]);
            if (p[0].length() == 3) tap(edit, R.id.txt_child);
            tap(edit, R.id.txt_finish);
            host.waitFor(edit::isFinishing);
            // The edit screen's result is passed to the manager by hand with receiveResult, using
            // the result code the edit screen set. The manager is then polled until its adapter
            // holds n members.
            shadowOf(manager).receiveResult(new Intent(manager, InsuranceMenberEditActivity.class), shadowOf(edit).getResultCode(), null);
            // Java lambdas can only capture effectively final locals, and n changes on every pass,
            // so its value is copied.
            int count = n;
            host.waitFor(() -> manager.adapter != null && manager.adapter.getCount() == count);
        }
        // The row's swipe menu button asks to delete; the dialog's OK deletes.
        host.waitFor(() -> manager.memberList.getChildCount() == 2);
        // Child 1 of the first row is its menu, and that menu's first button asks to delete 张三.
        ViewGroup menu = (ViewGroup) ((ViewGroup) manager.memberList.getChildAt(0)).getChildAt(1);
        menu.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        waitToast(host, "删除成员成功");
        // After the delete only 李小四 is left, at position 0.
        host.waitFor(() -> manager.adapter.getCount() == 1 && "李小四".equals(manager.adapter.getMember(0).getName()));
    }
}
