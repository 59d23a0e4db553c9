package alvirix.telematics.utils.Analytics;

import org.json.JSONException;

/**
 * Base class of event.
 */

public abstract class AnalyticsBaseEvent {
    /**
     * The package-private constructor keeps subclasses inside this package.
     */
    AnalyticsBaseEvent() {
    }

    /**
     * Sends the event to the analytics services.
     */
    abstract void addEvent() throws JSONException;
}
