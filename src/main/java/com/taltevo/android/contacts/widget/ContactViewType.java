/*
 * Maps each kind of contact list to a numeric code, the view class that draws its rows and, for
 * kinds that let the user pick contacts, a chooser controller class. The code is what the widget
 * hands to the list adapter, and fromCode turns a code back into its constant. Plain browsing
 * kinds (codes 0, 1 and 4) carry no controller, so the widget treats them as click-only lists.
 */
package com.taltevo.android.contacts.widget;

import com.taltevo.android.contacts.widget.controller.BaseChooseController;
import com.taltevo.android.contacts.widget.controller.MultiChooseController;
import com.taltevo.android.contacts.widget.controller.SingleChooseController;
import com.taltevo.android.contacts.widget.controller.SuperAdminAddController;
import com.taltevo.android.contacts.widget.controller.TransferSuperAdminController;
import com.taltevo.android.contacts.widget.view.BaseView;
import com.taltevo.android.contacts.widget.view.ContactCheckableView;
import com.taltevo.android.contacts.widget.view.EnterpriseContactCheckableView;
import com.taltevo.android.contacts.widget.view.EnterpriseContactView;
import com.taltevo.android.contacts.widget.view.EnterpriseContactWithCallView;
import com.taltevo.android.contacts.widget.view.NeighborCheckableView;
import com.taltevo.android.contacts.widget.view.NeighborView;
import com.taltevo.android.contacts.widget.view.SuperAdminAddView;
import com.taltevo.android.contacts.widget.view.TransferSuperAdminView;

public enum ContactViewType{
    /**
     * 通讯录
     */
    ENTERPRISECONTACT(0, EnterpriseContactView.class, null),
    /**
     * 通讯录(拨打电话)
     */
    ENTERPRISECONTACT_WITH_CALL(1, EnterpriseContactWithCallView.class, null),
    /**
     * 通讯录（单选）
     */
    ENTERPRISECONTACT_SINGLECHOOSE(2, EnterpriseContactCheckableView.class, SingleChooseController.class),
    /**
     * 通讯录（多选）
     */
    ENTERPRISECONTACT_MULTICHOOSE(3, EnterpriseContactCheckableView.class, MultiChooseController.class),

    /**
     * 小区
     */
    NEIGHBOR(4, NeighborView.class, null),
    /**
     * 小区（单选）
     */
    NEIGHBOR_SINGLECHOOSE(5, NeighborCheckableView.class, SingleChooseController.class),
    /**
     * 小区（多选）
     */
    NEIGHBOR_MULTICHOOSE(6, NeighborCheckableView.class, MultiChooseController.class),

    /**
     * 好友列表（单选）
     */
    CONTACTS_SINGLECHOOSE(7, ContactCheckableView.class, SingleChooseController.class),
    /**
     * 转让超级管理员
     */
    TRANSFER_SUPER_ADMIN(8, TransferSuperAdminView.class, TransferSuperAdminController.class),
    /**
     * 添加超级管理员
     */
    SUPER_ADMIN_ADD(9, SuperAdminAddView.class, SuperAdminAddController.class);

    /**
     * Codes run 0 to 9 with no repeats, so fromCode finds exactly one constant for each of them; a
     * new constant needs a code no other constant uses.
     */
    private int code;

    private Class<? extends BaseView> view;
    /**
     * Null for the non-choosing kinds; the widget reads a null here as "no selection", and click
     * events then go straight to its listener.
     */
    private Class<? extends BaseChooseController> chooseController;

    private ContactViewType(int code, Class<? extends BaseView> view, Class<? extends BaseChooseController> chooseController){
        this.code = code;
        this.view = view;
        this.chooseController = chooseController;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the row view class given in the constructor, even though the getter's name differs
     * from the field's.
     */
    public Class<? extends BaseView> getClazz() {
        return view;
    }

    public Class<? extends BaseChooseController> getChooseController() {
        return chooseController;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose code matches; for
     * example fromCode(5) gives NEIGHBOR_SINGLECHOOSE, while a code outside 0 to 9 gives null.
     */
    public static ContactViewType fromCode(int code) {
        ContactViewType[] values = ContactViewType.values();
        for (ContactViewType value : values) {
            if (null != value && value.getCode() == code) {
                return value;
            }
        }
        return null;
    }
}
