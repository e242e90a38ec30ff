/*
 * A Dagger members injector for GifDownloader. It holds a provider for GifsViewModel.
 * injectMembers takes one instance from the provider and assigns it to the package-visible
 * gifsViewModel field. The static helpers let a component create the injector or set the field
 * directly.
 */
package com.jalromex.popjam.server.new_structure.requests.stickers;

import javax.inject.Provider;

import dagger.MembersInjector;

import giphy.GifsViewModel;

public final class GifDownloader_MembersInjector implements MembersInjector<GifDownloader> {
  private final Provider<GifsViewModel> gifsViewModelProvider;

  public GifDownloader_MembersInjector(Provider<GifsViewModel> gifsViewModelProvider) {
    this.gifsViewModelProvider = gifsViewModelProvider;
  }

  public static MembersInjector<GifDownloader> create(Provider<GifsViewModel>
      gifsViewModelProvider) {
    return new GifDownloader_MembersInjector(gifsViewModelProvider);
  }

  @Override
  public void injectMembers(GifDownloader instance) {
    // get() is called once per injection; whether that gives a new or a shared view model depends
    // on the provider's binding.
    injectGifsViewModel(instance, gifsViewModelProvider.get());
  }

  public static void injectGifsViewModel(GifDownloader instance, GifsViewModel gifsViewModel) {
    instance.gifsViewModel = gifsViewModel;
  }
}
