/*
 * Converts between the contact picker's item types and the organization, member and label DTOs
 * they wrap. The item types are selected entries (OAContactsSelected), list rows
 * (OAContactsMultipleItem), search rows, department rows and label rows. Selected entries carry a
 * numeric type that these methods test directly: 1 for departments, 2 for labels and 3 for
 * contacts. Many converters build new wrapper lists and return an empty list for null or empty
 * input. The public static lists hold state shared across callers, and the indexOf-style lookups
 * match items by id fields rather than by equals.
 */
package com.taltevo.android.oa.contacts.utils;

import android.text.TextUtils;

import com.taltevo.android.oa.contacts.bean.OAContactsDepartmentSelectItem;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectLabel;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.LabelGroupDTO;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.validation.constraints.NotNull;

public class ListUtils {

    //已选列表
    public static List<OAContactsSelected> selectedStaticList = new ArrayList<>();

    //获取全部
    public static List<OAContactsMultipleItem> contactsMultipleStaticList = new ArrayList<>();
    //搜索
    public static List<OAContactsSearchItem> contactsSearchStaticList = new ArrayList<>();
    //部门选择
    public static List<OAContactsDepartmentSelectItem> contactsDepartmentStaticList = new ArrayList<>();
    //标签选择
    public static List<OAContactsSelectLabel> contactsLabelStaticList = new ArrayList<>();

    /**
     * 从已选列表中取出部门
     * @param contactsSelected
     * @param selectedStatus
     * @return
     */
    public static List<OAContactsDepartmentSelectItem> getDepartmentSelectBySelectedList(
            List<OAContactsSelected> contactsSelected, int selectedStatus) {

        // Returns null, not an empty list, for null or empty input, unlike most converters here.
        // getItemTypeList keeps only type 1 entries before the conversion, so the result holds
        // only departments, each set to the passed selectedStatus.
        if(contactsSelected == null || contactsSelected.isEmpty()) return null;

        return ListUtils.getOAContactsDepartmentSelectItem(ListUtils.getItemTypeList(1, contactsSelected),selectedStatus);
    }

    /**
     * 搜索结果转部门选择项
     * @param items
     * @return
     */
    public static List<OAContactsDepartmentSelectItem> getDepartmentSelectItemBySearchList(
            List<OAContactsSearchItem> items) {
        // There is no null check, so a null list throws when iteration starts. Each search row
        // becomes one department row around the same OrganizationDTO, keeping the row's select
        // status and the input order.
        List<OAContactsDepartmentSelectItem> departmentSelectItemList = new ArrayList<>();
        for (OAContactsSearchItem bean : items) {
            OrganizationDTO organizationDTO = bean.getOrganizationDTO();

            OAContactsDepartmentSelectItem departmentItem = new OAContactsDepartmentSelectItem(organizationDTO);

            departmentItem.setSelectedStatus(bean.getSelectStatus());

            departmentSelectItemList.add(departmentItem);
        }
        return departmentSelectItemList;
    }

    /**
     * 返回指定类型的集合
     * @param type
     * @return
     */
    public static List<OAContactsSelected> getItemTypeList(int type, List<OAContactsSelected> list){
        // Always returns a new list, empty for null or empty input. Matching entries keep their
        // order and are the same objects, not new wrappers.
        List<OAContactsSelected> contactsSelectedList = new ArrayList<>();

        if(list != null && !list.isEmpty()){

            for (OAContactsSelected bean : list) {
                if(bean.getType() == type){
                    contactsSelectedList.add(bean);
                }
            }
        }
        return contactsSelectedList;
    }

