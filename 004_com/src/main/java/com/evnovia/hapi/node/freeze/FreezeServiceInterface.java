/*
 * Serves one unary freeze call by turning raw request bytes into a Transaction, passing it to the
 * implementer's freeze method and writing the TransactionResponse back as bytes. The open method
 * joins these steps into a pipeline that feeds the caller's replies pipeline. The parse and
 * serialize helpers pick the same wire format from the RequestOptions, so a reply is written in
 * the format its request was read in. If the pipeline cannot be built, the error goes to replies
 * and a no-op pipeline is returned.
 */
package com.evnovia.hapi.node.freeze;

import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.TransactionResponse;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.grpc.Pipeline;
import com.evnovia.pbj.runtime.grpc.Pipelines;
import com.evnovia.pbj.runtime.grpc.ServiceInterface;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Freeze service interface definition.
 */
public interface FreezeServiceInterface extends ServiceInterface {
    /**
     * Freeze method. Handles a freeze transaction.
     *
     * @param request the freeze transaction
     * @return the response to the transaction
     */
    TransactionResponse freeze(Transaction request);

    /**
     * {@inheritDoc}
     */
    @NonNull
    default String serviceName() {
        return "FreezeService";
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default String fullName() {
        return "proto.FreezeService";
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default List<Method> methods() {
        // The list order follows the enum's declaration order; today it holds the single freeze
        // entry.
        return Arrays.asList(FreezeServiceMethod.values());
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default Pipeline<? super Bytes> open(
            @NonNull final Method method,
            @NonNull final RequestOptions options,
            @NonNull final Pipeline<? super Bytes> replies) {
        // A Method from another service fails this cast with ClassCastException, which the catch
        // below passes to replies.
        final var m = (FreezeServiceMethod) method;
        try {
            return switch (m) {
                case freeze -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(this::freeze)
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(replies)
                        .build();
            };
        } catch (final Exception e) {
            // The error goes to the replies stream rather than the caller, and the no-op pipeline
            // ignores any bytes still sent to it.
            replies.onError(e);
            return Pipelines.noop();
        }
    }

    /**
     * The set of methods implemented by #serviceName()
     */
    enum FreezeServiceMethod implements Method {
        /**
         * The switch expression in open must cover every constant here, so adding a constant will
         * not compile until open gets a matching case.
         */
        freeze
    }

    @NonNull
    private Transaction parseTransaction(@NonNull final Bytes message, @NonNull final RequestOptions options) throws ParseException {
        Objects.requireNonNull(message);
        Objects.requireNonNull(options);
        // JSON is used only when JSON is requested and protobuf is not; if both or neither are
        // set, protobuf is used.
        if (options.isJson() && !options.isProtobuf()) {
            return Transaction.JSON.parse(
                    message.toReadableSequentialData(),
                    false,
                    16);
        } else {
            return Transaction.PROTOBUF.parse(
                    message.toReadableSequentialData(),
                    false,
                    16);
        }
    }

    @NonNull
    private Bytes serializeTransactionResponse(@NonNull final TransactionResponse reply, @NonNull final RequestOptions options) {
        Objects.requireNonNull(reply);
        Objects.requireNonNull(options);
        // This uses the same test as parseTransaction, so the reply's format matches the format
        // its request was parsed from.
        if (options.isJson() && !options.isProtobuf()) {
            return Bytes.wrap(TransactionResponse.JSON.toJSON(reply));
        } else {
            return TransactionResponse.PROTOBUF.toBytes(reply);
        }
    }
}
