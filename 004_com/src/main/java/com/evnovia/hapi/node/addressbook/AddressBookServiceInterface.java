/*
 * Declares three address book operations, each taking a Transaction and returning a
 * TransactionResponse, and connects them to the gRPC runtime through default methods. The open
 * method maps a method descriptor to a unary pipeline. In that pipeline, request bytes are parsed
 * into a Transaction, handed to the matching abstract operation, and the reply is serialized and
 * sent to the responses pipeline. Parsing and serializing use JSON only when the options ask for
 * JSON and not protobuf, and use protobuf otherwise. An exception thrown while a pipeline is built
 * goes to responses, and open then returns a no-op pipeline.
 */
package com.evnovia.hapi.node.addressbook;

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

/** Proto Service AddressBookService */
public interface AddressBookServiceInterface extends com.evnovia.pbj.runtime.grpc.ServiceInterface {

    /**
     * Update a node stored in the address book
     *
     * @param txBody the transaction
     * @return The result of the transaction
     */
    TransactionResponse updateNode(@NonNull Transaction txBody);

    /**
     * Delete a node stored in the address book
     *
     * @param txBody the transaction
     * @return The result of the transaction
     */
    TransactionResponse deleteNode(@NonNull Transaction txBody);

    /**
     * Create a node in the address book
     *
     * @param txBody the transaction
     * @return The result of the transaction
     */
    TransactionResponse createNode(@NonNull Transaction txBody);


    // START OF GRPC METHODS
    @NonNull
    @Override
    default String serviceName() {
        return "AddressBookService";
    }

    @NonNull
    @Override
    default String fullName() {
        // Same name as serviceName, prefixed with the proto package.
        return "proto.AddressBookService";
    }

    @NonNull
    @Override
    default List<com.evnovia.pbj.runtime.grpc.ServiceInterface.Method> methods() {
        // The list follows the enum's declared order (createNode, deleteNode, updateNode), which
        // differs from the order of the abstract methods above.
        return Arrays.asList(AddressBookServiceMethod.values());
    }

    @NonNull
    @Override
    default Pipeline<? super Bytes> open(
            @NonNull final Method method,
            @NonNull final com.evnovia.pbj.runtime.grpc.ServiceInterface.RequestOptions options,
            @NonNull final Pipeline<? super Bytes> responses) {
        // This cast sits outside the try, so a Method from another service throws
        // ClassCastException to the caller instead of going to responses.
        final AddressBookServiceMethod m = (AddressBookServiceMethod) method;
        try {
            // The switch expression covers every enum constant, so it needs no default; adding a
            // constant without a case stops compilation.
            return switch (m) {
                // All three cases are built the same way and differ only in the method reference,
                // so every operation shares one request format and one reply format.
                case updateNode -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(this::updateNode)
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(responses)
                        .build();
                case deleteNode -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(this::deleteNode)
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(responses)
                        .build();
                case createNode -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(this::createNode)
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(responses)
                        .build();
            };
        } catch (Exception e) {
            // Reporting the error here and returning a no-op lets open return a usable pipeline
            // even when building one fails.
            responses.onError(e);
            return Pipelines.noop();
        }
    }

    /**
     * Parses a request as JSON when only JSON is requested, otherwise as protobuf.
     */
    @NonNull
    private Transaction parseTransaction(
            @NonNull final Bytes message,
            @NonNull final ServiceInterface.RequestOptions options) throws ParseException {
        Objects.requireNonNull(message);
        Objects.requireNonNull(options);
        // Example: JSON and protobuf both set gives protobuf, JSON alone gives JSON, and neither
        // set gives protobuf.
        if (options.isJson() && !options.isProtobuf()) {
            return Transaction.JSON.parse(message.toReadableSequentialData(), false, 16);
        }
        return Transaction.PROTOBUF.parse(message.toReadableSequentialData(), false, 16);
    }

    /**
     * Serializes a reply as JSON when only JSON is requested, otherwise as protobuf.
     */
    @NonNull
    private Bytes serializeTransactionResponse(
            @NonNull final TransactionResponse reply,
            @NonNull final ServiceInterface.RequestOptions options) {
        Objects.requireNonNull(reply);
        Objects.requireNonNull(options);
        if (options.isJson() && !options.isProtobuf()) {
            // The JSON text is wrapped as Bytes so both branches hand the same type to
            // mapResponse.
            return Bytes.wrap(TransactionResponse.JSON.toJSON(reply));
        }
        return TransactionResponse.PROTOBUF.toBytes(reply);
    }

    enum AddressBookServiceMethod implements com.evnovia.pbj.runtime.grpc.ServiceInterface.Method {
        createNode,
        deleteNode,
        updateNode,
    }
}
