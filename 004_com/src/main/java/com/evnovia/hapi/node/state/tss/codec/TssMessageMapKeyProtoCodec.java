/*
 * Converts a TssMessageMapKey to and from protobuf, with a roster hash as length-delimited field 1
 * and a sequence number as varint field 2. parse walks the tags and fills locals that start at
 * Bytes.EMPTY and 0L. It then builds the key from whatever was read, so empty input yields a key
 * with both defaults. write emits the fields in field-number order. measure, fastEquals and
 * getDefaultInstance complete the Codec contract.
 */
package com.evnovia.hapi.node.state.tss.codec;

import com.evnovia.hapi.node.state.tss.TssMessageMapKey;
import com.evnovia.hapi.node.state.tss.schema.TssMessageMapKeySchema;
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
 * The protobuf encoding logic for a {@link TssMessageMapKey}
 */
public final class TssMessageMapKeyProtoCodec implements Codec<TssMessageMapKey> {
	@Override
	@NonNull
	public TssMessageMapKey parse(
			@NonNull ReadableSequentialData input,
			boolean strictMode,
			int maxDepth)
			throws ParseException {
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			 Bytes temp_roster_hash = Bytes.EMPTY;
			 // These defaults remain when a field is absent. A repeated field ends up with its
			 // last value.
			 long temp_sequence_number = 0L;
			while (input.hasRemaining()) {
				int tag;
				try {
					// Hitting end of stream while reading a tag stops parsing cleanly.
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					break;
				}
				final var field = tag >>> 3;
				final FieldDefinition f = TssMessageMapKeySchema.getField(field);
				// The tag carries both the field and the wire type. 16 is 2 << 3 | 0, so the
				// sequence number is accepted only as a varint. Field 2 sent length-delimited (tag
				// 18) falls to the default branch and fails.
				switch (tag) {
					case 10 -> { // Field 1 - roster_hash
						final var value = ProtoParserTools.readBytes(input, 2097152L);
						temp_roster_hash = value;
					}
					case 16 -> { // Field 2 - sequence_number
						final var value = ProtoParserTools.readUint64(input);
						temp_sequence_number = value;
					}
					default -> {
						final var wireType = tag & 7;
						if (field == 0){
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						}
						if (wireType > 5){
							throw new IOException ("Cannot understand wire_type of " + wireType);
						}
						// An unknown field is skipped in lenient mode and rejected in strict mode.
						// A known field number arriving here has an unexpected wire type, so it
						// raises an error.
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

			return new TssMessageMapKey(
			temp_roster_hash,
			temp_sequence_number);
		} catch (final Exception anyException) {
			if (anyException instanceof ParseException pe) {
				throw pe;
			}
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull TssMessageMapKey data, @NonNull WritableSequentialData out)
			throws IOException {
		ProtoWriterTools.writeBytes(out, TssMessageMapKeySchema.ROSTER_HASH, data.rosterHash(), true);
		ProtoWriterTools.writeLong(out, TssMessageMapKeySchema.SEQUENCE_NUMBER, data.sequenceNumber(), true);
	}

	/**
	 * Finds the encoded length by parsing one message and subtracting positions. The input is
	 * consumed up to the end of that message.
	 */
	public int measure(@NonNull ReadableSequentialData input) throws ParseException {
		final var start = input.position();
		parse(input);
		final var end = input.position();
		return (int)(end - start);
	}

	@Override
	public int measureRecord(TssMessageMapKey data) {
		return data.protobufSize();
	}

	@Override
	public boolean fastEquals(@NonNull TssMessageMapKey item, @NonNull ReadableSequentialData input)
			throws ParseException {
		// Equality is checked by fully decoding the input and calling equals, so this is no
		// cheaper than parse.
		return item.equals(parse(input));
	}
	@Override
	public TssMessageMapKey getDefaultInstance() { return TssMessageMapKey.DEFAULT; }
}
