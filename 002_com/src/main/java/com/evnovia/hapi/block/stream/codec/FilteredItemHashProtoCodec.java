/*
 * Reads and writes FilteredItemHash messages in protobuf wire format. parse loops over tags from a
 * sequential input and decodes item_hash and filtered_path. Every other tag goes to defaultCase,
 * which throws, keeps the raw field or skips it. Both write methods emit the two known fields in
 * field-number order and then replay any kept unknown fields; the array variant also returns how
 * many bytes it wrote. measure and fastEquals reuse parse, and a static counter shared by every
 * parse call sizes new unknown-field lists.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.FilteredItemHash;
import com.evnovia.hapi.block.stream.schema.FilteredItemHashSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FilteredItemHashProtoCodec implements Codec<FilteredItemHash> {
    /**
     * Static, so shared by every instance and parse call; it only ever grows, to the largest
     * unknown-field count seen so far, and is never reset.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    public FilteredItemHash parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget is rejected before any byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent fields keep these proto3 defaults (empty bytes, zero), so an empty input
            // yields a message equal in content to the default instance.
            Bytes itemHash = Bytes.EMPTY;
            long filteredPath = 0L;
            // Stays null until the first unknown field is kept, so messages without unknown fields
            // allocate no list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // An EOFException while reading a tag ends the message normally instead of
                    // failing the parse.
                    break;
                }
                // The low three bits of the tag are the wire type and the rest is the field
                // number; for example, tag 10 is field 1 with wire type 2 (length-delimited) and
                // tag 24 is field 3 with wire type 0 (varint).
                final int field = tag >>> 3;
                final FieldDefinition f = FilteredItemHashSchema.getField(field);
                // Switching on the whole tag rather than the field number means a known field sent
                // with the wrong wire type falls to default, where f is non-null and defaultCase
                // throws.
                switch (tag) {
                    case 10: { // item_hash
                        // readBytes is bounded by maxSize, so an oversized length prefix fails
                        // instead of allocating.
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        itemHash = value;
                        break;
                    }
                    case 24: { // filtered_path
                        final long value = ProtoParserTools.readUint64(input);
                        filteredPath = value;
                        break;
                    }
                    default:
                        unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                }
            }
            if (unknownFields != null) {
                // Sorting by UnknownField's own ordering makes the kept list independent of
                // arrival order, which matters for equals and for re-serialisation.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new FilteredItemHash(itemHash, filteredPath, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged; every other exception is wrapped, so callers
            // only ever see ParseException.
            if (anyException instanceof com.evnovia.pbj.runtime.ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Checks run in a fixed order: field 0 is invalid, wire types above 5 are undefined, and then
     * a null f means a truly unknown field. A non-null f here can only mean a known field with an
     * unexpected wire type. The list may be created inside, so the caller must store the returned
     * reference.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    @Override
    public void write(@NonNull final FilteredItemHash data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeBytes(out, FilteredItemHashSchema.ITEM_HASH, data.itemHash(), true);
        ProtoWriterTools.writeLong(out, FilteredItemHashSchema.FILTERED_PATH, data.filteredPath(), true);
        if (!data.getUnknownFields().isEmpty()) {
            //noinspection DataFlowIssue
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal, mirroring
                // ProtoConstants.get(wireType) during parsing; for example, field 5 with wire type
                // 2 gives 42.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull FilteredItemHash data, @NonNull byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, FilteredItemHashSchema.ITEM_HASH, data.itemHash(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FilteredItemHashSchema.FILTERED_PATH, data.filteredPath(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Parses the whole message through the one-argument parse overload just to learn its encoded
     * length; the input is left positioned after the message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final FilteredItemHash data) {
        // Delegates to the record's precomputed protobuf size rather than encoding it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull FilteredItemHash item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Fully parses the input and compares with equals; there is no byte-level shortcut.
        return (item.equals(parse(input)));
    }

    @Override
    public FilteredItemHash getDefaultInstance() {
        return FilteredItemHash.DEFAULT;
    }
}