    /**
     * 获取联系人类型集合
     * @param list 原联系人集合
     * @return
     */
    public static List<OAContactsMultipleItem> getMultipleItemListByContact(List<OrganizationMemberDetailDTO> list){

        // Sorting with ContactOrderCollections reorders the caller's list in place before any rows
        // are built. A letter header row is emitted before the first contact of each new initial.
        List<OAContactsMultipleItem> multipleItemList = new ArrayList<>();

        if(list == null || list.isEmpty()) return multipleItemList;

        OAContactsMultipleItem item = null;
        // Starts empty so that the first contact with a non-empty initial always opens a section.
        String lastLetterStr = "";

        //A-Z
        Collections.sort(list, new ContactOrderCollections());//进行排序

        for (OrganizationMemberDetailDTO detailDTO : list) {

            String currentLetterStr = detailDTO.getInitial();

            // A contact with a null or empty initial gets no header and stays under the previous
            // section. A header is added whenever the initial differs from the last one seen. For
            // example, sorted initials A, A, B produce [A header, contact, contact, B header,
            // contact].
            if(!TextUtils.isEmpty(currentLetterStr) && !currentLetterStr.equals(lastLetterStr)){//当前字母不存在

                // item is always the last contact row of the previous section at this point,
                // because every loop pass ends by creating a contact row. Its divider is hidden so
                // that it does not draw one right above the next header.
                if(item != null) {
                    //上一个直接隐藏分割线
                    item.setHideDivide(true);
                }

                item = new OAContactsMultipleItem();
                item.setLetterStr(currentLetterStr);
                item.setType(OAContactsMultipleItem.ITEM_TYPE_LETTER_STR);

                multipleItemList.add(item);//字母类型

                lastLetterStr = currentLetterStr;//替代最后
            }

            item = new OAContactsMultipleItem();
            item.setContactDTO(detailDTO);
            item.setType(OAContactsMultipleItem.ITEM_TYPE_CONTACT);

            multipleItemList.add(item);//联系人类型
        }

        return multipleItemList;
    }


    /**
     * 获取联系人类型集合
     * @param list 原联系人集合
     * @return
     */
    public static List<OAContactsMultipleItem> getMultipleItemListByContact1(List<OrganizationMemberDetailDTO> list){

        // Uses the same in-place sort as getMultipleItemListByContact but emits only contact rows.
        // There are no letter headers and no divider changes.
        List<OAContactsMultipleItem> multipleItemList = new ArrayList<>();

        if(list == null || list.isEmpty()) return multipleItemList;

        OAContactsMultipleItem item;

        //A-Z
        Collections.sort(list, new ContactOrderCollections());//进行排序

        for (OrganizationMemberDetailDTO detailDTO : list) {

            item = new OAContactsMultipleItem();
            item.setContactDTO(detailDTO);
            item.setType(OAContactsMultipleItem.ITEM_TYPE_CONTACT);

            multipleItemList.add(item);//联系人类型
        }

        return multipleItemList;
    }

    /**
     * 获取标签类型集合
     * @param list 原标签集合
     * @return
     */
    public static List<OAContactsMultipleItem> getMultipleItemListByLabel(List<LabelDTO> list){

        List<OAContactsMultipleItem> multipleItemList = new ArrayList<>();

        if(list == null || list.isEmpty()) return multipleItemList;

        LabelDTO labelDTO;
        // The first three labels keep the default label type. Index 2 becomes a show-more row only
        // when there are more than three labels, and every later label is hidden. For example,
        // five labels give default, default, show-more, hidden, hidden, while exactly three labels
        // all stay default.
        int labelSize=list.size();

        for (int i =0 ; i<labelSize;i++) {
            labelDTO = list.get(i);
            OAContactsMultipleItem item = new OAContactsMultipleItem();
            item.setLabelDTO(labelDTO);
            if(i==2 &&labelSize>3){
                item.setLabelType(OAContactsMultipleItem.LABEL_TYPE_SHOW_MORE);
            }else if(i>2) {
                item.setLabelType(OAContactsMultipleItem.LABEL_TYPE_HIDE);
            }
            item.setType(OAContactsMultipleItem.ITEM_TYPE_TAG);
            multipleItemList.add(item);
        }

        return multipleItemList;
    }

    /**
     * 获取部门类型集合
     * @param list 原部门集合
     * @return
     */
    public static List<OAContactsMultipleItem> getMultipleItemListByOrganization(List<OrganizationDTO> list){
        // One department row per OrganizationDTO, in input order, with no select status set.
        List<OAContactsMultipleItem> multipleItemList = new ArrayList<>();

        if(list == null || list.isEmpty()) return multipleItemList;

        for (OrganizationDTO organizationDTO : list) {

            OAContactsMultipleItem item = new OAContactsMultipleItem();
            item.setOrganizationDTO(organizationDTO);
            item.setType(OAContactsMultipleItem.ITEM_TYPE_DEPARTMENT);

            multipleItemList.add(item);
        }

        return multipleItemList;
    }

