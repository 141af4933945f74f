/*
 * Reads and writes EventCore in protobuf wire format. parseImpl reads tags until the input runs
 * out and matches each whole tag against the four expected field/wire-type pairs. Anything else
 * goes to defaultCase, which rejects bad tags and fails on, keeps or skips fields the schema does
 * not define. Kept unknown fields travel on the record, and both writeImpl variants emit them
 * after the known fields. A static list-size hint is shared across all parses done through this
 * class.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.event.EventCore;
import com.evnovia.hapi.platform.event.schema.EventCoreSchema;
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
 * Protobuf Codec for EventCore.
 *
 * This Codec can parse and write any object of type EventCore.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "CStyleArrayDeclaration", "ConstantConditions", "OptionalUsedAsFieldOrParameterType", "DefaultAnnotationParam"})
public final class EventCoreProtoCodec extends Codec<EventCore> {
    /**
     * The starting size for the unknown fields list
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final EventCore parseImpl(@NonNull final ReadableSequentialData input,
            final boolean strictMode, final boolean parseUnknownFields,
            final int depth, final int maxSize) throws ParseException {
        // Depth falls by one per nested message; a negative value halts the parse before any input
        // is consumed.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long temp_creator_node_id = 0L;
            long temp_birth_round = 0L;
            Timestamp temp_time_created = null;
            long temp_coin = 0L;
            // The list is created lazily by defaultCase, so it stays null when no unknown field is
            // kept.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int fieldTag;
                try {
                    // An EOFException while reading a tag is treated as the normal end of the
                    // message.
                    fieldTag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // upper bits of the tag hold the field number
                final int field = fieldTag >>> 3;
                // The lookup result matters only in defaultCase, where it separates fields the
                // schema does not define from known fields with an unexpected wire type.
                final FieldDefinition f = EventCoreSchema.getField(field);
                //noinspection EnhancedSwitchMigration
                switch (fieldTag) {
                    // creator_node_id
                    case 8:
                        // Tag 8 is field 1 with wire type 0 (8 >>> 3 = 1, 8 & 7 = 0). Like the
                        // other long fields, it is read as int64, and a repeat overwrites the
                        // earlier value in any mode.
                        temp_creator_node_id = ProtoParserTools.readInt64(input);
                        break;
                    // birth_round
                    case 16:
                        // Tag 16 is field 2 with wire type 0.
                        temp_birth_round = ProtoParserTools.readInt64(input);
                        break;
                    // time_created
                    case 26: {
                        // Tag 26 is field 3 with wire type 2, a length-prefixed message. Only
                        // strict mode rejects a second copy; otherwise the last copy wins.
                        if (strictMode && temp_time_created != null) throw new ParseException("A non-repeated time_created encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        Timestamp value;
                        // An empty nested message yields Timestamp.DEFAULT instead of null, so its
                        // presence is still recorded.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("time_created size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit is temporarily cut to the end of the nested message so the
                            // Timestamp parser stays inside it. A length reaching past the
                            // existing limit fails with BufferUnderflowException. Example:
                            // position 40 with length 12 sets the limit to 52.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes.
                                // Ending anywhere else, such as at 50 when the end is 52, raises
                                // BufferOverflowException.
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the limit in finally keeps the outer bounds intact
                                // even when the nested parse fails.
                                input.limit(limitBefore);
                            }
                        }
                        temp_time_created = value;
                        break;
                    }
                    // coin
                    case 40:
                        // Tag 40 is field 5 with wire type 0 (40 >>> 3 = 5, 40 & 7 = 0).
                        temp_coin = ProtoParserTools.readInt64(input);
                        break;
                    case 0:
                    default: {
                        // Tag 0, known fields with unexpected wire types and fields the schema
                        // does not define arrive here. The list is reassigned because defaultCase
                        // may create it.
                        $unknownFields = defaultCase(fieldTag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            if ($unknownFields != null) {
                // Unknown fields are sorted before they are stored, so they are written back in
                // sorted order.
                Collections.sort($unknownFields);
                // The hint rises to the largest unknown-field count seen by any parse and never
                // shrinks. It is static and shared by all users of this class.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new EventCore(temp_creator_node_id, temp_birth_round, temp_time_created, temp_coin, $unknownFields);
        } catch (final Exception anyException) {
            // An existing ParseException is rethrown as is. Any other exception, including the
            // buffer exceptions above, is wrapped.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    // Takes the wire type from the low 3 bits of the tag, and rejects field 0 or wire types above
    // 5. A field the schema does not define fails in strict mode; otherwise it is captured as an
    // UnknownField when parseUnknownFields is set, or skipped. A field the schema does define is
    // rejected as a bad tag, because its expected tag was already matched in the switch. Example:
    // tag 42 is field 5 with wire type 2, which is not coin's varint form.
    private List<UnknownField> defaultCase(int fieldTag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = fieldTag & 7;
        //noinspection ConstantConditions,MagicConstant
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        //noinspection MagicConstant
        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                //noinspection MagicConstant
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                //noinspection MagicConstant
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
        throw new IOException("Bad tag ["+fieldTag+"], field ["+field+"] wireType ["+wireType+"]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final EventCore data,
            @NonNull final WritableSequentialData output) throws IOException {
        // Known fields are written in field-number order (1, 2, 3, 5), followed by any unknown
        // fields kept from parsing.
        ProtoWriterTools.writeLong(output, EventCoreSchema.CREATOR_NODE_ID, data.creatorNodeId(), true);
        ProtoWriterTools.writeLong(output, EventCoreSchema.BIRTH_ROUND, data.birthRound(), true);
        ProtoWriterTools.writeMessage(output, EventCoreSchema.TIME_CREATED, data.timeCreated(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeLong(output, EventCoreSchema.COIN, data.coin(), true);
        if (!data.getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire-type ordinal, which assumes the ordinal
                // equals the wire-type number given to ProtoConstants.get during parsing. The raw
                // bytes follow the tag unchanged.
                final int bits = (uf.field() << 3) | uf.wireType().ordinal();
                output.writeVarInt(bits, false);
                uf.bytes().writeTo(output);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final EventCore data,
            @NonNull final byte[] arr,
            final int arrOffset)
    {
        // The running total doubles as the write position (arrOffset + bytesWritten) and as the
        // returned byte count. The array must already have room for every byte written.
        int bytesWritten = 0;
        bytesWritten += ProtoArrayWriterTools.writeInt64(arr, arrOffset+bytesWritten, EventCoreSchema.CREATOR_NODE_ID, data.creatorNodeId(), true);
        bytesWritten += ProtoArrayWriterTools.writeInt64(arr, arrOffset+bytesWritten, EventCoreSchema.BIRTH_ROUND, data.birthRound(), true);
        bytesWritten += ProtoArrayWriterTools.writeMessage(arr, arrOffset+bytesWritten, EventCoreSchema.TIME_CREATED, data.timeCreated(),Timestamp.PROTOBUF);
        bytesWritten += ProtoArrayWriterTools.writeInt64(arr, arrOffset+bytesWritten, EventCoreSchema.COIN, data.coin(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int bits = (uf.field() << 3) | uf.wireType().ordinal();
            bytesWritten += ProtoArrayWriterTools.writeUnsignedVarInt(arr, arrOffset+bytesWritten, bits);
            bytesWritten += uf.bytes().writeTo(arr, arrOffset+bytesWritten);
        }
        return bytesWritten;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(EventCore data) {
        // Returns the record's own protobuf size, which can be used to size the array for the
        // writer above.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EventCore getDefaultInstance() {
        return EventCore.DEFAULT;
    }
}
