/*
 * Declares the contract for a smart-contract service: twelve handler methods, each taking a
 * decoded Transaction or Query and returning a TransactionResponse or Response. The caller picks a
 * method from the SmartContractServiceMethod enum and passes it to open(), which builds a unary
 * pipeline: incoming bytes are parsed into the request type, given to the matching handler, and
 * the reply is serialized and pushed to the caller's responses pipeline. Parsing and serialization
 * share one format rule, JSON only when the options ask for JSON and not protobuf, and protobuf
 * otherwise. methods() publishes the enum constants, so the enum, the switch in open() and the
 * handler list must stay in step.
 */
package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.Query;
import com.evnovia.hapi.node.transaction.Response;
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
 * Service interface for the SmartContract Service service.
 */
public interface SmartContractServiceInterface extends ServiceInterface {
    /**
     * The seven handlers that return TransactionResponse are wired in open() through
     * parseTransaction and serializeTransactionResponse.
     */
    TransactionResponse createContract(Transaction request);
    TransactionResponse updateContract(Transaction request);
    TransactionResponse contractCallMethod(Transaction request);
    /**
     * The five handlers taking a Query are wired in open() through parseQuery and
     * serializeResponse.
     */
    Response contractCallLocalMethod(Query request);
    Response getContractInfo(Query request);
    /**
     * The capitalized name is used identically by the enum constant and by the method reference in
     * open(), so renaming it means changing all three together.
     */
    Response ContractGetBytecode(Query request);
    Response getBySolidityID(Query request);
    Response getTxRecordByContractID(Query request);
    TransactionResponse deleteContract(Transaction request);
    TransactionResponse systemDelete(Transaction request);
    TransactionResponse systemUndelete(Transaction request);
    TransactionResponse callEthereum(Transaction request);

