/*
 * Work section of the apply request, holding workstatus, two text fields and two file lists, with
 * getters, setters and a toString that delegates to StringHelper.toJsonString. All fields except
 * workstatus start non-null.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class GangwanyijiaApartThirdApplyWorkInfoDTO {

    /**
     * The only field with no default; it stays null until setWorkstatus is called.
     */
    public String                                  workstatus;

    /**
     * Empty-string default, as for address below, so these two text fields stay non-null when
     * never set.
     */
    public String                                  workplace = "";                           // 工作单位

    public String                                  address = "";                             // 单位地址

    /**
     * Both file lists begin empty with capacity 1, and the getters return the stored lists, so
     * files can be appended in place without a setter call.
     */
    public List<GangwanyijiApartThirdFileDTO> companyFiles  = new ArrayList(1); // 在职证明传输文件ID

    public List<GangwanyijiApartThirdFileDTO> contractFiles = new ArrayList(1); // 劳动合同传输文件ID

    public String getAddress() {
        return address;
    }

    public List<GangwanyijiApartThirdFileDTO> getCompanyFiles() {
        return companyFiles;
    }

    public List<GangwanyijiApartThirdFileDTO> getContractFiles() {
        return contractFiles;
    }

    public String getWorkplace() {
        return workplace;
    }

    public String getWorkstatus() {
        return workstatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompanyFiles(List<GangwanyijiApartThirdFileDTO> companyFiles) {
        this.companyFiles = companyFiles;
    }

    public void setContractFiles(List<GangwanyijiApartThirdFileDTO> contractFiles) {
        this.contractFiles = contractFiles;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public void setWorkstatus(String workstatus) {
        this.workstatus = workstatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
