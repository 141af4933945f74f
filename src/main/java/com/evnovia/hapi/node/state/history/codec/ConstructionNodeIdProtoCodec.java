/*
 * Decodes and encodes the construction-and-node id message: two unsigned 64-bit varints in fields
 * 1 and 2. Parsing loops over tags, stores the two known fields and sends every other tag to
 * defaultCase, which rejects, keeps or skips it. Kept unknown fields are sorted and written back
 * after the known fields by both writers. The stream and byte-array writers emit the same layout,
 * and measureRecord defers to the record's own size.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.ConstructionNodeId;
import com.evnovia.hapi.node.state.history.schema.ConstructionNodeIdSchema;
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
 * Protobuf codec for reading and writing Java {@link ConstructionNodeId} object instances.
 * These instances are immutable and contain all data fields for the message defined by
 * the {@code PROTOBUF} object parser.
 */
public final class ConstructionNodeIdProtoCodec extends Codec<ConstructionNodeId> {
    /**
     * Static, so shared by all parses. It grows to the largest unknown-field count seen and seeds
     * the capacity of later unknown-field lists.
     */
    private static int initialSizeOfUnknownFieldsArray = 1; // start with smallest possible size

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ConstructionNodeId parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode,
            final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long tempConstructionId = 0L;
            long tempNodeId = 0L;

            // unknown fields found while parsing, kept so they can be re-encoded when written again
            List<UnknownField> unknownFields = null;

            // Fields may arrive in any order. A repeated field overwrites its earlier value, and
            // there is no strict-mode check for repeats.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Failing to read a tag because the input ran out ends the message normally.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = ConstructionNodeIdSchema.getField(field);
                // Tag 8 is field 1 and tag 16 is field 2, both wire type 0 (varint).
                switch (tag) {
                    case 8 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        tempConstructionId = value;
                    }
                    case 16 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        tempNodeId = value;
                    }
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields,
                            unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                Collections.sort(unknownFields); //ensure fields are in ascending order for writer
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // A field that never appeared stays 0, and unknownFields is null when none were kept.
            return new ConstructionNodeId(tempConstructionId, tempNodeId, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions are rethrown as they are; any other exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Routes every unmatched tag and returns the unknown-field list, which may be newly created,
     * so the caller must reassign it.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf. Example: tag 17 gives field 2 with wire type 1;
        // field 2 is known but the tag is not 16, so it reaches the bad-tag error below.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created only when the first unknown field is kept, so messages
                    // without any keep a null list.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final ConstructionNodeId data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Both known fields are written first, in field order, ahead of any unknown ones.
        ProtoWriterTools.writeLong(out, ConstructionNodeIdSchema.CONSTRUCTION_ID, data.constructionId(), true);
        ProtoWriterTools.writeLong(out, ConstructionNodeIdSchema.NODE_ID, data.nodeId(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Example: field 7 with wire type ordinal 0 gives tag 56. The tag is written as a
                // varint, followed by the field's stored bytes.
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
    protected final int writeImpl(@NonNull final ConstructionNodeId data, @NonNull final byte[] output,
            int startOffset) {
        int offset = startOffset;
        // Each writer call returns the number of bytes it added, which advances offset for the
        // next field.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ConstructionNodeIdSchema.CONSTRUCTION_ID, data.constructionId(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ConstructionNodeIdSchema.NODE_ID, data.nodeId(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the total number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public int measureRecord(ConstructionNodeId data) {
        return data.protobufSize();
    }
    /**
    * {@inheritDoc}
    */
    @Override
    public ConstructionNodeId getDefaultInstance() {
        return ConstructionNodeId.DEFAULT;
    }
}
