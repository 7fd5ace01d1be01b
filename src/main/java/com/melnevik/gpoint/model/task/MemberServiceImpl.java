/*
 * Member API front end: each request method wraps its arguments in a task and hands it to
 * TaskManager, so calls return at once and results arrive later through the given callbacks. Tasks
 * reach the server through the package-visible dataSource field, created once in the constructor.
 * The credential is kept in two places, the key-value cache under "member.model" and AppState, and
 * setCredential and logout update both.
 */
package com.melnevik.gpoint.model.task;

import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoApplication;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.api.DeleteMode;
import com.melnevik.gpoint.model.api.MemberApi;
import com.melnevik.gpoint.model.api.SyncMemberApi;
import com.melnevik.gpoint.model.entity.AddMyJoinEntityWrapper;
import com.melnevik.gpoint.model.entity.CredentialEntity;
import com.melnevik.gpoint.model.entity.CredentialEntityWrapper;
import com.melnevik.gpoint.model.entity.EnabledWrapper;
import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.model.entity.ExchangeCardCodeEntityWrapper;
import com.melnevik.gpoint.model.entity.InviteCodeEntityWrapper;
import com.melnevik.gpoint.model.entity.MemberInfo;
import com.melnevik.gpoint.model.entity.RebootEntityWrapper;
import com.melnevik.gpoint.model.entity.SaleEntityWrapper;
import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;
import com.melnevik.gpoint.util.TaskManager;

public final class MemberServiceImpl implements MemberApi {

    private Context context;

    /**
     * Read directly by the tasks in this package, so replacing it changes where later requests go.
     */
    SyncMemberApi dataSource;

    public MemberServiceImpl(Context context) {
        this.context = context;
        dataSource = new UserApiClient(this.context);
    }

    /**
     * The tag is accepted but not handed to the task, unlike login; on success RegisterTask also
     * logs in and stores the credential.
     */
    public final void register(String phone, String nickname, String password, String verifyCode,
                               ResultCallback<EntityWrapper> callback, ErrorListener errorCallback, Object tag) {
        TaskManager.submit(new RegisterTask(this, callback, errorCallback, phone,
                nickname, password, verifyCode));
    }

    /**
     * Submits a member fetch for the given id; the callback receives whatever wrapper that fetch
     * returns.
     */
    public final void sendVerifyCode(String memberId, ResultCallback<EntityWrapper> callback,
                                  ErrorListener errorCallback) {
        TaskManager.submit(new MemberInfoTask(this, callback, errorCallback, memberId));
    }

    /**
     * The tag is stored on the task through setResult, which ignores a null tag.
     */
    public final void login(String username, String password,
                                  ResultCallback<CredentialEntityWrapper> callback, ErrorListener errorCallback,
                                  Object tag) {
        HttpTask<CredentialEntityWrapper> task = new CredentialLoginTask(this, callback,
                errorCallback, username, password);
        task.setResult(tag);
        TaskManager.submit(task);
    }

    /**
     * Checks the enabled state for the given mobile number through EnabledCheckTask.
     */
    public final void getFavoriteStatus(String mobile, ResultCallback<EnabledWrapper> callback,
                                   ErrorListener errorCallback, Object tag) {
        HttpTask<EnabledWrapper> task = new EnabledCheckTask(this, callback, errorCallback, mobile);
        task.setResult(tag);
        TaskManager.submit(task);
    }

    public final void updateMemberInfo(MemberInfo info, ResultCallback<EntityWrapper> callback,
                                       ErrorListener errorCallback, Object tag) {
        HttpTask<EntityWrapper> task = new UpdateMemberInfoTask(this, callback,
                errorCallback, info);
        task.setResult(tag);
        TaskManager.submit(task);
    }

    /**
     * Tag handling matches login: the task keeps the tag only when it is non-null.
     */
    public final void setFavorite(String mobile, boolean ret, ResultCallback<EnabledWrapper> callback,
                                     ErrorListener errorCallback, Object tag) {
        HttpTask<EnabledWrapper> task = new ServiceCallTask(this, callback,
                errorCallback, mobile, ret);
        task.setResult(tag);
        TaskManager.submit(task);
    }

