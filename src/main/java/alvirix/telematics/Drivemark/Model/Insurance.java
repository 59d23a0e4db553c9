/*
 * A pick-list entry (an insurer, a car maker or a car model) with an id, a name and a pinned flag,
 * built from app string-array resources. The pinned and hasPA flags are stored as booleans but
 * exchanged as ints with an inverted convention: 0 means true and any other value means false. The
 * two list builders ignore their own instance and return new objects.
 */
package alvirix.telematics.Drivemark.Model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import alvirix.telematics.R;

public class Insurance extends BaseModel {

    private String name;
    /**
     * Mapped from the JSON key "has_pa".
     */
    @SerializedName("has_pa")
    private boolean hasPA;
    private String createdBy;
    private String createdAt;
    private long id, makerId;
    private boolean pinned;
    private String countryCode;

    public String getName() {
        return name;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public long getId() {
        return id;
    }

    /**
     * pinned true gives 0 and false gives 1, so the value round-trips with setPinned.
     */
    public int getPinned() {
        if (pinned) {
            return 0;
        } else {
            return 1;
        }
    }

    public boolean isPinned() {
        return pinned;
    }

    /**
     * The same inverted mapping as getPinned, applied to hasPA.
     */
    public int getPA() {
        if (hasPA) {
            return 0;
        } else {
            return 1;
        }
    }

    public boolean isHasPA() {
        return hasPA;
    }

    public long getMakerId() {
        return makerId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * setPinned(0) makes pinned true. setPinned(1), or any other non-zero value, makes it false.
     */
    public void setPinned(int pinned) {
        if (pinned == 0) {
            this.pinned = true;
        } else {
            this.pinned = false;
        }
    }

    /**
     * setHasPA(0) means the entry has PA; any other value means it does not.
     */
    public void setHasPA(int hasPA) {
        if (hasPA == 0) {
            this.hasPA = true;
        } else {
            this.hasPA = false;
        }
    }

    public void setMakerId(long makerId) {
        this.makerId = makerId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * "insurance" selects insurers_id when country equals "indonesia" ignoring case, and
     * insurers_my otherwise, including when country is null. "carMake" selects makers whatever the
     * country. Any other list value yields an empty result, and a null list throws.
     */
    public ArrayList<Insurance> getListFromApp(Context context, String list, String country) {
        ArrayList<Insurance> Insurancess = new ArrayList<>();
        String[] insuranceStrings = new String[0];
        if (list.equals("insurance")) {
            if (country != null && country.toLowerCase().equals("indonesia")) {
                insuranceStrings = context.getResources().getStringArray(R.array.insurers_id);
            } else {
                insuranceStrings = context.getResources().getStringArray(R.array.insurers_my);
            }
        }
        if (list.equals("carMake")) {
            insuranceStrings = context.getResources().getStringArray(R.array.makers);
        }

        for (String i : insuranceStrings) {
            // Each entry reads "id,name,pinned". A name containing a comma shifts the fields, and
            // a non-numeric id or pinned value throws NumberFormatException.
            String[] values = i.split(",");
            long id = Long.parseLong(values[0]);
            String name = values[1];
            int pinned = Integer.parseInt(values[2]);
            Insurance insurance = new Insurance();
            insurance.setId(id);
            insurance.setName(name);
            insurance.setPinned(pinned);
            Insurancess.add(insurance);
        }
        return Insurancess;
    }

    /**
     * Model entries read "id,name,pinned,makerId". Only those whose fourth field equals makerId
     * are kept, in resource order. For example, makerId 3 keeps "10,X,1,3" and drops "11,Y,0,4".
     */
    public ArrayList<Insurance> getModelListFromApp(Context context, long makerId, String country) {
        ArrayList<Insurance> models = new ArrayList<>();
        String[] carModels;

        if (country != null && country.toLowerCase().equals("indonesia")) {
            carModels = context.getResources().getStringArray(R.array.models_id);
        } else {
            carModels = context.getResources().getStringArray(R.array.models_my);
        }

        for (String model : carModels) {
            String[] values = model.split(",");
            long id = Long.parseLong(values[0]);
            String name = values[1];
            int pinned = Integer.parseInt(values[2]);
            long modelMakerId = Long.parseLong(values[3]);
            Insurance insurance = new Insurance();
            insurance.setId(id);
            insurance.setName(name);
            insurance.setPinned(pinned);
            insurance.setMakerId(modelMakerId);
            if (modelMakerId == makerId)
                models.add(insurance);
        }
        return models;
    }
}
