/*
 * Builds CollectionViewModel instances. get asks the repository provider for a CarRepository each
 * time and hands it to newInstance, so every call constructs a new view model. Callers can also
 * pass a repository to newInstance directly.
 */
package hu.quanerex.ui.collection;

import dagger.internal.Factory;

import hu.quanerex.data.CarRepository;

import javax.inject.Provider;

public final class CollectionViewModel_Factory implements Factory<CollectionViewModel> {
  private final Provider<CarRepository> repoProvider;

  public CollectionViewModel_Factory(Provider<CarRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CollectionViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static CollectionViewModel_Factory create(Provider<CarRepository> repoProvider) {
    return new CollectionViewModel_Factory(repoProvider);
  }

  public static CollectionViewModel newInstance(CarRepository repo) {
    return new CollectionViewModel(repo);
  }
}
