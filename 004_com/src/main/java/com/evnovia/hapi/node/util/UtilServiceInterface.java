/*
 * Declares the gRPC utility service with two unary calls, prng and atomicBatch, each taking a
 * Transaction and returning a TransactionResponse. The default methods supply the service names
 * and the method list. open wires one request through a pipeline: incoming bytes are decoded to a
 * Transaction, passed to the matching abstract method, and the response is encoded back to bytes
 * and sent to the replies pipeline. Decoding and encoding choose JSON or protobuf from the request
 * options.
 */
package com.evnovia.hapi.node.util;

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
 * The "UtilService" defines gRPC service endpoints for utility transactions:
 * <ul>
 * <li>pseudo-random number generation</li>
 * <li>atomic batches of transactions</li>
 * </ul>
 */
public interface UtilServiceInterface extends ServiceInterface {
    /**
     * Submits a pseudo-random number generation transaction.
     *
     * @param prngRequest Details about this "request" transaction.
     * @return The response for the submitted transaction.
     */
    TransactionResponse prng(Transaction prngRequest);

    /**
     * Interface for executing a batch of transactions atomically.
     *
     * @param atomicBatchRequest Batch of transactions.
     * @return The response for the submitted transaction.
     */
    TransactionResponse atomicBatch(final Transaction atomicBatchRequest);

    default @NonNull String serviceName() {
        return "UtilService";
    }

    default @NonNull String fullName() {
        return "proto.UtilService";
    }

    /**
     * Lists every constant of UtilServiceMethod; the switch in open has no default, so a new
     * constant will not compile until it gets a case there.
     */
    default @NonNull List<Method> methods() {
        return Arrays.asList(UtilServiceMethod.values());
    }

    default @NonNull Pipeline<? super Bytes> open(
            @NonNull final Method method,
            @NonNull final RequestOptions options,
            @NonNull final Pipeline<? super Bytes> replies) {
        // The method is expected to be one of the constants returned by methods.
        final UtilServiceMethod m = (UtilServiceMethod) method;
        try {
            return switch (m) {
                // Each case builds the same decode, call, encode chain and differs only in which
                // abstract method handles the request.
                case prng -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(this::prng)
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(replies)
                        .build();
                case atomicBatch -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(this::atomicBatch)
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(replies)
                        .build();
            };
        } catch (final Exception e) {
            // If building the pipeline throws, the error goes to replies and a pipeline that does
            // nothing is returned, so the caller still gets a non-null pipeline.
            replies.onError(e);
            return Pipelines.noop();
        }
    }

    private @NonNull Transaction parseTransaction(
            @NonNull final Bytes message, @NonNull final RequestOptions options) throws ParseException {
        Objects.requireNonNull(message);
        Objects.requireNonNull(options);
        // JSON is chosen only when the options ask for JSON and not protobuf; any other
        // combination, including both or neither, falls back to protobuf.
        if (options.isJson() && !options.isProtobuf()) {
            // Parses in non-strict mode with a nesting limit of 16.
            return Transaction.JSON.parse(message.toReadableSequentialData(), false, 16);
        } else {
            return Transaction.PROTOBUF.parse(message.toReadableSequentialData(), false, 16);
        }
    }

    private @NonNull Bytes serializeTransactionResponse(
            @NonNull final TransactionResponse reply, @NonNull final RequestOptions options) {
        Objects.requireNonNull(reply);
        Objects.requireNonNull(options);
        // Uses the same format test as parseTransaction, so a reply is encoded the way its request
        // was decoded.
        if (options.isJson() && !options.isProtobuf()) {
            return Bytes.wrap(TransactionResponse.JSON.toJSON(reply));
        } else {
            return TransactionResponse.PROTOBUF.toBytes(reply);
        }
    }
    /**
     * Each constant pairs with exactly one case in open.
     */
    enum UtilServiceMethod implements ServiceInterface.Method {
        prng,
        atomicBatch
    }
}
