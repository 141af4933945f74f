/*
 * Turns a signed transaction into the node's precheck response. It runs the top-level precheck,
 * which yields both a result record and an accessor. Only when that record reports OK and an
 * accessor is present does the accessor go to the submission manager, whose result code becomes
 * the response code. Every path ends in a TransactionResponse that carries a precheck code and a
 * cost.
 */
package com.evnovia.node.app.service.mono.txns.submission;

import static com.evretor.api.proto.java.ResponseCodeEnum.FAIL_INVALID;
import static com.evretor.api.proto.java.ResponseCodeEnum.OK;

import com.evnovia.node.app.service.mono.txns.SubmissionFlow;
import com.evretor.api.proto.java.ResponseCodeEnum;
import com.evretor.api.proto.java.Transaction;
import com.evretor.api.proto.java.TransactionResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class BasicSubmissionFlow implements SubmissionFlow {
    private final TransactionPrecheck precheck;
    private final PlatformSubmissionManager submissionManager;

    @Inject
    public BasicSubmissionFlow(
            final TransactionPrecheck precheck, final PlatformSubmissionManager submissionManager) {
        this.precheck = precheck;
        this.submissionManager = submissionManager;
    }

    @Override
    public TransactionResponse submit(final Transaction signedTxn) {
        // The precheck returns a pair: the left side holds the validity and required fee, and the
        // right side holds the accessor. The accessor may be null even when the validity is OK.
        final var precheckResult = precheck.performForTopLevel(signedTxn);
        final var precheckResultMeta = precheckResult.getLeft();
        final var precheckResultValidity = precheckResultMeta.getValidity();
        final var accessor = precheckResult.getRight();

        // A failed precheck returns its own code together with the fee it reports as required, so
        // the caller learns the cost. For example, a non-OK validity with a required fee of 500
        // gives a response with cost 500.
        if (precheckResultValidity != OK) {
            return responseWith(precheckResultValidity, precheckResultMeta.getRequiredFee());
        } else {
            // An OK result that comes with no accessor is answered with FAIL_INVALID, so nothing
            // reaches the submission manager without an accessor.
            if (null == accessor) {
                return responseWith(FAIL_INVALID);
            }
            return responseWith(submissionManager.trySubmission(accessor));
        }
    }

    /**
     * Responses that carry no fee report cost 0. This covers FAIL_INVALID and every result of
     * trySubmission.
     */
    private TransactionResponse responseWith(final ResponseCodeEnum validity) {
        return responseWith(validity, 0L);
    }

    private TransactionResponse responseWith(final ResponseCodeEnum validity, final long feeRequired) {
        return TransactionResponse.newBuilder()
                .setNodeTransactionPrecheckCode(validity)
                .setCost(feeRequired)
                .build();
    }
}
