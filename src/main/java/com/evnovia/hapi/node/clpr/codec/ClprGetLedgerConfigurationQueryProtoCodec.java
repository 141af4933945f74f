/*
 * Converts ClprGetLedgerConfigurationQuery to and from protobuf bytes. parseImpl reads tags until
 * the input runs out and decodes field 1 as a nested QueryHeader within a narrowed input limit.
 * Other tags go to defaultCase, which rejects them, keeps them as raw unknown fields, or skips
 * them. The two writeImpl overloads write the header and then any kept unknown fields, either to a
 * stream or into a byte array. A static capacity hint for unknown-field lists is shared across all
 * parses.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprGetLedgerConfigurationQuery;
import com.evnovia.hapi.node.clpr.schema.ClprGetLedgerConfigurationQuerySchema;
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
 * Protobuf codec for ClprGetLedgerConfigurationQuery
 */
public final class ClprGetLedgerConfigurationQueryProtoCodec extends Codec<ClprGetLedgerConfigurationQuery> {
    /**
     * Shared starting capacity for unknown-field lists; it only grows, to the largest count of
     * unknown fields seen in one message.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses from the current position to the input's limit. The header stays null when absent,
     * and the nested parse gets maxDepth - 1. Exceptions other than ParseException are wrapped
     * into one.
     */
    @NonNull
    @Override
    protected final ClprGetLedgerConfigurationQuery parseImpl(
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
            // initialize values of this object
            com.evnovia.hapi.node.base.QueryHeader temp_header = null;
            // Left null unless an unknown field is actually kept.
            java.util.List<com.evnovia.pbj.runtime.UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The low three bits of the tag are the wire type, and the rest is the field
                    // number.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // End of input while reading a tag is treated as the normal end of the
                    // message.
                    break;
                }
                final int field = tag >>> 3;
                final var f = ClprGetLedgerConfigurationQuerySchema.getField(field);
                // Tag 10 is (1 << 3) | 2, which is field 1 with the length-delimited wire type; a
                // different wire type on field 1 falls to the default case.
                switch (tag) {
                    case 10 /* 1 start with WIRE_TYPE_DELIMITED(2) at 8 bits*/: {
                        // Field com.evnovia.hapi.node.base.QueryHeader.header(1) - tag=0xa(10) type=WIRE_TYPE_DELIMITED
                        if (strictMode && temp_header != null) { // If this encoding is not strictly valid
                            // non-repeated field header encountered more than once
                            throw new ParseException("A non-repeated header encountered more than once");
                        }

                        final com.evnovia.hapi.node.base.QueryHeader value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length maps to QueryHeader.DEFAULT without parsing.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.QueryHeader.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                    "header size " + messageLength + " is greater than max " + maxSize);
                            }
                            // Save old limit, setup new limit and then parse
                            final var oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: at position 3 with length 10 the header must end at 13.
                                // A limit below 13 throws here; otherwise the inner limit becomes
                                // 13.
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit keeps the nested codec from reading past the
                                // end of the header.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.QueryHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The header must use every byte its length prefix declared.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the caller's limit even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        // Outside strict mode a repeated header overwrites the earlier one.
                        temp_header = value;
                        break;
                    }

                    default: {
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields,
                            input, maxSize);
                        break;
                    }
                }
            }
            // sort unknown fields though we can't be sure they are in order
            if ($unknownFields != null) {
                // Captured unknown fields are sorted into UnknownField's natural order before the
                // record is built.
                Collections.sort($unknownFields);
                // For example, a message with four unknown fields raises the shared hint from 1 to
                // 4.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprGetLedgerConfigurationQuery(temp_header, $unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Called for every tag other than 10. Field number 0 and wire types 6 or 7 are encoding
     * errors, and an unlisted field number is an unknown field. A listed number arriving here has
     * the wrong wire type; for example, tag 8 is field 1 with wire type 0 and fails as a bad tag.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // the low three bits of the tag hold the wire type
        final int wireType = (tag & 7);
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode rejects the field. With parseUnknownFields its raw bytes are kept;
            // otherwise they are skipped so that reading continues at the next tag.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields
                    .add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input,
                        ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes the header, then each captured unknown field as its tag varint followed by its stored
     * raw bytes.
     */
    @Override
    protected final void writeImpl(
            @NonNull final ClprGetLedgerConfigurationQuery data, @NonNull final WritableSequentialData out)
            throws IOException {

        ProtoWriterTools.writeMessage(out, ClprGetLedgerConfigurationQuerySchema.HEADER, data.header(),
            com.evnovia.hapi.node.base.QueryHeader.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Field number shifted left by three, OR'd with the wire type's ordinal.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same layout into output from startOffset, advancing offset by each helper's
     * returned byte count, and returns the total bytes written.
     */
    @Override
    protected final int writeImpl(
            @NonNull final ClprGetLedgerConfigurationQuery data,
            @NonNull final byte[] output,
            final int startOffset) {
        // define a start offset
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeMessage(output, offset, ClprGetLedgerConfigurationQuerySchema.HEADER, data.header(),
            com.evnovia.hapi.node.base.QueryHeader.PROTOBUF);

        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Return how many bytes were written to output
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprGetLedgerConfigurationQuery data) {
        // Delegates to the record's own protobufSize instead of encoding it.
        return data.protobufSize();
    }

    @Override
    public ClprGetLedgerConfigurationQuery getDefaultInstance() {
        // Returns the shared default instance.
        return ClprGetLedgerConfigurationQuery.DEFAULT;
    }
}
