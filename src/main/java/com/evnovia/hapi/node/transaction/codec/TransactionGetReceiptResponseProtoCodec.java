package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.TransactionGetReceiptResponse;
import com.evnovia.hapi.node.transaction.TransactionReceipt;
import com.evnovia.hapi.node.transaction.schema.TransactionGetReceiptResponseSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parser, writer, measurer, and tester for {@link TransactionGetReceiptResponse}
 * model POJO that handles marshalling to/from protobuf binary format.
 */
public final class TransactionGetReceiptResponseProtoCodec extends Codec<TransactionGetReceiptResponse> {

	/**
	 * Shared by every parse through this class. It only grows, to the largest unknown-field count
	 * seen in one message, and is used as the starting capacity for the next unknown-field list.
	 */
	private static int initialSizeOfUnknownFieldsArray = 1;

	/**
     * Parses the model from binary format.
     *
     * @param in               The data input stream to read from
     * @param strictMode       When <code>true</code>, any deviation from strict specification compliance will
     *                         cause an exception to be thrown. When <code>false</code>, strict compliance will be
     *                         ignored and fields will be parsed if possible, otherwise skipped.
     * @param parseUnknownFields When <code>true</code>, the parser will retain unknown fields in the parsed object and
     *                          include them in the serialized output. Otherwise, they will be dropped.
     * @param maxDepth         The maximum depth of the stream to parse. This is used to prevent stack overflow
     *                         attacks.
     * @param maxSize          The maximum size of the stream in bytes to parse. This is used to prevent memory
     *                         exhaustion attacks.
     * @return A valid, fully populated instance of TransactionGetReceiptResponse
     * @throws ParseException If parsing fails for any reason
     */
    @Override
    @NonNull
	@SuppressWarnings({"DuplicatedCode", "LocalVariableNamingConvention", "PatternVariableCanBeUsed", "OptionalUsedAsFieldOrParameterType"})
    protected final TransactionGetReceiptResponse parseImpl(@NonNull ReadableSequentialData in, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
	    // Each nested message gets maxDepth - 1. With maxDepth 0, this message parses but any
	    // nested message fails.
	    if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            //noinspection UnusedAssignment
	        ResponseHeader header = null;
			TransactionReceipt receipt = null;
			List<TransactionReceipt> duplicateTransactionReceipts = Collections.emptyList();
			List<TransactionReceipt> childTransactionReceipts = Collections.emptyList();
			//noinspection CollectionsInitializedWithEmptyCollectionAndLaterAddOrAll
			List<UnknownField> unknownFields = null;
			while (in.hasRemaining()) {
				int tag;
				try {
					// A clean end of input while reading the next tag ends the message normally.
					tag = in.readVarInt(false);
				} catch (EOFException eof) {
					break;
				}
				// The lower 3 bits of the tag are the wire type, the rest is the field number
				final int fieldNum = tag >>> 3;
				final var field = TransactionGetReceiptResponseSchema.getField(fieldNum);
				// The switch is on the whole tag, not the field number, so a known field only
				// matches with wire type 2 (length-delimited). For example, field 1 gives 1<<3|2 =
				// 10, field 4 gives 34 and field 5 gives 42. Any other wire type for a known field
				// goes to defaultCase, which rejects it.
				switch(tag) { 
                    case 10 -> {
                        // Strict Mode, not a repeated field and it's already been set.
                        if (strictMode && header != null) throw new ParseException(
                            "A non-repeated header encountered more than once");
                        // Parse header field
                        int headerSize = in.readVarInt(false);
                        // A zero-length message is the default instance, and the nested parser is
                        // not called.
                        if (headerSize == 0) {
                            header = ResponseHeader.DEFAULT;
                        } else {
                            // The same maxSize, not a reduced one, is passed on to nested parses.
                            if (headerSize > maxSize) throw new ParseException(
                                "header size " + headerSize + " is greater than max " + maxSize);
                            // Read with a limit length equal to the new length
                            final long oldLimit = in.limit();
                            final long startPos = in.position();
                            try {
                                // A declared length that runs past the current limit is rejected
                                // before the limit is narrowed. Otherwise the nested parse could
                                // read bytes belonging to an enclosing message.
                                if (startPos + headerSize > oldLimit) throw new BufferUnderflowException();
                                in.limit(startPos + headerSize);
                                header = ResponseHeader.PROTOBUF.parse(
                                    in, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must stop exactly at the declared end.
                                // Stopping short or running past means the length and the content
                                // disagree.
                                if (startPos + headerSize != in.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even on failure, so the loop above
                                // goes on reading the rest of this message.
                                in.limit(oldLimit);
                            }
                        }
                    }
                    case 18 -> {
                        // Strict Mode, not a repeated field and it's already been set.
                        if (strictMode && receipt != null) throw new ParseException(
                            "A non-repeated receipt encountered more than once");
                        // Parse receipt field
                        int receiptSize = in.readVarInt(false);
                        if (receiptSize == 0) {
                            receipt = TransactionReceipt.DEFAULT;
                        } else {
                            if (receiptSize > maxSize) throw new ParseException(
                                "receipt size " + receiptSize + " is greater than max " + maxSize);
                            // Read with a limit length equal to the new length
                            final long oldLimit = in.limit();
                            final long startPos = in.position();
                            try {
                                if (startPos + receiptSize > oldLimit) throw new BufferUnderflowException();
                                in.limit(startPos + receiptSize);
                                receipt = TransactionReceipt.PROTOBUF.parse(
                                    in, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + receiptSize != in.position()) throw new BufferOverflowException();
                            } finally {
                                in.limit(oldLimit);
                            }
                        }
                    }
                    case 34 -> {
                        int duplicateTransactionReceiptsSize = in.readVarInt(false);
                        TransactionReceipt duplicateTransactionReceiptsItem;
                        if (duplicateTransactionReceiptsSize == 0) {
                            duplicateTransactionReceiptsItem = TransactionReceipt.DEFAULT;
                        } else {
                            if (duplicateTransactionReceiptsSize > maxSize) throw new ParseException(
                                "duplicateTransactionReceipts size " + duplicateTransactionReceiptsSize
                                    + " is greater than max " + maxSize);
                            // Read with a limit length equal to the new length
                            final long oldLimit = in.limit();
                            final long startPos = in.position();
                            try {
                                if (startPos + duplicateTransactionReceiptsSize > oldLimit) throw new BufferUnderflowException();
                                in.limit(startPos + duplicateTransactionReceiptsSize);
                                duplicateTransactionReceiptsItem = TransactionReceipt.PROTOBUF.parse(
                                    in, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + duplicateTransactionReceiptsSize != in.position())
                                    throw new BufferOverflowException();
                            } finally {
                                in.limit(oldLimit);
                            }
                        }
                        // The number of repeated items is also capped by maxSize. The check runs
                        // before adding, so the list holds at most maxSize entries.
                        if (duplicateTransactionReceipts.size() >= maxSize) throw new ParseException(
                            "duplicateTransactionReceipts size %d is greater than max maxSize".formatted(duplicateTransactionReceipts.size()));
                        // The result is reassigned because the list starts as
                        // Collections.emptyList(), which cannot be added to.
                        duplicateTransactionReceipts = ProtoParserTools.addToList(
                            duplicateTransactionReceipts, duplicateTransactionReceiptsItem);
                    }
                    case 42 -> {
                        int childTransactionReceiptsSize = in.readVarInt(false);
                        TransactionReceipt childTransactionReceiptsItem;
                        if (childTransactionReceiptsSize == 0) {
                            childTransactionReceiptsItem = TransactionReceipt.DEFAULT;
                        } else {
                            if (childTransactionReceiptsSize > maxSize) throw new ParseException(
                                "child_transaction_receipts size " + childTransactionReceiptsSize + " is greater than max "
                                    + maxSize);
                            // Read with a limit length equal to the new length
                            final long oldLimit = in.limit();
                            final long startPos = in.position();
                            try {
                                if (startPos + childTransactionReceiptsSize > oldLimit) throw new BufferUnderflowException();
                                in.limit(startPos + childTransactionReceiptsSize);
                                childTransactionReceiptsItem = TransactionReceipt.PROTOBUF.parse(
                                    in, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + childTransactionReceiptsSize != in.position()) throw new BufferOverflowException();
                            } finally {
                                in.limit(oldLimit);
                            }
                        }
                        if (childTransactionReceipts.size() >= maxSize) throw new ParseException(
                            "child_transaction_receipts size %d is greater than max maxSize".formatted(childTransactionReceipts.size()));
                        childTransactionReceipts = ProtoParserTools.addToList(
                            childTransactionReceipts, childTransactionReceiptsItem);
                    }
					default -> unknownFields  = defaultCase(tag, fieldNum, field, strictMode, parseUnknownFields, unknownFields, in, maxSize);
				}
			}
			// Force these lists to be read only
			if (duplicateTransactionReceipts instanceof UnmodifiableArrayList) {
				UnmodifiableArrayList<TransactionReceipt> temp = (UnmodifiableArrayList<TransactionReceipt>)duplicateTransactionReceipts;
			    temp.makeReadOnly();
			}
			if (childTransactionReceipts instanceof UnmodifiableArrayList) {
				UnmodifiableArrayList<TransactionReceipt> temp = (UnmodifiableArrayList<TransactionReceipt>)childTransactionReceipts;
			    temp.makeReadOnly();
			}
			// Sort the unknown fields and init parsing static variable if needed
			if (unknownFields != null) {
				// Unknown fields are stored in their natural order, not arrival order. The writers
				// emit them in this stored order, after the known fields.
				Collections.sort(unknownFields);
				TransactionGetReceiptResponseProtoCodec.initialSizeOfUnknownFieldsArray =
				Math.max(TransactionGetReceiptResponseProtoCodec.initialSizeOfUnknownFieldsArray, unknownFields.size());
			}
			// Return the parsed message
			return new TransactionGetReceiptResponse(header,receipt,duplicateTransactionReceipts,childTransactionReceipts, unknownFields); 
        } catch (Exception ex) {
            // A ParseException, including one from a nested parse, is rethrown as is. Anything
            // else is wrapped, such as buffer under/overflow from the length checks or IOException
            // from defaultCase.
            if (ex instanceof ParseException pe) throw pe; 
            throw new ParseException(ex);
        }
    }

	@SuppressWarnings({"ThrowCaughtLocally", "UnnecessaryLocalVariable", "UnusedAssignment"})
	private List<UnknownField> defaultCase(final int tag, final int fieldNum, final FieldDefinition field,
			final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields,
			final ReadableSequentialData in, int maxSize) throws ParseException, IOException {
		// The low 3 bits hold the wire type. Values 6 and 7 are not valid wire types.
		final var wireType = tag & 7;
		// Field number 0 is never valid in protobuf.
		if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+fieldNum);
		if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
		if (field == null) {
			if (strictMode) throw new UnknownFieldException(fieldNum);
			if (parseUnknownFields) {
				if (unknownFields == null) {
					// Created only when the first unknown field is kept, so messages without
					// unknown fields keep a null list.
					unknownFields = new ArrayList<>(TransactionGetReceiptResponseProtoCodec.initialSizeOfUnknownFieldsArray);
				}
				unknownFields.add(new UnknownField(fieldNum, ProtoConstants.get(wireType), ProtoParserTools.extractField(in, ProtoConstants.get(wireType),
					maxSize)));
			} else {
				// When unknown fields are not kept, the payload is still consumed so the next tag
				// is read from the right position.
				ProtoParserTools.skipField(in,ProtoConstants.get(wireType),maxSize);
			}
		} else {
			// A known field number arriving with an unexpected wire type is an error even outside
			// strict mode.
			throw new IOException("Bad tag ["+tag+"], field ["+fieldNum+"] wireType ["+wireType+"]");
		}
		return unknownFields;
	}

