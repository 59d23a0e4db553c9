/*
 * Holds one rule as two strings from the JSON keys if and is, plus an int min_value. Nothing here
 * evaluates the rule; the values are only stored.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

public class Rules
{
    /**
     * if is a Java keyword and cannot name a field, so SerializedName maps it to rulesIf; rulesIs
     * follows the same pattern.
     */
    @SerializedName("if")
    private String rulesIf;

    @SerializedName("is")
    private String rulesIs;

    /**
     * Defaults to 0 when absent, and a fractional JSON number will not parse into this int.
     */
    @SerializedName("min_value")
    private int minValue;

    public String getRulesIf() {
        return rulesIf;
    }

    public void setRulesIf(String rulesIf) {
        this.rulesIf = rulesIf;
    }

    public String getRulesIs() {
        return rulesIs;
    }

    public void setRulesIs(String rulesIs) {
        this.rulesIs = rulesIs;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }
}
