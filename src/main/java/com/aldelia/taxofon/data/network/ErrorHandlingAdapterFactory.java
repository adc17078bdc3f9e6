/*
 * Plugs into Retrofit as a call adapter factory for TaxofonApi. For each service method it asks
 * the RxJava factory for its normal adapter and wraps that adapter. The Observable built for a
 * call first goes through DataManager.retryWithBackoff(3), and only errors that outlast it reach
 * onErrorResumeNext. There, an HttpException becomes an empty stream, and any other throwable is
 * emitted again. An HTTP failure therefore completes the stream instead of reaching the
 * subscriber's onError.
 */
package com.aldelia.taxofon.data.network;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.util.ErrorBus;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import rx.Observable;
import rx.functions.Func1;

import retrofit2.HttpException;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Wraps the adapter from RxJavaCallAdapterFactory so that every call also gets DataManager.retryWithBackoff(3) and the HTTP
 * error mapping below.
 */
public class ErrorHandlingAdapterFactory extends CallAdapter.Factory {
    private final RxJavaCallAdapterFactory rxAdapterFactory;


    private ErrorHandlingAdapterFactory() {
        rxAdapterFactory = RxJavaCallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new ErrorHandlingAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The delegate stays in charge of the response type, so responseType and body conversion
        // work exactly as RxJavaCallAdapterFactory would do them.
        return new ErrorHandlingCallAdapter<>(retrofit, rxAdapterFactory.get(returnType, annotations, retrofit));
    }

    private static class ErrorHandlingCallAdapter<R> implements CallAdapter<R, Observable<?>> {
        private final CallAdapter<R, ?> delegate;

        public ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter<R, ?> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Observable adapt(Call<R> call) {
            // retryWhen comes before onErrorResumeNext, so every error, HTTP ones included, is
            // offered to the retry logic first; swapping the two would turn HTTP errors into
            // completions before the retry logic sees them.
            return ((Observable) delegate.adapt(call)).retryWhen(DataManager.retryWithBackoff(3)).onErrorResumeNext(new Func1<Throwable, Observable>() {
                @Override
                public Observable call(Throwable throwable) {
                    // HTTP errors end the stream quietly; a 500 is also reported as server not reachable
                    if(throwable instanceof HttpException) {
                        if(((HttpException) throwable).code() == 500) {
                            ApiError apiError = new ApiError(false, ErrorCode.SERVER_NOT_REACHABLE, "");
                            ErrorBus.getInstance().post(apiError);
                        }
                        return Observable.empty();
                    }
                    // Throwables other than HttpException are handed to Observable.error rather than being
                    // swallowed.
                    return Observable.error(throwable);
                }
            });

        }

    }
}
