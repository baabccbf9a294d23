/*
 * Builds BrowseViewModel instances for injection: get asks the held provider for a CarRepository
 * on every call and passes it to newInstance, so each call constructs a new view model.
 */
package hu.quanerex.ui.browse;

import dagger.internal.Factory;

import hu.quanerex.data.CarRepository;

import javax.inject.Provider;

public final class BrowseViewModel_Factory implements Factory<BrowseViewModel> {
  private final Provider<CarRepository> repoProvider;

  public BrowseViewModel_Factory(Provider<CarRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BrowseViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static BrowseViewModel_Factory create(Provider<CarRepository> repoProvider) {
    return new BrowseViewModel_Factory(repoProvider);
  }

  public static BrowseViewModel newInstance(CarRepository repo) {
    return new BrowseViewModel(repo);
  }
}
