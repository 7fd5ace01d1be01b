/*
 * Holds a list of cancel reasons. Each reason is a plain record of id, name, type, status, note
 * and two date strings. Each record also carries a local selection flag that starts false and is
 * changed only through setIsSelected.
 */
package com.melnevik.gpoint.model.entity;

import java.util.List;

public class CancelReasonEntityWrapper extends EntityWrapper {
    /**
     * Null until setResult; the list reference is stored as given.
     */
    private List<CancelReasonEntity> result;

    public void setResult(List<CancelReasonEntity> result) {
        this.result = result;
    }

    public List<CancelReasonEntity> getResult() {
        return result;
    }

    /**
     * Inner class, so constructing a reason needs an enclosing wrapper instance.
     */
    public class CancelReasonEntity {

        /**
         * note: 备注
         * updateDate: 更新时间
         * reasonId: 编号
         * name: 名称
         * type: 类型
         * createDate: 创建时间
         * status: 状态
         */

        private boolean isSelected;

        private String note;
        /**
         * Both dates are kept as raw strings; nothing here parses them or checks their format.
         */
        private String updateDate;
        private int reasonId;
        private String name;
        private int type;
        private String createDate;
        private int status;

        /**
         * Under JavaBeans naming, this getter maps to a property called selected, while
         * setIsSelected maps to one called isSelected.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setReasonId(int reasonId) {
            this.reasonId = reasonId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNote() {
            return note;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public int getReasonId() {
            return reasonId;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getStatus() {
            return status;
        }
    }
}
