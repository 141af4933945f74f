/*
 * Converts EthereumOutput records to and from protobuf wire format. parse walks the input tag by
 * tag and collects three things into locals: repeated sidecar records, the hash bytes, and at most
 * one of two ContractFunctionResult variants. It then builds one EthereumOutput at the end. Nested
 * messages are handed to their own codecs under a temporarily narrowed input limit. write emits
 * the same fields in field-number order.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.EthereumOutput;
import com.evnovia.hapi.block.stream.output.schema.EthereumOutputSchema;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;

/**
 * A Codec for serializing and deserializing {@link EthereumOutput} objects.
 */
@SuppressWarnings("DuplicatedCode")
public final class EthereumOutputProtoCodec implements Codec<EthereumOutput> {
    /**
     * Starting value of the oneof during parsing, so a message with neither a call nor a create
     * result yields the UNSET kind with a null value.
     */
    public static final OneOf<EthereumOutput.EthResultOneOfType> ETH_RESULT_UNSET =
            new OneOf<>(EthereumOutput.EthResultOneOfType.UNSET, null);

    /**
     * Reads until no bytes remain within the current limit, so for a nested call the caller's
     * narrowed limit marks the end. Each nesting level passes maxDepth - 1: at depth 0 this
     * message still parses, but any child gets -1 and fails the check below.
     */
    @NonNull
    @Override
    public EthereumOutput parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // If the input is malformed, then we may reach our maximum depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Starts as the immutable empty list; the value returned by addToList is stored back
            // after each append, never mutated in place here.
            var temp_sidecars = Collections.<TransactionSidecarRecord>emptyList();
            // An absent hash leaves Bytes.EMPTY; a repeated hash field keeps the last value read.
            var temp_ethereum_hash = Bytes.EMPTY;
            var temp_eth_result = ETH_RESULT_UNSET;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of input while reading a tag is treated as the normal end of the
                    // message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag packs field number and wire type, e.g. tag 26 gives field 26 >>> 3 = 3 and
                // wire type 26 & 7 = 2 (length-delimited).
                final var field = tag >>> 3;
                final var f = EthereumOutputSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1, wire type 2; each occurrence appends one sidecar,
                    // preserving input order, and a zero length gives the default record without
                    // calling the nested codec.
                    case 10 -> { // SIDECARS
                        // Read a length-prefixed block of bytes.
                        final int messageLength = input.readVarInt(false);
                        TransactionSidecarRecord value;
                        if (messageLength == 0) {
                            value = TransactionSidecarRecord.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("sidecars size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // A declared length that runs past the current limit means
                                // truncated input; the underflow is wrapped as a ParseException by
                                // the outer catch.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parse at the end of this
                                // message instead of consuming the sibling fields that follow.
                                input.limit(startPos + messageLength);
                                value = TransactionSidecarRecord.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested message must consume exactly its declared length.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop keeps its own limit even
                                // when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // Caps the count of collected sidecars at 2097152, checked before each
                        // append.
                        if (temp_sidecars.size() >= 2097152) {
                            throw new ParseException("sidecars size %d is greater than max 2097152".formatted(temp_sidecars.size()));
                        }
                        temp_sidecars = ProtoParserTools.addToList(temp_sidecars, value);
                    }
                    case 18 -> { // ETHEREUM_HASH
                        // Read the raw bytes
                        final var value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_ethereum_hash = value;
                    }
                    // Tag 26 is field 3. Each result overwrites the oneof, so if both call and
                    // create results appear, the one read last wins.
                    case 26 -> { // ETHEREUM_CALL_RESULT
                        // Read a length-prefixed block of bytes.
                        final int messageLength = input.readVarInt(false);
                        ContractFunctionResult value;
                        if (messageLength == 0) {
                            value = ContractFunctionResult.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("ethereum_call_result size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractFunctionResult.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_eth_result = new OneOf<>(EthereumOutput.EthResultOneOfType.ETHEREUM_CALL_RESULT, value);
                    }
                    // Tag 34 is field 4, parsed exactly like the call result but recorded under
                    // the create kind.
                    case 34 -> { // ETHEREUM_CREATE_RESULT
                        // Read a length-prefixed block of bytes.
                        final int messageLength = input.readVarInt(false);
                        ContractFunctionResult value;
                        if (messageLength == 0) {
                            value = ContractFunctionResult.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("ethereum_create_result size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractFunctionResult.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_eth_result = new OneOf<>(EthereumOutput.EthResultOneOfType.ETHEREUM_CREATE_RESULT, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Tags 0 through 7 shift to field number 0, which protobuf never uses.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // Unknown field numbers fail in strict mode; otherwise their payload
                            // is skipped, bounded by 2097152 bytes.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Skip the data for this field.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // Reached when the schema knows the field number but the whole tag
                            // matched no case, i.e. the wire type does not fit; e.g. tag 8 is
                            // field 1 with wire type 0, which misses case 10.
                            throw new IOException("Bad tag [" + tag + "], field ["
                                    + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            //noinspection DataFlowIssue
            return new EthereumOutput(
                    temp_sidecars,
                    temp_ethereum_hash,
                    temp_eth_result);
        } catch (Exception anyException) {
            // Every failure leaves as a ParseException: existing ones are rethrown unchanged, and
            // anything else, such as the IOExceptions above or buffer under- and overflows, is
            // wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * When the oneof is UNSET neither result field is written; the kind checks guarantee the casts
     * below see a ContractFunctionResult.
     */
    @Override
    public void write(@NonNull EthereumOutput data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessageList(out, EthereumOutputSchema.SIDECARS, data.sidecars(), TransactionSidecarRecord.PROTOBUF);
        ProtoWriterTools.writeBytes(out, EthereumOutputSchema.ETHEREUM_HASH, data.ethereumHash(), true);
        if(data.ethResult().kind() == EthereumOutput.EthResultOneOfType.ETHEREUM_CALL_RESULT) {
            ProtoWriterTools.writeMessage(out, EthereumOutputSchema.ETHEREUM_CALL_RESULT, (ContractFunctionResult) data.ethResult().as(), ContractFunctionResult.PROTOBUF);
        }
        if(data.ethResult().kind() == EthereumOutput.EthResultOneOfType.ETHEREUM_CREATE_RESULT) {
            ProtoWriterTools.writeMessage(out, EthereumOutputSchema.ETHEREUM_CREATE_RESULT, (ContractFunctionResult) data.ethResult().as(), ContractFunctionResult.PROTOBUF);
        }
    }

    /**
     * Counts the bytes one parse consumes by comparing positions before and after, leaving the
     * input positioned after the message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(EthereumOutput data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull EthereumOutput item, @NonNull ReadableSequentialData input) throws ParseException {
        // Costs a full parse followed by equals, and throws ParseException rather than returning
        // false on malformed input.
        return item.equals(parse(input));
    }

    @Override
    public EthereumOutput getDefaultInstance() {
        return EthereumOutput.DEFAULT;
    }
}
