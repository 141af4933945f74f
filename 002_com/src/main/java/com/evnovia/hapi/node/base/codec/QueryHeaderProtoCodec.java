/*
 * Converts a QueryHeader to and from protobuf wire bytes, either through sequential streams or
 * into a byte array. parse reads tags until the input runs out. A length-delimited payment is
 * parsed by the Transaction codec inside a narrowed read limit, and the response type is read as
 * an enum ordinal. Tags that match no case go to defaultCase, which rejects them, skips them, or
 * keeps their raw bytes for output. Both write methods emit payment, then responseType, then the
 * retained unknown fields in their stored order. measure and fastEquals both work by running a
 * full parse.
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
 * Protocol Buffers codec for {@link QueryHeader} data model objects.
 */
public final class QueryHeaderProtoCodec implements Codec<QueryHeader> {
    /**
     * Capacity hint for new unknown-field lists. It is static, so every parse in the process
     * shares it, and it only grows, up to the largest unknown-field count seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public QueryHeader parse(@NonNull final ReadableSequentialData input,final boolean strictMode,final boolean parseUnknownFields,final int  maxDepth,final int maxSize) throws ParseException {
        // Each nested parse receives maxDepth - 1, so a chain of nested messages fails once the
        // counter goes below zero rather than recursing without bound.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Transaction payment = null;
            // Held as Object because it is either a ResponseType or, for an ordinal the enum does
            // not know, the raw Integer. It starts at the ordinal-0 constant so an absent field
            // still yields the default.
            Object responseType = ResponseType.fromProtobufOrdinal(0);
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag is a varint whose low three bits are the wire type and whose
                    // remaining bits are the field number.
                    tag = input.readVarInt(false);
                } catch(EOFException e) {
                    // if we reach the end of the input stream, we are done reading the message
                    break;
                }
                final int field = tag >>> 3;
                FieldDefinition f = QueryHeaderSchema.getField(field);
                // The switch matches the full tag, so a known field arriving with an unexpected
                // wire type does not match its case and ends up in the default branch.
                switch (tag) {
                // 10 is field 1 with wire type 2 (1 << 3 | 2), a length-prefixed nested message.
                case 10: { // QueryHeader.payment
                    final int messageLength = input.readVarInt(false);
                    final Transaction value;
                    if (messageLength == 0) {
                        // an empty message is equivalent to the default instance
                        value = Transaction.DEFAULT;
                    } else {
                        // The declared length is checked against maxSize before anything is read,
                        // so a huge length prefix fails early.
                        if (messageLength > maxSize) {
                            throw new ParseException("payment size " + messageLength + " is greater than max " + maxSize);
                        }
                        final long limitBefore;
                        final long startPos;
                        limitBefore = input.limit();
                        startPos = input.position();
                        try {
                            // A declared length that runs past the current limit is rejected. For
                            // example, startPos 5 with length 30 against limit 20 throws, and the
                            // outer catch turns this into a ParseException.
                            if ((startPos + messageLength) > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            // Narrowing the limit to the end of the nested message keeps the
                            // Transaction parser from reading into the following QueryHeader
                            // fields. For example, startPos 5 and length 20 set the limit to 25.
                            input.limit(startPos + messageLength);
                            value = Transaction.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            if (startPos + messageLength != input.position()) {
                                // The nested message did not consume exactly its declared length.
                                throw new BufferOverflowException();
                            }
                        } finally {
                            // The outer limit is restored even when the nested parse throws, so
                            // the caller's view of the input is left as it was.
                            input.limit(limitBefore);
                        }
                    }
                    payment = value;
                    break;
                }
                // 16 is field 2 with wire type 0 (2 << 3 | 0), a varint enum.
                case 16: { // QueryHeader.responseType
                    final int enumOrdinal = ProtoParserTools.readEnum(input);
                    final var value = ResponseType.fromProtobufOrdinal(enumOrdinal);
                    // An unknown ordinal such as 99 is kept as Integer 99, so writing the header
                    // back emits the same number instead of losing it.
                    responseType = value != ResponseType.UNRECOGNIZED? value : Integer.valueOf(enumOrdinal);
                    break;
                }
                default: {
                    // The list is returned because defaultCase may create it on the first unknown
                    // field.
                    $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
                }
            }
            // Unknown fields need to be sorted so that they come out in the correct order on serialization
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // This raises the shared capacity hint so later parses with as many unknown fields
                // start with a list big enough.
                $initialSizeOfUnknownFieldsArray = Math.max(	$initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new QueryHeader(payment, responseType, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Any other exception, including buffer
            // underflow or overflow and IOException, is wrapped in a new ParseException.
            if(anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matched no case. Field number 0 and wire types above 5 are malformed. A
     * field missing from the schema is an error in strict mode, and is otherwise either extracted
     * into the unknown-field list or skipped, depending on parseUnknownFields. A field the schema
     * knows, which reached here with the wrong wire type, is always an error. Returns the list,
     * which may be newly created or still null.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        if (wireType > 5)
            throw new IOException("Cannot understand wire_type of "+wireType);
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                // store unknown field in unknownFields
                // initialize $unknownFields if it is null
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // For example, tag 11 is field 1 (payment) with wire type 3. The schema knows field 1
            // but case 10 did not match, so it throws here.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final QueryHeader data,@NonNull final WritableSequentialData out) throws IOException {
        // Unknown fields are written after the known ones, each with its tag rebuilt from the
        // field number and wire type.
        ProtoWriterTools.writeMessage(out, QueryHeaderSchema.PAYMENT, data.payment(), Transaction.PROTOBUF);
        ProtoWriterTools.writeEnumProtoOrdinal(out, QueryHeaderSchema.RESPONSE_TYPE, data.responseTypeProtoOrdinal());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // For example, field 7 with wire-type ordinal 2 gives 7 << 3 | 2 = 58. The stored
                // bytes follow the tag directly.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final QueryHeader data,@NonNull final byte[] output,final int startOffset) {
        int offset = startOffset;
        // Each helper returns the number of bytes it wrote, and that count moves the offset
        // forward for the next field.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, QueryHeaderSchema.PAYMENT, data.payment(), Transaction.PROTOBUF);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, QueryHeaderSchema.RESPONSE_TYPE, data.responseTypeProtoOrdinal());
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the total number of bytes written from startOffset, not the end offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        // The message is parsed only to advance the position. The length consumed is the distance
        // moved, narrowed to int.
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final QueryHeader data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final QueryHeader item,@NonNull final ReadableSequentialData input) throws ParseException {
        // This is a full parse followed by equals, so malformed input throws ParseException rather
        // than returning false.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public QueryHeader getDefaultInstance() {
        return QueryHeader.DEFAULT;
    }

}
