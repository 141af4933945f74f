/*
 * Dagger factory for PlatformSubmissionManager, wiring in the platform, the record cache and the
 * speedometers. Each get call resolves the three providers in constructor order and builds a fresh
 * manager through newInstance. create only stores the providers, so no dependency is resolved
 * until get is called.
 */
package com.evnovia.node.app.service.mono.txns.submission;

import com.evnovia.node.app.service.mono.records.RecordCache;
import com.evnovia.node.app.service.mono.stats.MiscSpeedometers;
import com.swirlds.common.system.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlatformSubmissionManager_Factory implements Factory<PlatformSubmissionManager> {
    /**
     * Providers are held here, not values, so each dependency is looked up again on every get.
     */
    private final Provider<Platform> platformProvider;
    private final Provider<RecordCache> recordCacheProvider;
    private final Provider<MiscSpeedometers> speedometersProvider;

    public PlatformSubmissionManager_Factory(
            Provider<Platform> platformProvider,
            Provider<RecordCache> recordCacheProvider,
            Provider<MiscSpeedometers> speedometersProvider) {
        this.platformProvider = platformProvider;
        this.recordCacheProvider = recordCacheProvider;
        this.speedometersProvider = speedometersProvider;
    }

    @Override
    public PlatformSubmissionManager get() {
        // Arguments follow the constructor's order: platform, record cache, speedometers. All
        // three types differ, so a wrong order fails to compile instead of wiring a dependency
        // into the wrong slot.
        return newInstance(
                platformProvider.get(), recordCacheProvider.get(), speedometersProvider.get());
    }

    public static PlatformSubmissionManager_Factory create(
            Provider<Platform> platformProvider,
            Provider<RecordCache> recordCacheProvider,
            Provider<MiscSpeedometers> speedometersProvider) {
        return new PlatformSubmissionManager_Factory(platformProvider, recordCacheProvider, speedometersProvider);
    }

    /**
     * Builds the manager from ready objects and does no validation, so null arguments go straight
     * to the constructor.
     */
    public static PlatformSubmissionManager newInstance(
            Platform platform, RecordCache recordCache, MiscSpeedometers speedometers) {
        return new PlatformSubmissionManager(platform, recordCache, speedometers);
    }
}
