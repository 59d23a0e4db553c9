/*
 * Fetches models of type T with Retrofit and hands the results to a RepositoryResponse. Each call
 * method may first report a cached value, then sends the request inside the subclass's prep
 * callback: it blocks with execute when sync is set and is enqueued otherwise. Successful bodies
 * pass through mergeCacheAndFresh and toCache, which subclasses override to combine and store
 * data. Failures become Error objects built from the HTTP code and the body's message field. In
 * the async fetch paths, a 401 on a Platform repository is retried while a stored relogin count
 * stays below three, and after that the failure is reported with CODE_LOGOUT.
 */
package alvirix.telematics.Drivemark.retroRest;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.BaseModel;
import alvirix.telematics.Drivemark.Model.Error;
import alvirix.telematics.Drivemark.Model.Local.Setting;
import alvirix.telematics.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseRepository<T extends BaseModel>{

    /**
     * Set as the Error code when a Platform repository still gets 401 after its relogin retries
     * run out. This marks those failures apart from other errors.
     */
    public static final int CODE_LOGOUT = -1;
    static final String TAG = BaseRepository.class.getSimpleName();
    /**
     * Retries happen only while the count read from Setting is below this value. A stored count of
     * 2 still allows one more retry, while 3 leads to CODE_LOGOUT.
     */
    private static final int MAX_RELOGIN_RETRY_COUNT = 3;
    /**
     * When set, the cache-first methods skip the network once they have delivered a non-empty
     * cached list or a non-null cached item.
     */
    protected boolean stopOnCache = false;
    protected boolean sync = false; // If true will ALWAYS be sync request

    /**
     * Switches the dispatching callManyResponse and two-argument callOneResponse overloads to
     * their blocking variants. No method here clears the flag again.
     */
    public void useSync() {
        this.sync = true;
    }

    public void stopOnCache() {
        this.stopOnCache = true;
    }

    /**
     * Always sets the HTTP code, and adds the JSON body's message field when the body parses and
     * has one. Read or parse failures are logged and swallowed, so the caller still gets an Error
     * carrying just the code.
     */
    final Error getErrorMany(Response<ArrayList<T>> response) {
        Error error = new Error();
        error.setHttpCode(response.code() );

        JSONObject json = null;
        try {
            json = new JSONObject(response.errorBody().string());
            error.setServerMessage(json.getString("message"));

        } catch (JSONException | IOException e) {
            if(json != null)
                Logger.e(TAG, json.toString() );

            e.printStackTrace();
        }

        return error;
    }

    /**
     * Works like getErrorMany for single-item responses, with one difference: when the body is
     * valid JSON but has no message field, the whole JSON text becomes the server message. For
     * example, a body of {"detail":"x"} yields that full string.
     */
    final Error getErrorOne(Response<T> response) {

        Error error = new Error();
        error.setHttpCode(response.code() );

        JSONObject json = null;
        try {
            json = new JSONObject(response.errorBody().string());
            error.setServerMessage(json.getString("message"));

        } catch (JSONException | IOException e) {
            // json is non-null here only when the constructor succeeded and getString failed,
            // which means the message key is missing.
            if(json != null) {
                Logger.e(TAG, json.toString() );
                error.setServerMessage(json.toString() );
            }

            e.printStackTrace();
        }

        return error;
    }

    /**
     * Empty Error with no code or message, used wherever no response details are at hand, such as
     * transport failures.
     */
    final Error getError() {
        Error error = new Error();
        return error;
    }

    protected void callManyResponse(Call<ArrayList<T>> call, final RepositoryResponse<ArrayList<T>> response) {
        if(sync) {
            callManyResponseSync(call, response);
            return;
        }

        callManyResponseAsync(call, response);
    }

    /**
     * Blocks whatever thread prep runs the callback on. The body goes to the caller before toCache
     * stores it. Non-success responses are reported at once, without the 401 retry of the async
     * path.
     */
    protected void callManyResponseSync(Call<ArrayList<T>> call, final RepositoryResponse<ArrayList<T>> response) {
        prep(()->{
            try {
                retrofit2.Response<ArrayList<T>> serverResponse = call.execute();
                if(serverResponse.isSuccessful()) {
                    response.onServerData(serverResponse.body());
                    toCache(serverResponse.body());
                    return;
                }
                response.onFailure(getErrorMany(serverResponse));
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException from execute becomes an Error that carries only the exception
                // message.
                Error error = new Error();
                error.setMessage(e.getMessage());
                response.onFailure(error);
            }
        });
    }

    protected void callManyResponseAsync(Call<ArrayList<T>> call, final RepositoryResponse<ArrayList<T>> response) {
        prep(()->{
            call.enqueue(new Callback<ArrayList<T>>() {
                @Override
                public void onResponse(Call<ArrayList<T>> call, retrofit2.Response<ArrayList<T>> serverResponse) {
                    if (serverResponse.isSuccessful()) {
                        response.onServerData(serverResponse.body());
                        toCache(serverResponse.body());
                        return;
                    }

                    // The count is read on every non-success response, but it matters only in the
                    // 401 branch below.
                    int count = Setting.getPlatformReloginRetry();

                    // Relogin handling applies only when this instance is the Platform package's
                    // BaseRepository subclass and the status is 401. Every other failure goes
                    // straight to onFailure.
                    if(BaseRepository.this instanceof alvirix.telematics.Drivemark.retroRest.Platform.Repositories.BaseRepository && serverResponse.code() == 401) {
                        if(count < MAX_RELOGIN_RETRY_COUNT) {
                            Setting.incrementPlatformReloginRetry();
                            // Stores an empty platform token before the retry re-enters prep.
                            Setting.updatePlatformToken("");

                            // Re-enqueues a copy of the Call through prep(); a new request goes
                            // out each retry until the count reaches 3.
                            callManyResponseAsync(call.clone(), response);
                            return;
                        }

                        Error error = getErrorMany(serverResponse);
                        error.setCode(CODE_LOGOUT);

                        response.onFailure(error);
                        return;
                    }

                    response.onFailure(getErrorMany(serverResponse));
                }

                @Override
                public void onFailure(Call<ArrayList<T>> call, Throwable t) {
                    // Transport or conversion failures reach the caller without details. Only the
                    // throwable's message is logged, and an empty Error is reported.
                    Logger.e(TAG, t.getMessage() );
                    response.onFailure(BaseRepository.this.getError());
                }
            });
        });
    }

    /**
     * Cache-first list overload. Unlike the one-item cache variant, it honours the sync flag.
     */
    protected void callManyResponse(ArrayList<T> source, Call<ArrayList<T>> call, final RepositoryResponse<ArrayList<T>> response) {
        if(sync) {
            callManyResponseSync(source, call, response);
            return;
        }

        callManyResponseAsync(source, call, response);
    }

    /**
     * The cached list is reported first, even when it is null. With stopOnCache set, a two-item
     * list ends the call here, while an empty or null list still goes to the server.
     */
    protected void callManyResponseSync(ArrayList<T> source, Call<ArrayList<T>> call, final RepositoryResponse<ArrayList<T>> response) {
        response.onCacheData(source);

        if(stopOnCache && source != null && source.size() > 0)
            return;

        prep(()->{
            try {
                retrofit2.Response<ArrayList<T>> serverResponse = call.execute();
                if(serverResponse.isSuccessful()) {
                    // The merge result, not the raw body, is both cached and delivered. The
                    // default merge just returns the server list.
                    ArrayList<T> merged = mergeCacheAndFresh(source, serverResponse.body() );
                    // Here the cache write finishes before onServerData, which is the reverse of
                    // the order in the variant without a source.
                    toCache(merged);

                    response.onServerData(merged);
                    // Clears the caller's cache list after delivery, when one was given.
                    if(source != null)
                        source.clear();
                    return;
                }

                response.onFailure(getErrorMany(serverResponse));
            } catch (IOException e) {
                e.printStackTrace();
                Error error = new Error();
                error.setMessage(e.getMessage());
                response.onFailure(error);
            }
        });
    }

    protected void callManyResponseAsync(ArrayList<T> source, Call<ArrayList<T>> call, final RepositoryResponse<ArrayList<T>> response) {
        // Same cache-first rule as the sync variant: onCacheData always fires before any network
        // work.
        response.onCacheData(source);

        if(stopOnCache && source != null && source.size() > 0)
            return;

        prep(()->{
            call.enqueue(new Callback<ArrayList<T>>() {
                @Override
                public void onResponse(Call<ArrayList<T>> call, retrofit2.Response<ArrayList<T>> serverResponse) {
                    if (serverResponse.isSuccessful()) {

                        ArrayList<T> merged = mergeCacheAndFresh(source, serverResponse.body() );
                        // Caching runs on an AsyncTask. onServerData and the clearing of the cache
                        // list wait until it finishes, running from onPostExecute on the main
                        // thread.
                        toCacheInBackground(merged, () -> {
                            response.onServerData(merged);
                            if(source != null)
                                source.clear();
                        } );
                        return;
                    }

                    int count = Setting.getPlatformReloginRetry();

                    if(BaseRepository.this instanceof alvirix.telematics.Drivemark.retroRest.Platform.Repositories.BaseRepository && serverResponse.code() == 401) {
                        if(count < MAX_RELOGIN_RETRY_COUNT) {
                            Setting.incrementPlatformReloginRetry();
                            Setting.updatePlatformToken("");

                            // The retry passes the same source, so onCacheData fires again with it
                            // before the cloned request goes out. A Retrofit Call can run only
                            // once, which is why a clone is needed.
                            callManyResponseAsync(source, call.clone(), response);
                            return;
                        }

                        // Reached once the stored count is 3 or more: the normal error is tagged
                        // with CODE_LOGOUT instead of being retried.
                        Error error = getErrorMany(serverResponse);
                        error.setCode(CODE_LOGOUT);

                        response.onFailure(error);
                        return;
                    }

                    response.onFailure(getErrorMany(serverResponse));
                }

                @Override
                public void onFailure(Call<ArrayList<T>> call, Throwable t) {
                    Logger.e(TAG, t.getMessage() );
                    response.onFailure(BaseRepository.this.getError());
                }
            });
        });
    }

    protected void callOneResponse(Call<T> call, final RepositoryResponse<T> response) {
        if(sync) {
            callOneResponseSync(call, response);
            return;
        }

        callOneResponseAsync(call, response);
    }

    /**
     * A non-success status is reported with the empty getError result, so neither the HTTP code
     * nor the server message reaches the caller on this path.
     */
    protected void callOneResponseSync(Call<T> call, final RepositoryResponse<T> response) {
        prep(()-> {
            try {
                retrofit2.Response<T> serverResponse = call.execute();
                if(serverResponse.isSuccessful()) {
                    response.onServerData(serverResponse.body());
                    toCache(serverResponse.body());

                    return;
                }

                response.onFailure(getError());
            } catch (IOException e) {
                e.printStackTrace();
                Error error = new Error();
                error.setMessage(e.getMessage());
                response.onFailure(error);
            }
        });
    }

    protected void callOneResponseAsync(Call<T> call, final RepositoryResponse<T> response) {
        prep(()-> {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, retrofit2.Response<T> serverResponse) {
                    if (serverResponse.isSuccessful()) {
                        response.onServerData(serverResponse.body());
                        toCache(serverResponse.body());
                        return;
                    }

                    // Same relogin flow as the list variants, with getErrorOne building the error.
                    int count = Setting.getPlatformReloginRetry();

                    if(BaseRepository.this instanceof alvirix.telematics.Drivemark.retroRest.Platform.Repositories.BaseRepository && serverResponse.code() == 401) {
                        if(count < MAX_RELOGIN_RETRY_COUNT) {
                            Setting.incrementPlatformReloginRetry();
                            Setting.updatePlatformToken("");
                            callOneResponseAsync(call.clone(), response);
                            return;
                        }

                        Error error = getErrorOne(serverResponse);
                        error.setCode(CODE_LOGOUT);

                        response.onFailure(error);
                        return;
                    }

                    response.onFailure(getErrorOne(serverResponse));
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    Logger.e(TAG, t.getMessage() );
                    response.onFailure(BaseRepository.this.getError());
                }
            });
        });
    }

    /**
     * Cache-first single-item fetch that always enqueues, whatever the sync flag says. With
     * stopOnCache set, any non-null cached item ends it before the request.
     */
    protected void callOneResponse(T source, Call<T> call, final RepositoryResponse<T> response) {
        response.onCacheData(source);

        if(stopOnCache && source != null)
            return;

        prep(()->{
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, retrofit2.Response<T> serverResponse) {
                    if (serverResponse.isSuccessful()) {
                        T merged = mergeCacheAndFresh(source, serverResponse.body() );
                        // Delivery waits for the background cache write, as in the list variant.
                        toCacheInBackground(merged, () -> response.onServerData(merged) );
                        return;
                    }

                    int count = Setting.getPlatformReloginRetry();

                    if(BaseRepository.this instanceof alvirix.telematics.Drivemark.retroRest.Platform.Repositories.BaseRepository && serverResponse.code() == 401) {
                        if(count < MAX_RELOGIN_RETRY_COUNT) {
                            Setting.incrementPlatformReloginRetry();
                            Setting.updatePlatformToken("");
                            // The retry re-enters this method, so onCacheData is called again with
                            // the same source.
                            callOneResponse(source, call.clone(), response);
                            return;
                        }

                        Error error = getErrorOne(serverResponse);
                        error.setCode(CODE_LOGOUT);

                        response.onFailure(error);
                        return;
                    }

                    response.onFailure(getErrorOne(serverResponse));
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    Logger.e(TAG, t.getMessage() );
                    response.onFailure(BaseRepository.this.getError());
                }
            });
        });
    }

    /**
     * Success reports onServerData(null) and caches nothing. Failures are reported directly,
     * without the 401 retry.
     */
    protected void callNoResponse(Call<T> call, final RepositoryResponse<T> response) {
        prep(()-> call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, retrofit2.Response<T> serverResponse) {
                if (serverResponse.isSuccessful()) {
                    response.onServerData(null);
                    return;
                }

                response.onFailure(getErrorOne(serverResponse));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Logger.e(TAG, t.getMessage() );
                response.onFailure(BaseRepository.this.getError());
            }
        }));
    }

    /**
     * On success, deleteLocalCache runs before onServerData(null). On failure the local copy is
     * left alone and there is no 401 retry.
     */
    protected void callDelete(T source, Call<T> call, final RepositoryResponse<T> response) {
        prep(()-> call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, retrofit2.Response<T> serverResponse) {
                if (serverResponse.isSuccessful()) {
                    deleteLocalCache(source);
                    response.onServerData(null);
                    return;
                }

                response.onFailure(getErrorOne(serverResponse));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Logger.e(TAG, t.getMessage() );
                response.onFailure(BaseRepository.this.getError());
            }
        }));
    }

    /**
     * Hook for combining cached and fresh lists. The default ignores the cache and returns the
     * server list unchanged, so null bodies pass through as null.
     */
    protected ArrayList<T> mergeCacheAndFresh(ArrayList<T> cache,ArrayList<T> server) {
        return server;
    }

    protected T mergeCacheAndFresh(T cache, T server) {
        return server;
    }

    /**
     * Subclasses decide when and on which thread the callback runs. Every request in this class is
     * issued from inside it, while onCacheData calls happen before it.
     */
    protected abstract void prep(TokenCallback callback);

    public interface TokenCallback {
        void onResult();
    }

    /**
     * No-op by default. callDelete calls it only after a successful delete.
     */
    protected void deleteLocalCache(T source) {}

    /**
     * Stores each element through the single-item toCache, in list order.
     */
    protected void toCache(ArrayList<T> list) {
        for(T item: list) { toCache(item); }
    }

    /**
     * No-op by default, so nothing is cached unless a subclass overrides it.
     */
    protected void toCache(T model) {}

    private void toCacheInBackground(T model, OnCacheCompleted handler) {
        CacheOneTask cacheTask = new CacheOneTask();
        // The listener is attached before execute, so onPostExecute finds it.
        cacheTask.addOnCompletedListener(handler);
        cacheTask.execute(model);
    }

    private void toCacheInBackground(ArrayList<T> list, OnCacheCompleted handler) {
        CacheManyTask cacheTask = new CacheManyTask();
        cacheTask.addOnCompletedListener(handler);
        cacheTask.execute(list);
    }

    /**
     * Runs toCache for one model in doInBackground, then calls the stored listener from
     * onPostExecute on the main thread. It holds a single listener, so a second
     * addOnCompletedListener call replaces the first.
     */
    public class CacheOneTask extends AsyncTask<T, String, String> {
        OnCacheCompleted onCacheCompleted;

        @Override
        protected String doInBackground(T... op) {
            // Only the first argument is cached; toCacheInBackground always passes exactly one.
            toCache(op[0]);
            return null;
        }

        @Override
        protected void onPostExecute(String op) {
            super.onPostExecute(op);
            if (onCacheCompleted != null) {
                onCacheCompleted.handle();
            }
        }

        void addOnCompletedListener(OnCacheCompleted handler) {
            onCacheCompleted = handler;
        }
    }

    /**
     * List counterpart of CacheOneTask: it caches the first list argument off the main thread,
     * then notifies the listener.
     */
    public class CacheManyTask extends AsyncTask<ArrayList<T>, String, String> {
        OnCacheCompleted onCacheCompleted;

        @Override
        protected String doInBackground(ArrayList<T>... op) {
            toCache(op[0]);
            return null;
        }

        @Override
        protected void onPostExecute(String op) {
            super.onPostExecute(op);
            if (onCacheCompleted != null) {
                onCacheCompleted.handle();
            }
        }

        void addOnCompletedListener(OnCacheCompleted handler) {
            onCacheCompleted = handler;
        }
    }

    /**
     * Completion callback for a background cache write, invoked from onPostExecute.
     */
    interface OnCacheCompleted { void handle(); }
}
