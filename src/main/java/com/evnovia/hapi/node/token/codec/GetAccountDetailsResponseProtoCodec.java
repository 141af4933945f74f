/*
 * Converts GetAccountDetailsResponse messages, and the AccountDetails messages nested in them,
 * between protobuf wire bytes and objects. Parsing reads tags in a loop and switches on the whole
 * tag value. Each non-empty nested message is handed to that type's own PROTOBUF codec while the
 * input limit is narrowed to the message's declared length. Tags the switch does not match go to
 * defaultCase, which either rejects them, keeps their raw bytes or skips them. Writing emits the
 * known fields in field-number order and then the kept unknown fields, either to a sequential
 * stream or into a byte array. Each of the two codec classes keeps its own static capacity hint
 * for the unknown-field list, and every parse through that class reads and raises it.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.token.AccountDetails;
import com.evnovia.hapi.node.token.GetAccountDetailsResponse;
import com.evnovia.hapi.node.token.GrantedCryptoAllowance;
import com.evnovia.hapi.node.token.GrantedNftAllowance;
import com.evnovia.hapi.node.token.GrantedTokenAllowance;
import com.evnovia.hapi.node.token.schema.AccountDetailsSchema;
import com.evnovia.hapi.node.token.schema.GetAccountDetailsResponseSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
  * Defines the binary codec for {@link GetAccountDetailsResponse}
  */
public final class GetAccountDetailsResponseProtoCodec extends Codec<GetAccountDetailsResponse> {
  /** Keeps track of initial size of unknown fields array when parsing to avoid constant resizing */
  private static int $initialSizeOfUnknownFieldsArray = 1;

  /**
   * {@inheritDoc}
   */
  @NonNull
  @Override
  protected final GetAccountDetailsResponse parseImpl(
      @NonNull final ReadableSequentialData input,
      final boolean strictMode,
      final boolean parseUnknownFields,
      final int maxDepth,
      final int maxSize) throws ParseException {
    // The depth budget counts down: each nested parse below receives maxDepth - 1, so a negative
    // value means the nesting is too deep. For example, with maxDepth 0 this message itself
    // parses, but a non-empty header would be parsed with -1 and rejected.
    if(maxDepth < 0) {
        throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    // Everything that can fail sits inside this try, so buffer exceptions and IOExceptions raised
    // below reach the catch at the end and leave this method as ParseException.
    try {
        // A null here means the field never appeared. In strict mode the same null test is what
        // detects a repeated occurrence.
        ResponseHeader temp_header = null;
        AccountDetails temp_account_details = null;
        // The list stays null until the first unknown field is kept, so messages without unknown
        // fields allocate no list.
        List<UnknownField> $unknownFields = null;
        // For a nested call the caller has already narrowed the limit, so this loop stops at the
        // end of the sub-message rather than at the end of the whole buffer.
        while (input.hasRemaining()) {
            int tag;
            try {
                tag = input.readVarInt(false);
            } catch (EOFException e) {
                // Running out of bytes while reading a tag ends the message quietly, and the
                // fields gathered so far are returned.
                break;
            }
            // Dropping the three wire-type bits leaves the field number. For example, tag 18 >>> 3
            // gives field 2.
            int field = tag >>> 3;
            // The schema lookup is only consulted in defaultCase, where it separates a known field
            // sent with the wrong wire type from a truly unknown field.
            FieldDefinition f = GetAccountDetailsResponseSchema.getField(field);
            // The switch uses the full tag, not the field number, so a known field that arrives
            // with an unexpected wire type does not match its case. For example, field 1 sent as a
            // varint is tag 8 rather than 10, and it falls to default.
            switch (tag) {
                case 10: // field number 1, wire type 2
                    // Outside strict mode a second header is not an error, and the later value
                    // replaces the earlier one.
                    if (strictMode && temp_header != null) {
                        throw new ParseException("A non-repeated header encountered more than once");
                    }
                    final ResponseHeader value;
                    // This is the length prefix of the embedded message, in bytes.
                    final int messageLength = input.readVarInt(false);
                    // A zero length yields the DEFAULT instance without calling the nested parser.
                    // This is how an explicitly present but empty header differs from an absent
                    // (null) one.
                    if(messageLength == 0) {
                        value = ResponseHeader.DEFAULT;
                    } else {
                        // The size cap is checked before any limit is changed, so an oversized
                        // length fails without touching the input.
                        if (messageLength > maxSize) {
                            throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
                        }
                        // The outer limit and the start position are captured so the window can be
                        // checked afterwards and the outer limit restored in the finally block.
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            // This rejects a length that runs past the current limit. For example,
                            // position 5 with length 10 and limit 12 gives 15 > 12. The exception
                            // is converted to ParseException by the outer catch.
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            // Narrowing the limit makes the nested parser's hasRemaining loop stop
                            // exactly at the end of the header bytes.
                            input.limit(startPos + messageLength);
                            value = ResponseHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1, maxSize);
                            // The nested parser must consume exactly messageLength bytes. Stopping
                            // early, for instance on an EOF while reading a tag, leaves the
                            // position short of the end and is reported as an overflow.
                            if (startPos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            // The outer limit is restored whether or not the nested parse
                            // succeeded, so the input is never left with the narrowed window.
                            input.limit(limitBefore);
                        }
                    }
                    temp_header = value;
                    break;
                case 18: // field number 2, wire type 2
                    if (strictMode && temp_account_details != null) {
                        throw new ParseException("A non-repeated account_details encountered more than once");
                    }
                    final AccountDetails value0;
                    final int messageLength0 = input.readVarInt(false);
                    if(messageLength0 == 0) {
                        value0 = AccountDetails.DEFAULT;
                    } else {
                        if (messageLength0 > maxSize) {
                            throw new ParseException("account_details size " + messageLength0 + " is greater than max " + maxSize);
                        }
                        final long limitBefore0 = input.limit();
                        final long startPos0 = input.position();
                        try {
                            if (startPos0 + messageLength0 > limitBefore0) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos0 + messageLength0);
                            value0 = AccountDetails.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1, maxSize);
                            if (startPos0 + messageLength0 != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore0);
                        }
                    }
                    temp_account_details = value0;
                    break;
              default:
                    $unknownFields = defaultCase(tag,field,f,strictMode,parseUnknownFields,$unknownFields,input,maxSize);
                    break;
            }
        }

