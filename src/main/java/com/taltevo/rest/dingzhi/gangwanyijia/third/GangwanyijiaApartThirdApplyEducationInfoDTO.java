/*
 * Education section of the apply request: school, education and profession strings plus a
 * qualification file list, with getters, setters and a toString that delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GangwanyijiaApartThirdApplyEducationInfoDTO {
    public String                                  school;

    public String                                  education;

    /**
     * Defaults to an empty string, whereas school and education stay null until set.
     */
    public String                                  profession = "";

    /**
     * No default, so the list is null until setQualificationFiles runs, and callers must check
     * before adding to the result of getQualificationFiles.
     */
    public List<GangwanyijiApartThirdFileDTO> qualificationFiles; // 学历证明传输文件ID

    public String getEducation() {
        return education;
    }

    public String getProfession() {
        return profession;
    }

    public List<GangwanyijiApartThirdFileDTO> getQualificationFiles() {
        return qualificationFiles;
    }

    public String getSchool() {
        return school;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setQualificationFiles(List<GangwanyijiApartThirdFileDTO> qualificationFiles) {
        this.qualificationFiles = qualificationFiles;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
