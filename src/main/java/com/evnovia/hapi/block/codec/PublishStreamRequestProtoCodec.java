/*
 * Decodes and encodes a PublishStreamRequest, whose only field is a oneof. parse starts from
 * REQUEST_UNSET and, for each field-1 length-delimited payload, decodes a BlockItemSet with
 * BlockItemSet.PROTOBUF inside a narrowed input limit and stores it as the BLOCK_ITEMS choice.
 * write emits that field only when BLOCK_ITEMS is selected, so an unset request encodes to no
 * bytes and parses back as REQUEST_UNSET. measure and fastEquals reuse parse and advance the
 * input.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.BlockItemSet;
import com.evnovia.hapi.block.PublishStreamRequest;
import com.evnovia.hapi.block.schema.PublishStreamRequestSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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

/**
 * Protobuf codec for reading and writing a PublishStreamRequest object from binary format.
 */
public final class PublishStreamRequestProtoCodec extends Codec<PublishStreamRequest> {
	/**
	 * Oneof field type representing ONEOF UNSET / not set.
	 */
	public static final OneOf<PublishStreamRequest.RequestOneOfType> REQUEST_UNSET = new OneOf<>(PublishStreamRequest.RequestOneOfType.UNSET, null);

	/**
	 * {@inheritDoc}
	 */
	@Override
	@NonNull
	public PublishStreamRequest parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
			throws ParseException {
		// Check we haven't reached the max depth
		if (maxDepth < 0) {
			// maxDepth drops by one for each nested message, so a negative value stops runaway
			// recursion.
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		// Create objects to store the fields while parsing
		OneOf<PublishStreamRequest.RequestOneOfType> request = REQUEST_UNSET;
		try {
			 while (input.hasRemaining()) {
				  final int tag;
				  try {
						// Running out of data while reading a tag ends the loop normally.
						tag = input.readVarInt(false);
				  } catch (final EOFException endOfField) {
						break;
				  }
				  // For example, tag 10 shifted right by three gives field 1, and tag & 7 gives
				  // wire type 2.
				  final int fieldNum = tag >>> 3;
				  FieldDefinition field = PublishStreamRequestSchema.getField(fieldNum);
				  switch (tag) {
						// Only tag 10 is accepted; field 1 under another wire type reaches the
						// default branch and is reported as a bad tag.
						case 10 -> { // BLOCK_ITEMS
							 // field 1, wire type 2: block_items [message]
							 // read the length prefix of the message
							 final int length = input.readVarInt(false);
							 // reject messages larger than the maximum parse size
							 if (length > 2097152) {
								  // Nested messages larger than 2097152 bytes are rejected before
								  // any of their bytes are read.
								  throw new ParseException("block_items size " + length + " is greater than max 2097152");
							 }
							 final BlockItemSet value;
							 if (length == 0) {
								  // A zero-length payload selects BLOCK_ITEMS with the default
								  // set, not the unset choice.
								  value = BlockItemSet.DEFAULT;
							 } else {
								  // Limit the input to only until the length varint we just read
								  final long oldLimit = input.limit();
								  // For example, position 50 and length 30 give a new limit of 80;
								  // a current limit of 70 means the payload is cut short, which
								  // raises the underflow.
								  final long newLimit = input.position() + length;
								  try {
										if (newLimit > oldLimit) {
											 throw new BufferUnderflowException();
										}
										input.limit(newLimit);
										// The narrowed limit keeps the nested parser inside this
										// payload.
										value = BlockItemSet.PROTOBUF.parse(input, strictMode, maxDepth - 1);
										if (newLimit != input.position()) {
											 // The nested parser must consume exactly length
											 // bytes, or the payload is treated as malformed.
											 throw new BufferOverflowException();
										}
								  } finally {
										// finally puts back the outer limit whether the nested
										// parse succeeds or throws.
										input.limit(oldLimit);
								  }
							 }
							 // end Message
							 request = new OneOf<>(PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS, value);
						}
						// Any tag other than 10 is checked here, from the most basic encoding
						// error down to a field that is known but mis-typed.
						default -> {
							 int fieldType = tag & 7;
							 if (fieldNum == 0) {
								  throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
							 } else if (fieldType > 5) {
								  throw new IOException("Cannot understand wire_type of " + fieldType);
							 } else if (field == null) {
								  if (strictMode) {
										throw new UnknownFieldException(fieldNum);
								  } else {
										final ProtoConstants wireType = ProtoConstants.get(fieldType);
										// In lenient mode the unknown field is skipped by its wire
										// type, with a 2097152 byte cap.
										ProtoParserTools.skipField(input, wireType, 2097152L);
								  }
							 } else {
								  throw new IOException("Bad tag [" + tag + "]" +
										", field [" + fieldNum + "]" +
										" wireType [" + fieldType + "]");
							 }
						}
				  }
			 }
			 // If block_items appears more than once, the last occurrence wins because each one
			 // replaces request.
			 return new PublishStreamRequest(request);
		} catch (Exception e) {
			 if (e instanceof ParseException pe) {
				  throw pe;
			 } else {
				  // Any non-parse failure, including buffer underflow or overflow, is wrapped in
				  // ParseException.
				  throw new ParseException(e);
			 }
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void write(@NonNull final PublishStreamRequest data, @NonNull final WritableSequentialData out)
			throws IOException {
		// When the choice is UNSET nothing is written, which matches parse returning REQUEST_UNSET
		// for empty input.
		if (data.request().kind() == PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS) {
			ProtoWriterTools.writeMessage(out, PublishStreamRequestSchema.BLOCK_ITEMS, (BlockItemSet) data.request().as(), BlockItemSet.PROTOBUF);
		}
	}

	/**
	 * Parses the next message and returns the number of bytes it occupied in the input.
	 */
	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		final long start = input.position();
		parse(input);
		final long end = input.position();
		// The result is the number of bytes parse consumed, and the input stays advanced past the
		// message.
		return (int) (end - start);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int measureRecord(PublishStreamRequest data) {
		// Uses the message's own cached protobufSize rather than encoding it.
		return data.protobufSize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean fastEquals(@NonNull PublishStreamRequest item, @NonNull ReadableSequentialData input)
			throws ParseException {
		// Equality is checked by decoding the whole input, so the input position advances.
		return item.equals(parse(input));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PublishStreamRequest getDefaultInstance() {
		return PublishStreamRequest.DEFAULT;
	}
}
