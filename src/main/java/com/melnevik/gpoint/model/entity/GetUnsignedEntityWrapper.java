/*
 * Holds one page of unsigned users: a total count and a list of entries, each with a phone, a
 * nickname, a count and a user id.
 */
package com.melnevik.gpoint.model.entity;

import java.util.List;

public class GetUnsignedEntityWrapper extends EntityWrapper {

    private GetUnsignedEntity result;

    public void setResult(GetUnsignedEntity result) {
        this.result = result;
    }

    public GetUnsignedEntity getResult() {
        return result;
    }

    /**
     * Both this class and UnsignedEntity are inner, not static, so an entry needs a
     * GetUnsignedEntity instance, which in turn needs a wrapper.
     */
    public class GetUnsignedEntity {

        /**
         * Not checked against data.size(); the count and the list are set separately.
         */
        private int totalSize;
        /**
         * Null until setData runs; the list reference is stored as given.
         */
        private List<UnsignedEntity> data;

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public void setData(List<UnsignedEntity> data) {
            this.data = data;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public List<UnsignedEntity> getData() {
            return data;
        }

        public class UnsignedEntity {

            private String mobilephone;
            private String nickname;
            private int totalNum;
            private int userId;

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setMobilephone(String mobilephone) {
                this.mobilephone = mobilephone;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public String getNickname() {
                return nickname;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
