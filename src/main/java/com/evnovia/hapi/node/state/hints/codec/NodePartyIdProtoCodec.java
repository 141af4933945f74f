package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.NodePartyId;
import com.evnovia.hapi.node.state.hints.schema.NodePartyIdSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Binary encoder for {@link NodePartyId}.
 */
public final class NodePartyIdProtoCodec extends Codec<NodePartyId> {

	/**
	 * Starting capacity for unknown-field lists. It only grows, to the largest count seen in any
	 * NodePartyId parsed so far.
	 */
	private static int $initialSizeOfUnknownFieldsArray = 1;

	/**
	 * This message has no nested messages, so maxDepth is only checked here. A field repeated on
	 * the wire keeps its last value, and absent fields stay 0.
	 */
	@Override
	@NonNull
	protected final NodePartyId parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}

		try {
			int tag;
			int field;
			FieldDefinition f;
			long temp_node_id = 0;
			int temp_party_id = 0;
			long temp_party_weight = 0;
			List<UnknownField> $unknownFields = null;
			while (input.hasRemaining()) {
				try {
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					// We encountered the end of the stream before we expected to.
					// This simply means that we have reached the end of this message.
					break;
				}
				field = tag >>> 3;
				f = NodePartyIdSchema.getField(field);
				switch (tag) {
					// Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0 (varint).
					case 8 -> { // field 1 of type UINT64
						{
							// A uint64 held in a long, so values above Long.MAX_VALUE read as
							// negative.
							long value = ProtoParserTools.readUint64(input);
							temp_node_id = value;
						}
					}
					case 16 -> { // field 2 of type UINT32
						{
							// A uint32 held in an int, so values of 2^31 and above read as
							// negative.
							int value = ProtoParserTools.readUint32(input);
							temp_party_id = value;
						}
					}
					case 24 -> { // field 3 of type UINT64
						{
							long value = ProtoParserTools.readUint64(input);
							temp_party_weight = value;
						}
					}
					// Any other tag, including fields 1 to 3 with a non-varint wire type, is
					// handled in defaultCase.
					default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
				}
			}
			// sort the unknown fields that might have been encountered during parsing
			if ($unknownFields != null) {
				// Unknown fields are kept in sorted order, and writeImpl re-emits them in that
				// order.
				Collections.sort($unknownFields);
				$initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
			}
			return new NodePartyId(temp_node_id, temp_party_id, temp_party_weight, $unknownFields);
		} catch (Exception anyException) {
			// Catch all exception group. We need to catch all exceptions and wrap them in a ParseException
			if (anyException instanceof ParseException parseException) {
				// A ParseException is rethrown as is so its message survives. Any other exception
				// is wrapped.
				throw parseException;
			}
			throw new ParseException(anyException);
		}
	}

	/**
	 * Default case for the switch statement in parseImpl()
	 */
	private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
		// Field 0 and wire types 6 and 7 are always invalid. An unknown field throws in strict
		// mode; otherwise it is kept or skipped according to parseUnknownFields. A known field
		// with a wrong wire type always throws.
		int wireType;
		wireType = tag & 7;
		if (field == 0) {
			throw new IOException("Bad protobuf encoding. We read a field value of " + field);
		}
		if (wireType > 5) {
			throw new IOException("Cannot understand wire_type of " + wireType);
		}
		// The tag and data are unknown to us. In strict mode we will throw an
		// exception. In non-strict mode we keep parsing, likely dropping the
		// data.
		if (f == null) {
			if (strictMode) {
				throw new UnknownFieldException(field);
			}

			if (parseUnknownFields) {
				if ($unknownFields == null) {
					$unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
				}
				// Collect the unknown fields and add to a list to save with the object
				$unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType),
						maxSize)));
				return $unknownFields;
			}
			ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
			return $unknownFields;
		}
		throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
	}

	/**
	 * Fields are written in field-number order, followed by any unknown fields captured during
	 * parsing.
	 */
	@Override
	protected final void
	writeImpl(@NonNull NodePartyId data, @NonNull final WritableSequentialData out) throws IOException {
		ProtoWriterTools.writeLong(out, NodePartyIdSchema.NODE_ID, data.nodeId(), true);
		ProtoWriterTools.writeInteger(out, NodePartyIdSchema.PARTY_ID, data.partyId(), true);
		ProtoWriterTools.writeLong(out, NodePartyIdSchema.PARTY_WEIGHT, data.partyWeight(), true);

		if (!data.getUnknownFields().isEmpty()) {
			data.getUnknownFields().forEach(uf -> {
				final int tag = (uf.field() << 3) | uf.wireType().ordinal();
				out.writeVarInt(tag, false);
				uf.bytes().writeTo(out);
			});
		}
	}

	/**
	 * Returns the number of bytes written from startOffset, and output must already be large
	 * enough.
	 */
	@Override
	protected final int writeImpl(@NonNull NodePartyId data, @NonNull byte[] output, int startOffset) {
		int offset = startOffset;
		offset += ProtoArrayWriterTools.writeInt64(output, offset, NodePartyIdSchema.NODE_ID, data.nodeId(), true);
		offset += ProtoArrayWriterTools.writeUInt32(output, offset, NodePartyIdSchema.PARTY_ID, data.partyId(), true);
		offset += ProtoArrayWriterTools.writeInt64(output, offset, NodePartyIdSchema.PARTY_WEIGHT, data.partyWeight(), true);

		// Write out the unknown fields
		for (UnknownField uf : data.getUnknownFields()) {
			// Field and wire type ordinal are rebuilt into a tag. For example, field 5 with wire
			// type 0 gives tag 40.
			final int tag = (uf.field() << 3) | uf.wireType().ordinal();
			offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
			offset += uf.bytes().writeTo(output, offset);
		}
		return offset - startOffset;
	}

	@Override
	public int measureRecord(NodePartyId data) {
		return data.protobufSize();
	}

	@Override
	public NodePartyId getDefaultInstance() {
		return NodePartyId.DEFAULT;
	}
}
