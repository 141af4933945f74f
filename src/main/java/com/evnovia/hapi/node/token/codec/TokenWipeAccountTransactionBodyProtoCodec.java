/*
 * Reads and writes TokenWipeAccountTransactionBody records in protobuf wire format: token (field
 * 1) and account (field 2) as nested messages, amount (field 3) as a varint, and serial numbers
 * (field 4) in either unpacked or packed form. parseImpl loops over tags and handles the known tag
 * values itself; every other tag goes to defaultCase, which rejects, keeps or skips it, and packed
 * serial numbers go through parsePackedSerialNumbers. Both writeImpl overloads emit token,
 * account, amount and serial numbers in that order, then any retained unknown fields. The static
 * initialSizeOfUnknownFieldsArray is shared by every parse and only grows.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenWipeAccountTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenWipeAccountTransactionBodySchema;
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
 * Protobuf Codec for {@link TokenWipeAccountTransactionBody}
 */
public final class TokenWipeAccountTransactionBodyProtoCodec extends Codec<TokenWipeAccountTransactionBody> {


  /**
   * Starting capacity for a new unknown-field list; after each parse that kept unknown fields it
   * is raised to that parse's count if larger, so later parses start with room for the largest
   * count seen so far.
   */
  private static int initialSizeOfUnknownFieldsArray = 1;

