/*
 * Holds a paged list of activity orders returned inside an EntityWrapper. The wrapper carries one
 * ActivityOrderListEntity, which pairs a total count with the ActivityOrder rows of the current
 * page. Every type here is a plain holder with matching getters and setters and no checks, so
 * values stay exactly as set, including null lists and strings.
 */
package com.melnevik.gpoint.model.entity;

import java.util.List;

public class ActivityOrderListEntityWrapper extends EntityWrapper {

    /**
     * Stays null until setResult is called; getResult returns the same reference that was stored.
     */
    private ActivityOrderListEntity result;

    public void setResult(ActivityOrderListEntity result) {
        this.result = result;
    }

    public ActivityOrderListEntity getResult() {
        return result;
    }

    public static class ActivityOrderListEntity {

        /**
         * Nothing ties this to data.size(), so a page of 20 rows can carry a totalSize of 135; the
         * count and the list are set separately.
         */
        private int totalSize;
        /**
         * Null until setData runs; setData stores the list reference it receives, so later changes
         * made through that reference show up here.
         */
        private List<ActivityOrder> data;

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public void setData(List<ActivityOrder> data) {
            this.data = data;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public List<ActivityOrder> getData() {
            return data;
        }

        /**
         * Static nested, so an ActivityOrder can be created without an enclosing
         * ActivityOrderListEntity.
         */
        public static class ActivityOrder {

            /**
             * The String fields sit beside the numeric totalNum and status and are stored
             * independently; setting one never updates the other.
             */
            private String totalCountStr;
            private String statusStr;
            private String tradeNo;
            private String phone;
            private int totalNum;
            private String nickName;
            /**
             * Held as a double, so decimal amounts are binary floating point values.
             */
            private double price;
            private String avatarImg;
            private int userId;
            private int status;

            public void setTotalCountStr(String totalCountStr) {
                this.totalCountStr = totalCountStr;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }

            public void setTradeNo(String tradeNo) {
                this.tradeNo = tradeNo;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setAvatarImg(String avatarImg) {
                this.avatarImg = avatarImg;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTotalCountStr() {
                return totalCountStr;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public String getTradeNo() {
                return tradeNo;
            }

            public String getPhone() {
                return phone;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public String getNickName() {
                return nickName;
            }

            public double getPrice() {
                return price;
            }

            public String getAvatarImg() {
                return avatarImg;
            }

            public int getUserId() {
                return userId;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
