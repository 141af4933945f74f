/*
 * Produces the StateView binding by resolving a ScheduleStore, the working MutableStateChildren
 * and NetworkInfo, then handing them to StateModule.provideCurrentView. The providers are stored
 * at construction and queried only inside get(), so the dependencies are not created when the
 * factory is. Each get() resolves the three providers again and builds a view from whatever they
 * return at that moment.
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

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateModule_ProvideCurrentViewFactory implements Factory<StateView> {
    private final Provider<ScheduleStore> scheduleStoreProvider;

    // Source of the mutable working state the view is built from; passed straight through to the
    // module method.
    private final Provider<MutableStateChildren> workingStateProvider;

    private final Provider<NetworkInfo> networkInfoProvider;

    public StateModule_ProvideCurrentViewFactory(
            Provider<ScheduleStore> scheduleStoreProvider,
            Provider<MutableStateChildren> workingStateProvider,
            Provider<NetworkInfo> networkInfoProvider) {

        this.scheduleStoreProvider = scheduleStoreProvider;
        this.workingStateProvider = workingStateProvider;
        this.networkInfoProvider = networkInfoProvider;
    }

    @Override
    public StateView get() {
        return provideCurrentView(
                scheduleStoreProvider.get(), workingStateProvider.get(), networkInfoProvider.get());
    }

    public static StateModule_ProvideCurrentViewFactory create(
            Provider<ScheduleStore> scheduleStoreProvider,
            Provider<MutableStateChildren> workingStateProvider,
            Provider<NetworkInfo> networkInfoProvider) {
        return new StateModule_ProvideCurrentViewFactory(
                scheduleStoreProvider, workingStateProvider, networkInfoProvider);
    }

    // Static form for callers that already hold the three dependencies; the argument order must
    // match the module method's signature.
    public static StateView provideCurrentView(
            ScheduleStore scheduleStore, MutableStateChildren workingState, NetworkInfo networkInfo) {
        // A null view from the module raises a NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(
                StateModule.provideCurrentView(scheduleStore, workingState, networkInfo));
    }
}
