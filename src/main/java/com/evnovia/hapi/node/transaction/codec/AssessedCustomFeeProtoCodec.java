/*
 * Converts an AssessedCustomFee to and from protobuf binary form: an amount, a token id, a fee
 * collector account and a repeated list of effective payer accounts. parseImpl reads tags in a
 * loop, stores each known field in a local and parses nested messages inside a temporarily
 * narrowed input limit. Any other tag goes to defaultCase, which rejects it, keeps it as an
 * unknown field or skips it. Both writeImpl variants emit fields 1 to 4 in number order, then the
 * kept unknown fields. The unknown-field list size hint is a static field shared by every parse.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.transaction.AssessedCustomFee;
import com.evnovia.hapi.node.transaction.schema.AssessedCustomFeeSchema;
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

public final class AssessedCustomFeeProtoCodec extends Codec<AssessedCustomFee> {
    /**
     * Initial capacity for the list of unknown fields. It tracks the biggest
     * number of unknown fields seen so far and uses that as the starting size
     * the next time such a list is created.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final AssessedCustomFee parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one at each nested message, so a parse started at 2 allows two levels
        // below the top; a third level arrives with -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create local variables for all fields, these will have their final values set when we are done parsing
            // bytes and then they are used to construct a new instance of the data class in the end
            long temp_amount = 0L;
            // Message fields start as null, not as their defaults, so strict mode can tell a
            // second occurrence from the first.
            TokenID temp_token_id = null;
            AccountID temp_fee_collector_account_id = null;
            // The repeated field starts as an empty list and is swapped for the list returned by
            // addToList when its first element arrives.
            List<AccountID> temp_effective_payer_account_id = Collections.emptyList();
            // Create lazy initialized list of unknown fields, this will be null or have values
            List<UnknownField> unknownFields = null;
            // Loop through all the bytes
            while (input.hasRemaining()) {
                // read the field marker that has the field number and wire type
                int tag;
                try {
                    // If the input ends while a tag is being read, the loop stops and the message
                    // is treated as complete.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The upper bits of the tag are the field number, so tag 18 >>> 3 gives field 2.
                final int field = tag >>> 3;
                // Lookup field by field number
                final FieldDefinition fieldDefinition = AssessedCustomFeeSchema.getField(field);
                // The switch matches the whole tag, so the field number and the wire type must
                // both match; a known field with any other wire type falls through to the default
                // case.
                switch (tag) {
                    // Tag 8 is field 1 (1 << 3) with wire type 0; a repeated amount simply
                    // overwrites the earlier value, with no duplicate check.
                    case 8 /* field 1 [amount], varint */ -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_amount = value;
                    }
                    case 18 /* field 2 [token_id], length delimited */ -> {
                        if (strictMode && (temp_token_id != null))
                            throw new ParseException("A non-repeated token_id encountered more than once");
                        final TokenID value;
                        // Length-delimited fields carry a varint byte count before the nested
                        // message.
                        final int messageLength = input.readVarInt(false);
                        // A zero length means an empty sub-message, so the shared default is used
                        // and no nested parse runs.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "token_id size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit before the
                                // limit is narrowed to it.
                                if (input.position() + messageLength > input.limit())
                                    throw new BufferUnderflowException();
                                // Narrowing stops the nested parse at the sub-message end: at
                                // position 10 with length 5 the limit becomes 15.
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes; in
                                // the example above it must stop at 15.
                                if ((startPos + messageLength) != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored in finally, so the rest of the outer
                                // message stays readable even after a failed nested parse.
                                input.limit(limitBefore);
                            }
                        }
                        // Outside strict mode a repeated token_id keeps its last occurrence.
                        temp_token_id = value;
                    }
                    case 26 /* field 3 [fee_collector_account_id], length delimited */ -> {
                        // Same handling as token_id: a duplicate fails in strict mode, and
                        // otherwise the last occurrence wins.
                        if (strictMode && (temp_fee_collector_account_id != null))
                            throw new ParseException(
                                    "A non-repeated fee_collector_account_id encountered more than once");
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException("fee_collector_account_id size " + messageLength
                                        + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (input.position() + messageLength > input.limit())
                                    throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_fee_collector_account_id = value;
                    }
                    // Repeated field: each occurrence appends one AccountID, and a zero-length
                    // entry appends AccountID.DEFAULT.
                    case 34 /* field 4 [effective_payer_account_id], length delimited */ -> {
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException("effective_payer_account_id size " + messageLength
                                        + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (input.position() + messageLength > input.limit())
                                    throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before appending, so the list can hold at most
                        // maxSize entries.
                        if (temp_effective_payer_account_id.size() >= maxSize)
                            throw new ParseException(
                                    "effective_payer_account_id size %d is greater than max maxSize"
                                            .formatted(temp_effective_payer_account_id.size()));
                        temp_effective_payer_account_id =
                                ProtoParserTools.addToList(temp_effective_payer_account_id, value);
                    }
                    // defaultCase may create the unknown-field list, so its return value replaces
                    // the local each time.
                    default -> unknownFields = defaultCase(
                            tag,
                            field,
                            fieldDefinition,
                            strictMode,
                            parseUnknownFields,
                            unknownFields,
                            input,
                            maxSize);
                }
            }
            // We need to set any immutable list fields to immutable lists
            if (temp_effective_payer_account_id instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            // If we have unknown fields, then we sort them to ensure canonical order
            if (unknownFields != null) {
                // Sorting uses UnknownField's natural ordering, so the stored order does not
                // depend on the order in the input.
                Collections.sort(unknownFields);
                // We also update the initialSizeOfUnknownFieldsArray to be the max we have ever seen.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            // build the object
            return new AssessedCustomFee(
                temp_amount,
                temp_token_id,
                temp_fee_collector_account_id,
                temp_effective_payer_account_id,
                unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; IOExceptions from defaultCase and the buffer
            // exceptions from the sub-message checks are wrapped in a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }


    /**
     * Handles each tag that matched no case. It checks the field number, then the wire type, then
     * whether the schema knows the field, and returns the unknown-field list, which may be new.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition fieldDefinition, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits of the tag are the wire type: tag 58 gives field 7 and wire type 2.
        final int wireType = tag & 7;
        // a field number of 0 is never valid
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // reject wire types beyond the known range
        if (wireType > 5) {
            // Only wire types 0 to 5 pass; 6 and 7 are rejected.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // check if we found field
        if (fieldDefinition == null) {
            // In strict mode any field number the schema does not define fails the parse.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    // ok, we have not been asked to drop unknown fields, so lets store them
                    if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    // store the unknown field
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // skip
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // Error we found field but with wrong wire type
            throw new IOException("Bad tag [" + tag
                    + "], field [" + field
                    + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final AssessedCustomFee data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, and unknown fields follow after them.
        ProtoWriterTools.writeLong(out, AssessedCustomFeeSchema.AMOUNT, data.amount(), true);
        ProtoWriterTools.writeMessage(out, AssessedCustomFeeSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out,
                AssessedCustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID,
                data.feeCollectorAccountId(),
                AccountID.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out,
                AssessedCustomFeeSchema.EFFECTIVE_PAYER_ACCOUNT_ID,
                data.effectivePayerAccountId(),
                AccountID.PROTOBUF);
        // Unknown fields are written after the known ones, in their stored order, which parsing
        // sorted.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type ordinal: field 7 with ordinal 2
                // gives 58.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are the payload kept at parse time and are written right after
                // the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final AssessedCustomFee data,
            @NonNull final byte[] output,
            int startOffset) {
        // Each helper returns the number of bytes it wrote, which advances offset to the next free
        // index.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, AssessedCustomFeeSchema.AMOUNT, data.amount(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, AssessedCustomFeeSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                AssessedCustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID,
                data.feeCollectorAccountId(),
                AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                AssessedCustomFeeSchema.EFFECTIVE_PAYER_ACCOUNT_ID,
                data.effectivePayerAccountId(),
                AccountID.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written by this call: starting at 100 and ending at 137 gives 37.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(AssessedCustomFee data) {
        // Size comes from the record itself rather than from a trial encode.
        return data.protobufSize();
    }

    /**
     * An empty buffer has no fields, so parsing one yields this same value.
     */
    @Override
    public AssessedCustomFee getDefaultInstance() {
        return AssessedCustomFee.DEFAULT;
    }
}
