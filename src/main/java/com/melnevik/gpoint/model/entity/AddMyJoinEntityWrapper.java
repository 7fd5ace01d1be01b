/*
 * Carries the result of an add-join call: an AddMyJoinEntity with an order token, an int coupon
 * flag, an error tip and a purchase limit.
 */
package com.melnevik.gpoint.model.entity;

import java.io.Serializable;

public class AddMyJoinEntityWrapper extends EntityWrapper {
    public void setResult(AddMyJoinEntity result) {
        this.result = result;
    }

    public AddMyJoinEntity getResult() {
        return result;
    }

    private AddMyJoinEntity result;

    /**
     * Inner, not static, so each instance needs an enclosing AddMyJoinEntityWrapper to be
     * constructed.
     */
    public class AddMyJoinEntity implements Serializable {

        public AddMyJoinEntity() {
            // Starts at -1, so a limit that is never set stays distinct from a limit of 0; any
            // later setLimitBuyNum call overwrites it.
            limitBuyNum = -1;
        }

        private int canUseCoupon;
        private String orderToken;
        private String errorTip;

        public int getLimitBuyNum() {
            return limitBuyNum;
        }

        public void setLimitBuyNum(int limitBuyNum) {
            this.limitBuyNum = limitBuyNum;
        }

        private int limitBuyNum;

        public String getErrorTip() {
            return errorTip;
        }

        public void setErrorTip(String errorTip) {
            this.errorTip = errorTip;
        }

        public void setOrderToken(String orderToken) {

            this.orderToken = orderToken;
        }

        public void setCanUseCoupon(int canUseCoupon) {
            this.canUseCoupon = canUseCoupon;
        }

        public String getOrderToken() {

            return orderToken;
        }

        public int getCanUseCoupon() {
            return canUseCoupon;
        }
    }
}
