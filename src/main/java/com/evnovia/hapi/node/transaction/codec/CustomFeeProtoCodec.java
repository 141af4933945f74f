/*
 * Decodes and encodes the protobuf form of a custom fee, which has four parts. These are a oneof
 * holding a fixed, fractional or royalty fee, an optional collector account id, an exemption flag,
 * and unknown fields kept as raw bytes. parseImpl loops over tags and parses each embedded message
 * within a narrowed input limit through the member type's codec; unmatched tags go to defaultCase.
 * The writers emit fields in field-number order and include only the oneof member whose kind is
 * set. FEE_UNSET is both the oneof's starting value while parsing and the marker that strict mode
 * compares against to detect a second member. The static capacity hint is shared across parses and
 * only grows.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.FractionalFee;
import com.evnovia.hapi.node.transaction.RoyaltyFee;
import com.evnovia.hapi.node.transaction.schema.CustomFeeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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

/**
 * Protocol Buffers codec for the message com.evnovia.hapi.node.transaction.CustomFee.
 */
public final class CustomFeeProtoCodec extends Codec<CustomFee> {

    /** Defines the initial size for unknown field array. With changing structure of the data
     *  this value can only increase. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Reads until the input runs out or reading a tag hits end of stream. Nested codecs receive
     * maxDepth - 1 and the same maxSize, and every failure that is not a ParseException is wrapped
     * into one.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    protected final CustomFee parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        //Check that depth is above 0
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The oneof starts unset; if no fee member appears, the result carries FEE_UNSET.
            OneOf<CustomFee.FeeOneOfType> temp_fee = FEE_UNSET;
            // Null means the collector account id was absent, and it stays null in the result
            // then.
            AccountID temp_fee_collector_account_id = null;
            // Stays false when field 5 is absent, which matches the protobuf default for a bool.
            boolean temp_all_collectors_are_exempt = false;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // An end of stream while reading a tag ends the loop as a normal end of input.
                    break;
                }
                // The field number is the tag shifted right by three bits, e.g. tag 34 is field 4
                // with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = CustomFeeSchema.getField(field);
                // Cases match whole tags, so a defined field number seen with an unexpected wire
                // type falls through to defaultCase.
                switch (tag) {
                    // Tag 10 is field 1, the fixed fee member of the oneof.
                    case 10 -> {
                        // A non-repeated field is being parsed as part of a oneOf.
                        if (strictMode && !temp_fee.equals(FEE_UNSET)) {
                            // In strict mode any earlier oneof member, not only an earlier fixed
                            // fee, makes this a duplicate; otherwise the last member parsed wins.
                            throw new ParseException("A non-repeated fee encountered more than once");
                        }
                        final FixedFee value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length body is the empty message, so the default instance is used
                        // without a nested parse.
                        if (messageLength == 0) {
                            value = FixedFee.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fixed_fee size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: a body of length 7 starting at position 5 ends at 12,
                                // past a current limit of 10, so it is rejected before any read.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser at the end of this
                                // body instead of letting it read the outer fields.
                                input.limit(startPos + messageLength);
                                value = FixedFee.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser has to consume exactly the declared length, or
                                // the body and its length prefix disagree.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally, so it holds again even
                                // when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // The oneof records both which member was read and its value, and the
                        // writers use that kind to pick the field number and the cast.
                        temp_fee = new OneOf<>(CustomFee.FeeOneOfType.FIXED_FEE, value);
                    }
                    // Tag 18 is field 2, the fractional fee member, and the same oneof duplicate
                    // rule applies.
                    case 18 -> {
                        // A non-repeated field is being parsed as part of a oneOf.
                        if (strictMode && !temp_fee.equals(FEE_UNSET)) {
                            throw new ParseException("A non-repeated fee encountered more than once");
                        }
                        final FractionalFee value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = FractionalFee.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fractional_fee size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FractionalFee.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_fee = new OneOf<>(CustomFee.FeeOneOfType.FRACTIONAL_FEE, value);
                    }
                    // Tag 26 is field 3, the collector account id, which is kept outside the
                    // oneof.
                    case 26 -> {
                        // A non-repeated field which is not part of a oneof is being parsed.
                        if (strictMode && temp_fee_collector_account_id != null) {
                            // A repeat fails only in strict mode. A zero-length first occurrence
                            // yields DEFAULT, which is non-null and so counts as already seen.
                            throw new ParseException("A non-repeated fee_collector_account_id encountered more than once");
                        }
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fee_collector_account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_fee_collector_account_id = value;
                    }
                    // Tag 34 is field 4, the royalty fee member, which shares the oneof with
                    // fields 1 and 2.
                    case 34 -> {
                        // A non-repeated field is being parsed as part of a oneOf.
                        if (strictMode && !temp_fee.equals(FEE_UNSET)) {
                            throw new ParseException("A non-repeated fee encountered more than once");
                        }
                        final RoyaltyFee value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = RoyaltyFee.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("royalty_fee size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RoyaltyFee.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_fee = new OneOf<>(CustomFee.FeeOneOfType.ROYALTY_FEE, value);
                    }
                    // Tag 40 is field 5 with wire type 0, a varint read as a bool. It has no
                    // duplicate check, so a later value overwrites an earlier one even in strict
                    // mode.
                    case 40 -> {
                        // A non-repeated field which is not part of a oneof is being parsed.
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_all_collectors_are_exempt = value;
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorting orders the kept unknown fields by UnknownField's own ordering, whatever
                // order they arrived in.
                Collections.sort($unknownFields);
                // Raising the hint to the largest count seen lets later parses allocate enough
                // capacity up front.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new CustomFee(
                    temp_fee,
                    temp_fee_collector_account_id,
                    temp_all_collectors_are_exempt,
                    $unknownFields);
        } catch (Exception anyException) {
            // Parse errors pass through unchanged, while I/O, buffer and other runtime failures
            // are wrapped so callers see a single exception type.
            if (anyException instanceof ParseException) {
                throw (ParseException) anyException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles tags no case matched and returns the unknown-field list. It creates the list when
     * the first unknown field is kept and otherwise returns what it was given.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf, which covers any tag from 0 to 7.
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
                 // Strict mode rejects every field the schema does not define.
                 throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The shared hint sets the starting capacity of the new list.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The field number, wire type and raw bytes are kept so the writers can emit the
                // field again.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // When unknown fields are neither rejected nor kept, the bytes are read past and
                // dropped so the next tag is read from the right position.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A defined field number ends up here only when its tag matched no case, so the input
            // does not fit the schema.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes fields 1 to 5 in order. Of fields 1, 2 and 4 only the one matching the oneof's kind
     * is written, so an unset oneof writes none of them.
     */
    @Override
    protected final void writeImpl(@NonNull final CustomFee data, @NonNull final WritableSequentialData out) throws IOException {
        if (data.fee().kind() == CustomFee.FeeOneOfType.FIXED_FEE) {
            // The cast matches the kind just checked, which names the type of value the oneof
            // holds.
            ProtoWriterTools.writeMessage(out, CustomFeeSchema.FIXED_FEE, (FixedFee) data.fee().as(), FixedFee.PROTOBUF);
        }
        if (data.fee().kind() == CustomFee.FeeOneOfType.FRACTIONAL_FEE) {
            ProtoWriterTools.writeMessage(out, CustomFeeSchema.FRACTIONAL_FEE, (FractionalFee) data.fee().as(), FractionalFee.PROTOBUF);
        }
        // The collector account id sits between the fractional and royalty members because it is
        // field 3.
        ProtoWriterTools.writeMessage(out, CustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID, data.feeCollectorAccountId(), AccountID.PROTOBUF);
        if (data.fee().kind() == CustomFee.FeeOneOfType.ROYALTY_FEE) {
            ProtoWriterTools.writeMessage(out, CustomFeeSchema.ROYALTY_FEE, (RoyaltyFee) data.fee().as(), RoyaltyFee.PROTOBUF);
        }
        // The exemption flag is field 5, so it follows the royalty member.
        ProtoWriterTools.writeBoolean(out, CustomFeeSchema.ALL_COLLECTORS_ARE_EXEMPT, data.allCollectorsAreExempt(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, e.g. field
                // 9 with wire type 0 gives 72.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Mirrors the stream writer, writing into the array from startOffset. Each helper returns the
     * bytes it wrote, and the method returns the total count, not the end offset.
     */
    @Override
    protected final int writeImpl(@NonNull final CustomFee data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        if (data.fee().kind() == CustomFee.FeeOneOfType.FIXED_FEE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, CustomFeeSchema.FIXED_FEE, (FixedFee) data.fee().as(), FixedFee.PROTOBUF);
        }
        if (data.fee().kind() == CustomFee.FeeOneOfType.FRACTIONAL_FEE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, CustomFeeSchema.FRACTIONAL_FEE, (FractionalFee) data.fee().as(), FractionalFee.PROTOBUF);
        }
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID, data.feeCollectorAccountId(), AccountID.PROTOBUF);
        if (data.fee().kind() == CustomFee.FeeOneOfType.ROYALTY_FEE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, CustomFeeSchema.ROYALTY_FEE, (RoyaltyFee) data.fee().as(), RoyaltyFee.PROTOBUF);
        }
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, CustomFeeSchema.ALL_COLLECTORS_ARE_EXEMPT, data.allCollectorsAreExempt(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // For example, starting at offset 4 and writing 10 bytes leaves offset at 14 and returns
        // 10.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(CustomFee data) {
        // The size comes from the record's own protobufSize rather than being computed here.
        return data.protobufSize();
    }

    @Override
    public CustomFee getDefaultInstance() {return CustomFee.DEFAULT;}

    /** Protocol Buffers FEE UNSET constant */
    public static final OneOf<CustomFee.FeeOneOfType> FEE_UNSET = new OneOf<>(CustomFee.FeeOneOfType.UNSET, null);
}
