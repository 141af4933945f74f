/*
 * Converts FilteredItemHash records to and from protobuf wire bytes. parseImpl reads tag after
 * tag: field 1 is decoded as bytes, field 3 as an unsigned 64-bit varint, and every other tag goes
 * to defaultCase, which rejects, keeps or skips it. The two writeImpl overloads emit the same
 * layout, one to a sequential stream and one into a byte array, writing the known fields and then
 * any retained unknown fields. A static capacity hint is shared by every parse in this class and
 * only grows.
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

/** Codec for parsing and writing FilteredItemHash objects in protobuf format. */
public final class FilteredItemHashProtoCodec extends Codec<FilteredItemHash> {
    /** Keeps track of unknown field arrays initial size */
    private static int initialSizeOfUnknownFieldsArray = 1;

    public FilteredItemHashProtoCodec() {}

    /**
     * The record is built from whatever was read. Absent fields keep the defaults set below, and a
     * repeated field overwrites its earlier value. A negative maxDepth fails before any input is
     * consumed.
     */
    @Override
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "ConstantConditions"})
    protected final FilteredItemHash parseImpl(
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
            // Initialize object with default values
            Bytes itemHash = Bytes.EMPTY;
            long filteredPath = 0L;
            // Stays null until the first kept unknown field, so messages without one allocate no
            // list.
            List<UnknownField> unknownFields = null;
            // read all the fields in a loop, till we reach end of input data (or exception)
            while (input.hasRemaining()) {
                final int tag;
                // An EOFException while reading a tag ends the loop normally, and the record is
                // built from the fields read so far.
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The field number is the tag shifted right three bits; tag 24 gives 3.
                @SuppressWarnings("unused")
                final int field = tag >>> 3;
                // noinspection ConstantConditions
                final FieldDefinition fieldDef = FilteredItemHashSchema.getField(field);
                // The switch matches the whole tag, so both field number and wire type must fit.
                // 10 is field 1 with wire type 2 (1<<3|2), and 24 is field 3 with wire type 0
                // (3<<3|0). A known field with any other wire type falls to the default branch.
                switch (tag) {
                    case 10 -> { // FIELD 1 [ WIRE TYPE LENGTH_DELIMITED ] - item_hash
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        itemHash = value;
                    }
                    case 24 -> { // FIELD 3 [ WIRE TYPE VARINT ] -  filtered_path
                        final long value = ProtoParserTools.readUint64(input);
                        filteredPath = value;
                    }
                    default -> { // ALL OTHER FIELDS
                        // defaultCase may create the list, so its result must be stored back on
                        // every call.
                        unknownFields = defaultCase(
                                tag, field, fieldDef, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // The list is sorted by UnknownField's natural order. The shared hint is then raised
            // to this message's count, e.g. from 1 to 3 after three unknown fields.
            if (unknownFields != null) {
                // Sort the array
                Collections.sort(unknownFields);
                // calculate initial capacity to use for next object between this and initial
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // build resulting object from what we have read
            return new FilteredItemHash(itemHash, filteredPath, unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, including
            // defaultCase's IOExceptions, is wrapped, so callers see a single exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Returns the possibly new unknown-field list. Field 0 and wire types 6 and 7 are rejected. A
     * field missing from the schema throws in strict mode, is kept when parseUnknownFields is set,
     * and is skipped otherwise. A schema field that gets here came with the wrong wire type, so it
     * ends in the final IOException.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDef,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (fieldDef == null) {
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
                return unknownFields;
            } else {
                // Skipping still moves input past the value, so the next iteration reads a tag and
                // not leftover payload.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                return unknownFields;
            }
        }
        throw new IOException("Bad tag [" + tag + "]" + ", field [" + field + "]" + " wireType [" + wireType + "]");
    }

    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final void writeImpl(@NonNull final FilteredItemHash data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write field 1 (item_hash)
        ProtoWriterTools.writeBytes(out, FilteredItemHashSchema.ITEM_HASH, data.itemHash(), true);
        // write field 3 (filtered_path)
        ProtoWriterTools.writeLong(out, FilteredItemHashSchema.FILTERED_PATH, data.filteredPath(), true);
        // write unknown fields if any
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire-type ordinal, reversing the
                // split done in parseImpl; field 5 with ordinal 2 gives 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Returns the number of bytes written, not the end position; starting at 5 and ending at 17
     * returns 12. Each helper returns its own byte count, which advances offset.
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final int writeImpl(
            @NonNull final FilteredItemHash data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // write field 1 (item_hash)
        offset += ProtoArrayWriterTools.writeBytes(output, offset, FilteredItemHashSchema.ITEM_HASH, data.itemHash(), true);
        // write field 3 (filtered_path)
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FilteredItemHashSchema.FILTERED_PATH, data.filteredPath(), true);
        // write unknown fields if any
        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * The size comes from the record's protobufSize, without encoding the record.
     */
    @Override
    public int measureRecord(final FilteredItemHash data) {
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public FilteredItemHash getDefaultInstance() {
        return FilteredItemHash.DEFAULT;
    }
}
