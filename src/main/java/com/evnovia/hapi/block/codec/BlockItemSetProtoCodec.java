/*
 * Decodes and encodes a BlockItemSet in protobuf binary form. parse reads tags until the input
 * runs out and adds each field-1, length-delimited BlockItem to a list, while write emits that
 * list through ProtoWriterTools. Each nested item is parsed by BlockItem.PROTOBUF inside a
 * narrowed input limit, with one less level of depth. measure and fastEquals both call parse, so
 * they move the input position exactly as parsing does.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.BlockItemSet;
import com.evnovia.hapi.block.schema.BlockItemSetSchema;
import com.evnovia.hapi.block.stream.BlockItem;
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
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for reading and writing a BlockItemSet object from binary format.
 */
public final class BlockItemSetProtoCodec extends Codec<BlockItemSet> {
	/**
	 * {@inheritDoc}
	 */
	@Override
	@NonNull
	public BlockItemSet parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
			throws ParseException {
		// Check we haven't reached the max depth
		if (maxDepth < 0) {
			// Each nested message is parsed with maxDepth minus one, so a negative value means the
			// nesting has gone too deep.
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		// Create objects to store the fields while parsing
		List<BlockItem> blockItems = Collections.emptyList();
		try {
			 while (input.hasRemaining()) {
				  final int tag;
				  try {
						// A tag read that hits the end of the data ends the loop normally instead
						// of failing.
						tag = input.readVarInt(false);
				  } catch (final EOFException endOfField) {
						break;
				  }
				  // A tag packs the field number above three wire-type bits: tag 10 is field 1
				  // with wire type 2 (length-delimited).
				  final int fieldNum = tag >>> 3;
				  FieldDefinition field = BlockItemSetSchema.getField(fieldNum);
				  switch (tag) {
						// Only the exact tag 10 matches here; field 1 with any other wire type
						// falls to the default branch and is rejected there as a bad tag.
						case 10 -> { // BLOCK_ITEMS
							 // field 1, wire type 2: block_items [message]
							 // read the length prefix of the message
							 final int length = input.readVarInt(false);
							 // reject messages larger than the maximum parse size
							 if (length > 2097152) {
								  throw new ParseException("block_items size " + length + " is greater than max 2097152");
							 }
							 final BlockItem value;
							 if (length == 0) {
								  // An empty nested message becomes the default item without
								  // calling the nested parser.
								  value = BlockItem.DEFAULT;
							 } else {
								  // Limit the input to only until the length varint we just read
								  final long oldLimit = input.limit();
								  // For example, position 100 and length 40 give a new limit of
								  // 140; if the current limit is 120, the item would run past the
								  // data, so this underflows.
								  final long newLimit = input.position() + length;
								  try {
										if (newLimit > oldLimit) {
											 throw new BufferUnderflowException();
										}
										input.limit(newLimit);
										// With the limit narrowed, the nested parser cannot read
										// into the bytes that follow this item.
										value = BlockItem.PROTOBUF.parse(input, strictMode, maxDepth - 1);
										// The nested parse must use exactly length bytes; stopping
										// short raises an overflow.
										if (newLimit != input.position()) {
											 throw new BufferOverflowException();
										}
								  } finally {
										// Restoring the outer limit in finally puts back the
										// caller's bounds whether the nested parse succeeds or
										// throws.
										input.limit(oldLimit);
								  }
							 }
							 // Caps the repeated field at 2097152 entries, checked before each
							 // addition.
							 if (blockItems.size() >= 2097152) {
								  throw new ParseException("block_items size %d is greater than max 2097152".formatted(blockItems.size()));
							 } else {
								  // The list starts as the immutable Collections.emptyList(), so
								  // the result of addToList is reassigned rather than modified in
								  // place.
								  blockItems = ProtoParserTools.addToList(blockItems, value);
							 }
						}
						default -> {
							 int fieldType = tag & 7;
							 // Field number 0 is never valid in protobuf.
							 if (fieldNum == 0) {
								  throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
							 } else if (fieldType > 5) {
								  // Wire types 0 to 5 are the only ones with a ProtoConstants
								  // mapping for skipping.
								  throw new IOException("Cannot understand wire_type of " + fieldType);
							 } else if (field == null) {
								  // An unknown field fails in strict mode; otherwise its bytes are
								  // skipped, with a 2097152 byte cap, and parsing goes on.
								  if (strictMode) {
										throw new UnknownFieldException(fieldNum);
								  } else {
										final ProtoConstants wireType = ProtoConstants.get(fieldType);
										ProtoParserTools.skipField(input, wireType, 2097152L);
								  }
							 } else {
								  // Reaching here means the schema knows the field number but the
								  // wire type does not match it.
								  throw new IOException("Bad tag [" + tag + "]" +
										", field [" + fieldNum + "]" +
										" wireType [" + fieldType + "]");
							 }
						}
				  }
			 }
			 // Items keep the order in which they appeared in the input.
			 return new BlockItemSet(blockItems);
		} catch (Exception e) {
			 // Any other exception, such as the buffer underflow or overflow above, is wrapped so
			 // callers only see ParseException.
			 if (e instanceof ParseException pe) {
				  throw pe;
			 } else {
				  throw new ParseException(e);
			 }
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void write(@NonNull final BlockItemSet data, @NonNull final WritableSequentialData out)
			throws IOException {
		ProtoWriterTools.writeMessageList(out, BlockItemSetSchema.BLOCK_ITEMS, data.blockItems(), BlockItem.PROTOBUF);
	}

	/**
	 * Parses the next message and returns the number of bytes it occupied in the input.
	 */
	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		final long start = input.position();
		parse(input);
		final long end = input.position();
		// Returns the byte count that parse consumed; the input stays advanced past the message.
		return (int) (end - start);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int measureRecord(BlockItemSet data) {
		return data.protobufSize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean fastEquals(@NonNull BlockItemSet item, @NonNull ReadableSequentialData input)
			throws ParseException {
		// Decodes the input in full and compares it with equals, so it advances the input just as
		// parse does.
		return item.equals(parse(input));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BlockItemSet getDefaultInstance() {
		return BlockItemSet.DEFAULT;
	}
}