    /**
     * 搜索结果转联系人项
     * @param items
     * @return
     */
    public static List<OAContactsMultipleItem> getMultipleItemSelectItemBySearchList(
            List<OAContactsSearchItem> items) {
        // There is no null check on items. Each search row becomes a contact row carrying the same
        // member DTO and the row's select status.
        List<OAContactsMultipleItem> multipleItems = new ArrayList<>();
        for (OAContactsSearchItem bean : items) {
            OrganizationMemberDetailDTO organizationDTO = bean.getContactDTO();

            OAContactsMultipleItem multipleItem = new OAContactsMultipleItem();
            multipleItem.setContactDTO(organizationDTO);
            multipleItem.setSelectStatus(bean.getSelectStatus());
            multipleItem.setType(OAContactsMultipleItem.ITEM_TYPE_CONTACT);
            multipleItems.add(multipleItem);
        }
        return multipleItems;
    }

    /**
     * 过滤指定类型的列表数据，类型1为部门
     * @param contactsSelected
     * @param selectedStatus
     * @return
     */
    public static List<OAContactsDepartmentSelectItem> getOAContactsDepartmentSelectItem(
            List<OAContactsSelected> contactsSelected, int selectedStatus) {
        // Only type 1 entries are kept. Unlike the one-argument overload, every department row
        // gets the passed selectedStatus instead of its entry's own status.
        List<OAContactsDepartmentSelectItem> items = new ArrayList<>();

        if(contactsSelected == null || contactsSelected.isEmpty()) return items;

        for (OAContactsSelected oaContactsSelected : contactsSelected) {
            if(oaContactsSelected.getType() == 1){

                OAContactsDepartmentSelectItem item = new OAContactsDepartmentSelectItem(oaContactsSelected.getOrganizationDTO());
                item.setSelectedStatus(selectedStatus);
                items.add(item);
            }
        }

        return items;
    }

    /**
     * 过滤部门，沿用各自的选择状态
     * @param contactsSelected
     * @return
     */
    public static List<OAContactsDepartmentSelectItem> getOAContactsDepartmentSelectItem(
            List<OAContactsSelected> contactsSelected) {
        List<OAContactsDepartmentSelectItem> items = new ArrayList<>();

        if(contactsSelected == null || contactsSelected.isEmpty()) return items;

        for (OAContactsSelected oaContactsSelected : contactsSelected) {
            // Type 1 entries only; each department row copies the status of the entry it came
            // from.
            if(oaContactsSelected.getType() == 1){

                OAContactsDepartmentSelectItem item = new OAContactsDepartmentSelectItem(oaContactsSelected.getOrganizationDTO());
                item.setSelectedStatus(oaContactsSelected.getSelectStatus());
                items.add(item);
            }
        }

        return items;
    }

    /**
     * 部门
     * @param items
     * @return
     */
    public static List<OAContactsDepartmentSelectItem> getOAContactsDepartmentSelectItems(
            List<OrganizationDTO> items) {
        // Rows are created without setting a selected status, so each keeps whatever the
        // OAContactsDepartmentSelectItem constructor assigns.
        List<OAContactsDepartmentSelectItem> departmentSelectItems = new ArrayList<>();
        if (items == null || items.isEmpty()) return departmentSelectItems;
        for (OrganizationDTO organizationDTO : items) {
            OAContactsDepartmentSelectItem item = new OAContactsDepartmentSelectItem(organizationDTO);
            departmentSelectItems.add(item);
        }
        return departmentSelectItems;
    }

    /**
     * 部门人员，需要维护选人的状态
     * @param contactsSelected
     * @param selectStatus
     * @return
     */
    public static List<OAContactsMultipleItem> getOAContactsOAContactsMultipleItem(
            List<OAContactsSelected> contactsSelected, int selectStatus) {
        List<OAContactsMultipleItem> items = new ArrayList<>();

        if(contactsSelected == null || contactsSelected.isEmpty()) return items;

        for (OAContactsSelected oaContactsSelected : contactsSelected) {
            // Keeps only type 3 entries and overrides each row's select status with the passed
            // selectStatus.
            if(oaContactsSelected.getType() == 3){

                OAContactsMultipleItem item = new OAContactsMultipleItem();
                item.setContactDTO(oaContactsSelected.getDetailDTO());

                item.setType(OAContactsMultipleItem.ITEM_TYPE_CONTACT);

                item.setSelectStatus(selectStatus);

                items.add(item);
            }
        }

        return items;
    }

