/*
 * Decodes and encodes SingleAccountBalances in protobuf binary form. parseImpl reads tags until
 * the input ends. It parses the account (field 1) and each token balance entry (field 3) as
 * length-prefixed nested messages through their own codecs with one less level of depth, reads the
 * balance (field 2) as a varint, and passes anything else to defaultCase. Token balance entries
 * accumulate in a list capped at maxSize, which is made read-only before the record is built. The
 * writeImpl overloads write fields in field-number order and then the kept unknown fields.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.streams.SingleAccountBalances;
import com.evnovia.hapi.streams.TokenUnitBalance;
import com.evnovia.hapi.streams.schema.SingleAccountBalancesSchema;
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

public final class SingleAccountBalancesProtoCodec extends Codec<SingleAccountBalances> {

    /**
     * Capacity hint for new unknown-field lists. It is static, so all instances share it, and it
     * grows to the largest unknown-field count any parse has kept.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    @Override @NonNull @SuppressWarnings({"DuplicatedCode", "unused"})
    protected final SingleAccountBalances parseImpl(
    @NonNull ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields,
        final int maxDepth, final int maxSize)
        throws ParseException {
        // A negative depth budget means nested messages went deeper than the caller allowed; no
        // byte is read in that case.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields keep these defaults: a null account, a zero balance and the immutable
            // empty list.
            AccountID temp_accountID = null;
            long temp_hbarBalance = 0;
            List<TokenUnitBalance> temp_tokenUnitBalances = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
        
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Hitting end of data while reading a tag ends the message normally.
                    break;
                }
            
                // For example, tag 0x1a splits into field 3 and wire type 2, the length-prefixed
                // form used by both nested message fields.
                final int field = tag >>> 3;
                final FieldDefinition f = SingleAccountBalancesSchema.getField(field);
            
                // A known field with the wrong wire type produces a tag that matches no case and
                // is handled by defaultCase.
                switch (tag) {
                // accountID
                    case 0xa: {
                        // Only strict mode rejects a repeated accountID; otherwise the later one
                        // replaces the earlier one. hbarBalance likewise keeps its last value.
                        if (strictMode && (temp_accountID != null)) {
                            throw new ParseException("A non-repeated accountID encountered more than once");
                        }
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length prefix yields AccountID.DEFAULT without calling the nested
                        // parser.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("accountID size " + messageLength +" is greater than max "
                                                +maxSize);
                        } else {
                            // Check that the number of bytes that we have are available to read.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // With position 20, prefix 8 and limit 25, the message would need
                                // bytes up to 27, so this throws instead of reading past the
                                // limit.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser inside this entry's
                                // bytes.
                                input.limit(startPos + messageLength);

                                value = AccountID.PROTOBUF.parse(input, strictMode,
                                    parseUnknownFields, maxDepth - 1, maxSize);

                                // The nested parse must end exactly at the entry's last byte;
                                // ending earlier is an error.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse fails.
                                input.limit(limitBefore);
                            }
                        }
                        temp_accountID = value;
                        break;
                    }
                // hbarBalance
                    case 0x10: {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_hbarBalance = value;
                        break;
                    }
                // tokenUnitBalances
                    case 0x1a: {
                        final TokenUnitBalance value;
                        final int messageLength = input.readVarInt(false);
                        // Unlike accountID, an empty entry still adds TokenUnitBalance.DEFAULT to
                        // the list, so each occurrence of tag 0x1a adds exactly one element.
                        if (messageLength == 0) {
                            value = TokenUnitBalance.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("tokenUnitBalances size " + messageLength +" is greater than max "
                                                +maxSize);
                        } else {
                            // Check that the number of bytes that we have are available to read.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);

                                value = TokenUnitBalance.PROTOBUF.parse(input, strictMode,
                                    parseUnknownFields, maxDepth - 1, maxSize);

                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The check runs before adding, so at most maxSize entries are accepted.
                        // With maxSize 2, the third entry finds size 2 and throws. The same
                        // maxSize also bounds each entry's byte length above.
                        if (temp_tokenUnitBalances.size() >= maxSize) throw new ParseException("tokenUnitBalances size %d is greater than max %d".formatted(temp_tokenUnitBalances.size(), maxSize));
                        // The list variable is replaced by what addToList returns, because it
                        // starts as an empty list that cannot be added to.
                        temp_tokenUnitBalances = ProtoParserTools.addToList(temp_tokenUnitBalances,value);
                        break;
                    }
                // With Unknown fields: default
                    default: {
                      $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // When the accumulated list is an UnmodifiableArrayList it is switched to read-only
            // only here, after the last addition. A list that was never added to is left as the
            // empty list.
            if (temp_tokenUnitBalances instanceof UnmodifiableArrayList unmodifiableArrayList) {
                unmodifiableArrayList.makeReadOnly();
            }
        
            if ($unknownFields != null) {
                // Unknown fields are kept in UnknownField's natural ordering, not arrival order,
                // and the shared capacity hint is raised to this count.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
        
            // $unknownFields stays null when nothing unknown was kept.
            return new SingleAccountBalances(temp_accountID, temp_hbarBalance, temp_tokenUnitBalances,
            $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, while buffer errors and IOExceptions from
            // defaultCase are wrapped into a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag without a case. Field 0 and wire types 6 and 7 fail as bad encodings. A
     * field unknown to the schema throws in strict mode, is kept with its raw value when
     * parseUnknownFields is set, and is skipped otherwise. A schema-known field reaching here
     * arrived with a wire type its case does not accept and fails. The method returns the list,
     * which may have been created here.
     */
    @SuppressWarnings({"DuplicatedCode", "rawtypes", "unchecked"})
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // This is an unknown field. Based on the value of the "fail on unknown" flag
            // we will either fail, or do something with the unknown field
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                    // The list is allocated lazily on the first kept field, using the shared
                    // capacity hint.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    // Field number and wire type are stored with the value so that writeImpl can
                    // rebuild the tag.
                    $unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
            return $unknownFields;
        } else {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
    }

    @Override @SuppressWarnings("DuplicatedCode")
    protected final void writeImpl(@NonNull final SingleAccountBalances data, @NonNull final WritableSequentialData out)
    throws IOException {
        // Fields are written in order 1, 2, 3, then the unknown fields; writeMessageList receives
        // the whole token balance list together with the element codec.
        ProtoWriterTools.writeMessage(out, SingleAccountBalancesSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(out, SingleAccountBalancesSchema.HBAR_BALANCE, data.hbarBalance(), true);
        ProtoWriterTools.writeMessageList(out, SingleAccountBalancesSchema.TOKEN_UNIT_BALANCES, data.tokenUnitBalances(), TokenUnitBalance.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Tag rebuilt as field << 3 | wire type; for example, field 7 with wire type 0
                // gives 56. This depends on the wire type ordinal matching the number it was read
                // from.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }


     @Override @SuppressWarnings("DuplicatedCode")
     protected final int writeImpl(@NonNull final SingleAccountBalances data, @NonNull final byte[] output,
     final int startOffset) {
        // Array variant: each helper returns the bytes it wrote, offset advances by that count,
        // and the method returns the total written since startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, SingleAccountBalancesSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, SingleAccountBalancesSchema.HBAR_BALANCE, data.hbarBalance(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, SingleAccountBalancesSchema.TOKEN_UNIT_BALANCES, data.tokenUnitBalances(), TokenUnitBalance.PROTOBUF);
        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }


    @Override
    public int measureRecord(final SingleAccountBalances data) {
        // Delegates to the record's own protobufSize instead of encoding to measure.
        return data.protobufSize();
    }

    @Override
    public SingleAccountBalances getDefaultInstance() {
        return SingleAccountBalances.DEFAULT;
    }
}
