package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.BaseModel;

/**
 * A vehicle insurance renewal with its status and the insurers' quotations.
 */
public class Renewals extends BaseModel
{
    private int id;
    private String status;
    private ArrayList<InsuranceQuotation> quotations;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<InsuranceQuotation> getQuotations() {
        return quotations;
    }
}
