/*
 * Converts StateChange records to and from the protobuf binary wire format. Parsing reads tags in
 * a loop and fills a state id plus at most one change operation; each nested operation message is
 * handed to that child type's own PROTOBUF codec inside a temporarily narrowed input limit. Tags
 * the switch does not match go to defaultCase, which rejects, collects or skips them. Two
 * writeImpl overloads emit the same field order, one to a sequential stream and one into a byte
 * array, and then replay any stored unknown fields. A static counter shared by every parse sets
 * the starting capacity of each unknown-field list.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapDeleteChange;
import com.evnovia.hapi.block.stream.output.MapUpdateChange;
import com.evnovia.hapi.block.stream.output.NewStateChange;
import com.evnovia.hapi.block.stream.output.QueuePopChange;
import com.evnovia.hapi.block.stream.output.QueuePushChange;
import com.evnovia.hapi.block.stream.output.RemovedStateChange;
import com.evnovia.hapi.block.stream.output.SingletonUpdateChange;
import com.evnovia.hapi.block.stream.output.StateChange;
import com.evnovia.hapi.block.stream.output.schema.StateChangeSchema;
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

/**
 * Protocol Buffers codec for StateChange model object.
 */
public final class StateChangeProtoCodec extends Codec<StateChange> {
	// keep track of the initial number of unknown fields seen previously and use it to initialize the array list of
	// unknowns the next time around.
	// Start at 1 to avoid another resize at the next unknown in certain cases.
	private static int $initialSizeOfUnknownFieldsArray = 1;

	/**
	 * The unset change_operation for the oneOf
	 */
	public static final OneOf<StateChange.ChangeOperationOneOfType> CHANGE_OPERATION_UNSET = new OneOf<>(StateChange.ChangeOperationOneOfType.UNSET, null);

