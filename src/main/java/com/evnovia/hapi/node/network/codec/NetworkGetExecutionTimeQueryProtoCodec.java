/*
 * Reads and writes NetworkGetExecutionTimeQuery in protobuf wire format. parseImpl reads tags
 * until input ends, parsing the header on tag 10 and adding a transaction ID on each tag 18, with
 * each nested message read inside a temporarily narrowed read limit. Any other tag goes to
 * defaultCase, which rejects, keeps or skips it. The two writeImpl methods emit the header, then
 * the transaction IDs, then any kept unknown fields, one writing to a stream and the other to a
 * byte array. A static counter shared by all parses sizes the unknown-field list.
 */
package com.evnovia.hapi.node.network.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.network.NetworkGetExecutionTimeQuery;
import com.evnovia.hapi.node.network.schema.NetworkGetExecutionTimeQuerySchema;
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
 * Protobuf codec for {@link NetworkGetExecutionTimeQuery}
 */
public final class NetworkGetExecutionTimeQueryProtoCodec extends Codec<NetworkGetExecutionTimeQuery> {
    @SuppressWarnings({"DuplicatedCode", "Java9CollectionFactory"})
    @NonNull
    @Override
    protected final NetworkGetExecutionTimeQuery parseImpl(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            final boolean parseUnknownFields,
            final int recursionDepth,
            final int maxSize)
            throws ParseException {
        if (recursionDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader temp_header = null;
            List<TransactionID> temp_transaction_ids = Collections.emptyList();
            // Initialize unknown fields so that it can be used in the default case
            List<UnknownField> $unknownFields = null;
            // The loop runs until no bytes remain, and each pass handles one tag and its value.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // We've hit EOF.  This is fine, we can just stop reading.
                    break;
                }
                // A tag packs the field number and wire type as field << 3 | wireType. Tag 10 is
                // field 1 with wire type 2 (length-delimited), and tag 18 is field 2 with wire
                // type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = NetworkGetExecutionTimeQuerySchema.getField(field);
                switch (tag) {
                    case 10 -> {
                        // In strict mode a second header is rejected; otherwise the last one wins.
                        // An empty header also counts as already seen, since DEFAULT is not null.
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final QueryHeader value;
                        // A zero length means an empty message, so DEFAULT is used and nothing is
                        // parsed.
                        if (messageLength == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "header size " + messageLength + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // The nested parse is fenced by lowering the limit to the end of
                                // this message. For position 5 and length 12 the limit becomes 17.
                                // A length that would pass the current limit fails first, and the
                                // parse must stop exactly at 17 or BufferOverflowException is
                                // thrown.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = QueryHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, recursionDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the caller's view of the input is not left narrowed.
                                input.limit(limitBefore);
                            }
                        }
                        temp_header = value;
                    }
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        final TransactionID value;
                        if (messageLength == 0) {
                            value = TransactionID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "transaction_ids size " + messageLength + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TransactionID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, recursionDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so the list holds at most maxSize
                        // entries.
                        if (temp_transaction_ids.size() >= maxSize) {
                            throw new ParseException("transaction_ids size %d is greater than max maxSize"
                                    .formatted(temp_transaction_ids.size()));
                        }
                        // addToList returns the list to keep, so the result must be reassigned
                        // rather than assuming the old reference was changed.
                        temp_transaction_ids = ProtoParserTools.addToList(temp_transaction_ids, value);
                    }
                    default -> $unknownFields = defaultCase(
                            tag,
                            field,
                            f,
                            strictMode,
                            parseUnknownFields,
                            $unknownFields,
                            input,
                            maxSize);
                }
            }
            // When the list is an UnmodifiableArrayList, it is made read-only once parsing ends.
            // The empty list from Collections.emptyList needs no such step.
            if (temp_transaction_ids instanceof UnmodifiableArrayList) {
                ((UnmodifiableArrayList<TransactionID>) temp_transaction_ids).makeReadOnly();
            }
            // Unknown fields are sorted into UnknownField's own order before the record is built,
            // and their count feeds the shared size hint.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new NetworkGetExecutionTimeQuery(temp_header, temp_transaction_ids, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged. Anything else, such as an IOException from
            // defaultCase or a buffer exception from the limit checks, is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    // Initial size of the unknown fields array, grows to the largest number of unknown fields seen so far
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Handles a tag that has no case in the switch and returns the unknown-field list, which may
     * be created here, so the caller must reassign it. Field 0 and wire types above 5 are
     * rejected. A field the schema does not know is rejected in strict mode, kept with its raw
     * bytes if parseUnknownFields is set, or skipped otherwise. A field the schema knows but with
     * an unexpected wire type, such as tag 8 (field 1, wire type 0), ends in the bad tag error.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType <= 5) {
            if (f == null) {
                if (strictMode) throw new UnknownFieldException(field);
                if (parseUnknownFields) {
                    // Ensure the unknown fields array is initialized
                    if ($unknownFields == null) {
                        // The list is created lazily with the shared size hint, so messages
                        // without unknown fields allocate nothing here.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    //noinspection DataFlowIssue
                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
        } else {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(
            @NonNull NetworkGetExecutionTimeQuery data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, header first and then transaction IDs,
        // followed by the kept unknown fields.
        ProtoWriterTools.writeMessage(out, NetworkGetExecutionTimeQuerySchema.HEADER, data.header(),
                QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, NetworkGetExecutionTimeQuerySchema.TRANSACTION_IDS,
                data.transactionIds(), TransactionID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and wire-type ordinal, reversing the
                // split done while parsing. The raw bytes saved at parse time follow it.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                //noinspection DataFlowIssue
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull NetworkGetExecutionTimeQuery data, @NonNull final byte[] output, final int offset) {
        // Writes the same bytes into output starting at offset and returns how many were written,
        // which is the distance from offset to the final position.
        int curOffset = offset;
        curOffset += ProtoArrayWriterTools.writeMessage(output, curOffset, NetworkGetExecutionTimeQuerySchema.HEADER,
                data.header(), QueryHeader.PROTOBUF);
        curOffset += ProtoArrayWriterTools.writeMessageList(output, curOffset,
                NetworkGetExecutionTimeQuerySchema.TRANSACTION_IDS, data.transactionIds(), TransactionID.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            curOffset += ProtoArrayWriterTools.writeUnsignedVarInt(output, curOffset, tag);
            //noinspection DataFlowIssue
            curOffset += uf.bytes().writeTo(output, curOffset);
        }
        return curOffset - offset;
    }

    @Override
    public int measureRecord(NetworkGetExecutionTimeQuery data) {
        // Delegates to the record's own size computation.
        return data.protobufSize();
    }

    @Override
    public NetworkGetExecutionTimeQuery getDefaultInstance() {
        return NetworkGetExecutionTimeQuery.DEFAULT;
    }
}
