/*
 * Converts FeeSchedule records to and from protobuf wire format. parseImpl reads tags in a loop:
 * fields 1 to 3 are single nested messages, fields 4 and 5 are repeated nested messages appended
 * to growing lists, and anything else goes to defaultCase, which rejects, keeps or skips it. Each
 * nested message is parsed by its own type's PROTOBUF codec inside a temporarily narrowed input
 * limit with maxDepth reduced by one, then the lists are made read-only and unknown fields sorted
 * before the record is built. The two writeImpl overloads emit the five fields in field-number
 * order, then any kept unknown fields, to a stream or to a byte array.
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

/** Protobuf codec for {@link FeeSchedule}. */
public final class FeeScheduleProtoCodec extends Codec<FeeSchedule> {

    /**
     * Shared by all parses in this class: the starting capacity of unknown-field lists, raised to
     * the largest count any parse has kept.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final FeeSchedule parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {

        // A negative depth is rejected before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Singular fields start null so an absent field differs from an empty one, which
            // yields the type's DEFAULT instead; lists start as Collections.emptyList() and are
            // replaced by whatever ProtoParserTools.addToList returns.
            org.selvenix.hapi.support.fees.NodeFee temp_node = null;
            org.selvenix.hapi.support.fees.NetworkFee temp_network = null;
            org.selvenix.hapi.support.fees.UnreadableTransactionFee temp_unreadable = null;
            List<ExtraFeeDefinition> temp_extras = Collections.emptyList();
            List<ServiceFeeSchedule> temp_services = Collections.emptyList();
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                  // Running out of input while reading a tag ends the loop as if the message were
                  // complete.
                  tag = input.readVarInt(false);
                } catch (EOFException e) {
                  break;
                }
                // Tags 10, 18, 26, 34 and 42 are fields 1 to 5 with wire type 2, length-delimited,
                // e.g. 26 = 3 << 3 | 2; switching on the full tag sends a wrong wire type for a
                // known field to defaultCase.
                int field = tag >>> 3;
                FieldDefinition f = FeeScheduleSchema.getField(field);
                switch (tag) {
                    case 10 -> { // Field node
                        // In strict mode a second copy of a singular field is an error; otherwise
                        // the later copy replaces the earlier one.
                        if (strictMode && temp_node != null) {
                            throw new ParseException("A non-repeated node encountered more than once");
                        }
                        // The length prefix counts only the nested message's own bytes, not the
                        // tag or the prefix.
                        final int messageLength = input.readVarInt(false);
                        final org.selvenix.hapi.support.fees.NodeFee value;
                        // A zero-length message holds no fields, so DEFAULT is used without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            value = NodeFee.DEFAULT;
                        } else {
                            // Each nested message's declared length is capped at maxSize before
                            // any of it is read.
                            if (messageLength > maxSize) {
                                throw new ParseException("node size " + messageLength + " is greater than max " + maxSize);
                            }
                            // Restrict the input to the nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit means the data is
                                // truncated: at position 5 with length 12 the message must end by
                                // 17, so an outer limit of 16 fails here.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NodeFee.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly its declared bytes; in
                                // the 5-to-17 example, stopping at position 15 throws here.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the caller's view of the input is left as it was.
                                input.limit(limitBefore);
                            }
                        }
                        temp_node = value;
                    }
                    // Same steps as field 1, for the NetworkFee at field 2.
                    case 18 -> { // Field network
                        if (strictMode && temp_network != null) {
                            throw new ParseException("A non-repeated network encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final org.selvenix.hapi.support.fees.NetworkFee value;
                        if (messageLength == 0) {
                            value = NetworkFee.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("network size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NetworkFee.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_network = value;
                    }
                    // Same steps again, for the UnreadableTransactionFee at field 3.
                    case 26 -> { // Field unreadable
                        if (strictMode && temp_unreadable != null) {
                            throw new ParseException("A non-repeated unreadable encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final org.selvenix.hapi.support.fees.UnreadableTransactionFee value;
                        if (messageLength == 0) {
                            value = UnreadableTransactionFee.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("unreadable size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = UnreadableTransactionFee.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_unreadable = value;
                    }
                    // Repeated field: each occurrence is one element, so repeats are expected, and
                    // an empty element still adds DEFAULT to the list.
                    case 34 -> { // Field extras
                        final int messageLength = input.readVarInt(false);
                        final ExtraFeeDefinition value;
                        if (messageLength == 0) {
                            value = ExtraFeeDefinition.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("extras size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ExtraFeeDefinition.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The list may hold at most maxSize elements; the check runs before
                        // appending, so with maxSize 2 a third element is rejected.
                        if (temp_extras.size() >= maxSize) {
                            throw new ParseException("extras size %d is greater than max maxSize".formatted(temp_extras.size()));
                        }
                        // temp_extras takes whatever list addToList returns instead of being
                        // mutated in place by this code.
                        temp_extras = ProtoParserTools.addToList(temp_extras, value);
                    }
                    // Field 5 follows the steps of field 4, including the element-count limit, for
                    // ServiceFeeSchedule.
                    case 42 -> { // Field services
                        final int messageLength = input.readVarInt(false);
                        final ServiceFeeSchedule value;
                        if (messageLength == 0) {
                            value = ServiceFeeSchedule.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("services size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ServiceFeeSchedule.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_services.size() >= maxSize) {
                            throw new ParseException("services size %d is greater than max maxSize".formatted(temp_services.size()));
                        }
                        temp_services = ProtoParserTools.addToList(temp_services, value);
                    }
                    // defaultCase returns the unknown-field list, possibly newly created, so it is
                    // assigned back each time.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Lists built while parsing are made read-only before they go on the record; a field
            // that never appeared is still Collections.emptyList() and skips this.
            if (temp_extras instanceof com.evnovia.pbj.runtime.UnmodifiableArrayList l) {
                l.makeReadOnly();
            }
            if (temp_services instanceof com.evnovia.pbj.runtime.UnmodifiableArrayList l) {
                l.makeReadOnly();
            }
            // Kept unknown fields are put in UnknownField's natural order, which is the order the
            // writers later emit them in.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new FeeSchedule(
                    temp_node,
                    temp_network,
                    temp_unreadable,
                    temp_extras,
                    temp_services,
                    $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is; buffer underflow or overflow from the length
            // checks and IOExceptions from defaultCase are wrapped in one.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /** Handles a tag that matches no known field: rejects, collects or skips it. */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // An unknown field number fails in strict mode; otherwise it is copied with its raw bytes
        // into the list or skipped, with maxSize passed as the bound.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // Created lazily with the shared capacity hint, so a message with no unknown
                // fields keeps $unknownFields null.
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType),maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),maxSize);
            }
        } else {
            // Reached when the schema knows the field number but the tag matched no case, meaning
            // the wire type differs; field 4 sent as a varint arrives as tag 4 << 3 | 0 = 32 and
            // ends here.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /** {@inheritDoc} */
    @Override
    protected final void writeImpl(@NonNull FeeSchedule data, @NonNull WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order 1 to 5, then the kept unknown fields.
        ProtoWriterTools.writeMessage(out, FeeScheduleSchema.NODE, data.node(), org.selvenix.hapi.support.fees.NodeFee.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FeeScheduleSchema.NETWORK, data.network(), org.selvenix.hapi.support.fees.NetworkFee.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FeeScheduleSchema.UNREADABLE, data.unreadable(), org.selvenix.hapi.support.fees.UnreadableTransactionFee.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, FeeScheduleSchema.EXTRAS, data.extras(), ExtraFeeDefinition.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, FeeScheduleSchema.SERVICES, data.services(), ServiceFeeSchedule.PROTOBUF);
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the stored field number and wire type ordinal: field 9
                // with wire type 0 gives 9 << 3 | 0 = 72.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /** {@inheritDoc} */
    @Override
    protected final int writeImpl(@NonNull FeeSchedule data, @NonNull byte[] output, int startOffset) {
        // Each array writer returns its byte count, which moves offset forward; the result is the
        // total written since startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FeeScheduleSchema.NODE, data.node(), org.selvenix.hapi.support.fees.NodeFee.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FeeScheduleSchema.NETWORK, data.network(), org.selvenix.hapi.support.fees.NetworkFee.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, FeeScheduleSchema.UNREADABLE, data.unreadable(), org.selvenix.hapi.support.fees.UnreadableTransactionFee.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, FeeScheduleSchema.EXTRAS, data.extras(), ExtraFeeDefinition.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, FeeScheduleSchema.SERVICES, data.services(), ServiceFeeSchedule.PROTOBUF);
        for(UnknownField uf: data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(FeeSchedule data) {
        // Sizing is delegated to the record's own protobufSize.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public FeeSchedule getDefaultInstance() {
        return FeeSchedule.DEFAULT;
    }
}
