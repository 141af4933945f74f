/*
 * Converts PendingProof records to and from protobuf wire bytes. parseImpl reads tag after tag
 * until the input runs out. The six known tags go into temporary locals, everything else goes
 * through defaultCase, and one record is built from the locals at the end. Nested Timestamp and
 * MerkleSiblingHash messages are parsed by their own codecs inside a temporarily narrowed input
 * limit. The two writeImpl overloads emit the same fields in field-number order, one to a stream
 * and one into a byte array, then replay any kept unknown fields. A static counter shared by every
 * parse sizes the unknown-field list from the largest count seen so far.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.node.internal.network.PendingProof;
import com.evnovia.node.internal.network.schema.PendingProofSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PendingProofProtoCodec extends Codec<PendingProof> {
	/**
	 * Initial capacity for the unknown-field list; after each parse that kept unknown fields it is
	 * raised to the largest count seen, so it only grows.
	 */
	private static int $initialSizeOfUnknownFieldsArray = 1;

	@Override
	protected final @NonNull PendingProof parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
		// Each nested message parse passes maxDepth - 1, so input nested deeper than the starting
		// budget fails here before anything is read.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Locals start at the field defaults, so a field absent from the input keeps 0, empty
			// bytes, null or an empty list. For the uint64 and bytes fields a repeated occurrence
			// simply overwrites, so the last value wins.
			long temp_block = 0L;
			Bytes temp_block_hash = Bytes.EMPTY;
			Bytes temp_start_of_block_state_root_hash = Bytes.EMPTY;
			Bytes temp_previous_block_hash = Bytes.EMPTY;
			Timestamp temp_block_timestamp = null;
			List<MerkleSiblingHash> temp_sibling_hashes_from_prev_block_root = Collections.emptyList();
			List<UnknownField> $unknownFields = null;
			while (input.hasRemaining()) {
				int tag = 0;
				try {
					// Running out of bytes while reading a tag ends the message instead of failing
					// it.
					tag = input.readVarInt(false);
				} catch (EOFException ex) {
					break;
				}
				final int field = tag >>> 3;
				final FieldDefinition f = PendingProofSchema.getField(field);
				// The switch is on the whole tag, which is the field number shifted left three
				// bits OR the wire type: 8 is field 1 as a varint, 18 is field 2 length-delimited,
				// and 42 is field 5 length-delimited. A known field arriving with any other wire
				// type falls to the default branch.
				switch (tag) {
					case 8 -> {
						// block type should be uint64
						final long value = ProtoParserTools.readUint64(input);
						temp_block = value;
					}
					case 18 -> {
						// block_hash type should be bytes
						final Bytes value = ProtoParserTools.readBytes(input, maxSize);
						temp_block_hash = value;
					}
					case 26 -> {
						// start_of_block_state_root_hash type should be bytes
						final Bytes value = ProtoParserTools.readBytes(input, maxSize);
						temp_start_of_block_state_root_hash = value;
					}
					case 34 -> {
						// previous_block_hash type should be bytes
						final Bytes value = ProtoParserTools.readBytes(input, maxSize);
						temp_previous_block_hash = value;
					}
					case 42 -> {
						// block_timestamp type should be message
						if (strictMode && temp_block_timestamp != null) {
							throw new ParseException("A non-repeated block_timestamp encountered more than once");
						}
						final Timestamp value;
						final int messageLength = input.readVarInt(false);
						// A zero length is an empty nested message, which decodes to the default
						// instance without touching the limit.
						if (messageLength == 0) {
							value = Timestamp.DEFAULT;
						} else {
							if (messageLength > maxSize) {
								throw new ParseException("block_timestamp size " + messageLength + " is greater than max " + maxSize);
							}
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// Example: at position 10 with length 6, the limit is narrowed to
								// 16 so the nested codec cannot read past its message. The nested
								// codec must stop exactly at 16, and the finally block restores
								// the parent limit even when parsing fails.
								if (startPos + messageLength > limitBefore) {
									throw new BufferUnderflowException(); // message overflows parent
								}
								input.limit(startPos + messageLength);
								value = Timestamp.PROTOBUF.parse(input,strictMode, parseUnknownFields, maxDepth - 1, maxSize);
								if (startPos + messageLength != input.position()) {
									throw new BufferOverflowException(); // did not end exactly at the message boundary
								}
							} finally {
								input.limit(limitBefore);
							}
						}
						temp_block_timestamp = value;
					}
					case 50 -> {
						// sibling_hashes_from_prev_block_root type should be message
						final MerkleSiblingHash value;
						final int messageLength = input.readVarInt(false);
						if (messageLength == 0) {
							value = MerkleSiblingHash.DEFAULT;
						} else {
							if (messageLength > maxSize) {
								throw new ParseException("sibling_hashes_from_prev_block_root size " + messageLength + " is greater than max " + maxSize);
							}
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if (startPos + messageLength > limitBefore) {
									throw new BufferUnderflowException(); // message overflows parent
								}
								input.limit(startPos + messageLength);
								value = MerkleSiblingHash.PROTOBUF.parse(input,strictMode, parseUnknownFields, maxDepth - 1, maxSize);
								if (startPos + messageLength != input.position()) {
									throw new BufferOverflowException(); // did not end exactly at the message boundary
								}
							} finally {
								input.limit(limitBefore);
							}
						}
						// Checked before adding, so the list never holds more than maxSize
						// elements.
						if (temp_sibling_hashes_from_prev_block_root.size() >= maxSize) {
							throw new ParseException("sibling_hashes_from_prev_block_root size %d is greater than max maxSize".formatted(temp_sibling_hashes_from_prev_block_root.size()));
						}
						// addToList returns the list to keep, which may be a different object from
						// the one passed in, so the result is reassigned.
						temp_sibling_hashes_from_prev_block_root = ProtoParserTools.addToList(temp_sibling_hashes_from_prev_block_root, value);
					}
					default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
				}
			}
			// Seals the accumulated list before it goes into the record, so the record cannot be
			// changed through it.
			if (temp_sibling_hashes_from_prev_block_root instanceof UnmodifiableArrayList<?> ual) {
				ual.makeReadOnly();
			}
			if ($unknownFields != null) {
				// Unknown fields are stored in their natural sort order, not in the order they
				// appeared in the input.
				Collections.sort($unknownFields);
				$initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
			}
			return new PendingProof(temp_block,temp_block_hash,temp_start_of_block_state_root_hash,temp_previous_block_hash,temp_block_timestamp,temp_sibling_hashes_from_prev_block_root,$unknownFields);
		} catch (Exception anyException) { // catching Exception instead of IOException
				if (anyException instanceof ParseException parseException) {
					throw parseException;
				} else {
					throw new ParseException(anyException);
				}
		}
	}

	/**
	 * Handles a tag the switch did not match and returns the unknown-field list, which may be
	 * newly created here, so the caller must keep the return value.
	 */
	private List<UnknownField> defaultCase(int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
					final int wireType = tag & 7;
					// Field number 0 and wire types above 5 are never valid protobuf, so the input
					// is rejected.
					if (field == 0) {
						throw new IOException("Bad protobuf encoding. We read a field value of " + field);
					} else if (wireType > 5) {
						throw new IOException("Cannot understand wire_type of " + wireType);
					} else {
						// A null definition means the field number is not in the schema. Strict
						// mode refuses it; otherwise its raw value is kept when parseUnknownFields
						// is set, or skipped past.
						if (f == null) {
							if (strictMode) {
								throw new UnknownFieldException(field);
							}
							if (parseUnknownFields) {
									if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
									$unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
							} else {
								ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
							}
						} else {
							// Reached when the schema knows the field but the tag matched no
							// switch case. For example, tag 10 is field 1 with wire type 2, while
							// block is read only as a varint.
							throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
						}
					}
				return $unknownFields;
	}

	/**
	 * Writes the known fields in field-number order, then replays kept unknown fields so that a
	 * parse-then-write round trip carries them along.
	 */
	@Override
	protected final void writeImpl(@NonNull final PendingProof data, @NonNull final WritableSequentialData out) throws IOException {
		// block
		ProtoWriterTools.writeLong(out, PendingProofSchema.BLOCK, data.block(), true);
		// block_hash
		ProtoWriterTools.writeBytes(out, PendingProofSchema.BLOCK_HASH, data.blockHash(), true);
		// start_of_block_state_root_hash
		ProtoWriterTools.writeBytes(out, PendingProofSchema.START_OF_BLOCK_STATE_ROOT_HASH, data.startOfBlockStateRootHash(), true);
		// previous_block_hash
		ProtoWriterTools.writeBytes(out, PendingProofSchema.PREVIOUS_BLOCK_HASH, data.previousBlockHash(), true);
		// block_timestamp
		ProtoWriterTools.writeMessage(out, PendingProofSchema.BLOCK_TIMESTAMP, data.blockTimestamp(), Timestamp.PROTOBUF);
		// sibling_hashes_from_prev_block_root
		ProtoWriterTools.writeMessageList(out, PendingProofSchema.SIBLING_HASHES_FROM_PREV_BLOCK_ROOT, data.siblingHashesFromPrevBlockRoot(), MerkleSiblingHash.PROTOBUF);
		if (!data.getUnknownFields().isEmpty()) {
				data.getUnknownFields().forEach(uf -> {
					// The tag is rebuilt from the field number and the wire type's ordinal, the
					// reverse of the split in parseImpl; for example, field 7 with ordinal 2 gives
					// 58. The stored bytes follow it unchanged.
					final int tag = uf.field() << 3 | uf.wireType().ordinal();
					out.writeVarInt(tag, false);
					uf.bytes().writeTo(out) ;
				});
			}
	}

	@Override
	protected final int writeImpl(@NonNull final PendingProof data, @NonNull final byte[] output, final int startOffset) {
		// Each helper returns the count of bytes it wrote, so offset moves past every field in
		// turn, and the result is the total written from startOffset.
		int offset = startOffset;
		// block
		offset += ProtoArrayWriterTools.writeInt64(output, offset, PendingProofSchema.BLOCK, data.block(), true);
		// block_hash
		offset += ProtoArrayWriterTools.writeBytes(output, offset, PendingProofSchema.BLOCK_HASH, data.blockHash(), true);
		// start_of_block_state_root_hash
		offset += ProtoArrayWriterTools.writeBytes(output, offset, PendingProofSchema.START_OF_BLOCK_STATE_ROOT_HASH, data.startOfBlockStateRootHash(), true);
		// previous_block_hash
		offset += ProtoArrayWriterTools.writeBytes(output, offset, PendingProofSchema.PREVIOUS_BLOCK_HASH, data.previousBlockHash(), true);
		// block_timestamp
		offset += ProtoArrayWriterTools.writeMessage(output, offset, PendingProofSchema.BLOCK_TIMESTAMP, data.blockTimestamp(), Timestamp.PROTOBUF);
		// sibling_hashes_from_prev_block_root
		offset += ProtoArrayWriterTools.writeMessageList(output, offset, PendingProofSchema.SIBLING_HASHES_FROM_PREV_BLOCK_ROOT, data.siblingHashesFromPrevBlockRoot(), MerkleSiblingHash.PROTOBUF);
		for (final UnknownField uf : data.getUnknownFields()) {
				final int tag = uf.field() << 3 | uf.wireType().ordinal();
				offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
				offset += uf.bytes().writeTo(output, offset) ;
		}
		return offset - startOffset;
	}

	@Override
	public  int measureRecord(final PendingProof data) {
		// The size comes from the record's own protobufSize rather than from encoding it here.
		return data.protobufSize();
	}

	@Override
	public  PendingProof getDefaultInstance() { return PendingProof.DEFAULT; }
}
