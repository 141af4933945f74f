/*
 * Assembles a FileAnswers for Dagger from a file info answer and a file contents answer, each
 * resolved from its provider when get() runs. Every get() call constructs a new FileAnswers.
 */
package com.evnovia.node.app.service.mono.queries.file;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FileAnswers_Factory implements Factory<FileAnswers> {
  private final Provider<GetFileInfoAnswer> getFileInfoProvider;

  private final Provider<GetFileContentsAnswer> getFileContentsProvider;

  public FileAnswers_Factory(Provider<GetFileInfoAnswer> getFileInfoProvider,
      Provider<GetFileContentsAnswer> getFileContentsProvider) {
    this.getFileInfoProvider = getFileInfoProvider;
    this.getFileContentsProvider = getFileContentsProvider;
  }

  @Override
  public FileAnswers get() {
    // The info answer is resolved before the contents answer, in argument order. That order
    // matches the FileAnswers constructor.
    return newInstance(getFileInfoProvider.get(), getFileContentsProvider.get());
  }

  public static FileAnswers_Factory create(Provider<GetFileInfoAnswer> getFileInfoProvider,
      Provider<GetFileContentsAnswer> getFileContentsProvider) {
    return new FileAnswers_Factory(getFileInfoProvider, getFileContentsProvider);
  }

  /**
   * Builds from answers the caller already holds, with no provider involved.
   */
  public static FileAnswers newInstance(GetFileInfoAnswer getFileInfo,
      GetFileContentsAnswer getFileContents) {
    return new FileAnswers(getFileInfo, getFileContents);
  }
}
