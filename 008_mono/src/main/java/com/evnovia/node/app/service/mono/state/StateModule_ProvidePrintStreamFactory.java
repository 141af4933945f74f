/*
 * Produces an Optional<PrintStream> by passing a StateModule.ConsoleCreator and the Platform to
 * StateModule.providePrintStream. The Optional lets the module report that no stream is available
 * without returning null, and that decision is made there from these two inputs.
 */
package com.evnovia.node.app.service.mono.state;

import com.swirlds.common.system.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.PrintStream;
import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateModule_ProvidePrintStreamFactory
        implements Factory<Optional<PrintStream>> {
    // Provides the module's own ConsoleCreator type and is resolved fresh on each get().
    private final Provider<StateModule.ConsoleCreator> consoleCreatorProvider;

    private final Provider<Platform> platformProvider;

    public StateModule_ProvidePrintStreamFactory(
            Provider<StateModule.ConsoleCreator> consoleCreatorProvider,
            Provider<Platform> platformProvider) {

        this.consoleCreatorProvider = consoleCreatorProvider;
        this.platformProvider = platformProvider;
    }

    @Override
    public Optional<PrintStream> get() {
        // Both providers are queried on every call, in the order the module method takes them.
        return providePrintStream(consoleCreatorProvider.get(), platformProvider.get());
    }

    public static StateModule_ProvidePrintStreamFactory create(
            Provider<StateModule.ConsoleCreator> consoleCreatorProvider,
            Provider<Platform> platformProvider) {
        return new StateModule_ProvidePrintStreamFactory(consoleCreatorProvider, platformProvider);
    }

    public static Optional<PrintStream> providePrintStream(
            StateModule.ConsoleCreator consoleCreator, Platform platform) {
        // An empty Optional passes; only a null return throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                StateModule.providePrintStream(consoleCreator, platform));
    }
}
