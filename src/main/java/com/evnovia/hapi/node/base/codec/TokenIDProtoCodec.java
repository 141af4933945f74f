/*
 * Converts TokenID between protobuf bytes and objects. parseImpl reads tags until the input runs
 * out, decodes fields 1–3 as 64-bit varints into the shard, realm and token numbers, and sends any
 * other tag to defaultCase, which rejects it, keeps it or skips it. The two writeImpl overloads
 * emit the three numbers in field order followed by retained unknown fields, either to a stream or
 * into a byte array at an offset. A static capacity hint, shared by all parses, sizes
 * unknown-field lists.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.schema.TokenIDSchema;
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
 * Class extending {@link Codec} to provide parsing, writing and size measurement functionality for
 * {@link TokenID} objects.
 */
public final class TokenIDProtoCodec extends Codec<TokenID> {
    /**
     * Shared starting capacity for unknown-field lists; it only grows, to the largest
     * unknown-field count any parse has kept.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Absent fields stay 0, and a field that appears twice keeps its later value. The depth check
     * runs even though TokenID has no nested messages, so a negative maxDepth still fails.
     */
    @NonNull
    @Override
    protected final TokenID parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Check to see if the depth went too deep
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_shardNum = 0;
            long temp_realmNum = 0;
            long temp_tokenNum = 0;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end of stream while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // I'm ready to stop reading, there are no more bytes
                    break;
                }
                // Extract the field number from the tag
                final int field = tag >>> 3;
                // Consulted only in defaultCase, to separate unknown fields from known fields that
                // came with the wrong wire type.
                final FieldDefinition f = TokenIDSchema.getField(field);
                // Matching on the full tag requires wire type 0 for all three fields; any other
                // wire type goes to the default branch.
                switch (tag) {
                    // 0b1000 is 8, which is field 1 with wire type 0 (varint). Likewise 0b10000
                    // (16) is field 2 and 0b11000 (24) is field 3.
                    case 0b1000: { // shardNum
                        temp_shardNum = ProtoParserTools.readInt64(input);
                        break;
                    }
                    case 0b10000: { // realmNum
                        temp_realmNum = ProtoParserTools.readInt64(input);
                        break;
                    }
                    case 0b11000: { // tokenNum
                        temp_tokenNum = ProtoParserTools.readInt64(input);
                        break;
                    }
                    default:
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }
            // Build the final object and return it
            if ($unknownFields != null) {
                // Unknown fields are put into their natural order before the record is built, and
                // the capacity hint grows to their count.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TokenID(temp_shardNum, temp_realmNum, temp_tokenNum, $unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through; any other failure, such as an IOException from
            // defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Returns the unknown-field list, created lazily on the first kept field, which the caller
     * reassigns. It rejects field 0, wire types above 5, and known fields with an unexpected wire
     * type. Unknown fields throw in strict mode, are captured when parseUnknownFields is set, and
     * are otherwise skipped.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag; tag 0b11000 gives 0.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // since we don't recognize this field, we either keep it or skip over it, but we have to parse it
            // in order to know how many bytes to skip.
            if (strictMode) {
                // Strict mode is checked before parseUnknownFields, so it wins when both are set.
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when the schema knows the field but the tag did not match its expected wire
            // type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes shard, realm and token numbers in field order 1, 2, 3, then the retained unknown
     * fields, so unknown fields always come after the known ones.
     */
    @Override
    protected final void writeImpl(@NonNull final TokenID data, @NonNull final WritableSequentialData out)
            throws IOException {
        // shardNum
        ProtoWriterTools.writeLong(out, TokenIDSchema.SHARD_NUM, data.shardNum(), true);
        // realmNum
        ProtoWriterTools.writeLong(out, TokenIDSchema.REALM_NUM, data.realmNum(), true);
        // tokenNum
        ProtoWriterTools.writeLong(out, TokenIDSchema.TOKEN_NUM, data.tokenNum(), true);
        // Write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Tag is field number shifted left by 3, OR the wire-type ordinal; field 4 with
                // ordinal 2 gives 34.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Returns the bytes written, summing the count each helper reports as it advances the offset.
     */
    @Override
    protected final int writeImpl(@NonNull final TokenID data, @NonNull final byte[] out, final int startOffset) {
        int offset = startOffset;
        // shardNum
        offset += ProtoArrayWriterTools.writeInt64(out, offset, TokenIDSchema.SHARD_NUM, data.shardNum(), true);
        // realmNum
        offset += ProtoArrayWriterTools.writeInt64(out, offset, TokenIDSchema.REALM_NUM, data.realmNum(), true);
        // tokenNum
        offset += ProtoArrayWriterTools.writeInt64(out, offset, TokenIDSchema.TOKEN_NUM, data.tokenNum(), true);
        // Write any unknown fields
        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(out, offset, tag);
            offset += uf.bytes().writeTo(out, offset);
        }
        return (offset - startOffset);
    }

    @Override
    public int measureRecord(TokenID data) {
        // Delegates sizing to the record's own protobufSize.
        return data.protobufSize();
    }

    @Override
    public TokenID getDefaultInstance() {
        return TokenID.DEFAULT;
    }
}
