/*
 * Builds a List<TransitionLogic> from a FileUpdateTransitionLogic by way of
 * FileLogicModule.provideFileUpdateLogic. The factory holds only the update-logic provider, and
 * get() resolves it before delegating to the static provideFileUpdateLogic.
 */
package com.evnovia.node.app.service.mono.txns.file;

import com.evnovia.node.app.service.mono.txns.TransitionLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

/**
 * Because the scope metadata is empty, a new provider lookup and module call happen on every
 * get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation"
})
public final class FileLogicModule_ProvideFileUpdateLogicFactory
    implements Factory<List<TransitionLogic>> {
  private final Provider<FileUpdateTransitionLogic> fileUpdateTransitionLogicProvider;

  public FileLogicModule_ProvideFileUpdateLogicFactory(
      Provider<FileUpdateTransitionLogic> fileUpdateTransitionLogicProvider) {
    this.fileUpdateTransitionLogicProvider = fileUpdateTransitionLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideFileUpdateLogic(fileUpdateTransitionLogicProvider.get());
  }

  public static FileLogicModule_ProvideFileUpdateLogicFactory create(
      Provider<FileUpdateTransitionLogic> fileUpdateTransitionLogicProvider) {
    return new FileLogicModule_ProvideFileUpdateLogicFactory(
        fileUpdateTransitionLogicProvider);
  }

  public static List<TransitionLogic> provideFileUpdateLogic(
      FileUpdateTransitionLogic fileUpdateTransitionLogic) {
    // A null returned by the module ends in a NullPointerException here, and any non-null list
    // passes through as returned.
    return Preconditions.checkNotNullFromProvides(
        FileLogicModule.provideFileUpdateLogic(fileUpdateTransitionLogic));
  }
}
