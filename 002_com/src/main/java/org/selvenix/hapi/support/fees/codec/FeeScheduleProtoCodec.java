/*
 * Encodes and decodes a FeeSchedule message in protobuf binary form. parse walks the input tag by
 * tag. It hands each of the three singular nested messages, and each entry of the two repeated
 * lists, to that type's own PROTOBUF codec inside a narrowed input limit, and routes every other
 * tag through defaultCase, which rejects, records or skips it. Both write overloads emit fields 1
 * to 5 in number order, followed by any kept unknown fields. measure and fastEquals are built on a
 * full parse, and a static counter shared by all parses sizes the unknown-field list.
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

import org.selvenix.hapi.support.fees.ExtraFeeDefinition;
import org.selvenix.hapi.support.fees.FeeSchedule;
import org.selvenix.hapi.support.fees.NetworkFee;
import org.selvenix.hapi.support.fees.NodeFee;
import org.selvenix.hapi.support.fees.ServiceFeeSchedule;
import org.selvenix.hapi.support.fees.UnreadableTransactionFee;
import org.selvenix.hapi.support.fees.schema.FeeScheduleSchema;

/**
 * Protobuf codec for reading and writing a FeeSchedule object in protobuf binary format.
 */
public final class FeeScheduleProtoCodec implements Codec<FeeSchedule> {

