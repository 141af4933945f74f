/*
 * Converts a validator entry, made of a public-key byte field (field 1) and a 64-bit voting power
 * (field 2), between protobuf wire bytes and the record. parseImpl reads tags in a loop until
 * input runs out, fills the two fields, and sends every other tag to defaultCase, which either
 * rejects it, keeps it as an unknown field or skips it. Both writeImpl variants emit field 1, then
 * field 2, then any kept unknown fields, so parsed unknown data is written back out. A static
 * capacity hint is shared by every parse this codec class performs.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiValidatorEntry;
import com.evnovia.hapi.node.state.clpr.schema.SeiValidatorEntrySchema;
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

/**
 * Protobuf Codec for SeiValidatorEntry class.
 */
final public class SeiValidatorEntryProtoCodec extends Codec<SeiValidatorEntry> {
    /**
     * The size for the unknown fields array. It starts at 1, but as unknown fields are
     * encountered in parsing, it grows to the most unknown fields encountered in a single
     * parsed instance of the messages parsed by this codec.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final SeiValidatorEntry parseImpl(
        @NonNull final ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        final int maxDepth,
        final int maxSize)
        throws ParseException {
        // Depth is checked before any byte is read, so a negative budget fails even on empty
        // input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the input keep these values, so empty input yields an entry with
            // empty key bytes, zero voting power and no unknown fields.
            Bytes temp_ed25519_pub_key = Bytes.EMPTY;
            long temp_voting_power = 0L;
            // Stays null until an unknown field is kept, so ordinary messages allocate no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end-of-input error while reading a tag ends the loop normally instead of
                    // failing the parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // We hit EOF, this is just fine
                    break;
                }
                // Extract the field number from the tag
                final var field = tag >>> 3;
                // Find the field definition
                final FieldDefinition f = SeiValidatorEntrySchema.getField(field);
                //noinspection EnhancedSwitchMigration
                switch (tag) {
                    // Tag 0x0A is (1 << 3) | 2 = 10, field 1 as length-delimited bytes.
                    case 0x0A -> { // field 1, wire type 2 = FIELD_BYTES
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // A repeated occurrence overwrites the earlier one, so the last key in the
                        // input wins.
                        temp_ed25519_pub_key = value;
                    }
                    // Tag 0x10 is (2 << 3) | 0 = 16, field 2 as a varint.
                    case 0x10 -> { // field 2, wire type 0 = FIELD_VARINT
                        final long value = ProtoParserTools.readInt64(input);
                        temp_voting_power = value;
                    }
                    // The result must be reassigned because defaultCase may create the list on its
                    // first unknown field.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields,
                        $unknownFields, input, maxSize);
                }
            }
            if($unknownFields != null){
                // Unknown fields are sorted into their natural order, not kept in arrival order.
                Collections.sort($unknownFields);
                // This static hint grows across parses: a message carrying 3 unknown fields raises
                // it from 1 to 3, so later lists start with capacity 3.
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            //noinspection DataFlowIssue
            return new SeiValidatorEntry(
                temp_ed25519_pub_key,
                temp_voting_power,
                $unknownFields
                );
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice, while IO and
            // buffer errors are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    // similar logic to dealing with UnknownField handling in Protoc generated Java code
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
        final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields,
        final ReadableSequentialData input, final int maxSize)
        throws ParseException, IOException{
        // The low three bits of a tag are the wire type: tag 18 gives field 18 >>> 3 = 2 and wire
        // type 18 & 7 = 2.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, so a zero tag means corrupt input.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types 6 and 7 are undefined in protobuf and cannot be skipped.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // unknown field handling
        if (f == null) {
            // Strict mode turns any field missing from the schema into a parse failure.
            if(strictMode){
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // The list is created lazily, using the shared capacity hint.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the field's payload so that the next tag read starts at
                // a field boundary.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A field that the schema knows but the switch did not match has the wrong wire type,
            // for example tag 18, which puts length-delimited data on voting power.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final SeiValidatorEntry data, @NonNull final WritableSequentialData out)
        throws IOException {
         // Fields are written in field-number order, key before voting power.
         ProtoWriterTools.writeBytes(out, SeiValidatorEntrySchema.ED25519_PUB_KEY, data.ed25519PubKey(), true);
         ProtoWriterTools.writeLong(out, SeiValidatorEntrySchema.VOTING_POWER,
            data.votingPower(), true);
        // write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal: field 5
                // with ordinal 2 gives (5 << 3) | 2 = 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The kept bytes are written unchanged after the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final SeiValidatorEntry data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the count of bytes it wrote, and that count advances the offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, SeiValidatorEntrySchema.ED25519_PUB_KEY, data.ed25519PubKey(), true);
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, SeiValidatorEntrySchema.VOTING_POWER, data.votingPower(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written by this call, not the final offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final SeiValidatorEntry data) {
        // Sizing is delegated to the record's own protobufSize calculation.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SeiValidatorEntry getDefaultInstance() {
        // The shared DEFAULT instance is returned, not a new object.
        return SeiValidatorEntry.DEFAULT;
    }
}
