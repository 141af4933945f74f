/*
 * Reads and writes CreateAccountOutput in protobuf wire format. parseImpl reads tags until the
 * input is exhausted, decodes field 1 as a length-delimited AccountID by narrowing the input's
 * limit around it, and sends every other tag to defaultCase. defaultCase rejects malformed tags
 * and then refuses, keeps or skips each unknown field. Both writeImpl methods emit the known field
 * first, then replay any kept unknown fields with rebuilt tags, one to a stream and one to a byte
 * array. The static initialSizeOfUnknownFieldsArray is shared by all parses and only ever grows.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateAccountOutput;
import com.evnovia.hapi.block.stream.output.schema.CreateAccountOutputSchema;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
import java.util.List;

/** Protocol Buffers codec for {@link CreateAccountOutput}. */
public final class CreateAccountOutputProtoCodec extends Codec<CreateAccountOutput> {
	/** Initial capacity for unknown field lists, grown to the largest count seen so far. */
	private static int initialSizeOfUnknownFieldsArray = 1;

	/**
	 * {@inheritDoc}
	 */
	@NonNull
	@Override
	protected final CreateAccountOutput parseImpl(
			@NonNull final ReadableSequentialData input,
			final boolean strictMode,
			final boolean parseUnknownFields,
			final int maxDepth,
			final int maxSize)
			throws ParseException {
		// maxDepth drops by one for each nested message, so a negative value means the nesting
		// limit was exceeded.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}

		try {
			AccountID createdAccountId = null;

			// Set if we encounter unknown fields and parseUnknownFields is true
			List<UnknownField> unknownFields = null;

			for (; input.hasRemaining(); ) {
				final int tag;
				try {
					// An EOFException while reading a tag ends the loop as a normal end of message
					// rather than an error.
					tag = input.readVarInt(false);
				} catch (final EOFException eof) {
					break;
				}

				// tag = field number << 3 | wire type
				final int field = tag >>> 3;
				// Looked up here so defaultCase can tell a truly unknown field from a known field
				// number arriving with the wrong wire type.
				final var fieldDefinition = CreateAccountOutputSchema.getField(field);
				// The switch matches the whole tag, so field 1 with any wire type other than 2
				// falls to defaultCase, which throws because its definition is known.
				switch (tag) {
					// field 1 (created_account_id), length-delimited
					case 10 -> {
						// In lenient mode a repeated field 1 is accepted and the last occurrence
						// wins.
						if (strictMode && createdAccountId != null) {
							throw new ParseException(
									"A non-repeated created_account_id encountered more than once");
						}

						final var length = input.readVarInt(false);
						// A zero-length embedded message yields AccountID.DEFAULT without calling
						// the nested parser.
						if (length == 0) {
							createdAccountId = AccountID.DEFAULT;
						} else {
							// The declared length is bounded by maxSize before the input limit is
							// touched.
							if (length > maxSize) {
								throw new ParseException("created_account_id size " + length
										+ " is greater than max " + maxSize);
							}
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// A length reaching past the current limit means the field is
								// truncated.
								if (startPos + length > limitBefore) {
									throw new BufferUnderflowException();
								}
								// Narrowing the limit makes the nested parse stop at the end of
								// this field, since its loop runs only while input has remaining
								// bytes.
								input.limit(startPos + length);
								createdAccountId = AccountID.PROTOBUF.parse(
										input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
								// The nested parse must consume exactly length bytes; with
								// startPos 5 and length 3 it must end at position 8.
								if (startPos + length != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								// Restores the outer limit even when the nested parse throws, so
								// the outer loop sees the rest of the message.
								input.limit(limitBefore);
							}
						}
					}
					// defaultCase may create the list, so its return value replaces the local
					// reference.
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

			// Optimize array list sizes. Done once, here, to avoid it every time an unknown field
			// is encountered.
			if (unknownFields != null) {
				// Sorts by UnknownField's natural ordering, so writing later follows that order
				// rather than arrival order.
				unknownFields.sort(null);
				// Later parses start their unknown-field list at the largest size seen so far.
				initialSizeOfUnknownFieldsArray =
						Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
			}

			// unknownFields is null here when no unknown field was kept.
			return new CreateAccountOutput(createdAccountId, unknownFields);
		} catch (final Exception anyException) {
			// ParseExceptions are re-thrown as-is
			if (anyException instanceof final ParseException parseException) {
				// ParseExceptions from this codec or nested codecs pass through unwrapped, keeping
				// their original message.
				throw parseException;
			}

			// Any other exception is wrapped inside the returned exception as cause
			throw new ParseException(anyException);
		}
	}

	/** Handles unknown tags in the input. */
	private List<UnknownField> defaultCase(
			int tag,
			int field,
			final FieldDefinition fieldDefinition,
			final boolean strictMode,
			final boolean parseUnknownFields,
			List<UnknownField> unknownFields,
			final ReadableSequentialData input,
			final int maxSize)
			throws ParseException, IOException {
		// The low three bits of the tag hold the wire type.
		final var wireType = tag & 7;
		// Field number 0 is not valid in protobuf encoding.
		if (field == 0) {
			throw new IOException("Bad protobuf encoding. We read a field value of " + field);
		}

		// Only wire types 0 to 5 are defined; 6 and 7 are rejected.
		if (wireType > 5) {
			throw new IOException("Cannot understand wire_type of " + wireType);
		}

		// A known field number reaching this point arrived with an unexpected wire type, and the
		// else branch throws for it.
		if (fieldDefinition == null) {
			// Unknown field. Preserve it if `parseUnknownFields` is true
			if (strictMode) {
				throw new UnknownFieldException(field);
			}

			if (parseUnknownFields) {
				if (unknownFields == null) {
					// The list is created only when the first unknown field is kept, sized from
					// the shared capacity hint.
					unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
				}
				// extractField reads the value bytes according to the wire type; the field number
				// and wire type are stored alongside so the tag can be rebuilt on write.
				unknownFields.add(new UnknownField(
						field,
						ProtoConstants.get(wireType),
						ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
			} else {
				// We are discarding this field on the floor
				ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
			}
			return unknownFields;
		} else {
			// we know the tag is invalid!
			throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void writeImpl(
			@NonNull final CreateAccountOutput data,
			@NonNull final WritableSequentialData out)
			throws IOException {
		// The known field is written before any preserved unknown fields.
		ProtoWriterTools.writeMessage(
				out, CreateAccountOutputSchema.CREATED_ACCOUNT_ID, data.createdAccountId(), AccountID.PROTOBUF);
		if (!data.getUnknownFields().isEmpty()) {
			data.getUnknownFields().forEach(uf -> {
				// The tag is rebuilt from field number and wire type ordinal; field 5 with wire
				// type 0 gives 40.
				final int tag = uf.field() << 3 | uf.wireType().ordinal();
				out.writeVarInt(tag, false);
				// The stored bytes hold only the value, so the tag must be written first.
				uf.bytes().writeTo(out);
			});
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final int writeImpl(
			@NonNull final CreateAccountOutput data,
			@NonNull final byte[] output,
			final int startOffset) {
		int offset = startOffset;
		offset += ProtoArrayWriterTools.writeMessage(
				output,
				offset,
				CreateAccountOutputSchema.CREATED_ACCOUNT_ID,
				data.createdAccountId(), AccountID.PROTOBUF);
		for (UnknownField uf : data.getUnknownFields()) {
			final int tag = uf.field() << 3 | uf.wireType().ordinal();
			offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
			offset += uf.bytes().writeTo(output, offset);
		}
		// Returns the number of bytes written from startOffset, not the final offset.
		return offset - startOffset;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int measureRecord(final CreateAccountOutput data) {
		// The size comes from the record's own protobufSize rather than being computed here.
		return data.protobufSize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CreateAccountOutput getDefaultInstance() {
		return CreateAccountOutput.DEFAULT;
	}
}
