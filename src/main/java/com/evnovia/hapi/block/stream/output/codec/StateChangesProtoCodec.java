/*
 * Reads and writes StateChanges in protobuf binary form, with field 1 holding a consensus
 * timestamp and repeated field 2 holding state changes. Parsing loops over tags: the two known
 * tags are parsed as length-delimited nested messages inside a temporarily narrowed input limit,
 * and every other tag goes to defaultCase. Depending on the mode, defaultCase rejects, keeps or
 * skips such tags. The stream writer and the array writer both emit field 1, then field 2, then
 * any kept unknown fields. A static capacity hint is shared by all parses and grows with the
 * largest unknown-field count seen.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.StateChange;
import com.evnovia.hapi.block.stream.output.StateChanges;
import com.evnovia.hapi.block.stream.output.schema.StateChangesSchema;
import com.evnovia.hapi.node.base.Timestamp;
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
import java.util.List;

/**
 * Protobuf codec for reading and writing a StateChanges to and from protobuf binary format.
 */
public final class StateChangesProtoCodec extends Codec<StateChanges> {
    /**
     * This starts at 1 and only ever grows: each parse that keeps unknown fields raises it to the
     * larger of its current value and that parse's count. It is the initial capacity for the next
     * unknown-field list.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final StateChanges parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode,
            final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These stay null or empty until their field appears, so an input with no fields
            // builds a record from null, an empty list and null.
            Timestamp temp_consensus_timestamp = null;
            List<StateChange> temp_state_changes = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            // Read all fields we can see
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag ends the loop as a normal end of input
                    // rather than as an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits hold the wire type and the rest hold the field number. For
                // example, tag 18 gives field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = StateChangesSchema.getField(field);
                // The switch is on the full tag, not the field number. A known field sent with
                // another wire type, such as tag 8 for field 1, therefore falls to default.
                switch (tag) {
                        // Parse consensus_timestamp
                    case (10): {
                        // Only strict mode rejects a repeated timestamp. Otherwise the later
                        // occurrence overwrites the earlier one.
                        if (strictMode && temp_consensus_timestamp != null) {
                            throw new ParseException("A non-repeated consensus_timestamp encountered more than once");
                        }
                        final Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length stands for an empty nested message, so the shared default
                        // instance is used and no nested parse happens.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "consensus_timestamp size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed so the nested parser cannot read past this
                            // message. For example, at position 100 with length 20, the limit
                            // becomes 120 and the nested parse must finish exactly at 120.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value =
                                        Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally, so it comes back even
                                // when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_consensus_timestamp = value;
                        continue;
                    }

                        // Parse state_changes [maxSize]
                    case (18): {
                        final StateChange value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = StateChange.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "state_changes size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length reaching beyond the current limit would read into data
                                // outside this message, so it is refused before the limit changes.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = StateChange.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Update the list for this field
                        if (temp_state_changes.size() >= maxSize) {
                            throw new ParseException("state_changes size %d is greater than max maxSize".formatted(temp_state_changes.size()));
                        }
                        // The result is reassigned because addToList hands back the list to keep
                        // using.
                        temp_state_changes = ProtoParserTools.addToList(temp_state_changes, value);
                        continue;
                    }
                    default:
                        // The returned list is reassigned because defaultCase may create it on
                        // first use.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }
            // make all lists/maps unmodifiable
            if (temp_state_changes instanceof UnmodifiableArrayList ual) {
                // Freezing the list here means the record receives a list that cannot be changed
                // afterwards.
                ual.makeReadOnly();
            }
            // construct the record from parsed data
            if ($unknownFields != null) {
                // Kept unknown fields are sorted by UnknownField's own ordering before they are
                // stored, and the capacity hint is updated from their count.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new StateChanges(temp_consensus_timestamp, temp_state_changes, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is passed on unchanged so its message survives. Any other exception
            // is wrapped.
            if (anyException instanceof ParseException e) {
                throw e;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag not matched by a case. It checks the field number and wire type, throws for
     * a known field that arrived with an unexpected tag, and then applies the mode to unknown
     * fields: strict mode throws, parseUnknownFields keeps the raw value, and otherwise the value
     * is skipped. It returns the possibly new list.
     */
    private List<UnknownField> defaultCase(final int tag, final int field,
                                          final FieldDefinition f, final boolean strictMode,
                                          final boolean parseUnknownFields, List<UnknownField> $unknownFields,
                                          final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf, so it is rejected before the schema lookup result
        // is used.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types above 5 are rejected.
        if (wireType>5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) { // unknown field
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        // The list is created lazily with the shared hint as its capacity, so
                        // parses without unknown fields allocate nothing.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    // extractField reads the value for this wire type, bounded by maxSize, so it
                    // can be written back later unchanged.
                    $unknownFields.add(new UnknownField(field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input,
                                    ProtoConstants.get(wireType),
                                    maxSize)));
                } else {
                    // Skipping still advances the input past the value, so the next loop iteration
                    // starts at the following tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // Reaching here means the field number is in the schema but its tag matched no case,
            // which happens when it arrives with the wrong wire type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }


    @Override
    protected final void writeImpl(@NonNull final StateChanges data, @NonNull final WritableSequentialData out) throws IOException {
        // Field 1 is written before field 2, matching the field order of the schema.
        ProtoWriterTools.writeMessage(out, StateChangesSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, StateChangesSchema.STATE_CHANGES, data.stateChanges(), StateChange.PROTOBUF);
        // Write the unknown fields
        if(!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            // The tag is rebuilt from the field number and the wire type's ordinal. For example,
            // field 5 with ordinal 2 gives 42.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            out.writeVarInt(tag,false);
            // Only the stored value bytes follow the tag, because the tag itself was not part of
            // what extractField kept.
            uf.bytes().writeTo(out);
        });

    }

    @Override
    protected final int writeImpl(@NonNull final StateChanges data, @NonNull final byte[] output, final int startOffset) {
        // offset advances by the byte count each helper reports, starting at startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, StateChangesSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, StateChangesSchema.STATE_CHANGES, data.stateChanges(), StateChange.PROTOBUF);
        // Write the unknown fields
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset,tag);
            offset += uf.bytes().writeTo(output,offset);
        };
        // The return value is the number of bytes written, not the end position. For example,
        // starting at 10 and ending at 35 returns 25.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(final StateChanges data) {
        // The size is taken from the record rather than computed by encoding it.
        return data.protobufSize();
    }

    @Override
    public StateChanges getDefaultInstance() {
        // This returns the shared default instance, the same one used for a zero-length nested
        // message.
        return StateChanges.DEFAULT;
    }
}
