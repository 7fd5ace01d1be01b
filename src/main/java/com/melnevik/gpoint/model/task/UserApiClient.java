/*
 * Builds the account, profile, promotion and member requests and parses each JSON reply with a new
 * Gson into the wrapper type the method returns. Each method fills a fresh HashMap, appends a path
 * to AppConstants.appId and sends the map through postSigned from HttpProvider, so these calls
 * share no state here and can come in any order. Every password value is run through
 * CommonUtils.encrypt before it goes into the map. The profile update sends only the fields that
 * are set.
 */
package com.melnevik.gpoint.model.task;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnevik.gpoint.model.api.SyncMemberApi;
import com.melnevik.gpoint.model.config.AppConstants;
import com.melnevik.gpoint.model.entity.AddMyJoinEntityWrapper;
import com.melnevik.gpoint.model.entity.CredentialEntityWrapper;
import com.melnevik.gpoint.model.entity.EnabledWrapper;
import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.model.entity.ExchangeCardCodeEntityWrapper;
import com.melnevik.gpoint.model.entity.InviteCodeEntityWrapper;
import com.melnevik.gpoint.model.entity.MemberInfo;
import com.melnevik.gpoint.model.entity.RebootEntityWrapper;
import com.melnevik.gpoint.model.entity.SaleEntityWrapper;
import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;
import com.melnevik.gpoint.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class UserApiClient extends HttpProvider implements SyncMemberApi {

    /**
     * 构造
     *
     * @param context Context
     */
    public UserApiClient(Context context) {
        super(context);
    }

    /**
     * Registers a phone account. Only the password is encrypted; the other three values are sent
     * as given.
     */
    @Override
    public final EntityWrapper register(String phone, String nickname, String password, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("nickname", nickname);
        params.put("password", CommonUtils.encrypt(password));
        params.put("verifyCode", verifyCode);
        String url = AppConstants.appId + "/redirect/register";
        return new Gson().fromJson(postSigned(url, params), EntityWrapper.class);
    }

    /**
     * Posts only the phone to the sendCode endpoint; the reply is parsed as a bare EntityWrapper.
     */
    @Override
    public final EntityWrapper syncFetchMember(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        String url = AppConstants.appId + "/redirect/sendCode";
        return new Gson().fromJson(postSigned(url, params), EntityWrapper.class);
    }

    /**
     * Logs in with the phone and the encrypted password; the reply is parsed as
     * CredentialEntityWrapper.
     */
    @Override
    public final CredentialEntityWrapper syncLogin(String phone, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", CommonUtils.encrypt(password));
        String url = AppConstants.appId + "/redirect/login";
        return new Gson().fromJson(postSigned(url, params), CredentialEntityWrapper.class);
    }

    /**
     * Queries the isInterest endpoint for one activity id. The reply is parsed as EnabledWrapper,
     * the same type syncSetEnabled returns.
     */
    @Override
    public final EnabledWrapper syncCheckEnabled(String activityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        String url = AppConstants.appId + "/redirect/isInterest";
        return new Gson().fromJson(postSigned(url, params), EnabledWrapper.class);
    }

    /**
     * The boolean goes into the map under the key enabled, so both true and false are sent rather
     * than omitted.
     */
    @Override
    public final EnabledWrapper syncSetEnabled(String activityId, boolean interested) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("enabled", interested);
        String url = AppConstants.appId + "/redirect/interest";
        return new Gson().fromJson(postSigned(url, params), EnabledWrapper.class);
    }

    /**
     * Sends a partial profile update: each text field is added only when non-empty, and sex only
     * when non-zero, so an empty or zero value is left out of the request entirely. For example, a
     * MemberInfo with only nickname "Ann" and sex 2 sends nickname and sex "2".
     */
    @Override
    public final EntityWrapper syncUpdateMemberInfo(MemberInfo memberInfo) {
        Map<String, Object> params = new HashMap<>();
        // The check is on getAvatarImg, but the data sent is the image at getPicUri, read and
        // base64-encoded by CommonUtils.encodeBitmapToBase64, so callers set both.
        if (!TextUtils.isEmpty(memberInfo.getAvatarImg())) {
            String picUri = memberInfo.getPicUri();
            String encodedPic = CommonUtils.encodeBitmapToBase64(Uri.parse(picUri));
            params.put("avatarImg", encodedPic);
        }
        if (!TextUtils.isEmpty(memberInfo.getNickname())) {
            params.put("nickname", memberInfo.getNickname());
        }
        if (!TextUtils.isEmpty(memberInfo.getSignature())) {
            params.put("signature", memberInfo.getSignature());
        }
        // sex is sent as a string, built by appending an empty string to the int.
        if (memberInfo.getSex() != 0) {
            params.put("sex", memberInfo.getSex() + "");
        }
        if (!TextUtils.isEmpty(memberInfo.getBirthday())) {
            params.put("birthday", memberInfo.getBirthday());
        }
        if (!TextUtils.isEmpty(memberInfo.getOftenPlace())) {
            params.put("oftenPlace", memberInfo.getOftenPlace());
        }
        if (!TextUtils.isEmpty(memberInfo.getInterests())) {
            params.put("interests", memberInfo.getInterests());
        }
        if (!TextUtils.isEmpty(memberInfo.getDescription())) {
            params.put("description", memberInfo.getDescription());
        }
        if (!TextUtils.isEmpty(memberInfo.getOccupation())) {
            params.put("occupation", memberInfo.getOccupation());
        }
        if (!TextUtils.isEmpty(memberInfo.getCompany())) {
            params.put("company", memberInfo.getCompany());
        }
        if (!TextUtils.isEmpty(memberInfo.getSchool())) {
            params.put("school", memberInfo.getSchool());
        }

        String url = AppConstants.appId + "/user/modifyUser";
        return new Gson().fromJson(postSigned(url, params), EntityWrapper.class);
    }

    /**
     * All three passwords are encrypted separately, and nothing is compared here before the
     * request is sent.
     */
    @Override
    public final EntityWrapper syncUpdateField(String oldPassword, String newPassword, String verifyPassword) {
        Map<String, Object> params = new HashMap<>();
        params.put("oldPassword", CommonUtils.encrypt(oldPassword));
        params.put("newPassword", CommonUtils.encrypt(newPassword));
        params.put("verifyPassword", CommonUtils.encrypt(verifyPassword));
        String url = AppConstants.appId + "/redirect/changePassword";
        return new Gson().fromJson(postSigned(url, params), EntityWrapper.class);
    }

    /**
     * Posts to resetPassword, encrypting the single password twice so newPassword and
     * verifyPassword always match.
     */
    @Override
    public final EntityWrapper syncBindAccount(String phone, String password, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("newPassword", CommonUtils.encrypt(password));
        params.put("verifyPassword", CommonUtils.encrypt(password));
        params.put("verifyCode", verifyCode);
        String url = AppConstants.appId + "/redirect/resetPassword";
        return new Gson().fromJson(postSigned(url, params), EntityWrapper.class);
    }

    /**
     * memberId is sent under channelId and only when non-zero, so 0 omits it. newPhone and
     * verifyCode are always sent to changePhone.
     */
    @Override
    public final RebootEntityWrapper syncReboot(int memberId, String newPhone, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        if (memberId != 0) {
            params.put("channelId", memberId);
        }
        params.put("newPhone", newPhone);
        params.put("verifyCode", verifyCode);
        String url = AppConstants.appId + "/user/changePhone";
        return new Gson().fromJson(postSigned(url, params), RebootEntityWrapper.class);
    }

    /**
     * Sends an empty parameter map; syncSale and syncUserMemberList do the same for their own
     * endpoints.
     */
    @Override
    public final InviteCodeEntityWrapper syncInviteCode() {
        Map<String, Object> params = new HashMap<>();
        String url = AppConstants.appId + "/promotion/getInviteCode";
        return new Gson().fromJson(postSigned(url, params), InviteCodeEntityWrapper.class);
    }

    @Override
    public final SaleEntityWrapper syncSale() {
        Map<String, Object> params = new HashMap<>();
        String url = AppConstants.appId + "/promotion/getUserCodeList";
        return new Gson().fromJson(postSigned(url, params), SaleEntityWrapper.class);
    }

    /**
     * The card code goes out under the short key ccode.
     */
    @Override
    public final ExchangeCardCodeEntityWrapper syncExchangeCardCode(String cardCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("ccode", cardCode);
        String url = AppConstants.appId + "/promotion/exchangeCardCode";
        return new Gson().fromJson(postSigned(url, params), ExchangeCardCodeEntityWrapper.class);
    }

    /**
     * Posts one activity id to the addMyJoin endpoint.
     */
    @Override
    public final AddMyJoinEntityWrapper syncAddMyJoin(String activityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        String url = AppConstants.appId + "/redirect/addMyJoin";
        return new Gson().fromJson(postSigned(url, params), AddMyJoinEntityWrapper.class);
    }

    @Override
    public final UserMemberListEntityWrapper syncUserMemberList() {
        Map<String, Object> params = new HashMap<>();
        String url = AppConstants.appId + "/redirect/getUserMemberList";
        return new Gson().fromJson(postSigned(url, params), UserMemberListEntityWrapper.class);
    }

    /**
     * The int argument is sent under the key type, not memberId, together with name and idcard to
     * saveUserMember.
     */
    @Override
    public final EntityWrapper syncSubmitRecord(String name, String idcard, int memberId) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("idcard", idcard);
        params.put("type", memberId);
        String url = AppConstants.appId + "/redirect/saveUserMember";
        return new Gson().fromJson(postSigned(url, params), EntityWrapper.class);
    }

    /**
     * Posts memberId to the deleteUserMember endpoint and parses the bare EntityWrapper reply.
     */
    @Override
    public final EntityWrapper syncFetchById(int memberId) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        String url = AppConstants.appId + "/redirect/deleteUserMember";
        return new Gson().fromJson(postSigned(url, params), EntityWrapper.class);
    }
}
