/*
 * Converts ClprGetEndpointManifestQuery records to and from protobuf wire bytes, and the
 * QueryHeader message is the only known field. Parsing loops over tags. The header is decoded by
 * the QueryHeader protobuf codec inside a narrowed read limit, and other tags go to defaultCase to
 * be rejected, skipped or kept. Writing emits the header and then any kept unknown fields, either
 * to a stream or into a byte array at an offset.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprGetEndpointManifestQuery;
import com.evnovia.hapi.node.clpr.schema.ClprGetEndpointManifestQuerySchema;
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
 * Protobuf codec for `ClprGetEndpointManifestQuery`.
 */
public final class ClprGetEndpointManifestQueryProtoCodec extends Codec<ClprGetEndpointManifestQuery> {

    /**
     * Starting capacity for the unknown-field list. It is shared by all parses in this class and
     * only grows, to the largest count any parse kept.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Returns a record for empty input too, with header left null. Exceptions other than
     * ParseException are wrapped in one.
     */
    @NonNull
    @Override
    protected final ClprGetEndpointManifestQuery parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The nested header parse passes maxDepth - 1, so a negative depth means the nesting limit
        // was exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            com.evnovia.hapi.node.base.QueryHeader temp_header = null;

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // we reached the end of input
                }
                // The switch below matches full tags, so a known field number with a different
                // wire type reaches the default case.
                final int field = tag >>> 3;
                final FieldDefinition f = ClprGetEndpointManifestQuerySchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). In non-strict mode a second
                    // header replaces the first and is not merged with it.
                    case 10 -> {
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final com.evnovia.hapi.node.base.QueryHeader value;
                        final int messageLength = input.readVarInt(false);
                        // An empty header becomes QueryHeader.DEFAULT, which keeps it distinct
                        // from an absent header that stays null.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.QueryHeader.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the message end so the nested parser stops
                            // there. It is restored in finally, whether or not parsing succeeds.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit throws. For
                                // example, position 3 with limit 8 and a length of 6 gives an end
                                // of 9.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.QueryHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                // The nested parser must consume exactly the declared length.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_header = value;
                    }
                    // The list may be created on first use, so the returned reference replaces the
                    // local.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode,
                            parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Sorting puts the kept unknown fields in UnknownField order, and writing later
            // follows that order.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprGetEndpointManifestQuery(temp_header, $unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Checks run in order: field number 0 and wire types above 5 are bad encodings. Then an
     * unknown field number throws in strict mode, is stored when parseUnknownFields is set, and is
     * skipped otherwise. Last, a known field number whose wire type did not match throws, for
     * example tag 8 (field 1, varint).
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
                                            final boolean strictMode, final boolean parseUnknownFields,
                                            List<UnknownField> $unknownFields, final ReadableSequentialData input,
                                            final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
             throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
             throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
             if (strictMode) {
                  throw new UnknownFieldException(field);
             } else if (parseUnknownFields) {
                  if ($unknownFields == null) {
                       $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                  }
                  $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                          ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
             } else {
                  ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
             }
        } else {
             throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Unknown fields follow the header. Each tag is rebuilt as field << 3 | wire type ordinal, so
     * field 4 with wire type 0 gives 32, and is followed by the stored bytes.
     */
    @Override
    protected final void writeImpl(@NonNull final ClprGetEndpointManifestQuery data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, ClprGetEndpointManifestQuerySchema.HEADER, data.header(), com.evnovia.hapi.node.base.QueryHeader.PROTOBUF);
        if (!(data.getUnknownFields().isEmpty())) {
            data.getUnknownFields().forEach(uf -> {
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes in the same order as the stream form and returns the number of bytes written from
     * startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull final ClprGetEndpointManifestQuery data, @NonNull final byte[] outputArray, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(outputArray, offset, ClprGetEndpointManifestQuerySchema.HEADER, data.header(), com.evnovia.hapi.node.base.QueryHeader.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(outputArray, offset, tag);
            offset += uf.bytes().writeTo(outputArray, offset);
        }
        return offset - startOffset;
    }

    /**
     * Delegates to the record's protobufSize.
     */
    @Override
    public int measureRecord(ClprGetEndpointManifestQuery data) {
        return data.protobufSize();
    }

    @Override
    public ClprGetEndpointManifestQuery getDefaultInstance() {
        return ClprGetEndpointManifestQuery.DEFAULT;
    }
}
