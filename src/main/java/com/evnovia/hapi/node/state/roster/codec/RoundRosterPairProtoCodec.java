/*
 * Reads and writes the same two-field record in protobuf wire format. parseImpl reads tags until
 * the input runs out, decoding field 1 as a uint64 varint and field 2 as length-delimited bytes,
 * and passes every other tag to defaultCase, which rejects, keeps or skips it. Both writeImpl
 * overloads write the two known fields and then replay kept unknown fields as a rebuilt tag
 * followed by their stored bytes; one writes to a stream, the other into an array and returns the
 * byte count. A static counter shared by all parses sizes the unknown-field list.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.RoundRosterPair;
import com.evnovia.hapi.node.state.roster.schema.RoundRosterPairSchema;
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

@SuppressWarnings({"DuplicatedCode", "ConstantValue"})
public final class RoundRosterPairProtoCodec extends Codec<RoundRosterPair> {
    // Shared by every parse in the process. It only grows, to the largest unknown-field count seen
    // so far, and is used as the starting capacity of later unknown-field lists.
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final RoundRosterPair parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int depth,
            final int maxSize)
            throws ParseException {
        // Checked once on entry; no field is read if depth is already negative.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            long temp_round_number = 0;
            Bytes temp_active_roster_hash = Bytes.EMPTY;
            int tag;
            // Stays null until an unknown field is kept, so messages without any allocate no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                try {
                    // Running out of input while reading a tag ends the loop normally instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag packs the field number above the low three wire-type bits: tag 18 is 2 <<
                // 3 | 2, which is field 2 with wire type 2 (length-delimited).
                final int field = tag >>> 3;
                // The lookup is only used by defaultCase, to tell a truly unknown field from a
                // known field that arrived with the wrong wire type.
                FieldDefinition f = RoundRosterPairSchema.getField(field);
                // Switching on the full tag means the field number and the wire type must both
                // match. Tag 8 is field 1 as a varint, and any other encoding of a known field
                // falls to default.
                switch (tag) {
                    case 8: { // ROUND_NUMBER
                        long value = ProtoParserTools.readUint64(input);
                        temp_round_number = value;
                        break;
                    }
                    case 18: { // ACTIVE_ROSTER_HASH
                        // The byte length is capped at maxSize.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_active_roster_hash = value;
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // Unknown fields are sorted by UnknownField's natural order before being stored, and
            // the shared capacity counter is raised to this message's count if that is larger.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new RoundRosterPair(temp_round_number, temp_active_roster_hash, $unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException passes through unchanged; any other exception is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            else throw new ParseException(anyException);
        }
    }

    // Returns the list to use from now on, which may be newly created here, so the caller must
    // store the result.
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final @NonNull ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid, whatever the wire type.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Any wire type whose value is above the fixed 32-bit constant's ordinal is rejected
        // before the field is looked at.
        if (wireType > ProtoConstants.WIRE_TYPE_FIXED_32_BIT.ordinal()) {
            // __|___|__unused__|_wireType_|
            // 7 6 5 4 3 2 1 0 | 7 6 5 4 3 2 1 0
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the field number is unknown. A non-null one means a known field
        // arrived with an unexpected wire type, which is an error (the else branch).
        if (f == null) {
            // if field not recognized, it is an unknown field.
            if (strictMode) throw new UnknownFieldException(field);
            // Kept fields store the value bytes returned by extractField, because the tag has
            // already been consumed; otherwise skipField only advances the input past the value.
            if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final RoundRosterPair data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, RoundRosterPairSchema.ROUND_NUMBER, data.roundNumber(), true);
        ProtoWriterTools.writeBytes(out, RoundRosterPairSchema.ACTIVE_ROSTER_HASH, data.activeRosterHash(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and wire type, reversing the split done
                // while parsing: field 5 with wire type 0 gives 40.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                // The tag must be written first because the stored bytes hold only the field's
                // value.
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final RoundRosterPair data, @NonNull final byte[] output, final int startOffset) {
        // offset advances by each writer's returned length, and the difference from startOffset is
        // the total written: starting at 10 and ending at 25 returns 15.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, RoundRosterPairSchema.ROUND_NUMBER, data.roundNumber(), true);
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, RoundRosterPairSchema.ACTIVE_ROSTER_HASH, data.activeRosterHash(), true);
        // Unknown fields go after the known ones, in the order they are stored in the record.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Returns the size of the given data in the protobuf wire format if it was written with RoundRosterPairProtoCodec
     * without actually writing it.
     *
     * @param data The record item to get size of. Cannot be null.
     * @return size in bytes of protobuf wire format encoded RoundRosterPair
     */
    @Override
    public int measureRecord(RoundRosterPair data) {
        // Delegates to the record's own size calculation, so callers sizing a buffer rely on it
        // agreeing with what writeImpl produces.
        return data.protobufSize();
    }

    /**
     * Get the default instance for this message codec.
     *
     * @return production default instance for RoundRosterPair
     */
    @Override
    public RoundRosterPair getDefaultInstance() {
        return RoundRosterPair.DEFAULT;
    }
}
