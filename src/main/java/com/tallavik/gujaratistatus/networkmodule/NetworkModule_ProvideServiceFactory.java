/*
 * Supplies AppService for dependency injection by calling NetworkModule.INSTANCE.provideService().
 * A null result throws instead of being injected. The factory keeps no state, so create() returns
 * one shared instance built by a holder class.
 */
package com.tallavik.gujaratistatus.networkmodule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideServiceFactory implements Factory<AppService> {
  @Override
  public AppService get() {
    return provideService();
  }

  public static NetworkModule_ProvideServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppService provideService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideService());
  }

  // The holder class is initialized on the first call to create(). JVM class initialization makes
  // concurrent first calls get the same single instance.
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideServiceFactory INSTANCE = new NetworkModule_ProvideServiceFactory();
  }
}
