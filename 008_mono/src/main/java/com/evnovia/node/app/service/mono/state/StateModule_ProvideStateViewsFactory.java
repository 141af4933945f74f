/*
 * Provides a Supplier<StateView> built by StateModule.provideStateViews from a ScheduleStore, the
 * working MutableStateChildren and NetworkInfo. It takes the same three inputs as
 * StateModule_ProvideCurrentViewFactory but binds a supplier rather than a single StateView. A
 * consumer can therefore ask for a view when it needs one, instead of holding one fixed at
 * injection time.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.config.NetworkInfo;
import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.store.schedule.ScheduleStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateModule_ProvideStateViewsFactory implements Factory<Supplier<StateView>> {
    // The constructor stores the provider fields and get() is the only place that reads them, so
    // none of the three dependencies is resolved while the factory is being built.
    private final Provider<ScheduleStore> scheduleStoreProvider;

    private final Provider<MutableStateChildren> workingStateProvider;

    private final Provider<NetworkInfo> networkInfoProvider;

    public StateModule_ProvideStateViewsFactory(
            Provider<ScheduleStore> scheduleStoreProvider,
            Provider<MutableStateChildren> workingStateProvider,
            Provider<NetworkInfo> networkInfoProvider) {

        this.scheduleStoreProvider = scheduleStoreProvider;
        this.workingStateProvider = workingStateProvider;
        this.networkInfoProvider = networkInfoProvider;
    }

    @Override
    public Supplier<StateView> get() {
        // Each call resolves all three providers again, in the module method's parameter order.
        return provideStateViews(
                scheduleStoreProvider.get(), workingStateProvider.get(), networkInfoProvider.get());
    }

    public static StateModule_ProvideStateViewsFactory create(
            Provider<ScheduleStore> scheduleStoreProvider,
            Provider<MutableStateChildren> workingStateProvider,
            Provider<NetworkInfo> networkInfoProvider) {
        return new StateModule_ProvideStateViewsFactory(
                scheduleStoreProvider, workingStateProvider, networkInfoProvider);
    }

    public static Supplier<StateView> provideStateViews(
            ScheduleStore scheduleStore, MutableStateChildren workingState, NetworkInfo networkInfo) {
        // Only the supplier is null-checked; a NullPointerException is thrown if the module
        // returns null.
        return Preconditions.checkNotNullFromProvides(
                StateModule.provideStateViews(scheduleStore, workingState, networkInfo));
    }
}
