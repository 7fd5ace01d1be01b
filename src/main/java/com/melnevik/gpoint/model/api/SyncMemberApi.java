/*
 * Declares blocking counterparts of the account requests; each runs on the calling thread instead
 * of using callbacks. The names differ from MemberApi, but the reply types line up. For example,
 * syncCheckEnabled and syncSetEnabled share EnabledWrapper with getFavoriteStatus and setFavorite.
 */
package com.melnevik.gpoint.model.api;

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

/**
 * Blocking account, favourite and insurance-member requests; each call returns the parsed reply.
 */
public interface SyncMemberApi {

    /**
     * The one method without the sync prefix; it returns the base EntityWrapper, so only msgCode
     * and message come back.
     */
    EntityWrapper register(String phone, String nickname, String password, String verifyCode);

    EntityWrapper syncFetchMember(String phone);

    CredentialEntityWrapper syncLogin(String phone, String password);

    EnabledWrapper syncCheckEnabled(String activityId);

    EnabledWrapper syncSetEnabled(String activityId, boolean interested);

    EntityWrapper syncUpdateMemberInfo(MemberInfo memberInfo);

    EntityWrapper syncUpdateField(String oldPassword, String newPassword, String verifyPassword);

    EntityWrapper syncBindAccount(String phone, String password, String verifyCode);

    /**
     * Returns RebootEntityWrapper, the same type that MemberApi.changePhone answers with.
     */
    RebootEntityWrapper syncReboot(int memberId, String newPhone, String verifyCode);

    InviteCodeEntityWrapper syncInviteCode();

    SaleEntityWrapper syncSale();

    ExchangeCardCodeEntityWrapper syncExchangeCardCode(String cardCode);

    /**
     * Takes the activity id as a String and returns AddMyJoinEntityWrapper, as
     * MemberApi.getSkuDetails does.
     */
    AddMyJoinEntityWrapper syncAddMyJoin(String activityId);

    UserMemberListEntityWrapper syncUserMemberList();

    /**
     * Like syncFetchById below, this takes an int memberId and answers with the base
     * EntityWrapper.
     */
    EntityWrapper syncSubmitRecord(String name, String idcard, int memberId);

    EntityWrapper syncFetchById(int memberId);
}
