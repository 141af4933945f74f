/*
 * Reads and writes the protobuf binary form of a ClprConnectorKey, with channel id as field 1 and
 * connector id as field 2, both byte fields. parseImpl reads tags until the input runs out and
 * stores each recognised bytes value. It passes any other tag to defaultCase, which rejects, keeps
 * or skips it according to the strict and unknown-field flags. Kept unknown fields are sorted and
 * stored on the record, and both writeImpl variants emit them after the two known fields. A static
 * counter shared by all parses sets the starting capacity of the unknown-field list.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprConnectorKey;
import com.evnovia.hapi.node.state.clpr.schema.ClprConnectorKeySchema;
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

public final class ClprConnectorKeyProtoCodec extends Codec<ClprConnectorKey> {
    /**
     * Grows to the largest unknown-field count kept by any parse and never shrinks; it is used as
     * the initial list capacity.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a {@link ClprConnectorKey} object from the protobuf encoded data in a {@link ReadableSequentialData}
     */
    @Override
    @NonNull
    protected final ClprConnectorKey parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // The depth is checked even though no nested message is read, so a caller that has already
        // exhausted the depth gets an error.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields stay EMPTY, so a message with no bytes yields a key of two empty
            // values.
            Bytes temp_channel_id = Bytes.EMPTY;
            Bytes temp_connector_id = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of data while reading a tag is treated as the end of the
                    // message, not as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                FieldDefinition f = ClprConnectorKeySchema.getField(field);
                //noinspection SwitchIntegerStatement
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, and tag 18 is field 2 with wire type 2;
                    // both are length-delimited.
                    case 10:
                        Bytes value;
                        {
                            // readBytes takes the length prefix and the value, limited by maxSize;
                            // a repeated field simply replaces the earlier value, since neither
                            // mode checks for duplicates.
                            value = ProtoParserTools.readBytes(input, maxSize);
                        }
                        temp_channel_id = value;
                        break;
                    case 18:
                        Bytes value1;
                        {
                            value1 = ProtoParserTools.readBytes(input, maxSize);
                        }
                        temp_connector_id = value1;
                        break;
                    default:
                        // Anything else, including field 1 or 2 with a different wire type, goes
                        // to defaultCase.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }
            if ($unknownFields != null) {
                // Sorted so the writers re-emit unknown fields in a stable order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprConnectorKey(temp_channel_id, temp_connector_id, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions are rethrown as they are; everything else, such as an IOException
            // from defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Returns the list, possibly newly created, which the caller must keep using for later tags.
     */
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
        final int wireType = tag & 0x7;
        // A tag below 8 carries field number 0, which protobuf never assigns.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else {
            // No definition means an unknown field number; strict mode fails, otherwise the value
            // is kept as raw bytes or skipped.
            if (f == null) {
                // This is an unknown field
                if (strictMode) {
                    throw new UnknownFieldException(field);
                } else if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        // Created only when the first unknown field is kept, so messages without
                        // any leave the list null.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(
                                    input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Skipping still moves the input past the value, keeping the next tag read
                    // aligned.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                // A known field arrived with a tag that was not handled, i.e. the wrong wireType
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
        }
        return $unknownFields;
    }

    /**
     * Writes the given {@link ClprConnectorKey} object as protobuf encoding to a {@link WritableSequentialData}
     */
    @Override
    protected final void writeImpl(@NonNull ClprConnectorKey data, @NonNull WritableSequentialData out)
            throws IOException {
        // Channel id is written before connector id, in field-number order.
        ProtoWriterTools.writeBytes(out, ClprConnectorKeySchema.CHANNEL_ID, data.channelId(), true);
        ProtoWriterTools.writeBytes(out, ClprConnectorKeySchema.CONNECTOR_ID, data.connectorId(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field and the wire type; e.g. field 3 with wire type 0
                // gives 24, followed by the raw bytes saved during parsing.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the given {@link ClprConnectorKey} object as protobuf encoding to a byte array
     */
    @Override
    protected final int writeImpl(@NonNull ClprConnectorKey data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        // Each writer returns its byte count, so offset moves past each field in turn.
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprConnectorKeySchema.CHANNEL_ID, data.channelId(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprConnectorKeySchema.CONNECTOR_ID, data.connectorId(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The return value is the number of bytes written from startOffset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprConnectorKey data) {
        // Delegates to the record's own size calculation, which must match the bytes these writers
        // produce.
        return data.protobufSize();
    }

    @Override
    public ClprConnectorKey getDefaultInstance() {
        return ClprConnectorKey.DEFAULT;
    }
}