    /**
     * 部门人员，沿用各自的选择状态
     * @param contactsSelected
     * @return
     */
    public static List<OAContactsMultipleItem> getOAContactsOAContactsMultipleItem(
            List<OAContactsSelected> contactsSelected) {
        List<OAContactsMultipleItem> items = new ArrayList<>();

        if(contactsSelected == null || contactsSelected.isEmpty()) return items;

        for (OAContactsSelected oaContactsSelected : contactsSelected) {
            // Uses the same type 3 filter as the two-argument overload, but each row keeps its
            // entry's own select status.
            if(oaContactsSelected.getType() == 3){

                OAContactsMultipleItem item = new OAContactsMultipleItem();
                item.setContactDTO(oaContactsSelected.getDetailDTO());

                item.setType(OAContactsMultipleItem.ITEM_TYPE_CONTACT);

                item.setSelectStatus(oaContactsSelected.getSelectStatus());

                items.add(item);
            }
        }

        return items;
    }

    /**
     * 联系人
     * @param contactsSelected
     * @return
     */
    public static List<OrganizationMemberDetailDTO> getOAContactsOrganizationMemberDetailItem(
            List<OAContactsSelected> contactsSelected) {
        List<OrganizationMemberDetailDTO> items = new ArrayList<>();

        if(contactsSelected == null || contactsSelected.isEmpty()) return items;

        // Unlike the overloads above there is no type filter. Every entry's getDetailDTO is added
        // whatever its type, so the result has exactly one element per input entry.
        for (OAContactsSelected oaContactsSelected : contactsSelected) {
            items.add(oaContactsSelected.getDetailDTO());
        }

        return items;
    }

    /**
     * 标签
     * @param list
     * @return
     */
    public static List<OAContactsSelectLabel> getOAContactsSelectLabel(List<LabelGroupDTO> list) {
        List<OAContactsSelectLabel> labels = new ArrayList<>();
        if(list==null || list.isEmpty()) return labels;
        // One label row per group, in input order.
        for (LabelGroupDTO labelGroupDTO : list) {
            OAContactsSelectLabel label = new OAContactsSelectLabel(labelGroupDTO);
            labels.add(label);
        }
        return labels;
    }

    /**
     * 标签
     * @param contactsSelects
     * @return
     */
    public static List<OAContactsSelectLabel> getOAContactsSelectLabelList(List<OAContactsSelected> contactsSelects, int selectStatus) {
        List<OAContactsSelectLabel> labels = new ArrayList<>();
        if(contactsSelects==null || contactsSelects.isEmpty()) return labels;
        for (OAContactsSelected contactsSelect : contactsSelects) {
            if(contactsSelect.getType() == 2){

                // The label returned by each entry's getLabel is modified rather than a new one
                // being built. Its type is set to 2 and its status to the passed selectStatus
                // before it is added.
                OAContactsSelectLabel label = contactsSelect.getLabel();
                label.setType(2);
                label.setSelectStatus(selectStatus); //选择状态
                labels.add(label);
            }
        }
        return labels;
    }

    /**
     * 标签，沿用各自的选择状态
     * @param contactsSelects
     * @return
     */
    public static List<OAContactsSelectLabel> getOAContactsSelectLabelList(List<OAContactsSelected> contactsSelects) {
        List<OAContactsSelectLabel> labels = new ArrayList<>();
        if(contactsSelects==null || contactsSelects.isEmpty()) return labels;
        for (OAContactsSelected contactsSelect : contactsSelects) {
            if(contactsSelect.getType() == 2){

                // Same as the overload above, except each label takes its own entry's select
                // status instead of a shared one.
                OAContactsSelectLabel label = contactsSelect.getLabel();
                label.setType(2);
                label.setSelectStatus(contactsSelect.getSelectStatus()); //选择状态
                labels.add(label);
            }
        }
        return labels;
    }

