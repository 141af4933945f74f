/*
 * Reads and writes NftAllowance records in protobuf binary form. parseImpl loops over tagged
 * fields until the input runs out and dispatches each full tag to a branch that fills a local
 * variable, then builds the record. Unrecognised tags go to defaultCase, and packed serial numbers
 * go to case34. Nested messages are read by narrowing the input limit to their declared length and
 * restoring it afterwards. The two writeImpl overloads emit the known fields to a stream or a byte
 * array, followed by any kept unknown fields, and a static counter shared by all parses sizes the
 * unknown-field list.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.NftAllowance;
import com.evnovia.hapi.node.token.schema.NftAllowanceSchema;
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

/** Codec for reading and writing NftAllowance objects to and from protobuf binary */
public final class NftAllowanceProtoCodec extends Codec<NftAllowance> {
    /**
     * Largest number of unknown fields seen in a single message so far, used as the starting
     * capacity of the next unknown-field list so repeated parses of similar messages avoid
     * regrowing it. It starts at 1 and only ever increases.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final NftAllowance parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            int messageFieldTag;
            TokenID temp_tokenId = null;
            AccountID temp_owner = null;
            AccountID temp_spender = null;
            List<Long> temp_serial_numbers = Collections.emptyList();
            Boolean temp_approved_for_all = null;
            AccountID temp_delegating_spender = null;
            // Stays null unless an unknown field is actually kept, so messages without any
            // allocate no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                try {
                    // Running out of bytes while reading a tag is a normal end of message, not an
                    // error.
                    messageFieldTag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // we have reached the end of the data
                    break;
                }
                // The field number sits above the low three wire-type bits; for example, tag 34
                // gives field 34 >>> 3 = 4 with wire type 34 & 7 = 2.
                final int field = messageFieldTag >>> 3;
                // The schema lookup runs for every tag, but only the default branch uses it.
                final FieldDefinition f = NftAllowanceSchema.getField(field);
                // The switch matches the whole tag, so a known field is accepted only with its
                // expected wire type; any other wire type falls through to the default branch.
                switch (messageFieldTag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited), the tokenId message.
                    case 10 -> {
                        // In non-strict mode a repeated tokenId replaces the earlier one instead
                        // of failing.
                        if (strictMode && temp_tokenId != null)
                            throw new ParseException("A non-repeated tokenId encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        TokenID value;
                        // An empty embedded message becomes the DEFAULT instance rather than null,
                        // so the field still reads as present.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenId size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit; for
                                // example, startPos 10 with length 5 needs limit 15 or more, and a
                                // limit of 12 throws here.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser stop at the end of
                                // this message instead of reading the outer message's following
                                // fields.
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes;
                                // stopping early means the length and the contents disagree.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally, so it is reset even when
                                // the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_tokenId = value;
                    }
                    // Tag 18 is field 2 with wire type 2, the owner; it is handled with the same
                    // steps as tokenId.
                    case 18 -> {
                        if (strictMode && temp_owner != null)
                            throw new ParseException("A non-repeated owner encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("owner size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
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
                        temp_owner = value;
                    }
                    // Tag 26 is field 3 with wire type 2, the spender.
                    case 26 -> {
                        if (strictMode && temp_spender != null)
                            throw new ParseException("A non-repeated spender encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("spender size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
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
                        temp_spender = value;
                    }
                    // Tag 32 is field 4 with wire type 0: a single unpacked serial number encoded
                    // as a varint.
                    case 32 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        // The count is checked before adding, so with maxSize 2 and two serials
                        // already held, a third one throws.
                        if (temp_serial_numbers.size() >= maxSize) {
                            throw new ParseException(
                                    "serial_numbers size %d is greater than max maxSize".formatted(temp_serial_numbers.size()));
                        }
                        // The returned list is kept because the starting value is the immutable
                        // empty list, which addToList cannot append to in place.
                        temp_serial_numbers = ProtoParserTools.addToList(temp_serial_numbers, value);
                    }
                    // Tag 34 is field 4 with wire type 2: a packed run of serials. Packed and
                    // unpacked runs may both appear, and both append to the same list.
                    case 34 -> {
                        temp_serial_numbers = case34(input, maxSize, temp_serial_numbers);
                    }
                    // Tag 42 is field 5 with wire type 2: the boolean arrives inside a small
                    // wrapper message whose own field 1 is a varint.
                    case 42 -> {
                        final boolean value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        // A zero-length wrapper yields false, while an absent field stays null, so
                        // approvedForAll has three possible states.
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // The limit is narrowed to the wrapper body while the inner tag and
                            // bool are read, then reset to the outer limit.
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert (valueFieldTag >>> 3 == 1);
                            assert ((valueFieldTag & 7) == 0);
                            value = ProtoParserTools.readBool(input);
                            input.limit(beforeLimit);
                        } else value = false;
                        temp_approved_for_all = value;
                    }
                    // Tag 50 is field 6 with wire type 2, the delegating spender, handled like the
                    // other embedded accounts.
                    case 50 -> {
                        if (strictMode && temp_delegating_spender != null)
                            throw new ParseException("A non-repeated delegating_spender encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("delegating_spender size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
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
                        temp_delegating_spender = value;
                    }
                    // The result is assigned back because defaultCase may create the list on the
                    // first unknown field.
                    default -> $unknownFields = defaultCase(messageFieldTag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Make repeated lists read-only
            if (temp_serial_numbers instanceof UnmodifiableArrayList ual) {
                // The list is frozen only after all serial branches have finished appending.
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Unknown fields are sorted by UnknownField's own ordering before being stored in
                // the record.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new NftAllowance(
                    temp_tokenId,
                    temp_owner,
                    temp_spender,
                    temp_serial_numbers,
                    temp_approved_for_all,
                    temp_delegating_spender,
                    $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged, while other failures, such as buffer
            // underflow or IOException, are wrapped in one.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matched no switch branch. It first rejects encodings that cannot be
     * valid, then either throws, keeps the raw field bytes, or skips past them, and returns the
     * unknown-field list, which may be newly created.
     */
    private List<UnknownField> defaultCase(final int messageFieldTag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        int wireType;
        wireType = messageFieldTag & 0x7;
        // We are reading the field number and wiretype here only so we can
        // reliably detect corruption, even when we are parsing unknown fields.
        if (field == 0) {
            // Field number 0 is not a valid protobuf field, so reaching it means the input is
            // corrupt.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types only up to 5, so 6 and 7 mean the input is corrupt.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the field number is not in the schema at all.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw bytes are kept together with the field number and wire type so the
                // writers can emit them again unchanged.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input,ProtoConstants.get(wireType), maxSize)));
            } else {
                // The field's bytes are consumed without being stored, so the loop resumes at the
                // next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number that reached the default branch was sent with the wrong wire
            // type; for example, field 1 as a varint gives tag 8.
            throw new IOException("Bad tag [" + messageFieldTag + "], field [" + field +"] wireType [" + wireType +"]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final NftAllowance data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order 1 to 6, and unknown fields come after
        // them.
        ProtoWriterTools.writeMessage(out,NftAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessage(out,NftAllowanceSchema.OWNER, data.owner(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out,NftAllowanceSchema.SPENDER, data.spender(), AccountID.PROTOBUF);
        ProtoWriterTools.writeLongList(out, NftAllowanceSchema.SERIAL_NUMBERS, data.serialNumbers());
        ProtoWriterTools.writeOptionalBoolean(out, NftAllowanceSchema.APPROVED_FOR_ALL, data.approvedForAll());
        ProtoWriterTools.writeMessage(out,NftAllowanceSchema.DELEGATING_SPENDER, data.delegatingSpender(), AccountID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal; for
                // example, field 7 with ordinal 2 gives (7 << 3) | 2 = 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final NftAllowance data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftAllowanceSchema.OWNER, data.owner(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftAllowanceSchema.SPENDER, data.spender(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64List(output, offset, NftAllowanceSchema.SERIAL_NUMBERS, data.serialNumbers());
        offset += ProtoArrayWriterTools.writeOptionalBoolean(output, offset, NftAllowanceSchema.APPROVED_FOR_ALL, data.approvedForAll());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftAllowanceSchema.DELEGATING_SPENDER, data.delegatingSpender(), AccountID.PROTOBUF);
        // Unknown fields are written in their stored order, after all known fields, mirroring the
        // stream writer.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(NftAllowance data) {
        // The size comes from the record itself rather than being computed by this codec.
        return data.protobufSize();
    }

    @Override
    public NftAllowance getDefaultInstance() {
        return NftAllowance.DEFAULT;
    }

    /**
     * Reads one packed run of int64 serials and returns the list with them appended. The length
     * read here is a byte count, not an element count, so maxSize bounds the byte size of the run.
     */
    List<Long> case34(final ReadableSequentialData input, final int maxSize, List<Long> temp_serial_numbers) throws ParseException, IOException {
        long length;
        length = input.readVarInt(false);
        if (length > maxSize) {
            throw new ParseException("serial_numbers size " + length + " is greater than max " + maxSize);
        }
        // Fails before the limit is narrowed if the run claims more bytes than are left.
        if (input.remaining() < length) {
            throw new BufferUnderflowException();
        }
        final long beforeLimit = input.limit();
        final long beforePosition = input.position();
        input.limit(input.position() + length);
        // Every varint up to the narrowed limit is read; for example, bytes 0x01 0xAC 0x02 with
        // length 3 append 1 and then 300.
        while (input.hasRemaining()) {
            temp_serial_numbers = ProtoParserTools.addToList(temp_serial_numbers, ProtoParserTools.readInt64(input));
        }
        input.limit(beforeLimit);
        // After the outer limit is restored, the position must sit exactly at the end of the run;
        // a final varint that ran past the narrowed limit is caught here.
        if (input.position() != beforePosition + length) {
            throw new BufferUnderflowException();
        }
        return temp_serial_numbers;
    }
}
