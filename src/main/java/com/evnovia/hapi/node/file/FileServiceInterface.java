package com.evnovia.hapi.node.file;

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
 * Service methods interface for the FileService.
 */
public interface FileServiceInterface extends ServiceInterface {
	TransactionResponse createFile(Transaction request);
	TransactionResponse updateFile(Transaction request);
	TransactionResponse deleteFile(Transaction request);
	TransactionResponse appendContent(Transaction request);
	Response getFileContent(Query request);
	Response getFileInfo(Query request);
	TransactionResponse systemDelete(Transaction request);
	TransactionResponse systemUndelete(Transaction request);

    /**
     * The name of the service, "FileService", without the namespace (package).
     * @return the service name.
     */
    @NonNull
    default String serviceName() {
        return "FileService";
    }

    /**
     * The full name of the service, "proto.FileService", including all namespaces (packages), when applicable.
     * @return the full service name, including all namespaces.
     */
    @NonNull
    default String fullName() {
        // This must stay the "proto" package prefix plus the serviceName() value.
        return "proto.FileService";
    }

    /**
     * The methods for this service.
     */
    enum FileServiceMethod implements Method {
        /**
         * Each constant must match an abstract method above and a case in open().
         */
        createFile,
        updateFile,
        deleteFile,
        appendContent,
        getFileContent,
        getFileInfo,
        systemDelete,
        systemUndelete
    }

    /**
     * The {@link Method} descriptors for all methods in this service.
     */
    @NonNull
    default List<Method> methods() {
        // Arrays.asList gives a fixed-size list over a fresh values() array in declaration order.
        // Reordering the constants reorders this list.
        return Arrays.asList(FileServiceMethod.values());
    }

    /**
     * Opens a {@link Pipeline} that can be used to pipe one or more requests through this service.
     * @param method the method to open the pipeline for
     * @param options the request options
     * @param replies the pipeline that receives the replies
     * @return a Pipeline, ready to receive requests and send replies
     */
    @NonNull
    default Pipeline<? super Bytes> open(
            @NonNull final Method method, @NonNull final RequestOptions options, @NonNull Pipeline<? super Bytes> replies) {
        // A method that is not a FileServiceMethod fails this cast with ClassCastException before
        // the try block, so that exception goes to the caller and never reaches replies.
        final FileServiceMethod m = (FileServiceMethod)method;
        try {
            // The switch covers every enum constant and has no default, so a new FileServiceMethod
            // constant will not compile until it gets a case here. Transaction methods must pair
            // parseTransaction with serializeTransactionResponse, and Query methods must pair
            // parseQuery with serializeResponse.
            return switch (m) {
                case createFile -> Pipelines.<Transaction, TransactionResponse>unary()
                    .mapRequest(bytes -> parseTransaction(bytes, options))
                    .method(this::createFile)
                    .mapResponse(reply -> serializeTransactionResponse(reply, options))
                    .respondTo(replies)
                    .build();
                case updateFile -> Pipelines.<Transaction, TransactionResponse>unary()
                    .mapRequest(bytes -> parseTransaction(bytes, options))
                    .method(this::updateFile)
                    .mapResponse(reply -> serializeTransactionResponse(reply, options))
                    .respondTo(replies)
                    .build();
                case deleteFile -> Pipelines.<Transaction, TransactionResponse>unary()
                    .mapRequest(bytes -> parseTransaction(bytes, options))
                    .method(this::deleteFile)
                    .mapResponse(reply -> serializeTransactionResponse(reply, options))
                    .respondTo(replies)
                    .build();
                case appendContent -> Pipelines.<Transaction, TransactionResponse>unary()
                    .mapRequest(bytes -> parseTransaction(bytes, options))
                    .method(this::appendContent)
                    .mapResponse(reply -> serializeTransactionResponse(reply, options))
                    .respondTo(replies)
                    .build();
                case getFileContent -> Pipelines.<Query, Response>unary()
                    .mapRequest(bytes -> parseQuery(bytes, options))
                    .method(this::getFileContent)
                    .mapResponse(reply -> serializeResponse(reply, options))
                    .respondTo(replies)
                    .build();
                case getFileInfo -> Pipelines.<Query, Response>unary()
                    .mapRequest(bytes -> parseQuery(bytes, options))
                    .method(this::getFileInfo)
                    .mapResponse(reply -> serializeResponse(reply, options))
                    .respondTo(replies)
                    .build();
                case systemDelete -> Pipelines.<Transaction, TransactionResponse>unary()
                    .mapRequest(bytes -> parseTransaction(bytes, options))
                    .method(this::systemDelete)
                    .mapResponse(reply -> serializeTransactionResponse(reply, options))
                    .respondTo(replies)
                    .build();
                case systemUndelete -> Pipelines.<Transaction, TransactionResponse>unary()
                    .mapRequest(bytes -> parseTransaction(bytes, options))
                    .method(this::systemUndelete)
                    .mapResponse(reply -> serializeTransactionResponse(reply, options))
                    .respondTo(replies)
                    .build();
            };
        } catch (final Exception e) {
            // A failure while building the pipeline is reported to replies. A no-op pipeline is
            // still returned, so the caller always gets a non-null Pipeline.
            replies.onError(e);
            return Pipelines.noop();
        }
    }

