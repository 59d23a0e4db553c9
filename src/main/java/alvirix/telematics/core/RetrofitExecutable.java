package alvirix.telematics.core;

import rx.Subscriber;
import rx.Subscription;

/**
 * A prepared request that runs when given the subscriber to receive its result.
 */
public interface RetrofitExecutable {
    Subscription execute(Subscriber subscriber);
}
