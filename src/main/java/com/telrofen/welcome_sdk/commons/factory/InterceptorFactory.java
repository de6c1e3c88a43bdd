/*
 * Supplies a RequestIdInterceptor. get calls fetchInterceptor, which takes a PublishSubject from
 * subjectProvider and hands it to NetworkModule.createProgressInterceptor through the static
 * provideInterceptor, where a null result is rejected. The subject is requested again on each get,
 * so whether interceptors share one subject depends on how subjectProvider is scoped. Two static
 * counters, kept in 0 to 127, are updated along the way.
 */
package com.telrofen.welcome_sdk.commons.factory;

import io.reactivex.subjects.PublishSubject;

import app.inject.Provider;
import app.inject.ScopedProvider;
import dagger.internal.Preconditions;
import com.telrofen.welcome_sdk.commons.httpinterceptors.RequestIdInterceptor;

public final class InterceptorFactory implements Provider {
  private final NetworkModule module;
  /**
   * Must yield an RxJava PublishSubject; the raw cast in fetchInterceptor does not check the
   * subject's element type.
   */
  private final ScopedProvider subjectProvider;

  private InterceptorFactory(NetworkModule module, ScopedProvider subjectProvider) {
    this.module = module;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public final Object get() {
    lastState = (stateIndex + 1) % 128;
    RequestIdInterceptor fetchInterceptor = fetchInterceptor();
    stateIndex = (lastState + 39) % 128;
    return fetchInterceptor;
  }

  private RequestIdInterceptor fetchInterceptor() {
    int i = stateIndex + 57;
    lastState = i % 128;
    if (i % 2 == 0) {
      provideInterceptor(this.module, (PublishSubject) this.subjectProvider.get());
      throw null;
    }
    return provideInterceptor(this.module, (PublishSubject) this.subjectProvider.get());
  }

  /**
   * Static, so it uses only its arguments. Dagger's checkNotNullFromProvides throws
   * NullPointerException when the module returns null.
   */
  private static RequestIdInterceptor provideInterceptor(NetworkModule module, PublishSubject publishSubject) {
    lastState = (stateIndex + 19) % 128;
    RequestIdInterceptor createProgressInterceptor = module.createProgressInterceptor(publishSubject);
    Preconditions.checkNotNullFromProvides(createProgressInterceptor);
    lastState = (stateIndex + 19) % 128;
    return createProgressInterceptor;
  }

  /**
   * From initial values stateIndex is 0, so i is 67, which is odd. The factory is returned with
   * lastState set to 67.
   */
  public static InterceptorFactory create(NetworkModule module, ScopedProvider subjectProvider) {
    InterceptorFactory interceptorFactory = new InterceptorFactory(module, subjectProvider);
    int i = stateIndex + 67;
    lastState = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return interceptorFactory;
  }
  // Counters for the parity checks around each call.
  private static int stateIndex = 0;
  private static int lastState = 1;
}
