/*
 * Holds one static bus instance. Errors posted from any thread are serialized and reach only the
 * screens subscribed at that moment. asObservable hides the subject, so subscribers cannot post.
 */
package com.aldelia.taxofon.util;

import com.aldelia.taxofon.data.network.ApiError;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide bus for API errors: the network layer posts them, the screens subscribe through
 * toObservable().
 */
public class ErrorBus {

    private static final ErrorBus INSTANCE = new ErrorBus();

    private final Subject<ApiError, ApiError> bus = new SerializedSubject<>(PublishSubject.<ApiError>create());

    public static ErrorBus getInstance() {
        return INSTANCE;
    }

    public void post(ApiError error) {
        bus.onNext(error);
    }

    public Observable<ApiError> toObservable() {
        return bus.asObservable();
    }
}