        // Kept unknown fields are sorted by UnknownField's natural order before the message is
        // built, so the writers emit them in that order.
        if ($unknownFields != null) {
             Collections.sort($unknownFields);
             // This raises the shared capacity hint to the largest unknown-field count seen so
             // far. For example, a message with 3 unknown fields lifts the hint from 1 to 3, and
             // later parses start their lists with capacity 3.
             $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
        }
        // Fields that never appeared are passed as null here, and $unknownFields is passed as null
        // when nothing was kept.
        return new GetAccountDetailsResponse(
            temp_header,
            temp_account_details,
            $unknownFields);
    } catch (Exception anyException) {
        // A ParseException is rethrown unchanged to keep its message; any other exception is
        // wrapped so callers only have to handle ParseException.
        if (anyException instanceof ParseException parseException) {
            throw parseException;
        } else {
            throw new ParseException(anyException);
        }
    }
  }

    /**
     * Handles every tag the switch did not match and returns the possibly newly created
     * unknown-field list, which the caller must assign back. Field 0 and wire types above 5 are
     * rejected as malformed input. A field number the schema knows is rejected because its wire
     * type must have been wrong. Anything else is an unknown field: strict mode rejects it,
     * otherwise its bytes are kept when parseUnknownFields is set and skipped when it is not.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // lowest three bits of the tag hold the wire type
        final int wireType = (tag & 7);
        // need to skip over unknown field or preserve it
        //noinspection ConstantConditions
        if(field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        //noinspection ConstantConditions
        if(wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // Reaching this point with a schema entry means the field number is defined but its tag
        // matched no case. For example, tag 8 is field 1 with wire type 0, while header expects
        // tag 10.
        if(f != null) throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        // In strict mode an unknown field number aborts the parse, even when the caller asked for
        // unknown fields to be kept.
        if (strictMode){
            throw new UnknownFieldException(field);
        } else {
            if (parseUnknownFields){
             if ($unknownFields == null) {
                 // The initial capacity comes from the static hint, so repeated parses of messages
                 // with several unknown fields avoid regrowing the list.
                 $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray );
             }
             // The field number, the wire-type constant and the raw value bytes are kept together
             // so that writeImpl can re-emit the field unchanged.
             $unknownFields.add(new UnknownField(
                 field,
                 ProtoConstants.get(wireType),
                 ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
             // The value is still read past even though it is discarded; otherwise the next tag
             // would be read from the middle of this value.
             ProtoParserTools.skipField(input,ProtoConstants.get(wireType),maxSize);
            }
        }
        // The returned reference may be a new list even though null was passed in, which is why
        // the call site reassigns $unknownFields.
        return $unknownFields;
    }

  /**
   * Writes an object of type {@link GetAccountDetailsResponse} using the codec {@link GetAccountDetailsResponseProtoCodec}
   *
   * @param data to input
   * @param out to write onto
   * @throws IOException propagated by out
   */
  @Override
  protected final void writeImpl(@NonNull final GetAccountDetailsResponse data, @NonNull final WritableSequentialData out) throws IOException {
    // Known fields are written in field-number order: header first, then account_details.
    ProtoWriterTools.writeMessage(out, GetAccountDetailsResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
      ProtoWriterTools.writeMessage(out, GetAccountDetailsResponseSchema.ACCOUNT_DETAILS, data.accountDetails(), AccountDetails.PROTOBUF);
    // Unknown fields are appended after all known fields, in the sorted order fixed during
    // parsing.
    if(!data.getUnknownFields().isEmpty()) {
        data.getUnknownFields().forEach(uf -> {
            // This rebuilds the tag as field << 3 | wire type. For example, field 20 with wire
            // type 2 gives 160 | 2 = 162. The parse side obtained the constant through
            // ProtoConstants.get(wireType), so the ordinal has to equal that wire-type number for
            // the tag to round-trip.
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            out.writeVarInt(tag,false);
            // The stored bytes are written as they were extracted, with no re-encoding.
            uf.bytes().writeTo(out);
        });
    }
  }

  /**
   * Writes a object of type {@link GetAccountDetailsResponse} to a byte[] array, starting at
   * the specified offset and always writing N bytes where N is the size required for the object.
   *
   * @param data The object to write
   * @param output The byte array. Must be large enough to hold the object at the specified offset
   *               and runtime exceptions will be thrown if this is not the case
   * @param startOffset The position to write at
   * @return The number of bytes written
   * @throws NullPointerException if the output was null or data was null
   */
  @Override
  protected final int writeImpl(@NonNull final GetAccountDetailsResponse data, @SuppressWarnings("NullableProblems") @NonNull final byte[] output, final int startOffset) {
    // Each helper returns the number of bytes it wrote, and offset advances by that amount, so the
    // next field starts right after the previous one.
    int offset = startOffset;
    offset += ProtoArrayWriterTools.writeMessage(output, offset, GetAccountDetailsResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
      offset += ProtoArrayWriterTools.writeMessage(output, offset, GetAccountDetailsResponseSchema.ACCOUNT_DETAILS, data.accountDetails(), AccountDetails.PROTOBUF);
    for(final UnknownField uf:data.getUnknownFields()) {
        int tag = (uf.field() << 3) | uf.wireType().ordinal();
        // The tag goes in as an unsigned varint, followed directly by the stored value bytes.
        offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset, tag);
        offset += uf.bytes().writeTo(output, offset);
    }

    // This is the byte count, not the end position. For example, startOffset 10 and a final offset
    // of 42 return 32.
    return offset - startOffset;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int measureRecord(GetAccountDetailsResponse data) {
    // This delegates to the record's own size computation, which gives the number of bytes the
    // byte-array writer needs.
    return data.protobufSize();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GetAccountDetailsResponse getDefaultInstance() {
    // This is the shared DEFAULT instance, the same one that a zero-length embedded header or
    // account_details decodes to.
    return GetAccountDetailsResponse.DEFAULT;
  }

  /**
   * Defines the binary codec for {@link AccountDetails}
   */
  public static final class AccountDetailsProtoCodec extends Codec<AccountDetails> {
  /** Keeps track of initial size of unknown fields array when parsing to avoid constant resizing */
  private static int $initialSizeOfUnknownFieldsArray = 1;

  /**
   * {@inheritDoc}
   */
  @NonNull
  @Override
  protected final AccountDetails parseImpl(
      @NonNull final ReadableSequentialData input,
      final boolean strictMode,
      final boolean parseUnknownFields,
      final int maxDepth,
      final int maxSize) throws ParseException {
    // Same depth budget as the outer codec; AccountDetails reached through the outer parser
    // already arrives with one level used.
    if(maxDepth < 0) {
        throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
        // Absent fields keep protobuf default values: null for messages, "" for strings, 0 or
        // false for numbers and booleans, Bytes.EMPTY for bytes and an empty list for repeated
        // fields.
        AccountID temp_account_id = null;
        String temp_contract_account_id = "";
        boolean temp_deleted = false;
        AccountID temp_proxy_account_id = null;
        long temp_proxy_received = 0L;
        Key temp_key = null;
        long temp_balance = 0L;
        boolean temp_receiver_sig_required = false;
        Timestamp temp_expiration_time = null;
        Duration temp_auto_renew_period = null;
        // The starting list is the shared immutable empty list, so elements are never added to it
        // directly; addToList's result is always assigned back.
        List<TokenRelationship> temp_token_relationships = Collections.emptyList();
        String temp_memo = "";
        long temp_owned_nfts = 0L;
        int temp_max_automatic_token_associations = 0;
        Bytes temp_alias = Bytes.EMPTY;
        Bytes temp_ledger_id = Bytes.EMPTY;
        List<GrantedCryptoAllowance> temp_granted_crypto_allowances = Collections.emptyList();
        List<GrantedNftAllowance> temp_granted_nft_allowances = Collections.emptyList();
        List<GrantedTokenAllowance> temp_granted_token_allowances = Collections.emptyList();
        // Null until defaultCase keeps the first unknown field, as in the outer codec.
        List<UnknownField> $unknownFields = null;
        while (input.hasRemaining()) {
            int tag;
            try {
                tag = input.readVarInt(false);
            } catch (EOFException e) {
                break;
            }
            int field = tag >>> 3;
            FieldDefinition f = AccountDetailsSchema.getField(field);
            // Switching on the full tag again means that a defined field with the wrong wire type
            // falls to default.
            switch (tag) {
                case 10: // field number 1, wire type 2
                    // Only message-typed singular fields get this strict-mode duplicate check.
                    // Scalar fields such as contract_account_id have none, so a repeat of those
                    // overwrites in any mode.
                    if (strictMode && temp_account_id != null) {
                        throw new ParseException("A non-repeated account_id encountered more than once");
                    }
                    final AccountID value;
                    final int messageLength = input.readVarInt(false);
                    // An empty embedded account_id becomes AccountID.DEFAULT, which is distinct
                    // from null for a field that was never sent.
                    if(messageLength == 0) {
                        value = AccountID.DEFAULT;
                    } else {
                        if (messageLength > maxSize) {
                            throw new ParseException("account_id size " + messageLength + " is greater than max " + maxSize);
                        }
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            // The declared length must fit inside the current window; the
                            // resulting exception is converted to ParseException at the end.
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos + messageLength);
                            // The nested parse gets one less level of depth and the same size cap,
                            // strictness and unknown-field flag.
                            value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1, maxSize);
                            // A nested parser that stops before the declared end of the account_id
                            // bytes causes this mismatch.
                            if (startPos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            // The outer window is restored before the next tag of AccountDetails
                            // is read.
                            input.limit(limitBefore);
                        }
                    }
                    temp_account_id = value;
                    break;
                case 18: // field number 2, wire type 2
                    final String value0;
                    // readString applies maxSize to the string's length. A second occurrence
                    // simply replaces the first value.
                    value0 = ProtoParserTools.readString(input, maxSize);
                    temp_contract_account_id = value0;
                    break;
                case 24: // field number 3, wire type 0
                    final boolean value1;
                    // A bool arrives as a varint, wire type 0, so its tag is 3 << 3 | 0 = 24.
                    value1 = ProtoParserTools.readBool(input);
                    temp_deleted = value1;
                    break;
                case 34: // field number 4, wire type 2
                    // proxy_account_id uses the same windowed sub-parse as account_id, with its
                    // own length, limit and position variables.
                    if (strictMode && temp_proxy_account_id != null) {
                        throw new ParseException("A non-repeated proxy_account_id encountered more than once");
                    }
                    final AccountID value2;
                    final int messageLength0 = input.readVarInt(false);
                    if(messageLength0 == 0) {
                        value2 = AccountID.DEFAULT;
                    } else {
                        if (messageLength0 > maxSize) {
                            throw new ParseException("proxy_account_id size " + messageLength0 + " is greater than max " + maxSize);
                        }
                        final long limitBefore0 = input.limit();
                        final long startPos0 = input.position();
                        try {
                            if (startPos0 + messageLength0 > limitBefore0) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos0 + messageLength0);
                            value2 = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1, maxSize);
                            if (startPos0 + messageLength0 != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore0);
                        }
                    }
                    temp_proxy_account_id = value2;
                    break;
                case 40: // field number 5, wire type 0
                    final long value3;
                    // proxy_received is decoded as a signed 64-bit varint.
                    value3 = ProtoParserTools.readInt64(input);
                    temp_proxy_received = value3;
                    break;
                case 50: // field number 6, wire type 2
                    // As with the other embedded messages, a second key is an error only in strict
                    // mode; otherwise the last one wins.
                    if (strictMode && temp_key != null) {
                        throw new ParseException("A non-repeated key encountered more than once");
                    }
                    final Key value4;
                    final int messageLength1 = input.readVarInt(false);
                    if(messageLength1 == 0) {
                        value4 = Key.DEFAULT;
                    } else {
                        if (messageLength1 > maxSize) {
                            throw new ParseException("key size " + messageLength1 + " is greater than max " + maxSize);
                        }
                        final long limitBefore1 = input.limit();
                        final long startPos1 = input.position();
                        try {
                            if (startPos1 + messageLength1 > limitBefore1) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos1 + messageLength1);
                            // Key is parsed by its own codec inside the narrowed window.
                            value4 = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1, maxSize);
                            if (startPos1 + messageLength1 != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore1);
                        }
                    }
                    temp_key = value4;
                    break;
                case 56: // field number 7, wire type 0
                    final long value5;
                    // Java has no unsigned long, so a uint64 balance at or above 2^63 is held in
                    // this long as a negative number.
                    value5 = ProtoParserTools.readUint64(input);
                    temp_balance = value5;
                    break;
                case 64: // field number 8, wire type 0
                    final boolean value6;
                    // receiver_sig_required is field 8 varint: 8 << 3 | 0 = 64.
                    value6 = ProtoParserTools.readBool(input);
                    temp_receiver_sig_required = value6;
                    break;
                case 74: // field number 9, wire type 2
                    // expiration_time is field 9 with wire type 2: 9 << 3 | 2 = 74.
                    if (strictMode && temp_expiration_time != null) {
                        throw new ParseException("A non-repeated expiration_time encountered more than once");
                    }
                    final Timestamp value7;
                    final int messageLength2 = input.readVarInt(false);
                    if(messageLength2 == 0) {
                        value7 = Timestamp.DEFAULT;
                    } else {
                        if (messageLength2 > maxSize) {
                            throw new ParseException("expiration_time size " + messageLength2 + " is greater than max " + maxSize);
                        }
                        final long limitBefore2 = input.limit();
                        final long startPos2 = input.position();
                        try {
                            if (startPos2 + messageLength2 > limitBefore2) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos2 + messageLength2);
                            // A non-empty Timestamp costs one level of the depth budget.
                            value7 = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1, maxSize);
                            if (startPos2 + messageLength2 != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore2);
                        }
                    }
                    temp_expiration_time = value7;
                    break;
                case 82: // field number 10, wire type 2
                    // auto_renew_period follows the same duplicate rule and bounds checks as the
                    // other singular embedded messages.
                    if (strictMode && temp_auto_renew_period != null) {
                        throw new ParseException("A non-repeated auto_renew_period encountered more than once");
                    }
                    final Duration value8;
                    final int messageLength3 = input.readVarInt(false);
                    if(messageLength3 == 0) {
                        value8 = Duration.DEFAULT;
                    } else {
                        if (messageLength3 > maxSize) {
                            throw new ParseException("auto_renew_period size " + messageLength3 + " is greater than max " + maxSize);
                        }
                        final long limitBefore3 = input.limit();
                        final long startPos3 = input.position();
                        try {
                            if (startPos3 + messageLength3 > limitBefore3) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos3 + messageLength3);
                            value8 = Duration.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1, maxSize);
                            if (startPos3 + messageLength3 != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore3);
                        }
                    }
                    temp_auto_renew_period = value8;
                    break;
                // token_relationships is repeated. Each occurrence of tag 90 holds exactly one
                // element and appends it, so there is no duplicate check here.
                case 90: // field number 11, wire type 2
                    final TokenRelationship value9;
                    final int messageLength4 = input.readVarInt(false);
                    // An empty element still counts: it is appended as TokenRelationship.DEFAULT
                    // rather than dropped.
                    if(messageLength4 == 0) {
                        value9 = TokenRelationship.DEFAULT;
                    } else {
                        if (messageLength4 > maxSize) {
                            throw new ParseException("token_relationships size " + messageLength4 + " is greater than max " + maxSize);
                        }
                        final long limitBefore4 = input.limit();
                        final long startPos4 = input.position();
                        try {
                            if (startPos4 + messageLength4 > limitBefore4) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos4 + messageLength4);
                            value9 = TokenRelationship.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1, maxSize);
                            if (startPos4 + messageLength4 != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore4);
                        }
                    }
                    // maxSize also caps how many elements a repeated field may hold. The check
                    // runs before the append, so with maxSize 3 the fourth element fails because
                    // the size is already 3.
                    if (temp_token_relationships.size() >= maxSize) {
                        throw new ParseException("token_relationships size %d is greater than max maxSize".formatted(temp_token_relationships.size()));
                    }
                    // addToList returns the list to keep, so the result replaces the variable; the
                    // first call moves off the immutable empty list.
                    temp_token_relationships = ProtoParserTools.addToList(temp_token_relationships,value9);
                    break;
                case 98: // field number 12, wire type 2
                    final String value10;
                    // memo is read with the same length cap as other strings, and a later memo
                    // overwrites an earlier one.
                    value10 = ProtoParserTools.readString(input, maxSize);
                    temp_memo = value10;
                    break;
                case 104: // field number 13, wire type 0
                    final long value11;
                    // owned_nfts is decoded as a signed 64-bit varint.
                    value11 = ProtoParserTools.readInt64(input);
                    temp_owned_nfts = value11;
                    break;
                case 112: // field number 14, wire type 0
                    final int value12;
                    // max_automatic_token_associations is decoded as a signed 32-bit varint.
                    value12 = ProtoParserTools.readInt32(input);
                    temp_max_automatic_token_associations = value12;
                    break;
                case 122: // field number 15, wire type 2
                    final Bytes value13;
                    // readBytes applies maxSize to the length of the alias bytes.
                    value13 = ProtoParserTools.readBytes(input, maxSize);
                    temp_alias = value13;
                    break;
                // From field 16 onward the tag no longer fits in one varint byte: 16 << 3 | 2 =
                // 130, which is why the case value exceeds 127.
                case 130: // field number 16, wire type 2
                    final Bytes value14;
                    // ledger_id is read the same way as alias, and a repeat replaces the earlier
                    // value.
                    value14 = ProtoParserTools.readBytes(input, maxSize);
                    temp_ledger_id = value14;
                    break;
                case 138: // field number 17, wire type 2
                    final GrantedCryptoAllowance value15;
                    // granted_crypto_allowances is repeated. Each tag 138 carries one
                    // length-prefixed GrantedCryptoAllowance.
                    final int messageLength5 = input.readVarInt(false);
                    if(messageLength5 == 0) {
                        value15 = GrantedCryptoAllowance.DEFAULT;
                    } else {
                        if (messageLength5 > maxSize) {
                            throw new ParseException("granted_crypto_allowances size " + messageLength5 + " is greater than max " + maxSize);
                        }
                        final long limitBefore5 = input.limit();
                        final long startPos5 = input.position();
                        try {
                            if (startPos5 + messageLength5 > limitBefore5) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos5 + messageLength5);
                            value15 = GrantedCryptoAllowance.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1, maxSize);
                            if (startPos5 + messageLength5 != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore5);
                        }
                    }
                    // The element-count cap uses the same maxSize as the byte limits above.
                    if (temp_granted_crypto_allowances.size() >= maxSize) {
                        throw new ParseException("granted_crypto_allowances size %d is greater than max maxSize".formatted(temp_granted_crypto_allowances.size()));
                    }
                    // The returned list is kept because the first addition has to replace the
                    // immutable empty list.
                    temp_granted_crypto_allowances = ProtoParserTools.addToList(temp_granted_crypto_allowances,value15);
                    break;
                case 146: // field number 18, wire type 2
                    final GrantedNftAllowance value16;
                    // granted_nft_allowances is field 18: 18 << 3 | 2 = 146.
                    final int messageLength6 = input.readVarInt(false);
                    if(messageLength6 == 0) {
                        value16 = GrantedNftAllowance.DEFAULT;
                    } else {
                        if (messageLength6 > maxSize) {
                            throw new ParseException("granted_nft_allowances size " + messageLength6 + " is greater than max " + maxSize);
                        }
                        final long limitBefore6 = input.limit();
                        final long startPos6 = input.position();
                        try {
                            if (startPos6 + messageLength6 > limitBefore6) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos6 + messageLength6);
                            // Each NFT allowance is parsed in its own narrowed window with one
                            // less level of depth.
                            value16 = GrantedNftAllowance.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1, maxSize);
                            if (startPos6 + messageLength6 != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore6);
                        }
                    }
                    // The count check for NFT allowances runs before the append, like the others.
                    if (temp_granted_nft_allowances.size() >= maxSize) {
                        throw new ParseException("granted_nft_allowances size %d is greater than max maxSize".formatted(temp_granted_nft_allowances.size()));
                    }
                    temp_granted_nft_allowances = ProtoParserTools.addToList(temp_granted_nft_allowances,value16);
                    break;
                case 154: // field number 19, wire type 2
                    final GrantedTokenAllowance value17;
                    // granted_token_allowances is field 19: 19 << 3 | 2 = 154.
                    final int messageLength7 = input.readVarInt(false);
                    if(messageLength7 == 0) {
                        value17 = GrantedTokenAllowance.DEFAULT;
                    } else {
                        if (messageLength7 > maxSize) {
                            throw new ParseException("granted_token_allowances size " + messageLength7 + " is greater than max " + maxSize);
                        }
                        final long limitBefore7 = input.limit();
                        final long startPos7 = input.position();
                        try {
                            if (startPos7 + messageLength7 > limitBefore7) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos7 + messageLength7);
                            value17 = GrantedTokenAllowance.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1, maxSize);
                            if (startPos7 + messageLength7 != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore7);
                        }
                    }
                    // Same element-count cap as the other repeated fields.
                    if (temp_granted_token_allowances.size() >= maxSize) {
                        throw new ParseException("granted_token_allowances size %d is greater than max maxSize".formatted(temp_granted_token_allowances.size()));
                    }
                    // addToList's result is kept here as well.
                    temp_granted_token_allowances = ProtoParserTools.addToList(temp_granted_token_allowances,value17);
                    break;
              default:
                    $unknownFields = defaultCase(tag,field,f,strictMode,parseUnknownFields,$unknownFields,input,maxSize);
                    break;
            }
        }
        // Lists built by addToList are switched to read-only only after the loop, because freezing
        // one earlier would block later appends. The shared empty list is not an
        // UnmodifiableArrayList, so it is left as it is.
        if(temp_token_relationships instanceof UnmodifiableArrayList<TokenRelationship> ual) {
           ual.makeReadOnly();
        }
        if(temp_granted_crypto_allowances instanceof UnmodifiableArrayList<GrantedCryptoAllowance> ual) {
           ual.makeReadOnly();
        }
        if(temp_granted_nft_allowances instanceof UnmodifiableArrayList<GrantedNftAllowance> ual) {
           ual.makeReadOnly();
        }
        if(temp_granted_token_allowances instanceof UnmodifiableArrayList<GrantedTokenAllowance> ual) {
           ual.makeReadOnly();
        }

        // Sorting the unknown fields and raising this class's own hint works as in the outer
        // codec. This hint is a separate static field from the outer class's one.
        if ($unknownFields != null) {
             Collections.sort($unknownFields);
             $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
        }
        // Arguments must follow the record's constructor order, which here matches field numbers 1
        // through 19 and then the unknown fields.
        return new AccountDetails(
            temp_account_id,
            temp_contract_account_id,
            temp_deleted,
            temp_proxy_account_id,
            temp_proxy_received,
            temp_key,
            temp_balance,
            temp_receiver_sig_required,
            temp_expiration_time,
            temp_auto_renew_period,
            temp_token_relationships,
            temp_memo,
            temp_owned_nfts,
            temp_max_automatic_token_associations,
            temp_alias,
            temp_ledger_id,
            temp_granted_crypto_allowances,
            temp_granted_nft_allowances,
            temp_granted_token_allowances,
            $unknownFields);
    } catch (Exception anyException) {
        // Only ParseException escapes this method; any other failure is wrapped.
        if (anyException instanceof ParseException parseException) {
            throw parseException;
        } else {
            throw new ParseException(anyException);
        }
    }
  }

    /**
     * Same rules as the outer defaultCase, but checked against AccountDetailsSchema and this
     * class's capacity hint. For example, field 3 sent with wire type 2 (tag 26) has a schema
     * entry and is rejected as a bad tag, while a field number the schema does not define is
     * treated as unknown.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // lowest three bits of the tag hold the wire type
        final int wireType = (tag & 7);
        // need to skip over unknown field or preserve it
        //noinspection ConstantConditions
        if(field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        //noinspection ConstantConditions
        if(wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A defined field number whose tag matched no case must have carried the wrong wire type.
        if(f != null) throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        // Strict mode fails on the first unknown field number.
        if (strictMode){
            throw new UnknownFieldException(field);
        } else {
            if (parseUnknownFields){
             if ($unknownFields == null) {
                 // The first kept unknown field creates the list sized by the static hint.
                 $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray );
             }
             $unknownFields.add(new UnknownField(
                 field,
                 ProtoConstants.get(wireType),
                 ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
             // Skipping still consumes the value so the next tag is read from the correct
             // position.
             ProtoParserTools.skipField(input,ProtoConstants.get(wireType),maxSize);
            }
        }
        // The caller reassigns this result because the list may have just been created.
        return $unknownFields;
    }

  /**
   * Writes an object of type {@link AccountDetails} using the codec {@link AccountDetailsProtoCodec}
   *
   * @param data to input
   * @param out to write onto
   * @throws IOException propagated by out
   */
  @Override
  protected final void writeImpl(@NonNull final AccountDetails data, @NonNull final WritableSequentialData out) throws IOException {
    // The write order follows field numbers 1 through 19, the same order the parser's switch lists
    // them in.
    ProtoWriterTools.writeMessage(out, AccountDetailsSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
     ProtoWriterTools.writeString(out, AccountDetailsSchema.CONTRACT_ACCOUNT_ID, data.contractAccountId(), true);
     ProtoWriterTools.writeBoolean(out, AccountDetailsSchema.DELETED, data.deleted(), true);
     ProtoWriterTools.writeMessage(out, AccountDetailsSchema.PROXY_ACCOUNT_ID, data.proxyAccountId(), AccountID.PROTOBUF);
     ProtoWriterTools.writeLong(out, AccountDetailsSchema.PROXY_RECEIVED, data.proxyReceived(), true);
     ProtoWriterTools.writeMessage(out, AccountDetailsSchema.KEY, data.key(), Key.PROTOBUF);
     ProtoWriterTools.writeLong(out, AccountDetailsSchema.BALANCE, data.balance(), true);
     ProtoWriterTools.writeBoolean(out, AccountDetailsSchema.RECEIVER_SIG_REQUIRED, data.receiverSigRequired(), true);
     ProtoWriterTools.writeMessage(out, AccountDetailsSchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
     ProtoWriterTools.writeMessage(out, AccountDetailsSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF);
     // Repeated fields go through writeMessageList, which handles all elements of the list in one
     // call.
     ProtoWriterTools.writeMessageList(out, AccountDetailsSchema.TOKEN_RELATIONSHIPS, data.tokenRelationships(), TokenRelationship.PROTOBUF);
     ProtoWriterTools.writeString(out, AccountDetailsSchema.MEMO, data.memo(), true);
     ProtoWriterTools.writeLong(out, AccountDetailsSchema.OWNED_NFTS, data.ownedNfts(), true);
     ProtoWriterTools.writeInteger(out, AccountDetailsSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
     ProtoWriterTools.writeBytes(out, AccountDetailsSchema.ALIAS, data.alias(), true);
     ProtoWriterTools.writeBytes(out, AccountDetailsSchema.LEDGER_ID, data.ledgerId(), true);
     ProtoWriterTools.writeMessageList(out, AccountDetailsSchema.GRANTED_CRYPTO_ALLOWANCES, data.grantedCryptoAllowances(), GrantedCryptoAllowance.PROTOBUF);
     ProtoWriterTools.writeMessageList(out, AccountDetailsSchema.GRANTED_NFT_ALLOWANCES, data.grantedNftAllowances(), GrantedNftAllowance.PROTOBUF);
     ProtoWriterTools.writeMessageList(out, AccountDetailsSchema.GRANTED_TOKEN_ALLOWANCES, data.grantedTokenAllowances(), GrantedTokenAllowance.PROTOBUF);
    // Kept unknown fields follow the known ones, in their stored order.
    if(!data.getUnknownFields().isEmpty()) {
        data.getUnknownFields().forEach(uf -> {
            // The tag is rebuilt from the field number and the wire-type ordinal, as in the outer
            // codec.
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            out.writeVarInt(tag,false);
            uf.bytes().writeTo(out);
        });
    }
  }

  /**
   * Writes a object of type {@link AccountDetails} to a byte[] array, starting at
   * the specified offset and always writing N bytes where N is the size required for the object.
   *
   * @param data The object to write
   * @param output The byte array. Must be large enough to hold the object at the specified offset
   *               and runtime exceptions will be thrown if this is not the case
   * @param startOffset The position to write at
   * @return The number of bytes written
   * @throws NullPointerException if the output was null or data was null
   */
  @Override
  protected final int writeImpl(@NonNull final AccountDetails data, @SuppressWarnings("NullableProblems") @NonNull final byte[] output, final int startOffset) {
    // Offsets are accumulated from each helper's byte count, in the same field order as the stream
    // writer above.
    int offset = startOffset;
    offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountDetailsSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
     offset += ProtoArrayWriterTools.writeString(output, offset, AccountDetailsSchema.CONTRACT_ACCOUNT_ID, data.contractAccountId(), true);
     offset += ProtoArrayWriterTools.writeBoolean(output, offset, AccountDetailsSchema.DELETED, data.deleted(), true);
     offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountDetailsSchema.PROXY_ACCOUNT_ID, data.proxyAccountId(), AccountID.PROTOBUF);
     // The byte-array path names the 64-bit writer writeInt64 where the stream path calls
     // writeLong.
     offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountDetailsSchema.PROXY_RECEIVED, data.proxyReceived(), true);
     offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountDetailsSchema.KEY, data.key(), Key.PROTOBUF);
     offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountDetailsSchema.BALANCE, data.balance(), true);
     offset += ProtoArrayWriterTools.writeBoolean(output, offset, AccountDetailsSchema.RECEIVER_SIG_REQUIRED, data.receiverSigRequired(), true);
     offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountDetailsSchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
     offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountDetailsSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF);
     // All token_relationships elements are written by a single call, which returns the total
     // bytes used.
     offset += ProtoArrayWriterTools.writeMessageList(output, offset, AccountDetailsSchema.TOKEN_RELATIONSHIPS, data.tokenRelationships(), TokenRelationship.PROTOBUF);
     offset += ProtoArrayWriterTools.writeString(output, offset, AccountDetailsSchema.MEMO, data.memo(), true);
     offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountDetailsSchema.OWNED_NFTS, data.ownedNfts(), true);
     offset += ProtoArrayWriterTools.writeInt32(output, offset, AccountDetailsSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
     offset += ProtoArrayWriterTools.writeBytes(output, offset, AccountDetailsSchema.ALIAS, data.alias(), true);
     offset += ProtoArrayWriterTools.writeBytes(output, offset, AccountDetailsSchema.LEDGER_ID, data.ledgerId(), true);
     offset += ProtoArrayWriterTools.writeMessageList(output, offset, AccountDetailsSchema.GRANTED_CRYPTO_ALLOWANCES, data.grantedCryptoAllowances(), GrantedCryptoAllowance.PROTOBUF);
     offset += ProtoArrayWriterTools.writeMessageList(output, offset, AccountDetailsSchema.GRANTED_NFT_ALLOWANCES, data.grantedNftAllowances(), GrantedNftAllowance.PROTOBUF);
     offset += ProtoArrayWriterTools.writeMessageList(output, offset, AccountDetailsSchema.GRANTED_TOKEN_ALLOWANCES, data.grantedTokenAllowances(), GrantedTokenAllowance.PROTOBUF);
    // Unknown fields are written last: the tag as an unsigned varint, then the stored bytes.
    for(final UnknownField uf:data.getUnknownFields()) {
        int tag = (uf.field() << 3) | uf.wireType().ordinal();
        offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset, tag);
        offset += uf.bytes().writeTo(output, offset);
    }

    // This returns the byte count written, not the end offset.
    return offset - startOffset;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int measureRecord(AccountDetails data) {
    // Delegates to the record's size computation, which callers can use to size the output array.
    return data.protobufSize();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public AccountDetails getDefaultInstance() {
    // The shared DEFAULT instance is also what a zero-length embedded AccountDetails decodes to.
    return AccountDetails.DEFAULT;
  }

  }
}
