/*
 * Reads and writes TokenFeeScheduleUpdateTransactionBody in protobuf binary form. parseImpl
 * consumes tags until the input ends. It decodes field 1 as one TokenID, and each occurrence of
 * field 2 as another CustomFee, parsing each inside a bounded window of the input. Other tags go
 * to defaultCase, which rejects, retains or skips them. The two writeImpl variants emit tokenId,
 * then custom fees, then retained unknown fields, either to a stream or into a byte array. The
 * static unknown-field capacity hint is shared across all parses through this class.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenFeeScheduleUpdateTransactionBodySchema;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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

public final class TokenFeeScheduleUpdateTransactionBodyProtoCodec
        extends Codec<TokenFeeScheduleUpdateTransactionBody> {

    /**
     * Initial capacity for a new unknown-field list. After a parse it grows to the largest count
     * seen so far and never shrinks.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final TokenFeeScheduleUpdateTransactionBody parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Nested calls receive maxDepth - 1, so a negative value means one nesting level too many.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TokenID temp_token_id = null;
            List<CustomFee> temp_custom_fees = Collections.emptyList();

            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end of stream while reading a tag ends the loop as a normal end of
                    // message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag carries the wire type in its low three bits and the field number above
                // them. For tag 10, 10 >>> 3 is field 1.
                final int field = tag >>> 3;
                final FieldDefinition f = TokenFeeScheduleUpdateTransactionBodySchema.getField(field);
                // Matching on the whole tag accepts a known field only with wire type 2
                // (length-delimited): 10 is 1 << 3 | 2 for token_id and 18 is 2 << 3 | 2 for
                // custom_fees. All other tags go to defaultCase.
                switch (tag) {
                    case 10: { // FIELD token_id
                        // A second token_id is an error only in strict mode. Otherwise the last
                        // value read is kept.
                        if (strictMode && temp_token_id != null)
                            throw new ParseException("A non-repeated token_id encountered more than once");
                        final TokenID value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length embedded message yields the default instance, and the
                        // nested parser is never called.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "token_id size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Narrowing the limit confines the nested parser to this message.
                                // For example, start 40, length 10 and limit 200 set the limit to
                                // 50, and the parser must finish at exactly position 50 or an
                                // overflow is thrown. The finally block puts the original limit
                                // back even if parsing throws.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_token_id = value;
                        break;
                    }

                    case 18: { // FIELD custom_fees

                        final CustomFee value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = CustomFee.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "custom_fees size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = CustomFee.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The size is checked before adding, so the list never holds more than
                        // maxSize fees; with maxSize 2, the third entry is rejected.
                        if (temp_custom_fees.size() >= maxSize)
                            throw new ParseException(
                                    "custom_fees size %d is greater than max maxSize".formatted(temp_custom_fees.size()));
                        temp_custom_fees = ProtoParserTools.addToList(temp_custom_fees, value);
                        break;
                    }

                    default:
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // The list is made read-only only after the loop, once no more fees can be appended.
            if (temp_custom_fees instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if ($unknownFields != null) {
                // Retained unknown fields are put into their natural sort order before the record
                // is built.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TokenFeeScheduleUpdateTransactionBody(temp_token_id, temp_custom_fees, $unknownFields);
        } catch (final ParseException pe) {
            // A ParseException is rethrown as is. Every other exception, such as the buffer checks
            // and the IOExceptions from defaultCase, is wrapped in a new ParseException.
            throw pe;
        } catch (Exception anyException) {
            throw new ParseException(anyException);
        }
    }

    /**
     * Deals with any tag other than the two expected ones and returns the unknown-field list,
     * which may be newly allocated. A field number of 0 or a wire type above 5 fails at once. A
     * field the schema defines but sent with another wire type, for example field 2 as a varint
     * (tag 16), fails as a bad tag. A field the schema lacks is an error in strict mode. Otherwise
     * its bytes are kept when parseUnknownFields is set, or skipped so the next tag can be read.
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
        int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5)
            throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) { // create unknownField
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);

            return $unknownFields;
        }
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    @Override
    protected final void writeImpl(
            @NonNull TokenFeeScheduleUpdateTransactionBody data, @NonNull WritableSequentialData out)
            throws IOException {

        ProtoWriterTools.writeMessage(out, TokenFeeScheduleUpdateTransactionBodySchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, TokenFeeScheduleUpdateTransactionBodySchema.CUSTOM_FEES, data.customFees(), CustomFee.PROTOBUF);
        // Retained unknown fields are written last, each after a tag built from its field number
        // and wire type ordinal; field 7 with ordinal 0 gives 7 << 3 | 0 = 56.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull TokenFeeScheduleUpdateTransactionBody data, @NonNull byte[] output, int startOffset) {
        // Every helper returns how many bytes it wrote. The offset advances by that amount each
        // time, and the difference from startOffset is the total returned.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenFeeScheduleUpdateTransactionBodySchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TokenFeeScheduleUpdateTransactionBodySchema.CUSTOM_FEES, data.customFees(), CustomFee.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(TokenFeeScheduleUpdateTransactionBody data) {
        // Delegates to the record's protobufSize, so the size is not recomputed here.
        return data.protobufSize();
    }

    @Override
    public TokenFeeScheduleUpdateTransactionBody getDefaultInstance() {
        return TokenFeeScheduleUpdateTransactionBody.DEFAULT;
    }
}
