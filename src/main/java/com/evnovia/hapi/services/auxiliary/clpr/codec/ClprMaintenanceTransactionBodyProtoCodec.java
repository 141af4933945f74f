/*
 * Reads and writes a ClprMaintenanceTransactionBody in protobuf wire format, where field 1 is the
 * reason enum sent as a varint. parseImpl reads tags until the input runs out, decodes field 1,
 * and passes every other tag to defaultCase, which rejects, keeps or skips it. Both writeImpl
 * methods write the reason's proto ordinal and then any kept unknown fields. The static capacity
 * hint is shared by every parse in this class and only grows.
 */
package com.evnovia.hapi.services.auxiliary.clpr.codec;

import com.evnovia.hapi.services.auxiliary.clpr.ClprMaintenanceReason;
import com.evnovia.hapi.services.auxiliary.clpr.ClprMaintenanceTransactionBody;
import com.evnovia.hapi.services.auxiliary.clpr.schema.ClprMaintenanceTransactionBodySchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for {@link ClprMaintenanceTransactionBody}.
 */
public final class ClprMaintenanceTransactionBodyProtoCodec extends Codec<ClprMaintenanceTransactionBody> {

    /**
     * Initial capacity of the list used to store unknown fields, raised to the
     * largest number of unknown fields seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Returns a body whose reason is CLPR_MAINTENANCE_REASON_UNSPECIFIED when field 1 is absent;
     * its unknown-field list is sorted, or null when no field was kept.
     */
    @NonNull
    @Override
    @SuppressWarnings({"DuplicatedCode", "UnnecessaryLocalVariable"})
    protected final ClprMaintenanceTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // holds either a known enum value or the raw ordinal of an unrecognized one
            Object reason = ClprMaintenanceReason.fromProtobufOrdinal(0);
            List<com.evnovia.pbj.runtime.UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;

                try {
                    // Hitting end of stream while reading a tag ends the message normally instead
                    // of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final var f = ClprMaintenanceTransactionBodySchema.getField(field);
                switch (tag) {
                    // Tag 0x08 is field 1 with wire type 0, a varint: 0x08 >>> 3 = 1 and 0x08 & 7
                    // = 0. A repeated reason simply overwrites the earlier one.
                    case 0x08 -> {
                        final int reasonVal = ProtoParserTools.readEnum(input);
                        final var value = ClprMaintenanceReason.fromProtobufOrdinal(reasonVal);
                        // An ordinal with no enum entry is kept as its Integer, so a value of 7
                        // stays 7 instead of becoming UNRECOGNIZED's -1.
                        reason = value != ClprMaintenanceReason.UNRECOGNIZED ? value : Integer.valueOf(reasonVal);
                    }

                    default -> {
                        unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // sort any unknown fields as they must be serialized in ascending order
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // The capacity hint grows to the largest count seen, so later parses start their
                // list at that size.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new ClprMaintenanceTransactionBody(reason, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged, and any other exception is wrapped in one.
            if (anyException instanceof ParseException e) {
                throw e;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no switch case matched and returns the unknown-field list, which may be
     * newly created, so the caller must keep the result.
     */
    @SuppressWarnings("DuplicatedCode")
    private List<com.evnovia.pbj.runtime.UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<com.evnovia.pbj.runtime.UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;

        // Field number 0 is not valid in protobuf, and wire types 6 and 7 are undefined, so either
        // one aborts the parse.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // if unknown field is not known to us, handle it according to unknown field policy
        if (f == null) {
            if (strictMode) {
                // in strict mode we don't accept unknown fields
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // lazily create the list of unknown fields
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // A kept field stores its number, wire type and raw value bytes, so it can be
                // written back unchanged.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still moves the input past the value, which keeps the loop aligned on
                // the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A field the schema knows but whose tag matched no case, such as field 1 sent
            // length-delimited as tag 0x0a, is treated as an encoding error.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final ClprMaintenanceTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Field 1 is written from the number returned by data.reasonProtoOrdinal(), before any
        // unknown field.
        ProtoWriterTools.writeEnumProtoOrdinal(out, ClprMaintenanceTransactionBodySchema.REASON, data.reasonProtoOrdinal());
        // write out the unknown fields in ascending order
        if (!data.getUnknownFields().isEmpty()) {
            // unknownFields were sorted when parsed
            data.getUnknownFields().forEach((uf) -> {
                // The tag is rebuilt from the field number and the wire type's ordinal: field 3
                // with wire type 0 gives (3 << 3) | 0 = 24.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final ClprMaintenanceTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, ClprMaintenanceTransactionBodySchema.REASON, data.reasonProtoOrdinal());
        // write out the unknown fields in ascending order
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written from startOffset, not the end offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprMaintenanceTransactionBody data) {
        // The size comes from the record's own protobufSize instead of a trial write.
        return data.protobufSize();
    }

    @Override
    public ClprMaintenanceTransactionBody getDefaultInstance() {
        return ClprMaintenanceTransactionBody.DEFAULT;
    }
}