    /**
     * Parses a Transaction
     * @param message the data to parse
     * @param options the request options
     * @return the parsed object
     * @throws ParseException in case of a parse error
     */
    private @NonNull Transaction parseTransaction(@NonNull final Bytes message, @NonNull final RequestOptions options)
        throws ParseException {
        Objects.requireNonNull(message);
        Objects.requireNonNull(options);
        // JSON is used only when JSON is requested and protobuf is not. If both or neither are
        // set, the data is read as protobuf, and serializeTransactionResponse and
        // serializeResponse make the same choice.
        if (options.isJson() && !options.isProtobuf()) {
            return Transaction.JSON.parse(message.toReadableSequentialData(), false, 16);
        } else {
            return Transaction.PROTOBUF.parse(message.toReadableSequentialData(), false, 16);
        }
    }

    /**
     * Parses a Query
     * @param message the data to parse
     * @param options the request options
     * @return the parsed object
     * @throws ParseException in case of a parse error
     */
    private @NonNull Query parseQuery(@NonNull final Bytes message, @NonNull final RequestOptions options)
        throws ParseException {
        Objects.requireNonNull(message);
        Objects.requireNonNull(options);
        if (options.isJson() && !options.isProtobuf()) {
            return Query.JSON.parse(message.toReadableSequentialData(), false, 16);
        } else {
            return Query.PROTOBUF.parse(message.toReadableSequentialData(), false, 16);
        }
    }

    /**
     * Serializes the TransactionResponse
     * @param reply the object to serialize
     * @param options the request options
     * @return the serialized data
     */
    private @NonNull Bytes serializeTransactionResponse(@NonNull final TransactionResponse reply,
        @NonNull final RequestOptions options) {
        Objects.requireNonNull(reply);
        Objects.requireNonNull(options);
        // This uses the same format rule as the parsers, so a reply is encoded the way its request
        // was read.
        if (options.isJson() && !options.isProtobuf()) {
            return Bytes.wrap(TransactionResponse.JSON.toJSON(reply));
        } else {
            return TransactionResponse.PROTOBUF.toBytes(reply);
        }
    }

    /**
     * Serializes the Response
     * @param reply the object to serialize
     * @param options the request options
     * @return the serialized data
     */
    private @NonNull Bytes serializeResponse(@NonNull final Response reply,
        @NonNull final RequestOptions options) {
        Objects.requireNonNull(reply);
        Objects.requireNonNull(options);
        if (options.isJson() && !options.isProtobuf()) {
            return Bytes.wrap(Response.JSON.toJSON(reply));
        } else {
            return Response.PROTOBUF.toBytes(reply);
        }
    }
}
