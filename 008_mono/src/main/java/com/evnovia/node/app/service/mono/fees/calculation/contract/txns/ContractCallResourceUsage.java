/*
 * Estimates resource usage for contract-call transactions: applicableTo accepts only bodies that
 * carry a contract call, and usageGiven hands the transaction and its signature usage to the
 * injected smart-contract fee builder, which produces the fee data.
 */
package com.evnovia.node.app.service.mono.fees.calculation.contract.txns;

import com.evnovia.node.app.hapi.utils.exception.InvalidTxBodyException;
import com.evnovia.node.app.hapi.utils.fee.SigValueObj;
import com.evnovia.node.app.hapi.utils.fee.SmartContractFeeBuilder;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evretor.api.proto.java.FeeData;
import com.evretor.api.proto.java.TransactionBody;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContractCallResourceUsage implements TxnResourceUsageEstimator {
    private final SmartContractFeeBuilder usageEstimator;

    @Inject
    public ContractCallResourceUsage(final SmartContractFeeBuilder usageEstimator) {
        this.usageEstimator = usageEstimator;
    }

    @Override
    public boolean applicableTo(final TransactionBody txn) {
        // usageGiven does not repeat this check, so it relies on this test having passed for the
        // body first.
        return txn.hasContractCall();
    }

    @Override
    public FeeData usageGiven(final TransactionBody txn, final SigValueObj sigUsage, final StateView view)
            throws InvalidTxBodyException {
        // The state view is not consulted, and any InvalidTxBodyException thrown by the fee
        // builder passes straight to the caller.
        return usageEstimator.getContractCallTxFeeMatrices(txn, sigUsage);
    }
}
