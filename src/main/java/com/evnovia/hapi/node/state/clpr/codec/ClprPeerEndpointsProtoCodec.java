/*
 * Reads and writes ClprPeerEndpoints in protobuf wire format. Its only known field is a repeated
 * ClprPeerEndpointsEntry message as field 1. parseImpl reads tags until the input ends, parses
 * each entry through ClprPeerEndpointsEntry.PROTOBUF within a read limit narrowed to that entry's
 * length, and sends every other tag to defaultCase. The stream and byte-array writers emit the
 * entries and then the kept unknown fields in the same layout. All parses through this class share
 * the static capacity hint for the unknown-field list.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprPeerEndpoints;
import com.evnovia.hapi.node.state.clpr.ClprPeerEndpointsEntry;
import com.evnovia.hapi.node.state.clpr.schema.ClprPeerEndpointsSchema;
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

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;

public final class ClprPeerEndpointsProtoCodec extends Codec<ClprPeerEndpoints> {
    /**
     * Static and shared by all parses. It is raised to the largest number of unknown fields any
     * one parse has kept, and then used as the initial capacity of the next list.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final ClprPeerEndpoints parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested entry is parsed with maxDepth - 1, so input nested more deeply than the
        // caller allows stops here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // With no entries on the wire the result holds the immutable empty list. The
            // unknown-field list is only created when a field is kept.
            java.util.List<ClprPeerEndpointsEntry> temp_entries = Collections.emptyList();
            java.util.List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop as a normal end of
                    // message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The definition is looked up by field number without the wire type. defaultCase
                // uses it to separate unknown fields from known fields with a bad wire type.
                final int field = tag >>> 3;
                final FieldDefinition f = ClprPeerEndpointsSchema.getField(field);
                // 0x0A is (1 << 3) | 2, field 1 as length-delimited, which is the only tag parsed
                // here. Any other tag, including field 1 with another wire type, goes to the
                // default branch.
                switch (tag) {
                    case 0x0A -> {
                        final int messageLength = input.readVarInt(false);
                        final ClprPeerEndpointsEntry value;
                        // An empty entry is taken as the default instance and no nested parse
                        // runs.
                        if (messageLength == 0) {
                            value = ClprPeerEndpointsEntry.DEFAULT;
                        } else {
                            // The length is rejected above maxSize before the limit is changed.
                            if (messageLength > maxSize) {
                                throw new ParseException("entries size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // Save the current limit
                            final long limitBefore = input.limit();
                            // Now update the limit and parse the data
                            final long startPos = input.position();
                            // Whether the nested parse succeeds or throws, the finally block
                            // restores limitBefore, so the outer loop sees the whole remaining
                            // input again.
                            try {
                                // Example: position 40, limit 50 and declared length 20 would end
                                // at 60. The entry would run past the data available, so a
                                // BufferUnderflowException is raised.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Within the narrowed limit the entry parser sees only its own
                                // bytes, and its loop ends at the entry boundary.
                                input.limit(startPos + messageLength);
                                value = ClprPeerEndpointsEntry.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The entry parser must end exactly at startPos + messageLength.
                                // Otherwise the outer stream would resume at the wrong byte.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restore the current limit
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before each add, which caps the list at maxSize
                        // entries. With maxSize 1, a second entry throws.
                        if (temp_entries.size() >= maxSize) {
                            throw new ParseException(
                                    "entries size %d is greater than max maxSize".formatted(temp_entries.size()));
                        }
                        // The returned list is kept because the initial empty list is immutable.
                        temp_entries = ProtoParserTools.addToList(temp_entries, value);
                    }
                    default -> {
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            // A built UnmodifiableArrayList is made read-only before it goes into the record.
            if (temp_entries instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // The kept fields are sorted into UnknownField's natural order, which is the order
                // the writers later emit them in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprPeerEndpoints(temp_entries, $unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }

            throw new ParseException(anyException);
        }
    }

    /**
     * Handles tags that are not field 1 with wire type 2, and returns the possibly new
     * unknown-field list for the caller to keep.
     */
    private java.util.List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            java.util.List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // A field number of 0 or a wire type above 5 is invalid protobuf, reported as an
        // IOException and wrapped by the caller.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // The field number is not in the schema. Strict mode throws, parseUnknownFields keeps the
        // raw bytes, and otherwise the field is skipped so the next tag can be read.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field is known but its wire type is wrong. For example, field 1 as fixed32 gives
            // tag (1 << 3) | 5 = 0x0D, which no case matches.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final ClprPeerEndpoints data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Each entry is written as field 1 through ClprPeerEndpointsEntry.PROTOBUF.
        ProtoWriterTools.writeMessageList(out, ClprPeerEndpointsSchema.ENTRIES, data.entries(),
                ClprPeerEndpointsEntry.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((final UnknownField uf) -> {
                // The stored field number and the wire type's ordinal rebuild the original tag.
                // Field 3 with wire type 0 gives 24, followed by the field's kept bytes.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull ClprPeerEndpoints data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, ClprPeerEndpointsSchema.ENTRIES, data.entries(), ClprPeerEndpointsEntry.PROTOBUF);
        // write unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the byte count written from startOffset, not the final offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprPeerEndpoints data) {
        // This delegates to the record's protobufSize.
        return data.protobufSize();
    }

    @Override
    public ClprPeerEndpoints getDefaultInstance() {
        // This returns the shared DEFAULT instance.
        return ClprPeerEndpoints.DEFAULT;
    }
}
