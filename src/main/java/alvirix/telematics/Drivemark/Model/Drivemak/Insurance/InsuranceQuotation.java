package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

/**
 * One insurer's quotation within a renewal; endsAt is the new expiry date.
 */
public class InsuranceQuotation
{
    @SerializedName("insurer_code")
    private String insurerCode;
    @SerializedName("ends_at")
    private String endsAt;
    private Quotation quotation;

    public String getInsurerCode() {
        return insurerCode;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public Quotation getQuotation() {
        return quotation;
    }
}
