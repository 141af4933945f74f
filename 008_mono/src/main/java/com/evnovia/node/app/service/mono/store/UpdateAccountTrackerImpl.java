/*
 * Routes EVM balance and nonce writes to an optional accounts ledger. Each setter turns the Besu
 * Address into an AccountID with EntityIdUtils and sets BALANCE or ETHEREUM_NONCE on that ledger.
 * The ledger may be null at construction and can be replaced later through updateTrackingAccounts.
 * While it is null, both setters do nothing, so writes made before a ledger is attached are
 * dropped.
 */
package com.evnovia.node.app.service.mono.store;

import com.evnovia.node.app.service.evm.store.UpdateAccountTracker;
import com.evnovia.node.app.service.mono.ledger.TransactionalLedger;
import com.evnovia.node.app.service.mono.ledger.properties.AccountProperty;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evnovia.node.app.service.mono.utils.EntityIdUtils;
import com.evretor.api.proto.java.AccountID;

import edu.umd.cs.findbugs.annotations.Nullable;

import org.hyperledger.besu.datatypes.Address;

/**
 * Implements the {@link UpdateAccountTracker} interface, writing account balance and nonce
 * updates to the tracking accounts ledger when one is set.
 */
public class UpdateAccountTrackerImpl implements UpdateAccountTracker {

    /**
     * Not final because updateTrackingAccounts swaps it; a null value switches tracking off.
     */
    private TransactionalLedger<AccountID, AccountProperty, EvnoviaAccount> trackingAccounts;

    public UpdateAccountTrackerImpl(
            @Nullable
            final TransactionalLedger<AccountID, AccountProperty, EvnoviaAccount>
                    trackingAccounts) {

        this.trackingAccounts = trackingAccounts;
    }

    /** {@inheritDoc} */
    @Override
    public void setBalance(Address accountAddress, long balance) {

        if (trackingAccounts != null) {
            trackingAccounts.set(
                    EntityIdUtils.accountIdFromEvmAddress(accountAddress),
                    AccountProperty.BALANCE,
                    balance);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setNonce(Address accountAddress, long nonce) {

        if (trackingAccounts != null) {
            trackingAccounts.set(
                    EntityIdUtils.accountIdFromEvmAddress(accountAddress),
                    AccountProperty.ETHEREUM_NONCE,
                    nonce);
        }
    }

    /**
     * Passing null switches tracking off again. The previous ledger is simply let go, with no
     * commit or rollback done here.
     */
    public void updateTrackingAccounts(
            TransactionalLedger<AccountID, AccountProperty, EvnoviaAccount> trackingAccounts) {
        this.trackingAccounts = trackingAccounts;
    }
}
