/*
 * Builds the transactional accounts ledger, keyed by AccountID with AccountProperty values over
 * EvnoviaAccount entities, by collecting thirteen dependencies and handing them to
 * StoresModule.provideAccountsLedger. Each dependency arrives as a javax.inject Provider held in a
 * final field. get() resolves all thirteen in a fixed order and forwards them to the static
 * provideAccountsLedger, which null-checks the module's result. The dependencies include four
 * staking collaborators, the transaction context, a side-effects tracker and usage limits, and
 * create mirrors the constructor for callers that hold only providers.
 */
package com.evnovia.node.app.service.mono.store;

import com.evnovia.node.app.service.mono.config.AccountNumbers;
import com.evnovia.node.app.service.mono.context.SideEffectsTracker;
import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.BootstrapProperties;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.ledger.TransactionalLedger;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.RewardCalculator;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeChangeManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeInfoManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakePeriodManager;
import com.evnovia.node.app.service.mono.ledger.backing.BackingStore;
import com.evnovia.node.app.service.mono.ledger.properties.AccountProperty;
import com.evnovia.node.app.service.mono.state.merkle.MerkleNetworkContext;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evretor.api.proto.java.AccountID;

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
public final class StoresModule_ProvideAccountsLedgerFactory
    implements Factory<TransactionalLedger<AccountID, AccountProperty, EvnoviaAccount>> {
  /**
   * Backing store of accounts, the same BackingStore<AccountID, EvnoviaAccount> type that
   * AccountStore_Factory injects. It is resolved afresh on each get().
   */
  private final Provider<BackingStore<AccountID, EvnoviaAccount>> backingAccountsProvider;

  private final Provider<SideEffectsTracker> sideEffectsTrackerProvider;

  private final Provider<BootstrapProperties> bootstrapPropertiesProvider;

  /**
   * The network context comes as a Supplier, so its value is read whenever the ledger calls that
   * supplier, not at the moment this factory's get() runs.
   */
  private final Provider<Supplier<MerkleNetworkContext>> networkCtxProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  /**
   * Same Supplier<EvnoviaAccount> type that StoresModule_ProvideAccountSupplierFactory produces.
   */
  private final Provider<Supplier<EvnoviaAccount>> accountSupplierProvider;

  /**
   * This is the first of four staking collaborators: the reward calculator plus the change, period
   * and info managers. All four pass unchanged to the module method.
   */
  private final Provider<RewardCalculator> rewardCalculatorProvider;

  private final Provider<StakeChangeManager> stakeChangeManagerProvider;

  private final Provider<StakePeriodManager> stakePeriodManagerProvider;

  private final Provider<StakeInfoManager> stakeInfoManagerProvider;

  private final Provider<AccountNumbers> accountNumbersProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<UsageLimits> usageLimitsProvider;

  /**
   * Stores each provider without calling it. No dependency is resolved until get() runs, so
   * building this factory never triggers construction of the ledger's collaborators.
   */
  public StoresModule_ProvideAccountsLedgerFactory(
      Provider<BackingStore<AccountID, EvnoviaAccount>> backingAccountsProvider,
      Provider<SideEffectsTracker> sideEffectsTrackerProvider,
      Provider<BootstrapProperties> bootstrapPropertiesProvider,
      Provider<Supplier<MerkleNetworkContext>> networkCtxProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<Supplier<EvnoviaAccount>> accountSupplierProvider,
      Provider<RewardCalculator> rewardCalculatorProvider,
      Provider<StakeChangeManager> stakeChangeManagerProvider,
      Provider<StakePeriodManager> stakePeriodManagerProvider,
      Provider<StakeInfoManager> stakeInfoManagerProvider,
      Provider<AccountNumbers> accountNumbersProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<UsageLimits> usageLimitsProvider) {
    this.backingAccountsProvider = backingAccountsProvider;
    this.sideEffectsTrackerProvider = sideEffectsTrackerProvider;
    this.bootstrapPropertiesProvider = bootstrapPropertiesProvider;
    this.networkCtxProvider = networkCtxProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    this.accountSupplierProvider = accountSupplierProvider;
    this.rewardCalculatorProvider = rewardCalculatorProvider;
    this.stakeChangeManagerProvider = stakeChangeManagerProvider;
    this.stakePeriodManagerProvider = stakePeriodManagerProvider;
    this.stakeInfoManagerProvider = stakeInfoManagerProvider;
    this.accountNumbersProvider = accountNumbersProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.usageLimitsProvider = usageLimitsProvider;
  }

  @Override
  public TransactionalLedger<AccountID, AccountProperty, EvnoviaAccount> get() {
    // Each get() resolves all thirteen providers in parameter order before the module method runs.
    // If any provider throws, the call aborts and no ledger is built.
    return provideAccountsLedger(
        backingAccountsProvider.get(),
        sideEffectsTrackerProvider.get(),
        bootstrapPropertiesProvider.get(),
        networkCtxProvider.get(),
        dynamicPropertiesProvider.get(),
        accountSupplierProvider.get(),
        rewardCalculatorProvider.get(),
        stakeChangeManagerProvider.get(),
        stakePeriodManagerProvider.get(),
        stakeInfoManagerProvider.get(),
        accountNumbersProvider.get(),
        txnCtxProvider.get(),
        usageLimitsProvider.get());
  }

  /**
   * Static wiring entry point that is equivalent to the constructor and takes the providers in the
   * same thirteen-argument order.
   */
  public static StoresModule_ProvideAccountsLedgerFactory create(
      Provider<BackingStore<AccountID, EvnoviaAccount>> backingAccountsProvider,
      Provider<SideEffectsTracker> sideEffectsTrackerProvider,
      Provider<BootstrapProperties> bootstrapPropertiesProvider,
      Provider<Supplier<MerkleNetworkContext>> networkCtxProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<Supplier<EvnoviaAccount>> accountSupplierProvider,
      Provider<RewardCalculator> rewardCalculatorProvider,
      Provider<StakeChangeManager> stakeChangeManagerProvider,
      Provider<StakePeriodManager> stakePeriodManagerProvider,
      Provider<StakeInfoManager> stakeInfoManagerProvider,
      Provider<AccountNumbers> accountNumbersProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<UsageLimits> usageLimitsProvider) {
    return new StoresModule_ProvideAccountsLedgerFactory(
        backingAccountsProvider,
        sideEffectsTrackerProvider,
        bootstrapPropertiesProvider,
        networkCtxProvider,
        dynamicPropertiesProvider,
        accountSupplierProvider,
        rewardCalculatorProvider,
        stakeChangeManagerProvider,
        stakePeriodManagerProvider,
        stakeInfoManagerProvider,
        accountNumbersProvider,
        txnCtxProvider,
        usageLimitsProvider);
  }

  public static TransactionalLedger<AccountID, AccountProperty, EvnoviaAccount> provideAccountsLedger(
      BackingStore<AccountID, EvnoviaAccount> backingAccounts,
      SideEffectsTracker sideEffectsTracker,
      BootstrapProperties bootstrapProperties,
      Supplier<MerkleNetworkContext> networkCtx,
      GlobalDynamicProperties dynamicProperties,
      Supplier<EvnoviaAccount> accountSupplier,
      RewardCalculator rewardCalculator,
      StakeChangeManager stakeChangeManager,
      StakePeriodManager stakePeriodManager,
      StakeInfoManager stakeInfoManager,
      AccountNumbers accountNumbers,
      TransactionContext txnCtx,
      UsageLimits usageLimits) {
    // Throws NullPointerException if StoresModule.provideAccountsLedger returns null, so a null
    // ledger is never injected.
    return Preconditions.checkNotNullFromProvides(
        StoresModule.provideAccountsLedger(
            backingAccounts,
            sideEffectsTracker,
            bootstrapProperties,
            networkCtx,
            dynamicProperties,
            accountSupplier,
            rewardCalculator,
            stakeChangeManager,
            stakePeriodManager,
            stakeInfoManager,
            accountNumbers,
            txnCtx,
            usageLimits));
  }
}
