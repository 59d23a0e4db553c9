package alvirix.telematics.Drivemark.Model;

/**
 * A loyalty or membership card: its display name and its number, kept without spaces.
 */
public class LoyaltyCard extends BaseModel {

    private String name;

    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * The number in groups of four characters separated by spaces ("1234 5678 9"); null stays
     * null.
     */
    public String getNumberWithFormat() {
        if (number == null) return null;
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            if (i > 0 && i % 4 == 0) formatted.append(' ');
            formatted.append(number.charAt(i));
        }
        return formatted.toString();
    }
}
