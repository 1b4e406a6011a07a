/*
 * Creates ConnectionPresenter objects, which take no dependencies. Every create() call returns one
 * shared factory held in a nested holder class that the JVM initializes on first use, while get()
 * still builds a new presenter each time.
 */
package me.mitaro.presentation.main.connection;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConnectionPresenter_Factory implements Factory<ConnectionPresenter> {
  @Override
  public ConnectionPresenter get() {
    return newInstance();
  }

  public static ConnectionPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectionPresenter newInstance() {
    return new ConnectionPresenter();
  }

  private static final class InstanceHolder {
    private static final ConnectionPresenter_Factory INSTANCE = new ConnectionPresenter_Factory();
  }
}
