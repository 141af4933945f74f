/*
 * Converts RealmID records to and from protobuf wire format. parseImpl reads tags until the input
 * ends, decoding fields 1 and 2 as int64 varints into shardNum and realmNum. Any other tag goes to
 * defaultCase, which rejects malformed tags and keeps or skips fields the schema lacks. Both
 * writeImpl methods emit the two numbers in field order, then any kept unknown fields. One writes
 * to a sequential stream, the other into a byte array. The static initialSizeOfUnknownFieldsArray
 * is shared by all parses and sizes new unknown-field lists from the largest count seen.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.schema.RealmIDSchema;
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
 * Protobuf codec for reading and writing a object in protobuf format
 */
public final class RealmIDProtoCodec extends Codec<RealmID> {
    /**
     * Initial capacity for new unknown-field lists; it only grows, raised after each parse to that
     * parse's count, and is static so every instance shares it.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final RealmID parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one per nested message level, so a negative value means the limit was
        // passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long shardNum = 0L;
            long realmNum = 0L;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException boundaryException) {
                    // End of stream exactly at a tag boundary ends the message normally.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = RealmIDSchema.getField(field);
                // Tag 0x8 is field 1 and tag 0x10 is field 2, both wire type 0; matching the whole
                // tag sends a known field with another wire type to defaultCase, which rejects it.
                switch (tag) {
                    case 0x8: {

                        final long value = ProtoParserTools.readInt64(input);
                        // A repeated field overwrites the earlier value, even in strict mode.
                        shardNum = value;
                        continue;
                    }
                    case 0x10: {

                        final long value = ProtoParserTools.readInt64(input);
                        realmNum = value;
                        continue;
                    }
                    default: {
                        unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                        continue;
                    }
                }
            }
            // The list exists only if an unknown field was kept; it is sorted into UnknownField's
            // natural order before going into the record.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, (unknownFields.size()));
            }
            return new RealmID(shardNum, realmNum, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; any other failure is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles each unmatched tag and returns the unknown-field list, possibly newly created, so
     * the caller must keep the returned value.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf, so any tag below 8 is rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 exist.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // No schema definition means an unknown field: strict mode rejects it, otherwise it is
        // stored raw when parseUnknownFields is set or skipped, and the input moves past it either
        // way.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }
        // Reached only for a field the schema knows sent with an unexpected wire type, e.g. field
        // 1 as tag 0x9.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final RealmID data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, RealmIDSchema.SHARD_NUM, data.shardNum(), true);
        ProtoWriterTools.writeLong(out, RealmIDSchema.REALM_NUM, data.realmNum(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire-type ordinal, e.g. field 5 with wire
                // type 0 gives 5 << 3 | 0 = 40, then appends the kept raw bytes.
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
    protected final int writeImpl(@NonNull final RealmID data, @NonNull final byte[] output, final int startOffset) {
        // Each writer call returns its byte count, so offset moves past each field in turn.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, RealmIDSchema.SHARD_NUM, data.shardNum(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, RealmIDSchema.REALM_NUM, data.realmNum(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns bytes written rather than the end offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(RealmID data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RealmID getDefaultInstance() {
        return RealmID.DEFAULT;
    }
}
