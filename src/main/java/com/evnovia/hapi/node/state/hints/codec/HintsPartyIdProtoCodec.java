/*
 * Encodes a HintsPartyId (two 32-bit counts and a 64-bit id) to and from the protobuf wire format,
 * and decodes it back. parseImpl reads varint fields until the input is exhausted, sending
 * unmatched tags to defaultCase, which rejects, keeps or skips them. The writeImpl overloads emit
 * the three fields in field-number order followed by any kept unknown fields, either to a stream
 * or into a byte array. The static capacity hint is shared by all parses in this class.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.HintsPartyId;
import com.evnovia.hapi.node.state.hints.schema.HintsPartyIdSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protocol Buffers codec for HintsPartyId.
 */
@SuppressWarnings({"DuplicatedCode", "unused"})
public final class HintsPartyIdProtoCodec extends Codec<HintsPartyId> {

    // Shared, grow-only starting capacity for unknown-field lists. It is raised to the largest
    // count any parse has seen.
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final HintsPartyId parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth falls by one per nesting level, so a negative value rejects the message before
        // any reading.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields stay zero, and the list stays null unless an unknown field is kept.
            int partyId = 0;
            int numParties = 0;
            long crsId = 0;
            List<UnknownField> unknownFields = null;
            int tag;
            outer:
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of bytes at a tag boundary is treated as the normal end of the
                    // message.
                    break outer; // end of input, open object, just end here
                }
                final int field = tag >>> 3;
                final FieldDefinition f = HintsPartyIdSchema.getField(field);
                // Tags 8, 16 and 24 are fields 1 to 3 with wire type 0 (varint). Matching the
                // whole tag sends a known field with any other wire type to default.
                switch (tag) {
                    case 8: {
                        // A repeated field overwrites the earlier value; there is no duplicate
                        // check.
                        partyId = ProtoParserTools.readUint32(input);
                    }
                    break;
                    case 16: {
                        numParties = ProtoParserTools.readUint32(input);
                    }
                    break;
                    case 24: {
                        crsId = ProtoParserTools.readUint64(input);
                    }
                    break;
                    default:
                        // The returned list must be reassigned, because defaultCase may create it.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // Kept unknown fields are sorted into UnknownField's natural order, then the
                // capacity hint is raised to this count.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new HintsPartyId(partyId, numParties, crsId, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is, and anything else is wrapped, so callers see one
            // exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    // Decides what to do with a tag outside the known cases, returning the possibly newly created
    // list.
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // The wire type is tag & 7; for example, tag 42 gives wire type 2 and field 5.
        final int wireType = tag & 7;
        // Protobuf reserves field 0, so it can only come from malformed input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 exist in protobuf.
        if (wireType > 5)  {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A known field number with the wrong wire type has a non-null definition and falls to the
        // final else.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    // The list is created lazily, with the shared capacity hint.
                    if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    // The raw value is kept along with its field number and wire type, so it can
                    // be written back unchanged.
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Skipping still advances past the value, keeping the reader aligned for the
                    // next tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // For example, tag 10 (field 1, wire type 2) ends up here.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" +wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected final void writeImpl(@NonNull final HintsPartyId data, @NonNull final WritableSequentialData out)
            throws IOException {
        // field 1 party_id of type uint32
        ProtoWriterTools.writeInteger(out, HintsPartyIdSchema.PARTY_ID, data.partyId(), true);

        // field 2 num_parties of type uint32
        ProtoWriterTools.writeInteger(out, HintsPartyIdSchema.NUM_PARTIES, data.numParties(), true);

        // field 3 crs_id of type uint64
        ProtoWriterTools.writeLong(out, HintsPartyIdSchema.CRS_ID, data.crsId(), true);

        // write all UnknownFields
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields follow the known ones, in their stored, sorted order.
            data.getUnknownFields().forEach(uf -> {
                // The tag is recomposed as the field number shifted left by 3, ORed with the
                // wire-type ordinal.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected final int writeImpl(@NonNull final HintsPartyId data, @NonNull final byte[] output, final int startOffset) {
        // offset moves forward by each writer's returned length.
        int offset = startOffset;
        // field 1 party_id of type uint32
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, HintsPartyIdSchema.PARTY_ID, data.partyId(), true);

        // field 2 num_parties of type uint32
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, HintsPartyIdSchema.NUM_PARTIES, data.numParties(), true);

        // field 3 crs_id of type uint64
        offset += ProtoArrayWriterTools.writeInt64(output, offset, HintsPartyIdSchema.CRS_ID, data.crsId(), true);

        // write all UnknownFields
        for (UnknownField uf:data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // writeTo reports the bytes it copied, which keeps offset correct.
            offset += uf.bytes().writeTo(output,offset);
        }

        // Returns the count of bytes written, measured from startOffset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int measureRecord(HintsPartyId item) {
        // The size comes from the record itself.
        return item.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HintsPartyId getDefaultInstance() {
        // The shared default HintsPartyId, with every field at zero.
        return HintsPartyId.DEFAULT;
    }
}
