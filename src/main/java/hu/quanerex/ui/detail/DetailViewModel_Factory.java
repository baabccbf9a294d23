/*
 * Builds DetailViewModel instances from two providers, one for a SavedStateHandle and one for a
 * CarRepository. get reads both on every call and passes them to newInstance in that order, which
 * must match the DetailViewModel constructor's parameter order.
 */
package hu.quanerex.ui.detail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import hu.quanerex.data.CarRepository;

import javax.inject.Provider;

public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CarRepository> repoProvider;

  public DetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CarRepository> repoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public DetailViewModel get() {
    // Both providers are queried on each call, so every new view model receives whatever handle
    // and repository the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), repoProvider.get());
  }

  public static DetailViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CarRepository> repoProvider) {
    return new DetailViewModel_Factory(savedStateHandleProvider, repoProvider);
  }

  public static DetailViewModel newInstance(SavedStateHandle savedStateHandle,
      CarRepository repo) {
    return new DetailViewModel(savedStateHandle, repo);
  }
}
