package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry;
import com.evnovia.hapi.node.state.clpr.schema.SeiStorageProofEntrySchema;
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

/** Protobuf (PBJ) codec for {@link SeiStorageProofEntry}. */
public final class SeiStorageProofEntryProtoCodec extends Codec<SeiStorageProofEntry> {
    /**
     * Initial capacity for the unknown fields list; it may only grow, never shrink.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final SeiStorageProofEntry parseImpl(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1; a negative value means the nesting
        // limit was passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            var temp_key = Bytes.EMPTY;
            var temp_value = Bytes.EMPTY;
            var temp_iavl_proof = Bytes.EMPTY;
            // The list stays null while there are no unknown fields, so a message with only known
            // fields allocates no list.
            List<UnknownField> $unknownFields = null;
            // Read loop.
            while (input.hasRemaining()) {
                // Read the varint tag, handling EOF normally, but rethrow other exceptions, this says when the buffer
                // has nothing left to read, meaning we are done reading
                final int tag;
                try {
                    // An EOF where a tag would start is a normal end of message. An EOF partway
                    // through a field still fails the parse.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag is field << 3 | wireType. For example, 26 is field 3 with wire type 2.
                final int field = tag >>> 3;
                final var f = SeiStorageProofEntrySchema.getField(field);
                // The switch is on the whole tag, not the field number. A known field with the
                // wrong wire type falls to defaultCase and fails there.
                switch (tag) {
                    // 10, 18 and 26 are fields 1, 2 and 3, all length-delimited. A repeated field
                    // overwrites the earlier value, so the last one wins.
                    case 10 -> {
                        // A length above maxSize fails the parse.
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_key = value;
                    }
                    case 18 -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_value = value;
                    }
                    case 26 -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_iavl_proof = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                } // switch
            } // loop
            // Sorting makes the order of unknown fields on write independent of their order on
            // input.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // This is a static shared by every parse, so it grows to the largest count seen
                // and never shrinks.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Build the object and return it
            return new SeiStorageProofEntry(temp_key, temp_value, temp_iavl_proof, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is, so it is not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                // If a ParseException has been thrown, just propagate it up the call stack
                throw parseException;
            }
            // Any other exception gets wrapped in a ParseException
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles the `default` case when parsing: validates the tag and then rejects, collects or skips the
     * unknown field.
     *
     * @param tag             The tag field of the field to be parsed
     * @param field           The field to be parsed
     * @param f               The field definition of the field to be parsed
     * @param strictMode      When true, unknown fields are NOT ALLOWED. DANGER! THIS IS NOT FORWARD COMPATIBLE!
     * @param $unknownFields  The encountered yet unknown fields
     * @throws ParseException is thrown for parsing failure
     * @return the list of unknown fields collected so far
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits of a tag hold the wire type.
        final int wireType = tag & 7;
        // Field number zero is invalid per the specs. Throw an IOException here to abort this message parse.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire Type 0 is a varInt, Wire Type 5 is a 32 bit fixed, Wire Type 1 is 64 bit fixed, Wire Type 2 is
        // a length delimited field, and Wire Type 3 and 4 are deprecated start and end types. Wire Type 6 or 7
        // is invalid for PBJ and protobuf. According to the specs, we throw an IOException here to abort the
        // parsing of this message.
        if (wireType >= 6) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // If we have no field definition then it's an unknown field.
        if (f == null) {
            // If we're in strict mode then throw an exception now to end the parse.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // We're not in strict mode, so handle the unknown field.
            // If the user requested parsing unknown fields then decide what to do with the unknown
            if (parseUnknownFields) {
                // Lazy create the list of unknown fields
                if ($unknownFields == null) {
                    // Presized to the largest unknown-field count seen so far, to avoid regrowing.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw field bytes are kept so that writeImpl can write them back unchanged.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without collection, the field is still read past so the next tag starts in the
                // right place.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
        // Reached only when the field number is known but the wire type does not match its
        // definition.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final SeiStorageProofEntry data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, followed by the unknown fields in the
        // order sorted during parsing.
        ProtoWriterTools.writeBytes(out, SeiStorageProofEntrySchema.KEY, data.key(), true);
        ProtoWriterTools.writeBytes(out, SeiStorageProofEntrySchema.VALUE, data.value(), true);
        ProtoWriterTools.writeBytes(out, SeiStorageProofEntrySchema.IAVL_PROOF, data.iavlProof(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // This rebuilds the tag that was read. It relies on the wire-type ordinal matching
                // its wire number, as ProtoConstants.get(wireType) does when parsing. For example,
                // field 5 with wire type 2 gives 42.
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
    protected final int writeImpl(@NonNull SeiStorageProofEntry data, @NonNull final byte[] output, int startOffset) {
        // Returns the number of bytes written. The caller's array must have room for measureRecord
        // bytes from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, SeiStorageProofEntrySchema.KEY, data.key(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, SeiStorageProofEntrySchema.VALUE, data.value(), true);
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, SeiStorageProofEntrySchema.IAVL_PROOF, data.iavlProof(), true);
        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(SeiStorageProofEntry data) {
        // The size writeImpl will produce, known fields and unknown fields together.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SeiStorageProofEntry getDefaultInstance() {
        return SeiStorageProofEntry.DEFAULT;
    }
}
