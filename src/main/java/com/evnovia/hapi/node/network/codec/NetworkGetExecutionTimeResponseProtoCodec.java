/*
 * Reads and writes NetworkGetExecutionTimeResponse in protobuf wire format. parseImpl reads tags
 * until the input runs out. Tag 10 goes to ResponseHeader.PROTOBUF inside a temporarily narrowed
 * read limit. Tag 16 is a single uint64 execution time, and tag 18 is a packed run of them handled
 * by case18. Any other tag goes to defaultCase, which rejects malformed tags and keeps or skips
 * unknown ones. Both writeImpl overloads write the header, then the execution times, then any kept
 * unknown fields as a rebuilt tag plus raw bytes. The static array-size hint is shared by every
 * parse and only ever grows.
 */
package com.evnovia.hapi.node.network.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.network.NetworkGetExecutionTimeResponse;
import com.evnovia.hapi.node.network.schema.NetworkGetExecutionTimeResponseSchema;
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

public final class NetworkGetExecutionTimeResponseProtoCodec extends Codec<NetworkGetExecutionTimeResponse> {
    /**
     * This property specifies the initial size for the array of unknown fields.
     * It grows to the largest number of unknown fields seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final NetworkGetExecutionTimeResponse parseImpl(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader temp_header = null;
            List<Long> temp_execution_times = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                // Read the field tag. If we get an EOFException here, we are reading past the end of
                // the input stream
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag holds the field number above its three low wire-type bits. For example, 10
                // is field 1 with wire type 2, 16 is field 2 with wire type 0, and 18 is field 2
                // with wire type 2.
                final int field = tag >>> 3;
                // f is used only in defaultCase. There it separates a known field that arrived
                // with an unmatched wire type from a field the schema does not define at all.
                final FieldDefinition f = NetworkGetExecutionTimeResponseSchema.getField(field);
                // The switch matches the whole tag, not just the field number. A known field sent
                // with any other wire type therefore falls through to default.
                switch (tag) {
                        // 1: Object
                    case 10 -> {
                        // In strict mode a second header is an error; otherwise the last header
                        // read wins.
                        if (strictMode && (temp_header != null)) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final ResponseHeader value;
                        int length = input.readVarInt(false);
                        // A zero length means an empty nested message. DEFAULT is used and no
                        // bytes are consumed.
                        if (length == 0) {
                            value = ResponseHeader.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException("header size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long pos = input.position();
                            try {
                                // This ensures we cap the length to something the underlying input can handle.
                                if (pos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + length);
                                value = ResponseHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        temp_header = value;
                    }
                        // 2: uint64
                    case 16 -> {
                        // The value is read before the count check runs. With maxSize 3, three
                        // values are accepted, and reading a fourth then fails.
                        final var value = ProtoParserTools.readUint64(input);
                        if (temp_execution_times.size() >= maxSize) {
                            throw new ParseException("execution_times size %d is greater than max maxSize"
                                    .formatted(temp_execution_times.size()));
                        }
                        // addToList returns the list to keep using, so its result is stored back
                        // each time.
                        temp_execution_times = ProtoParserTools.addToList(temp_execution_times, value);
                    }
                        // 2: uint64 - packed
                    case 18 -> {
                        // Packed and unpacked entries for this field can be mixed in one message,
                        // and all of them are appended to the same list in the order read.
                        temp_execution_times = case18(input, maxSize, temp_execution_times);
                    }
                    default -> {
                        // Capture the unknown field in the response payload.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // Make the list of repeated items read only, to preserve immutability
            if (temp_execution_times instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // If we have unknown fields, sort them by field number.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // The shared hint rises to the largest unknown-field count seen so far and never
                // shrinks. New lists in defaultCase are pre-sized with it.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // $unknownFields is still null here when no unknown field was kept.
            return new NetworkGetExecutionTimeResponse(temp_header, temp_execution_times, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged so its message is kept. Any other
            // exception, such as an IOException or a buffer exception, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag that parseImpl's switch did not match and returns the unknown-field list,
     * which is created on first use. The checks run in order: field 0 fails, then wire types 6 and
     * 7 fail. After that, a field the schema knows but with an unmatched wire type fails at the
     * end, while a field the schema does not define is rejected in strict mode and otherwise kept
     * or skipped.
     */
    @SuppressWarnings("DataFlowIssue")
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Handle unknown field
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // extractField takes the raw value bytes, so writeImpl can later write them back
                // unchanged.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping moves the input past the value, so the next loop pass starts at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    @Override
    protected final void writeImpl(
            @NonNull NetworkGetExecutionTimeResponse data, @NonNull WritableSequentialData out)
            throws IOException {

        ProtoWriterTools.writeMessage(
                out, NetworkGetExecutionTimeResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeLongList(
                out, NetworkGetExecutionTimeResponseSchema.EXECUTION_TIMES, data.executionTimes());

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, the
                // reverse of ProtoConstants.get(wireType) used when parsing. For example, field 7
                // with ordinal 2 gives 58.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final NetworkGetExecutionTimeResponse data, @NonNull final byte[] output, int startOffset) {
        var offset = startOffset;
        // Each array writer returns the number of bytes it wrote, and that count moves offset
        // forward for the next writer.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NetworkGetExecutionTimeResponseSchema.HEADER,
                data.header(), ResponseHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64List(output, offset,
                NetworkGetExecutionTimeResponseSchema.EXECUTION_TIMES, data.executionTimes());

        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the number of bytes written, not the end offset. For example, starting at
        // 10 and ending at 42 returns 32.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(NetworkGetExecutionTimeResponse data) {
        // The size comes from the record itself, not from a dry-run write.
        return data.protobufSize();
    }

    @Override
    public NetworkGetExecutionTimeResponse getDefaultInstance() {
        return NetworkGetExecutionTimeResponse.DEFAULT;
    }

    // Reads a packed run of uint64 values and appends them to the list.
    List<Long> case18(ReadableSequentialData input, int maxSize, List<Long> temp_execution_times)
            throws ParseException, IOException {
        // This length counts bytes in the packed run, not elements, so maxSize limits bytes here.
        long length = input.readVarInt(false);
        if (length > maxSize) {
            throw new ParseException("execution_times size " + length + " is greater than max " + maxSize);
        }
        // The run must fit in what remains before the limit is narrowed to it.
        if (input.remaining() < length) {
            throw new BufferUnderflowException();
        }
        final long beforeLimit = input.limit();
        final long beforePosition = input.position();
        input.limit(input.position() + length);
        // Values are read until the narrowed limit. For example, a 3-byte run holding 1 (one byte)
        // and 300 (two bytes, 0xAC 0x02) appends two elements.
        while (input.hasRemaining()) {
            temp_execution_times = ProtoParserTools.addToList(temp_execution_times, ProtoParserTools.readUint64(input));
        }
        input.limit(beforeLimit);
        // After the limit is restored, the position must sit exactly at the end of the run.
        if (input.position() != beforePosition + length) {
            throw new BufferUnderflowException();
        }
        return temp_execution_times;
    }
}
