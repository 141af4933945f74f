/*
 * Converts ClprEndpointPublicationEntry records to and from the protobuf wire format. parseImpl
 * reads tags until the input's current limit. It takes node_id as a varint and reads publication
 * as a length-delimited nested message, which it passes to ClprEndpointPublication.PROTOBUF under
 * a temporarily narrowed limit. Every other tag goes to defaultCase, which rejects, keeps or skips
 * it. The two writeImpl overloads emit node_id, then publication, then any kept unknown fields,
 * one to a stream and one into a byte array. A static capacity hint is shared by every parse call
 * on the class.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprEndpointPublication;
import com.evnovia.hapi.node.state.clpr.ClprEndpointPublicationEntry;
import com.evnovia.hapi.node.state.clpr.schema.ClprEndpointPublicationEntrySchema;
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
 * Protobuf codec for {@link ClprEndpointPublicationEntry}.
 */
public final class ClprEndpointPublicationEntryProtoCodec extends Codec<ClprEndpointPublicationEntry> {
    /**
     * Size hint for the parser of unknown fields. Once the size is seen, the field can be sized usually.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ClprEndpointPublicationEntry parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Each nested level is parsed with maxDepth minus one, so a negative value means nesting
        // went one level too deep; the check runs before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long nodeId = 0L;
            ClprEndpointPublication publication = null;

            // Stays null until an unknown field is kept, so a message without unknown fields
            // allocates no list and the record receives null.
            List<UnknownField> $unknownFields = null;
            // hasRemaining respects the current limit, so when this parser runs for a nested
            // message the loop stops at that message's end, not the buffer's.
            while (input.hasRemaining()) {

                int tag;
                try {
                    // An EOF while reading a tag ends the loop, and the fields read so far form
                    // the result.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // for example, tag 18 is field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ClprEndpointPublicationEntrySchema.getField(field);
                // Switching on the whole tag, not the field number, sends a known field with an
                // unexpected wire type to the default case.
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0 (varint). A repeated node_id overwrites
                    // the earlier value, even in strict mode.
                    case 8: {
                        // Parse uint64 node_id
                        final long value = ProtoParserTools.readUint64(input);
                        nodeId = value;
                        break;
                    }
                    case 18: {
                        // Parse message ClprEndpointPublication publication
                        if (strictMode && publication != null) {
                            throw new ParseException("A non-repeated publication encountered more than once");
                        }
                        final ClprEndpointPublication value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length is an empty nested message, so the shared DEFAULT instance
                        // is used without calling the nested parser.
                        if (messageLength == 0) {
                            value = ClprEndpointPublication.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "publication size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the end of the nested message so the nested
                            // parser cannot read past it. The finally block restores it even when
                            // parsing fails.
                            long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected
                                // before the limit is changed; for example, length 50 with only 20
                                // bytes left before the limit.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ClprEndpointPublication.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                // The nested parser must consume exactly the declared bytes; if it
                                // stops short, for instance on an EOF break, this is reported as
                                // an error.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        publication = value;
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            if ($unknownFields != null) {
                // Kept unknown fields are stored in UnknownField's natural order, whatever order
                // they arrived in.
                Collections.sort($unknownFields);
                // The hint only grows, to the largest unknown-field count any finished parse has
                // kept.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprEndpointPublicationEntry(nodeId, publication, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; any other failure, such as an IOException
            // from defaultCase or a buffer exception, is wrapped in one.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles each tag without a case. It validates the tag, then either throws, extracts the
     * field's raw bytes into the list, or skips them. It returns the list, which may be newly
     * created, so the caller must store the result.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,

            @NonNull ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 0x07;
        // Field number 0 is invalid in protobuf; any tag from 0 to 7 lands here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Field not in the schema: reject in strict mode, otherwise retain or skip it.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The shared hint sets the initial capacity so that later messages with as
                    // many unknown fields avoid regrowing the list.
                    $unknownFields = new ArrayList<UnknownField>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when the field is in the schema but its tag matched no case; for example,
            // tag 9 is field 1 with wire type 1 instead of varint.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final ClprEndpointPublicationEntry data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Known fields are written in field-number order, node_id before publication, and the
        // unknown fields follow after them.
        ProtoWriterTools.writeLong(out, ClprEndpointPublicationEntrySchema.NODE_ID, data.nodeId(), true);

        ProtoWriterTools.writeMessage(
                out, ClprEndpointPublicationEntrySchema.PUBLICATION, data.publication(), ClprEndpointPublication.PROTOBUF);
        // Each kept unknown field is re-emitted with a tag rebuilt as field number shifted left
        // three bits plus the wire type's ordinal (field 5 with ordinal 2 gives 42), followed by
        // the bytes captured when it was parsed.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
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
            @NonNull final ClprEndpointPublicationEntry data,
            @NonNull final byte[] output,
            int startOffset) {
        // Each helper returns the number of bytes it wrote, so offset moves past every field and
        // the final difference from startOffset is the total written.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, ClprEndpointPublicationEntrySchema.NODE_ID, data.nodeId(), true);

        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ClprEndpointPublicationEntrySchema.PUBLICATION, data.publication(), ClprEndpointPublication.PROTOBUF);

        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ClprEndpointPublicationEntry data) {
        // The record computes its own encoded size; the codec does no measuring itself.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ClprEndpointPublicationEntry getDefaultInstance() {
        return ClprEndpointPublicationEntry.DEFAULT;
    }
}
