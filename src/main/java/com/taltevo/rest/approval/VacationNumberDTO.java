/*
 * Describes one vacation tier: an employee-length range bounded by minEmployeeLength and
 * maxEmployeeLength, and the vacationNum granted within it. All three are boxed and may be null.
 * The class stores them as given, so the ordering of the bounds and whether they are inclusive are
 * left to the code that reads them; toString serializes via StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

public class VacationNumberDTO {
    public Integer minEmployeeLength;
    public Integer maxEmployeeLength;
    public Integer vacationNum;

    public Integer getMaxEmployeeLength() {
        return maxEmployeeLength;
    }

    public Integer getMinEmployeeLength() {
        return minEmployeeLength;
    }

    public Integer getVacationNum() {
        return vacationNum;
    }

    public void setMaxEmployeeLength(Integer maxEmployeeLength) {
        this.maxEmployeeLength = maxEmployeeLength;
    }

    public void setMinEmployeeLength(Integer minEmployeeLength) {
        this.minEmployeeLength = minEmployeeLength;
    }

    public void setVacationNum(Integer vacationNum) {
        this.vacationNum = vacationNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
