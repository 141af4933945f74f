/*
 * Estimates resource usage for file-create transactions. applicableTo selects bodies that carry a
 * file-create operation. usageGiven copies the signature counts from the SigValueObj into a
 * SigUsage and passes it, with the body, to the injected FileOpsUsage, returning that result
 * unchanged.
 */
package com.evnovia.node.app.service.mono.fees.calculation.file.txns;

import com.evnovia.node.app.hapi.fees.usage.SigUsage;
import com.evnovia.node.app.hapi.fees.usage.file.FileOpsUsage;
import com.evnovia.node.app.hapi.utils.exception.InvalidTxBodyException;
import com.evnovia.node.app.hapi.utils.fee.SigValueObj;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evretor.api.proto.java.FeeData;
import com.evretor.api.proto.java.TransactionBody;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileCreateResourceUsage implements TxnResourceUsageEstimator {

    private final FileOpsUsage fileOpsUsage;

    @Inject
    public FileCreateResourceUsage(FileOpsUsage fileOpsUsage) {
        this.fileOpsUsage = fileOpsUsage;
    }

    @Override
    public boolean applicableTo(TransactionBody txnBody) {
        return txnBody.hasFileCreate();
    }

    @Override
    public FeeData usageGiven(TransactionBody txnBody, SigValueObj svo, StateView view)
            throws InvalidTxBodyException {
        // The SigUsage arguments are, in order, total signature count, signature size and payer
        // account signature count. The StateView is never consulted.
        var sigUsage =
                new SigUsage(
                        svo.getTotalSigCount(),
                        svo.getSignatureSize(),
                        svo.getPayerAcctSigCount());
        return fileOpsUsage.fileCreateUsage(txnBody, sigUsage);
    }
}