  /**
   * Reads tags until the input is exhausted, keeping the last value of each singular field and
   * accumulating serial numbers, then builds the record; fields never seen stay null, 0 or empty.
   */
  @NonNull
  @Override
  @SuppressWarnings("DuplicatedCode")
  protected final TokenWipeAccountTransactionBody parseImpl(@NonNull final ReadableSequentialData input,
      final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
      throws ParseException {
    // Each nested message parse passes maxDepth - 1, so with maxDepth 0 this message still parses,
    // but any non-empty nested token or account receives -1 and fails here.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      // Initialize Fields
      TokenID token = null;
      AccountID account = null;
      long amount = 0L;
      // Starts as the shared empty list; ProtoParserTools.addToList returns the list to keep
      // using, so each addition reassigns this variable.
      List<Long> serialNumbers = Collections.emptyList();
      // Stays null unless defaultCase keeps an unknown field.
      List<UnknownField> unknownFields = null;

      // For each byte in the buffer
      while (input.hasRemaining()) {
        int tag;
        try {
          // An EOFException while reading a tag ends the loop without error, treating the end of
          // data as the end of the message.
          tag = input.readVarInt(false);
        } catch (final EOFException ignored) {
          break;
        }
        // The low three bits are the wire type and the rest the field number; tag 34 gives field 4
        // with wire type 2 (length-delimited).
        final int field = tag >>> 3;
        final FieldDefinition f = TokenWipeAccountTransactionBodySchema.getField(field);
        // Switching on the whole tag rather than the field number means a known field with an
        // unexpected wire type, such as tag 9 for field 1, falls to the default branch, where
        // defaultCase finds its schema entry and throws.
        switch (tag) {
          // ONE & Message Path
          case 10:
            // In strict mode a second occurrence of field 1 is an error; otherwise the later value
            // replaces the earlier one.
            if (strictMode && token != null) {
              throw new ParseException("A non-repeated token encountered more than once");
            }
            final var tokenBuffLen = input.readVarInt(false);
            final TokenID tokenFromBuff;
            // A zero-length body stands for a message with all defaults, so no nested parse is
            // done.
            if (tokenBuffLen == 0) {
              tokenFromBuff = TokenID.DEFAULT;
            } else {
              if (tokenBuffLen > maxSize) {
                throw new ParseException("token size " + tokenBuffLen + " is greater than max " + maxSize);
              }
              final long tokenBuffLimitBefore = input.limit();
              final long tokenBuffPosBefore = input.position();
              try {
                // Rejects a declared length that runs past the current limit before the limit is
                // narrowed.
                if (tokenBuffPosBefore + tokenBuffLen > tokenBuffLimitBefore) {
                  throw new BufferUnderflowException();
                }
                // The limit is narrowed to the end of this sub-message so the nested parser stops
                // there; e.g. at position 5 with length 7 the limit becomes 12, and the parser
                // must finish exactly at 12 or the following check throws.
                input.limit(tokenBuffPosBefore + tokenBuffLen);
                tokenFromBuff = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                if (tokenBuffPosBefore + tokenBuffLen != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                // Restores the outer limit whether the nested parse succeeds or throws, so the
                // surrounding loop sees the full remaining data again.
                input.limit(tokenBuffLimitBefore);
              }
            }
            token = tokenFromBuff;
            break;
          // ONE & Message Path
          case 18:
            // Field 2 goes through the same length-checked, limit-narrowing steps as field 1.
            if (strictMode && account != null) {
              throw new ParseException("A non-repeated account encountered more than once");
            }
            final var accountBuffLen = input.readVarInt(false);
            final AccountID accountFromBuff;
            if (accountBuffLen == 0) {
              accountFromBuff = AccountID.DEFAULT;
            } else {
              if (accountBuffLen > maxSize) {
                throw new ParseException("account size " + accountBuffLen + " is greater than max " + maxSize);
              }
              final long accountBuffLimitBefore = input.limit();
              final long accountBuffPosBefore = input.position();
              try {
                if (accountBuffPosBefore + accountBuffLen > accountBuffLimitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(accountBuffPosBefore + accountBuffLen);
                accountFromBuff = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                if (accountBuffPosBefore + accountBuffLen != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(accountBuffLimitBefore);
              }
            }
            account = accountFromBuff;
            break;
          // ONE & Primitive Path
          case 24: {
            // Amount has no duplicate check even in strict mode; each occurrence overwrites the
            // last.
            final long temp = ProtoParserTools.readUint64(input);
            amount = temp;
            break;
          }
          // Repeated Primitive Path (UN-PACKED)
          case 32: {
            final long temp = ProtoParserTools.readInt64(input);
            // Checked before adding, so the number of serial numbers collected by this branch is
            // capped at maxSize elements.
            if (serialNumbers.size() >= maxSize) {
              throw new ParseException("serialNumbers size %d is greater than max maxSize".formatted(serialNumbers.size()));
            }
            serialNumbers = ProtoParserTools.addToList(serialNumbers, temp);
            break;
          }
          // Repeated Primitive Path (PACKED)
          case 34:
            // Packed values are appended to whatever was already read, so unpacked and packed
            // occurrences of field 4 combine into one list.
            serialNumbers = parsePackedSerialNumbers(input, maxSize, serialNumbers);
            break;
          default:
            // defaultCase may allocate the list, so its return value must be reassigned.
            unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
        }
      }
      // A list built up through addToList that is an UnmodifiableArrayList is frozen before being
      // handed to the record; the initial empty list is left as is.
      if (serialNumbers instanceof UnmodifiableArrayList ual) {
        ual.makeReadOnly();
      }
      if (unknownFields != null) {
        Collections.sort(unknownFields); // ensure all fields are in proper order
        // Math.max keeps the shared capacity from shrinking; e.g. after a parse with 3 unknown
        // fields it is at least 3.
        initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
      }
      // Build the final object
      return new TokenWipeAccountTransactionBody(token, account, amount, serialNumbers, unknownFields);
    } catch (final Exception anyException) {
      // ParseExceptions pass through unchanged; any other failure, such as the buffer underflow or
      // overflow thrown by the length checks, is wrapped.
      if (anyException instanceof ParseException parseException) {
        throw parseException;
      }
      throw new ParseException(anyException);
    }
  }


  /**
   * Handles a tag parseImpl did not match: a zero field number, an undefined wire type or a schema
   * field with the wrong wire type raises an IOException, which parseImpl wraps; a field absent
   * from the schema is rejected in strict mode, otherwise kept as raw bytes when
   * parseUnknownFields is set, otherwise skipped.
   */
  private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
    // Handle UNKNOWN tags: if "strict", throw. Otherwise, collect unknown
    // fields as "UnknownField" instances or skip them
    final int wireType = tag & 7;
    // Is the tag an illegal field number, or an illegal wire type?
    if (field == 0) {
      throw new IOException("Bad protobuf encoding. We read a field value of " + field);
    } else if (wireType > 5) {
      // Protobuf defines wire types only up to 5, so 6 and 7 are rejected.
      throw new IOException("Cannot understand wire_type of " + wireType);
    }
    // A field that is in the schema but reached here has an unexpected wire type
    if (f == null) {
      if (strictMode) {
        throw new UnknownFieldException(field);
      } else if (parseUnknownFields) {
        if (unknownFields == null) {
          // Sized from the shared static so that parses after one with many unknown fields start
          // with enough capacity.
          unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
        }
        unknownFields.add(
            new UnknownField(field, ProtoConstants.get(wireType),
                ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
      } else {
        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
      }
    } else /* this will always be an error */ {
      throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }
    return unknownFields;
  }

  /**
   * Writes the four schema fields in order, then re-emits each retained unknown field by
   * rebuilding its tag and copying its stored bytes after it.
   */
  @Override
  @SuppressWarnings("DuplicatedCode")
  protected final void writeImpl(@NonNull final TokenWipeAccountTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
    ProtoWriterTools.writeMessage(out, TokenWipeAccountTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
    ProtoWriterTools.writeMessage(out, TokenWipeAccountTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF);
    ProtoWriterTools.writeLong(out, TokenWipeAccountTransactionBodySchema.AMOUNT, data.amount(), true);
    ProtoWriterTools.writeLongList(out, TokenWipeAccountTransactionBodySchema.SERIAL_NUMBERS, data.serialNumbers());
    if (!data.getUnknownFields().isEmpty()) {
      data.getUnknownFields().forEach(uf -> {
        // Rebuilds the tag from field number and wire-type ordinal; e.g. field 7 with wire type 2
        // gives 7 << 3 | 2 = 58.
        final int tag = (uf.field() << 3) | uf.wireType().ordinal();
        out.writeVarInt(tag, false);
        //noinspection ResultOfMethodCallIgnored
        uf.bytes().writeTo(out);
      });
    }
  }

  /**
   * Same layout as the stream writer but into a byte array from startOffset; each helper returns
   * the bytes it wrote, which advance offset, and the method returns the total written.
   */
  @Override
  @SuppressWarnings("DuplicatedCode")
  protected final int writeImpl(@NonNull final TokenWipeAccountTransactionBody data, @NonNull final byte[] output, final int startOffset) {
    int offset = startOffset;
    offset += ProtoArrayWriterTools.writeMessage(
        output,
        offset,
        TokenWipeAccountTransactionBodySchema.TOKEN,
        data.token(),
        TokenID.PROTOBUF);
    offset += ProtoArrayWriterTools.writeMessage(
        output,
        offset,
        TokenWipeAccountTransactionBodySchema.ACCOUNT,
        data.account(),
        AccountID.PROTOBUF);
    offset += ProtoArrayWriterTools.writeInt64(
        output,
        offset,
        TokenWipeAccountTransactionBodySchema.AMOUNT,
        data.amount(),
        true);
    offset += ProtoArrayWriterTools.writeInt64List(
        output,
        offset,
        TokenWipeAccountTransactionBodySchema.SERIAL_NUMBERS,
        data.serialNumbers());
    for (final UnknownField uf : data.getUnknownFields()) {
      final int tag = (uf.field() << 3) | uf.wireType().ordinal();
      offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
      offset += uf.bytes().writeTo(output, offset);
    }
    return offset - startOffset;
  }

  @Override
  public int measureRecord(TokenWipeAccountTransactionBody record) {
    // Delegates to the record's own size computation instead of encoding it.
    return record.protobufSize();
  }


  @NonNull
  @Override
  public final TokenWipeAccountTransactionBody getDefaultInstance() {
    return TokenWipeAccountTransactionBody.DEFAULT;
  }


  /**
   * Parse the serial numbers field from a buffer in the "packed" state: a length prefix
   * followed by the packed int64 values.
   *
   * @param input sequential data buffer to parse bytes from
   * @param maxSize maximum allowed length in bytes of the packed data
   * @param serialNumbers list of serial numbers read so far
   * @return the list with the packed serial numbers added
   * @throws ParseException if the packed data is larger than {@code maxSize}
   * @throws IOException propagated from data reading methods
   */
  List<Long> parsePackedSerialNumbers(ReadableSequentialData input, int maxSize, List<Long> serialNumbers) throws ParseException, IOException {
    // This length counts bytes, so maxSize here bounds the packed payload's byte length rather
    // than the number of values.
    long length = input.readVarInt(false);
    if (length > maxSize) {
      throw new ParseException("serialNumbers size " + length + " is greater than max " + maxSize);
    }
    if (input.remaining() < length) {
      throw new BufferUnderflowException();
    }
    final long beforeLimit = input.limit();
    final long beforePosition = input.position();
    // Narrowing the limit makes hasRemaining false at the end of the packed block, which ends the
    // loop; e.g. 3 bytes holding the one-byte varints 1, 2 and 3 append three values.
    input.limit(input.position() + length);
    while (input.hasRemaining()) {
      serialNumbers = ProtoParserTools.addToList(serialNumbers, ProtoParserTools.readInt64(input));
    }
    input.limit(beforeLimit);
    // Confirms the loop consumed exactly the declared byte count.
    if (input.position() != beforePosition + length) {
      throw new BufferUnderflowException();
    }
    return serialNumbers;
  }
}
