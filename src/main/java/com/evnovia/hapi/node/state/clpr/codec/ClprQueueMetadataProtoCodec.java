package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprChannelStatus;
import com.evnovia.hapi.node.state.clpr.ClprQueueMetadata;
import com.evnovia.hapi.node.state.clpr.schema.ClprQueueMetadataSchema;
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
 * Generated codec class for ClprQueueMetadata objects.
 */
public final class ClprQueueMetadataProtoCodec extends Codec<ClprQueueMetadata> {
	/**
	 * Shared by every parse on this class and only ever grows, so that later unknown-field lists
	 * start at the largest count seen so far.
	 */
	private static int $initialSizeOfUnknownFieldsArray = 1;

	/**
	 * Parses data until end of input and returns the data as a parsed object. If strict mode is
	 * enabled, an UnknownFieldException is thrown for a field that is not part of the schema.
	 *
	 * @param input The input stream to read from. This will never be null.
	 * @param strictMode When {@code true} the parser will throw an exception if it encounters a
	 *                   field that is not part of the schema.
	 * @param parseUnknownFields When {@code true} the parser will save any unknown fields in a
	 *                           list, otherwise they will be skipped.
	 * @param maxDepth The maximum depth of the input to process. This is used to avoid stack
	 *                   overflow errors.
	 * @param maxSize The maximum size of a single field value to read.
	 * @return Fully parsed object
	 * @throws ParseException If the input is malformed or cannot be parsed
	 */
	@Override
	@NonNull
	protected final ClprQueueMetadata parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode,
			final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
		// Each nested message is parsed with a smaller depth, so a negative value means the
		// nesting limit was passed.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			long temp_next_message_id = 0L;
			Bytes temp_sent_running_hash = Bytes.EMPTY;
			long temp_received_message_id = 0L;
			Bytes temp_received_running_hash = Bytes.EMPTY;
			// Held as Object because it carries either a ClprChannelStatus or, for an ordinal this
			// enum does not know, the raw int. When absent, it defaults to ordinal 0.
			Object temp_status = ClprChannelStatus.fromProtobufOrdinal(0);
			Bytes temp_trust_anchor_id = Bytes.EMPTY;
			long temp_endpoint_manifest_version = 0L;
			List<UnknownField> $unknownFields = null;
			while (input.hasRemaining()) {
				final int tag;
				try {
					// Tags are plain varints, so zigzag decoding is off.
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					// We found the end of the input, and we're done parsing.
					break;
				}
				// The low three bits are the wire type. For example, tag 18 is field 2 (18 >>> 3)
				// with wire type 2 (length-delimited).
				final int field = tag >>> 3;
				final FieldDefinition f = ClprQueueMetadataSchema.getField(field);
				// Matching the whole tag rather than the field number sends a known field with an
				// unexpected wire type to the default branch, where it is rejected. If the same
				// field repeats, the last value wins.
				switch (tag) {
					case (8) -> temp_next_message_id = ProtoParserTools.readUint64(input);
					case (18) -> temp_sent_running_hash = ProtoParserTools.readBytes(input, maxSize);
					case (24) -> temp_received_message_id = ProtoParserTools.readUint64(input);
					case (34) -> temp_received_running_hash = ProtoParserTools.readBytes(input, maxSize);
					case (40) -> {
						final int enumOrdinal = ProtoParserTools.readEnum(input);
						final ClprChannelStatus value = ClprChannelStatus.fromProtobufOrdinal(enumOrdinal);
						// An unknown ordinal is kept as its number rather than reduced to
						// UNRECOGNIZED, so the value is not lost.
						temp_status = value != ClprChannelStatus.UNRECOGNIZED ? value : enumOrdinal;
					}
					case (50) -> temp_trust_anchor_id = ProtoParserTools.readBytes(input, maxSize);
					case (56) -> temp_endpoint_manifest_version = ProtoParserTools.readUint64(input);
					default -> {
						$unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields,
								input, maxSize);
					}
				}
			}

			// sort and store unknown fields if any
			if ($unknownFields != null) {
				// Unknown fields are stored in sorted order, not in the order they were read.
				Collections.sort($unknownFields);
				$initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
			}

			return new ClprQueueMetadata(temp_next_message_id, temp_sent_running_hash, temp_received_message_id,
					temp_received_running_hash, temp_status, temp_trust_anchor_id, temp_endpoint_manifest_version,
					$unknownFields);
		} catch (Exception anyException) {
			// Include all exceptions as ParseException is the only exception that is thrown.
			if (anyException instanceof ParseException parseException) {
				// Do not double wrap the exception.
				throw parseException;
			}
			// Callers only ever see ParseException; other exceptions are wrapped once here.
			throw new ParseException(anyException);
		}
	}

	private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
			boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize)
			throws ParseException, IOException {
		// Protobuf wire types use 0 to 5, so 6 and 7 cannot be valid.
		final int wireType = tag & 7;
		// Field number 0 is not a legal protobuf field.
		if (field == 0) {
			throw new IOException("Bad protobuf encoding. We read a field value of " + field);
		} else if (wireType > 5) /* 5 is the max value across all values of wire_types */ {
			throw new IOException("Cannot understand wire_type of " + wireType);
		} else if (f == null) {
			if (strictMode) {
				throw new UnknownFieldException(field);
			} else if (parseUnknownFields) {
				if ($unknownFields == null) {
					$unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
				}
				$unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools
						.extractField(input, ProtoConstants.get(wireType), maxSize)));
			} else {
				ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
			}
		} else {
			// The field exists in the schema but arrived with a wire type the switch does not
			// accept.
			throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
		}
		return $unknownFields;
	}

	/**
	 * Writes the given object to the output stream, skipping fields that hold their default value,
	 * followed by any unknown fields.
	 *
	 * @param data The object to write. Must not be null.
	 * @param out The output stream to write to. This will never be null.
	 * @throws IOException If there was a problem writing to the output stream
	 */
	@Override
	protected final void writeImpl(@NonNull final ClprQueueMetadata data, @NonNull final WritableSequentialData out)
			throws IOException {
		// Fields are written in field-number order, and default values are left out. Unknown
		// fields follow all known fields.
		ProtoWriterTools.writeLong(out, ClprQueueMetadataSchema.NEXT_MESSAGE_ID, data.nextMessageId(), true);
		ProtoWriterTools.writeBytes(out, ClprQueueMetadataSchema.SENT_RUNNING_HASH, data.sentRunningHash(), true);
		ProtoWriterTools.writeLong(out, ClprQueueMetadataSchema.RECEIVED_MESSAGE_ID, data.receivedMessageId(), true);
		ProtoWriterTools.writeBytes(out, ClprQueueMetadataSchema.RECEIVED_RUNNING_HASH, data.receivedRunningHash(),
				true);
		ProtoWriterTools.writeEnumProtoOrdinal(out, ClprQueueMetadataSchema.STATUS, data.statusProtoOrdinal());
		ProtoWriterTools.writeBytes(out, ClprQueueMetadataSchema.TRUST_ANCHOR_ID, data.trustAnchorId(), true);
		ProtoWriterTools.writeLong(out, ClprQueueMetadataSchema.ENDPOINT_MANIFEST_VERSION,
				data.endpointManifestVersion(), true);
		if (!data.getUnknownFields().isEmpty()) {
			data.getUnknownFields().forEach(uf -> {
				// This relies on the wire type's ordinal being its protobuf number, the same
				// mapping that ProtoConstants.get(wireType) used while parsing. For example, field
				// 9 with wire type 2 gives tag 74.
				final int tag = (uf.field() << 3 | uf.wireType().ordinal());
				out.writeVarInt(tag, false);
				// The stored bytes are what extractField read after the tag, so only the tag needs
				// to be written again here.
				uf.bytes().writeTo(out);
			});
		}
	}

	/**
	 * Writes the given object in Protobuf format into the byte array, skipping fields that hold
	 * their default value, followed by any unknown fields.
	 *
	 * @param data The object to write. Must not be null.
	 * @param output The array to write to. This will never be null.
	 * @param startOffset offset to start writing at.
	 * @return number of bytes written
	 */
	@Override
	protected final int writeImpl(@NonNull final ClprQueueMetadata data, @NonNull final byte[] output,
			final int startOffset) {
		int offset = startOffset;
		// A uint64 and an int64 share the same varint encoding of the 64-bit pattern, so
		// writeInt64 serves both.
		offset += ProtoArrayWriterTools.writeInt64(output, offset, ClprQueueMetadataSchema.NEXT_MESSAGE_ID,
				data.nextMessageId(), true);
		offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprQueueMetadataSchema.SENT_RUNNING_HASH,
				data.sentRunningHash(), true);
		offset += ProtoArrayWriterTools.writeInt64(output, offset, ClprQueueMetadataSchema.RECEIVED_MESSAGE_ID,
				data.receivedMessageId(), true);
		offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprQueueMetadataSchema.RECEIVED_RUNNING_HASH,
				data.receivedRunningHash(), true);
		offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, ClprQueueMetadataSchema.STATUS,
				data.statusProtoOrdinal());
		offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprQueueMetadataSchema.TRUST_ANCHOR_ID,
				data.trustAnchorId(), true);
		offset += ProtoArrayWriterTools.writeInt64(output, offset, ClprQueueMetadataSchema.ENDPOINT_MANIFEST_VERSION,
				data.endpointManifestVersion(), true);
		for (final UnknownField uf : data.getUnknownFields()) {
			final int tag = (uf.field() << 3 | uf.wireType().ordinal());
			offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
			offset += uf.bytes().writeTo(output, offset);
		}
		// This is the number of bytes written, not the final offset.
		return offset - startOffset;
	}

	/**
	 * Returns the size of the object when written to a stream in PBJ format.
	 *
	 * @param data The object to measure. Must not be null.
	 * @return the size in bytes needed to write the object
	 */
	@Override
	public int measureRecord(ClprQueueMetadata data) {
		// This must match what writeImpl produces, or buffers sized from it will be wrong.
		return data.protobufSize();
	}

	/**
	 * Gets the default instance of the object managed by this codec.
	 *
	 * @return a default/reference instance of this codec
	 */
	@Override
	public ClprQueueMetadata getDefaultInstance() {
		return ClprQueueMetadata.DEFAULT;
	}
}
