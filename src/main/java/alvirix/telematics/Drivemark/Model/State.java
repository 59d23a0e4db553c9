package alvirix.telematics.Drivemark.Model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import alvirix.telematics.R;

/**
 * A state entry built from the string-array resource of state names, one name per item.
 */
public class State {
    private String state;

    public String getState() {
        return state;
    }

    public List<State> ReadStates(Context c) {
        List<State> states = new ArrayList<>();
        for (String entry : c.getResources().getStringArray(R.array.States)) {
            State state = new State();
            state.state = entry;
            states.add(state);
        }
        return states;
    }
}
