package alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard;

import alvirix.telematics.Drivemark.Model.BaseModel;

/**
 * One bar of the score distribution: how many drivers (count) have this score.
 */
public class ScoreboardDistributions extends BaseModel {

    private int score;

    private int count;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
