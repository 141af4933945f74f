package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.TransactionGetRecordQuery;
import com.evnovia.hapi.node.transaction.schema.TransactionGetRecordQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
 * Defines Protobuf serialization for the TransactionGetRecordQuery Object
 */
@SuppressWarnings({"unused","unchecked","rawtypes"})
public final class TransactionGetRecordQueryProtoCodec extends Codec<TransactionGetRecordQuery> {
    /**
     * Default Instance. This isn't used in parsing because we parse fields one by one, but it
     * is used as a default instance for other code.
     */
    public TransactionGetRecordQuery getDefaultInstance() { return TransactionGetRecordQuery.DEFAULT; }

    /**
     * Guess at how big we need our array of unknown fields to be when we first create it.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse from a sequential data representation of the protobuf data.
     * The data will be assumed to be properly encoded protobuf bytes.
     *
     * @param input The stream of input bytes to parse
     * @param strictMode if true, only fields allowed by the schema will be parsed, unknown fields will throw ParseException
     * @param parseUnknownFields if true parser will read unknown fields and put them in the parsed object
     * @param maxDepth A safety valve to prevent reading maliciously indented inputs which could
     *                 trigger stack overflows
     * @param maxSize A safety valve to prevent reading excessively large inputs which could fill up memory
     * @return A parsed instance of this {@link TransactionGetRecordQuery}
     * @throws ParseException If the protobuf stream was not valid or had fields missing that cannot be defaulted
     */
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final TransactionGetRecordQuery parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields,
            final int maxDepth, final int maxSize) throws ParseException {
        // Each nested message parse passes maxDepth - 1, so a depth below zero means the input
        // nests deeper than the caller allowed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize object (using nullable local variables for things we have not seen on the wire yet)
            QueryHeader header = null;
            TransactionID transactionID = null;
            boolean includeDuplicates = false;
            boolean includeChildRecords = false;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()){
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally rather
                    // than failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                int field = tag >>> 3;
                FieldDefinition fieldDefinition = TransactionGetRecordQuerySchema.getField(field);
                // The switch is on the full tag (field << 3 | wire type), not the field number. 10
                // is field 1 and 18 is field 2, both length-delimited; 24 is field 3 and 32 is
                // field 4, both varint. A known field sent with any other wire type falls to
                // default and is rejected there.
                switch (tag) {
                    case 10: {
                        // Only strict mode rejects a repeat; otherwise the last occurrence
                        // replaces the earlier one.
                        if (strictMode && header != null) throw new ParseException("A non-repeated header encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final QueryHeader value;
                        // A zero-length message gives the DEFAULT instance, not null. An empty
                        // header on the wire thus differs from an absent one, which stays null.
                        if (messageLength == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            // The size cap applies to each nested message's declared length, not
                            // to the whole input.
                            if (messageLength > maxSize) throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Restrict the nested parse to exactly this message's bytes
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = QueryHeader.PROTOBUF.parse(input,strictMode,parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes. A
                                // shorter parse would leave stray bytes to be read as outer
                                // fields.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so the outer loop reads up to its original
                                // limit even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        header = value;
                        break;
                    }
                    case 18: {
                        if (strictMode && transactionID != null) throw new ParseException("A non-repeated transactionID encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final TransactionID value;
                        if (messageLength == 0) {
                            value = TransactionID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("transactionID size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Restrict the nested parse to exactly this message's bytes
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TransactionID.PROTOBUF.parse(input,strictMode,parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        transactionID = value;
                        break;
                    }
                    case 24: {
                        // Repeats are not checked, even in strict mode; the last value on the wire
                        // wins.
                        includeDuplicates = ProtoParserTools.readBool(input);
                        break;
                    }
                    case 32: {
                        includeChildRecords = ProtoParserTools.readBool(input);
                        break;
                    }
                    default: {
                        unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            if (unknownFields != null) {
                // Sorted by UnknownField's own ordering, so writeImpl emits them in that order
                // whatever the wire order was.
                Collections.sort(unknownFields);
                // This static hint is shared by all parses. It grows to the largest unknown-field
                // count seen and never shrinks.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            // Build the final object
            return new TransactionGetRecordQuery(
                header,
                transactionID,
                includeDuplicates,
                includeChildRecords,
                unknownFields);
        } catch (Exception anyException) {
            // Callers only ever see ParseException. Buffer, EOF and IO errors from the nested
            // reads are wrapped, and an existing ParseException passes through unwrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    private List<UnknownField> defaultCase(final int tag, final int field, FieldDefinition fieldDefinition, final boolean strictMode,
                                           final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag are the wire type. For tag 58, field is 7 and wire type is
        // 2.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf encoding.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        // Wire types 6 and 7 are undefined, and ProtoConstants.get is only reached with 0 to 5.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
        if (fieldDefinition == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                // Allocated lazily, so a message with no unknown fields keeps a null list.
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType),maxSize)));
            } else {
                // Unknown fields must still be skipped by their wire type to keep the stream
                // position on the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),maxSize);
            }
        } else {
            // The field number is in the schema, yet its tag matched no case, so the wire type is
            // wrong for that field.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return unknownFields;
    }

    /**
     * Write the content to the supplied WritableStreamingData. All fields will be written
     * in field number order with default values skipped. Any unknown fields that were parsed will also be written.
     *
     * @param data The object to write
     * @param out The output stream to write to
     */
    @SuppressWarnings("DuplicatedCode")
    protected final void writeImpl(@NonNull final TransactionGetRecordQuery data, @NonNull final WritableSequentialData out) throws IOException {
        // Write all fields except oneofs and maps
        ProtoWriterTools.writeMessage(out, TransactionGetRecordQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        // Fields are written in field-number order, with unknown fields after all known ones.
        ProtoWriterTools.writeMessage(out, TransactionGetRecordQuerySchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        ProtoWriterTools.writeBoolean(out,TransactionGetRecordQuerySchema.INCLUDE_DUPLICATES, data.includeDuplicates(), true);
        ProtoWriterTools.writeBoolean(out,TransactionGetRecordQuerySchema.INCLUDE_CHILD_RECORDS, data.includeChildRecords(), true);
        // Write the unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the original tag and relies on the enum ordinal matching the wire-type
                // number used by ProtoConstants.get when parsing. Field 7 with wire type 2 gives
                // tag 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                // The stored bytes follow the tag verbatim, as they were captured by extractField.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the content to the supplied byte array. All fields will be written
     * in field number order with default values skipped. Any unknown fields that were parsed will also be written.
     *
     * @param data The object to write
     * @param output The array to write to
     * @param startOffset The offset to start writing the output bytes at
     * @return The number of bytes written
     */
    protected final int writeImpl(@NonNull final TransactionGetRecordQuery data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Write all fields except oneofs and maps
        offset += ProtoArrayWriterTools.writeMessage(output,offset,TransactionGetRecordQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output,offset,TransactionGetRecordQuerySchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset,TransactionGetRecordQuerySchema.INCLUDE_DUPLICATES, data.includeDuplicates(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset,TransactionGetRecordQuerySchema.INCLUDE_CHILD_RECORDS, data.includeChildRecords(), true);
        // Write the unknown fields
        for (UnknownField uf: data.getUnknownFields()){
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset,tag);
            offset += uf.bytes().writeTo(output,offset);
        }
        // Returns the byte count written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Estimate how many bytes data will need when serialized in protobuf format.
     *
     * @param data the data object to measure the size of.
     * @return The number of bytes required to serialize.
     */
    public int measureRecord(TransactionGetRecordQuery data) {
        // Delegates to the record's own size computation.
        return data.protobufSize();
    }
}
