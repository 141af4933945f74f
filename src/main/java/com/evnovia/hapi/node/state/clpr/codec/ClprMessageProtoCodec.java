package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprMessage;
import com.evnovia.hapi.node.state.clpr.schema.ClprMessageSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for ClprMessage: four bytes fields, connector_id (1), target_application (2),
 * sender (3) and message_data (4), followed by any unknown fields.
 */
public final class ClprMessageProtoCodec extends Codec<ClprMessage> {
	/**
	 * Size of unknown field list to start when parsing unknown fields. This is
	 * initialized but then set to the largest number of unknown fields seen
	 * on previous parses.
	 */
	private static int initialSizeOfUnknownFieldsArray = 1;

	@NonNull
	@Override
	protected final ClprMessage parseImpl(
			@NonNull final ReadableSequentialData input,
			final boolean strictMode,
			final boolean parseUnknownFields,
			final int maxDepth,
			final int maxSize)
			throws ParseException {
		// Check depth limit
		if (maxDepth < 0) {
			// Bounds recursion depth the same way nested codecs do.
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}

		try {
			// A field missing from the input stays Bytes.EMPTY.
			Bytes connectorId = Bytes.EMPTY;
			Bytes targetApplication = Bytes.EMPTY;
			Bytes sender = Bytes.EMPTY;
			Bytes messageData = Bytes.EMPTY;
			// Unknown fields are captured lazily so they will be null in every
			// case _except_ where unknown fields are actually encountered
			List<UnknownField> unknownFields = null;
			// Loop through all the bytes in the ReadableSequentialData
			while (input.hasRemaining()) {
				final int tag;
				try {
					tag = input.readVarInt(false);
				} catch (EOFException ignored) {
					// Running out of bytes while reading a tag ends the message instead of
					// failing.
					break;
				}
				final int field = tag >>> 3;
				final FieldDefinition f = ClprMessageSchema.getField(field);
				// Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2. A repeated field
				// overwrites the earlier value, even in strict mode.
				switch (tag) {
					case 10 -> {
						// Read and set connector_id from the input data stream
						Bytes value = ProtoParserTools.readBytes(input, maxSize);
						connectorId = value;
					}
					case 18 -> {
						// Read and set target_application from the input data stream
						Bytes value = ProtoParserTools.readBytes(input, maxSize);
						targetApplication = value;
					}
					case 26 -> {
						// Read and set sender from the input data stream
						Bytes value = ProtoParserTools.readBytes(input, maxSize);
						sender = value;
					}
					case 34 -> {
						// Read and set message_data from the input data stream
						Bytes value = ProtoParserTools.readBytes(input, maxSize);
						messageData = value;
					}
					// Tags with other wire types for fields 1 to 4 land here and are rejected as
					// bad tags.
					default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
				}
			}

			// The list is sorted so unknown fields are written back in field order. The static
			// capacity hint only grows.
			if (unknownFields != null) {
				// Sort the unknown fields so that they are written in order, get the size,
				// sizing the initial collection size to hold all unknown fields and
				// updating the static variable `initialSizeOfUnknownFieldsArray` with the
				// max seen so far.
				Collections.sort(unknownFields);
				initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
			}
			return new ClprMessage(
					connectorId,
					targetApplication,
					sender,
					messageData,
					unknownFields);
		} catch (final Exception anyException) {
			// ParseExceptions pass through unchanged and anything else is wrapped.
			if (anyException instanceof ParseException parseException) {
				throw parseException;
			} else {
				throw new ParseException(anyException);
			}
		}
	}

	/**
	 * Field number 0 and wire types 6 and 7 are always rejected. A known field with the wrong wire
	 * type is rejected. An unknown field is rejected in strict mode, kept when parseUnknownFields
	 * is set, and otherwise skipped.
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
	protected final void writeImpl(@NonNull final ClprMessage data, @NonNull final WritableSequentialData out)
			throws IOException {
		// Known fields are written in field-number order 1 to 4, then unknown fields in their
		// stored order.
		ProtoWriterTools.writeBytes(
				out,
				ClprMessageSchema.CONNECTOR_ID,
				data.connectorId(),
				true);
		ProtoWriterTools.writeBytes(
				out,
				ClprMessageSchema.TARGET_APPLICATION,
				data.targetApplication(),
				true);
		ProtoWriterTools.writeBytes(
				out,
				ClprMessageSchema.SENDER,
				data.sender(),
				true);
		ProtoWriterTools.writeBytes(
				out,
				ClprMessageSchema.MESSAGE_DATA,
				data.messageData(),
				true);

		if (!data.getUnknownFields().isEmpty()) {
			data.getUnknownFields().forEach(uf -> {
				// The tag is field << 3 | wire-type ordinal. For example, field 6 with wire type 2
				// gives 50.
				final int tag = uf.field() << 3 | uf.wireType().ordinal();
				out.writeVarInt(tag, false);
				uf.bytes().writeTo(out);
			});
		}
	}

	@Override
	protected final int writeImpl(@NonNull final ClprMessage data, @NonNull final byte[] output, int startOffset) {
		// The write order matches the stream writer. Returns the number of bytes written from
		// startOffset.
		int offset = startOffset;
		offset += ProtoArrayWriterTools.writeBytes(output, offset,
				ClprMessageSchema.CONNECTOR_ID,
				data.connectorId(),
				true);
		offset += ProtoArrayWriterTools.writeBytes(output, offset,
				ClprMessageSchema.TARGET_APPLICATION,
				data.targetApplication(),
				true);
		offset += ProtoArrayWriterTools.writeBytes(output, offset,
				ClprMessageSchema.SENDER,
				data.sender(),
				true);
		offset += ProtoArrayWriterTools.writeBytes(output, offset,
				ClprMessageSchema.MESSAGE_DATA,
				data.messageData(),
				true);

		for (UnknownField uf : data.getUnknownFields()) {
			final int tag = uf.field() << 3 | uf.wireType().ordinal();
			offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
			offset += uf.bytes().writeTo(output, offset);
		}
		return offset - startOffset;
	}

	@Override
	public int measureRecord(ClprMessage data) {
		return data.protobufSize();
	}

	@Override
	public ClprMessage getDefaultInstance() {
		return ClprMessage.DEFAULT;
	}
}
