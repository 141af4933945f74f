/*
 * Reads and writes a ServerStatusDetailResponse in the protobuf wire format. parseImpl loops over
 * tags and switches on the whole tag value, so both the field number and the wire type must match.
 * Each embedded message is parsed under a temporarily narrowed input limit, and repeated ranges
 * are collected into lists. Any other tag goes to defaultCase, which rejects a malformed tag or
 * throws on, keeps or skips an unknown field. The two writeImpl variants emit the six fields in
 * field-number order and then the stored unknown fields, one to a stream and one into a byte
 * array. A static size hint for the unknown-field list is shared by every parse.
 */
package org.selvenix.block.api.codec;

import com.evnovia.hapi.node.base.NodeAddressBook;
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

import org.selvenix.block.api.BlockNodeVersions;
import org.selvenix.block.api.BlockRange;
import org.selvenix.block.api.RangedAddressBookHistory;
import org.selvenix.block.api.ServerStatusDetailResponse;
import org.selvenix.block.api.TssData;
import org.selvenix.block.api.schema.ServerStatusDetailResponseSchema;

/**
 * Implementation of the {@link Codec} interface for a {@link ServerStatusDetailResponse}. This code implements
 * serialization and parsing using the Google Protobuf wire format, without requiring Google's runtime.
 */
