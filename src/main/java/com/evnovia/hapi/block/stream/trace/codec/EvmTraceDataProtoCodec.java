/*
 * Reads and writes EvmTraceData in protobuf wire format. parse walks the input tag by tag and
 * builds each of the five fields in local variables that start at their defaults. It assembles the
 * record only once the input runs out. Nested messages are parsed by their own codecs inside a
 * temporarily narrowed read limit. Fields the schema does not know can be rejected, kept or
 * skipped, and kept ones are written back by write after the known fields. A static size hint for
 * the unknown-field list is shared by every instance and every parse call.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.ContractSlotUsage;
import com.evnovia.hapi.block.stream.trace.EvmTraceData;
import com.evnovia.hapi.block.stream.trace.EvmTransactionLog;
import com.evnovia.hapi.block.stream.trace.ExecutedInitcode;
import com.evnovia.hapi.block.stream.trace.schema.EvmTraceDataSchema;
import com.evnovia.hapi.streams.ContractAction;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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
 * Codec for {@link EvmTraceData} for parsing and writing in PBJ format.
 */
public final class EvmTraceDataProtoCodec extends Codec<EvmTraceData> {
	@Override
	@NonNull
	public EvmTraceData parse(
			@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth)
			throws ParseException {
		// Each nested message parse passes maxDepth - 1, so nesting deeper than the starting value
		// ends here with a ParseException.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Absent fields keep these defaults: empty lists, an empty string and a null initcode.
			// A zero-length input therefore yields a record holding only these.
			List<ContractAction> contractActions = Collections.emptyList();
			List<ContractSlotUsage> contractSlotUsages = Collections.emptyList();
			String errorDetails = "";
			ExecutedInitcode executedInitcode = null;
			List<EvmTransactionLog> logs = Collections.emptyList();

			List<UnknownField> unknownFields = null;
			while (input.hasRemaining()) {
				int tag;
				try {
					// Reading the tag may hit the end of a stream that hasRemaining did not
					// report; that is treated as the normal end of the message.
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					// we are done
					break;
				}
				// The low three bits of a tag hold the wire type and the rest hold the field
				// number. Tag 10 is field 1 (10 >>> 3) with wire type 2 (10 & 7), the
				// length-delimited type every known case here uses.
				final int field = tag >>> 3;
				final FieldDefinition fieldDefinition = EvmTraceDataSchema.getField(field);
				// The switch matches the whole tag, not just the field number, so a known field
				// arriving with a different wire type falls through to default.
				switch (tag) {
					case 10 /*EvmTraceDataSchema.CONTRACT_ACTIONS.tag()*/ -> {
						final int contractActionsLength = input.readVarInt(false);
						final ContractAction value;
						// A zero length encodes an empty nested message, which maps to the shared
						// DEFAULT instance without calling the nested parser.
						if (contractActionsLength == 0) {
							value = ContractAction.DEFAULT;
						} else {
							// Lengths above 2097152 bytes are refused before any limit is moved.
							if (contractActionsLength > 2097152) {
								throw new ParseException("contract_actions size " + contractActionsLength + " is greater than max 2097152");
							}
						    final long oldLimit = input.limit();
						    final long startPos = input.position();
						    try {
						        // The declared length must fit inside the current limit; otherwise
						        // the underflow is turned into a ParseException by the outer
						        // catch.
						        if (startPos + contractActionsLength > oldLimit) throw new BufferUnderflowException();
						        // Narrowing the limit stops the nested parser at the end of this
						        // element, so it cannot consume the tags that follow.
						        input.limit(startPos + contractActionsLength);
						        value = ContractAction.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
						        // The nested parser must have read exactly the declared length;
						        // stopping short would leave the reader misaligned, so that is
						        // rejected too.
						        if (startPos + contractActionsLength != input.position()) throw new BufferOverflowException();
						    } finally {
						        // Restoring the old limit in finally keeps the outer message
						        // readable even when the nested parse throws.
						        input.limit(oldLimit);
						    }
						}
						// Repeated fields accept at most 2097152 elements. The check runs before
						// appending, so the element that would become number 2097153 fails.
						if (contractActions.size() >= 2097152) {
							throw new ParseException("contract_actions size %d is greater than max 2097152".formatted(contractActions.size()));
						}
						contractActions = ProtoParserTools.addToList(contractActions, value);
					}
					case 18 /*EvmTraceDataSchema.CONTRACT_SLOT_USAGES.tag()*/ -> {
						final int contractSlotUsagesLength = input.readVarInt(false);
						final ContractSlotUsage value;
						if (contractSlotUsagesLength == 0) {
							value = ContractSlotUsage.DEFAULT;
						} else {
							if (contractSlotUsagesLength > 2097152) {
								throw new ParseException("contract_slot_usages size " + contractSlotUsagesLength + " is greater than max 2097152");
							}
						    final long oldLimit = input.limit();
						    final long startPos = input.position();
						    try {
						        if (startPos + contractSlotUsagesLength > oldLimit) throw new BufferUnderflowException();
						        input.limit(startPos + contractSlotUsagesLength);
						        value = ContractSlotUsage.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
						        if (startPos + contractSlotUsagesLength != input.position()) throw new BufferOverflowException();
						    } finally {
						        input.limit(oldLimit);
						    }
						}
						if (contractSlotUsages.size() >= 2097152) {
							throw new ParseException("contract_slot_usages size %d is greater than max 2097152".formatted(contractSlotUsages.size()));
						}
						contractSlotUsages = ProtoParserTools.addToList(contractSlotUsages, value);
					}
					// Strings are capped at 2097152 bytes; if the field occurs more than once, the
					// last value wins.
					case 26 /*EvmTraceDataSchema.ERROR_DETAILS.tag()*/ -> {
						final String value = ProtoParserTools.readString(
								input, 2097152L);
						errorDetails = value;
					}
					case 34 /*EvmTraceDataSchema.EXECUTED_INITCODE.tag()*/ -> {
						final int executedInitcodeLength = input.readVarInt(false);
						final ExecutedInitcode value;
						if (executedInitcodeLength == 0) {
							value = ExecutedInitcode.DEFAULT;
						} else {
							if (executedInitcodeLength > 2097152) {
								throw new ParseException("executed_initcode size " + executedInitcodeLength + " is greater than max 2097152");
							}
						    final long oldLimit = input.limit();
						    final long startPos = input.position();
						    try {
						        if (startPos + executedInitcodeLength > oldLimit) throw new BufferUnderflowException();
						        input.limit(startPos + executedInitcodeLength);
						        value = ExecutedInitcode.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
						        if (startPos + executedInitcodeLength != input.position()) throw new BufferOverflowException();
						    } finally {
						        input.limit(oldLimit);
						    }
						}
						// A singular message field is replaced on each occurrence rather than
						// merged, so the last one in the input is kept.
						executedInitcode = value;
					}
					case 42 /*EvmTraceDataSchema.LOGS.tag()*/ -> {
						final int logsLength = input.readVarInt(false);
						final EvmTransactionLog value;
						if (logsLength == 0) {
							value = EvmTransactionLog.DEFAULT;
						} else {
							if (logsLength > 2097152) {
								throw new ParseException("logs size " + logsLength + " is greater than max 2097152");
							}
						    final long oldLimit = input.limit();
						    final long startPos = input.position();
						    try {
						        if (startPos + logsLength > oldLimit) throw new BufferUnderflowException();
						        input.limit(startPos + logsLength);
						        value = EvmTransactionLog.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
						        if (startPos + logsLength != input.position()) throw new BufferOverflowException();
						    } finally {
						        input.limit(oldLimit);
						    }
						}
						if (logs.size() >= 2097152) {
							throw new ParseException("logs size %d is greater than max 2097152".formatted(logs.size()));
						}
						logs = ProtoParserTools.addToList(logs, value);
					}
					default -> {
						// Field 0 and wire types 6 and 7 cannot occur in valid protobuf and abort
						// parsing.
						final int wireType = tag & 7;
						if (field == 0) {
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						} else if (wireType > 5) {
							throw new IOException("Cannot understand wire_type of " + wireType);
						}
						// if we are not strict, then unknown fields can just be skipped
						// but if we are strict, throw an exception
						if (fieldDefinition == null) {
							if (strictMode) {
								throw new UnknownFieldException(field);
							} else if (parseUnknownFields) {
								if (unknownFields == null) {
									unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
								}
								unknownFields.add(new UnknownField(
										field,
										ProtoConstants.get(wireType),
										ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
							} else {
								// skip this field
								ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
							}
						} else {
							// Reaching this means the field number is known but its wire type did
							// not match its case, for example tag 8, which is field 1 with wire
							// type 0.
							throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
						}
					}
				}
			}
			// Sorting gives kept unknown fields a stable order for equality and for write. The
			// hint only ever grows, to the largest list seen so far.
			if (unknownFields != null) {
				Collections.sort(unknownFields);
				// this is best effort and is not thread safe, but in the worst case where this not correct it will
				// only mean we create a list that is a few entries too big or small. It will be automatically be
				// corrected next time it is used. Seems better than locking overhead.
				initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
			}
			return new EvmTraceData(
					contractActions, contractSlotUsages, errorDetails, executedInitcode, logs, unknownFields);
		} catch (Exception anyException) {
			// ParseExceptions pass through unchanged; every other exception, such as the
			// IOExceptions and buffer exceptions above, is wrapped in one.
			if (anyException instanceof ParseException parseException) {
				throw parseException;
			}
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull EvmTraceData data, @NonNull WritableSequentialData out) throws IOException {
		// Known fields are written in field-number order, 1 to 5; parse accepts them in any order.
		ProtoWriterTools.writeMessageList(out, EvmTraceDataSchema.CONTRACT_ACTIONS, data.contractActions(), ContractAction.PROTOBUF);
		ProtoWriterTools.writeMessageList(out, EvmTraceDataSchema.CONTRACT_SLOT_USAGES, data.contractSlotUsages(), ContractSlotUsage.PROTOBUF);
		ProtoWriterTools.writeString(out, EvmTraceDataSchema.ERROR_DETAILS, data.errorDetails(), true);
		ProtoWriterTools.writeMessage(out, EvmTraceDataSchema.EXECUTED_INITCODE, data.executedInitcode(), ExecutedInitcode.PROTOBUF);
		ProtoWriterTools.writeMessageList(out, EvmTraceDataSchema.LOGS, data.logs(), EvmTransactionLog.PROTOBUF);
		if (!data.getUnknownFields().isEmpty()) {
			data.getUnknownFields().forEach(uf -> {
				// The tag is rebuilt from the field number and the wire type's ordinal, so field 7
				// with ordinal 2 gives 7 << 3 | 2 = 58. The bytes kept by parse follow it.
				final int tag = uf.field() << 3 | uf.wireType().ordinal();
				out.writeVarInt(tag, false);
				uf.bytes().writeTo(out);
			});
		}
	}

	public int measure(@NonNull ReadableSequentialData input) throws ParseException {
		// Counts the bytes one message occupies by parsing it and measuring how far the position
		// advanced; the input is left positioned after the message.
		final long start = input.position();
		parse(input);
		final long end = input.position();
		return (int) (end - start);
	}

	@Override
	public int measureRecord(EvmTraceData data) {
		// Delegates to the record's own size computation instead of encoding the record.
		return data.protobufSize();
	}

	@Override
	public boolean fastEquals(@NonNull EvmTraceData item, @NonNull ReadableSequentialData input) throws ParseException {
		// Equality is decided by fully parsing the input and comparing records. This costs a
		// complete parse and throws on malformed input.
		return item.equals(parse(input));
	}

	@Override
	public EvmTraceData getDefaultInstance() {
		return EvmTraceData.DEFAULT;
	}
	/**
	 * Starting capacity for unknown-field lists. It is static, so it is shared by all instances
	 * and threads, and it is raised after parses that collect more fields.
	 */
	private static int initialSizeOfUnknownFieldsArray = 1;
}