    /**
     * 递归返所有的成员
     * @param organizationDTO
     * @param list
     * @param handler
     */
    public static void getOrganizationDTO(OrganizationDTO organizationDTO, List<OrganizationDTO> list, List<OrganizationMemberDetailDTO> handler) {
        // Public copy of the pre-order walk. Each department is added before its descendants, and
        // non-empty member lists are appended to handler in that order. A member listed under two
        // departments appears twice in handler.
        list.add(organizationDTO);
        //递归取List
        List<OrganizationMemberDetailDTO> listMember = organizationDTO.getMemberList();
        if (listMember != null && !listMember.isEmpty()) {
            handler.addAll(listMember);
        }
        //递归取childrens
        List<OrganizationDTO> childrens = organizationDTO.getChildrens();
        if (childrens != null) {
            for (OrganizationDTO organizationDTO2 : childrens) {
                getOrganizationDTO(organizationDTO2, list, handler);
            }
        }
    }

    /**
     * Builds search rows from department rows. Each department is rebuilt as a new OrganizationDTO
     * holding only name, id and parent name, so the original's other fields, such as children or
     * members, are not carried over. Every row gets the same selectType and keeps its department
     * row's selected status.
     */
    public static List<OAContactsSearchItem> getSearchListByDepartmentSelectItem(
            List<OAContactsDepartmentSelectItem> selectItems, int selectType) {
        List<OAContactsSearchItem> items = new ArrayList<>();
        if(selectItems==null || selectItems.isEmpty()) return items;
        for (OAContactsDepartmentSelectItem departmentSelectItem : selectItems) {
            OrganizationDTO organizationDTO = departmentSelectItem.getOrganizationDTO();

            OrganizationDTO departmentDTO = new OrganizationDTO();
            departmentDTO.setName(organizationDTO.getName());
            departmentDTO.setId(organizationDTO.getId());
            departmentDTO.setParentName(organizationDTO.getParentName());

            OAContactsSearchItem item = new OAContactsSearchItem(departmentDTO);
            item.setSelectType(selectType);
            item.setSelectStatus(departmentSelectItem.getSelectedStatus());


            items.add(item);
        }
        return items;
    }

    public static List<OAContactsSearchItem> getSearchListByOAContactsMultipleItem(
            List<OAContactsMultipleItem> multipleItemList, int selectType) {
        List<OAContactsSearchItem> items = new ArrayList<>();
        if(multipleItemList==null || multipleItemList.isEmpty()) return items;
        for (OAContactsMultipleItem multipleItem : multipleItemList) {
            // Each search row wraps the row's contact DTO, keeps that row's select status and gets
            // the shared selectType.
            OAContactsSearchItem item = new OAContactsSearchItem(multipleItem.getContactDTO());
            item.setSelectStatus(multipleItem.getSelectStatus());
            item.setSelectType(selectType);
            items.add(item);
        }
        return items;
    }

    /**
     * 部门集合
     * @param departmentSelectItems
     * @return
     */
    public static List<OAContactsSelected> getSelectedListByDepartment(
            List<OAContactsDepartmentSelectItem> departmentSelectItems) {

        List<OAContactsSelected> contactsSelectedList = new ArrayList<>();

        // The clock is read once, before the empty check.
        long currentTime = System.currentTimeMillis();

        if(departmentSelectItems==null || departmentSelectItems.isEmpty()) return contactsSelectedList;

        for (int i = 0; i < departmentSelectItems.size(); i++) {

            OAContactsDepartmentSelectItem item = departmentSelectItems.get(i);
            OrganizationDTO organizationDTO = item.getOrganizationDTO();

            // The stored OrganizationDTO is a reduced copy with only id, name and full path name;
            // parent name is not set here, unlike the search-row conversion.
            OrganizationDTO departmentDTO = new OrganizationDTO();
            departmentDTO.setId(organizationDTO.getId());
            departmentDTO.setName(organizationDTO.getName());
            departmentDTO.setFullPathName(organizationDTO.getFullPathName());

            OAContactsSelected selected = new OAContactsSelected(departmentDTO);
            // Each entry gets currentTime + i, so creation times are distinct and rise with list
            // position; for example, 1000, 1001 and 1002 for three departments. Sorting by this
            // value therefore keeps the input order.
            selected.setCreateTimes(currentTime + i);
            selected.setSelectStatus(item.getSelectedStatus());

            contactsSelectedList.add(selected);
        }

        return contactsSelectedList;
    }

