/*
 * Converts a FixedFee to and from protobuf wire bytes. The message has a varint amount in field 1
 * and an optional nested TokenID in field 2. parseImpl reads tags until the input ends, decodes
 * the two known tags directly, and sends everything else to defaultCase. That method rejects,
 * skips or keeps the tag as an UnknownField. The writers emit amount, then the token, then any
 * kept unknown fields.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.schema.FixedFeeSchema;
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

public final class FixedFeeProtoCodec extends Codec<FixedFee> {
    

    /**
     * Capacity hint shared by all parses through this class. It only grows, toward the largest
     * unknown-field count seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final FixedFee parseImpl(@NonNull final ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // The nested TokenID parse receives maxDepth - 1, so this check limits nesting.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            long amount = 0;
            TokenID denominatingTokenId = null;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading the tag means the input ended between fields,
                    // so parsing stops normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = FixedFeeSchema.getField(field);
                // The switch matches the whole tag. Tag 0x08 is field 1 with wire type 0 (varint),
                // and tag 0x12 is field 2 with wire type 2. The same field number with any other
                // wire type goes to default and is rejected there.
                switch (tag) {
                    case 0x8: { // field 1 of type INT64
                        // There is no duplicate check for this scalar field in any mode, so a
                        // repeated amount simply overwrites the earlier one.
                        final long value = ProtoParserTools.readInt64(input);
                        amount = value;
                    } break;
                    case 0x12: { // field 2 of type MESSAGE
                        if (strictMode && (denominatingTokenId != null)) throw new ParseException("A non-repeated denominating_token_id encountered more than once");
                        final int messageLength = input.readVarInt( false);
                        // An empty nested payload stands for the DEFAULT TokenID.
                        if (messageLength == 0) {
                            denominatingTokenId = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("denominating_token_id size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit within the current limit before the
                                // limit is narrowed to the nested message's bytes.
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                // While the limit is narrowed, the TokenID parser can read only
                                // this message's bytes. Its depth budget is one less.
                                denominatingTokenId = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // the nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The restore runs in finally, so a failed nested parse cannot
                                // leave the stream truncated for the caller.
                                input.limit(limitBefore);
                            }
                        }
                    } break;

                    default: { //  handling unknown field
                        unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }

            if (unknownFields != null) {
                // The kept unknown fields are sorted by UnknownField's natural ordering before the
                // record is built.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new FixedFee (
                amount,
                denominatingTokenId,
                unknownFields
            );
        } catch (final Exception anyException) {
            // ParseException passes through unchanged, and any other exception is wrapped, so this
            // method only throws ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDefinition, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = (tag & 7);
        // A tag of 0 to 7 gives field 0, which protobuf does not allow.
        if (field==0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Values 6 and 7 from tag & 7 are not defined wire types.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A known field number only reaches this point with the wrong wire type, which leads to
        // the Bad tag error below.
        if (fieldDefinition == null) { // unknown field
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // When unknown fields are being kept, the raw bytes are stored for re-emission.
                // Otherwise the field is skipped by its wire type, so parsing can continue after
                // it.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),  ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        } else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        return unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final FixedFee data, @NonNull final WritableSequentialData out) throws IOException {
        // Amount is written first, then the token, which matches the field order.
        ProtoWriterTools.writeLong(out, FixedFeeSchema.AMOUNT, data.amount(), true);
        ProtoWriterTools.writeMessage(out, FixedFeeSchema.DENOMINATING_TOKEN_ID, data.denominatingTokenId(), TokenID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            // The tag is rebuilt as field << 3 plus the wire type's ordinal. For example, field 3
            // with wire type 0 gives 24.
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }

    @SuppressWarnings("DataFlowIssue")
    @Override
    protected final int writeImpl(@NonNull final FixedFee data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Each array writer returns the bytes it wrote, and those are added to offset.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FixedFeeSchema.AMOUNT, data.amount(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FixedFeeSchema.DENOMINATING_TOKEN_ID, data.denominatingTokenId(), TokenID.PROTOBUF);
        for (final var uf: data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count written, which is the final offset minus startOffset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(FixedFee data) {
        // The size comes from the record's own protobufSize rather than from running an encoding
        // pass.
        return data.protobufSize();
    }

    @Override
    public FixedFee getDefaultInstance() { return FixedFee.DEFAULT; }
}
