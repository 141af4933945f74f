/*
 * Encodes and decodes TokenUnfreezeAccountTransactionBody as protobuf. The parse loop reads tags
 * until input runs out, decodes the token (field 1) and account (field 2) sub-messages by
 * narrowing the input's limit around each one, and sends any other tag to defaultCase. Unknown
 * fields kept during parsing are sorted into the record and written back by both writeImpl methods
 * after the known fields. A static capacity hint, shared across all parses, sizes new
 * unknown-field lists.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenUnfreezeAccountTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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

public final class TokenUnfreezeAccountTransactionBodyProtoCodec extends Codec<com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody> {
	@Override
	@NonNull
	protected final com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody parseImpl(@NonNull
			final ReadableSequentialData input, boolean strict, boolean parseUnknownFields, final int depth,
			final int maxSize) throws ParseException {
		// Because each nested message is parsed with depth - 1, a negative depth here ends the
		// parse before input is touched.
		if(depth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			com.evnovia.hapi.node.base.TokenID temp_token = null;
			com.evnovia.hapi.node.base.AccountID temp_account = null;
			List<UnknownField> $unknownFields = null;
			while (input.hasRemaining()) {
				final int tag;
				try {
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					break; // We are at the end of the stream, so break out of the loop
				}
				// Shifting right by three drops the wire-type bits; tag 10 gives field 1 and wire
				// type 2.
				final int field = tag >>> 3;
				final FieldDefinition f = TokenUnfreezeAccountTransactionBodySchema.getField(field);
				// Matching on the full tag means field 1 or 2 arrives here only with wire type 2
				// (tags 10 and 18); the same field with another wire type goes to defaultCase.
				switch(tag) {
					case 10 -> {
						// A repeated token is an error only in strict mode; otherwise the last
						// occurrence is kept.
						if (strict && (temp_token != null))
							throw new ParseException("A non-repeated token encountered more than once");
						final int messageLength = input.readVarInt(false);
						final com.evnovia.hapi.node.base.TokenID value;
						// An empty sub-message becomes the DEFAULT TokenID, not null, so the field
						// still reads as set.
						if (messageLength == 0) {
							value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
						} else if (messageLength > maxSize) {
							throw new ParseException("token size " + messageLength + " is greater than max "+maxSize);
						} else {
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// The sub-message must end within the current limit; position 20,
								// length 8 and limit 25 raises an underflow.
								if ((startPos + messageLength) > limitBefore) {
									throw new BufferUnderflowException();
								}
								// The nested parser sees only this sub-message's bytes. With
								// position 20 and length 8 it must finish at 28; any other end
								// position raises an overflow.
								input.limit(startPos + messageLength);
								value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(input, strict, parseUnknownFields, depth - 1, maxSize);
								if ((startPos + messageLength) != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								// The finally block puts the old limit back, so the outer loop
								// resumes after the sub-message and a failed nested parse leaves
								// the limit as it was.
								input.limit(limitBefore);
							}
						}
						temp_token = value;
					}
					case 18 -> {
						// Account goes through the same duplicate check, zero-length default, size
						// cap and limit narrowing as token.
						if (strict && (temp_account != null))
							throw new ParseException("A non-repeated account encountered more than once");
						final int messageLength = input.readVarInt(false);
						final com.evnovia.hapi.node.base.AccountID value;
						if (messageLength == 0) {
							value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
						} else if (messageLength > maxSize) {
							throw new ParseException("account size " + messageLength + " is greater than max "+maxSize);
						} else {
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if ((startPos + messageLength) > limitBefore) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos + messageLength);
								value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(input, strict, parseUnknownFields, depth - 1, maxSize);
								if ((startPos + messageLength) != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore);
							}
						}
						temp_account = value;
					}
					default -> $unknownFields = defaultCase(tag, field, f, strict, parseUnknownFields,
							$unknownFields, input, maxSize);
				}
			}
			if (($unknownFields != null)) {
				// Unknown fields are stored sorted by UnknownField's natural order. The hint is
				// raised to this parse's count, so two kept fields make later lists start with
				// capacity two.
				Collections.<UnknownField>sort($unknownFields);
				$initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
			}
			return new TokenUnfreezeAccountTransactionBody(
					temp_token ,
					temp_account ,
					$unknownFields);
		} catch (Exception anyException) {
			// Existing ParseExceptions are rethrown as they are; other exceptions, such as buffer
			// underflow or overflow or an IOException from defaultCase, are wrapped.
			if (anyException instanceof ParseException parseException) {
				throw parseException;
			}
			throw new ParseException(anyException);
		}
	}

	/**
	 * Processes each tag not matched in parseImpl and returns the list, possibly newly allocated,
	 * which the caller must store back.
	 */
	private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strict,
			boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize)
			throws ParseException, IOException {
		final int wireType = tag & 7;
		// A field number of zero is invalid, so tags 0 through 7 fail here.
		if (field == 0) {
			throw new IOException("Bad protobuf encoding. We read a field value of " + field);
		} else if (wireType > 5) {
			throw new IOException("Cannot understand wire_type of " + wireType);
		} else if (f == null) {
			if (strict) {
				throw new UnknownFieldException(field);
			} else if (parseUnknownFields) {
				if (($unknownFields == null)) {
					$unknownFields = new ArrayList<UnknownField>($initialSizeOfUnknownFieldsArray);
				}
				$unknownFields.add(new UnknownField(field, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), com.evnovia.pbj.runtime.ProtoParserTools.extractField(input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize)));
			} else {
				com.evnovia.pbj.runtime.ProtoParserTools.skipField(input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType),maxSize);
			}
		} else {
			throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
		}
		return $unknownFields;
	}

	@Override
	protected final void writeImpl(@NonNull final com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody value,@NonNull
			final WritableSequentialData out) throws IOException {
		// Known fields are written in field-number order, token then account, followed by any
		// unknown fields.
		com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, TokenUnfreezeAccountTransactionBodySchema.TOKEN, value.token(),com.evnovia.hapi.node.base.TokenID.PROTOBUF);
		com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, TokenUnfreezeAccountTransactionBodySchema.ACCOUNT, value.account(),com.evnovia.hapi.node.base.AccountID.PROTOBUF);
		if (!value.getUnknownFields().isEmpty()) {
			value.getUnknownFields().forEach( uf -> {
				// The tag combines the field number with the wire type's ordinal used as its wire
				// number; field 3 with ordinal 0 gives 24.
				final int tag = uf.field() << 3 | uf.wireType().ordinal();
				out.writeVarInt(tag, false);
				// Each unknown field's stored bytes follow its tag unchanged.
				uf.bytes().writeTo(out);
			});
		}
	}

	@Override
	protected final int writeImpl(@NonNull final com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody value,@NonNull
			final byte[] out, int startOffset)  {
		// Each writer returns the bytes it wrote, which advance offset; the result is the total,
		// so starting at 0 and ending at 12 returns 12.
		int offset = startOffset;
		offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(out, offset, TokenUnfreezeAccountTransactionBodySchema.TOKEN, value.token(),com.evnovia.hapi.node.base.TokenID.PROTOBUF);
		offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(out, offset, TokenUnfreezeAccountTransactionBodySchema.ACCOUNT, value.account(),com.evnovia.hapi.node.base.AccountID.PROTOBUF);
		for(var uf: value.getUnknownFields()) {
			final int tag = uf.field() << 3 | uf.wireType().ordinal();
			offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeUnsignedVarInt(out, offset, tag);
			offset += uf.bytes().writeTo(out, offset);
		}
		return offset - startOffset;
	}

	@Override
	public int measureRecord(com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody record) {
		// Delegates sizing to the record's own protobufSize.
		return record.protobufSize();
	}

	@Override
	public com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody getDefaultInstance() {
		return TokenUnfreezeAccountTransactionBody.DEFAULT;
	}

	/**
	 * Starting capacity for unknown-field lists, shared by every instance of this codec; it is
	 * raised after parses that keep unknown fields and is never lowered.
	 */
	private static int $initialSizeOfUnknownFieldsArray = 1;
}