    /**
     * 标签集合
     * @param selectLabels
     * @return
     */
    public static List<OAContactsSelected> getSelectedListByLabel(
            List<OAContactsSelectLabel> selectLabels) {

        List<OAContactsSelected> contactsSelectedList = new ArrayList<>();

        long currentTime = System.currentTimeMillis();
        if(selectLabels==null || selectLabels.isEmpty()) return contactsSelectedList;
        for (int i = 0; i < selectLabels.size(); i++) {

            OAContactsSelectLabel selectLabel = selectLabels.get(i);
            OAContactsSelected selected = new OAContactsSelected(selectLabel);
            // Uses the same timestamp scheme as getSelectedListByDepartment: one clock read, then
            // currentTime + i per label so that the input order is recoverable.
            selected.setCreateTimes(currentTime + i);
            selected.setSelectStatus(selectLabels.get(i).getSelectStatus());

            contactsSelectedList.add(selected);
        }

        return contactsSelectedList;
    }

    /**
     * 人员集合
     * @param detailDTOs
     * @return
     */
    public static List<OAContactsSelected> getSelectedListByOAContactsMultipleItem(
            List<OAContactsMultipleItem> detailDTOs) {

        List<OAContactsSelected> contactsSelectedList = new ArrayList<>();

        if(detailDTOs==null || detailDTOs.isEmpty()) return contactsSelectedList;

        // Here the clock is read only after the empty check. Each contact entry gets currentTime +
        // i and keeps its row's select status.
        long currentTime = System.currentTimeMillis();
        for (int i = 0; i < detailDTOs.size(); i++) {

            OAContactsMultipleItem item = detailDTOs.get(i);
            OAContactsSelected oaContactsSelected = new OAContactsSelected(item.getContactDTO());
            oaContactsSelected.setCreateTimes(currentTime + i);
            oaContactsSelected.setSelectStatus(item.getSelectStatus());
            contactsSelectedList.add(oaContactsSelected);
        }

        return contactsSelectedList;
    }

    /**
     * 设置人员选择状态
     * @param selectedStatus
     * @param contactsSelected
     */
    public static void setListByItemStatus(
            int selectedStatus, List<OAContactsSelected> contactsSelected) {

        // Sets the status of every entry regardless of its type. A null or empty list is left
        // untouched.
        if(contactsSelected==null || contactsSelected.isEmpty()) return;

        for (OAContactsSelected selected : contactsSelected) {
            selected.setSelectStatus(selectedStatus);
        }
    }

    /**
     * remove oaselected list
     * @param oaSelectedList
     * @param removeList
     */
    public static void removeSimpleData(@NotNull List<OAContactsSelected> oaSelectedList,
                                        @NotNull List<OAContactsSelected> removeList){
        // Removes each entry of oaSelectedList that removeList contains, compared with equals
        // through indexOf. After a removal, i and size are both decremented so that the element
        // shifted into slot i is checked next. For example, removing b at i=1 from [a, b, c] moves
        // c into slot 1, and the next pass visits it.
        for (int i = 0 , size = oaSelectedList.size() ; i < size ; i++) {
            OAContactsSelected selected = oaSelectedList.get(i);

            int index = removeList.indexOf(selected);
            if(index > -1){
                oaSelectedList.remove(i);
                i--;size--;
            }
        }
    }

    /**
     * 获取标签选中列表
     *
     * @param labelGroupDTO
     * @return
     */
    public static List<OAContactsSelectLabel> getOAContactsSelectLabel(LabelGroupDTO labelGroupDTO) {
        List<OAContactsSelectLabel> labels = new ArrayList<>();

        // A group with a null label list yields an empty result; a null labelGroupDTO itself
        // throws.
        List<LabelDTO> labelDTOList = labelGroupDTO.getLabels() ==null ? new ArrayList<LabelDTO>() : labelGroupDTO.getLabels();

        for (int i = 0; i < labelDTOList.size(); i++) {
            OAContactsSelectLabel label = new OAContactsSelectLabel(labelDTOList.get(i));
            labels.add(label);
        }

        return labels;
    }

