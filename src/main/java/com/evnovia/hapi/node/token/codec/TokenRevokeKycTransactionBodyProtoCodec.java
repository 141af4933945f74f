/*
 * Reads and writes TokenRevokeKycTransactionBody in protobuf wire format. parseImpl loops over
 * tags and decodes field 1 (token) and field 2 (account) as length-delimited nested messages
 * through their own codecs. Every other tag goes to defaultCase, which rejects, keeps or skips it.
 * Kept unknown fields are sorted and stored in the record, and both writeImpl methods write them
 * back after the two known fields. A static capacity hint is shared by all parses and grows to the
 * largest unknown-field count seen.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenRevokeKycTransactionBodySchema;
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

public final class TokenRevokeKycTransactionBodyProtoCodec extends Codec<com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody> {
	@Override
	@NonNull
	protected final com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody parseImpl(@NonNull
			final ReadableSequentialData input, boolean strict, boolean parseUnknownFields, final int depth,
			final int maxSize) throws ParseException {
		// Depth drops by one per nested message, so a negative value stops recursion before any
		// byte is read.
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
				// The low three bits of a tag hold the wire type and the rest hold the field
				// number; tag 18 gives field 2 with wire type 2.
				final int field = tag >>> 3;
				final FieldDefinition f = TokenRevokeKycTransactionBodySchema.getField(field);
				// The switch is on the whole tag, so a case is taken only when the field number
				// and wire type 2 (length-delimited) both match: 1<<3|2 is 10 and 2<<3|2 is 18. A
				// known field sent with any other wire type falls to defaultCase.
				switch(tag) {
					case 10 -> {
						// Only strict mode rejects a second token; otherwise the later value
						// replaces the earlier one.
						if (strict && (temp_token != null))
							throw new ParseException("A non-repeated token encountered more than once");
						final int messageLength = input.readVarInt(false);
						final com.evnovia.hapi.node.base.TokenID value;
						// A zero length yields the DEFAULT instance rather than null, so an empty
						// nested message still counts as present.
						if (messageLength == 0) {
							value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
						} else if (messageLength > maxSize) {
							throw new ParseException("token size " + messageLength + " is greater than max "+maxSize);
						} else {
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// The declared length must fit inside the current limit; position
								// 40, length 10 and limit 45 throws an underflow.
								if ((startPos + messageLength) > limitBefore) {
									throw new BufferUnderflowException();
								}
								// Narrowing the limit stops the nested parser from reading past
								// its own bytes. With position 40 and length 10, it may read up to
								// 50 and must stop exactly there, or the overflow check fires.
								input.limit(startPos + messageLength);
								value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(input, strict, parseUnknownFields, depth - 1, maxSize);
								if ((startPos + messageLength) != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								// Restoring the limit in finally lets the outer loop go on after
								// the sub-message, and leaves the input's limit as it was if
								// nested parsing throws.
								input.limit(limitBefore);
							}
						}
						temp_token = value;
					}
					case 18 -> {
						// The account case repeats the token steps: duplicate check, zero-length
						// default, size cap, limit narrowing and restore.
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
				// Sorting puts unknown fields in UnknownField's natural order before they are
				// stored. The hint then grows, so after a parse that kept three unknown fields,
				// later lists start with capacity three.
				Collections.<UnknownField>sort($unknownFields);
				$initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
			}
			return new TokenRevokeKycTransactionBody(
					temp_token ,
					temp_account ,
					$unknownFields);
		} catch (Exception anyException) {
			// ParseExceptions pass through unchanged; anything else, such as the buffer checks
			// above or an IOException from defaultCase, is wrapped.
			if (anyException instanceof ParseException parseException) {
				throw parseException;
			}
			throw new ParseException(anyException);
		}
	}

	/**
	 * Handles each tag the switch did not match and returns the list, which may be newly created
	 * here, so the caller must keep the returned reference.
	 */
	private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strict,
			boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize)
			throws ParseException, IOException {
		final int wireType = tag & 7;
		// Field number zero is not a valid field, so any tag from 0 to 7 is rejected.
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
	protected final void writeImpl(@NonNull final com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody value,@NonNull
			final WritableSequentialData out) throws IOException {
		// Token is written before account, and unknown fields follow both.
		com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, TokenRevokeKycTransactionBodySchema.TOKEN, value.token(),com.evnovia.hapi.node.base.TokenID.PROTOBUF);
		com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, TokenRevokeKycTransactionBodySchema.ACCOUNT, value.account(),com.evnovia.hapi.node.base.AccountID.PROTOBUF);
		if (!value.getUnknownFields().isEmpty()) {
			value.getUnknownFields().forEach( uf -> {
				// The tag is rebuilt from the field number, using the wire type's ordinal as its
				// wire number: field 5 with ordinal 2 gives 42.
				final int tag = uf.field() << 3 | uf.wireType().ordinal();
				out.writeVarInt(tag, false);
				// The bytes captured at parse time are copied out after their tag.
				uf.bytes().writeTo(out);
			});
		}
	}

	@Override
	protected final int writeImpl(@NonNull final com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody value,@NonNull
			final byte[] out, int startOffset)  {
		// offset advances by each call's byte count and the method returns the total written;
		// starting at 100 and ending at 130 returns 30.
		int offset = startOffset;
		offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(out, offset, TokenRevokeKycTransactionBodySchema.TOKEN, value.token(),com.evnovia.hapi.node.base.TokenID.PROTOBUF);
		offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(out, offset, TokenRevokeKycTransactionBodySchema.ACCOUNT, value.account(),com.evnovia.hapi.node.base.AccountID.PROTOBUF);
		for(var uf: value.getUnknownFields()) {
			final int tag = uf.field() << 3 | uf.wireType().ordinal();
			offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeUnsignedVarInt(out, offset, tag);
			offset += uf.bytes().writeTo(out, offset);
		}
		return offset - startOffset;
	}

	@Override
	public int measureRecord(com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody record) {
		// The size comes from the record itself rather than from running this codec's write path.
		return record.protobufSize();
	}

	@Override
	public com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody getDefaultInstance() {
		return TokenRevokeKycTransactionBody.DEFAULT;
	}

	/**
	 * Capacity hint for new unknown-field lists. It only grows, is raised after each parse that
	 * kept unknown fields, and is shared by every instance of this codec.
	 */
	private static int $initialSizeOfUnknownFieldsArray = 1;
}
