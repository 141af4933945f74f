/*
 * Reads and writes GetByKeyResponse in protobuf wire format. parseImpl loops over tags until the
 * input runs out and dispatches on the whole tag value. Tag 10 (field 1, wire type 2) holds the
 * single header, and tag 18 (field 2, wire type 2) adds one element to the entities list each time
 * it appears. Any other tag goes to defaultCase, which rejects the tag, captures it as an unknown
 * field or skips it. Each nested message is parsed inside a temporarily narrowed input limit. The
 * two writeImpl overloads emit the header, then the entities, then any captured unknown fields,
 * and a static counter shared by all parses sets the starting size of unknown-field lists.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.EntityID;
import com.evnovia.hapi.node.transaction.GetByKeyResponse;
import com.evnovia.hapi.node.transaction.schema.GetByKeyResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GetByKeyResponseProtoCodec extends Codec<GetByKeyResponse> {
    // grows to the largest number of unknown fields seen so far
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * maxDepth drops by one for each nested message, so input nested more deeply than the starting
     * value fails before any of its bytes are read; maxSize caps both the length of each nested
     * message and the number of entities.
     */
    @Override
    @NonNull
    protected final GetByKeyResponse parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            @Nullable
            com.evnovia.hapi.node.base.ResponseHeader temp_header = null;
            // Starts as the shared immutable empty list, and the reference is replaced by whatever
            // addToList returns for each entity.
            @NonNull List<com.evnovia.hapi.node.transaction.EntityID> temp_entities = Collections.emptyList();
            // Stays null unless an unknown field is actually captured, and the record receives it
            // as null in that case.
            @Nullable List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // We are ok with an EOF here. It means that the field we were looking for was at the end
                    // part of the stream and we encountered and EOF at the right spot.
                    break;
                }

                // Drops the three wire-type bits; tag 18 gives field 2, which is used for the
                // schema lookup and unknown-field handling.
                final int field = tag >>> 3;
                final FieldDefinition f = GetByKeyResponseSchema.getField(field);

                // The switch matches the full tag, so a known field number sent with another wire
                // type misses both cases and reaches defaultCase, which throws because the schema
                // knows the field.
                switch (tag) {
                    case 10: {
                        // parse header
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        // Length prefix of the embedded message, in bytes.
                        final int messageLength = input.readVarInt(false);
                        final ResponseHeader value;
                        // A zero-length body is an empty message, so the default instance is used
                        // without touching the input limits.
                        if (messageLength == 0) {
                            value = ResponseHeader.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "header size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length running past the current limit; at position 100
                                // with length 50 and limit 120, 150 > 120 underflows.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrows the limit so the nested parser's loop stops exactly at
                                // the end of this message instead of reading the next outer tag.
                                input.limit(startPos + messageLength);
                                value = ResponseHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes;
                                // ending anywhere else is treated as overflow.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit on every path so the outer loop and the
                                // caller see the original bounds.
                                input.limit(limitBefore);
                            }
                        }
                        // Outside strict mode a repeated header is not an error and the last one
                        // read wins.
                        temp_header = value;
                        break;
                    }
                    // The same bounded nested parse as for the header, but each occurrence appends
                    // rather than replaces.
                    case 18: {
                        // parse entities
                        final int messageLength = input.readVarInt(false);
                        final EntityID value;
                        if (messageLength == 0) {
                            value = EntityID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "entities size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EntityID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before adding, so with maxSize 3 the fourth entity throws.
                        if (temp_entities.size() >= maxSize) {
                            throw new ParseException(
                                    "entities size %d is greater than max maxSize".formatted(temp_entities.size()));
                        }
                        temp_entities = ProtoParserTools.addToList(temp_entities, value);
                        break;
                    }
                    default: {
                        // defaultCase may create the list on first use, so its return value must
                        // be kept.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }

            // convert mutable list to an immutable one
            if (temp_entities instanceof UnmodifiableArrayList ual) {
                // Skipped when no entity was read, because the list is then still the immutable
                // empty list.
                ual.makeReadOnly();
            }

            if ($unknownFields != null) {
                // Ordered by UnknownField's natural ordering before being stored in the record.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new GetByKeyResponse(temp_header, temp_entities, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged, and anything else, including the buffer
            // under- and overflow exceptions above, is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Checks run in a fixed order: field number 0 is rejected, then a wire type above 5, then a
     * field number absent from the schema is handled by mode, and a known number reaching here had
     * the wrong wire type.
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
        // The low three bits of the tag; tag 42 gives wire type 2.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        if (f == null) {
            if (strictMode) {
                // Strict mode refuses any field the schema does not define.
                throw new UnknownFieldException(field);
            }

            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // Allocated lazily with the shared capacity, so messages without unknown
                    // fields allocate nothing.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }

                // The value bytes are read according to the wire type and kept so writeImpl can
                // emit them again.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without capture the value is still consumed so the next read lands on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }

            return $unknownFields;
        }

        // Reached only when the schema knows the field number but the tag matched no case, such as
        // tag 8: field 1 with wire type 0.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    @Override
    protected final void writeImpl(@NonNull final GetByKeyResponse data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Header first, then entities, then unknown fields; this order fixes the byte layout.
        ProtoWriterTools.writeMessage(out, GetByKeyResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);

        ProtoWriterTools.writeMessageList(out, GetByKeyResponseSchema.ENTITIES, data.entities(), EntityID.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The field number is shifted left three bits and the wire type's ordinal fills
                // the low bits; field 5 with ordinal 2 gives 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Each writer returns how many bytes it wrote, and offset advances by that amount so the next
     * write follows it directly.
     */
    @Override
    protected final int writeImpl(
            @NonNull final GetByKeyResponse data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, GetByKeyResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);

        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, GetByKeyResponseSchema.ENTITIES, data.entities(), EntityID.PROTOBUF);

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Bytes written by this call; starting at 10 and ending at 37 returns 27.
        return offset - startOffset;
    }

    /**
     * Returns the protobuf encoded size of the given record.
     * @param data the record to measure
     * @return protobuf size of the record
     */
    @Override
    public int measureRecord(GetByKeyResponse data) {
        // Delegates to the record's own size computation.
        return data.protobufSize();
    }

    @Override
    public GetByKeyResponse getDefaultInstance() {
        return GetByKeyResponse.DEFAULT;
    }
}
