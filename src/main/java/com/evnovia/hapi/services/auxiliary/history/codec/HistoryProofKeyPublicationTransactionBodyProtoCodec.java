package com.evnovia.hapi.services.auxiliary.history.codec;

import com.evnovia.hapi.node.state.history.WrapsPhase;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.schema.HistoryProofKeyPublicationTransactionBodySchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implemented to facilitate the Codec&lt;HistoryProofKeyPublicationTransactionBody&gt; associated to
 * the com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody class.
 */
public final class HistoryProofKeyPublicationTransactionBodyProtoCodec
        extends Codec<HistoryProofKeyPublicationTransactionBody> {

    // Initial capacity for unknown field lists, grown to the largest count seen so far
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Empty OneOf set to unset
     */
    public static final OneOf<HistoryProofKeyPublicationTransactionBody.DataOneOfType> DATA_UNSET =
            new OneOf<>(HistoryProofKeyPublicationTransactionBody.DataOneOfType.UNSET, null);

    /**
     * Parse data from a {@link ReadableSequentialData} to produce a given
     * object of type {@link HistoryProofKeyPublicationTransactionBody}.
     *
     * @param input The input data to parse from
     * @param strictMode if {@code true}, an attempt to parse data with an unknown field will
     *                   result in a {@link ParseException}.
     * @param parseUnknownFields if {@code true}, unknown fields are kept, otherwise they are skipped
     * @param maxDepth The maximum depth of nested messages that can be parsed
     * @param maxSize The maximum size of the object
     * @return The parsed data object; fields missing from the input keep their default values.
     * @throws ParseException If the data cannot be parsed.
     */
    @Override
    @NonNull
    public HistoryProofKeyPublicationTransactionBody parse(@NonNull ReadableSequentialData input,
            boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<HistoryProofKeyPublicationTransactionBody.DataOneOfType> data = DATA_UNSET;
            long constructionId = 0L;
            // phase is typed Object because it holds either a WrapsPhase or, for an ordinal the
            // enum does not know, the raw int.
            Object phase = WrapsPhase.fromProtobufOrdinal(0);
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // End of stream while reading a tag ends the message rather than failing it.
                    break;
                }
                final int field = tag >>> 3;
                FieldDefinition f = HistoryProofKeyPublicationTransactionBodySchema.getField(field);
                // 10 is field 1 (1<<3|2), 18 is field 2 (2<<3|2), 24 is field 3 as a varint
                // (3<<3|0), and 32 is field 4 as a varint (4<<3|0). A known field number with any
                // other wire type falls to defaultCase and is rejected as a bad tag.
                switch (tag) {
                    case 10 /* type=2 [BYTES] field=1 [proof_key] */ -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // proof_key and wraps_message share one oneof, so whichever appears last
                        // in the input replaces the other.
                        data = new OneOf<>(
                            HistoryProofKeyPublicationTransactionBody.DataOneOfType.PROOF_KEY, value);
                    }
                    case 18 /* type=2 [BYTES] field=2 [wraps_message] */ -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        data = new OneOf<>(
                            HistoryProofKeyPublicationTransactionBody.DataOneOfType.WRAPS_MESSAGE, value);
                    }
                    case 24 /* type=0 [UINT64] field=3 [construction_id] */ -> {
                        // This should be a uint64 -- can we guard against < 0?
                        final long value = ProtoParserTools.readUint64(input);
                        constructionId = value;
                    }
                    case 32 /* type=0 [ENUM] field=4 [phase] */ -> {
                        final int enumOrdinalValue = ProtoParserTools.readEnum(input);
                        final WrapsPhase value = WrapsPhase.fromProtobufOrdinal(enumOrdinalValue);
                        // Unrecognized values keep their raw ordinal
                        phase = (value != WrapsPhase.UNRECOGNIZED) ? value : enumOrdinalValue;
                    }
                    default -> {
                        unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }

            // Sort any unknown fields, to generate a canonical order for persistence, and exchange
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // Remember the largest count so later lists start at a fitting size
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Fields absent from the input keep their starting values: UNSET data, 0, and phase
            // ordinal 0. unknownFields stays null when none were kept.
            return new HistoryProofKeyPublicationTransactionBody(
                data,
                constructionId,
                phase,
                unknownFields
            );
        } catch (Exception anyException) {
            // Callers only ever see ParseException. Ones raised here pass through unchanged, and
            // anything else is wrapped with the original as its cause.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    // Handles a tag that is not one of the known fields: keeps, skips or rejects it
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 through 5 are defined. The value is also the index passed to
        // ProtoConstants.get.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // f is null only when the schema has no field with this number. A known number reaching
        // here had an unexpected wire type and falls through to the bad-tag exception.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created lazily, so a message without unknown fields allocates
                    // nothing.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the field's bytes, keeping the next tag read aligned.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Write the content to a {@link WritableSequentialData}. The content written to the output
     * <strong>must</strong> be complete and valid for a call to
     * {@link #parse(ReadableSequentialData,boolean, boolean,int,int)} to successfully parse it.
     *
     * @param data The data to write.
     * @param out The {@link WritableSequentialData} to write the content to.
     * @throws IOException If writing to the output fails
     */
    @Override
    public void write(@NonNull HistoryProofKeyPublicationTransactionBody data, @NonNull WritableSequentialData out)
            throws IOException {
        // At most one of fields 1 and 2 is written, and UNSET writes neither. The cast holds
        // because the kind was just checked.
        if (data.data().kind() == HistoryProofKeyPublicationTransactionBody.DataOneOfType.PROOF_KEY) {
            ProtoWriterTools.writeBytes(out, HistoryProofKeyPublicationTransactionBodySchema.PROOF_KEY,
                                (Bytes)data.data().as(), true);
        }
        if (data.data().kind() == HistoryProofKeyPublicationTransactionBody.DataOneOfType.WRAPS_MESSAGE) {
            ProtoWriterTools.writeBytes(out, HistoryProofKeyPublicationTransactionBodySchema.WRAPS_MESSAGE,
                                (Bytes)data.data().as(), true);
        }
        // Fields go out in number order 1 to 4, then any unknown fields in their sorted order.
        ProtoWriterTools.writeLong(out, HistoryProofKeyPublicationTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        // This writes the numeric ordinal from phaseProtoOrdinal, the same form parse reads back
        // through readEnum.
        ProtoWriterTools.writeEnumProtoOrdinal(out, HistoryProofKeyPublicationTransactionBodySchema.PHASE, data.phaseProtoOrdinal());
        // Write any unknown fields kept during parsing back out unchanged
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
            // write the unknown field tag -- the field and the wire type
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            // write the unknown fields value
            uf.bytes().writeTo(out);
        });
        }
    }

    /**
     * Write the content to a byte[]. The content written to the output
     * <strong>must</strong> be complete and valid for a call to
     * {@link #parse(ReadableSequentialData,boolean, boolean,int,int)} to successfully parse it.
     *
     * @param data The data to write.
     * @param output The byte[] to write the content to.
     * @param startOffset the offset to start writing into the byte[]
     * @return the number of bytes written
     */
    @Override
    public int write(@NonNull HistoryProofKeyPublicationTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // output must have room for measureRecord(data) bytes from startOffset. The return value
        // is the count written.
        int offset = startOffset;
        if (data.data().kind() == HistoryProofKeyPublicationTransactionBody.DataOneOfType.PROOF_KEY) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, HistoryProofKeyPublicationTransactionBodySchema.PROOF_KEY,
                    (Bytes)data.data().as(), true);
        }
        if (data.data().kind() == HistoryProofKeyPublicationTransactionBody.DataOneOfType.WRAPS_MESSAGE) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, HistoryProofKeyPublicationTransactionBodySchema.WRAPS_MESSAGE,
                    (Bytes)data.data().as(), true);
        }
        offset += ProtoArrayWriterTools.writeInt64(output, offset, HistoryProofKeyPublicationTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, HistoryProofKeyPublicationTransactionBodySchema.PHASE, data.phaseProtoOrdinal());
        for (UnknownField uf : data.getUnknownFields()) {
            // write the unknown field tag -- the field and the wire type
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // write the unknown fields value
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Parses one {@link HistoryProofKeyPublicationTransactionBody} from the input and returns
     * the number of bytes it took up.
     *
     * @param input The input data to parse and measure
     * @return The number of bytes consumed from the input
     * @throws ParseException If the data on the input data stream is invalid or corrupt.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // This consumes the message, leaving input positioned just after it.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * <p>This method computes the EXACT number of bytes required to encode the given
     * {@link HistoryProofKeyPublicationTransactionBody} as protobuf. If you call
     * {@link #write(HistoryProofKeyPublicationTransactionBody, WritableSequentialData)}
     * with the same object you measured, you can assume that the number of bytes written to output stream
     * will exactly match the number returned from this method.</p>
     *
     * @param data The data to measure
     * @return The number of bytes written to the output stream for the given object
     */
    @Override
    public int measureRecord(HistoryProofKeyPublicationTransactionBody data) {
        // This size must agree byte for byte with both write methods, including unknown fields.
        return data.protobufSize();
    }

    /**
     * Equality check that parses {@code input} and compares the result with the given
     * {@link HistoryProofKeyPublicationTransactionBody}.
     *
     * @param item The data item to compare to
     * @param input The serialized input data to compare to
     * @return True if they are equal, false otherwise.
     * @throws ParseException If the input cannot be parsed.
     */
    @Override
    public boolean fastEquals(@NonNull HistoryProofKeyPublicationTransactionBody item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // This costs a full parse, and malformed input throws rather than returning false.
        return item.equals(parse(input));
    }

    // Adapter for getting default instance through a method call
    @Override
    public HistoryProofKeyPublicationTransactionBody getDefaultInstance() {
        return HistoryProofKeyPublicationTransactionBody.DEFAULT;
    }
}
