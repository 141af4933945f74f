/*
 * Converts TssVoteMapKey records to and from protobuf wire bytes. Parsing reads tags in a loop,
 * filling a roster hash from field 1 and a node id from field 2, and rejects, keeps or skips any
 * other field depending on the caller's flags. Writing emits both known fields, then any unknown
 * fields that were kept. A static counter shared by every parse call sizes later unknown-field
 * lists. Measuring and fast comparison both reparse the input, so they advance its position.
 */
package com.evnovia.hapi.node.state.tss.codec;

import com.evnovia.hapi.node.state.tss.TssVoteMapKey;
import com.evnovia.hapi.node.state.tss.schema.TssVoteMapKeySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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

public final class TssVoteMapKeyProtoCodec extends Codec<TssVoteMapKey> {
    /** The initial capacity of the unknown fields array. */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Reads until input runs out or a tag cannot be read, and returns a new record. Any failure
     * comes out as ParseException.
     */
    @NonNull
    @Override
    public TssVoteMapKey parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, int maxDepth) throws ParseException {
        // The key has no nested messages, so depth is checked only once, here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields keep these defaults: an empty hash and node id 0.
            Bytes temp_roster_hash = Bytes.EMPTY;
            long temp_node_id = 0L;

            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message rather than
                    // failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits hold the wire type. For example, tag 10 is field 1 with wire
                // type 2 (length-delimited), and tag 16 is field 2 with wire type 0 (varint).
                final int field = tag >>> 3;
                final FieldDefinition f = TssVoteMapKeySchema.getField(field);
                // Matching the whole tag means a known field sent with the wrong wire type lands
                // in default, where its non-null definition triggers the bad-tag error.
                switch (tag) {
                    case
                        // FIELD com.evnovia.hapi.node.state.tss.TssVoteMapKey.rosterHash(1)
                        10 -> {
                            // Lengths are capped at 2097152 bytes. If the field repeats, the later
                            // value overwrites the earlier one.
                            final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                            temp_roster_hash = value;
                        }
                    case
                        // FIELD com.evnovia.hapi.node.state.tss.TssVoteMapKey.nodeId(2)
                        16 -> {
                            final long value = ProtoParserTools.readUint64(input);
                            temp_node_id = value;
                        }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Only fields the schema does not define reach here. Strict mode rejects
                        // them; otherwise their raw bytes are kept or skipped.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if (unknownFields != null) {
                // Sorts the fields in UnknownField's natural order. The size hint only grows,
                // since it keeps the largest count seen so far.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new TssVoteMapKey(
                    temp_roster_hash, temp_node_id, unknownFields
                    );
        } catch (final Exception anyException) {
            // Leaves ParseException unwrapped. Other failures, including the IOExceptions above,
            // are wrapped.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final TssVoteMapKey data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, TssVoteMapKeySchema.ROSTER_HASH, data.rosterHash(),true);
        ProtoWriterTools.writeLong(out, TssVoteMapKeySchema.NODE_ID, data.nodeId(),true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the wire type's ordinal. For example, field 5 with ordinal
                // 2 gives (5 << 3) | 2 = 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Parses the whole message only to count the bytes it consumed, which leaves input positioned
     * after it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(TssVoteMapKey data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull TssVoteMapKey item, @NonNull ReadableSequentialData input) throws ParseException{
        // Decodes a full record from input and uses ordinary equality, so input is consumed.
        return item.equals(parse(input));
    }

    @Override
    public TssVoteMapKey getDefaultInstance() { return TssVoteMapKey.DEFAULT; }

}
