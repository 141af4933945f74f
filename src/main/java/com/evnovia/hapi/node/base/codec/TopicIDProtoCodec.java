/*
 * Converts a TopicID, three int64 numbers, to and from protobuf wire format while keeping fields
 * the schema does not know. parseImpl reads tags until the input ends and stores each varint in
 * its slot. Any other tag goes to defaultCase, which rejects malformed tags and otherwise records,
 * skips or, in strict mode, refuses unknown fields. The writers emit the three numbers in field
 * order and then the kept unknown fields, and the array overload returns the byte count. The
 * static capacity hint is shared by every parse of this codec.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.base.schema.TopicIDSchema;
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

public final class TopicIDProtoCodec extends Codec<TopicID> {
    /**
     * Starting capacity for unknown-field lists. It grows to the largest unknown-field count any
     * parse has kept and is shared across all instances.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;


    /**
     * With no nested messages, maxDepth is only checked against zero. maxSize matters only when
     * defaultCase extracts or skips an unknown field.
     */
    @NonNull
    @Override
    protected final TopicID parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
              throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object with default values
            long temp_shardNum = 0L;
            // A number absent from the input stays 0.
            long temp_realmNum = 0L;
            long temp_topicNum = 0L;
            List<UnknownField> $unknownFields = null;
            // For every field that is encoded
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag marks the clean end of the message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Normal end of object - no more fields to read
                    break;
                }
                // Tag 24, for example, gives field 3 with wire type 0.
                final int field = tag >>> 3;

                // Based on the field we part, we parse it into the object or skip over it if unknown field
                var f = TopicIDSchema.getField(field);
                // Matching whole tags sends a known field with a wrong wire type to default, where
                // defaultCase throws.
                switch (tag) {
                    case 8/*Field 1, ending with 0, of type INT64*/ -> {
                        // read field as INT64
                        long value = ProtoParserTools.readInt64(input);
                        // A repeated occurrence overwrites the earlier one, so the last value wins
                        // with no strict-mode check.
                        temp_shardNum = value;
                    }
                    case 16/*Field 2, ending with 0, of type INT64*/ -> {
                        // read field as INT64
                        long value = ProtoParserTools.readInt64(input);
                        temp_realmNum = value;
                    }
                    case 24/*Field 3, ending with 0, of type INT64*/ -> {
                        // read field as INT64
                        long value = ProtoParserTools.readInt64(input);
                        temp_topicNum = value;
                    }
                    default -> {
                        // unknown field
                        $unknownFields=defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // Return the final object
            if ($unknownFields != null) {
                      // Unknown fields are sorted by their natural ordering, and that is the order
                      // the writers later emit them in.
                      Collections.sort($unknownFields);
                      $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // $unknownFields is null when none were kept.
            return new TopicID(temp_shardNum, temp_realmNum, temp_topicNum, $unknownFields);
        } catch (Exception anyException){
            // catch and rethrow in the compatible type of exception
            if (anyException instanceof ParseException parseException) {
                // ParseException is rethrown as is. IOException and other failures are wrapped
                // into a ParseException.
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Returns the unknown-field list, possibly newly created, so the caller must reassign it.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 0x07;
        // Field 0 is invalid; tag 0 or 5, for example, decodes to field 0.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Rejects wire types 6 and 7 before ProtoConstants.get sees them.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
               throw new UnknownFieldException(field);
            }
            // When unknown fields are kept, their raw bytes are extracted under the maxSize limit;
            // otherwise they are skipped.
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when the field number is known but its wire type matched none of the three
            // varint tags.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final TopicID data, @NonNull final WritableSequentialData out) throws IOException {
        // Write the non-default fields to output stream
        ProtoWriterTools.writeLong(out, TopicIDSchema.SHARD_NUM, data.shardNum(), true);
        ProtoWriterTools.writeLong(out, TopicIDSchema.REALM_NUM, data.realmNum(), true);
        ProtoWriterTools.writeLong(out, TopicIDSchema.TOPIC_NUM, data.topicNum(), true);
        // Unknown fields follow the known ones, each with a tag rebuilt as field << 3 | wire type
        // ordinal.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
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
    protected final int writeImpl(@NonNull final TopicID data, @NonNull final byte[] output, final int startOffset) {
        // Offset advances by the bytes each helper reports, and offset - startOffset is the total
        // returned.
        int offset = startOffset;
        // Write the non-default fields to output stream
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TopicIDSchema.SHARD_NUM, data.shardNum(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TopicIDSchema.REALM_NUM, data.realmNum(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TopicIDSchema.TOPIC_NUM, data.topicNum(), true);
        for(final UnknownField uf: data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Method that calculates the size in bytes of the encoded object
     *
     * @param data The object to measure the size of
     * @return size of ProtoBuf serialized object
     */
    @Override
    public int measureRecord(TopicID data) {
        // The size comes from the record's own protobufSize.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TopicID getDefaultInstance(){
      // Returns the shared DEFAULT constant, whose three numbers are 0.
      return TopicID.DEFAULT;
    }
}
