package org.selvenix.block.api.codec;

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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.TssData;
import org.selvenix.block.api.TssRoster;
import org.selvenix.block.api.schema.TssDataSchema;

/**
 * Protobuf codec for TssData: ledger_id (field 1), wraps_verification_key (field 2),
 * current_roster (field 3) and valid_from_block (field 4, uint64).
 */
public final class TssDataProtoCodec extends Codec<TssData> {
    /**
     * Capacity hint for new unknown-field lists. It is shared by every parse of this type and only
     * grows.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse data from a {@link ReadableSequentialData} to construct a new
     * {@link TssData}.
     *
     * @param input The {@link ReadableSequentialData} to parse.  The input
     * {@link ReadableSequentialData} is assumed to be ready for reading and
     * will be read from its current position. Only the bytes required to
     * construct this object will be consumed.
     * @param strictMode if true, unknown fields and repeated occurrences of
     * current_roster cause a {@link ParseException}.
     * @param parseUnknownFields if you wish to parse the Unknown fields from the input data and include them in
     * the returned object.
     * @param maxDepth The maximum depth of nested sub messages. {@link ParseException} will be thrown if exceeded.
     * @param maxSize The maximum size of input data. {@link ParseException} will be thrown if exceeded.
     * @return The parsed {@link TssData} object. Unknown input
     *     fields will cause parsing errors in strict mode. In non-strict mode
     *     individual unknown fields are treated identically to missing
     *     fields. If the entire object is unknown fields only, then this may
     *     be malformed and empty, which is also the default value object.
     * @throws ParseException if parsing fails
     */
    @NonNull
    @Override
    protected final TssData parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Nested messages get maxDepth - 1, so exceeding the starting depth ends here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // populate fields as we read them
            @NonNull Bytes ledgerId = Bytes.EMPTY;
            @NonNull Bytes wrapsVerificationKey = Bytes.EMPTY;
            @Nullable TssRoster currentRoster = null;
            long validFromBlock = 0L;
            List<UnknownField> unknownFields = null;
            // read fields in a loop until EOF
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // EOF while reading a tag means the input ended between fields, which is a
                    // normal end.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // we ended on a boundary so it is ok, we just finish the loop here
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = TssDataSchema.getField(field);
                // The switch matches the whole tag, so a known field with the wrong wire type goes
                // to defaultCase, which throws.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited). A repeated bytes
                    // field is not rejected; the last value wins.
                    case 10:
                        // single bytes TssData.ledger_id
                        {
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            ledgerId = value;
                            break;
                        }
                    // Tag 18 is field 2 with wire type 2.
                    case 18:
                        // single bytes TssData.wraps_verification_key
                        {
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            wrapsVerificationKey = value;
                            break;
                        }
                    // Tag 26 is field 3 with wire type 2.
                    case 26:
                        // single object TssData.current_roster
                        {
                            // The duplicate check relies on currentRoster being null until first
                            // seen. A zero-length roster sets DEFAULT, which is not null, so it
                            // also counts as seen.
                            if (strictMode && currentRoster != null) {
                                throw new ParseException("A non-repeated current_roster encountered more than once");
                            }
                            final TssRoster value;
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = TssRoster.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("current_roster size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    // A declared length past the current limit fails before the
                                    // limit is changed.
                                    if (input.position() + messageLength > input.limit()) {
                                        throw new BufferUnderflowException();
                                    }
                                    // Limiting the input to the sub-message stops the roster
                                    // parser at its end. For example, position 40 with length 12
                                    // gives limit 52.
                                    input.limit(input.position() + messageLength);
                                    value = TssRoster.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The roster parser must consume exactly messageLength bytes.
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // The outer limit is restored even when the nested parse
                                    // throws.
                                    input.limit(oldLimit);
                                }
                            }
                            currentRoster = value;
                            break;
                        }
                    // Tag 32 is field 4 with wire type 0 (varint).
                    case 32:
                        // single uint64 TssData.valid_from_block
                        {
                            // The uint64 is held in a signed long, so values above Long.MAX_VALUE
                            // read as negative.
                            final long value = ProtoParserTools.readUint64(input);
                            validFromBlock = value;
                            break;
                        }
                    default:
                        {
                            unknownFields = defaultCase(
                                    tag,
                                    field,
                                    fieldDefinition,
                                    strictMode,
                                    parseUnknownFields,
                                    unknownFields,
                                    input,
                                    maxSize);
                            break;
                        }
                }
            }
            if (unknownFields != null) {
                // Sorting gives the stored list an order independent of the input.
                Collections.sort(unknownFields);
                // remember the initial size of the unknown fields array for subsequent calls
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // create record
            return new TssData(ledgerId, wrapsVerificationKey, currentRoster, validFromBlock, unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Every other exception is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles unmatched tags. An unknown field throws in strict mode; otherwise it is collected or
     * skipped. A known field with the wrong wire type always throws.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition fieldDefinition,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are undefined, and ProtoConstants.get is only reached with 0 to 5.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // If no field definition, then this is an unknown field
        if (fieldDefinition == null) {
            // if we are in `strictMode` and this is an unknown field, then we must throw an exception.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // if we are parsing unknown fields, then we build up a list of them
            else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created lazily, so messages without unknown fields keep null.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The raw field body is kept so that writeImpl can write it back unchanged.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            }
            // otherwise we just skip this field cheaply
            else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is known but the tag matched no case, so the wire type is wrong.
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write the contents of {@link TssData} to the output
     * {@link WritableSequentialData}.
     *
     * @param data The {@link TssData} to write
     * @param out The {@link WritableSequentialData} to write to
     * @throws IOException propagated from {@code out}
     * @throws NullPointerException if any argument is {@code null}
     */
    @Override
    protected final void writeImpl(@NonNull final TssData data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, with unknown fields last.
        ProtoWriterTools.writeBytes(out, TssDataSchema.LEDGER_ID, data.ledgerId(), true);
        ProtoWriterTools.writeBytes(out, TssDataSchema.WRAPS_VERIFICATION_KEY, data.wrapsVerificationKey(), true);
        ProtoWriterTools.writeMessage(out, TssDataSchema.CURRENT_ROSTER, data.currentRoster(), TssRoster.PROTOBUF);
        // valid_from_block is uint64 but written as a long. A varint carries the same 64 bits
        // either way, so negative longs round-trip as large unsigned values.
        ProtoWriterTools.writeLong(out, TssDataSchema.VALID_FROM_BLOCK, data.validFromBlock(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the wire type constant's ordinal, which must equal the
                // wire type number read in defaultCase.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the contents of {@link TssData} to the output
     * byte array, starting at the specified offset.
     *
     * It is the responsibility of the caller to ensure that {@code output}
     * has enough room for all the bytes required for the write, which may
     * be determined by the {@link #measureRecord(TssData)}
     * method. Typically this is used in conjunction with
     * {@link #measureRecord(TssData)} as follows:
     * {@code
     * final byte[] bytes = new byte[codec.measureRecord(data)];
     * codec.write(data, bytes);
     * }
     *
     * @param data The {@link TssData} to write
     * @param output The bytes to write to
     * @param startOffset offset to start writing to byte array from
     * @return the number of bytes written
     * @throws NullPointerException if any argument is {@code null}
     */
    @Override
    protected final int writeImpl(@NonNull TssData data, @NonNull final byte[] output, int startOffset) {
        // Each writer returns the bytes it wrote, so offset always points at the next free byte.
        int offset = startOffset;
        offset +=
                ProtoArrayWriterTools.writeBytes(output, offset, TssDataSchema.LEDGER_ID, data.ledgerId(), true);
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, TssDataSchema.WRAPS_VERIFICATION_KEY, data.wrapsVerificationKey(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TssDataSchema.CURRENT_ROSTER, data.currentRoster(), TssRoster.PROTOBUF);
        // int64 and uint64 produce identical varint bytes for the same 64 bits, so this matches
        // the stream writer.
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, TssDataSchema.VALID_FROM_BLOCK, data.validFromBlock(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is a byte count, not an end offset.
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes that will be written if the object is written
     * using the {@link #write} method.
     *
     * @param data The {@link TssData} to write
     * @return serialized size of the object
     */
    @Override
    public int measureRecord(TssData data) {
        // This must equal the bytes the writers produce, because callers size output arrays with
        // it.
        return data.protobufSize();
    }

    /**
     * The default instance of the TssData model object.
     * <br>
     * In protobuf all fields are always optional. A default instance has all
     * values set to their default. Primitives are set to their default value
     * (zero for numeric types), strings to empty, enums to their first value,
     * and message fields to null.
     *
     * @return The default instance of TssData
     */
    @Override
    public TssData getDefaultInstance() {
        return TssData.DEFAULT;
    }
}
