/*
 * Sends edited profile fields to the member data source. When the reply code is 100, it copies the
 * same edits into the in-memory member held by AppState. It then passes the credential holding
 * that member to the member API's setCredential. The wrapper is returned in every case, so callers
 * see the server code even when no local update happened.
 */
package com.melnevik.gpoint.model.task;

import android.text.TextUtils;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.CredentialEntity;
import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.model.entity.Member;
import com.melnevik.gpoint.model.entity.MemberInfo;

final class UpdateMemberInfoTask extends HttpTask {

    final MemberServiceImpl service;
    final MemberInfo info;

    UpdateMemberInfoTask(MemberServiceImpl service, ResultCallback callback, ErrorListener errorCallback, MemberInfo info) {
        super(callback, errorCallback);
        this.service = service;
        this.info = info;
    }

    @Override
    public final Object doRequest() {
        // Read before the request, so an empty avatar string counts as no upload; both "" and null
        // leave avatarImg null.
        String avatarImg = null;
        if (!TextUtils.isEmpty(info.getAvatarImg())) {
            avatarImg = info.getAvatarImg();
        }
        EntityWrapper wrapper = service.dataSource.syncUpdateMemberInfo(info);
        // Any code other than 100 skips every local update, and the member in AppState stays as it
        // was.
        if (wrapper.getMsgCode() == 100) {
            Member member = AppState.getInstance().getMember();
            // if upload avatar image
            if (avatarImg != null) {
                member.setAvatarImgFull(avatarImg);
            }
            // Each text field is copied only when it is non-empty, so clearing a field to "" in
            // info keeps the old local value.
            if (!TextUtils.isEmpty(info.getBirthday())) {
                member.setBirthday(info.getBirthday());
            }
            if (!TextUtils.isEmpty(info.getCompany())) {
                member.setCompany(info.getCompany());
            }
            if (!TextUtils.isEmpty(info.getDescription())) {
                member.setDescription(info.getDescription());
            }
            if (!TextUtils.isEmpty(info.getInterests())) {
                member.setInterests(info.getInterests());
            }
            if (!TextUtils.isEmpty(info.getNickname())) {
                member.setNickname(info.getNickname());
            }
            if (!TextUtils.isEmpty(info.getOccupation())) {
                member.setOccupation(info.getOccupation());
            }
            if (!TextUtils.isEmpty(info.getOftenPlace())) {
                member.setOftenPlace(info.getOftenPlace());
            }
            if (!TextUtils.isEmpty(info.getSchool())) {
                member.setSchool(info.getSchool());
            }
            if (!TextUtils.isEmpty(info.getSignature())) {
                member.setSignature(info.getSignature());
            }
            // Unlike the text fields, sex is copied without a check, so whatever info holds
            // overwrites it.
            member.setSex(info.getSex());

            // The credential is pointed at the edited member and then handed to setCredential.
            CredentialEntity entity = AppState.getInstance().getCredential();
            entity.setMember(member);
            // store the updated credential
            AppBootstrap.getInstance().getMemberApi().setCredential(entity);
        }
        return wrapper;
    }
}
