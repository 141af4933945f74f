/*
 * Encodes and decodes PreprocessingVote messages in protobuf wire format, where the vote is one of
 * two alternatives: field 1 holds a nested PreprocessedKeys message and field 2 holds an unsigned
 * 64-bit node id. Parsing reads tags until the input ends. It handles the two known tags directly
 * and passes every other tag to defaultCase, which rejects, records or skips it. Both writers emit
 * the alternative that is set and then any retained unknown fields, so unknown data that was
 * parsed is written back out.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.PreprocessedKeys;
import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.hapi.node.state.hints.schema.PreprocessingVoteSchema;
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
 * ProtoCodec for {@link PreprocessingVote}.
 */
public final class PreprocessingVoteProtoCodec extends Codec<PreprocessingVote> {
	/**
	 * Initial capacity for unknown-field lists. It is shared by every parse in the process and
	 * only ever rises, to the largest count a single message has held.
	 */
	private static int initialSizeOfUnknownFieldsArray = 1;
	/**
	 * Marks a vote with no alternative set. Parsing starts from it, and strict mode compares
	 * against it to detect a repeated vote.
	 */
	public static final OneOf<PreprocessingVote.VoteOneOfType> VOTE_UNSET = new OneOf<>(PreprocessingVote.VoteOneOfType.UNSET, null);
	/**
	 * Parses a {@link PreprocessingVote} from the input, honouring the depth and size limits.
	 * */
	@Override
	@NonNull
	protected final PreprocessingVote parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested message parse is passed maxDepth - 1, so the budget shrinks by one per level
        // and a negative value means the nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
		try {
			OneOf<PreprocessingVote.VoteOneOfType> vote = VOTE_UNSET;
			List<UnknownField> unknownFields = null;

			while (input.hasRemaining()) {
				final int tag;
				try {
					// Reaching the end of data while reading a tag ends the loop instead of
					// failing, so input that stops cleanly between fields still parses.
					tag = input.readVarInt(false);
				} catch (EOFException ignored) {
					break;
				}
				// The low three bits of a tag hold the wire type and the rest hold the field
				// number: tag 0xa is field 1 with wire type 2, and tag 0x10 is field 2 with wire
				// type 0.
				final int field = tag >>> 3;
				final FieldDefinition fieldDefinition = PreprocessingVoteSchema.getField(field);
				// The switch matches the whole tag, not just the field number, so a known field
				// with an unexpected wire type falls to the default case.
				switch(tag) {
					case 0xa /*field 1 LENGTH_DELIMITED*/ : {
						if (strictMode) {
							// In strict mode a field-1 vote is refused once any alternative has
							// been read. Outside strict mode, a later entry simply replaces the
							// earlier one.
							if (!(vote.equals(VOTE_UNSET))) {
								throw new ParseException("A non-repeated vote encountered more than once");
							}
						}
						final PreprocessedKeys value;
						final int length = input.readVarInt(false);
					// A zero length yields the default keys without calling the nested parser.
					if(length == 0){
							value = PreprocessedKeys.DEFAULT;
					} else {
							if (length > maxSize) {
								throw new ParseException("preprocessed_keys size " + length + " is greater than max " + maxSize);
							}
							final long oldLimit = input.limit();
							final long startPos = input.position();
							try {
								if (startPos + length > oldLimit) {
									throw new BufferUnderflowException();
								}
								// The limit is narrowed to the end of the embedded message so the
								// nested parser cannot read past it; for example, startPos 5 and
								// length 3 set the limit to 8.
								input.limit(startPos + length);
								value = PreprocessedKeys.PROTOBUF.parse(input,
										strictMode,
										parseUnknownFields,
										maxDepth - 1,
										maxSize);
								// The nested parse must consume exactly the declared length,
								// ending at 8 in that example, or the field is treated as
								// malformed.
								if (startPos + length != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								// Restoring the outer limit in finally keeps the surrounding
								// bounds in place even when the nested parse throws.
								input.limit(oldLimit);
							}
						}
						vote = new OneOf<>(PreprocessingVote.VoteOneOfType.PREPROCESSED_KEYS, value);
						break;
					}
					case 0x10 /*field 2 WIRE_TYPE_VARINT*/ : {
						final long value = ProtoParserTools.readUint64(input);
						vote = new OneOf<>(PreprocessingVote.VoteOneOfType.CONGRUENT_NODE_ID, value);
						break;
					}
        			default: {
        				unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
        				break;
        			}
				}
			}
			if (unknownFields != null) {
				// Unknown fields are sorted so the stored order does not depend on the order in
				// which they arrived.
				Collections.sort(unknownFields);
				initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
			}
			return new PreprocessingVote( vote , unknownFields);
		} catch (Exception anyException) {
			// A ParseException passes through unchanged. Every other failure, such as an
			// IOException from defaultCase or a buffer underflow or overflow, is wrapped in one.
			if (anyException instanceof ParseException) {
				throw (ParseException) anyException;
			} else {
				throw new ParseException(anyException);
			}
		}
	}

