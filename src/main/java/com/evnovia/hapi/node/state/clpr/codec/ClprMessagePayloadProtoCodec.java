/*
 * Reads and writes ClprMessagePayload in protobuf wire format, where the payload is a oneof of
 * three length-delimited sub-messages. parseImpl reads tags until the input runs out. It parses
 * each known field with that field's own codec inside a temporarily narrowed read limit, and sends
 * every other tag to defaultCase, which rejects, collects or skips it. Both writeImpl overloads
 * emit the set oneof case followed by any retained unknown fields: one writes to a stream, the
 * other to a byte array. The static initialSizeOfUnknownFieldsArray is shared by every parse
 * through this class and only grows.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprControlMessage;
import com.evnovia.hapi.node.state.clpr.ClprMessage;
import com.evnovia.hapi.node.state.clpr.ClprMessagePayload;
import com.evnovia.hapi.node.state.clpr.ClprMessagePayload.PayloadOneOfType;
import com.evnovia.hapi.node.state.clpr.ClprMessageReply;
import com.evnovia.hapi.node.state.clpr.schema.ClprMessagePayloadSchema;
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

public final class ClprMessagePayloadProtoCodec extends Codec<ClprMessagePayload> {
	/**
	 * Size of unknown field list to start when parsing unknown fields. This is
	 * initialized but then set to the largest number of unknown fields seen
	 * on previous parses.
	 */
	private static int initialSizeOfUnknownFieldsArray = 1;

	@NonNull
	@Override
	protected final ClprMessagePayload parseImpl(
			@NonNull final ReadableSequentialData input,
			final boolean strictMode,
			final boolean parseUnknownFields,
			final int maxDepth,
			final int maxSize)
			throws ParseException {
		// Check depth limit
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}

		try {
			// Starts UNSET. Without strict mode, a repeated oneof field replaces the earlier
			// value, so the last one read wins.
			OneOf<ClprMessagePayload.PayloadOneOfType> payload = PAYLOAD_UNSET;
			// Unknown fields are captured lazily so they will be null in every
			// case _except_ where unknown fields are actually encountered
			List<UnknownField> unknownFields = null;
			// Loop through all the bytes in the ReadableSequentialData
			while (input.hasRemaining()) {
				final int tag;
				try {
					// A tag is a varint of (field number << 3) | wire type. Running out of data
					// while reading it ends the loop instead of failing.
					tag = input.readVarInt(false);
				} catch (EOFException ignored) {
					break;
				}
				// Drops the three wire-type bits; for example, tag 26 gives field 3.
				final int field = tag >>> 3;
				// Null when the schema has no field with this number. defaultCase uses this to
				// tell unknown fields apart from known fields that arrived with an unexpected wire
				// type.
				final FieldDefinition f = ClprMessagePayloadSchema.getField(field);
				switch (tag) {
					// 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited encoding
					// for the message case. Tags 18 and 26 below are fields 2 and 3, built the
					// same way.
					case 10 -> {
						// Strict mode rejects a second occurrence of any oneof field by comparing
						// against the unset sentinel, so a message followed by a control is also
						// an error.
						if (strictMode && !payload.equals(PAYLOAD_UNSET)) {
							throw new ParseException("A non-repeated payload encountered more than once");
						}
						// Read and set message from the input data stream
						// (length-prefixed)
						ClprMessage value;
						int messageLength = input.readVarInt(false);
						// A zero length means an empty sub-message; it is represented by the
						// shared default instance without calling the nested parser.
						if (messageLength == 0) {
							value = ClprMessage.DEFAULT;
						} else {
							// maxSize bounds each nested message's declared length before any of
							// its bytes are read.
							if (messageLength > maxSize) {
								throw new ParseException(
										"message size " + messageLength + " is greater than max " + maxSize);
							}
							long limitBefore = input.limit();
							long startPos = input.position();
							try {
								// A length reaching past the current limit means the data is
								// truncated. This exception is caught below and wrapped in a
								// ParseException.
								if (startPos + messageLength > limitBefore) {
									throw new BufferUnderflowException();
								}
								// Narrowing the limit keeps the nested parser from reading into
								// the fields that follow, since it loops while bytes remain.
								input.limit(startPos + messageLength);
								value = ClprMessage.PROTOBUF.parse(
										input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
								// The nested parser must consume exactly the declared length;
								// stopping short of it is treated as an error.
								if (startPos + messageLength != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								// The outer limit is restored in finally, so it is back in place
								// even when the nested parse throws.
								input.limit(limitBefore);
							}
						}
						payload = new OneOf<>(PayloadOneOfType.MESSAGE, value);
					}
					// Same steps as the message case, for field 2 (message_reply).
					case 18 -> {
						if (strictMode && !payload.equals(PAYLOAD_UNSET)) {
							throw new ParseException("A non-repeated payload encountered more than once");
						}
						// Read and set message_reply from the input data stream
						// (length-prefixed)
						ClprMessageReply value;
						int messageLength = input.readVarInt(false);
						if (messageLength == 0) {
							value = ClprMessageReply.DEFAULT;
						} else {
							if (messageLength > maxSize) {
								throw new ParseException(
										"message_reply size " + messageLength + " is greater than max " + maxSize);
							}
							long limitBefore = input.limit();
							long startPos = input.position();
							try {
								if (startPos + messageLength > limitBefore) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos + messageLength);
								value = ClprMessageReply.PROTOBUF.parse(
										input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
								if (startPos + messageLength != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore);
							}
						}
						payload = new OneOf<>(PayloadOneOfType.MESSAGE_REPLY, value);
					}
					// Same steps as the message case, for field 3 (control).
					case 26 -> {
						if (strictMode && !payload.equals(PAYLOAD_UNSET)) {
							throw new ParseException("A non-repeated payload encountered more than once");
						}
						// Read and set control from the input data stream
						// (length-prefixed)
						ClprControlMessage value;
						int messageLength = input.readVarInt(false);
						if (messageLength == 0) {
							value = ClprControlMessage.DEFAULT;
						} else {
							if (messageLength > maxSize) {
								throw new ParseException(
										"control size " + messageLength + " is greater than max " + maxSize);
							}
							long limitBefore = input.limit();
							long startPos = input.position();
							try {
								if (startPos + messageLength > limitBefore) {
									throw new BufferUnderflowException();
								}
								input.limit(startPos + messageLength);
								value = ClprControlMessage.PROTOBUF.parse(
										input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
								if (startPos + messageLength != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore);
							}
						}
						payload = new OneOf<>(PayloadOneOfType.CONTROL, value);
					}
					// defaultCase returns the list, possibly newly created, so the list that stays
					// null until needed carries across iterations.
					default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
				}
			}

			// Null means no unknown field was kept, either because none appeared or because
			// parseUnknownFields was off.
			if (unknownFields != null) {
				// Sort the unknown fields so that they are written in order, get the size,
				// sizing the initial collection size to hold all unknown fields and
				// updating the static variable `initialSizeOfUnknownFieldsArray` with the
				// max seen so far.
				Collections.sort(unknownFields);
				// Grows the shared starting capacity so that later parses with as many unknown
				// fields start with a list that large.
				initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
			}
			return new ClprMessagePayload(payload, unknownFields);
		} catch (final Exception anyException) {
			// ParseExceptions pass through unchanged. Any other exception, such as an IOException
			// from defaultCase or a buffer exception from the length checks, is wrapped once.
			if (anyException instanceof ParseException parseException) {
				throw parseException;
			} else {
				throw new ParseException(anyException);
			}
		}
	}

	/**
	 * Handles every tag other than the three expected ones. Field number 0 and wire types 6 and 7
	 * are rejected as malformed. A field absent from the schema fails in strict mode, is captured
	 * with its extracted data when parseUnknownFields is set, and is skipped otherwise. A field
	 * the schema knows but that arrived with another wire type is an error; for example, tag 8 is
	 * field 1 with wire type 0. The method returns the list passed in, or a new one if this call
	 * created it.
	 */
	private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
		final int wireType = tag & 7;
		if (field == 0) {
			throw new IOException("Bad protobuf encoding. We read a field value of " + field);
		}
		if (wireType > 5) {
			throw new IOException("Cannot understand wire_type of " + wireType);
		}
		if (f == null) {
			if (strictMode) {
				throw new UnknownFieldException(field);
			} else if (parseUnknownFields) {
				if (unknownFields == null) {
					unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
				}
				unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools
						.extractField(input, ProtoConstants.get(wireType), maxSize)));
			} else {
				// Skip all bytes for field with unknown field number
				ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
			}
		} else {
			throw new IOException(
					"Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
		}
		return unknownFields;
	}

	@Override
	protected final void writeImpl(@NonNull final ClprMessagePayload data, @NonNull final WritableSequentialData out)
			throws IOException {
		// The oneof holds one kind at a time, so at most one of these three blocks writes
		// anything; an UNSET payload writes no oneof field.
		if (data.payload().kind() == PayloadOneOfType.MESSAGE) {
			ProtoWriterTools.writeMessage(
					out,
					ClprMessagePayloadSchema.MESSAGE,
					data.payload().as(),
					ClprMessage.PROTOBUF);
		}
		if (data.payload().kind() == PayloadOneOfType.MESSAGE_REPLY) {
			ProtoWriterTools.writeMessage(
					out,
					ClprMessagePayloadSchema.MESSAGE_REPLY,
					data.payload().as(),
					ClprMessageReply.PROTOBUF);
		}
		if (data.payload().kind() == PayloadOneOfType.CONTROL) {
			ProtoWriterTools.writeMessage(
					out,
					ClprMessagePayloadSchema.CONTROL,
					data.payload().as(),
					ClprControlMessage.PROTOBUF);
		}
		// Each unknown field is written back as a tag, rebuilt from its field number and its wire
		// type's ordinal, followed by its stored bytes.
		if (!data.getUnknownFields().isEmpty()) {
			data.getUnknownFields().forEach(uf -> {
				final int tag = uf.field() << 3 | uf.wireType().ordinal();
				out.writeVarInt(tag, false);
				uf.bytes().writeTo(out);
			});
		}
	}

	@Override
	protected final int writeImpl(@NonNull final ClprMessagePayload data, @NonNull final byte[] output, int startOffset) {
		// Writes from startOffset onward. Each writer call returns the number of bytes it wrote,
		// and that count advances offset.
		int offset = startOffset;
		if (data.payload().kind() == PayloadOneOfType.MESSAGE) {
			offset += ProtoArrayWriterTools.writeMessage(output, offset,
					ClprMessagePayloadSchema.MESSAGE,
					data.payload().as(),
					ClprMessage.PROTOBUF);
		}
		if (data.payload().kind() == PayloadOneOfType.MESSAGE_REPLY) {
			offset += ProtoArrayWriterTools.writeMessage(output, offset,
					ClprMessagePayloadSchema.MESSAGE_REPLY,
					data.payload().as(),
					ClprMessageReply.PROTOBUF);
		}
		if (data.payload().kind() == PayloadOneOfType.CONTROL) {
			offset += ProtoArrayWriterTools.writeMessage(output, offset,
					ClprMessagePayloadSchema.CONTROL,
					data.payload().as(),
					ClprControlMessage.PROTOBUF);
		}
		for (UnknownField uf : data.getUnknownFields()) {
			final int tag = uf.field() << 3 | uf.wireType().ordinal();
			offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
			offset += uf.bytes().writeTo(output, offset);
		}
		// Returns the number of bytes written, not the end offset.
		return offset - startOffset;
	}

	@Override
	public int measureRecord(ClprMessagePayload data) {
		// The size comes from the record itself and is not computed by this codec.
		return data.protobufSize();
	}

	@Override
	public ClprMessagePayload getDefaultInstance() {
		return ClprMessagePayload.DEFAULT;
	}

	// Oneof
	
	public static final OneOf<ClprMessagePayload.PayloadOneOfType> PAYLOAD_UNSET = new OneOf<>(ClprMessagePayload.PayloadOneOfType.UNSET, null);
}
