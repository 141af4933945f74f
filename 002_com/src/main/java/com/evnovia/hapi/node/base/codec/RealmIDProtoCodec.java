/*
 * Converts RealmID to and from protobuf wire bytes, either through sequential streams or into byte
 * arrays. parse reads varint tags until the input ends. It fills shardNum and realmNum from their
 * int64 fields, and defaultCase either rejects or retains every other tag. Each write method emits
 * the two numbers in schema order and then the retained unknown fields. measure and fastEquals
 * both run a full parse.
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
 * Protocol Buffers codec for {@link RealmID} data model objects.
 */
public final class RealmIDProtoCodec implements Codec<RealmID> {
    /**
     * Starting capacity for new unknown-field lists. It is a static value shared by every parse
     * and is raised to the largest count any parse has collected.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public RealmID parse(@NonNull final ReadableSequentialData input,final boolean strictMode,final boolean parseUnknownFields,final int  maxDepth,final int maxSize) throws ParseException {
        // The depth check runs even though RealmID has no nested messages, so a caller that has
        // used up its depth budget fails consistently.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields start at 0, so a field missing from the input decodes as zero.
            long shardNum = 0;
            long realmNum = 0;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch(EOFException e) {
                    // if we reach the end of the input stream, we are done reading the message
                    break;
                }
                // Shifting away the three wire-type bits leaves the field number. For example, tag
                // 16 gives field 2.
                final int field = tag >>> 3;
                FieldDefinition f = RealmIDSchema.getField(field);
                // Cases match the whole tag, field number and wire type together. A known field
                // with a wrong wire type therefore falls to the default branch.
                switch (tag) {
                // 8 is field 1 with varint wire type 0 (1 << 3 | 0).
                case 8: { // RealmID.shard_num
                    final long value = ProtoParserTools.readInt64(input);
                    // If the field appears more than once, the last value read wins.
                    shardNum = value;
                    break;
                }
                // 16 is field 2 with varint wire type 0 (2 << 3 | 0).
                case 16: { // RealmID.realm_num
                    final long value = ProtoParserTools.readInt64(input);
                    realmNum = value;
                    break;
                }
                default: {
                    $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
                }
            }
            // Unknown fields need to be sorted so that they come out in the correct order on serialization
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // This raises the shared capacity hint so a later parse with the same number of
                // unknown fields needs no list growth.
                $initialSizeOfUnknownFieldsArray = Math.max(	$initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new RealmID(shardNum, realmNum, $unknownFields);
        } catch (Exception anyException) {
            // ParseException is passed through unchanged. Any other failure, such as an
            // IOException from defaultCase, is wrapped.
            if(anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Resolves a tag that no case matched. Field 0 and wire types 6 and 7 are malformed. A field
     * absent from the schema throws in strict mode, and is otherwise kept as raw bytes or skipped.
     * A schema field reaching here, such as tag 9 (field 1 with wire type 1), has the wrong wire
     * type and always throws.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        if (wireType > 5)
            throw new IOException("Cannot understand wire_type of "+wireType);
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                // store unknown field in unknownFields
                // initialize $unknownFields if it is null
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final RealmID data,@NonNull final WritableSequentialData out) throws IOException {
        // The two numbers are written in field order and before any unknown fields.
        ProtoWriterTools.writeLong(out, RealmIDSchema.SHARD_NUM, data.shardNum(), true);
        ProtoWriterTools.writeLong(out, RealmIDSchema.REALM_NUM, data.realmNum(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire-type ordinal. For example, field 5 with
                // ordinal 0 gives 40. The retained bytes are written right after it.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final RealmID data,@NonNull final byte[] output,final int startOffset) {
        int offset = startOffset;
        // The offset moves forward by the byte count each helper reports.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, RealmIDSchema.SHARD_NUM, data.shardNum(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, RealmIDSchema.REALM_NUM, data.realmNum(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written, which is the end offset minus startOffset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        // The parse is run only to move the position. The difference in position is the encoded
        // length.
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final RealmID data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final RealmID item,@NonNull final ReadableSequentialData input) throws ParseException {
        // Equality is checked by decoding the input in full and comparing the result with item.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RealmID getDefaultInstance() {
        return RealmID.DEFAULT;
    }

}