	/**
	 * {@inheritDoc}
	 */
	@Override
	@NonNull
	protected final StateChange parseImpl(
		@NonNull ReadableSequentialData input,
		boolean strictMode,
		final boolean parseUnknownFields,
		final int maxDepth,
		final int maxSize
	) throws ParseException {
		// Each nested parse is called with maxDepth - 1, so a negative value means the nesting
		// limit was passed before this message's bytes were read.
		if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
		try {
			// If the field never appears on the wire, the record is built with state id 0 and
			// CHANGE_OPERATION_UNSET.
			int temp_state_id = 0;
			OneOf<StateChange.ChangeOperationOneOfType> temp_change_operation = CHANGE_OPERATION_UNSET;
			// Define fields for unknown field tracking
			List<UnknownField> $unknownFields = null;
			// For a nested message the caller has already narrowed the limit, so this loop stops
			// at the end of this message's bytes rather than the end of the whole buffer.
			while (input.hasRemaining()) {
				final int tag;
				try {
					// Tags are plain unsigned varints (the false flag turns off zigzag decoding).
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					// Running out of data exactly at a tag boundary ends the message normally
					// instead of raising an error.
					break;
				}
				// the low 3 bits of the tag are the wire type, the rest is the field number
				final int field = tag >>> 3;
				// The lookup uses only the field number, so f can be non-null even when the wire
				// type is wrong; defaultCase uses that difference.
				final FieldDefinition f = StateChangeSchema.getField(field);
				// The switch matches the whole tag, so both the field number and the wire type
				// must agree; for example 8 is field 1 with wire type 0 (1 << 3 | 0), and 18 is
				// field 2 with wire type 2 (2 << 3 | 2). A known field sent with any other wire
				// type falls to default.
				switch (tag) {
					case 8 -> {// parsing field com.evnovia.hapi.block.stream.output.StateChange.state_id
						// There is no duplicate check here even in strict mode, so a repeated
						// state_id keeps the last value read.
						final int value = ProtoParserTools.readUint32(input);
						// Update any intermediate values
						temp_state_id = value;
					}
					// In strict mode any second oneof member is rejected, even a repeat of the
					// same member; otherwise the last member read replaces the earlier one.
					case 18 -> {// parsing field com.evnovia.hapi.block.stream.output.StateChange.state_add
						// start parsing com.evnovia.hapi.block.stream.output.StateChange.state_add
						if (strictMode && !temp_change_operation.equals(CHANGE_OPERATION_UNSET))
							throw new ParseException("A non-repeated change_operation encountered more than once");
						final NewStateChange value;
						// The length prefix gives the number of bytes in the nested message that
						// follows.
						final int messageLength = input.readVarInt(false);
						// A zero length means an empty nested message, so the shared DEFAULT
						// instance is used and neither the parse nor the limit change happens.
						if (messageLength == 0) {
							value = NewStateChange.DEFAULT;
						} else {
							// The declared length is compared with maxSize before any nested bytes
							// are read.
							if (messageLength > maxSize)
								throw new ParseException("state_add size " + messageLength + " is greater than max " + maxSize);
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// The nested bytes must fit inside the current limit; for example
								// position 10, length 20 and limit 25 gives 30 > 25 and an
								// underflow, which the outer catch wraps as a ParseException.
								if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
								// Narrowing the limit makes the child parser's hasRemaining loop
								// stop exactly at the end of the nested message.
								input.limit(startPos + messageLength);
								value = NewStateChange.PROTOBUF.parse(input,
									strictMode, parseUnknownFields, maxDepth - 1, maxSize);
								// The child must consume exactly messageLength bytes; stopping
								// early leaves the position short of the end and raises an
								// overflow.
								if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
							} finally {
								// The outer limit is restored in finally, so after a success the
								// loop continues over the rest of this message, and after a
								// failure the input's limit is still the outer one.
								input.limit(limitBefore);
							}
						}
						// Update any intermediate values
						temp_change_operation = new OneOf<>(StateChange.ChangeOperationOneOfType.STATE_ADD, value);
						// end parsing com.evnovia.hapi.block.stream.output.StateChange.state_add
					}
					// Tag 26 is field 3 with wire type 2 (length-delimited); the steps follow the
					// state_add case.
					case 26 -> {// parsing field com.evnovia.hapi.block.stream.output.StateChange.state_remove
						// start parsing com.evnovia.hapi.block.stream.output.StateChange.state_remove
						if (strictMode && !temp_change_operation.equals(CHANGE_OPERATION_UNSET))
							throw new ParseException("A non-repeated change_operation encountered more than once");
						final RemovedStateChange value;
						final int messageLength = input.readVarInt(false);
						if (messageLength == 0) {
							value = RemovedStateChange.DEFAULT;
						} else {
							if (messageLength > maxSize)
								throw new ParseException("state_remove size " + messageLength + " is greater than max " + maxSize);
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
								input.limit(startPos + messageLength);
								value = RemovedStateChange.PROTOBUF.parse(input,
									strictMode, parseUnknownFields, maxDepth - 1, maxSize);
								if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
							} finally {
								input.limit(limitBefore);
							}
						}
						// Update any intermediate values
						temp_change_operation = new OneOf<>(StateChange.ChangeOperationOneOfType.STATE_REMOVE, value);
						// end parsing com.evnovia.hapi.block.stream.output.StateChange.state_remove
					}
					// Tag 34 is field 4 with wire type 2.
					case 34 -> {// parsing field com.evnovia.hapi.block.stream.output.StateChange.singleton_update
						// start parsing com.evnovia.hapi.block.stream.output.StateChange.singleton_update
						if (strictMode && !temp_change_operation.equals(CHANGE_OPERATION_UNSET))
							throw new ParseException("A non-repeated change_operation encountered more than once");
						final SingletonUpdateChange value;
						final int messageLength = input.readVarInt(false);
						if (messageLength == 0) {
							value = SingletonUpdateChange.DEFAULT;
						} else {
							if (messageLength > maxSize)
								throw new ParseException("singleton_update size " + messageLength + " is greater than max " + maxSize);
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
								input.limit(startPos + messageLength);
								value = SingletonUpdateChange.PROTOBUF.parse(input,
									strictMode, parseUnknownFields, maxDepth - 1, maxSize);
								if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
							} finally {
								input.limit(limitBefore);
							}
						}
						// Update any intermediate values
						temp_change_operation = new OneOf<>(StateChange.ChangeOperationOneOfType.SINGLETON_UPDATE, value);
						// end parsing com.evnovia.hapi.block.stream.output.StateChange.singleton_update
					}
					// Tag 42 is field 5 with wire type 2.
					case 42 -> {// parsing field com.evnovia.hapi.block.stream.output.StateChange.map_update
						// start parsing com.evnovia.hapi.block.stream.output.StateChange.map_update
						if (strictMode && !temp_change_operation.equals(CHANGE_OPERATION_UNSET))
							throw new ParseException("A non-repeated change_operation encountered more than once");
						final MapUpdateChange value;
						final int messageLength = input.readVarInt(false);
						if (messageLength == 0) {
							value = MapUpdateChange.DEFAULT;
						} else {
							if (messageLength > maxSize)
								throw new ParseException("map_update size " + messageLength + " is greater than max " + maxSize);
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
								input.limit(startPos + messageLength);
								value = MapUpdateChange.PROTOBUF.parse(input,
									strictMode, parseUnknownFields, maxDepth - 1, maxSize);
								if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
							} finally {
								input.limit(limitBefore);
							}
						}
						// Update any intermediate values
						temp_change_operation = new OneOf<>(StateChange.ChangeOperationOneOfType.MAP_UPDATE, value);
						// end parsing com.evnovia.hapi.block.stream.output.StateChange.map_update
					}
					// Tag 50 is field 6 with wire type 2.
					case 50 -> {// parsing field com.evnovia.hapi.block.stream.output.StateChange.map_delete
						// start parsing com.evnovia.hapi.block.stream.output.StateChange.map_delete
						if (strictMode && !temp_change_operation.equals(CHANGE_OPERATION_UNSET))
							throw new ParseException("A non-repeated change_operation encountered more than once");
						final MapDeleteChange value;
						final int messageLength = input.readVarInt(false);
						if (messageLength == 0) {
							value = MapDeleteChange.DEFAULT;
						} else {
							if (messageLength > maxSize)
								throw new ParseException("map_delete size " + messageLength + " is greater than max " + maxSize);
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
								input.limit(startPos + messageLength);
								value = MapDeleteChange.PROTOBUF.parse(input,
									strictMode, parseUnknownFields, maxDepth - 1, maxSize);
								if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
							} finally {
								input.limit(limitBefore);
							}
						}
						// Update any intermediate values
						temp_change_operation = new OneOf<>(StateChange.ChangeOperationOneOfType.MAP_DELETE, value);
						// end parsing com.evnovia.hapi.block.stream.output.StateChange.map_delete
					}
					// Tag 58 is field 7 with wire type 2.
					case 58 -> {// parsing field com.evnovia.hapi.block.stream.output.StateChange.queue_push
						// start parsing com.evnovia.hapi.block.stream.output.StateChange.queue_push
						if (strictMode && !temp_change_operation.equals(CHANGE_OPERATION_UNSET))
							throw new ParseException("A non-repeated change_operation encountered more than once");
						final QueuePushChange value;
						final int messageLength = input.readVarInt(false);
						if (messageLength == 0) {
							value = QueuePushChange.DEFAULT;
						} else {
							if (messageLength > maxSize)
								throw new ParseException("queue_push size " + messageLength + " is greater than max " + maxSize);
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
								input.limit(startPos + messageLength);
								value = QueuePushChange.PROTOBUF.parse(input,
									strictMode, parseUnknownFields, maxDepth - 1, maxSize);
								if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
							} finally {
								input.limit(limitBefore);
							}
						}
						// Update any intermediate values
						temp_change_operation = new OneOf<>(StateChange.ChangeOperationOneOfType.QUEUE_PUSH, value);
						// end parsing com.evnovia.hapi.block.stream.output.StateChange.queue_push
					}
					// Tag 66 is field 8 with wire type 2.
					case 66 -> {// parsing field com.evnovia.hapi.block.stream.output.StateChange.queue_pop
						// start parsing com.evnovia.hapi.block.stream.output.StateChange.queue_pop
						if (strictMode && !temp_change_operation.equals(CHANGE_OPERATION_UNSET))
							throw new ParseException("A non-repeated change_operation encountered more than once");
						final QueuePopChange value;
						final int messageLength = input.readVarInt(false);
						if (messageLength == 0) {
							value = QueuePopChange.DEFAULT;
						} else {
							if (messageLength > maxSize)
								throw new ParseException("queue_pop size " + messageLength + " is greater than max " + maxSize);
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
								input.limit(startPos + messageLength);
								value = QueuePopChange.PROTOBUF.parse(input,
									strictMode, parseUnknownFields, maxDepth - 1, maxSize);
								if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
							} finally {
								input.limit(limitBefore);
							}
						}
						// Update any intermediate values
						temp_change_operation = new OneOf<>(StateChange.ChangeOperationOneOfType.QUEUE_POP, value);
						// end parsing com.evnovia.hapi.block.stream.output.StateChange.queue_pop
					}
					// The list is created lazily inside defaultCase, so it stays null when no
					// unknown fields are kept and is passed back in on each call.
					default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
				}
			}
			// Save the unknown fields seen
			if ($unknownFields != null) {
				// Unknown fields are stored in UnknownField's natural order, not in the order they
				// arrived on the wire.
				Collections.sort($unknownFields);
				// The static hint only grows, to the largest unknown-field count any parse has
				// kept, and later lists start at that capacity.
				$initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
			}
			// build the object from parsed data
			return new StateChange(temp_state_id, temp_change_operation,$unknownFields);
		} catch (Exception anyException) {
			// ParseExceptions pass through unchanged, while I/O errors, buffer underflow or
			// overflow and any other failure are wrapped in a new ParseException.
			if (anyException instanceof ParseException parseException) throw parseException;
			throw new ParseException(anyException);
		}
	}

	/**
	 * Handles every tag the switch did not match and returns the unknown-field list, which may be
	 * newly created or still null.
	 */
	private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
		// The low three bits of the tag are the wire type; for example tag 45 gives field 5 and
		// wire type 5.
		final int wireType = tag & 7;
		// Protobuf does not allow field number 0, so reading it means the bytes are not a valid
		// encoding.
		if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
		// Only wire types 0 to 5 are handled; 6 and 7 from the three bits are rejected.
		if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
		// A null f means the field number is not in the schema; a non-null f that reaches here is
		// a known field with the wrong wire type, which skips this block and throws below.
		if (f == null) {
			if (strictMode) throw new UnknownFieldException(field);
			// Read the field into the list of UnknownFields
			if (parseUnknownFields) {
				// The list's initial capacity comes from the static hint updated after each parse.
				if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
				// ProtoConstants.get turns the wire-type number into its constant, and
				// extractField reads that field's bytes, bounded by maxSize, so they can be
				// written back later.
				$unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
			} else {
				// When unknown fields are not kept, their bytes are still read past so the next
				// tag starts in the right place.
				ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
			}
			return $unknownFields;
		}
		// We would get here if a field comes on the wire with a wireType that isn't expected
		throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void writeImpl(@NonNull StateChange data, @NonNull WritableSequentialData out) throws IOException {
		// write field of type {@link com.evnovia.pbj.runtime.ProtoConstants.WIRE_TYPE_VARINT_OR_ZIGZAG}
		ProtoWriterTools.writeInteger(out, StateChangeSchema.STATE_ID, data.stateId(), true);
		// write field of type {@link com.evnovia.pbj.runtime.ProtoConstants.WIRE_TYPE_DELIMITED}
		if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.STATE_ADD) {
			// changeOperation has exactly one kind, so at most one of these message branches
			// writes anything; for UNSET none of them do.
			ProtoWriterTools.writeMessage(out, StateChangeSchema.STATE_ADD, data.changeOperation().as(), NewStateChange.PROTOBUF);
		}
		// write field of type {@link com.evnovia.pbj.runtime.ProtoConstants.WIRE_TYPE_DELIMITED}
		if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.STATE_REMOVE) {
			ProtoWriterTools.writeMessage(out, StateChangeSchema.STATE_REMOVE, data.changeOperation().as(), RemovedStateChange.PROTOBUF);
		}
		// write field of type {@link com.evnovia.pbj.runtime.ProtoConstants.WIRE_TYPE_DELIMITED}
		if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.SINGLETON_UPDATE) {
			ProtoWriterTools.writeMessage(out, StateChangeSchema.SINGLETON_UPDATE, data.changeOperation().as(), SingletonUpdateChange.PROTOBUF);
		}
		// write field of type {@link com.evnovia.pbj.runtime.ProtoConstants.WIRE_TYPE_DELIMITED}
		if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.MAP_UPDATE) {
			ProtoWriterTools.writeMessage(out, StateChangeSchema.MAP_UPDATE, data.changeOperation().as(), MapUpdateChange.PROTOBUF);
		}
		// write field of type {@link com.evnovia.pbj.runtime.ProtoConstants.WIRE_TYPE_DELIMITED}
		if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.MAP_DELETE) {
			ProtoWriterTools.writeMessage(out, StateChangeSchema.MAP_DELETE, data.changeOperation().as(), MapDeleteChange.PROTOBUF);
		}
		// write field of type {@link com.evnovia.pbj.runtime.ProtoConstants.WIRE_TYPE_DELIMITED}
		if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.QUEUE_PUSH) {
			ProtoWriterTools.writeMessage(out, StateChangeSchema.QUEUE_PUSH, data.changeOperation().as(), QueuePushChange.PROTOBUF);
		}
		// write field of type {@link com.evnovia.pbj.runtime.ProtoConstants.WIRE_TYPE_DELIMITED}
		if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.QUEUE_POP) {
			ProtoWriterTools.writeMessage(out, StateChangeSchema.QUEUE_POP, data.changeOperation().as(), QueuePopChange.PROTOBUF);
		}
		// write unknown fields
		if (!data.getUnknownFields().isEmpty()) {
			// Stored unknown fields are written after all known fields, in the list's sorted
			// order.
			data.getUnknownFields().forEach(uf -> {
				// This rebuilds the tag from the field number and the wire-type constant's
				// ordinal, the reverse of tag >>> 3 and tag & 7 in parsing; for example field 12
				// with wire type 2 gives 98.
				final int tag = uf.field() << 3 | uf.wireType().ordinal();
				out.writeVarInt(tag, false);
				// The bytes captured during parsing are written out after the tag exactly as they
				// were stored.
				uf.bytes().writeTo(out);
			});
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final int writeImpl(@NonNull StateChange data, final @NonNull byte[] output, int startOffset) {
		// Each array-writer helper returns the number of bytes it wrote, and adding that to offset
		// moves the cursor forward.
		int offset = startOffset;
		// Fields are written in the same order as the stream overload, so both produce the same
		// byte sequence.
		offset += ProtoArrayWriterTools.writeUInt32(output, offset, StateChangeSchema.STATE_ID, data.stateId(), true);
		if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.STATE_ADD) {
			offset += ProtoArrayWriterTools.writeMessage(output, offset, StateChangeSchema.STATE_ADD, data.changeOperation().as(), NewStateChange.PROTOBUF);
		}
		if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.STATE_REMOVE) {
			offset += ProtoArrayWriterTools.writeMessage(output, offset, StateChangeSchema.STATE_REMOVE, data.changeOperation().as(), RemovedStateChange.PROTOBUF);
		}
		if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.SINGLETON_UPDATE) {
			offset += ProtoArrayWriterTools.writeMessage(output, offset, StateChangeSchema.SINGLETON_UPDATE, data.changeOperation().as(), SingletonUpdateChange.PROTOBUF);
		}
		if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.MAP_UPDATE) {
			offset += ProtoArrayWriterTools.writeMessage(output, offset, StateChangeSchema.MAP_UPDATE, data.changeOperation().as(), MapUpdateChange.PROTOBUF);
		}
		if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.MAP_DELETE) {
			offset += ProtoArrayWriterTools.writeMessage(output, offset, StateChangeSchema.MAP_DELETE, data.changeOperation().as(), MapDeleteChange.PROTOBUF);
		}
		if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.QUEUE_PUSH) {
			offset += ProtoArrayWriterTools.writeMessage(output, offset, StateChangeSchema.QUEUE_PUSH, data.changeOperation().as(), QueuePushChange.PROTOBUF);
		}
		if (data.changeOperation().kind() == StateChange.ChangeOperationOneOfType.QUEUE_POP) {
			offset += ProtoArrayWriterTools.writeMessage(output, offset, StateChangeSchema.QUEUE_POP, data.changeOperation().as(), QueuePopChange.PROTOBUF);
		}
		// write unknown fields
		for (final UnknownField uf: data.getUnknownFields()) {
			// The tag is built the same way as in the stream writer and is then written as an
			// unsigned varint.
			final int tag = uf.field() << 3 | uf.wireType().ordinal();
			offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
			offset += uf.bytes().writeTo(output, offset);
		}
		// This returns the number of bytes written, not the end position; for example startOffset
		// 10 and a final offset of 25 returns 15.
		return offset - startOffset;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int measureRecord(StateChange data) {
		// The size comes from the record's own protobufSize, so it has to match the bytes the
		// writeImpl overloads actually produce.
		return data.protobufSize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public StateChange getDefaultInstance() { return StateChange.DEFAULT; }
}
