/*
 * Converts a TssVoteMapKey to and from protobuf, with a roster hash as length-delimited field 1
 * and a node id as varint field 2. parse accumulates field values in locals while it reads tags,
 * then builds the key once the input is exhausted. Unknown fields are skipped or rejected
 * depending on strict mode. write outputs the two fields in field-number order. measure and
 * fastEquals depend on parse and therefore advance the input.
 */
package com.evnovia.hapi.node.state.tss.codec;

import com.evnovia.hapi.node.state.tss.TssVoteMapKey;
import com.evnovia.hapi.node.state.tss.schema.TssVoteMapKeySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * The protobuf encoding logic for a {@link TssVoteMapKey}
 */
public final class TssVoteMapKeyProtoCodec implements Codec<TssVoteMapKey> {
	@Override
	@NonNull
	public TssVoteMapKey parse(
			@NonNull ReadableSequentialData input,
			boolean strictMode,
			int maxDepth)
			throws ParseException {
		// There is only one depth check, since the key contains no nested messages.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			 Bytes temp_roster_hash = Bytes.EMPTY;
			 // Absent fields default to an empty hash and node id 0. Later duplicates overwrite
			 // earlier ones.
			 long temp_node_id = 0L;
			while (input.hasRemaining()) {
				int tag;
				try {
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					break;
				}
				final var field = tag >>> 3;
				final FieldDefinition f = TssVoteMapKeySchema.getField(field);
				// Case 10 is field 1 with wire type 2, and case 16 is field 2 with wire type 0.
				// Any other tag, including a known field with a different wire type, goes to the
				// default branch.
				switch (tag) {
					case 10 -> { // Field 1 - roster_hash
						final var value = ProtoParserTools.readBytes(input, 2097152L);
						temp_roster_hash = value;
					}
					case 16 -> { // Field 2 - node_id
						final var value = ProtoParserTools.readUint64(input);
						temp_node_id = value;
					}
					default -> {
						final var wireType = tag & 7;
						if (field == 0){
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						}
						if (wireType > 5){
							throw new IOException ("Cannot understand wire_type of " + wireType);
						}
						// A missing schema entry means the field is unknown, so it is skipped
						// unless strict mode is on. Otherwise the field is known but its wire type
						// does not match.
						if (f == null) {
							if (strictMode) {
								throw new UnknownFieldException(field);
							}
							ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
						} else {
							throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
						}
					}
				}
			}

			return new TssVoteMapKey(
			temp_roster_hash,
			temp_node_id);
		} catch (final Exception anyException) {
			// ParseException passes through unchanged, and every other exception is wrapped in
			// one.
			if (anyException instanceof ParseException pe) {
				throw pe;
			}
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull TssVoteMapKey data, @NonNull WritableSequentialData out)
			throws IOException {
		ProtoWriterTools.writeBytes(out, TssVoteMapKeySchema.ROSTER_HASH, data.rosterHash(), true);
		ProtoWriterTools.writeLong(out, TssVoteMapKeySchema.NODE_ID, data.nodeId(), true);
	}

	/**
	 * The difference between positions before and after one parse is cast to int and returned as
	 * the message size.
	 */
	public int measure(@NonNull ReadableSequentialData input) throws ParseException {
		final var start = input.position();
		parse(input);
		final var end = input.position();
		return (int)(end - start);
	}

	@Override
	public int measureRecord(TssVoteMapKey data) {
		return data.protobufSize();
	}

	@Override
	public boolean fastEquals(@NonNull TssVoteMapKey item, @NonNull ReadableSequentialData input)
			throws ParseException {
		// Compares by decoding the whole message and using equals.
		return item.equals(parse(input));
	}
	@Override
	public TssVoteMapKey getDefaultInstance() { return TssVoteMapKey.DEFAULT; }
}
