/*
 * Converts CallContractOutput records to and from protobuf wire bytes, where field 1 holds a
 * nested EvmTransactionResult. parseImpl reads tags until the input ends, parses the nested
 * message inside a limit narrowed to its declared length, and sends every other tag to
 * defaultCase, which rejects, keeps or skips it. The two writeImpl overloads write field 1 and
 * then the stored unknown fields, to a stream or into a byte array. A static counter shared by all
 * parses in this class sizes new unknown-field lists.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CallContractOutput;
import com.evnovia.hapi.block.stream.output.schema.CallContractOutputSchema;
import com.evnovia.hapi.node.contract.EvmTransactionResult;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
 * Codec for processing {@link CallContractOutput} objects.
 */
public final class CallContractOutputProtoCodec extends Codec<CallContractOutput> {

    /** Default, reusable, constructor */
    public CallContractOutputProtoCodec() {}
    /** Tracking how big to make the unknown field list to avoid wasting memory */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Builds a CallContractOutput from the remaining input; nested parses get maxDepth - 1, and
     * maxSize bounds nested lengths and unknown values.
     */
    @NonNull
    @Override
    protected final CallContractOutput parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // With maxDepth 0 the record parses, but a non-empty evm_transaction_result is parsed at
        // -1 and fails here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            EvmTransactionResult evmTransactionResult = null;

            // Set if we encounter any unknown fields, we place them here during parse and then place
            // them into the structure at the end, if we did parse any unknown fields.
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag ends the record instead of failing.
                    break;
                }

                // Tag 10 splits into field 1 (10 >>> 3) and wire type 2 (10 & 7).
                final int field = tag >>> 3;
                final var f = CallContractOutputSchema.getField(field);
                // Switching on the whole tag sends field 1 with any wire type other than 2 to
                // default, where a non-null schema entry makes it an error.
                switch (tag) {
                    case 10: { // evm_transaction_result
                        // In strict mode a second occurrence is an error; otherwise the last one
                        // wins.
                        if (strictMode && evmTransactionResult != null)
                            throw new ParseException(
                                    "A non-repeated evm_transaction_result encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        EvmTransactionResult value;
                        // Zero length means an empty message, taken as DEFAULT with no nested
                        // parse.
                        if (messageLength == 0) {
                            value = EvmTransactionResult.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException("evm_transaction_result size " + messageLength
                                        + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length past the current limit throws, and the outer
                                // catch wraps it as a ParseException.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // The nested codec sees only these bytes, so its loop stops at the
                                // message end.
                                input.limit(startPos + messageLength);
                                value = EvmTransactionResult.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // A nested parse that stops before the declared end is an error
                                // too.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The limit is put back even on failure, so the caller's later
                                // fields stay readable.
                                input.limit(limitBefore);
                            }
                        }
                        evmTransactionResult = value;

                        break;
                    }
                    default:
                        // Reassigned because defaultCase creates the list on the first kept
                        // unknown field.
                        $unknownFields =
                                defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input,
                                        maxSize);
                        break;
                }
            }
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // The class-wide size hint only grows, to the largest count kept so far.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new CallContractOutput(evmTransactionResult, $unknownFields);
        } catch (final ParseException e) {
            // Left unwrapped to avoid nesting one ParseException in another; IOException and
            // buffer exceptions are wrapped below.
            throw e;
        } catch (final Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * Checks in order: field 0 or wire type 6 or 7 is an encoding error; a field the schema lacks
     * throws in strict mode, is kept as raw value bytes when parseUnknownFields is set, or is
     * skipped; a field the schema knows had the wrong wire type. Returns the possibly new list.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final var wireType = tag & 7;
        if (field == 0)
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        else if (wireType > 5)
            throw new IOException("Cannot understand wire_type of " + wireType);
        else if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            else if (parseUnknownFields) {
                // Allocated only when first needed, with the size hint as capacity.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // Stores the value bytes that follow the tag, read with maxSize as a bound.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipped values are gone and do not come back on writing.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        return $unknownFields;
    }

    /**
     * Writes field 1, then each stored unknown field.
     */
    @Override
    protected final void writeImpl(
            @NonNull final CallContractOutput data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(
                out,
                CallContractOutputSchema.EVM_TRANSACTION_RESULT,
                data.evmTransactionResult(),
                EvmTransactionResult.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is field << 3 | wire type ordinal, so field 3 with wire type 0 gives 24;
                // it precedes the stored bytes because parsing kept only the value.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same bytes into output from startOffset, advancing offset by each helper's return
     * value, and returns the count written.
     */
    @Override
    protected final int writeImpl(
            @NonNull final CallContractOutput data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                CallContractOutputSchema.EVM_TRANSACTION_RESULT,
                data.evmTransactionResult(),
                EvmTransactionResult.PROTOBUF);

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        return offset - startOffset;
    }

    @Override
    public int measureRecord(CallContractOutput data) {
        // Taken from the record's protobufSize, not measured by encoding.
        return data.protobufSize();
    }

    @Override
    public CallContractOutput getDefaultInstance() {
        return CallContractOutput.DEFAULT;
    }
}