	/**
     * Writes the model in binary format
     *
     * @param data     The input model
     * @param out      The writable data output stream to write to
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected final void writeImpl(@NonNull TransactionGetReceiptResponse data, @NonNull final WritableSequentialData out)  throws IOException {
        // Known fields are written in field-number order, and unknown fields follow them.
        ProtoWriterTools.writeMessage(out,TransactionGetReceiptResponseSchema.HEADER,data.header(),ResponseHeader.PROTOBUF);
		ProtoWriterTools.writeMessage(out,TransactionGetReceiptResponseSchema.RECEIPT,data.receipt(),TransactionReceipt.PROTOBUF);
		ProtoWriterTools.writeMessageList(out,TransactionGetReceiptResponseSchema.DUPLICATE_TRANSACTION_RECEIPTS,data.duplicateTransactionReceipts(),TransactionReceipt.PROTOBUF);
		ProtoWriterTools.writeMessageList(out,TransactionGetReceiptResponseSchema.CHILD_TRANSACTION_RECEIPTS,data.childTransactionReceipts(),TransactionReceipt.PROTOBUF);
        //  Write out unknown fields if needed
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal. This relies
                // on the ordinal matching the wire-type number taken by ProtoConstants.get when
                // parsing. For example, field 7 with wire type 2 gives 58.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored payload bytes are written verbatim after the rebuilt tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the model in binary format to already existing bytes array
     *
     * @param data The input model
     * @param output      The array to write to
     * @param startOffset The offset in the bytes array to start writing to
     * @return the number of bytes written
     */
    @SuppressWarnings({"DuplicatedCode", "UnusedAssignment"})
    @Override
    protected final int writeImpl(@NonNull TransactionGetReceiptResponse data, @NonNull final byte[] output, int startOffset) {
        // Each writer returns the bytes it wrote. The caller must supply an array with enough room
        // past startOffset.
        int offset = startOffset;
    	offset += ProtoArrayWriterTools.writeMessage(output,offset,TransactionGetReceiptResponseSchema.HEADER,data.header(),ResponseHeader.PROTOBUF);
		offset += ProtoArrayWriterTools.writeMessage(output,offset,TransactionGetReceiptResponseSchema.RECEIPT,data.receipt(),TransactionReceipt.PROTOBUF);
	    offset += ProtoArrayWriterTools.writeMessageList(output,offset,TransactionGetReceiptResponseSchema.DUPLICATE_TRANSACTION_RECEIPTS,data.duplicateTransactionReceipts(),TransactionReceipt.PROTOBUF);
	    offset += ProtoArrayWriterTools.writeMessageList(output,offset,TransactionGetReceiptResponseSchema.CHILD_TRANSACTION_RECEIPTS,data.childTransactionReceipts(),TransactionReceipt.PROTOBUF);
        //  Write out unknown fields if needed
        if (!data.getUnknownFields().isEmpty()) {
            for (final UnknownField uf : data.getUnknownFields()) {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                // Unsigned varint, the same encoding readVarInt(false) expects when parsing.
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
        }
        // Returns bytes written, not the end offset. For example, startOffset 10 with end offset
        // 25 returns 15.
        return offset - startOffset;
    }

    /**
     * Measures the record size in bytes. This is used for calculating maximum possible block record size.
     * We make sure we have at least this much size available in the record file buffer before writing an item to it.
     *
     * @param data The item to measure size for
     * @return the number of bytes required to write this item to output stream
     */
    @Override
    public int measureRecord(TransactionGetReceiptResponse data) {
        return data.protobufSize();
    }

	@Override
	public TransactionGetReceiptResponse getDefaultInstance() {
	    return TransactionGetReceiptResponse.DEFAULT;
	}
}
