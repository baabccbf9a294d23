/*
 * Registers BrowseViewModel in two maps under the same lazy class key. BindsModule exposes the
 * instance as a ViewModel, and KeyModule puts true under that key so a lookup can tell the class
 * is injectable.
 */
package hu.quanerex.ui.browse;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BrowseViewModel_HiltModules {
  private BrowseViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BrowseViewModel.class)
    public abstract ViewModel binds(BrowseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BrowseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
