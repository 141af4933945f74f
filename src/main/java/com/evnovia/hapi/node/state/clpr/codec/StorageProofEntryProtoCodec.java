/*
 * Converts StorageProofEntry records to and from protobuf wire bytes. parseImpl reads tags until
 * the input ends. Key and value are length-delimited byte fields where a later occurrence replaces
 * an earlier one, and every proof occurrence appends one element to a list that is made read-only
 * after the loop. Tags outside the three fields go to defaultCase, which rejects them, skips them
 * or keeps them as unknown fields. Both writeImpl variants emit key, value and proof, then the
 * kept unknown fields. A static counter shared by every parse sizes the unknown-field list.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.StorageProofEntry;
import com.evnovia.hapi.node.state.clpr.schema.StorageProofEntrySchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protocol buffer codec for {@link StorageProofEntry} messages.
 * <p>
 * This codec provides serialization and deserialization capabilities for the
 * StorageProofEntry message type following the Protocol Buffers wire format.
 * The class is marked as final and cannot be extended.
 * </p>
 *
 * @see StorageProofEntry
 * @see Codec
 */
public final class StorageProofEntryProtoCodec extends Codec<StorageProofEntry> {
    /**
     * This is used when creating the unknown fields list, as a reasonable initial size for the resulting array.
     * On first run, this value is 1 (we know nothing, so have to guess), but after that it is the max of all past and prior runs.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final StorageProofEntry parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // No nested messages are read here, so maxDepth is only checked and not passed on.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields keep these defaults: an empty key, an empty value and an empty proof
            // list.
            Bytes temp_key = Bytes.EMPTY;
            Bytes temp_value = Bytes.EMPTY;
            List<Bytes> temp_proof = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of input at a tag boundary ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }

                // Field number is the tag without its lowest 3 bits
                final int field = tag >>> 3;
                final FieldDefinition f = StorageProofEntrySchema.getField(field);
                // Tags 10, 18 and 26 are fields 1, 2 and 3, each with wire type 2
                // (length-delimited), e.g. 3 << 3 | 2 = 26. A known field number with any other
                // wire type reaches defaultCase.
                switch (tag) {
                    case 10 -> {
                        // key (1) [ type: BYTES, repeated: false, optional: false, nullable: false]
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // There is no duplicate check here, even in strict mode, so the last key
                        // read is kept.
                        temp_key = value;
                    }
                    case 18 -> {
                        // value (2) [ type: BYTES, repeated: false, optional: false, nullable: false]
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_value = value;
                    }
                    case 26 -> {
                        // proof (3) [ type: BYTES, repeated: true, optional: false, nullable: false]
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // The count is checked before appending, so at most maxSize proof elements
                        // are accepted, e.g. with maxSize 2 the third occurrence fails.
                        if (temp_proof.size() >= maxSize) {
                            throw new ParseException(
                                    ("proof size %d is greater than max " + "maxSize").formatted(temp_proof.size()));
                        }
                        // The returned list replaces temp_proof because the starting
                        // Collections.emptyList() is immutable and cannot grow in place.
                        temp_proof = ProtoParserTools.addToList(temp_proof, value);
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // A list built up during parsing is switched to read-only before it goes into the
            // record. The empty default list is left as it is.
            if (temp_proof instanceof UnmodifiableArrayList) {
                // make the list read-only
                ((UnmodifiableArrayList<Bytes>) temp_proof).makeReadOnly();
            }
            // Sorting fixes the order in which the writers later emit unknown fields, and the
            // static size hint only ever grows.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new StorageProofEntry(
                    temp_key,
                    temp_value,
                    temp_proof,
                    $unknownFields
            );
        } catch (Exception anyException) {
            // Parse failures pass through unchanged; any other exception is wrapped so callers see
            // a single checked type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag the switch did not match. It rejects field number 0 and wire types above 5. An
     * unknown field number fails in strict mode. Otherwise it is kept with its raw bytes when
     * parseUnknownFields is set, or skipped. A known field number reaches here only with the wrong
     * wire type and is rejected. The possibly newly created list is returned for the caller to
     * reassign.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        // Wire Type is the last 3 bits
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list starts at the largest unknown-field count kept by any earlier
                    // parse.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skip this field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final StorageProofEntry data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Key, value and proof are written in field order, the same order as the array writer, and
        // unknown fields follow.
        ProtoWriterTools.writeBytes(out, StorageProofEntrySchema.KEY, data.key(), true);
        ProtoWriterTools.writeBytes(out, StorageProofEntrySchema.VALUE, data.value(), true);
        ProtoWriterTools.writeBytesList(out, StorageProofEntrySchema.PROOF, data.proof());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from field number and wire type ordinal, e.g. field 4 with
                // ordinal 0 gives 32. The bytes kept at parse time follow unchanged.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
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
            @NonNull final StorageProofEntry data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Each helper returns the number of bytes it wrote, so offset advances past each field.
        // The method returns the total length, offset minus startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, StorageProofEntrySchema.KEY, data.key(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, StorageProofEntrySchema.VALUE, data.value(), true);
        offset += ProtoArrayWriterTools.writeBytesList(output, offset, StorageProofEntrySchema.PROOF, data.proof());
        for (UnknownField unknownField : data.getUnknownFields()) {
            final int tag = (unknownField.field() << 3) | unknownField.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownField.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(StorageProofEntry data) {
        // The size comes from the record's own protobufSize rather than from a trial write.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StorageProofEntry getDefaultInstance() {
        // Returns the record type's shared DEFAULT constant.
        return StorageProofEntry.DEFAULT;
    }
}
