/*
 * Builds StandardExemptions from the account numbers and the system operation policies it depends
 * on. get() resolves both providers in constructor order and passes the values to newInstance.
 * create() only wraps the providers, so nothing is resolved until get() is called. The Singleton
 * scope is recorded only as metadata, and get() itself caches nothing, so it returns a new object
 * on each call.
 */
package com.evnovia.node.app.service.mono.fees;

import com.evnovia.node.app.service.mono.txns.auth.SystemOpPolicies;
import com.evnovia.node.app.spi.numbers.EvnoviaAccountNumbers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class StandardExemptions_Factory implements Factory<StandardExemptions> {
    private final Provider<EvnoviaAccountNumbers> accountNumsProvider;

    private final Provider<SystemOpPolicies> systemOpPoliciesProvider;

    public StandardExemptions_Factory(
            Provider<EvnoviaAccountNumbers> accountNumsProvider,
            Provider<SystemOpPolicies> systemOpPoliciesProvider) {
        this.accountNumsProvider = accountNumsProvider;
        this.systemOpPoliciesProvider = systemOpPoliciesProvider;
    }

    @Override
    public StandardExemptions get() {
        return newInstance(
                accountNumsProvider.get(), systemOpPoliciesProvider.get());
    }

    public static StandardExemptions_Factory create(
            Provider<EvnoviaAccountNumbers> accountNumsProvider,
            Provider<SystemOpPolicies> systemOpPoliciesProvider) {
        return new StandardExemptions_Factory(accountNumsProvider, systemOpPoliciesProvider);
    }

    // Skips the providers entirely, so a caller can pass concrete instances directly. The
    // arguments are forwarded in the order the constructor declares them.
    public static StandardExemptions newInstance(
            EvnoviaAccountNumbers accountNums, SystemOpPolicies systemOpPolicies) {
        return new StandardExemptions(accountNums, systemOpPolicies);
    }
}
