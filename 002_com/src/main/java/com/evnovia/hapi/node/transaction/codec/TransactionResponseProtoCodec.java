/*
 * Converts TransactionResponse to and from protobuf binary. parse walks the input tag by tag,
 * filling a precheck code (field 1, varint) and a cost (field 2, varint), and hands every other
 * tag to defaultCase, which rejects, keeps or skips it. Each write method emits the two known
 * fields and then replays each kept unknown field as a raw key followed by its stored bytes; one
 * writes to a stream, the other into a byte array. measure and fastEquals both work by running a
 * full parse, and a static counter shared by all parses sizes new unknown-field lists.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.transaction.TransactionResponse;
import com.evnovia.hapi.node.transaction.schema.TransactionResponseSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransactionResponseProtoCodec implements Codec<TransactionResponse> {
    /**
     * Starting capacity for a new unknown-field list. It only grows, to the largest number of
     * unknown fields any parse has kept, and it is shared by every instance of this codec.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TransactionResponse parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget fails at once, before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts from the enum for ordinal 0 and a cost of 0, so a field missing from the
            // input keeps its protobuf default.
            Object temp_nodeTransactionPrecheckCode = ResponseCodeEnum.fromProtobufOrdinal(0);
            long temp_cost = 0L;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // A tag cut off by the end of input ends the loop quietly and returns the
                    // fields read so far, instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    break;
                }
                @SuppressWarnings("unused")
                final int field = tag >>> 3;
                @SuppressWarnings("unused")
                final FieldDefinition f = TransactionResponseSchema.getField(field);
                // Matches the whole tag, not just the field number: 8 is field 1 with wire type 0
                // (1<<3|0) and 16 is field 2 with wire type 0. A known field that arrives with any
                // other wire type falls to default.
                switch (tag) {
                    // field 1 (nodeTransactionPrecheckCode), varint
                    case 8 -> {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final ResponseCodeEnum value = ResponseCodeEnum.fromProtobufOrdinal(enumOrdinal);
                        // An ordinal with no matching constant is kept as a boxed Integer, so
                        // ordinal 9999, for example, survives as that number instead of collapsing
                        // to UNRECOGNIZED.
                        temp_nodeTransactionPrecheckCode = value != ResponseCodeEnum.UNRECOGNIZED
                                ? value
                                : Integer.valueOf(enumOrdinal);
                    }
                    // field 2 (cost), varint
                    case 16 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        // If the field appears more than once, the last value read wins.
                        temp_cost = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorted into UnknownField's natural order before the message is built.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TransactionResponse(
                    temp_nodeTransactionPrecheckCode, temp_cost, $unknownFields);
        } catch (final Exception anyException) {
            // Callers only ever see ParseException: one already thrown passes through unchanged,
            // and anything else, such as the IOException from defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * A fallback for handling unknown tag fields. This is an attempt to handle errors in encoding and is not
     * expected to be called under normal circumstances.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            @NonNull final ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits of a tag hold the wire type and the remaining bits hold the field
        // number.
        final int wireType = tag & 7;
        // noinspection ConstantValue
        if (field == 0) {
            // Field number 0 is never valid in protobuf, and wire types only run from 0 to 5, so
            // either case means the bytes are not a well-formed message.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        //noinspection ConstantValue
        if (f == null) {
            // Only fields the schema does not know get this far without an error; strict mode
            // rejects them outright.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // Created lazily, so a message with no unknown fields keeps a null list.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw value is stored with its field number and wire type so that write can
                // emit it again unchanged.
                $unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Neither kept nor rejected, so the value is skipped.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            // A schema field that arrives with an unexpected wire type lands here; for example,
            // tag 10 is field 1 with wire type 2.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TransactionResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written first in field-number order, then the unknown ones in the order
        // parse sorted them.
        ProtoWriterTools.writeEnumProtoOrdinal(
                out, TransactionResponseSchema.NODE_TRANSACTION_PRECHECK_CODE, data.nodeTransactionPrecheckCodeProtoOrdinal());
        ProtoWriterTools.writeLong(out, TransactionResponseSchema.COST, data.cost(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the key from the field number and the wire-type ordinal: field 5 with
                // ordinal 2 gives 5<<3|2 = 42.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final TransactionResponse data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // Write field nodeTransactionPrecheckCode to the output stream => if not default value
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, TransactionResponseSchema.NODE_TRANSACTION_PRECHECK_CODE, data.nodeTransactionPrecheckCodeProtoOrdinal());
        // Write field cost to the output stream => if not default value
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, TransactionResponseSchema.COST, data.cost(), true);
        // Write all the unknown fields to the output stream
        for(UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset: starting at 10 and ending at 25
        // gives 15.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Size is found by parsing, as the position change across one full parse, so the input is
        // consumed.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TransactionResponse data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull TransactionResponse item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole input and compares the result with equals, so it costs as much as a
        // full parse.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionResponse getDefaultInstance() {
        return TransactionResponse.DEFAULT;
    }
}
