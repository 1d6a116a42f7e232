package com.synenix.sys.api.bean;

public class BankCard {

    public String id;
    public String bankName;
    public String cardNum;
    /**
     * An int flag, while state is a boolean.
     */
    public int isDefault;
    public boolean state; // true 选中  false 未选中
    public OperateType operateType;

    public BankCard() {
    }

    /**
     * Sets only the operation; id, bank and card fields stay null.
     */
    public BankCard(OperateType operateType) {
        this.operateType = operateType;
    }

    /**
     * 操作类型
     * ADD 新增
     * CHOOSE 选中
     * DELETE 删除
     * DELETE_DEFAULT 删除选中的默认
     */
    public enum OperateType {ADD, CHOOSE, DELETE, DELETE_DEFAULT }
}
