/*
 * Converts QueryHeader records to and from protobuf wire format. parseImpl reads tags in a loop:
 * field 1 becomes a nested Transaction, field 2 a ResponseType, and every other tag goes through
 * defaultCase, which rejects malformed tags and either keeps or skips fields the schema lacks.
 * Both writeImpl methods emit payment, then response type, then any kept unknown fields rebuilt
 * from their raw bytes. One writes to a sequential stream, the other into a byte array. The static
 * initialSizeOfUnknownFieldsArray is shared by all parses and sizes each new unknown-field list.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.ResponseType;
import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.base.schema.QueryHeaderSchema;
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
 * Protobuf codec for reading and writing a object in protobuf format
 */
public final class QueryHeaderProtoCodec extends Codec<QueryHeader> {
    /**
     * Initial capacity for new unknown-field lists; after each parse it rises to that parse's
     * unknown-field count if larger, so it never shrinks, and being static it is shared by every
     * instance.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final QueryHeader parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one per nested message level, so a negative value means the nesting
        // limit was passed before this message began.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays null unless tag 0x0a appears, so a header without field 1 is built with a null
            // payment.
            Transaction payment = null;
            // Holds either a ResponseType or the raw Integer ordinal of an unrecognized value
            Object responseType = ResponseType.fromProtobufOrdinal(0);
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException boundaryException) {
                    // Hitting end of stream exactly at a tag boundary ends the message normally
                    // instead of failing.
                    break;
                }
                // The low three bits of a tag are the wire type and the rest the field number; tag
                // 0x0a is field 1 with wire type 2, tag 0x10 is field 2 with wire type 0.
                final int field = tag >>> 3;
                final FieldDefinition f = QueryHeaderSchema.getField(field);
                // Matching the whole tag rather than the field number sends a known field with the
                // wrong wire type to the default branch, where it is rejected.
                switch (tag) {
                    case 0x0a: {
                        // Validate that no data has been previously read for a non-repeated field
                        if (strictMode && payment != null) {
                            throw new ParseException("A non-repeated payment encountered more than once");
                        }
                        // Field 1 is length-delimited: a varint byte count precedes the nested
                        // Transaction bytes.
                        final int messageLength = input.readVarInt(false);
                        final Transaction value;
                        if (messageLength == 0) {
                            value = Transaction.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "payment size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length running past the current limit before narrowing
                                // it, e.g. position 10, length 5 and limit 12.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parse stop at the end of
                                // its own bytes; with position 10 and length 5 the limit becomes
                                // 15.
                                input.limit(startPos + messageLength);
                                value = Transaction.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes,
                                // ending at position 15 in that example.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the caller's input
                                // from staying truncated even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // Outside strict mode a repeated field 1 simply replaces the earlier
                        // payment.
                        payment = value;
                        continue;
                    }
                    case 0x10: {

                        final int rawOrdinal = ProtoParserTools.readEnum(input);
                        final ResponseType value = ResponseType.fromProtobufOrdinal(rawOrdinal);
                        // An ordinal ResponseType does not recognize is kept as its raw Integer
                        // rather than UNRECOGNIZED; a repeated field 2 overwrites the earlier
                        // value even in strict mode.
                        responseType = (value != ResponseType.UNRECOGNIZED)
                                ? value
                                : Integer.valueOf(rawOrdinal);
                        continue;
                    }
                    default: {
                        unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                        continue;
                    }
                }
            }
            // The list exists only if at least one unknown field was kept; it is sorted into
            // UnknownField's natural order before going into the record.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, (unknownFields.size()));
            }
            return new QueryHeader(payment, responseType, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; any other failure, including the underflow
            // and overflow checks above, is wrapped in a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles each tag parseImpl did not match and returns the unknown-field list, which may have
     * just been created, so the caller must keep the returned value.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf, so any tag below 8 is rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf wire types run from 0 to 5; 6 and 7 cannot be read.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no such field number: strict mode rejects it,
        // otherwise its raw value is kept when parseUnknownFields is set or skipped, and either
        // way the input moves past it.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }
        // Reached only for a field the schema knows but with an unexpected wire type, e.g. field 2
        // arriving as tag 0x12.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final QueryHeader data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, QueryHeaderSchema.PAYMENT, data.payment(), Transaction.PROTOBUF);
        ProtoWriterTools.writeEnumProtoOrdinal(out, QueryHeaderSchema.RESPONSE_TYPE, data.responseTypeProtoOrdinal());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire-type ordinal, e.g. field 7 with wire
                // type 2 gives 7 << 3 | 2 = 58, then copies the kept raw bytes after it.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final QueryHeader data, @NonNull final byte[] output, final int startOffset) {
        // Each writer call returns how many bytes it wrote, so offset advances past each field in
        // turn.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, QueryHeaderSchema.PAYMENT, data.payment(), Transaction.PROTOBUF);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, QueryHeaderSchema.RESPONSE_TYPE, data.responseTypeProtoOrdinal());
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count written, not the end offset: starting at 4 and ending at 20
        // returns 16.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(QueryHeader data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public QueryHeader getDefaultInstance() {
        return QueryHeader.DEFAULT;
    }
}
