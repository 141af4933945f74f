/*
 * Reads and writes EntityIDPair values in protobuf wire format. parse walks the input tag by tag
 * and decodes the two length-delimited sub-messages through the AccountID and TokenID codecs,
 * narrowing the input limit around each one; it skips or rejects every other field. write emits
 * both fields through ProtoWriterTools. measure and fastEquals each run a full parse, and
 * measureRecord uses the record's own cached size.
 */
package com.evnovia.hapi.node.state.common.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.common.EntityIDPair;
import com.evnovia.hapi.node.state.common.schema.EntityIDPairSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf codec for the EntityIDPair object.
 */
public final class EntityIDPairProtoCodec implements Codec<EntityIDPair> {
	@NonNull
	@Override
	public EntityIDPair parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
		// Each nested call passes maxDepth - 1. A call made with 0 still parses this level, but a
		// nested account or token id would then get -1 and fail here.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// A field missing from the input stays null in the result. If a field repeats, the
			// later value overwrites the earlier one.
			AccountID temp_account_id = null;
			TokenID temp_token_id = null;
			while (input.hasRemaining()) {
				final int tag;
				try {
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					// End of stream reached while reading the next tag
					break;
				}
				final var field = tag >>> 3;
				final FieldDefinition f = EntityIDPairSchema.getField(field);
				// Cases match the whole tag, which is the field number shifted left three bits,
				// or'd with the wire type. So 10 is field 1 and 18 is field 2, both with wire type
				// 2 (length-delimited). Either field sent with any other wire type falls to the
				// default branch.
				switch (tag) {
					case  10 -> { // Field 1 - accountId
						final AccountID value;
						final var messageLength = (int) input.readVarInt(false);
						// An empty sub-message becomes the nested type's DEFAULT rather than null,
						// so hasAccountId on the result is true.
						if (messageLength == 0) {
							value = AccountID.DEFAULT;
						} else {
							if (messageLength > 2097152) {
								throw new ParseException("account_id size " + messageLength + " is greater than max " + 2097152);
							}
							final var limitBefore = input.limit();
							final var startPos = input.position();
							try {
								if (startPos + messageLength > limitBefore) {
									throw new BufferUnderflowException();
								}
								// The limit is narrowed so the nested parse cannot read past the
								// sub-message. For example, at position 5 with length 3 the limit
								// becomes 8, and the nested parse must end exactly at 8 or the
								// check below throws.
								input.limit(startPos + messageLength);
								value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (startPos + messageLength != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								// Whether we succeed or fail, always put the limit back where it was originally!
								input.limit(limitBefore);
							}
						}
						temp_account_id = value;
					}
					case  18 -> { // Field 2 - tokenId
						final TokenID value;
						final var messageLength = (int) input.readVarInt(false);
						if (messageLength == 0) {
							value = TokenID.DEFAULT;
						} else {
							if (messageLength > 2097152) {
								throw new ParseException("token_id size " + messageLength + " is greater than max " + 2097152);
							}
							final var limitBefore = input.limit();
							final var startPos = input.position();
							try {
								if (startPos + messageLength > limitBefore) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos + messageLength);
								value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
								if (startPos + messageLength != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								// Whether we succeed or fail, always put the limit back where it was originally!
								input.limit(limitBefore);
							}
						}
						temp_token_id = value;
					}
					default -> {
						final var wireType = tag & 7;
						if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
						if (f == null) {
							if (strictMode) throw new UnknownFieldException(field);
							// In lenient mode, unknown fields are skipped by wire type, and their
							// bytes are not kept in the returned object.
							ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
						} else {
							// A known field number that arrives with an unexpected wire type is
							// always an error.
							throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
						}
					}
				}
			}
			return new EntityIDPair(temp_account_id, temp_token_id);
		} catch (Exception anyException) {
			// Any other failure, including an unknown field in strict mode or a buffer underflow,
			// reaches the caller wrapped in a ParseException.
			if (anyException instanceof ParseException parseException) throw parseException;
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull final EntityIDPair data, @NonNull final WritableSequentialData out) throws IOException {
		ProtoWriterTools.writeMessage(out, EntityIDPairSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
		ProtoWriterTools.writeMessage(out, EntityIDPairSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
	}

	/**
	 * Returns how far the position moved over one full parse, so it decodes the whole message
	 * rather than only reading a length.
	 */
	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		long start = input.position();
		parse(input);
		long end = input.position();
		return (int) (end - start);
	}

	@Override
	public int measureRecord(EntityIDPair data) {
		return data.protobufSize();
	}

	@Override
	public boolean fastEquals(@NonNull final EntityIDPair item, @NonNull final ReadableSequentialData input) throws ParseException {
		return item.equals(parse(input));
	}

	@Override
	public EntityIDPair getDefaultInstance() { return EntityIDPair.DEFAULT; }
}
