/*
 * Carries an order-creation reply, which is a tno string and an ifFree flag held in a static
 * CreateOrderEntity.
 */
package com.melnevik.gpoint.model.entity;

public class CreateOrderEntityWrapper extends EntityWrapper {

    private CreateOrderEntity result;

    public CreateOrderEntity getResult() {
        return result;
    }

    public void setResult(CreateOrderEntity result) {
        this.result = result;
    }

    public static class CreateOrderEntity {
        private String tno;
        /**
         * Defaults to false when it is never set.
         */
        private boolean ifFree;

        public boolean isIfFree() {
            return ifFree;
        }

        public void setIfFree(boolean ifFree) {
            this.ifFree = ifFree;
        }

        public String getTno() {
            return tno;
        }

        public void setTno(String tno) {
            this.tno = tno;
        }
    }
}
