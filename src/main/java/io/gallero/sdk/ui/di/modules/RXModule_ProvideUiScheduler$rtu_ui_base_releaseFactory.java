/*
 * Adapts RXModule's UI scheduler method to Dagger's Factory interface in the same shape as the
 * background factory. One module is bound at creation, get forwards to the static provider, and
 * the provider rejects a null result.
 */
package io.gallero.sdk.ui.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Supplies a Scheduler straight from the module, with no dependencies of its own. Each get()
 * calls provideUiScheduler again.
 */
public final class RXModule_ProvideUiScheduler$rtu_ui_base_releaseFactory implements Factory<Scheduler> {
  /**
   * Bound at construction, so every get asks the same module.
   */
  private final RXModule module;

  public RXModule_ProvideUiScheduler$rtu_ui_base_releaseFactory(RXModule module) {
    this.module = module;
  }

  public static RXModule_ProvideUiScheduler$rtu_ui_base_releaseFactory create(RXModule module) {
    return new RXModule_ProvideUiScheduler$rtu_ui_base_releaseFactory(module);
  }

  /**
   * A null from the module is turned into a NullPointerException with the message below.
   */
  public static Scheduler provideUiScheduler$rtu_ui_base_release(RXModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUiScheduler$rtu_ui_base_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Scheduler get() {
    // Runs the module's method on whatever thread calls get; the main-thread scheduler only
    // governs where work scheduled on it later runs.
    return provideUiScheduler$rtu_ui_base_release(module);
  }
}