    /**
     * 获取指定的item index
     * @param item
     * @param list
     * @return
     */
    public static int indexOf(LabelDTO item, List<LabelDTO> list){

        // Returns -1 for a null item or a null or empty list. Otherwise it returns the index of
        // the first label whose id equals item's id.
        if(list == null || list.isEmpty() || item == null) return -1;

        for (int i = 0, size = list.size(); i < size; i++) {
            LabelDTO dto = list.get(i);

            if(item.getId().equals(dto.getId())) return i;
        }

        return -1;
    }

    /**
     * 获取指定的data index
     * @param organizationDTO
     * @param organizationDTOList
     * @return
     */
    public static int indexOf1(OrganizationMemberDetailDTO organizationDTO, List<OrganizationMemberDetailDTO> organizationDTOList){

        // Unlike the LabelDTO lookup, the member argument is not null-checked. Members match on
        // getDetailId, and the first match wins.
        if(organizationDTOList == null || organizationDTOList.isEmpty()) return -1;

        for (int i = 0, size = organizationDTOList.size(); i < size; i++) {
            OrganizationMemberDetailDTO bean = organizationDTOList.get(i);

            if(organizationDTO.getDetailId().equals(bean.getDetailId())){
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取指定的indexOfSearchItem index
     * @param organizationDTO
     * @param organizationDTOList
     * @return
     */
    public static int indexOfSearchItem(OrganizationMemberDetailDTO organizationDTO, List<OAContactsSearchItem> organizationDTOList){

        if(organizationDTOList == null || organizationDTOList.isEmpty()) return -1;

        for (int i = 0, size = organizationDTOList.size(); i < size; i++) {
            OAContactsSearchItem bean = organizationDTOList.get(i);
            OrganizationMemberDetailDTO detailDTO = bean.getContactDTO();

            // Compares the member's detail id with the contact DTO inside each search row; the
            // first match wins, otherwise -1.
            if(organizationDTO.getDetailId().equals(detailDTO.getDetailId())){
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取指定的item index
     * @param organizationDTO
     * @param detailDTOList
     * @return
     */
    public static int indexOf(OrganizationMemberDetailDTO organizationDTO, List<OAContactsMultipleItem> detailDTOList){

        if(detailDTOList == null || detailDTOList.isEmpty()) return -1;

        for (int i = 0; i < detailDTOList.size(); i++) {
            OAContactsMultipleItem multipleItem = detailDTOList.get(i);

            OrganizationMemberDetailDTO bean = multipleItem.getContactDTO();

            // Returns the first row whose contact DTO has the same detail id, or -1.
            if(organizationDTO.getDetailId().equals(bean.getDetailId())){
                return i;
            }
        }

        return -1;
    }

    /**
     * 获取指定的item index
     * @param item
     * @param list
     * @return
     */
    public static int indexOf(OAContactsSelectLabel item, List<OAContactsSelectLabel> list){

        if(list == null || list.isEmpty()) return -1;

        for (int i = 0, size = list.size(); i < size; i++) {
            OAContactsSelectLabel dto = list.get(i);

            // A row matches only if its type equals the item's type. Type 2 compares label ids and
            // type 1 compares group ids; any other type never matches. For example, a type 2 item
            // never matches a type 1 row even if their ids coincide.
            if(dto.getType() == item.getType() && dto.getType() == 2){
                if(dto.getLabelDTO().getId().equals(item.getLabelDTO().getId())){
                    return i;
                }
            }else if(dto.getType() == item.getType() && dto.getType() == 1){
                if(dto.getGroupDTO().getId().equals(item.getGroupDTO().getId())){
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * 获取指定的item index
     * @param organizationDTO
     * @param detailDTOList
     * @return
     */
    public static int indexOf(OrganizationDTO organizationDTO, List<OAContactsSearchItem> detailDTOList){

        if(detailDTOList == null || detailDTOList.isEmpty()) return -1;

        for (int i = 0; i < detailDTOList.size(); i++) {
            OAContactsSearchItem multipleItem = detailDTOList.get(i);

            OrganizationDTO bean = multipleItem.getOrganizationDTO();

            // Matches department search rows by OrganizationDTO id and returns the first match, or
            // -1.
            if(organizationDTO.getId().equals(bean.getId())){
                return i;
            }
        }

        return -1;
    }

}