public final class ServerStatusDetailResponseProtoCodec extends Codec<ServerStatusDetailResponse> {
    /**
     * Initial size of the unknownFields array. We want this to be big enough we rarely have to grow it.
     * For efficiency reasons, we will track it and grow it over time.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override @NonNull
    protected final ServerStatusDetailResponse parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested parse is called with maxDepth - 1, so a message nested deeper than the
        // caller's starting depth arrives here negative and is rejected before any byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // initialize all our spot results to their default values
            BlockNodeVersions versionInformation = null;
            // Repeated fields start as an empty list, and the result of addToList is stored back
            // each time, so the list object may be replaced as elements are added.
            List<BlockRange> availableRanges = Collections.emptyList();
            TssData tssData = null;
            NodeAddressBook nodeAddressBook = null;
            List<BlockRange> storedRanges = Collections.emptyList();
            RangedAddressBookHistory rangedAddressBookHistory = null;
            // unknown fields are captured to later build on the record
            List<UnknownField> unknownFields = null;
            // read until we run out of data
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Hitting end of input while reading a tag means the data ended cleanly
                    // between fields, so the loop stops instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break; // we are done
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // for example, tag 18 is binary 10010, giving field 2 with wire type 2
                // (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = ServerStatusDetailResponseSchema.getField(field);
                // Cases match full tag values, so a known field number arriving with an unexpected
                // wire type (for example tag 8, field 1 as a varint) falls to the default branch
                // and is rejected there.
                switch (tag) {
                    case 10: { // parse value as `BlockNodeVersions` message type
                        // In strict mode a second occurrence of this singular message is an error;
                        // otherwise the later value simply replaces the earlier one when it is
                        // assigned below.
                        if (strictMode && versionInformation != null)
                            throw new ParseException(
                                    "A non-repeated version_information encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final BlockNodeVersions value;
                        // A zero-length message becomes the default instance without narrowing the
                        // limit or calling the nested parser.
                        if (messageLength == 0) {
                            value = BlockNodeVersions.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before the input
                            // limit is touched.
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "version_information size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            // The limit is moved to the end of the embedded message so the nested
                            // parser cannot read past it; for example, position 10 and length 5
                            // give a new limit of 15.
                            final long newLimit = input.position() + messageLength;
                            try {
                                // A declared length that runs past the current limit fails here;
                                // the outer catch turns the buffer exception into a
                                // ParseException.
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = BlockNodeVersions.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes,
                                // otherwise the embedded message and its length prefix disagree.
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the outer limit in finally means it is back in place
                                // even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        versionInformation = value;
                    }
                    break;
                    // available_ranges is repeated, so there is no duplicate check and each
                    // occurrence is appended.
                    case 18: { // parse value as `BlockRange` message type
                        final int messageLength = input.readVarInt(false);
                        final BlockRange value;
                        if (messageLength == 0) {
                            value = BlockRange.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "available_ranges size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = BlockRange.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Caps the element count at maxSize; the check runs after the element has
                        // been parsed, so the element that would exceed the cap is rejected only
                        // after its bytes were read.
                        if (availableRanges.size() >= maxSize) {
                            throw new ParseException("available_ranges size %d is greater than max maxSize"
                                    .formatted(availableRanges.size()));
                        }
                        availableRanges = ProtoParserTools.addToList(availableRanges, value);
                    }
                    break;
                    // Singular field 3 follows the same duplicate, length and limit handling as
                    // field 1.
                    case 26: { // parse value as `TssData` message type
                        if (strictMode && tssData != null)
                            throw new ParseException(
                                    "A non-repeated tss_data encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final TssData value;
                        if (messageLength == 0) {
                            value = TssData.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "tss_data size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = TssData.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        tssData = value;
                    }
                    break;
                    // Singular field 4 follows the same handling, with its nested message parsed
                    // by NodeAddressBook's own codec.
                    case 34: { // parse value as `NodeAddressBook` message type
                        if (strictMode && nodeAddressBook != null)
                            throw new ParseException(
                                    "A non-repeated node_address_book encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final NodeAddressBook value;
                        if (messageLength == 0) {
                            value = NodeAddressBook.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "node_address_book size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = NodeAddressBook.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        nodeAddressBook = value;
                    }
                    break;
                    // Field 5 is a second repeated BlockRange list, kept separate from
                    // available_ranges and capped the same way.
                    case 42: { // parse value as `BlockRange` message type
                        final int messageLength = input.readVarInt(false);
                        final BlockRange value;
                        if (messageLength == 0) {
                            value = BlockRange.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "stored_ranges size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = BlockRange.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        if (storedRanges.size() >= maxSize) {
                            throw new ParseException(
                                    "stored_ranges size %d is greater than max maxSize".formatted(storedRanges.size()));
                        }
                        storedRanges = ProtoParserTools.addToList(storedRanges, value);
                    }
                    break;
                    // Singular field 6 follows the same handling as the other singular message
                    // fields.
                    case 50: { // parse value as `RangedAddressBookHistory` message type
                        if (strictMode && rangedAddressBookHistory != null)
                            throw new ParseException(
                                    "A non-repeated ranged_address_book_history encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final RangedAddressBookHistory value;
                        if (messageLength == 0) {
                            value = RangedAddressBookHistory.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException("ranged_address_book_history size " + messageLength
                                        + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) throw new BufferUnderflowException();
                                input.limit(newLimit);
                                value = RangedAddressBookHistory.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (newLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        rangedAddressBookHistory = value;
                    }
                    break;
                    default:
                        // defaultCase may allocate the unknown-field list on first use, so its
                        // return value must be stored back.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                }
            }
            // force all lists to be readonly
            if (availableRanges instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            // Only lists of type UnmodifiableArrayList are locked; an untouched empty list is
            // passed on as it is.
            if (storedRanges instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if (unknownFields != null) {
                // Unknown fields are sorted by UnknownField's natural order before being stored on
                // the record.
                Collections.sort(unknownFields);
                // The shared size hint only grows, to the largest unknown-field count seen, so
                // later parses start with a list of that capacity.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Singular fields that never appeared are passed as null, and unknownFields is null
            // when none were kept.
            return new ServerStatusDetailResponse(
                    versionInformation,
                    availableRanges,
                    tssData,
                    nodeAddressBook,
                    storedRanges,
                    rangedAddressBookHistory,
                    unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged, and every other failure (I/O, buffer or
            // runtime) is wrapped, so callers only see ParseException.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag without a matching case and returns the unknown-field list, which may be
     * newly allocated here.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid, which covers tag values 0 through 7.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the number is not in the schema; a non-null one means a known
        // field arrived with a wire type its case does not accept.
        if (f == null) {
            // we encountered an unknown field
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    // The list is created lazily with the shared size hint as its initial
                    // capacity.
                    if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    // The raw payload is kept with its field number and wire type so it can be
                    // written back unchanged.
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Without unknown-field capture, the payload is skipped so the next tag can be
                    // read.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // For example, field 2 sent as a varint has tag 16, which has no case and ends here.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final ServerStatusDetailResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order 1 to 6, which is the same order used by the
        // array variant.
        ProtoWriterTools.writeMessage(out, ServerStatusDetailResponseSchema.VERSION_INFORMATION, data.versionInformation(), BlockNodeVersions.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, ServerStatusDetailResponseSchema.AVAILABLE_RANGES, data.availableRanges(), BlockRange.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ServerStatusDetailResponseSchema.TSS_DATA, data.tssData(), TssData.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ServerStatusDetailResponseSchema.NODE_ADDRESS_BOOK, data.nodeAddressBook(), NodeAddressBook.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, ServerStatusDetailResponseSchema.STORED_RANGES, data.storedRanges(), BlockRange.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ServerStatusDetailResponseSchema.RANGED_ADDRESS_BOOK_HISTORY, data.rangedAddressBookHistory(), RangedAddressBookHistory.PROTOBUF);

        if(!data.getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type ordinal; for example,
                // field 7 with ordinal 2 gives tag 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored payload bytes follow their tag directly, just as they were extracted
                // during parsing.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final ServerStatusDetailResponse data, @NonNull final byte[] output, final int startOffset) {
        // offset advances by the byte count each helper returns, so every write starts where the
        // previous one ended.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ServerStatusDetailResponseSchema.VERSION_INFORMATION, data.versionInformation(), BlockNodeVersions.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, ServerStatusDetailResponseSchema.AVAILABLE_RANGES, data.availableRanges(), BlockRange.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ServerStatusDetailResponseSchema.TSS_DATA, data.tssData(), TssData.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ServerStatusDetailResponseSchema.NODE_ADDRESS_BOOK, data.nodeAddressBook(), NodeAddressBook.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, ServerStatusDetailResponseSchema.STORED_RANGES, data.storedRanges(), BlockRange.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ServerStatusDetailResponseSchema.RANGED_ADDRESS_BOOK_HISTORY, data.rangedAddressBookHistory(), RangedAddressBookHistory.PROTOBUF);

        // Unknown fields come after the known ones, matching the stream variant.
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count, not the end position; for example, a start of 4 and an end of 20
        // return 16.
        return offset - startOffset; // bytes written
    }

    /**{@inheritDoc}*/
    @Override
    public int measureRecord(ServerStatusDetailResponse data) {
        // Size comes from the record's own protobufSize rather than being measured here.
        return data.protobufSize();
    }

    /**
     * Returns the shared DEFAULT instance, the same value used for zero-length embedded messages
     * of this type.
     */
    @Override
    public ServerStatusDetailResponse getDefaultInstance() {
        return ServerStatusDetailResponse.DEFAULT;
    }
}
