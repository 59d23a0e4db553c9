/*
 * Holds one leaderboard row: id, name, photo, points, rank, score, a friend flag and stats, all
 * behind plain accessors. Rank is stored as given and is not computed here from points or score.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard;

import alvirix.telematics.Drivemark.Model.BaseModel;
import alvirix.telematics.Drivemark.Model.Drivemak.Photo;
import alvirix.telematics.Drivemark.Model.Drivemak.Stats;

/**
 * One ranked driver on a friends or national scoreboard. friend is 1 when the driver is a friend
 * of the signed-in user.
 */
public class Scoreboard extends BaseModel {

    private String id;

    private String name;

    private Photo photo;

    private int points;

    private int rank;

    /**
     * A double, unlike the int points, so fractional scores keep their decimals.
     */
    private double score;

    /**
     * An int rather than a boolean, so callers compare it with 1.
     */
    private int friend;

    /**
     * Null until set; readers should check it, and its trips, before reading counts, as
     * ProfilePresenter.setStats does.
     */
    private Stats stats;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public Stats getStats() {
        return stats;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }
}
