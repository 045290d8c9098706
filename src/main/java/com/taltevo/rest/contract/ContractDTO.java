/*
 * Summarizes a contract by its id and number, its end date and a list of building and apartment
 * name pairs, with public fields and plain accessors.
 */
package com.taltevo.rest.contract;

import java.sql.Timestamp;
import java.util.List;

/**
 * Data of a contract.
 */
public class ContractDTO {
    public String contractNumber;
    /**
     * java.sql.Timestamp is a java.util.Date subclass with nanosecond precision; as an object
     * field it may be null when unset.
     */
    public Timestamp contractEndDate;
    public List<BuildingApartmentDTO> buildings;
    public Long id;

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public Timestamp getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(Timestamp contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public List<BuildingApartmentDTO> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<BuildingApartmentDTO> buildings) {
        this.buildings = buildings;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
