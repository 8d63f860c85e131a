/*
 * Dagger factory that builds a new BookmarkViewModel from a bookmark repository and an event
 * channel. get() resolves both providers and passes their values to newInstance, which calls the
 * constructor. create wraps the two providers in a factory.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.bookmark;

import com.dortalor.pdf.reader.base.EventChannel;
import com.app.repository.BookmarkRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<EventChannel> eventChannelProvider;

  public BookmarkViewModel_Factory(Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<EventChannel> eventChannelProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public BookmarkViewModel get() {
    // Builds a new view model on every call. The repository is resolved before the event channel.
    return newInstance(bookmarkRepositoryProvider.get(), eventChannelProvider.get());
  }

  public static BookmarkViewModel_Factory create(Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<EventChannel> eventChannelProvider) {
    return new BookmarkViewModel_Factory(bookmarkRepositoryProvider, eventChannelProvider);
  }

  // Direct constructor call with no providers, for callers that already hold both dependencies.
  public static BookmarkViewModel newInstance(BookmarkRepository bookmarkRepository,
      EventChannel eventChannel) {
    return new BookmarkViewModel(bookmarkRepository, eventChannel);
  }
}
