package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.BlockNodeVersions;
import com.evnovia.hapi.block.schema.BlockNodeVersionsSchema;
import com.evnovia.hapi.node.base.SemanticVersion;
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

/**
 * Protobuf codec for reading and writing a BlockNodeVersions object from binary format.
 */
public final class BlockNodeVersionsProtoCodec extends Codec<BlockNodeVersions> {
	/**
	 * {@inheritDoc}
	 */
	@Override
	@NonNull
	public BlockNodeVersions parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
			throws ParseException {
		// Check we haven't reached the max depth
		if (maxDepth < 0) {
			// Nested versions are parsed with maxDepth - 1, so this bounds the nesting depth.
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		// Create objects to store the fields while parsing
		SemanticVersion addressBookVersion = null;
		// A field missing from the input stays null and is passed to the constructor as such.
		SemanticVersion streamProtoVersion = null;
		SemanticVersion softwareVersion = null;
		try {
			 while (input.hasRemaining()) {
				  final int tag;
				  try {
						// Running out of bytes while reading a tag ends the message normally.
						tag = input.readVarInt(false);
				  } catch (final EOFException endOfField) {
						break;
				  }
				  // Tags are (field << 3) | 2 here: field 1 gives 10, field 2 gives 18, field 3
				  // gives 26.
				  final int fieldNum = tag >>> 3;
				  FieldDefinition field = BlockNodeVersionsSchema.getField(fieldNum);
				  switch (tag) {
						case 10 -> { // ADDRESS_BOOK_VERSION
							 // field 1, wire type 2: address_book_version [message]
							 // read the length prefix of the message
							 final int length = input.readVarInt(false);
							 // reject messages larger than the maximum parse size
							 if (length > 2097152) {
								  // The limit is 2097152 bytes, which is 2 MiB.
								  throw new ParseException("address_book_version size " + length + " is greater than max 2097152");
							 }
							 final SemanticVersion value;
							 if (length == 0) {
								  // An empty nested message becomes SemanticVersion.DEFAULT rather
								  // than null, so a present but empty field differs from an absent
								  // one.
								  value = SemanticVersion.DEFAULT;
							 } else {
								  // Limit the input to only until the length varint we just read
								  final long oldLimit = input.limit();
								  // The input limit is narrowed to the declared length so the
								  // nested parse cannot read into the following fields.
								  final long newLimit = input.position() + length;
								  try {
										if (newLimit > oldLimit) {
											 // A length running past the outer limit means
											 // truncated input.
											 throw new BufferUnderflowException();
										}
										input.limit(newLimit);
										value = SemanticVersion.PROTOBUF.parse(input, strictMode, maxDepth - 1);
										if (newLimit != input.position()) {
											 // The nested parse must end exactly at the declared
											 // length.
											 throw new BufferOverflowException();
										}
								  } finally {
										// Restores the outer limit even when the nested parse
										// throws.
										input.limit(oldLimit);
								  }
							 }
							 // If the field appears more than once, the last occurrence wins.
							 addressBookVersion = value;
						}
						case 18 -> { // STREAM_PROTO_VERSION
							 // field 2, wire type 2: stream_proto_version [message]
							 // read the length prefix of the message
							 final int length = input.readVarInt(false);
							 // reject messages larger than the maximum parse size
							 if (length > 2097152) {
								  throw new ParseException("stream_proto_version size " + length + " is greater than max 2097152");
							 }
							 final SemanticVersion value;
							 if (length == 0) {
								  value = SemanticVersion.DEFAULT;
							 } else {
								  // Limit the input to only until the length varint we just read
								  final long oldLimit = input.limit();
								  final long newLimit = input.position() + length;
								  try {
										if (newLimit > oldLimit) {
											 throw new BufferUnderflowException();
										}
										input.limit(newLimit);
										value = SemanticVersion.PROTOBUF.parse(input, strictMode, maxDepth - 1);
										if (newLimit != input.position()) {
											 throw new BufferOverflowException();
										}
								  } finally {
										input.limit(oldLimit);
								  }
							 }
							 // Same handling as address_book_version: a repeated field overwrites,
							 // and an empty one gives DEFAULT.
							 streamProtoVersion = value;
						}
						case 26 -> { // SOFTWARE_VERSION
							 // field 3, wire type 2: software_version [message]
							 // read the length prefix of the message
							 final int length = input.readVarInt(false);
							 // reject messages larger than the maximum parse size
							 if (length > 2097152) {
								  throw new ParseException("software_version size " + length + " is greater than max 2097152");
							 }
							 final SemanticVersion value;
							 if (length == 0) {
								  value = SemanticVersion.DEFAULT;
							 } else {
								  // Limit the input to only until the length varint we just read
								  final long oldLimit = input.limit();
								  final long newLimit = input.position() + length;
								  try {
										if (newLimit > oldLimit) {
											 throw new BufferUnderflowException();
										}
										input.limit(newLimit);
										value = SemanticVersion.PROTOBUF.parse(input, strictMode, maxDepth - 1);
										if (newLimit != input.position()) {
											 throw new BufferOverflowException();
										}
								  } finally {
										input.limit(oldLimit);
								  }
							 }
							 // Same handling as the other two fields: the last occurrence wins.
							 softwareVersion = value;
						}
						default -> {
							 int fieldType = tag & 7;
							 // Field number 0 is never valid in protobuf.
							 if (fieldNum == 0) {
								  throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
							 } else if (fieldType > 5) {
								  // Wire types above 5 are not defined in protobuf.
								  throw new IOException("Cannot understand wire_type of " + fieldType);
							 } else if (field == null) {
								  if (strictMode) {
										throw new UnknownFieldException(fieldNum);
								  } else {
										final ProtoConstants wireType = ProtoConstants.get(fieldType);
										// Unknown fields are skipped only in lenient mode, and
										// their length is capped at 2 MiB.
										ProtoParserTools.skipField(input, wireType, 2097152L);
								  }
							 } else {
								  // A known field number with a wrong wire type always fails.
								  throw new IOException("Bad tag [" + tag + "]" +
										", field [" + fieldNum + "]" +
										" wireType [" + fieldType + "]");
							 }
						}
				  }
			 }
			 return new BlockNodeVersions(addressBookVersion, streamProtoVersion, softwareVersion);
		} catch (Exception e) {
			 // Non-parse failures, such as IOException or buffer exceptions, are wrapped into
			 // ParseException.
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
	public void write(@NonNull final BlockNodeVersions data, @NonNull final WritableSequentialData out)
			throws IOException {
		// The fields are written in field-number order: 1, 2, 3.
		ProtoWriterTools.writeMessage(out, BlockNodeVersionsSchema.ADDRESS_BOOK_VERSION, data.addressBookVersion(), SemanticVersion.PROTOBUF);
		ProtoWriterTools.writeMessage(out, BlockNodeVersionsSchema.STREAM_PROTO_VERSION, data.streamProtoVersion(), SemanticVersion.PROTOBUF);
		ProtoWriterTools.writeMessage(out, BlockNodeVersionsSchema.SOFTWARE_VERSION, data.softwareVersion(), SemanticVersion.PROTOBUF);
	}

	/**
	 * Parses the next message and returns the number of bytes it occupied in the input.
	 */
	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		final long start = input.position();
		// The byte count is the position change caused by one full parse.
		parse(input);
		final long end = input.position();
		return (int) (end - start);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int measureRecord(BlockNodeVersions data) {
		return data.protobufSize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean fastEquals(@NonNull BlockNodeVersions item, @NonNull ReadableSequentialData input)
			throws ParseException {
		// Parsing consumes the input before the comparison.
		return item.equals(parse(input));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BlockNodeVersions getDefaultInstance() {
		return BlockNodeVersions.DEFAULT;
	}
}
