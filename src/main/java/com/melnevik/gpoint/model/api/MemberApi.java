/*
 * Declares the asynchronous account operations the app reaches through
 * AppBootstrap.getMemberApi(). Each request method takes a ResultCallback typed by the reply
 * wrapper it expects and an ErrorListener, and some also take an Object tag. The credential
 * methods stand apart: AppBootstrap reads getCredential once at startup and copies the result into
 * AppState, where null means no one is signed in.
 */
package com.melnevik.gpoint.model.api;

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
import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.model.task.ResultCallback;

/**
 * Account, favourite and insurance-member requests, and the signed-in credential.
 */
public interface MemberApi {

    /**
     * Answers with the base EntityWrapper, so success is read only from msgCode, which is 100 on
     * success.
     */
    void register(String phone, String nickname, String password, String verifyCode,
                  ResultCallback<EntityWrapper> callback, ErrorListener errorCallback, Object tag);

    void sendVerifyCode(String phone, ResultCallback<EntityWrapper> callback, ErrorListener errorCallback);

    void login(String username, String password, ResultCallback<CredentialEntityWrapper> callback,
               ErrorListener errorCallback, Object tag);

    /**
     * Reading and changing a favourite both answer with EnabledWrapper, so one handler can serve
     * both calls.
     */
    void getFavoriteStatus(String activityId, ResultCallback<EnabledWrapper> callback, ErrorListener errorCallback, Object tag);

    void updateMemberInfo(MemberInfo info, ResultCallback<EntityWrapper> callback, ErrorListener errorCallback, Object tag);

    void setFavorite(String activityId, boolean favorite, ResultCallback<EnabledWrapper> callback,
                     ErrorListener errorCallback, Object tag);

    /**
     * AppState holds its own reference to the credential, copied from getCredential in
     * AppBootstrap.onCreate.
     */
    void setCredential(CredentialEntity value);

    CredentialEntity getCredential();

    void logout();

    void changePassword(String oldPassword, String newPassword, String verifyPassword,
                        ResultCallback<EntityWrapper> callback, ErrorListener errorCallback);

    void resetPassword(String phone, String password, String code, ResultCallback<EntityWrapper> callback,
                       ErrorListener errorCallback);

    /**
     * Unlike the password calls beside it, this one answers with RebootEntityWrapper rather than
     * the base EntityWrapper.
     */
    void changePhone(int type, String phone, String code, ResultCallback<RebootEntityWrapper> callback,
                     ErrorListener errorCallback);

    void getInviteInfo(ResultCallback<InviteCodeEntityWrapper> callback, ErrorListener errorCallback);

    void loadFees(ResultCallback<SaleEntityWrapper> callback, ErrorListener errorCallback);

    /**
     * The coupon code goes in as a String, and the reply comes back as
     * ExchangeCardCodeEntityWrapper.
     */
    void exchangeCoupon(String code, ResultCallback<ExchangeCardCodeEntityWrapper> callback, ErrorListener errorCallback);

    void getSkuDetails(String activityId, ResultCallback<AddMyJoinEntityWrapper> callback, ErrorListener errorCallback);

    void getMemberList(ResultCallback<UserMemberListEntityWrapper> callback, ErrorListener errorCallback);

    /**
     * New members are described by name, idcard and an int type; deleteMember below removes one by
     * its int id.
     */
    void addMember(String name, String idcard, int type, ResultCallback<EntityWrapper> callback, ErrorListener errorCallback);

    void deleteMember(int memberId, ResultCallback<EntityWrapper> callback, ErrorListener errorCallback);
}
