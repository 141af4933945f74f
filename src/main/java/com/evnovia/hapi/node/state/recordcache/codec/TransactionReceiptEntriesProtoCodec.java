package com.evnovia.hapi.node.state.recordcache.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntry;
import com.evnovia.hapi.node.state.recordcache.schema.TransactionReceiptEntriesSchema;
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

/** Codec class for parsing and writing PROTOBUF format for record type TransactionReceiptEntries. */
public final class TransactionReceiptEntriesProtoCodec extends Codec<TransactionReceiptEntries> {

    // initial capacity for the unknown fields list, grown to the largest count seen so far.
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * non-destructively parse bytes from input to construct an instance of TransactionReceiptEntries.
     * @param input - protoBuf encoded source, containing components for an TransactionReceiptEntries
     * @param strictMode - If true will throw an exception when it encounters an unknown field and If false will
     *                   skip the unknown item and continue with parsing
     * @param maxDepth the maximum allowed depth of nested messages.  The recursive descent submessages is used and
     *                     will eventually throw a stack overflow if too deep, so limiting that is a good practice.
     * @param maxSize the maximum data source size allowed to parse.  Against denial of service attacks. Many usages
     *                will have extrinsic knowledge on a safe limit.
     * @return an instance of TransactionReceiptEntries parsed from protobuf bytes.
     * @throws ParseException if any parsing error occurs.
     */
    @NonNull
    @Override
    protected final TransactionReceiptEntries parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, final boolean parseUnknownFields,
        final int maxDepth,
        final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this check bounds recursion.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // keep track of state here during parse.
        List<TransactionReceiptEntry> temp_entries = Collections.emptyList();
        Timestamp temp_consensus_timestamp = null;
        // The list stays null until the first unknown field is kept, so typical messages allocate
        // nothing for it.
        List<UnknownField> unknownFields = null; // optimistically assume no unknown fields

        // begin reading data from ReadableSequentialData until none remaining
        try {
            while (input.hasRemaining()) {
                final int field;
                final int tag;
                try {
                    tag = input.readVarInt(false);
                    // The tag's low 3 bits are the wire type and the rest is the field number. Tag
                    // 10 is field 1 with wire type 2; tag 18 is field 2 with wire type 2.
                    field = tag >>> 3;
                } catch (EOFException e) {
                    // We read past end of data, so just break out of loop.
                    break;
                }
                // The schema entry is looked up for every tag but used only in the default branch,
                // to tell unknown fields from known ones.
                final FieldDefinition f = TransactionReceiptEntriesSchema.getField(field);
                // The switch is on the whole tag, not the field number. A known field with the
                // wrong wire type therefore falls to the default branch and is rejected there.
                switch (tag) {
                    case 10: // REPEATED FIELD entries
                        // create new TransactionReceiptEntry from parse
                        {
                            // A zero-length entry yields TransactionReceiptEntry.DEFAULT without
                            // calling the nested parser.
                            final int messageLength = input.readVarInt(false);
                            TransactionReceiptEntry value;
                            if (messageLength == 0) {
                                value = TransactionReceiptEntry.DEFAULT;
                            } else {
                                if (messageLength > maxSize)
                                    throw new ParseException("entries size %s is greater than max %s"
                                            .formatted(messageLength, maxSize));
                                // check if we have anything to parse
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // A length past the current limit means a truncated message.
                                    // The exception is wrapped into a ParseException below.
                                    if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                    // Narrowing the limit keeps the nested parser inside its own
                                    // bytes. The finally block restores it even when parsing
                                    // throws.
                                    input.limit(startPos + messageLength);
                                    value = TransactionReceiptEntry.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                            maxDepth - 1, maxSize);
                                    // The nested parser must consume exactly messageLength bytes.
                                    // Stopping short or running over is treated as corrupt input.
                                    if ((startPos + messageLength) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    input.limit(limitBefore); // always reset the limit
                                }
                            }
                            // maxSize also caps the number of entries: once the list holds maxSize
                            // entries, one more is rejected.
                            if (temp_entries.size() >= maxSize) {
                                throw new ParseException("entries size %d is greater than max maxSize"
                                        .formatted(temp_entries.size()));
                            }
                            temp_entries = ProtoParserTools.addToList(temp_entries, value);
                            continue;
                        }

                    case 18: // FIELD consensusTimestamp
                        // If we already have encountered this singular field, then we have a problem.
                        if (strictMode && temp_consensus_timestamp != null)
                            throw new ParseException(
                                    "A non-repeated consensus_timestamp encountered more than once");
                        {
                            final int messageLength = input.readVarInt(false);
                            Timestamp value;
                            if (messageLength == 0) {
                                // A zero-length timestamp becomes Timestamp.DEFAULT, not null, so
                                // the field counts as present.
                                value = Timestamp.DEFAULT;
                            } else {
                                if (messageLength > maxSize)
                                    throw new ParseException("consensus_timestamp size %s is greater than max %s"
                                            .formatted(messageLength, maxSize));
                                // check if we have anything to parse
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                    input.limit(startPos + messageLength);
                                    value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                            maxSize);
                                    if ((startPos + messageLength) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    input.limit(limitBefore); // always reset the limit
                                }
                            }
                            temp_consensus_timestamp = value;
                            continue;
                        }
                    default:
                        // defaultCase may create the list, so its return value must be assigned
                        // back.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            } // end of while loop

            // The accumulated list is frozen once the loop ends, before it is handed to the new
            // instance.
            if (temp_entries instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if (unknownFields != null){
                // Unknown fields are sorted into their natural order. Inputs that list the same
                // fields in different orders then compare equal and re-encode the same way.
                Collections.sort(unknownFields);
                // This static hint only grows and is shared by all parses. It affects only the
                // starting capacity, so a stale read changes nothing but allocation.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new TransactionReceiptEntries(temp_entries, temp_consensus_timestamp, unknownFields);

        } catch (Exception anyException) {
            // if we had a semantic exception, it is already a ParseException, rethrow it.
            if (anyException instanceof ParseException parseException) throw parseException;
            // A ParseException was rethrown unchanged just above; anything else, such as buffer or
            // IO exceptions, is wrapped here.
            throw new ParseException(anyException); // wrap & rethrow any other errors
        }
    }
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
                                           boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        int wireType = (tag & 7);
        // Field number 0 is never valid in protobuf, so a tag below 8 means corrupt data.
        if(field == 0) { // broken input data
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } if(wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+ wireType);
        } else if (f == null){ // unknown field
            // store the unknown value in the unknown fields list
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The starting capacity comes from the largest unknown-field count seen in earlier
                // parses.
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping consumes the field's bytes, so the next read starts at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // This is reached for a known field with the wrong wire type. For example, tag 8 is
            // field 1 as a varint, while entries expects length-delimited.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return unknownFields;
    }


