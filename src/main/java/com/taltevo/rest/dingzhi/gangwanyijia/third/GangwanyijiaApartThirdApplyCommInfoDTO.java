/*
 * Holds one co-applicant or family member: name, certificate type and number, relation, age and
 * the front and back certificate photo lists. It serves as one element of the commInfo list in
 * GangwanyijiaApartThirdApplyCommand. Age is kept as a string, and both photo lists start empty
 * rather than null.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class GangwanyijiaApartThirdApplyCommInfoDTO {
    public String                                  commname;

    public String                                  commoncerttype;    // 证件类型(身份证:1,护照2,军官证3,往来港澳通行证：4，往来台湾通行证:5，外国人居留证:6，临时身份证:7)

    public String                                  commoncertnum;     // 证件号码

    public String                                  relation;          // 与申请人家庭关系(配偶、父母、子女）

    /**
     * A string rather than a number, so no range or format check happens here and any text passes
     * through setAge unchanged.
     */
    public String                                  age;               // 年龄（周岁）

    /**
     * Both photo lists begin empty with capacity 1, unlike the applicant's p_certFiles in the base
     * info DTO, which starts null; the setters can still replace them with null.
     */
    public List<GangwanyijiApartThirdFileDTO> p_certFiles = new ArrayList(1);

    public List<GangwanyijiApartThirdFileDTO> n_certFiles = new ArrayList(1);

    public String getAge() {
        return age;
    }

    public String getCommname() {
        return commname;
    }

    public String getCommoncertnum() {
        return commoncertnum;
    }

    public String getCommoncerttype() {
        return commoncerttype;
    }

    /**
     * Returns the stored list, not a copy, so appending to it changes this object directly.
     */
    public List<GangwanyijiApartThirdFileDTO> getN_certFiles() {
        return n_certFiles;
    }

    public List<GangwanyijiApartThirdFileDTO> getP_certFiles() {
        return p_certFiles;
    }

    public String getRelation() {
        return relation;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCommname(String commname) {
        this.commname = commname;
    }

    public void setCommoncertnum(String commoncertnum) {
        this.commoncertnum = commoncertnum;
    }

    public void setCommoncerttype(String commoncerttype) {
        this.commoncerttype = commoncerttype;
    }

    public void setN_certFiles(List<GangwanyijiApartThirdFileDTO> n_certFiles) {
        this.n_certFiles = n_certFiles;
    }

    public void setP_certFiles(List<GangwanyijiApartThirdFileDTO> p_certFiles) {
        this.p_certFiles = p_certFiles;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
