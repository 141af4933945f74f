/*
 * Converts a NodeFee between protobuf wire bytes and the record. parse reads one tag at a time.
 * Field 1 becomes an unsigned 64-bit base fee, and each field 2 is a length-delimited nested
 * ExtraFeeReference message that is appended to a list. Any other tag goes to defaultCase, which
 * rejects, keeps or skips it. Both write methods emit the base fee, then the extras, then any
 * retained unknown fields with their tags rebuilt; one writes to a stream and the other to a byte
 * array. measure and fastEquals both work by running a full parse.
 */
package org.selvenix.hapi.support.fees.codec;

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

import org.selvenix.hapi.support.fees.ExtraFeeReference;
import org.selvenix.hapi.support.fees.NodeFee;
import org.selvenix.hapi.support.fees.schema.NodeFeeSchema;

/**
 * Protobuf codec for {@link NodeFee} record.
 */
public final class NodeFeeProtoCodec extends Codec<NodeFee> {

    /**
     * Starting capacity for a new unknown-field list. After every parse that kept unknown fields
     * it is raised to the largest count seen so far, so after a message with three unknown fields
     * it goes from 1 to 3. The field is static, so every parse on any instance reads and writes
     * it.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public NodeFee parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so nesting deeper than the starting
        // value fails here before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // When a field is absent its default stands: baseFee stays 0, extras stays the empty
            // list, and unknownFields stays null until the first unknown field is kept.
            long baseFee = 0L;
            List<ExtraFeeReference> extras = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Hitting end of stream while reading a tag ends the message normally, because
                    // a stream may not know it is exhausted until a read fails.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // A tag is the field number shifted left three bits, ORed with the wire type. For
                // example, 18 >>> 3 is field 2 and 18 & 7 is wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = NodeFeeSchema.getField(field);
                // The switch matches the whole tag, so field 1 or 2 arriving with a different wire
                // type falls to default and is rejected there as a bad tag.
                switch (tag) {
                    // Tag 8 is field 1 with varint wire type. If the field repeats, the last value
                    // wins.
                    case 8 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        baseFee = value;
                    }
                    case 18 -> {
                        final ExtraFeeReference value;
                        // Length prefix, in bytes, of the embedded ExtraFeeReference.
                        final int messageLength = input.readVarInt(false);
                        // A zero-length embedded message yields the default instance without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            value = ExtraFeeReference.DEFAULT;
                        } else {
                            // maxSize limits the byte length of any single nested message.
                            if (messageLength > maxSize) {
                                throw new ParseException("extras size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit fails here,
                                // before the limit is narrowed.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser at the end of this
                                // message, so it cannot read the parent's following fields.
                                input.limit(startPos + messageLength);
                                value = ExtraFeeReference.PROTOBUF.parse(input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                // The nested parse must consume exactly messageLength bytes.
                                // Consuming fewer is treated as a framing error.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally, so the parent parse, or
                                // whatever handles its exception, sees the original bounds.
                                input.limit(limitBefore);
                            }
                        }
                        // maxSize also caps the number of entries. Because the check runs before
                        // appending, the list never exceeds maxSize elements.
                        if (extras.size() >= maxSize) {
                            throw new ParseException("extras size %d is greater than max maxSize".formatted(extras.size()));
                        }
                        // addToList returns the list to keep using, which is new when starting
                        // from the immutable empty list, so its result must be reassigned.
                        extras = ProtoParserTools.addToList(extras, value);
                    }
                    default -> unknownFields = defaultCase(
                            tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Freezes the collected list before it goes into the record.
            if (extras instanceof UnmodifiableArrayList unmodifiableList) {
                unmodifiableList.makeReadOnly();
            }
            if (unknownFields != null) {
                // Sorting by UnknownField's natural order makes the stored order, and so the
                // re-written order, independent of arrival order.
                Collections.sort(unknownFields);
                // The capacity is only ever raised, never lowered.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new NodeFee(baseFee, extras, unknownFields);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag the switch did not match. It may create the unknown-field list, so the
     * caller must store the returned reference.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDefinition,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are undefined, so they are rejected before ProtoConstants.get is
        // used.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no such field number. strictMode rejects it,
        // parseUnknownFields keeps its raw bytes, and otherwise its bytes are skipped so the next
        // tag read starts at the right place.
        if (fieldDefinition == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is known but its wire type did not match the switch; for example,
            // tag 10 is field 1 as length-delimited.
            throw new IOException("Bad tag [" + tag + "]"
                    + ", field [" + field + "]"
                    + " wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final NodeFee data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, NodeFeeSchema.BASE_FEE, data.baseFee(), true);
        ProtoWriterTools.writeMessageList(out, NodeFeeSchema.EXTRAS, data.extras(), ExtraFeeReference.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, mirroring
                // ProtoConstants.get(wireType) in parse.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final NodeFee data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, which advances offset for the next
        // field.
        int offset = startOffset;
        offset = offset + ProtoArrayWriterTools.writeInt64(
                        output, offset, NodeFeeSchema.BASE_FEE, data.baseFee(), true);
        offset = offset + ProtoArrayWriterTools.writeMessageList(
                        output, offset, NodeFeeSchema.EXTRAS, data.extras(), ExtraFeeReference.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset = offset + ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset = offset + uf.bytes().writeTo(output, offset);
        }
        // Returns the count of bytes written, not the ending offset.
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses from the current position and reports the bytes consumed, which leaves the input
        // positioned after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final NodeFee data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull NodeFee item, @NonNull ReadableSequentialData input) throws ParseException {
        // Parses the whole message and compares it with equals.
        return item.equals(parse(input)); // Doesn't really have a fast path :(
    }

    @Override
    public NodeFee getDefaultInstance() {
        return NodeFee.DEFAULT;
    }
}
