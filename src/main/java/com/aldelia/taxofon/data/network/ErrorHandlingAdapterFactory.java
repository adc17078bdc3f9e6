package com.aldelia.taxofon.data.network;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.util.ErrorBus;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.e_2;
import l.n.o;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava.h_2;
import retrofit2.b_2;
import retrofit2.c_2;
import retrofit2.r;

/**
 * Wraps the adapter from h_2 so that every call also gets DataManager.retryPolicy(3) and the HTTP
 * error mapping below.
 */
public class ErrorHandlingAdapterFactory extends c_2.a_2 {
    private final h_2 rxAdapterFactory;


    private ErrorHandlingAdapterFactory() {
        rxAdapterFactory = h_2.a();
    }

    public static c_2.a_2 create() {
        return new ErrorHandlingAdapterFactory();
    }

    @Override
    public c_2<?, ?> a(Type returnType, Annotation[] annotations, r retrofit) {
        // The delegate is picked per return type, so every interface method needs a type the
        // wrapped factory accepts.
        return new ErrorHandlingCallAdapter<>(retrofit, rxAdapterFactory.a(returnType, annotations, retrofit));
    }

    private static class ErrorHandlingCallAdapter<R> implements c_2<R, e_2<?>> {
        private final c_2<R, ?> delegate;

        public ErrorHandlingCallAdapter(r retrofit, c_2<R, ?> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Type a() {
            return delegate.a();
        }

        @SuppressWarnings("unchecked")
        @Override
        public e_2 a(b_2<R> call) {
            return ((e_2) delegate.a(call)).i(DataManager.retryPolicy(3)).g(new o<Throwable, e_2>() {
                @Override
                public e_2 call(Throwable throwable) {
                    // HTTP errors end the stream quietly; a 500 is also reported as server not reachable
                    if(throwable instanceof HttpException) {
                        if(((HttpException) throwable).a() == 500) {
                            // Status false with an empty message marks this as an error made
                            // locally, not one parsed from a response body.
                            ApiError apiError = new ApiError(false, ErrorCode.SERVER_NOT_REACHABLE, "");
                            ErrorBus.getInstance().post(apiError);
                        }
                        return e_2.m();
                    }
                    // Throwables other than HttpException are handed to e_2.b rather than being
                    // swallowed.
                    return e_2.b(throwable);
                }
            });

        }

    }
}