    /**
     * {@inheritDoc}
     */
    @NonNull
    default String serviceName() {
        // Short name without a package prefix; fullName() returns the same name prefixed with
        // "proto.".
        return "SmartContractService";
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default String fullName() {
        // Fully qualified form of serviceName(), built as "proto." plus the short name.
        return "proto.SmartContractService";
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default List<Method> methods() {
        // Arrays.asList over values() gives a fixed-size list in enum declaration order, so adding
        // a constant adds a method here and also demands a new case in open(), since a switch
        // expression over an enum must cover every constant to compile.
        return Arrays.asList(SmartContractServiceMethod.values());
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default Pipeline<? super Bytes> open(
            @NonNull final ServiceInterface.Method method,
            @NonNull final RequestOptions options,
            @NonNull final Pipeline<? super Bytes> responses) {
        // The cast sits before the try, so passing a Method that is not a
        // SmartContractServiceMethod throws ClassCastException straight to the caller rather than
        // reaching responses.onError.
        final var m = (SmartContractServiceMethod) method;
        try {
            // Every case builds the same four-stage unary pipeline and differs only in the
            // request/response types, the parse and serialize helpers, and the handler reference.
            final Pipeline<? super Bytes> pipeline = switch (m) {
                case createContract -> {
                    // The lambdas capture options, so each message on this pipeline is decoded and
                    // encoded in the format chosen when the call was opened; parse failures
                    // surface when a message is mapped, not while building.
                    final Pipeline<? super Bytes> pipelineC = Pipelines.<Transaction, TransactionResponse>unary()
                            .mapRequest(b -> parseTransaction(b, options))
                            .method(this::createContract)
                            .mapResponse(r -> serializeTransactionResponse(r, options))
                            .respondTo(responses)
                            .build();
                    yield pipelineC;
                }
                case updateContract -> {
                    final Pipeline<? super Bytes> pipelineU = Pipelines.<Transaction, TransactionResponse>unary()
                            .mapRequest(b -> parseTransaction(b, options))
                            .method(this::updateContract)
                            .mapResponse(r -> serializeTransactionResponse(r, options))
                            .respondTo(responses)
                            .build();
                    yield pipelineU;
                }
                case contractCallMethod -> {
                    final Pipeline<? super Bytes> pipelineC = Pipelines.<Transaction, TransactionResponse>unary()
                            .mapRequest(b -> parseTransaction(b, options))
                            .method(this::contractCallMethod)
                            .mapResponse(r -> serializeTransactionResponse(r, options))
                            .respondTo(responses)
                            .build();
                    yield pipelineC;
                }
                case contractCallLocalMethod -> {
                    // Query-based cases swap in parseQuery and serializeResponse, with Response as
                    // the reply type.
                    final Pipeline<? super Bytes> pipelineC = Pipelines.<Query, Response>unary()
                            .mapRequest(b -> parseQuery(b, options))
                            .method(this::contractCallLocalMethod)
                            .mapResponse(r -> serializeResponse(r, options))
                            .respondTo(responses)
                            .build();
                    yield pipelineC;
                }
                case getContractInfo -> {
                    final Pipeline<? super Bytes> pipelineC = Pipelines.<Query, Response>unary()
                            .mapRequest(b -> parseQuery(b, options))
                            .method(this::getContractInfo)
                            .mapResponse(r -> serializeResponse(r, options))
                            .respondTo(responses)
                            .build();
                    yield pipelineC;
                }
                // The case label must match the capitalized enum constant exactly.
                case ContractGetBytecode -> {
                    final Pipeline<? super Bytes> pipelineC = Pipelines.<Query, Response>unary()
                            .mapRequest(b -> parseQuery(b, options))
                            .method(this::ContractGetBytecode)
                            .mapResponse(r -> serializeResponse(r, options))
                            .respondTo(responses)
                            .build();
                    yield pipelineC;
                }
                case getBySolidityID -> {
                    final Pipeline<? super Bytes> pipelineC = Pipelines.<Query, Response>unary()
                            .mapRequest(b -> parseQuery(b, options))
                            .method(this::getBySolidityID)
                            .mapResponse(r -> serializeResponse(r, options))
                            .respondTo(responses)
                            .build();
                    yield pipelineC;
                }
                case getTxRecordByContractID -> {
                    final Pipeline<? super Bytes> pipelineC = Pipelines.<Query, Response>unary()
                            .mapRequest(b -> parseQuery(b, options))
                            .method(this::getTxRecordByContractID)
                            .mapResponse(r -> serializeResponse(r, options))
                            .respondTo(responses)
                            .build();
                    yield pipelineC;
                }
                case deleteContract -> {
                    final Pipeline<? super Bytes> pipelineD = Pipelines.<Transaction, TransactionResponse>unary()
                            .mapRequest(b -> parseTransaction(b, options))
                            .method(this::deleteContract)
                            .mapResponse(r -> serializeTransactionResponse(r, options))
                            .respondTo(responses)
                            .build();
                    yield pipelineD;
                }
                case systemDelete -> {
                    final Pipeline<? super Bytes> pipelineS = Pipelines.<Transaction, TransactionResponse>unary()
                            .mapRequest(b -> parseTransaction(b, options))
                            .method(this::systemDelete)
                            .mapResponse(r -> serializeTransactionResponse(r, options))
                            .respondTo(responses)
                            .build();
                    yield pipelineS;
                }
                case systemUndelete -> {
                    final Pipeline<? super Bytes> pipelineS = Pipelines.<Transaction, TransactionResponse>unary()
                            .mapRequest(b -> parseTransaction(b, options))
                            .method(this::systemUndelete)
                            .mapResponse(r -> serializeTransactionResponse(r, options))
                            .respondTo(responses)
                            .build();
                    yield pipelineS;
                }
                case callEthereum -> {
                    final Pipeline<? super Bytes> pipelineC = Pipelines.<Transaction, TransactionResponse>unary()
                            .mapRequest(b -> parseTransaction(b, options))
                            .method(this::callEthereum)
                            .mapResponse(r -> serializeTransactionResponse(r, options))
                            .respondTo(responses)
                            .build();
                    yield pipelineC;
                }
            };
            // Only reached when the switch yields a built pipeline for the requested method.
            return pipeline;
        } catch (final Exception e) {
            // Any exception from building the pipeline is handed to the responses pipeline so the
            // caller learns of the failure through its normal error path.
            responses.onError(e);
            // Returning a no-op pipeline instead of rethrowing keeps open() returning a non-null
            // pipeline even after reporting the error.
            return Pipelines.noop();
        }
    }

    /**
     * Parse a transaction from the request.
     */
    private @NonNull Transaction parseTransaction(
            @NonNull final Bytes message, @NonNull final RequestOptions options) throws ParseException {
        Objects.requireNonNull(message);
        Objects.requireNonNull(options);
        // JSON is chosen only when isJson() is true and isProtobuf() is false; if both flags are
        // true, or both false, the protobuf branch runs, so protobuf is the default.
        if (options.isJson() && !options.isProtobuf()) {
            // Both branches pass the same extra arguments to parse, so JSON and protobuf input are
            // decoded under identical settings.
            return Transaction.JSON.parse(message.toReadableSequentialData(), false, 16);
        } else {
            return Transaction.PROTOBUF.parse(message.toReadableSequentialData(), false, 16);
        }
    }

    /**
     * Parse a query from the request.
     */
    private @NonNull Query parseQuery(
            @NonNull final Bytes message, @NonNull final RequestOptions options) throws ParseException {
        Objects.requireNonNull(message);
        Objects.requireNonNull(options);
        // Same format rule as parseTransaction, so a call's request and reply always use one
        // format.
        if (options.isJson() && !options.isProtobuf()) {
            return Query.JSON.parse(message.toReadableSequentialData(), false, 16);
        } else {
            // Protobuf decoding is the fallback whenever the options do not select JSON alone.
            return Query.PROTOBUF.parse(message.toReadableSequentialData(), false, 16);
        }
    }
    /**
     * Serialize a {@link TransactionResponse} to a {@link Bytes}.
     */
    private @NonNull Bytes serializeTransactionResponse(
            @NonNull final TransactionResponse reply, @NonNull final RequestOptions options) {
        Objects.requireNonNull(reply);
        Objects.requireNonNull(options);
        // Must match the test in parseTransaction; otherwise a request read as JSON would be
        // answered in protobuf, or the reverse.
        if (options.isJson() && !options.isProtobuf()) {
            // The JSON text is wrapped into Bytes, while the protobuf branch produces the binary
            // encoding directly.
            return Bytes.wrap(TransactionResponse.JSON.toJSON(reply));
        } else {
            return TransactionResponse.PROTOBUF.toBytes(reply);
        }
    }

    /**
     * Serialize a {@link Response} to a {@link Bytes}.
     */
    private @NonNull Bytes serializeResponse(
            @NonNull final Response reply, @NonNull final RequestOptions options) {
        Objects.requireNonNull(reply);
        Objects.requireNonNull(options);
        // Same JSON-only-when-not-protobuf test as the other helpers, applied to query replies.
        if (options.isJson() && !options.isProtobuf()) {
            return Bytes.wrap(Response.JSON.toJSON(reply));
        } else {
            return Response.PROTOBUF.toBytes(reply);
        }
    }

    /**
     * Enumeration of the methods in the SmartContract Service service.
     */
    enum SmartContractServiceMethod implements Method {
        /**
         * Each constant name must equal its case label in open(), and declaration order sets the
         * order of the list returned by methods().
         */
        createContract,
        updateContract,
        contractCallMethod,
        contractCallLocalMethod,
        getContractInfo,
        ContractGetBytecode,
        getBySolidityID,
        getTxRecordByContractID,
        deleteContract,
        systemDelete,
        systemUndelete,
        callEthereum,
    }
}
