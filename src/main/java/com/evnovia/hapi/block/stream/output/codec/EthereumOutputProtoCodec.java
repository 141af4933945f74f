/*
 * Reads and writes EthereumOutput in protobuf wire format for the Codec base. parseImpl reads tags
 * until the input runs out and decodes field 1 or 2 as a length-bounded EvmTransactionResult into
 * the single transaction_result oneof. Every other tag goes to defaultCase, which rejects it,
 * skips it or keeps it as an UnknownField. Both writeImpl methods emit the active oneof branch and
 * then any kept unknown fields, one to a stream and one into a byte array at an offset.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.EthereumOutput;
import com.evnovia.hapi.block.stream.output.EthereumOutput.TransactionResultOneOfType;
import com.evnovia.hapi.block.stream.output.schema.EthereumOutputSchema;
import com.evnovia.hapi.node.contract.EvmTransactionResult;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protocol Buffers Definitions for the EthereumOutput parse and write methods.
 */
public final class EthereumOutputProtoCodec extends Codec<EthereumOutput> {

    /**
     * Static, so it is shared by every parse: it remembers the largest unknown-field count seen so
     * far and becomes the starting capacity of the next list.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Empty-oneof marker; parsing starts from it, and the strict duplicate check compares against
     * it to tell whether a branch was already read.
     */
    public static final OneOf<TransactionResultOneOfType> TRANSACTION_RESULT_UNSET =
        new OneOf<>(TransactionResultOneOfType.UNSET, null);

