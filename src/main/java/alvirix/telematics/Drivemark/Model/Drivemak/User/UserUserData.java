package alvirix.telematics.Drivemark.Model.Drivemak.User;

import android.os.Parcel;
import android.os.Parcelable;

import alvirix.telematics.Drivemark.Model.Drivemak.Cards;
import alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies.UserServiceBody;
import alvirix.telematics.R;

/**
 * A user's personal data: the profile and address fields of UserServiceBody, plus the loyalty
 * cards and the rebates the server keeps. Cards are not parceled, so they come back null after
 * unparcelling.
 */
public class UserUserData extends UserServiceBody implements Parcelable {

    private Cards cards;

    private int rebates;

    public UserUserData() {
    }

    public Cards getCards() {
        return cards;
    }

    public void setCards(Cards cards) {
        this.cards = cards;
    }

    public int getRebates() {
        return rebates;
    }

    public void setRebates(int rebates) {
        this.rebates = rebates;
    }

    /**
     * String resource naming the gender ("male" or "female", any case), or 0 when it is unset or
     * unknown.
     */
    public int getGenderName() {
        if ("male".equalsIgnoreCase(getGender())) return R.string.gender_male;
        if ("female".equalsIgnoreCase(getGender())) return R.string.gender_female;
        return 0;
    }

    /**
     * Reads the profile fields in the order writeToParcel writes them, then rebates.
     */
    protected UserUserData(Parcel in) {
        setName(in.readString());
        setFirstname(in.readString());
        setLastname(in.readString());
        setFullname(in.readString());
        setIcNo(in.readString());
        setIcType(in.readString());
        setEmail(in.readString());
        setBirthday(in.readString());
        setGender(in.readString());
        setPhoneCountryCode(in.readString());
        setPhoneNumber(in.readString());
        setPostcode(in.readString());
        setCity(in.readString());
        setState(in.readString());
        setCountry(in.readString());
        setLine1(in.readString());
        setLine2(in.readString());
        setLine3(in.readString());
        rebates = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeString(getFirstname());
        dest.writeString(getLastname());
        dest.writeString(getFullname());
        dest.writeString(getIcNo());
        dest.writeString(getIcType());
        dest.writeString(getEmail());
        dest.writeString(getBirthday());
        dest.writeString(getGender());
        dest.writeString(getPhoneCountryCode());
        dest.writeString(getPhoneNumber());
        dest.writeString(getPostcode());
        dest.writeString(getCity());
        dest.writeString(getState());
        dest.writeString(getCountry());
        dest.writeString(getLine1());
        dest.writeString(getLine2());
        dest.writeString(getLine3());
        dest.writeInt(rebates);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserUserData> CREATOR = new Creator<UserUserData>() {
        @Override
        public UserUserData createFromParcel(Parcel in) {
            return new UserUserData(in);
        }

        @Override
        public UserUserData[] newArray(int size) {
            return new UserUserData[size];
        }
    };
}