    /**
     * Initial capacity for a new unknown-field list. It is shared by every parse on this class and
     * is only ever raised, to the largest number of unknown fields any single parse has kept, so
     * later parses of similar input avoid regrowing the list.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a FeeSchedule from the input stream.
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public FeeSchedule parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this check stops recursion once
        // nesting goes past the depth the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Singular fields stay null when absent, and repeated fields start as the shared empty
            // list that is replaced only once an entry is read.
            NodeFee node = null;
            NetworkFee network = null;
            UnreadableTransactionFee unreadable = null;
            List<ExtraFeeDefinition> extras = Collections.emptyList();
            List<ServiceFeeSchedule> services = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Hitting the end of input while reading a tag is treated as the end of the
                    // message, not as an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // A tag packs the field number above the low three wire-type bits; the switch
                // matches whole tags, so a known field number arriving with an unexpected wire
                // type falls to the default branch.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = FeeScheduleSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested
                    // message; tags 18, 26, 34 and 42 follow the same pattern for fields 2 to 5.
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        final NodeFee value;
                        // A zero length carries no bytes, so the type's DEFAULT instance is used
                        // without calling the nested parser.
                        if (messageLength == 0) {
                            value = NodeFee.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any bytes are
                            // read, so an oversized length prefix fails at once.
                            if (messageLength > maxSize) {
                                throw new ParseException("node size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit, meaning the
                                // nested message is truncated.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of this message: with position 100, length 20
                                // and limit 500, the limit becomes 120.
                                input.limit(startPos + messageLength);
                                value = NodeFee.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);
                                // The nested parser must have consumed exactly the declared bytes;
                                // in the example above the position must be 120 afterward.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally, back to 500 in the
                                // example, keeps the input usable for the rest of this message
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated occurrence of a singular field replaces the earlier value, so
                        // the last one read wins; the same holds for network and unreadable.
                        node = value;
                    }
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        final NetworkFee value;
                        if (messageLength == 0) {
                            value = NetworkFee.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("network size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NetworkFee.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        network = value;
                    }
                    case 26 -> {
                        final int messageLength = input.readVarInt(false);
                        final UnreadableTransactionFee value;
                        if (messageLength == 0) {
                            value = UnreadableTransactionFee.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("unreadable size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = UnreadableTransactionFee.PROTOBUF.parse(input, strictMode,
                                        parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        unreadable = value;
                    }
                    case 34 -> {
                        final int messageLength = input.readVarInt(false);
                        final ExtraFeeDefinition extrasItem;
                        if (messageLength == 0) {
                            extrasItem = ExtraFeeDefinition.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("extras size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                extrasItem = ExtraFeeDefinition.PROTOBUF.parse(input, strictMode,
                                        parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count check runs before appending, so each list holds at most
                        // maxSize entries, and maxSize caps both a nested message's byte length
                        // and the number of entries.
                        if (extras.size() >= maxSize) {
                            throw new ParseException("extras size %d is greater than max maxSize".formatted(extras.size()));
                        }
                        // addToList returns the list to keep, which replaces the initial empty
                        // list on the first entry, so the result must be reassigned.
                        extras = ProtoParserTools.addToList(extras, extrasItem);
                    }
                    case 42 -> {
                        final int messageLength = input.readVarInt(false);
                        final ServiceFeeSchedule servicesItem;
                        if (messageLength == 0) {
                            servicesItem = ServiceFeeSchedule.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("services size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                servicesItem = ServiceFeeSchedule.PROTOBUF.parse(input, strictMode,
                                        parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Same entry cap as extras, applied to the services list.
                        if (services.size() >= maxSize) {
                            throw new ParseException("services size %d is greater than max maxSize".formatted(services.size()));
                        }
                        services = ProtoParserTools.addToList(services, servicesItem);
                    }
                    // Tags not matched above go to defaultCase, which may create the unknown-field
                    // list, so its return value is stored back.
                    default -> unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Lists that grew into an UnmodifiableArrayList are frozen before being handed to
            // FeeSchedule, while a field never seen keeps the empty list from the start.
            if (extras instanceof final UnmodifiableArrayList extrasList) {
                extrasList.makeReadOnly();
            }
            if (services instanceof final UnmodifiableArrayList servicesList) {
                servicesList.makeReadOnly();
            }
            // Unknown fields are sorted so the stored order does not depend on their order in the
            // input, and their count feeds the shared capacity hint.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields is passed as null when none were kept.
            return new FeeSchedule(node, network, unreadable, extras, services, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged, and any other exception, such as the buffer
            // exceptions from the length checks or an IOException from defaultCase, is wrapped, so
            // every Exception raised here reaches the caller as a ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * Handles a tag with no case in parse. A field number of 0, a wire type above 5, or a field
     * number that has a schema entry are encoding errors. Otherwise the field is unknown: it fails
     * in strict mode, is captured as an UnknownField when parseUnknownFields is set, or is
     * skipped. The possibly newly created list is returned, because creating it here is not
     * visible to the caller through the parameter.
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
        // These are the low three bits of the tag; tag 58, for example, gives wire type 2 with
        // field 7.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition != null) {
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        } else if (strictMode) {
            throw new UnknownFieldException(field);
        } else {
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created lazily at the shared capacity hint, so messages without
                    // unknown fields allocate none.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The raw field bytes are kept together with the field number and wire type, so
                // write can emit them again.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still moves past the field's bytes, so the next tag read lines up.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final FeeSchedule data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in number order 1 to 5, the same fields parse reads as tags 10 to 42.
        ProtoWriterTools.writeMessage(out, FeeScheduleSchema.NODE, data.node(), NodeFee.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FeeScheduleSchema.NETWORK, data.network(), NetworkFee.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FeeScheduleSchema.UNREADABLE, data.unreadable(), UnreadableTransactionFee.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, FeeScheduleSchema.EXTRAS, data.extras(), ExtraFeeDefinition.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, FeeScheduleSchema.SERVICES, data.services(), ServiceFeeSchedule.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire-type enum's ordinal, so
                // field 7 with ordinal 2 gives 58. Unknown fields always follow the known ones,
                // wherever they appeared in the parsed input.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final FeeSchedule data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, so offset advances through the array
        // and the method returns the total written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FeeScheduleSchema.NODE, data.node(), NodeFee.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FeeScheduleSchema.NETWORK, data.network(), NetworkFee.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FeeScheduleSchema.UNREADABLE, data.unreadable(), UnreadableTransactionFee.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, FeeScheduleSchema.EXTRAS, data.extras(), ExtraFeeDefinition.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, FeeScheduleSchema.SERVICES, data.services(), ServiceFeeSchedule.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Measures the number of bytes a FeeSchedule takes in the input by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses from the current position and reports how many bytes that consumed, leaving the
        // input just after the parsed message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(FeeSchedule data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean fastEquals(@NonNull FeeSchedule item, @NonNull ReadableSequentialData input) throws ParseException {
        // Equality is decided by fully parsing the input and comparing with equals, so the input
        // is consumed and parse errors propagate.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FeeSchedule getDefaultInstance() {
        return FeeSchedule.DEFAULT;
    }
}