	private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition fieldDefinition, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
		// Field number 0 and wire types 6 and 7 are rejected at once.
		final int wireType = tag & 7;
		if (field == 0) {
			throw new IOException("Bad protobuf encoding. We read a field value of " + field);
		}
		if (wireType > 5) {
			throw new IOException("Cannot understand wire_type of " + wireType);
		}
		// A null definition means the field number is unknown: strict mode throws,
		// parseUnknownFields keeps the raw bytes, and otherwise the field is skipped. A known
		// number only reaches this point when its wire type matched no case in parseImpl.
		if (fieldDefinition == null) {
			if (strictMode) {
				throw new UnknownFieldException(field);
			} else if (parseUnknownFields) {
				if (unknownFields == null) {
					// The list is created lazily, so messages without unknown fields keep a null
					// list.
					unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
				}
				unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
			} else {
				ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
			}
		} else {
			throw new IOException("Bad tag [" + tag + "], field ["+ field + "] wireType ["+ wireType + "]");
		}
		return unknownFields;
	}

	// =============================================================================================================
	// Write Method
	@Override
	protected final void writeImpl(@NonNull final PreprocessingVote data, @NonNull final WritableSequentialData out) throws IOException {
		// Only the alternative whose kind matches is written, so an unset vote writes neither
		// field.
		if (data.vote().kind() == PreprocessingVote.VoteOneOfType.PREPROCESSED_KEYS) {
			ProtoWriterTools.writeMessage(out,PreprocessingVoteSchema.PREPROCESSED_KEYS, data.vote().as(), PreprocessedKeys.PROTOBUF);
		};
		if (data.vote().kind() == PreprocessingVote.VoteOneOfType.CONGRUENT_NODE_ID) {
			ProtoWriterTools.writeLong(out,PreprocessingVoteSchema.CONGRUENT_NODE_ID, data.vote().as(), true);
		};
		if (!data.getUnknownFields().isEmpty()) {
			data.getUnknownFields().forEach(uf -> {
				// The tag is rebuilt from the stored field number and the wire type's ordinal; for
				// example, field 20 with ordinal 2 gives (20 << 3) | 2 = 162.
				final int tag = (uf.field() << 3) | uf.wireType().ordinal();
				out.writeVarInt(tag, false);
				uf.bytes().writeTo(out);
			});
		}
	}

	// =============================================================================================================
	// Write Method
	@Override
	protected final int writeImpl(@NonNull final PreprocessingVote data, @NonNull final byte[] output, int startOffset) {
		int offset = startOffset;
		if (data.vote().kind() == PreprocessingVote.VoteOneOfType.PREPROCESSED_KEYS) {
			offset += ProtoArrayWriterTools.writeMessage(
				output,
				offset,
				PreprocessingVoteSchema.PREPROCESSED_KEYS,
				data.vote().as(),
				PreprocessedKeys.PROTOBUF);
		};

		if (data.vote().kind() == PreprocessingVote.VoteOneOfType.CONGRUENT_NODE_ID) {
			offset += ProtoArrayWriterTools.writeInt64(
				output,
				offset,
				PreprocessingVoteSchema.CONGRUENT_NODE_ID,
				data.vote().as(),
				true);
		};

		// Unknown fields follow the vote, in the same order the stream writer uses.
		for (final UnknownField uf : data.getUnknownFields()) {
			final int tag = (uf.field() << 3) | uf.wireType().ordinal();
			offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
			offset += uf.bytes().writeTo(output, offset);
		}
		// Returns the number of bytes written, not the end offset.
		return offset - startOffset;
	}

	/**
	* Safely measure a PBJ record.
	*
	* @param data The object to get the field size of
	* @return The number of bytes required to store this object in proto wire format.
	*/
	@Override
	public int measureRecord(final PreprocessingVote data) {
		return data.protobufSize();
	}

	/**
	* Get the default instance for this model object
	*/
	@Override
	public PreprocessingVote getDefaultInstance() {
		return PreprocessingVote.DEFAULT;
	}
}
