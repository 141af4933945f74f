/*
 * Decodes and encodes the protobuf form of a fee limit: one optional account id, a repeated list
 * of fixed fees, and any unknown fields kept as raw bytes. parseImpl reads tags in a loop. It
 * parses each embedded message through the nested type's codec inside a narrowed input limit, and
 * sends unmatched tags to defaultCase, which rejects, keeps or skips them. Both writeImpl variants
 * emit the account id, then the fees, then the stored unknown fields, in that order. The static
 * capacity hint is shared by every parse run through this class and only grows.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.CustomFeeLimit;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.schema.CustomFeeLimitSchema;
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

/**
 * Protocol Buffers codec for the message com.evnovia.hapi.node.transaction.CustomFeeLimit.
 */
public final class CustomFeeLimitProtoCodec extends Codec<CustomFeeLimit> {

    /** Defines the initial size for unknown field array. With changing structure of the data
     *  this value can only increase. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Reads fields until the input has no bytes left or reading a tag hits end of stream. Each
     * nested codec receives maxDepth - 1 and the same maxSize.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    protected final CustomFeeLimit parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        //Check that depth is above 0
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Null marks account_id as not yet seen, and it stays null in the result when the
            // field is absent.
            AccountID temp_account_id = null;
            // Starts as the shared empty list so a message with no fees allocates nothing; the
            // list returned by addToList replaces it on the first element.
            List<FixedFee> temp_fees = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag ends the loop like a clean end of
                    // input rather than failing.
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number,
                // e.g. tag 18 is field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = CustomFeeLimitSchema.getField(field);
                // Matching on the whole tag means a field number is handled here only with the
                // length-delimited wire type; the same number with another wire type falls to the
                // default branch.
                switch (tag) {
                    // Tag 10 is field 1 (account_id) sent as a length-delimited embedded message.
                    case 10 -> {
                        // A non-repeated field which is not part of a oneof is being parsed.
                        if (strictMode && temp_account_id != null) {
                            // Only strict mode rejects a repeat; otherwise the later account id
                            // replaces the earlier one. A zero-length first occurrence yields
                            // DEFAULT, which is non-null and so still counts as seen.
                            throw new ParseException("A non-repeated account_id encountered more than once");
                        }
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length body is the empty message, so the default instance is used
                        // without calling the nested parser.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: at position 5 with length 7 the body ends at 12; if the
                                // current limit is 10 the body would overrun it, so this fails
                                // before reading anything.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's loop stop at the
                                // end of this body instead of reading the fields that follow it.
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared length;
                                // stopping short means the body and its length prefix disagree.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring in finally puts back the outer limit even when the
                                // nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_account_id = value;
                    }
                    // Tag 18 is field 2 (fees). Each occurrence carries one fee and is appended,
                    // so repeats are expected rather than treated as duplicates.
                    case 18 -> {
                        // A field of repeating elements is being parsed. These are represented as a (possibly immutable) list.
                        final FixedFee value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = FixedFee.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fees size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FixedFee.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before appending, so at most maxSize fees are kept;
                        // with maxSize 3 the fourth fee fails because the list already holds 3.
                        // Zero-length entries are appended as DEFAULT and count too.
                        if (temp_fees.size() >= maxSize) {
                            throw new ParseException("fees size %d is greater than max maxSize".formatted(temp_fees.size()));
                        }
                        temp_fees = ProtoParserTools.addToList(temp_fees, value);
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // A mutable list was created so that elements could be efficiently added during parsing.
            // However, the codegen API should be immutable and so the constructed list has to be made immutable.
            if (temp_fees instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Sorting puts the kept unknown fields in UnknownField's own ordering, whatever
                // order they arrived in.
                Collections.sort($unknownFields);
                // The hint grows to the largest unknown-field count seen, so later parses start
                // their list with that capacity.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new CustomFeeLimit(
                    temp_account_id,
                    temp_fees,
                    $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, and buffer, I/O and other exceptions are
            // wrapped, so callers handle a single exception type.
            if (anyException instanceof ParseException) {
                throw (ParseException) anyException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag no case matched. It returns the unknown-field list, creating it when the
     * first unknown field is kept and otherwise passing back the list it was given.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, which covers any tag from 0 to 7.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types only up to 5, so 6 and 7 mark malformed input.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // This is an unknown field.
            if (strictMode) {
                 // Strict mode refuses any field the schema does not define.
                 throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The field number, wire type and raw bytes are kept so the writers can emit the
                // field again.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // When unknown fields are neither rejected nor kept, the value is read past and
                // dropped so the next tag is read from the right position.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A defined field number gets here only when its tag matched no case, such as when it
            // arrives with an unexpected wire type, so the input does not fit the schema.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final CustomFeeLimit data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, the account id and then the fees, with unknown
        // fields appended after them.
        ProtoWriterTools.writeMessage(out, CustomFeeLimitSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, CustomFeeLimitSchema.FEES, data.fees(), FixedFee.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, e.g. field
                // 7 with wire type 2 gives 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Uses the same order as the stream variant but writes into the array from startOffset. Each
     * helper returns the byte count it wrote, and the method returns the total count, not the end
     * offset.
     */
    @Override
    protected final int writeImpl(@NonNull final CustomFeeLimit data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CustomFeeLimitSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, CustomFeeLimitSchema.FEES, data.fees(), FixedFee.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(CustomFeeLimit data) {
        // The size comes from the record's own protobufSize rather than being computed here.
        return data.protobufSize();
    }

    @Override
    public CustomFeeLimit getDefaultInstance() {return CustomFeeLimit.DEFAULT;}
}
