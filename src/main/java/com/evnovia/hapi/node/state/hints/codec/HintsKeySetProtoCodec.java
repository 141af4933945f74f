/*
 * Encodes a HintsKeySet record (a node id, an adoption timestamp and two byte strings) to and from
 * the protobuf wire format, and decodes it back. parseImpl reads tags until the input runs out. It
 * sends the four known tags to typed readers and hands every other tag to defaultCase, which
 * rejects, keeps or skips the field. The two writeImpl overloads emit the known fields in
 * field-number order and then replay any kept unknown fields: one writes to a stream, the other
 * writes into a byte array and returns the byte count. The static list capacity is shared by every
 * parse through this class.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.hints.HintsKeySet;
import com.evnovia.hapi.node.state.hints.schema.HintsKeySetSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protocol Buffers codec for HintsKeySet.
 */
@SuppressWarnings({"DuplicatedCode", "unused"})
public final class HintsKeySetProtoCodec extends Codec<HintsKeySet> {

    // Starting capacity for unknown-field lists. It is static, so it is shared by all parses, and
    // it only grows: after a message with 3 unknown fields, later lists start at capacity 3.
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final HintsKeySet parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means nesting has
        // gone one level past the allowed depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the values an absent field leaves in the record: zero, a null timestamp
            // and empty bytes. unknownFields stays null until the first kept unknown field, so
            // most messages allocate no list.
            long nodeId = 0;
            Timestamp adoptionTime = null;
            Bytes key = Bytes.EMPTY;
            Bytes nextKey = Bytes.EMPTY;
            List<UnknownField> unknownFields = null;
            int tag;
            outer:
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // An EOF while reading a tag ends the loop quietly, and the fields read so far
                    // become the record.
                    break outer; // end of input, open object, just end here
                }
                final int field = tag >>> 3;
                final FieldDefinition f = HintsKeySetSchema.getField(field);
                // The switch matches the whole tag, not just the field number, so a known field
                // arriving with an unexpected wire type falls to default. The tag is the field
                // number shifted left by 3, plus the wire type: 8 is field 1 varint, and 18, 26
                // and 34 are fields 2 to 4 length-delimited.
                switch (tag) {
                    case 8: {
                        // A repeated node_id silently overwrites the earlier value; there is no
                        // strict-mode duplicate check here.
                        nodeId = ProtoParserTools.readUint64(input);
                    }
                    break;
                    case 18: {
                        // In lenient mode a second adoption_time simply replaces the first.
                        if (strictMode && adoptionTime != null) {
                            throw new ParseException("A non-repeated adoption_time encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message still records presence, as Timestamp.DEFAULT
                        // rather than null.
                        if (messageLength == 0) {
                            adoptionTime = Timestamp.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any of the
                            // nested bytes are read.
                            if (messageLength > maxSize) {
                                throw new ParseException("adoption_time size " + messageLength + " is greater than " +
                                        "max " + maxSize);
                            }
                            // Narrowing the limit confines the nested parser to its own bytes. For
                            // example, with position 10 and length 6 the limit becomes 16, then is
                            // restored afterwards.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit fails here,
                                // and the outer catch turns it into a ParseException.
                                if (startPos + messageLength > input.limit()) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                adoptionTime = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes.
                                // Stopping short means the length and content disagree.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit lets the remaining fields of this
                                // message be read after the nested parse.
                                input.limit(oldLimit);
                            }
                        }
                    }
                    break;
                    case 26: {
                        // readBytes caps the length at maxSize; a repeated key overwrites the
                        // earlier one.
                        key = ProtoParserTools.readBytes(input,maxSize);
                    }
                    break;
                    case 34: {
                        nextKey = ProtoParserTools.readBytes(input,maxSize);
                    }
                    break;
                    default:
                        // defaultCase may create the list on first use, so its return value must
                        // be reassigned.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // Unknown fields are stored in UnknownField's natural order rather than arrival
                // order, and writeImpl replays them in that order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new HintsKeySet(nodeId, adoptionTime, key, nextKey, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, such as the buffer
            // exceptions above or an IOException from defaultCase, is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    // Handles a tag that no known case matched, and returns the unknown-field list, which may be
    // newly created.
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // The low three bits of the tag are the wire type, and the remaining bits are the field
        // number.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 to 5 only.
        if (wireType > 5)  {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no such field number. A non-null one means a
        // known field arrived with the wrong wire type, for example tag 10 (field 1, wire type 2),
        // and the else branch rejects it.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    // extractField captures the raw field value, capped at maxSize, together with
                    // its field number and wire type so the writers can emit it again.
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Without a kept list the value is still consumed, so the next tag is read
                    // from the right position.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" +wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected final void writeImpl(@NonNull final HintsKeySet data, @NonNull final WritableSequentialData out)
            throws IOException {
        // field 1 node_id of type uint64
        ProtoWriterTools.writeLong(out, HintsKeySetSchema.NODE_ID, data.nodeId(), true);

        // field 2 adoption_time of type Timestamp message link Timestamp
        ProtoWriterTools.writeMessage(out, HintsKeySetSchema.ADOPTION_TIME, data.adoptionTime(), Timestamp.PROTOBUF);

        // field 3 key of type bytes
        ProtoWriterTools.writeBytes(out, HintsKeySetSchema.KEY, data.key(), true);

        // field 4 next_key of type bytes
        ProtoWriterTools.writeBytes(out, HintsKeySetSchema.NEXT_KEY, data.nextKey(), true);

        // write all UnknownFields
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields go after all known fields, in their stored order.
            data.getUnknownFields().forEach(uf -> {
                // This rebuilds the tag, using the wire-type enum's ordinal as the wire type
                // number. For example, field 5 with wire type 2 gives (5<<3)|2 = 42.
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
    protected final int writeImpl(@NonNull final HintsKeySet data, @NonNull final byte[] output, final int startOffset) {
        // offset advances by each writer's returned byte count.
        int offset = startOffset;
        // field 1 node_id of type uint64
        offset += ProtoArrayWriterTools.writeInt64(output, offset, HintsKeySetSchema.NODE_ID, data.nodeId(), true);

        // field 2 adoption_time of type Timestamp message link Timestamp
        offset += ProtoArrayWriterTools.writeMessage(output, offset, HintsKeySetSchema.ADOPTION_TIME, data.adoptionTime(), Timestamp.PROTOBUF);

        // field 3 key of type bytes
        offset += ProtoArrayWriterTools.writeBytes(output, offset, HintsKeySetSchema.KEY, data.key(), true);

        // field 4 next_key of type bytes
        offset += ProtoArrayWriterTools.writeBytes(output, offset, HintsKeySetSchema.NEXT_KEY, data.nextKey(), true);

        // write all UnknownFields
        for (UnknownField uf:data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // writeTo returns how many bytes it copied, and that keeps offset current.
            offset += uf.bytes().writeTo(output,offset);
        }

        // The result is the number of bytes written, not the end offset: starting at 100 and
        // ending at 130 returns 30.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int measureRecord(HintsKeySet item) {
        // The size comes from the record itself, so it must agree with what writeImpl emits.
        return item.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HintsKeySet getDefaultInstance() {
        // The shared default record, returned for messages that carry no fields.
        return HintsKeySet.DEFAULT;
    }
}