    /**
     * Non-destructively write a TransactionReceiptEntries object to an {@link WritableSequentialData} output stream.
     *
     * @param data - The TransactionReceiptEntries to write.
     * @param out  - Where the accounted bytes are written with no padding.
     * @throws IOException      - If the write failed.
     */
    @Override
    protected final void writeImpl(@NonNull TransactionReceiptEntries data, @NonNull WritableSequentialData out)
            throws IOException {

        // The order is entries (field 1), then the timestamp (field 2), then unknown fields, which
        // the parser keeps in sorted order.
        ProtoWriterTools.writeMessageList(out, TransactionReceiptEntriesSchema.ENTRIES, data.entries(), TransactionReceiptEntry.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionReceiptEntriesSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(), Timestamp.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf ->{
                // The tag is rebuilt from the enum ordinal, which has to equal the wire type
                // number. Field 7 with wire type 2 gives tag 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are written raw, exactly as extracted during parsing.
                uf.bytes().writeTo(out);
            }));
        }

    }

    /**
     * Non-destructively write a TransactionReceiptEntries object to a byte array.
     *
     * @param data - The TransactionReceiptEntries to write.
     * @param output  - Where the accounted bytes are written with no padding.
     * @param startOffset - position within output where the encoded data should start.
     * @return the number of bytes written.
     */
    @Override
    protected final int writeImpl(@NonNull TransactionReceiptEntries data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TransactionReceiptEntriesSchema.ENTRIES, data.entries(), TransactionReceiptEntry.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionReceiptEntriesSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(), Timestamp.PROTOBUF);

        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // The array must already have room for this many bytes, as given by measureRecord.
        return offset - startOffset;
    }


    /**
     * Returns the size of the given data if it were written out in PB format
     * @param data the data to check size of
     * @return the protobuf encoded size in bytes
     */
    @Override
    public int measureRecord(TransactionReceiptEntries data) {
        // This is the instance's cached size. It has to match what both writeImpl overloads emit.
        return data.protobufSize();
    }

    /**
     * Return default instance of data type.
     * @return default instance of data type.
     */
    @Override
    public TransactionReceiptEntries getDefaultInstance() {
        return TransactionReceiptEntries.DEFAULT;
    }
}
