/*
 * Converts Nft records to and from protobuf bytes. parse reads tags until the input ends, filling
 * seven locals and then building the Nft in one constructor call. Six of those locals are nested
 * messages (NftID, AccountID and Timestamp values), each decoded by its own PROTOBUF codec inside
 * a narrowed input limit. The seventh is a raw metadata byte field. write emits the same seven
 * fields in field-number order 1 to 7. measure and fastEquals both run a full parse and so advance
 * the input they receive.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.Nft;
import com.evnovia.hapi.node.state.token.schema.NftSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/** Codec for reading and writing {@link Nft} in protobuf format */
public final class NftProtoCodec implements Codec<Nft> {
  @Override
  @NonNull
  public Nft parse(
      @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
      throws ParseException {
    // A negative depth means nesting is exhausted. Each nested message below is parsed with
    // maxDepth - 1, so with maxDepth 0 any present nested field causes a failure.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    try {
      int tag;
      // Unset message fields stay null, while metadata starts as Bytes.EMPTY. A repeated tag
      // replaces the earlier value rather than merging with it.
      NftID temp_nft_id = null;
      AccountID temp_owner_id = null;
      AccountID temp_spender_id = null;
      Timestamp temp_mint_time = null;
      Bytes temp_metadata = Bytes.EMPTY;
      NftID temp_owner_previous_nft_id = null;
      NftID temp_owner_next_nft_id = null;
      while (input.hasRemaining()) {
        try {
          // Hitting the end of input while reading a tag ends the loop and keeps the fields read
          // so far.
          tag = input.readVarInt(false);
        } catch (EOFException e) {
          break;
        }
        final int field = tag >>> 3;
        final FieldDefinition f = NftSchema.getField(field);
        // Tags 0xa, 0x12, 0x1a, 0x22, 0x32 and 0x3a are fields 1, 2, 3, 4, 6 and 7 with wire type
        // 2 (length-delimited). 0x2a is field 5, metadata, which is also length-delimited but read
        // as raw bytes.
        switch (tag) {
          case 0xa -> {
            final int length = input.readVarInt(false);
            // A zero-length payload stands for the default NftID and skips the nested parser
            // entirely.
            if (length == 0) {
              temp_nft_id = NftID.DEFAULT;
            } else {
              // Payloads above 2097152 bytes (2 MiB) are rejected before the limit is changed.
              if (length > 2097152) {
                throw new ParseException("nft_id size " + length + " is greater than max 2097152");
              }
              // Restrict the input to the nested message while parsing it
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                // Example: startPos 40, length 8 and limit 45 give 48 > 45, so the declared length
                // overruns the available data.
                if (startPos + length > limitBefore) {
                  throw new BufferUnderflowException();
                }
                // Narrowing the limit stops the nested parser, which reads until no input remains,
                // from consuming the fields that follow this one.
                input.limit(startPos + length);
                temp_nft_id = NftID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                // Bytes left inside the payload after the nested parse count as a malformed
                // encoding.
                if (startPos + length != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                // The finally block restores the outer limit on both success and failure.
                input.limit(limitBefore);
              }
            }
          }
          // owner_id goes through the same length, limit and position checks as nft_id, using the
          // AccountID codec.
          case 0x12 -> {
            final int length = input.readVarInt(false);
            if (length == 0) {
              temp_owner_id = AccountID.DEFAULT;
            } else {
              if (length > 2097152) {
                throw new ParseException("owner_id size " + length + " is greater than max 2097152");
              }
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                if (startPos + length > limitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(startPos + length);
                temp_owner_id = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                if (startPos + length != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(limitBefore);
              }
            }
          }
          // spender_id is parsed exactly like owner_id, into its own local.
          case 0x1a -> {
            final int length = input.readVarInt(false);
            if (length == 0) {
              temp_spender_id = AccountID.DEFAULT;
            } else {
              if (length > 2097152) {
                throw new ParseException("spender_id size " + length + " is greater than max 2097152");
              }
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                if (startPos + length > limitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(startPos + length);
                temp_spender_id = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                if (startPos + length != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(limitBefore);
              }
            }
          }
          // mint_time uses the same bounded nested parse with the Timestamp codec.
          case 0x22 -> {
            final int length = input.readVarInt(false);
            if (length == 0) {
              temp_mint_time = Timestamp.DEFAULT;
            } else {
              if (length > 2097152) {
                throw new ParseException("mint_time size " + length + " is greater than max 2097152");
              }
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                if (startPos + length > limitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(startPos + length);
                temp_mint_time = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                if (startPos + length != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(limitBefore);
              }
            }
          }
          // Metadata is read as a length-prefixed byte run, capped at 2097152 bytes by the
          // parser-tools call.
          case 0x2a -> temp_metadata = ProtoParserTools.readBytes(input, 2097152L);
          // owner_previous_nft_id here and owner_next_nft_id below repeat the nft_id pattern with
          // the NftID codec.
          case 0x32 -> {
            final int length = input.readVarInt(false);
            if (length == 0) {
              temp_owner_previous_nft_id = NftID.DEFAULT;
            } else {
              if (length > 2097152) {
                throw new ParseException(
                    "owner_previous_nft_id size " + length + " is greater than max 2097152");
              }
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                if (startPos + length > limitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(startPos + length);
                temp_owner_previous_nft_id = NftID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                if (startPos + length != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(limitBefore);
              }
            }
          }
          case 0x3a -> {
            final int length = input.readVarInt(false);
            if (length == 0) {
              temp_owner_next_nft_id = NftID.DEFAULT;
            } else {
              if (length > 2097152) {
                throw new ParseException(
                    "owner_next_nft_id size " + length + " is greater than max 2097152");
              }
              final long limitBefore = input.limit();
              final long startPos = input.position();
              try {
                if (startPos + length > limitBefore) {
                  throw new BufferUnderflowException();
                }
                input.limit(startPos + length);
                temp_owner_next_nft_id = NftID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                if (startPos + length != input.position()) {
                  throw new BufferOverflowException();
                }
              } finally {
                input.limit(limitBefore);
              }
            }
          }
          default -> {
            final int wireType = tag & 7;
            // A tag below 8 carries field number 0, which is never valid.
            if (field == 0) {
              throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            } else if ((wireType > 5)) {
              throw new IOException("Cannot understand wire_type of " + wireType);
            } else if (f == null) {
              if (strictMode) {
                throw new UnknownFieldException(field);
              }
              ProtoParserTools.skipField(
                  input,
                  ProtoConstants.get(wireType),
                  2097152L
              );
            } else {
             throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
          }
        }
      }
      return new Nft(
          temp_nft_id,
          temp_owner_id,
          temp_spender_id,
          temp_mint_time,
          temp_metadata,
          temp_owner_previous_nft_id,
          temp_owner_next_nft_id);
    } catch (Exception anyException) {
      // ParseExceptions are rethrown as they are. IOExceptions and buffer exceptions from the
      // checks above are wrapped, so parse only ever fails with ParseException.
      if (anyException instanceof ParseException parseException) {
        throw parseException;
      } else {
        throw new ParseException(anyException);
      }
    }
  }

  @Override
  public void write(@NonNull final Nft data, @NonNull final WritableSequentialData out)
      throws IOException {
    // Fields are written in field-number order. Each message field is passed with its codec, which
    // is used to encode the nested value.
    ProtoWriterTools.writeMessage(out, NftSchema.NFT_ID, data.nftId(), NftID.PROTOBUF);
    ProtoWriterTools.writeMessage(out, NftSchema.OWNER_ID, data.ownerId(), AccountID.PROTOBUF);
    ProtoWriterTools.writeMessage(
        out, NftSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF);
    ProtoWriterTools.writeMessage(out, NftSchema.MINT_TIME, data.mintTime(), Timestamp.PROTOBUF);
    ProtoWriterTools.writeBytes(out, NftSchema.METADATA, data.metadata(), true);
    ProtoWriterTools.writeMessage(
        out,
        NftSchema.OWNER_PREVIOUS_NFT_ID,
        data.ownerPreviousNftId(),
        NftID.PROTOBUF);
    ProtoWriterTools.writeMessage(
        out, NftSchema.OWNER_NEXT_NFT_ID, data.ownerNextNftId(), NftID.PROTOBUF);
  }

  /**
   * Returns the number of bytes a full parse consumes from the current position, and leaves the
   * input advanced past them. Since parse reads until the input is exhausted, this measures up to
   * the current limit.
   */
  public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
    final var start = input.position();
    parse(input);
    final var end = input.position();
    return (int) (end - start);
  }

  @Override
  public int measureRecord(Nft item) {
    return item.protobufSize();
  }

  @Override
  public boolean fastEquals(
      @NonNull final Nft item, @NonNull final ReadableSequentialData input)
      throws ParseException {
    // Compares by decoding the whole input and using record equality, so it is no cheaper than
    // parse.
    return item.equals(parse(input));
  }

  @Override
  public Nft getDefaultInstance() {
    return Nft.DEFAULT;
  }
}