    /**
     * Stores the credential in the cache and in AppState before starting the chat SDK login;
     * CredentialLoginTask and RegisterTask call this on their worker thread.
     */
    public final void setCredential(CredentialEntity value) {
        AppBootstrap.getInstance().getCache().putValue("member.model", value);
        AppState.getInstance().setCredential(value);
        DemoApplication.getInstance();
        DemoApplication.hxSDKHelper.login();
    }

    /**
     * The cached value is cast without a check, so any other type stored under this key would
     * throw ClassCastException.
     */
    public final CredentialEntity getCredential() {
        Object ret = AppBootstrap.getInstance().getCache().getValue("member.model");
        return (CredentialEntity) ret;
    }

    /**
     * Clears the cached credential and the AppState copy before the chat logout; the member API's
     * logout is also what HttpTask.run calls on code 800.
     */
    public final void logout() {
        AppBootstrap.getInstance().getCache().putMessage(DeleteMode.PRIVATE_FILE, "member.model");
        AppState.getInstance().setCredential(null);
        EMChatManager.getInstance().logout(new LogoutCallback(this));
    }

    /**
     * The three strings go to AccountTask as its username, password and code, reaching the data
     * source's field-update call in that order.
     */
    public final void changePassword(String userId, String field, String value, ResultCallback<EntityWrapper> callback,
                                  ErrorListener errorCallback) {
        TaskManager.submit(new AccountTask(this, callback, errorCallback, userId,
                field, value));
    }

    /**
     * newMobile becomes ResetPasswordTask's password argument, so the bind-account call receives
     * mobile, newMobile and code in that order.
     */
    public final void resetPassword(String mobile, String newMobile, String code, ResultCallback<EntityWrapper> callback,
                                  ErrorListener errorCallback) {
        TaskManager.submit(new ResetPasswordTask(this, callback, errorCallback,
                mobile, newMobile, code));
    }

    /**
     * On success RebootTask also updates the logged-in member's phone to the mobile passed here.
     */
    @Override
    public final void changePhone(int type, String mobile, String code, ResultCallback<RebootEntityWrapper> callback, ErrorListener errorCallback) {
        TaskManager.submit(new RebootTask(this, callback, errorCallback,
                type, mobile, code));
    }

    @Override
    public final void getInviteInfo(ResultCallback<InviteCodeEntityWrapper> callback, ErrorListener errorCallback) {
        TaskManager.submit(new InviteCodeTask(this, callback, errorCallback));
    }

    @Override
    public final void loadFees(ResultCallback<SaleEntityWrapper> callback, ErrorListener errorCallback) {
        TaskManager.submit(new SaleTask(this, callback, errorCallback));
    }

    @Override
    public final void exchangeCoupon(String code, ResultCallback<ExchangeCardCodeEntityWrapper> callback, ErrorListener errorCallback) {
        TaskManager.submit(new ExchangeCardCodeTask(this, callback, errorCallback,
                code));
    }

    /**
     * bindQRArray is passed as AddMyJoinTask's code.
     */
    @Override
    public final void getSkuDetails(String bindQRArray, ResultCallback<AddMyJoinEntityWrapper> callback, ErrorListener errorCallback) {
        TaskManager.submit(new AddMyJoinTask(this, callback, errorCallback,
                bindQRArray));
    }

    @Override
    public final void getMemberList(ResultCallback<UserMemberListEntityWrapper> callback, ErrorListener errorCallback) {
        TaskManager.submit(new UserMemberListTask(this, callback, errorCallback));
    }

    /**
     * content, phoneNumber and type reach the data source's submit-record call in that order.
     */
    @Override
    public final void addMember(String content, String phoneNumber, int type, ResultCallback<EntityWrapper> callback, ErrorListener errorCallback) {
        TaskManager.submit(new StringIntTask(this, callback, errorCallback,
                content, phoneNumber, type));
    }

    /**
     * The id reaches the data source's fetch-by-id call through IdTask.
     */
    @Override
    public final void deleteMember(int id, ResultCallback<EntityWrapper> callback, ErrorListener errorCallback) {
        TaskManager.submit(new IdTask(this, callback, errorCallback, id));
    }
}
