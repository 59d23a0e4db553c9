/*
 * Holds an IMEI and password, and on execute subscribes the given subscriber to the repository's
 * login-credentials observable. The work runs on the IO scheduler and results arrive on the
 * Android main thread.
 */
package alvirix.telematics.Drivemark.retroRest;

import alvirix.telematics.core.Rest.RestRepository;
import alvirix.telematics.core.RetrofitExecutable;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLogin implements RetrofitExecutable {
    String imei;
    String password;

    RestRepository repository;

    public GetLogin(RestRepository repository) {
        this.repository = repository;
    }

    public void setLogin(String imei, String password) {
        this.imei = imei;
        this.password = password;
    }

    /**
     * setLogin must come first, otherwise null credentials are passed to the repository.
     */
    @Override
    public Subscription execute(Subscriber subscriber) {
        return repository.getLoginCredentials(imei, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
