/*
 * Dagger factory for SyntaxPrecheck, built from the record cache, the option validator and the
 * global dynamic properties. get resolves the three providers in constructor order and hands the
 * results to newInstance. create only records the providers.
 */
package com.evnovia.node.app.service.mono.txns.submission;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.records.RecordCache;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SyntaxPrecheck_Factory implements Factory<SyntaxPrecheck> {
    /**
     * RecordCache is also a dependency of PlatformSubmissionManager. Whether the two receive one
     * shared instance depends on how RecordCache is bound, not on this factory.
     */
    private final Provider<RecordCache> recordCacheProvider;
    private final Provider<OptionValidator> validatorProvider;
    private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

    public SyntaxPrecheck_Factory(
            Provider<RecordCache> recordCacheProvider,
            Provider<OptionValidator> validatorProvider,
            Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
        this.recordCacheProvider = recordCacheProvider;
        this.validatorProvider = validatorProvider;
        this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    }

    @Override
    public SyntaxPrecheck get() {
        // Each call yields a new SyntaxPrecheck. The Singleton scope noted in the metadata is not
        // enforced inside this class.
        return newInstance(
                recordCacheProvider.get(),
                validatorProvider.get(),
                dynamicPropertiesProvider.get());
    }

    public static SyntaxPrecheck_Factory create(
            Provider<RecordCache> recordCacheProvider,
            Provider<OptionValidator> validatorProvider,
            Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
        return new SyntaxPrecheck_Factory(recordCacheProvider, validatorProvider, dynamicPropertiesProvider);
    }

    /**
     * newInstance does no validation, so null arguments go straight to the constructor. All three
     * parameter types differ, so a wrong order fails to compile.
     */
    public static SyntaxPrecheck newInstance(
            RecordCache recordCache,
            OptionValidator validator,
            GlobalDynamicProperties dynamicProperties) {
        return new SyntaxPrecheck(recordCache, validator, dynamicProperties);
    }
}
