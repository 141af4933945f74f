/*
 * Reads and writes EntityNumber values in protobuf wire format. parse loops over tags and keeps
 * the last varint seen for field 1, write emits that field through ProtoWriterTools, and measure
 * and fastEquals each reuse a full parse.
 */
package com.evnovia.hapi.node.state.common.codec;

import com.evnovia.hapi.node.state.common.EntityNumber;
import com.evnovia.hapi.node.state.common.schema.EntityNumberSchema;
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

/**
 * Protobuf codec for the EntityNumber object.
 */
public final class EntityNumberProtoCodec implements Codec<EntityNumber> {
	@NonNull
	@Override
	public EntityNumber parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
		// This message has no nested messages, so only a negative maxDepth fails here.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// The value starts at 0, so input without field 1, including empty input, parses to 0,
			// which equals DEFAULT.
			long temp_number = 0L;
			while (input.hasRemaining()) {
				final int tag;
				try {
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					// End of stream reached while reading the next tag
					break;
				}
				final var field = tag >>> 3;
				final FieldDefinition f = EntityNumberSchema.getField(field);
				switch (tag) {
					// Tag 0x8 is field 1 with wire type 0 (varint). Each repeat overwrites the
					// value, so the last one wins.
					case 0x8 -> { // Field 1 - number
						temp_number = ProtoParserTools.readInt64(input);
					}
					default -> {
						final var wireType = tag & 7;
						if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
						if (f == null) {
							if (strictMode) throw new UnknownFieldException(field);
							// Unknown fields are skipped in lenient mode and are not stored in the
							// result.
							ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
						} else {
							// Field 1 sent with any wire type other than varint lands here and
							// fails.
							throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
						}
					}
				}
			}
			return new EntityNumber(temp_number);
		} catch (Exception anyException) {
			// IOExceptions and unknown-field errors leave this method wrapped in a ParseException.
			if (anyException instanceof ParseException parseException) throw parseException;
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull final EntityNumber data, @NonNull final WritableSequentialData out) throws IOException {
		ProtoWriterTools.writeLong(out, EntityNumberSchema.NUMBER, data.number(), true);
	}

	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		long start = input.position();
		parse(input);
		long end = input.position();
		return (int) (end - start);
	}

	@Override
	public int measureRecord(EntityNumber data) {
		return data.protobufSize();
	}

	@Override
	public boolean fastEquals(@NonNull final EntityNumber item, @NonNull final ReadableSequentialData input) throws ParseException {
		// Equality compares only number, so unknown fields skipped during the parse do not affect
		// the result.
		return item.equals(parse(input));
	}

	@Override
	public EntityNumber getDefaultInstance() { return EntityNumber.DEFAULT; }
}