    @Override
    @NonNull
    protected final EthereumOutput parseImpl(@NonNull final ReadableSequentialData input, final boolean strict, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<TransactionResultOneOfType> temp_transaction_result = TRANSACTION_RESULT_UNSET;
    
            // Stays null until the first unknown field is kept, so messages without unknown fields
            // allocate no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end of data while reading a tag ends the loop as if the input had simply
                    // run out.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // about to exit the parser, so just break
                    break;
                }
                // A tag packs the field number above three wire-type bits: tag 10 is field 1 with
                // wire type 2 (length-delimited), and tag 18 is field 2 with the same type.
                final int field = tag >>> 3;
                final var f = EthereumOutputSchema.getField(field);
                // The switch matches the whole tag rather than the field, so a known field sent
                // with another wire type falls to default.
                switch (tag) {
                    // field 1, length-delimited
                    case 10 -> {
                        // Both cases test the same oneof, so strict mode also rejects the call and
                        // create branches appearing together; lenient mode keeps whichever comes
                        // last.
                        if (strict && !temp_transaction_result.equals(TRANSACTION_RESULT_UNSET)) {
                            throw new ParseException("A non-repeated transaction_result encountered more than once");
                        }
                        
                        final int messageLength = input.readVarInt(false);
                        final EvmTransactionResult value;
                        // A zero length is an empty sub-message, which decodes to the default
                        // without touching the input limit.
                        if (messageLength == 0) {
                            value = EvmTransactionResult.DEFAULT;
                        } else {
                            // The declared length is bounded by maxSize before any byte of the
                            // sub-message is read.
                            if (messageLength > maxSize) {
                                throw new ParseException("evm_call_transaction_result size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit, which may itself be
                                // an enclosing message's end, is rejected.
                                if (startPos + messageLength > limitBefore) {
                                    // noinspection DataFlowIssue
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser inside this field:
                                // position 5 with length 12 sets the limit to 17, and the nested
                                // parse must end exactly at 17 or the next check throws.
                                input.limit(startPos + messageLength);
                                value = EvmTransactionResult.PROTOBUF.parse(input, strict, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    // noinspection DataFlowIssue
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored even on failure, so the enclosing parse sees its own
                                // limit again.
                                input.limit(limitBefore);
                            }
                        }
                        temp_transaction_result = new OneOf<>(TransactionResultOneOfType.EVM_CALL_TRANSACTION_RESULT, value);
                    }
    
                    // field 2, length-delimited
                    case 18 -> {
                        // Same steps as field 1; only the branch kind and the error text differ.
                        if (strict && !temp_transaction_result.equals(TRANSACTION_RESULT_UNSET)) {
                            throw new ParseException("A non-repeated transaction_result encountered more than once");
                        }
                        
                        final int messageLength = input.readVarInt(false);
                        final EvmTransactionResult value;
                        if (messageLength == 0) {
                            value = EvmTransactionResult.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("evm_create_transaction_result size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    // noinspection DataFlowIssue
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EvmTransactionResult.PROTOBUF.parse(input, strict, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    // noinspection DataFlowIssue
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_transaction_result = new OneOf<>(TransactionResultOneOfType.EVM_CREATE_TRANSACTION_RESULT, value);
                    }
    
    
                    default ->
                        // Unrecognized fields are either skipped or kept as unknown fields
                        $unknownFields = defaultCase(tag, field, f, strict, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
    
            // Kept unknown fields are sorted by their natural ordering before being stored in the
            // record.
            if ($unknownFields != null) {
                //noinspection ComparatorMethodParameterNotUsed
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            
            return new EthereumOutput(temp_transaction_result,
                $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged, keeping its message; anything else, such
            // as the buffer underflow or overflow above, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Default code path for a field that was not recognized. Maybe check
     * if it is a field, and if not throw.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strict, final boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits are the wire type; protobuf defines types 0 to 5, so larger values
        // are rejected before ProtoConstants.get sees them.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so any tag from 0 to 7 is treated as corrupt
        // input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Only field numbers the schema does not know count as unknown: strict mode fails on them,
        // and otherwise they are kept as raw bytes when parseUnknownFields is set, or skipped.
        if (f == null) {
            if (strict) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field,
                    ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field reaching this point came with a wire type that no case matched, for
            // example tag 8, which is field 1 with wire type 0.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }


    @Override
    protected final void writeImpl(@NonNull final EthereumOutput data, @NonNull final WritableSequentialData out) throws IOException {
        // Only the active branch is written, so an UNSET oneof adds no bytes here.
        if (data.transactionResult().kind() == TransactionResultOneOfType.EVM_CALL_TRANSACTION_RESULT) {
            ProtoWriterTools.writeMessage(out, EthereumOutputSchema.EVM_CALL_TRANSACTION_RESULT, data.transactionResult().as(), EvmTransactionResult.PROTOBUF);
        }
        if (data.transactionResult().kind() == TransactionResultOneOfType.EVM_CREATE_TRANSACTION_RESULT) {
            ProtoWriterTools.writeMessage(out, EthereumOutputSchema.EVM_CREATE_TRANSACTION_RESULT, data.transactionResult().as(), EvmTransactionResult.PROTOBUF);
        }
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Write tag
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final EthereumOutput data, @NonNull final byte[] output, final int startOffset) {
        // The offset advances by each writer's returned byte count, and the method returns the
        // total written rather than the end position.
        int offset = startOffset;
        if (data.transactionResult().kind() == TransactionResultOneOfType.EVM_CALL_TRANSACTION_RESULT) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, EthereumOutputSchema.EVM_CALL_TRANSACTION_RESULT, data.transactionResult().as(), EvmTransactionResult.PROTOBUF);
        }
        if (data.transactionResult().kind() == TransactionResultOneOfType.EVM_CREATE_TRANSACTION_RESULT) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, EthereumOutputSchema.EVM_CREATE_TRANSACTION_RESULT, data.transactionResult().as(), EvmTransactionResult.PROTOBUF);
        }
        if (!data.getUnknownFields().isEmpty()) {
            for (UnknownField uf: data.getUnknownFields()) {
                // Write tag
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(EthereumOutput data) {
        return data.protobufSize();
    }

    @Override
    public EthereumOutput getDefaultInstance() { return EthereumOutput.DEFAULT; }


}
